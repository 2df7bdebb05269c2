package eu.valsaren.base.algorithm;

/**
 * An output item of a family. Items are top-level or nested in an ensemble hierarchy.
 *
 * @param <T> the output item type
 */
public abstract class AbstractOutputItem<T> {

    private boolean topLevel;
    private T parent;

    /**
     * Creates an item.
     *
     * @param topLevel whether this item is at the top-level of the ensemble hierarchy
     */
    protected AbstractOutputItem(boolean topLevel) {
        this.topLevel = topLevel;
    }

    /**
     * Sets the parent item.
     *
     * @param parent the parent
     */
    protected void setParent(T parent) {
        this.parent = parent;
    }

    /**
     * Creates a nested item.
     *
     * @return the new item
     */
    public abstract T createItem();

}
