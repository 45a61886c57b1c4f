package unnamed;

/**
 * Posted on the EventBus when a reply says the user is not (or no longer) logged in.
 */
public class NotLoginEvent {
}
