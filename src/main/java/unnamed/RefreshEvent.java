package unnamed;

/**
 * Posted on the EventBus after a change has been saved (a customer, a follow-up, a deal, a sub-task), so
 * that the screens showing that data load it again.
 */
public class RefreshEvent {
}
