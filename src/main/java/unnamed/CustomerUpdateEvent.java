package unnamed;

/**
 * Posted on the EventBus after a customer has been added or edited, with the values just saved, so
 * that the customer list can show them on the row of that customer.
 */
public class CustomerUpdateEvent {
    public final int customerId;
    public final String remarkName;
    public final String remarkInfo;
    public final String remarkTel;
    public final int customerLevel;

    public CustomerUpdateEvent(int customerId, String remarkName, String remarkInfo, String remarkTel,
                               int customerLevel) {
        this.customerId = customerId;
        this.remarkName = remarkName;
        this.remarkInfo = remarkInfo;
        this.remarkTel = remarkTel;
        this.customerLevel = customerLevel;
    }
}
