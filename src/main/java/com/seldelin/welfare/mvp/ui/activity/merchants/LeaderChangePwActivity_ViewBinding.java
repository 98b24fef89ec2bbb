/*
 * Binds LeaderChangePwActivity's fields to views under source and sends clicks on ll_merchant to
 * onViewClicked. Each lookup is required, so a missing id or a wrong view class throws, and the
 * quoted text names the field or method in that error. unbind does nothing, so all fields stay
 * set.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class LeaderChangePwActivity_ViewBinding implements Unbinder {
    @UiThread
    public LeaderChangePwActivity_ViewBinding(LeaderChangePwActivity target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
        target.etReNewPwd = Utils.findRequiredViewAsType(source, R.id.et_re_new_pwd, "field 'etReNewPwd'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        View view;
        // ll_merchant is both a field and a click target, so it is looked up once. The same view
        // is cast into the field and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onViewClicked'");
        target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        // Debouncing drops rapid repeat clicks, which keeps the open/close toggle in onViewClicked
        // from flipping twice on one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
        target.llMSelect = Utils.findRequiredViewAsType(source, R.id.ll_m_select, "field 'llMSelect'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
