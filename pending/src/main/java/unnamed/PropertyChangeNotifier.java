package unnamed;

import android.databinding.Observable;

/**
 * Registry whose callback forwards each notification to onPropertyChanged with the sender and the
 * int argument; the Void argument is not passed on.
 */
public class PropertyChangeNotifier extends ListenerRegistry<Observable.OnPropertyChangedCallback,
        Observable, Void> {
    private static final ListenerRegistry.Caller<Observable.OnPropertyChangedCallback,
            Observable, Void> callback =
            new ListenerRegistry.Caller<Observable.OnPropertyChangedCallback,
                    Observable, Void>() {
                @Override
                public void invoke(Observable.OnPropertyChangedCallback listener,
                                   Observable sender,
                                   int arg, Void notificationArg) {
                    listener.onPropertyChanged(sender, arg);
                }
            };

    public PropertyChangeNotifier() {
        super(callback);
    }

}
