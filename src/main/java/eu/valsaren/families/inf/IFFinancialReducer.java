package eu.valsaren.families.inf;

import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.FinancialSourceData;
import eu.valsaren.data.helper.PrioritySinkData;

/**
 * The financial reducer family.
 */
public interface IFFinancialReducer extends IFamily {

    /**
     * The input tuple of the family.
     */
    public interface IIFFinancialReducerFinIntermediaryDataInput {

        public String getKey();

        public void setKey(String key);

        public FinancialSourceData getValue();

        public void setValue(FinancialSourceData value);

    }

    /**
     * The output tuple of the family.
     */
    public interface IIFFinancialReducerFinOutputDataOutput {

        public String getKey();

        public void setKey(String key);

        public PrioritySinkData getValue();

        public void setValue(PrioritySinkData value);

    }

    /**
     * Calculates the output of the family from an input tuple.
     *
     * @param finIntermediaryDataInput the input tuple
     * @param finOutputDataResult the output item to fill
     */
    public void calculate(IIFFinancialReducerFinIntermediaryDataInput finIntermediaryDataInput, IIFFinancialReducerFinOutputDataOutput finOutputDataResult);

}
