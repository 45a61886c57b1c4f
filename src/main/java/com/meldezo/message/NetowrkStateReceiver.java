/*
 * Reacts to connectivity broadcasts while MessageDispatcher is not connected. If mobile or Wi-Fi
 * is up, it marks the network available and starts a background reconnect loop unless one is
 * already running; otherwise it marks the network unavailable. The loop calls tryReconnect, checks
 * the dispatcher state, and sleeps 3 seconds between passes until the state is Connected or
 * retryCount reaches 30. The static retryCount, networkAvailable and reconnectRunning are shared
 * by every receiver instance and by the loop thread.
 */
package com.meldezo.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.meldezo.MeldezoApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NetowrkStateReceiver extends BroadcastReceiver {

    private final String tag = getClass().getSimpleName();

    /**
     * Shared across loops and reset to 0 only when the Connected state is seen. Once it reaches
     * 30, a newly started loop exits at once without trying.
     */
    private static int retryCount = 0;

    public static boolean networkAvailable = true;
    /**
     * Set when the observable is subscribed and cleared when the loop ends. While it is true,
     * further broadcasts only update networkAvailable.
     */
    private static volatile boolean reconnectRunning = false;

    private ObservableEmitter emitter;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing is done while the dispatcher is already connected, not even updating
        // networkAvailable.
        if (!MessageDispatcher.ConnectionState.Connected.equals(MessageDispatcher.getConnectionState())){
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null on devices without that network type, which is why
            // the checks below test for null.
            NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((gprs != null && gprs.isConnected()) || (wifi != null && wifi.isConnected())){
                networkAvailable = true;
                if (!reconnectRunning){
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                            // Runs synchronously on the broadcast thread at subscribe time, since
                            // no subscribeOn is used, so reconnectRunning is true before onReceive
                            // returns. observeOn moves the loop itself to a new thread.
                            NetowrkStateReceiver.this.emitter = emitter;
                            reconnectRunning = true;
                            emitter.onNext(30);
                        }
                    }).observeOn(Schedulers.newThread()).subscribe(new Consumer() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            reconnectLoop((Integer) o)  ;
                        }
                        public void reconnectLoop(@NonNull Integer connectRetryCount)  throws Exception {
                            while(retryCount < 30){
                                tryReconnect(context);
                                // If the state is Disconnected after the attempt, disconnect is
                                // called before the next pass.
                                if(MessageDispatcher.getConnectionState().equals(MessageDispatcher.ConnectionState.Disconnected)) {
                                    Log.d(tag, "DISCONNECT:");
                                    MessageDispatcher.disconnect();
                                }
                                else if(MessageDispatcher.getConnectionState().equals(MessageDispatcher.ConnectionState.Reconnecting)) {
                                    Log.d(tag, "RECONNECT:");
                                }
                                else if(MessageDispatcher.getConnectionState().equals(MessageDispatcher.ConnectionState.Connected)) {
                                    Log.d(tag, "CONNECTED:" + retryCount);
                                    // Resetting here lets a later loop use all 30 attempts again.
                                    retryCount = 0;
                                    break;
                                }
                                Thread.sleep(3000);
                            }
                            // Cleared when the loop ends by break or by the count limit, so the
                            // next broadcast can start another loop.
                            reconnectRunning = false;
                        }
                    });
                }
            }
            else {
                networkAvailable = false;
            }
        }
    }

    private void tryReconnect(Context context) {
        Log.e(tag, MessageDispatcher.getConnectionState() + " ---");
        // Connecting, Reconnecting and Connected all skip the call. As a result, retryCount grows
        // only when a reconnect is actually issued, and never while networkAvailable is false.
        if(MessageDispatcher.getConnectionState().equals(MessageDispatcher.ConnectionState.Connected) ||
                MessageDispatcher.getConnectionState().equals(MessageDispatcher.ConnectionState.Connecting) ||
                MessageDispatcher.getConnectionState().equals(MessageDispatcher.ConnectionState.Reconnecting)){
            return;
        }
        if(networkAvailable){
            if(retryCount < 30){
                MessageDispatcher.reconnect(MeldezoApplication.getInstance());
                retryCount ++;
                Log.d(tag, "重连次数:" + retryCount);
            }
        }
    }
}
