/*
 * Connects LeaderLostPwdActivity to its layout. Each annotated field is looked up by id in the
 * source view and cast to its declared type. The four clickable ids, tl_code, ll_merchant,
 * title_left_btn and tv_next, all forward to the one onViewClicked method, which tells them apart
 * by view id. A required view that is not found fails at binding time, so this must run after the
 * layout is set.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TimerLayout;

public class LeaderLostPwdActivity_ViewBinding implements Unbinder{
    @UiThread
    public LeaderLostPwdActivity_ViewBinding(final LeaderLostPwdActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // tl_code is both a field and a click target, so the same looked-up view is cast for the
        // field and also given the listener; ll_merchant below is handled the same way.
        View view = Utils.findRequiredView(source, R.id.tl_code, "field 'tlCode' and method 'onViewClicked'");
        target.tlCode = Utils.castView(view, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
        // The debouncing listener ignores further clicks until the main thread has handled the one
        // just taken, which keeps a double tap from sending two code requests or opening the next
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onViewClicked'");
        target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
        target.llMSelect = Utils.findRequiredViewAsType(source, R.id.ll_m_select, "field 'llMSelect'", LinearLayout.class);
        // title_left_btn and tv_next are only click targets; no field holds them.
        view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
