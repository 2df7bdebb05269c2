package eu.valsaren.dataManagement.strategies;

/**
 * Describes how a data source stores its data.
 */
public interface IStorageStrategyDescriptor {
}
