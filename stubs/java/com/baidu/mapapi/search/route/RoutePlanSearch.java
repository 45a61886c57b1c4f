// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.route.RoutePlanSearch), which no registry
// serves: a walking search answers, on the main thread, one straight route between the two nodes.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        if (option == null || option.from == null || option.to == null
                || option.from.location == null || option.to.location == null) {
            result.error = WalkingRouteResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.getRouteLines().add(new WalkingRouteLine(option.from.location, option.to.location));
        }
        final OnGetRoutePlanResultListener target = listener;
        if (target == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
