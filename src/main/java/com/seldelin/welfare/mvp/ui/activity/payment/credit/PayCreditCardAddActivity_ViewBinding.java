/*
 * ButterKnife binding that assigns the thirteen views of PayCreditCardAddActivity's form to its
 * fields, and unbind reverses it. initViews dereferences these fields when it attaches listeners,
 * watchers and default texts, so they must be bound before it runs.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class PayCreditCardAddActivity_ViewBinding implements Unbinder {
    private PayCreditCardAddActivity target;

    @UiThread
    public PayCreditCardAddActivity_ViewBinding(PayCreditCardAddActivity target, View source) {
        this.target = target;
        // Each lookup is required and checked against the stated class, so a layout lacking one of
        // these ids, or holding a different view type under it, fails here with a message naming
        // the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.layoutCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_company_name, "field 'layoutCompanyName'", RelativeLayout.class);
        target.tvPaynumNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_paynum_num_title, "field 'tvPaynumNumTitle'", TextView.class);
        target.etSubbranch = Utils.findRequiredViewAsType(source, R.id.et_subbranch, "field 'etSubbranch'", EditText.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", TextView.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    }

    @Override
    public void unbind() {
        PayCreditCardAddActivity target = this.target;
        if (target == null) {
            return;
        }
        // target is cleared before the fields so that a second unbind returns at the null check;
        // nulling the fields drops the activity's references to the view tree after unbinding.
        this.target = null;
        target.titleBar = null;
        target.etName = null;
        target.etCardNo = null;
        target.tvBank = null;
        target.layoutCompanyName = null;
        target.tvPaynumNumTitle = null;
        target.etSubbranch = null;
        target.llSelect = null;
        target.etAmount = null;
        target.etBalance = null;
        target.btnNext = null;
        target.etProvince = null;
        target.etCity = null;
    }
}
