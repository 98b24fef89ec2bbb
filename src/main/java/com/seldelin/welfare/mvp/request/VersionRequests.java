/*
 * Asks the server for Version data by posting a fixed map through RequestSigner.buildCmdPayload
 * and api.getVersion. BaseBeanFunc unwraps the reply into a Version, which is delivered to the
 * callback through a CallbackSubscriber.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.Version;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VersionRequests {

    private final ApiService api;

    @Inject
    public VersionRequests(ApiService api) {
        this.api = api;

    }



    public rx.Subscription checkVersion(ResponseCallback<Version> callback) {

        Map<String, Object> map = new HashMap<>();
        // Both systemType and version are constants, so every call sends the same two values.
        // Changing what is reported means editing these lines.
        map.put("systemType", 1);
        map.put("version", "1.3.5");

        // Command 130 is paired with api.getVersion. Changing one without the other sends the
        // payload to the wrong call.
        String jsonString = RequestSigner.buildCmdPayload(130, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        // The returned Subscription lets the caller unsubscribe, after which the callback is no
        // longer invoked.
        return api.getVersion(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));

    }
}
