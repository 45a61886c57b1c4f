package unnamed;

/**
 * Posted on the EventBus when the customer of an open chat changes: its customer id (0 when the
 * peer is no customer of the broker) and the name to show.
 */
public class CustomerIconEvent {
    private int customerId;
    private String name;

    public CustomerIconEvent(int customerId, String name) {
        this.customerId = customerId;
        this.name = name;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }
}
