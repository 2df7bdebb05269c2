/*
 * Checks that the Twitter and financial sources accept parameters and connection calls in any
 * order and always report the shared no-storage descriptor. It also checks that they answer every
 * query with null, including through their Hadoop InputFormat view.
 */
package eu.valsaren;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import eu.valsaren.data.helper.FinancialSourceData;
import eu.valsaren.data.helper.TwitterSourceData;
import eu.valsaren.data.imp.SpringFinancialDataHadoop;
import eu.valsaren.data.imp.TwitterStreamDataHadoop;
import eu.valsaren.dataManagement.strategies.IStorageStrategyDescriptor;
import eu.valsaren.dataManagement.strategies.NoStorageStrategyDescriptor;

import org.apache.hadoop.mapred.InputFormat;
import org.junit.Test;

/**
 * Uses the two dummy data sources as a pipeline and Hadoop would.
 */
public class DataSourcesTest {

    /**
     * A descriptor that is not the shared instance, so the test can tell whether setStrategy keeps
     * what it is given.
     */
    private static final IStorageStrategyDescriptor OTHER = new IStorageStrategyDescriptor() {
    };

    @Test
    public void twitterSourceKeepsNothingAndGivesNothing() throws Exception {
        TwitterStreamDataHadoop source = new TwitterStreamDataHadoop();
        source.setParameterConsumerKey("key");
        source.setParameterQueueSize(10);
        source.setParameterSpeedFactor(2.0);
        source.setParameterRunLocally(true);
        // Disconnecting before any connect and connecting twice must both pass without an
        // exception.
        source.disconnect();
        source.connect();
        source.connect();
        source.setStrategy(OTHER);
        assertSame(NoStorageStrategyDescriptor.INSTANCE, source.getStrategy());
        // A null strategy makes no difference, and getStrategy still returns the shared instance.
        source.setStrategy(null);
        assertSame(NoStorageStrategyDescriptor.INSTANCE, source.getStrategy());
        assertNull(source.getTwitterStream());
        assertNull(source.getAggregationKey(new TwitterStreamDataHadoop.TwitterStreamDataHadoopTwitterStreamOutput()));
        assertNull(source.getMeasurement(null));
        // This assignment compiles because the source interface extends InputFormat; the calls
        // below go through that view with null arguments, so the source may not dereference them.
        InputFormat<String, TwitterSourceData> format = source;
        assertNull(format.getSplits(null, 1));
        assertNull(format.getRecordReader(null, null, null));
    }

    @Test
    public void financialSourceKeepsNothingAndGivesNothing() throws Exception {
        SpringFinancialDataHadoop source = new SpringFinancialDataHadoop();
        source.disconnect();
        source.connect();
        source.connect();
        source.setStrategy(OTHER);
        assertSame(NoStorageStrategyDescriptor.INSTANCE, source.getStrategy());
        source.setStrategy(null);
        assertSame(NoStorageStrategyDescriptor.INSTANCE, source.getStrategy());
        assertNull(source.getSpringStream());
        // Runs the same checks as the Twitter test, minus the parameter setters, which the
        // financial interface does not declare.
        assertNull(source.getAggregationKey(new SpringFinancialDataHadoop.SpringFinancialDataHadoopSpringStreamOutput()));
        assertNull(source.getMeasurement(null));
        InputFormat<String, FinancialSourceData> format = source;
        assertNull(format.getSplits(null, 1));
        assertNull(format.getRecordReader(null, null, null));
    }
}
