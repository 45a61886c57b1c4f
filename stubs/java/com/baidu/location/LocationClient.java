// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), which no registry serves:
// no positioning; after start() it reports one BDLocation, whose values come from
// standin.StandInSettings (standin.location.*), to the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInSettings;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Baidu's client keeps reporting fixes at the option's scanSpan interval when one is set, but
     * this stub ignores the option and posts one report per start(), skipped if stop() comes
     * first.
     */
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setLocType(StandInSettings.locationType());
        location.setLatitude(StandInSettings.latitude());
        location.setLongitude(StandInSettings.longitude());
        location.setRadius(StandInSettings.radius());
        location.setAddrStr(StandInSettings.address());
        return location;
    }
}
