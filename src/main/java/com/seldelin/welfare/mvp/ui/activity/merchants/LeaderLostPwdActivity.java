/*
 * Runs the first step of a password recovery flow. It shows the session user's phone, asks
 * actionPresenter for an SMS code, and lets the user pick a store before opening
 * LeaderLostPwdNextActivity with the code and store id. userPresenter loads the user info at
 * start. showUserInfo either hides the store picker and takes the session merchant id, or fills
 * the merchants list that the lazily built dropdown dialog shows. Going on needs a non-empty code,
 * a prior showCodeSent callback and a non-empty merchantId, and this screen closes when the next
 * one returns result 201.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.MerchantInfoBean;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.presenter.ActionPresenter;
import com.seldelin.welfare.mvp.presenter.UserInfoPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.MerchantNameAdapter;
import com.seldelin.welfare.mvp.view.LoadingView;
import com.seldelin.welfare.mvp.view.UserInfoView;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TimerLayout;
import com.seldelin.welfare.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderLostPwdActivity extends BaseActivity implements LoadingView, UserInfoView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.ll_m_select)
    LinearLayout llMSelect;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @Inject
    ActionPresenter actionPresenter;
    @Inject
    UserInfoPresenter userPresenter;

    /**
     * Taken from the session merchant user in initViews and only displayed; the code request
     * itself takes no phone argument here.
     */
    private String phone;
    /**
     * This is set only when the send-code presenter reports back through showCodeSent. The next
     * step refuses to go on until then.
     */
    private boolean codeSent = false;
    /**
     * Store id passed to the next screen. It comes from the session when the user has no stores,
     * or from a row picked in the dropdown, and the next step refuses to go on while it is empty.
     */
    private String merchantId;
    /**
     * The dialog, its list and its adapter are built together by showMerchantDialog on the first
     * dropdown click and reused after that; if any of them is null, all three are built again.
     */
    private Dialog merchantDialog;
    private RecyclerView merchantRecycler;
    private MerchantNameAdapter merchantAdapter;
    /**
     * Tracks whether the dropdown is shown, and so which arrow icon imgView displays; the dialog's
     * dismiss listener resets it.
     */
    private boolean merchantListOpen = false;
    /**
     * One list object shared with merchantAdapter, so stores appended in showUserInfo reach the
     * dropdown whether the dialog is built before or after they arrive.
     */
    private List<MerchantInfoBean> merchants = new ArrayList<>();

    /**
     * Builds the store dropdown but does not show it; the caller in onViewClicked shows it.
     */
    private void showMerchantDialog() {
        merchantDialog = new Dialog(this, R.style.MyDialogStyle_no_bg);
        View view = View.inflate(this, R.layout.dialog_bill_select, null);
        merchantDialog.setContentView(view);
        Window dialogWindow = merchantDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow = merchantDialog.getWindow();
        // The last gravity set, TOP|LEFT, makes the x and y values below offsets from the window's
        // top-left corner rather than from its center.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Matching the row's width lines the dropdown up under it. This reads the laid-out width,
        // so it only has a real value after layout, as it does when built from a click.
        attributes.width = llMerchant.getWidth();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.x = UiUtils.dpToPx(92);
        attributes.y = UiUtils.dpToPx(165);
        Log.e("lplp", attributes.width + "\n" + attributes.height + "\n" + attributes.x + "\n" + attributes.y);
        dialogWindow.setAttributes(attributes);
        //触摸dialog外层弹出框消失,默认为true
        merchantDialog.setCanceledOnTouchOutside(true);
        // Every way the dialog closes, a row pick or a touch outside, comes through here, which
        // keeps merchantListOpen and the arrow icon in step with the dialog.
        merchantDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                merchantListOpen = false;
                imgView.setImageResource(R.mipmap.icon_merchant_unopen);
            }
        });

        merchantRecycler = view.findViewById(R.id.recy_view);
        //实例化适配器
        merchantAdapter = new MerchantNameAdapter(R.layout.adapter_select_merchant, merchants);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        merchantRecycler.setLayoutManager(manager1);
        merchantRecycler.setAdapter(merchantAdapter);

        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the adapter's data, which is the merchants list, so the position maps
                // straight to the store shown in that row.
                List<?> list = adapter.getData();
                tvMerchant.setTextColor(getResources().getColor(R.color.text_title));
                tvMerchant.setText(((MerchantInfoBean) list.get(position)).getName());
                merchantId = ((MerchantInfoBean) list.get(position)).getId();
                // Dismissing fires the dismiss listener above, which clears merchantListOpen and
                // resets the icon.
                merchantDialog.dismiss();
            }
        });
    }

    /**
     * Only actionPresenter is handed to the base class; userPresenter is started in initViews and
     * destroyed in onDestroy by hand.
     */
    @Nullable
    @Override
    public Presenter createPresenter() {
        return actionPresenter;
    }

    @Override
    protected void onDestroy() {
        // Releases the hand-started userPresenter before the base teardown, pairing with the
        // onStart and attachView in initViews.
        userPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leader_lost_pwd;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // This is a second presenter, started and attached here by hand, because createPresenter
        // returns only actionPresenter.
        userPresenter.onStart();
        userPresenter.attachView(this);
        // The reply arrives in showUserInfo, which decides whether a store must be picked.
        userPresenter.loadUserInfo();
        StatusBarUtil.setLightMode(this, true);
        tvTitle.setText("找回密码");
        phone = UserSession.getMerchantUser().getPhone();
        tvPhone.setText(phone);
    }


    @Override
    public void showCodeSent() {
        Log.e("SMSsuccess","SMSsuccess");
        // Opens the gate checked by tv_next, and starts the countdown so taps on tlCode are
        // ignored until it ends.
        codeSent = true;
        tlCode.startTimer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used for the next screen, which sets 201 after a successful
        // reset, so both screens close together. Finishing there without a result returns another
        // code, and this screen stays open.
        if (requestCode == 200 && resultCode == 201) {
            finish();
        }
    }

    @OnClick({R.id.ll_merchant, R.id.title_left_btn, R.id.tl_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.tl_code:
                // While the countdown runs a tap does nothing, which limits code requests to one
                // per countdown.
                if (tlCode.isRunning()) {
                    return;
                } else {
                    actionPresenter.sendMerchantVerifyCode();
                }
                break;
            case R.id.ll_merchant:
                if (merchantListOpen) {
                    merchantListOpen = false;
                    imgView.setImageResource(R.mipmap.icon_merchant_unopen);
                } else {
                    // Builds the dialog on the first open, when llMerchant already has its
                    // laid-out width.
                    if (merchantDialog == null || merchantRecycler == null || merchantAdapter == null) {
                        showMerchantDialog();
                    }
                    merchantDialog.show();
                    merchantListOpen = true;
                    imgView.setImageResource(R.mipmap.icon_merchant_open);
                }
                break;
            case R.id.tv_next:
                // Checks run in order: code filled in, code request confirmed by showCodeSent,
                // then a store chosen. The first one that fails shows a toast and stops, so a code
                // typed before any request succeeded still stops at the second check.
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请先填写验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!codeSent) {
                    Toast.makeText(this, "请先填写验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(merchantId)) {
                    Toast.makeText(this, "请选择门店", Toast.LENGTH_LONG).show();
                    return;
                }
                // The code and store id travel as extras named code and merchantId, which
                // LeaderLostPwdNextActivity reads back under the same keys.
                Intent intent = new Intent(this, LeaderLostPwdNextActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("merchantId", merchantId);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // With an empty store list there is nothing to choose, so the picker row is hidden and the
        // session merchant id is used. For two stores the row stays visible, two entries are
        // appended, and merchantId stays empty until one is picked.
        if (userInfo.getStores().size() <= 0) {
            llMSelect.setVisibility(View.GONE);
            merchantId = UserSession.getMerchantUser().getMerchantId();

        } else {
            llMSelect.setVisibility(View.VISIBLE);
            for(UserInfoBean.StoresBean storesBean : userInfo.getStores()){
                MerchantInfoBean storeInfo = new MerchantInfoBean();
                storeInfo.setId(storesBean.getId());
                storeInfo.setName(storesBean.getName());
                merchants.add(storeInfo);
            }
            // Only needed when the dialog is already built; an adapter created later starts from
            // the filled list.
            if (merchantAdapter != null) {
                merchantAdapter.notifyDataSetChanged();
            }
        }

    }
}
