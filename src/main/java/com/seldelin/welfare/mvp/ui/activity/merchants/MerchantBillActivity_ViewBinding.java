/*
 * Wires MerchantBillActivity's view fields to the inflated layout and routes its clicks. The
 * constructor looks up each id in source, casts the view to the field's declared type and stores
 * it on target. Eleven views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and four of those are also stored as fields, so that one method must tell
 * the clicks apart by the view's id. unbind() clears all thirty fields and the back reference.
 * Every lookup here is required, so the layout must contain each id used.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;

public class MerchantBillActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind(). Once it is null, a second unbind() call does
     * nothing.
     */
    private MerchantBillActivity target;

    @UiThread
    public MerchantBillActivity_ViewBinding(final MerchantBillActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException, naming the field from the quoted
        // description, when the id is absent or the view is of another type. A layout change that
        // drops or retypes a view therefore fails here at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // A view that is both a field and a click source is looked up once and then cast. The same
        // instance gets the listener and is stored on target, and the description names both uses
        // for the error message.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
        target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
        // listener is still pending a reset on the main thread. Two quick taps, even on different
        // views, reach onViewClicked only once when they fall before that reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The View argument is passed through unchanged, and onViewClicked chooses the
                // action from its id.
                target.onViewClicked(v);
            }
        });
        // Same find, cast and listener steps as tvDay. tvDay, tvWeek, tvMonth and tvCustomTime all
        // share the one onViewClicked entry point.
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom_time, "field 'tvCustomTime' and method 'onViewClicked'");
        target.tvCustomTime = Utils.castView(view, R.id.tv_custom_time, "field 'tvCustomTime'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The following views are bound as plain references, with no listener attached in this
        // class.
        target.imgDay = Utils.findRequiredViewAsType(source, R.id.img_day, "field 'imgDay'", ImageView.class);
        target.imgWeek = Utils.findRequiredViewAsType(source, R.id.img_week, "field 'imgWeek'", ImageView.class);
        target.imgMonth = Utils.findRequiredViewAsType(source, R.id.img_month, "field 'imgMonth'", ImageView.class);
        // The cast type is CustomRecyclerView, so recy_view in the layout must be that class or a
        // subclass.
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", CustomRecyclerView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_reverse_count, "field 'tvReverseCount'", TextView.class);
        target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
        target.dlView = Utils.findRequiredViewAsType(source, R.id.dl_view, "field 'dlView'", DrawerLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llTType = Utils.findRequiredViewAsType(source, R.id.ll_t_type, "field 'llTType'", LinearLayout.class);
        target.recyCollType = Utils.findRequiredViewAsType(source, R.id.recy_coll_type, "field 'recyCollType'", RecyclerView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.imgMerchant = Utils.findRequiredViewAsType(source, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
        target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        target.recyMerchant = Utils.findRequiredViewAsType(source, R.id.recy_merchant, "field 'recyMerchant'", RecyclerView.class);
        target.imgOperator = Utils.findRequiredViewAsType(source, R.id.img_operator, "field 'imgOperator'", ImageView.class);
        target.recyOperator = Utils.findRequiredViewAsType(source, R.id.recy_operator, "field 'recyOperator'", RecyclerView.class);
        target.tvShow1 = Utils.findRequiredViewAsType(source, R.id.tv_show1, "field 'tvShow1'", TextView.class);
        target.tvShow2 = Utils.findRequiredViewAsType(source, R.id.tv_show2, "field 'tvShow2'", TextView.class);
        target.tvShow3 = Utils.findRequiredViewAsType(source, R.id.tv_show3, "field 'tvShow3'", TextView.class);
        target.tvShow4 = Utils.findRequiredViewAsType(source, R.id.tv_show4, "field 'tvShow4'", TextView.class);
        // From here on, views get a click listener but no field. The activity keeps no reference
        // to title_left_btn, ll_right, tv_search, ll_merchant_select, ll_operator_select, tv_reset
        // or tv_ok, and sees them only as the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_merchant_select, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_operator_select, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the field can be nulled first and the views then
        // cleared through the local.
        MerchantBillActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        // Only the view fields are cleared. The click listeners set in the constructor stay on
        // their views and still hold the captured target.
        target.tvTitle = null;
        target.tvDay = null;
        target.tvWeek = null;
        target.tvMonth = null;
        target.tvCustomTime = null;
        target.imgDay = null;
        target.imgWeek = null;
        target.imgMonth = null;
        target.recyView = null;
        target.imgNoData = null;
        target.etPhoneNum = null;
        target.tvCount = null;
        target.tvSum = null;
        target.tvReverseCount = null;
        target.tvReverse = null;
        target.dlView = null;
        target.tvRight = null;
        target.llTType = null;
        target.recyCollType = null;
        target.llSelect = null;
        target.tvMerchantName = null;
        target.imgMerchant = null;
        target.llMerchant = null;
        target.recyMerchant = null;
        target.imgOperator = null;
        target.recyOperator = null;
        target.tvShow1 = null;
        target.tvShow2 = null;
        target.tvShow3 = null;
        target.tvShow4 = null;
    }
}
