/*
 * Receives push SDK callbacks as a GTIntentService. Passthrough payloads are parsed as JSON into a
 * PushMsg and handed to PushHelper.handle with the callback's context. A newly assigned client id
 * is saved to SharedPrefs under "clientId". The other callbacks only log or do nothing, and no
 * callback keeps state in the service.
 */
package com.seldelin.welfare.service;

import android.content.Context;
import android.util.Log;

import com.seldelin.welfare.mvp.bean.PushMsg;
import com.seldelin.welfare.util.PushHelper;
import com.seldelin.welfare.util.SharedPrefs;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoIntentService extends GTIntentService {


    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String data = null;
        Log.d("GetuiSdkDemo", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + msg.getPkgName() + "\ncid = " + msg.getClientId());

        // A null payload is logged and skipped, so PushHelper is not called.
        if (payload == null) {
            Log.e("GetuiSdkDemo", "receiver payload = null");
        } else {
            // new String(byte[]) decodes with the platform default charset.
            data = new String(payload);
            Log.d("GetuiSdkDemo", "receiver payload = " + data);
            PushMsg pushMessage=new PushMsg();
            try {
                // Text that is not a JSON object throws here, skipping PushHelper and landing in
                // the catch.
                JSONObject jsonObject=new JSONObject(data);
                // The opt getters do not throw on missing keys: an absent msgContent or title
                // becomes an empty string and an absent type or id becomes 0, so a payload of {}
                // still reaches PushHelper.
                String msgContent=jsonObject.optString("msgContent");
                 String title=jsonObject.optString("title");
                 int type=jsonObject.optInt("type");
                 int id=jsonObject.optInt("id");
                 pushMessage.setMsgContent(msgContent);
                 pushMessage.setTitle(title);
                 pushMessage.setType(type);
                 pushMessage.setId(id);
                 PushHelper.handle(pushMessage,context);
            }catch (JSONException e){
                Log.e("GetuiSdkDemo", "payload is not a JSON object", e);
            }

        }

        Log.d("GetuiSdkDemo", "----------------------------------------------------------------------------------------------");
    }



    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d("GetuiSdkDemo", "onReceiveClientId -> " + "clientid = " + clientid);
        // Each new client id overwrites the previous value under "clientId".
        SharedPrefs.getInstance().putString("clientId",clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GetuiSdkDemo", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GetuiSdkDemo", "onReceiveCommandResult -> " + cmdMessage);
    }


    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }


    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GetuiSdkDemo", "onReceiveServicePid -> " + pid);
    }
}
