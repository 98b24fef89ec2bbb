/*
 * Gets one location fix from the Baidu location SDK and passes it to a listener on the main
 * thread. requestLocation creates the client the first time it is called, registers a new
 * receiver, applies the options and starts the client. The receiver unregisters itself and stops
 * the client on its first callback, so each request gives at most one fix. setListener should be
 * called before the fix arrives, or the result is dropped.
 */
package com.seldelin.welfare.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private Context context;
    private final LocationClientOption option;
    private OnLocationListener listener;//监听者，用于在获取到地址后回调
    private LocationClient client;//定位客户端

    public LocationHelper(Context context) {
        this.context = context;
        option = new LocationClientOption();
    }

    public void setListener(OnLocationListener listener) {
        this.listener = listener;
    }

    public void requestLocation() {
        if (client == null) {
            client = new LocationClient(context);
        }
        // A running client already has a receiver, so returning here keeps a second receiver from
        // being registered for the same fix.
        if (client.isStarted()) return;
        LocationReceiver receiver = new LocationReceiver();
        client.registerLocationListener(receiver);
        // The options ask for an address in the result, high-accuracy mode and GPS, using "bd09ll"
        // coordinates.
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        client.setLocOption(option);
        startClient();
    }

    /**
     * Only starts the client. It registers no receiver, so after a fix has stopped the client,
     * requestLocation is the path that attaches a new one.
     */
    public void startClient() {
        if (client != null && !client.isStarted()) {
            client.start();
        }
    }

    /**
     * 定位监听类，用于回调定位
     */
    private class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Unregistering this receiver and stopping the client turns the request into a
            // one-shot lookup.
            if (client != null) {
                client.unRegisterLocationListener(this);
                client.stop();
            }
            if (listener != null) {
                // The SDK may call back on a non-UI thread, so the listener call is posted to the
                // main looper. That lets listeners touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocation(bdLocation);
                    }
                });
            }
        }
    }

    public interface OnLocationListener {
        void onLocation(BDLocation bdLocation);
    }

}
