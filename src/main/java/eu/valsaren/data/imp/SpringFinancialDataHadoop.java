/*
 * Defines a Hadoop-facing data source for the spring stream, whose tuples pair a string key with a
 * FinancialSourceData value. The nested tuple class registers its serializer by name when it is
 * first initialized, so the registry can resolve that name only once the class has been loaded.
 * The outer methods keep no state: the connection calls do nothing and the strategy setter
 * discards its argument. Every lookup except getStrategy returns null, so callers get no stream,
 * aggregation key, splits or record reader from this class.
 */
package eu.valsaren.data.imp;

import eu.valsaren.data.helper.FinancialSourceData;
import eu.valsaren.data.inf.ISpringFinancialDataHadoop;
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

public class SpringFinancialDataHadoop implements ISpringFinancialDataHadoop {
    
    /**
     * SpringFinancialDataHadoopSpringStreamOutput implementation.
     * 
     */
    public static class SpringFinancialDataHadoopSpringStreamOutput implements 
        ISpringFinancialDataHadoopSpringStreamOutput {

    /**
     * Key and value are the tuple's only state; both stay null until the setters run, and nothing
     * here checks them for null.
     */
    private String key;
    private eu.valsaren.data.helper.FinancialSourceData value;
        static {
            // The entry is keyed by the tuple's simple class name and maps to the serializer
            // class, not an instance.
            SerializerRegistry.register("SpringFinancialDataHadoopSpringStreamOutput", 
                SpringFinancialDataHadoopSerializers.SpringFinancialDataHadoopSpringStreamOutputSerializer.class);
        }
        
        @Override
        public String getKey() {
            return key;
        }
        
        @Override
        public void setKey(String key) {
            this.key = key;
        }
        
        @Override
        public eu.valsaren.data.helper.FinancialSourceData getValue() {
            return value;
        }
        
        @Override
        public void setValue(eu.valsaren.data.helper.FinancialSourceData value) {
            this.value = value;
        }
        
        
    }    
        
    @Override
    public SpringFinancialDataHadoopSpringStreamOutput getSpringStream() {
        return null;
    }
    
    @Override
    public String getAggregationKey(ISpringFinancialDataHadoopSpringStreamOutput tuple) {
        return null;
    }
    
    
    public void connect() {
    }
    
    public void disconnect() {
    }
    
    public void setStrategy(IStorageStrategyDescriptor strategy) {
    }
    
    public IStorageStrategyDescriptor getStrategy() {
        // Because setStrategy stores nothing, this shared no-storage descriptor is returned
        // whatever strategy was set.
        return NoStorageStrategyDescriptor.INSTANCE;
    }
    
    public Double getMeasurement(IObservable observable) {
        return null;
    }
    
    public IHistoricalDataProvider getHistoricalDataProvider() {
        return null;
    }
    
    public Map<String, String> getIdsNamesMap() {
        return null;
    }
    
    public void setDataSourceListener(IDataSourceListener listener) {
    }
    
    /**
     * A job reading through this source receives null here rather than an array of input splits.
     */
    public InputSplit[] getSplits(JobConf job, int numSplits) throws IOException {
        return null;
    }
    
    public RecordReader<String, FinancialSourceData> getRecordReader(InputSplit split, JobConf job, Reporter reporter) 
        throws IOException {
        return null;
    }
}
