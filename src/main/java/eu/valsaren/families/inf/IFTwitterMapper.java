package eu.valsaren.families.inf;

import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.TwitterSourceData;

/**
 * The Twitter mapper family.
 */
public interface IFTwitterMapper extends IFamily {

    /**
     * The input tuple of the family.
     */
    public interface IIFTwitterMapperTwitInputDataInput {

        public String getKey();

        public void setKey(String key);

        public TwitterSourceData getValue();

        public void setValue(TwitterSourceData value);

    }

    /**
     * The output tuple of the family.
     */
    public interface IIFTwitterMapperTwitIntermediaryDataOutput {

        public String getKey();

        public void setKey(String key);

        public TwitterSourceData getValue();

        public void setValue(TwitterSourceData value);

    }

    /**
     * Calculates the output of the family from an input tuple.
     *
     * @param twitInputDataInput the input tuple
     * @param twitIntermediaryDataResult the output item to fill
     */
    public void calculate(IIFTwitterMapperTwitInputDataInput twitInputDataInput, IIFTwitterMapperTwitIntermediaryDataOutput twitIntermediaryDataResult);

}
