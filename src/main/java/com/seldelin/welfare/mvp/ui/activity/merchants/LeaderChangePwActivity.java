/*
 * Changes a merchant admin password. leaderPresenter loads the user's info, and showUserInfo
 * either fixes merchantId to the logged-in merchant or fills merchants with stores for a pop-up
 * picker, whose selection then sets merchantId. The submit button unlocks once the new and confirm
 * fields both hold six characters. submitPasswordChange then checks that pair and the store,
 * encrypts both passwords with the merchant user's encKey and hands them to mapPresenter.
 * showAdminPasswordChanged is the success callback.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.MerchantInfoBean;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.presenter.MapPresenter;
import com.seldelin.welfare.mvp.presenter.UserInfoPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.MerchantNameAdapter;
import com.seldelin.welfare.mvp.view.RefreshView;
import com.seldelin.welfare.mvp.view.UserInfoView;
import com.seldelin.welfare.util.crypto.KeyedEncryptor;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LeaderChangePwActivity extends BaseActivity implements RefreshView, UserInfoView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.et_re_new_pwd)
    EditText etReNewPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.ll_m_select)
    LinearLayout llMSelect;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    /**
     * Returned by createPresenter and used to send the password change.
     */
    @Inject
    MapPresenter mapPresenter;

    /**
     * This is not the presenter createPresenter returns. initViews starts and attaches it, and
     * onDestroy destroys it, all by hand.
     */
    @Inject
    UserInfoPresenter leaderPresenter;
    /**
     * Null until showUserInfo or a picker selection sets it. submitPasswordChange refuses to send
     * while it is null or empty.
     */
    private String merchantId;
    private Dialog selectDialog;
    private RecyclerView recyclerView;
    private MerchantNameAdapter adapter;
    /**
     * Tracks whether the picker is showing and drives the arrow icon. The dismiss listener clears
     * it however the dialog closes.
     */
    private boolean dialogOpen = false;
    /**
     * Passed to the adapter when the picker is built, and appended to by showUserInfo.
     */
    private List<MerchantInfoBean> merchants = new ArrayList<>();


    @Nullable
    @Override
    public Presenter createPresenter() {
        return mapPresenter;
    }

    @Override
    protected void onDestroy() {
        // leaderPresenter is released here because this screen set it up itself in initViews.
        leaderPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leader_login_pwd;
    }

    @Override
    public void initInjector() {
        component.injectLeaderChangePwActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        leaderPresenter.onStart();
        // The view is attached before loadUserInfo so the reply has a view to go to.
        leaderPresenter.attachView(this);
        leaderPresenter.loadUserInfo();
        btnNext.setOnClickListener(view -> {
            submitPasswordChange(view);
        });
        // Starts disabled; the text watchers enable it once both new-password fields reach six
        // characters.
        btnNext.setEnabled(false);
        addTextWatchers();
        ((App) getApplication()).addActivity(this);
    }

    private void submitPasswordChange(View view) {
        String oldPwd = etPwd.getText().toString();
        String newPwd = etRePwd.getText().toString();
        String confirmPwd = etReNewPwd.getText().toString();
        if (newPwd.length() != 6) {
            ToastUtils.showShort("请输入八位数字密码");
        }
        // A mismatch stops the submission and leaves the fields as typed so they can be corrected.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入的密码不一致，请重新输入");
            return;
        }
        // TextUtils.isEmpty covers both null, when no store is picked and no user info has
        // arrived, and an empty id.
        if(TextUtils.isEmpty(merchantId)){
            ToastUtils.showShort("请选择门店");
            return;
        }
        // Success arrives in showAdminPasswordChanged, which closes the screen.
        showProgress("");
        Map<String, Object> para = new HashMap<>();
        // Both passwords go out encrypted under the merchant user's encKey, and the plain text
        // never enters the parameter map.
        KeyedEncryptor encryptor = new KeyedEncryptor();
        String oldPwdEnc = encryptor.encrypt(oldPwd, UserSession.getMerchantUser().getEncKey(), true);
        String newPwdEnc = encryptor.encrypt(newPwd, UserSession.getMerchantUser().getEncKey(), true);
        para.put("oldPassword", oldPwdEnc);
        para.put("newPassword", newPwdEnc);
        // merchant carries the id chosen in the picker, or the merchant's own id when there are no
        // stores.
        para.put("merchant",merchantId);
        mapPresenter.changeAdminPassword(para);
    }

    @Override
    public void showAdminPasswordChanged() {
        Toast.makeText(this, "主管密码修改成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Only the new and confirm fields count here; the old password's length is not checked. For
     * example, "123456" and "12345" leave the button disabled, while two six-character entries
     * enable it even if they differ, because equality is tested on submit.
     */
    public void updateButtonState() {
        String pwd = etRePwd.getText().toString();
        String newPwd = etReNewPwd.getText().toString();
        if (pwd.length() == 6 && newPwd.length() == 6) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    public void addTextWatchers() {
        // Each watcher uses only afterTextChanged, recomputing the button state after every edit.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });
        etRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });

        etReNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonState();
            }
        });
    }


    @OnClick(R.id.ll_merchant)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.ll_merchant){
            // When the flag says open, this branch only resets the flag and the icon. Closing the
            // dialog itself is left to its dismiss listener.
            if(dialogOpen){
                dialogOpen=false;
                imgView.setImageResource(R.mipmap.icon_merchant_unopen);
            }else {
                // The picker is built on the first open, when llMerchant already has a measured
                // width, and is reused afterwards.
                if(selectDialog == null||recyclerView == null||adapter==null){
                    initMerchantDialog();
                }
                selectDialog.show();
                dialogOpen = true;
                imgView.setImageResource(R.mipmap.icon_merchant_open);
            }
        }
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // With no stores the picker is hidden and the session merchant's own id becomes
        // merchantId.
        if(bean.getStores().size()<=0){
            llMSelect.setVisibility(View.GONE);
            merchantId =UserSession.getMerchantUser().getMerchantId();
        }else {
            llMSelect.setVisibility(View.VISIBLE);
            List<UserInfoBean.StoresBean> list = bean.getStores();
            // Each call appends and nothing clears merchants first, so a second load would list
            // the stores twice.
            for(UserInfoBean.StoresBean b:list){
                MerchantInfoBean mb = new MerchantInfoBean();
                mb.setId(b.getId());
                mb.setName(b.getName());
                merchants.add(mb);
            }
            // The adapter exists only after the picker has been opened once. Before that, the
            // filled list is picked up when initMerchantDialog builds it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }


    private void initMerchantDialog() {
        selectDialog = new Dialog(this, R.style.MyDialogStyle_no_bg);
        View dialogView = View.inflate(this, R.layout.dialog_bill_select, null);
        selectDialog.setContentView(dialogView);
        Window dialogWindow = selectDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Window window = selectDialog.getWindow();
        // The second setGravity replaces TOP with LEFT|TOP, which makes x and y offsets from the
        // window's top-left corner: 90dp in and 260dp down.
        window.setGravity(Gravity.LEFT|Gravity.TOP);
        final WindowManager.LayoutParams params = window.getAttributes();
        // The width copies llMerchant so the list matches the store row's width.
        params.width = llMerchant.getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = UiUtils.dpToPx(90);
        params.y = UiUtils.dpToPx(260);
        Log.e("lplp",params.width+"\n"+params.height+"\n"+params.x+"\n"+params.y);
        window.setAttributes(params);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on item selection, outside taps and back alike, so the flag and icon return
                // to closed in every case.
                dialogOpen = false;
                imgView.setImageResource(R.mipmap.icon_merchant_unopen);
            }
        });
        recyclerView = dialogView.findViewById(R.id.recy_view);
        //列表界面
        adapter = new MerchantNameAdapter(R.layout.adapter_select_merchant, merchants);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked entry's name replaces the row's text and colour, and its id becomes
                // merchantId. Dismissing then triggers the listener above.
                List<?> lst = adapter.getData();
                tvMerchant.setTextColor(getResources().getColor(R.color.text_title));
                tvMerchant.setText(((MerchantInfoBean) lst.get(position)).getName());
                merchantId = ((MerchantInfoBean) lst.get(position)).getId();
                selectDialog.dismiss();
            }
        });
    }
}
