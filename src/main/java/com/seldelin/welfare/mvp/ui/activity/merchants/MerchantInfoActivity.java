/*
 * Shows one merchant transaction and, when its status allows, starts its reversal. start() opens
 * this screen for a result with a status and a platform serial. initViews requests the detail from
 * MerchantBillPresenter and sets up the action button from the status. showMerchantBillDetail
 * fills the labels and keeps the bean. Tapping the button builds a PayReverserBean from that bean
 * and opens MerchantInfoConfirmActivity, and a 101 result from there is passed back to this
 * screen's caller.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.MerchantBillBean;
import com.seldelin.welfare.mvp.bean.MerchantBillDetailBean;
import com.seldelin.welfare.mvp.bean.PayReverserBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.presenter.MerchantBillPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.MerchantBillView;
import com.seldelin.welfare.util.CryptoUtils;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.CircleImageView;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class MerchantInfoActivity extends BaseActivity implements MerchantBillView {
    @Inject
    MerchantBillPresenter presenter;
    @BindView(R.id.title_left_txt)
    TextView tvLeft;
    @BindView(R.id.img_view)
    CircleImageView imgView;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_preferential_money)
    TextView tvPreferntialMoney;
    @BindView(R.id.tv_actual_money)
    TextView tvActualMoney;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_collection_note)
    TextView tvCollectionNote;
    @BindView(R.id.ll_collection_note)
    LinearLayout llCollectionNote;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Read once from the intent in initViews. password is null when start() was given an empty or
     * null one.
     */
    private String platformSerial;
    /**
     * Set by showMerchantBillDetail and null until the detail arrives, which the tv_next click
     * checks.
     */
    private MerchantBillDetailBean billDetail;
    private int status;
    private String password;
    private PayReverserBean reverserBean;

    /**
     * Request code 100 is the one the caller's onActivityResult matches. The password extra is
     * left out when empty or null, so getStringExtra later yields null.
     */
    public static void start(Activity context, int status, String platformSerial, String password) {
        Intent starter = new Intent(context, MerchantInfoActivity.class);
        starter.putExtra("status", status);
        starter.putExtra("platformSerial", platformSerial);
        if (!TextUtils.isEmpty(password)) {
            starter.putExtra("pw", password);
        }

        context.startActivityForResult(starter, 100);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    public void initInjector() {
        component.injectMerchantInfoActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this, true);
        reverserBean=new PayReverserBean();
        tvLeft.setText("交易详情");
        // A missing extra gives status 0, which hides the action button.
        status = getIntent().getIntExtra("status", 0);
        platformSerial = getIntent().getStringExtra("platformSerial");
        password = getIntent().getStringExtra("pw");
        presenter.loadBillDetail(platformSerial, 0);
        Log.e("status", status + "");
        // Status 1 shows an enabled reversal button. Status 2 shows a disabled, already-reversed
        // button plus the reversal-note row. Any other value leaves the layout's defaults.
        if (status == 0) {
            tvNext.setVisibility(View.GONE);
        } else if (status == 1) {
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setBackgroundResource(R.drawable.bg_collection_btn_8);
            tvNext.setText("撤销");
            tvNext.setEnabled(true);

        } else if (status == 2) {
            llCollectionNote.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setBackgroundResource(R.drawable.bg_is_collection_btn_8);
            tvNext.setText("已撤销");
            tvNext.setEnabled(false);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here only the confirm screen is started with code 100. When it returns 101, the same
        // code goes on to this screen's caller and this screen closes as well.
        if (requestCode == 100 && resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    @OnClick({R.id.title_left_btn, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn: // 左返回按钮
                finish();
                break;
            case R.id.tv_next:
                // A click before the detail has loaded does nothing.
                if (billDetail == null) {
                    break;
                }
                reverserBean=new PayReverserBean();
                // A new bean is built on each click, so each attempt gets a new 20-character
                // random serial. The original serial comes from the loaded detail and the password
                // from the intent.
                reverserBean.setSerial(CryptoUtils.randomString(20));
                reverserBean.setOriginalSerial(billDetail.getPlatformSerial());
                reverserBean.setPassword(password);
                Intent intent = new Intent(MerchantInfoActivity.this, MerchantInfoConfirmActivity.class);
                // Both beans travel as intent extras, so their classes must be Serializable or
                // Parcelable.
                intent.putExtra("detailBean", billDetail);
                intent.putExtra("reverserBean", reverserBean);
                startActivityForResult(intent, 100);
                break;
        }
    }


    @Override
    public void showMerchantUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void showMerchantBillDetail(MerchantBillDetailBean merchantBillDetail, int status) {
        if (merchantBillDetail != null) {
            billDetail = merchantBillDetail;
            // The amount is divided by 100 with MoneyUtil, made positive and formatted to two
            // decimals. For example, -1234 gives "12.34" and 500 gives "5.00".
            double num = MoneyUtil.divide(Double.valueOf(merchantBillDetail.getAmount()), 100.0);

            num = Math.abs(num);
            String tntegral = new DecimalFormat("#0.00").format(num);

            // The sign is read from the raw amount's text because num is already positive.
            // Negative amounts show no sign, positive ones get "+", and the actual-amount label
            // shows the unsigned value either way.
            if (String.valueOf(merchantBillDetail.getAmount()).contains("-")) {
                tvMoney.setText("" + tntegral);
                tvActualMoney.setText("￥" + tntegral);
            } else {
                tvMoney.setText("+" + tntegral);
                tvActualMoney.setText("￥" + tntegral);

            }

            tvMerchantName.setText(merchantBillDetail.getUserCode());
            tvType.setText(merchantBillDetail.getTypeDesc());
            tvName.setText(UserSession.getMerchantUser().getMerchantName());
            tvStore.setText(merchantBillDetail.getStoreName());
            tvTime.setText(merchantBillDetail.getFinishTime());
            tvNum.setText(merchantBillDetail.getPlatformSerial());
            // The discount label is fixed at zero, and nothing from the bean feeds it.
            tvPreferntialMoney.setText("￥0.00");

            // An empty or null remark shows a placeholder text instead.
            if (TextUtils.isEmpty(merchantBillDetail.getRemark())) {
                tvNote.setText("无");
            } else {
                tvNote.setText(merchantBillDetail.getRemark());
            }
            // The reversal note depends on the status this screen was opened with
            if (this.status == 2) {
                // Only the first reversed entry's remark is read, for the note row made visible in
                // initViews.
                MerchantBillDetailBean.ReversedBean reversedBean = merchantBillDetail.getReversed().get(0);
                String tnote = reversedBean.getRemark();
                if (TextUtils.isEmpty(tnote)) {
                    tvCollectionNote.setText("无");
                } else {
                    tvCollectionNote.setText(tnote);
                }
            }
        }
    }


    @Override
    public void showMerchantBill(MerchantBillBean merchantBill) {

    }
}
