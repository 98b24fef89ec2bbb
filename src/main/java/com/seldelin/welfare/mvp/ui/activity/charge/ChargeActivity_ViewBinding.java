/*
 * ButterKnife view binding for ChargeActivity. The constructor looks up each id in the source
 * view, checks its type and assigns it to the matching package-private field. The lookups are
 * required ones, so the layout must contain all eight ids with the expected view types.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class ChargeActivity_ViewBinding implements Unbinder {

    @UiThread
    public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                TitleBarView.class);
        target.mMoney1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'mMoney1'",
                TextView.class);
        target.mMoney2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'mMoney2'",
                TextView.class);
        target.mMoney3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'mMoney3'",
                TextView.class);
        target.mMoney4 = Utils.findRequiredViewAsType(source, R.id.money4, "field 'mMoney4'",
                TextView.class);
        target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field " +
                "'mEditMoney'", EditText.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next,
                "field 'mBtnNext'", Button.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint,
                "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
