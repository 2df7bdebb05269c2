package eu.valsaren.families.inf;

import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.PrioritySinkData;

/**
 * The combined correlation mapper family.
 */
public interface IFCombinedCorrelationMapper extends IFamily {

    /**
     * The input tuple of the family.
     */
    public interface IIFCombinedCorrelationMapperCombinedInputDataInput {

        public String getKey();

        public void setKey(String key);

        public PrioritySinkData getValue();

        public void setValue(PrioritySinkData value);

    }

    /**
     * The output tuple of the family.
     */
    public interface IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput {

        public String getKey();

        public void setKey(String key);

        public PrioritySinkData getValue();

        public void setValue(PrioritySinkData value);

    }

    /**
     * Calculates the output of the family from an input tuple.
     *
     * @param combinedInputData the input tuple
     * @param correlationIntermediaryDataResult the output item to fill
     */
    public void calculate(IIFCombinedCorrelationMapperCombinedInputDataInput combinedInputData, IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput correlationIntermediaryDataResult);

}
