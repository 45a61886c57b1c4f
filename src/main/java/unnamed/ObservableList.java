package unnamed;

import java.util.List;

/**
 * Interface for a constract described notification about the changes to a list
 * <p>
 * 一个列表扩展的监听列表
 * Interface for a List that will notify Observers of its changes.
 */
public interface ObservableList<T> extends List<T> {
    /**
     * Adds a OnListChangedCallback to this ObservableList.
     *
     * @param callback The OnListChangedCallback to start listening for changes to this ObservableList.
     */
    void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback);

    /**
     * Removes a OnListChangedCallback from this ObservableList.
     *
     * @param callback The OnListChangedCallback to stop listening for changes to this ObservableList.
     */
    void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback);

    /**
     * A notification receiver for {@link ObservableList} changes
     */
    abstract class OnListChangedCallback<T extends ObservableList> {

        /**
         * This method is called after the ObservableList has changed.
         *
         * @param sender The changing list.
         */
        public abstract void onChanged(T sender);

        /**
         * This method is called after items in the list have been updated without changing their
         * position in the list. The items have been updated in the set of [positionStart, itemCount]
         *
         * @param sender       The changing list.
         * @param positionStart The starting index of the updated range
         * @param itemCount     The number of items updated
         */
        public abstract void onItemRangeChanged(T sender, int positionStart, int itemCount);

        /**
         * This method is called after items have been moved within the list.
         *
         * @param sender    The changing list.
         * @param fromPosition The {@code from} index of the item that was moved.
         * @param toPosition   The {@code to} index of the item that was moved.
         * @param itemCount  The number of items moved.
         */
        public abstract void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount);

        /**
         * This method is called after items have been inserted into the list.
         *
         * @param sender       The changing list.
         * @param positionStart The starting index of the inserted items
         * @param itemCount     The number of items inserted
         */
        public abstract void onItemRangeInserted(T sender, int positionStart, int itemCount);

        /**
         * This method is called after items have been removed from the list.
         *
         * @param sender       The changing list.
         * @param positionStart The starting index of the removed items
         * @param itemCount     The number of items removed
         */
        public abstract void onItemRangeRemoved(T sender, int positionStart, int itemCount);
    }
}
