package com.seldelin.welfare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class AbutUsActivity_ViewBinding implements Unbinder {

    @UiThread
    public AbutUsActivity_ViewBinding(AbutUsActivity target, View source) {
        target.titleBar = Utils.c(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvPlatformDesc = Utils.c(source, R.id.tv_platform_desc, "field 'tvPlatformDesc'", TextView.class);
        target.tvPlatformPri = Utils.c(source, R.id.tv_platform_private, "field 'tvPlatformPri'", TextView.class);
        target.tvVersion = Utils.c(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ivShowUpdate = Utils.c(source, R.id.iv_show_update, "field 'ivShowUpdate'", ImageView.class);
        target.rlVersion = Utils.c(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
        target.tvNewVersion = Utils.c(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        target.tvContact = Utils.c(source, R.id.rl_contact, "field 'tvContact'", RelativeLayout.class);
    }
}
