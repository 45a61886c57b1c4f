package unnamed;

/**
 * Interface for an object describing its properties.
 */
public interface ObservableProperties {
    /**
     * Adds an observer to this property list.
     *
     * @param callback the observer to attach
     */
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /**
     * Removes an observer from this property list.
     *
     * @param callback the observer to remove
     */
    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /**
     * Interface to receive notifications when a property changes.
     */
    abstract class OnPropertyChangedCallback {
        /**
         * Callback to receive the observable data that a property has changed.
         *
         * @param sender     The observable property collection that changed.
         * @param propertyId The id of the property that has changed.
         */
        public abstract void onPropertyChanged(ObservableProperties sender, int propertyId);
    }
}
