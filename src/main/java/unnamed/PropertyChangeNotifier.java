/*
 * Callback registry for data binding property listeners. Notifying it calls each registered
 * listener's onPropertyChanged with the sender and the property id.
 */
package unnamed;

import android.databinding.CallbackRegistry;
import android.databinding.Observable;

public class PropertyChangeNotifier extends CallbackRegistry<Observable.OnPropertyChangedCallback,
        Observable, Void> {
    /**
     * One stateless notifier is shared by all instances, and it ignores the Void argument.
     */
    private static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback,
            Observable, Void> callback =
            new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback,
                    Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback listener,
                                   Observable sender,
                                   int arg, Void notificationArg) {
                    listener.onPropertyChanged(sender, arg);
                }
            };

    public PropertyChangeNotifier() {
        super(callback);
    }

}
