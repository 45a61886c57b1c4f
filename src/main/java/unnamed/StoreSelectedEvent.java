package unnamed;

/**
 * Posted by the keyword search screen when a store is picked from the tips; the store list then shows
 * that store.
 */
public class StoreSelectedEvent {
    public String storeId;
    public String storeName;
}
