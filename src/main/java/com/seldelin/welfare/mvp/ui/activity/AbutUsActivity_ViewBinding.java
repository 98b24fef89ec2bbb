/*
 * Connects the eight view fields that AbutUsActivity marks with @BindView to views in its inflated
 * layout, and clears them again in unbind.
 */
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
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private AbutUsActivity target;


    @UiThread
    public AbutUsActivity_ViewBinding(AbutUsActivity target, View source) {
        // Each lookup finds the view by id under source and casts it to the field's type.
        // ButterKnife's findRequiredViewAsType throws an exception quoting the field description
        // if the id is missing or the view has another type.
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvPlatformDesc = Utils.findRequiredViewAsType(source, R.id.tv_platform_desc, "field 'tvPlatformDesc'", TextView.class);
        target.tvPlatformPri = Utils.findRequiredViewAsType(source, R.id.tv_platform_private, "field 'tvPlatformPri'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ivShowUpdate = Utils.findRequiredViewAsType(source, R.id.iv_show_update, "field 'ivShowUpdate'", ImageView.class);
        target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'tvContact'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading and then clearing target means a repeated unbind returns early, and after the
        // first call the activity no longer holds the views.
        AbutUsActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.titleBar = null;
        target.tvPlatformDesc = null;
        target.tvPlatformPri = null;
        target.tvVersion = null;
        target.ivShowUpdate = null;
        target.rlVersion = null;
        target.tvNewVersion = null;
        target.tvContact = null;
    }
}
