package eu.valsaren.dataManagement.sources;

/**
 * Listens to a data source.
 */
public interface IDataSourceListener {
}
