package com.seldelin.welfare.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Customer service and the clipboard.
 */
public class ServiceUtils {

    /**
     * The customer-service hotline the app shows ("客服热线：4000-000000").
     */
    private static final String SERVICE_PHONE = "4000000000";

    /**
     * Opens customer service: the dialer with the hotline filled in. No chat service is bundled,
     * so nickName, the name a chat would greet the user by, is not used.
     */
    public static void startService(Activity activity, String nickName) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
