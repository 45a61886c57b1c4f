package unnamed;

/**
 * Registry whose callback forwards each notification to onPropertyChanged with the sender and the
 * int argument; the Void argument is not passed on.
 */
public class PropertyChangeNotifier extends ListenerRegistry<ai.a,
        ai, Void> {
    private static final ListenerRegistry.Caller<ai.a,
            ai, Void> callback =
            new ListenerRegistry.Caller<ai.a,
                    ai, Void>() {
                @Override
                public void invoke(ai.a listener,
                                   ai sender,
                                   int arg, Void notificationArg) {
                    listener.onPropertyChanged(sender, arg);
                }
            };

    public PropertyChangeNotifier() {
        super(callback);
    }

}
