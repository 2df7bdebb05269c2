package eu.valsaren.data.inf;

import eu.valsaren.data.helper.TwitterSourceData;

import org.apache.hadoop.mapred.InputFormat;

/**
 * The Twitter data source, offered to Hadoop as an input format.
 */
public interface ITwitterStreamDataHadoop extends InputFormat<String, TwitterSourceData> {

    /**
     * The tuple of the Twitter stream.
     */
    public interface ITwitterStreamDataHadoopTwitterStreamOutput {

        public String getKey();

        public void setKey(String key);

        public TwitterSourceData getValue();

        public void setValue(TwitterSourceData value);

    }

    public void setParameterConsumerKey(String value);

    public void setParameterConsumerSecret(String value);

    public void setParameterAccessToken(String value);

    public void setParameterAccessTokenSecret(String value);

    public void setParameterQueueSize(int value);

    public void setParameterTweetDirectory(String value);

    public void setParameterSpeedFactor(double value);

    public void setParameterRunLocally(boolean value);

    public void setParameterAdjustTimeToNow(boolean value);

    public void setParameterRealLoops(boolean value);

    public void setParameterSetAdditionalKeywords(String value);

    /**
     * Returns the next tuple of the Twitter stream.
     *
     * @return the tuple
     */
    public ITwitterStreamDataHadoopTwitterStreamOutput getTwitterStream();

    /**
     * Returns the key that {@code tuple} is aggregated under.
     *
     * @param tuple the tuple
     * @return the aggregation key
     */
    public String getAggregationKey(ITwitterStreamDataHadoopTwitterStreamOutput tuple);

}
