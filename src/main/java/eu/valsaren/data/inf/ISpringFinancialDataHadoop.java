package eu.valsaren.data.inf;

import eu.valsaren.data.helper.FinancialSourceData;

import org.apache.hadoop.mapred.InputFormat;

/**
 * The financial data source, offered to Hadoop as an input format.
 */
public interface ISpringFinancialDataHadoop extends InputFormat<String, FinancialSourceData> {

    /**
     * The tuple of the spring stream.
     */
    public interface ISpringFinancialDataHadoopSpringStreamOutput {

        public String getKey();

        public void setKey(String key);

        public FinancialSourceData getValue();

        public void setValue(FinancialSourceData value);

    }

    /**
     * Returns the next tuple of the spring stream.
     *
     * @return the tuple
     */
    public ISpringFinancialDataHadoopSpringStreamOutput getSpringStream();

    /**
     * Returns the key that {@code tuple} is aggregated under.
     *
     * @param tuple the tuple
     * @return the aggregation key
     */
    public String getAggregationKey(ISpringFinancialDataHadoopSpringStreamOutput tuple);

}
