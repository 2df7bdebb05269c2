/*
 * Stands in for the Twitter stream data source without behaviour: every parameter setter and
 * lifecycle call does nothing, and the query methods return null, except getStrategy, which
 * returns the shared no-storage descriptor. The nested output tuple is the only working part. It
 * holds a key and a TwitterSourceData value. When its class is first initialized, it registers its
 * serializer with SerializerRegistry under a fixed name.
 */
package eu.valsaren.data.imp;

import eu.valsaren.data.helper.TwitterSourceData;
import eu.valsaren.data.inf.ITwitterStreamDataHadoop;
import eu.valsaren.dataManagement.serialization.SerializerRegistry;
import eu.valsaren.dataManagement.sources.IDataSourceListener;
import eu.valsaren.dataManagement.sources.IHistoricalDataProvider;
import eu.valsaren.dataManagement.strategies.IStorageStrategyDescriptor;
import eu.valsaren.dataManagement.strategies.NoStorageStrategyDescriptor;
import eu.valsaren.observables.IObservable;

import java.io.IOException;
import java.util.Map;

import org.apache.hadoop.mapred.InputSplit;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RecordReader;
import org.apache.hadoop.mapred.Reporter;

/**
 * A dummy instance of TwitterStreamDataHadoop.
 */
public class TwitterStreamDataHadoop implements ITwitterStreamDataHadoop {

    /**
     * Each setParameter method discards its argument, so configuration passed in here has no
     * effect on any later call.
     */
    @Override
    public void setParameterConsumerKey(String value) {
        // dummy
    }

    @Override
    public void setParameterConsumerSecret(String value) {
        // dummy

    }

    @Override
    public void setParameterAccessToken(String value) {
        // dummy

    }

    @Override
    public void setParameterAccessTokenSecret(String value) {
        // dummy

    }

    @Override
    public void setParameterQueueSize(int value) {
        // dummy

    }

    @Override
    public void setParameterTweetDirectory(String value) {
        // dummy

    }

    @Override
    public void setParameterSpeedFactor(double value) {
        // dummy

    }

    @Override
    public void setParameterRunLocally(boolean value) {
        // dummy

    }

    @Override
    public void setParameterAdjustTimeToNow(boolean value) {
        // dummy

    }

    @Override
    public void setParameterRealLoops(boolean value) {
        // dummy

    }

    @Override
    public void setParameterSetAdditionalKeywords(String value) {
        // dummy

    }

    /**
     * connect and disconnect open and close nothing, so they can be called in any order or
     * repeatedly without effect.
     */
    public void connect() {
        // dummy

    }

    public void disconnect() {
        // dummy

    }

    public void setStrategy(IStorageStrategyDescriptor descriptor) {
        // dummy

    }

    /**
     * Because setStrategy keeps nothing, this always returns NoStorageStrategyDescriptor.INSTANCE,
     * whatever descriptor was set before.
     */
    public IStorageStrategyDescriptor getStrategy() {
        // dummy
        return NoStorageStrategyDescriptor.INSTANCE;
    }

    /**
     * Returns null for every observable, so callers receive no measurement rather than a zero.
     */
    public Double getMeasurement(IObservable observable) {
        // dummy
        return null;
    }

    public IHistoricalDataProvider getHistoricalDataProvider() {
        // dummy
        return null;
    }

    public Map<String, String> getIdsNamesMap() {
        // dummy
        return null;
    }

    /**
     * The listener is dropped, so no data-source events are ever delivered to it.
     */
    public void setDataSourceListener(IDataSourceListener listener) {
        // dummy
    }

    /**
     * Internal type for TwitterStreamOutput.
     * 
     * @see ITwitterStreamDataHadoop.ITwitterStreamDataHadoopTwitterStreamOutput
     * @see SerializerRegistry
     */
    public static class TwitterStreamDataHadoopTwitterStreamOutput implements 
    ITwitterStreamDataHadoopTwitterStreamOutput {

        static {
            // Runs once, when this nested class is first initialized, for example on the first
            // construction of a tuple; the string is the name under which the registry maps this
            // type to its serializer.
            SerializerRegistry.register("TwitterStreamDataHadoopTwitterStreamOutput", 
                TwitterStreamDataHadoopSerializers.TwitterStreamDataHadoopTwitterStreamOutputSerializer.class);
        }

        /**
         * The key and value are held as given, with no copying or checks; value stays null until
         * setValue is called.
         */
        private String key;
        private TwitterSourceData value;

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public TwitterSourceData getValue() {
            return value;
        }

        @Override
        public void setValue(TwitterSourceData value) {
            this.value = value;
        }
    }

    /**
     * Returns null, so no tuple comes from here, and this call does not trigger the registration
     * above.
     */
    @Override
    public TwitterStreamDataHadoopTwitterStreamOutput getTwitterStream() {
        return null;
    }

    /**
     * No aggregation key is derived from the tuple; every input yields null.
     */
    @Override
    public String getAggregationKey(ITwitterStreamDataHadoopTwitterStreamOutput tuple) {
        return null;
    }

    /**
     * Both Hadoop input methods return null, not an empty split array or a reader.
     */
    public InputSplit[] getSplits(JobConf job, int numSplits) throws IOException {
        return null;
    }

    public RecordReader<String, TwitterSourceData> getRecordReader(InputSplit split, JobConf job,
        Reporter reporter) throws IOException {
        return null;
    }
    
}
