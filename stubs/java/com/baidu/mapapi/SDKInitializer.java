// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer), which no registry serves: there is
// no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
