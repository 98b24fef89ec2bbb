package com.seldelin.welfare.util;

import com.baidu.location.BDLocation;
import com.seldelin.welfare.App;
import com.seldelin.welfare.mvp.bean.LocationPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * One app-wide location source on LocationHelper. Each fix is stored in App.defaultLocation and
 * passed, on the main thread, to every listener added and not yet removed; when there is no fix
 * they are told so with onFailed.
 */
public class LocationHelper2 {

    private static LocationHelper2 instance;

    private final List<LocationCallback> listeners = new ArrayList<>();
    private LocationHelper helper;

    public static synchronized LocationHelper2 getInstance() {
        if (instance == null) {
            instance = new LocationHelper2();
        }
        return instance;
    }

    /**
     * Adds the listener (once) and starts locating if that has not started yet.
     */
    public void addListener(LocationCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
        if (helper == null) {
            helper = new LocationHelper(App.getContext());
            helper.setListener(this::onLocation);
        }
        helper.requestLocation();
    }

    /**
     * Drops a listener whose screen is gone; it hears of no later fix.
     */
    public void removeListener(LocationCallback callback) {
        listeners.remove(callback);
    }

    /**
     * True for a located fix (GPS, network, offline or cached); every other type is an error.
     */
    public static boolean isFix(BDLocation location) {
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeCacheLocation;
    }

    private void onLocation(BDLocation location) {
        if (!isFix(location)) {
            // No fix: the listeners fall back to their own default place
            for (LocationCallback callback : new ArrayList<>(listeners)) {
                callback.onFailed();
            }
            return;
        }
        LocationPoint point = new LocationPoint(location.getLatitude(), location.getLongitude());
        App.defaultLocation = point;
        for (LocationCallback callback : new ArrayList<>(listeners)) {
            callback.onSuccess(point);
        }
    }

    public interface LocationCallback {
        void onSuccess(LocationPoint point);

        default void onFailed() {
        }
    }
}
