package eu.valsaren.dataManagement.strategies;

/**
 * Describes a data source that stores nothing.
 */
public class NoStorageStrategyDescriptor implements IStorageStrategyDescriptor {

    /**
     * The shared instance.
     */
    public static final NoStorageStrategyDescriptor INSTANCE = new NoStorageStrategyDescriptor();

    private NoStorageStrategyDescriptor() {
    }

}
