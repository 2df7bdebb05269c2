package eu.valsaren.families.inf;

import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.PrioritySinkData;

/**
 * The combined correlation reducer family.
 */
public interface IFCombinedCorrelationReducer extends IFamily {

    /**
     * The input tuple of the family.
     */
    public interface IIFCombinedCorrelationReducerCorrelationIntermediaryDataInput {

        public String getKey();

        public void setKey(String key);

        public PrioritySinkData getValue();

        public void setValue(PrioritySinkData value);

    }

    /**
     * The output tuple of the family.
     */
    public interface IIFCombinedCorrelationReducerCorrelationOutputDataOutput {

        public String getKey();

        public void setKey(String key);

        public PrioritySinkData getValue();

        public void setValue(PrioritySinkData value);

    }

    /**
     * Calculates the output of the family from an input tuple.
     *
     * @param correlationIntermediaryDataInput the input tuple
     * @param correlationOutputDataResult the output item to fill
     */
    public void calculate(IIFCombinedCorrelationReducerCorrelationIntermediaryDataInput correlationIntermediaryDataInput, IIFCombinedCorrelationReducerCorrelationOutputDataOutput correlationOutputDataResult);

}
