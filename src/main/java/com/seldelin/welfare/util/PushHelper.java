package com.seldelin.welfare.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.PushMsg;
import com.seldelin.welfare.mvp.ui.activity.user.MsgTypeActivity;

/**
 * What a pushed message does: it is shown as a notification whose tap opens the message centre
 * (MsgTypeActivity), where messages of every type are listed.
 */
public class PushHelper {

    private static final String CHANNEL_ID = "push";

    public static void handle(PushMsg msg, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MsgTypeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, msg.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_item_sys)
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getMsgContent())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // One notification per message id; a message sent again replaces its earlier one.
        manager.notify(msg.getId(), builder.build());
    }
}
