package com.meldezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import org.greenrobot.eventbus.EventBus;

import unnamed.LocationHolder;

/**
 * One-off positioning for the screens that tag a place: is location on, turn it on, where am I.
 */
public class LocationUtils {

    /** The request code the location settings page returns with. */
    public static final int REQUEST_OPEN_GPS = 10001;

    /** Whether the phone can locate: GPS or network location is switched on. */
    public static boolean isOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system's location settings; the activity hears back with REQUEST_OPEN_GPS. */
    public static void openGPS(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, REQUEST_OPEN_GPS);
    }

    /**
     * Takes one fix, with address, and posts it on EventBus as a LocationHolder; the client stops
     * after the first answer.
     */
    public static void location(Context context) {
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.unRegisterLocationListener(this);
                client.stop();
                EventBus.getDefault().post(new LocationHolder(location));
            }
        });
        client.start();
    }
}
