package eu.valsaren.families.inf;

import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.FinancialSourceData;

/**
 * The financial mapper family.
 */
public interface IFFinancialMapper extends IFamily {

    /**
     * The input tuple of the family.
     */
    public interface IIFFinancialMapperSpringStreamInput {

        public String getKey();

        public void setKey(String key);

        public FinancialSourceData getValue();

        public void setValue(FinancialSourceData value);

    }

    /**
     * The output tuple of the family.
     */
    public interface IIFFinancialMapperFinIntermediaryDataOutput {

        public String getKey();

        public void setKey(String key);

        public FinancialSourceData getValue();

        public void setValue(FinancialSourceData value);

    }

    /**
     * Calculates the output of the family from an input tuple.
     *
     * @param springStreamInput the input tuple
     * @param finIntermediaryDataResult the output item to fill
     */
    public void calculate(IIFFinancialMapperSpringStreamInput springStreamInput, IIFFinancialMapperFinIntermediaryDataOutput finIntermediaryDataResult);

}
