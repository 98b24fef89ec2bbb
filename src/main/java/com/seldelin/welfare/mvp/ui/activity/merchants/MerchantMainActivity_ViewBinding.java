/*
 * Wires MerchantMainActivity's layout to its fields and its click handler. The constructor looks
 * up each required view under source, casts it to the field's type and assigns it, then attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. The keypad digits, decimal point and
 * delete key, the collect button, the undo, store, setting, about, bill and note entries, and the
 * title's right text all share that one handler, which must tell them apart by view id.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds MerchantMainActivity's fields and sends the keypad, collect and menu clicks to
 * onViewClicked, which tells them apart by view id. Views that are both a field and a click
 * target are looked up once.
 */
public class MerchantMainActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread with the inflated layout as source. A missing id makes
     * findRequiredView throw, and the description string it was given names the field or method
     * that needed it.
     */
    @UiThread
    public MerchantMainActivity_ViewBinding(final MerchantMainActivity target, View source) {
        // Reused for each click target below and holds only the view looked up most recently.
        View view;
        // These views are fields only and get no listener. A view of the wrong class fails the
        // cast here rather than later in the activity.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpgae, "field 'mViewPager'", BannerViewPager.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        // Bound as a plain View, so any widget with this id passes the cast.
        target.viewCursor = Utils.findRequiredViewAsType(source, R.id.view_cursor, "field 'viewCursor'", View.class);
        target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
        target.sStore = Utils.findRequiredViewAsType(source, R.id.space_store, "field 'sStore'", Space.class);
        // Has a listener but no field, so the activity can reach this view only through the
        // clicked view handed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_right_txt, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view, passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        // One lookup serves both the field and the listener: the found view is cast to
        // LinearLayout and assigned, then the same object gets the click listener.
        view = Utils.findRequiredView(source, R.id.ll_undo, "field 'llUndo' and method 'onViewClicked'");
        target.llUndo = Utils.castView(view, R.id.ll_undo, "field 'llUndo'", LinearLayout.class);
        // ButterKnife's debouncing ignores a click that comes before the previous click's handling
        // has finished, and this applies across all of these listeners, so two very fast taps on
        // different keys may count as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The keypad keys are bound in no numeric order. Order does not matter here, because each
        // one only forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_9, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_6, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_7, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_8, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The delete key is a layout rather than a TextView, but it goes to the same handler as
        // the digits.
        view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The decimal point key. Any limit on how many points the amount may hold must be kept in
        // onViewClicked, because nothing here filters clicks.
        view = Utils.findRequiredView(source, R.id.tv_point, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The menu entries below share onViewClicked with the keypad, so an id added here needs a
        // matching branch there or its clicks do nothing.
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like llUndo, tvColl is both a field and a click target, so the activity can change its
        // text or state through the field while clicks still reach the handler.
        view = Utils.findRequiredView(source, R.id.tv_coll, "field 'tvColl' and method 'onViewClicked'");
        target.tvColl = Utils.castView(view, R.id.tv_coll, "field 'tvColl'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Found once and used twice, as the llStore field and as the store-selection click target.
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
        target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bill, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last binding. The note view is both a field and a click target, handled like tvColl.
        view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onViewClicked'");
        target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears no fields and removes no listeners, so after unbind the activity's fields still point
     * at the views.
     */
    @Override
    public void unbind() {
    }
}
