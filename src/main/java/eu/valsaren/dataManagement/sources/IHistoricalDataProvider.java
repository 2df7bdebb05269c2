package eu.valsaren.dataManagement.sources;

/**
 * Provides the historical data of a data source.
 */
public interface IHistoricalDataProvider {
}
