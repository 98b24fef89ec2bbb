/*
 * Runs the merchant home screen: staff key in an amount on an on-screen keypad, scan a payment
 * code, and send a capture request through HomePresenter2, whose results come back through the
 * AccountView callbacks. initViews builds four dialogs up front, then asks the presenter for
 * banner content, a hint and user info. The user info fills merchantInfos, a store list shared by
 * the undo dialog's picker and the store picker. Two store ids are kept apart: storeId goes with
 * supervisor-password checks for undo, and selectedStoreId goes with captures. The amount in
 * tvMoney is the shared state that keypad input, the scan launch, the capture request and the
 * result screens all read.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.Manifest;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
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
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.MerchantInfoBean;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;
import com.seldelin.welfare.mvp.bean.MerchantUser;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.bean.event.LogouOutMerchant;
import com.seldelin.welfare.mvp.presenter.HomePresenter2;
import com.seldelin.welfare.mvp.ui.activity.AbutUsActivity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.ui.adapter.BannerAdapter;
import com.seldelin.welfare.mvp.ui.adapter.MerchantNameAdapter;
import com.seldelin.welfare.mvp.view.AccountView;
import com.seldelin.welfare.util.CryptoUtils;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.util.permission.PermissionHelper;
import com.seldelin.welfare.util.permission.callback.PermissionCallback;
import com.seldelin.welfare.widget.PayingDialog;
import com.seldelin.welfare.zxing.activity.CaptureActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements AccountView so that the presenter's loadByUser, loadUserInfo, verifyPassword and
 * capture results land in the on…Success and on…Failed methods below.
 */
public class MerchantMainActivity extends BaseActivity implements AccountView {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coll)
    TextView tvColl;
    /**
     * Undo dialog that asks for the six-digit supervisor password. It is built once in
     * showLeaderPwDialog and shown again on each undo tap.
     */
    private Dialog leaderPwDialog;
    /**
     * Content view of the undo dialog, kept so the store pickers can write the chosen store's name
     * into it and reset its arrow icon.
     */
    private View leaderPwView;
    @BindView(R.id.tv_note)
    TextView tvNote;
    private Dialog noteDialog;
    private Dialog merchantDialog;
    /**
     * Password from the last valid submit, held until onVerifyPasswordSuccess passes it on to
     * MerchantUndoListActivity.
     */
    private String masterPassword;
    @BindView(R.id.banner_viewpgae)
    BannerViewPager mViewPager;
    @BindView(R.id.ll_undo)
    LinearLayout llUndo;
    /**
     * Store id checked together with the supervisor password. It is first set by onUserInfoSuccess
     * and can then be changed in the undo dialog's store picker.
     */
    private String storeId;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    private Dialog storeDialog;
    private RecyclerView recyclerView;
    private MerchantNameAdapter merchantAdapter;
    /**
     * Store id sent with each capture. It defaults to the first loaded store and is changed
     * through storeDialog.
     */
    private String selectedStoreId;
    private PayingDialog loadingDialog;
    /**
     * Tracks whether the undo dialog's store list counts as open, so the arrow icon and the next
     * tap on ll_merchant agree.
     */
    private boolean merchantListOpen = false;
    /**
     * Current cursor phase. true means the cursor is showing and will be hidden on the next tick.
     */
    private boolean cursorVisible = true;
    @BindView(R.id.view_cursor)
    View viewCursor;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.space_store)
    Space sStore;
    /**
     * One list instance that both MerchantNameAdapter objects are built on, so stores added in
     * onUserInfoSuccess appear in both pickers.
     */
    private List<MerchantInfoBean> merchantInfos=new ArrayList<>();

    /**
     * Holds only the most recent timer, because each blink makes a new one. onDestroy cancels this
     * field to stop the chain.
     */
    private CountDownTimer cursorTimer;

    // Toggles the input cursor every 800 ms and restarts itself
    private void startCursorBlink(){
        // A single 800 ms interval with no ticks in between. onFinish flips the cursor and calls
        // startCursorBlink again, giving an endless 800 ms on/off cycle until cancelled.
        cursorTimer = new CountDownTimer(800,800){
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if(cursorVisible){
                    cursorVisible=!cursorVisible;
                    viewCursor.setVisibility(View.GONE);
                }else{
                    cursorVisible=!cursorVisible;
                    viewCursor.setVisibility(View.VISIBLE);
                }
                startCursorBlink();

            }
        }.start();
    }

    @Override
    public void initInjector() {
        // Fills homePresenter, which initViews calls and createPresenter returns.
        component.injectMerchantMainActivity(this);
    }


    private MerchantUser merchantUser;
    @Inject
    HomePresenter2 homePresenter;
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The signed-in merchant user supplies the type checks used throughout: MerchantManager,
        // StoreManager, Operator, Partner and FinancialManager.
        merchantUser = UserSession.getMerchantUser();
        tvName.setText(merchantUser.getMerchantName());
        // Masks the phone number down to its first three and last four characters, so
        // "13800001234" shows as "138****1234" after the user's name and two spaces.
        tvPhone.setText(merchantUser.getName()+"  "+merchantUser.getPhone().substring(0,3)+"****"+merchantUser.getPhone().substring(merchantUser.getPhone().length()-4,merchantUser.getPhone().length()));

        // Every dialog is created before any presenter request is made, so callbacks and clicks
        // that show or change the dialogs find them already built.
        showNoteDialog();
        showLeaderPwDialog();
        initMerchantDialog();
        initStoreDialog();
        // The banner content comes back through onLoadByUserSuccess. The store list comes through
        // onUserInfoSuccess.
        homePresenter.loadByUser(4);
        homePresenter.loadHint();
        startCursorBlink();
        homePresenter.loadUserInfo();
        App.initTts();
        slContent.smoothScrollTo(0,20);



    }

    /**
     * Builds the undo dialog: a 331 dp wide centred window holding a store selector, a password
     * field, a close button and a confirm button.
     */
    private void showLeaderPwDialog() {
        leaderPwDialog = new Dialog(this, R.style.MyDialogStyle_no_bg);
        leaderPwView = View.inflate(this, R.layout.dialog_input_leader_pw, null);
        leaderPwDialog.setContentView(leaderPwView);
        Window dialogWindow = leaderPwDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow = leaderPwDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UiUtils.dpToPx(331);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Log.e("lplp",lp.width+"\n"+lp.height+"\n"+lp.x+"\n"+lp.y);
        dialogWindow.setAttributes(lp);
        RelativeLayout rlClose = leaderPwView.findViewById(R.id.rl_close);
        TextView tvOk = leaderPwView.findViewById(R.id.tv_ok);
        LinearLayout llMerchant = leaderPwView.findViewById(R.id.ll_merchant);
        ImageView imgView = leaderPwView.findViewById(R.id.img_view);
        EditText etPw = leaderPwView.findViewById(R.id.et_pw);
        Log.e("list.size",""+merchantInfos.size());
        // Sets the store selector's visibility from merchantInfos as it stands when the dialog is
        // built. showUndoDialog sets the visibility again per user type each time the dialog
        // opens.
        if(merchantInfos.size()<=0){
            llMerchant.setVisibility(View.GONE);
        }else{
            llMerchant.setVisibility(View.VISIBLE);
        }
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderPwDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a store id, only an Operator may go on, and an empty store id is sent in
                // that case. Every other type is told to pick a store first.
                if(TextUtils.isEmpty(storeId)){
                    if(!merchantUser.getType().equals("Operator")){
                        Toast.makeText(MerchantMainActivity.this, "请选择门店", Toast.LENGTH_LONG).show();
                        return;
                    }else{
                        storeId="";
                    }
                }
                // The password must be exactly 6 characters long. The digits themselves are
                // checked by the presenter, and success arrives in onVerifyPasswordSuccess.
                if(etPw.getText().toString().length()!=6){
                    Toast.makeText(MerchantMainActivity.this, "主管密码应为6位", Toast.LENGTH_LONG).show();
                }else{
                    masterPassword = etPw.getText().toString();
                    homePresenter.verifyPassword(masterPassword,storeId);

                }
            }
        });
        llMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here only resets the flag and the arrow. The list dialog itself closes
                // on an outside touch or a selection, and its dismiss listener resets the same
                // state.
                if(merchantListOpen){
                    merchantListOpen = false;
                    imgView.setImageResource(R.mipmap.icon_merchant_unopen);
                }else{
                    merchantDialog.show();
                    merchantListOpen = true;
                    imgView.setImageResource(R.mipmap.icon_merchant_open);
                }
            }
        });
        leaderPwDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Not cancelable, so the back key does not close it. Only rl_close or a successful
        // verification dismisses it.
        leaderPwDialog.setCancelable(false);
    }

    /**
     * Builds the store list that drops down under the undo dialog's store selector: 211 dp wide,
     * anchored to the top centre, and closed by an outside touch.
     */
    private void initMerchantDialog() {
        merchantDialog = new Dialog(this, R.style.MyDialogStyle_no_bg);
        View view = View.inflate(this, R.layout.dialog_bill_select, null);
        merchantDialog.setContentView(view);
        Window dialogWindow = merchantDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow = merchantDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP|Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UiUtils.dpToPx(211);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Log.e("Log",""+getResources().getDisplayMetrics().heightPixels);
        // Pushes the list down to about the middle of the screen plus 35 dp. On a 1920 px screen
        // where 30 dp and 35 dp come to 90 and 105 px, y = (1920 − 90) / 2 + 105 = 1020.
        lp.y = (getResources().getDisplayMetrics().heightPixels - UiUtils.dpToPx(30))/2+UiUtils.dpToPx(35);
        Log.e("lplp",lp.width+"\n"+lp.height+"\n"+lp.x+"\n"+lp.y);
        dialogWindow.setAttributes(lp);
        merchantDialog.setCanceledOnTouchOutside(true);
        // Each way this list closes, whether by selection or outside touch, puts the undo dialog's
        // arrow back to the closed icon and clears merchantListOpen.
        merchantDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(leaderPwView!=null){
                    merchantListOpen = false;
                    ImageView imgView = leaderPwView.findViewById(R.id.img_view);
                    imgView.setImageResource(R.mipmap.icon_merchant_unopen);

                }
            }
        });
        recyclerView = view.findViewById(R.id.recy_view);
        // These fields are assigned again by initStoreDialog. From then on the fields point at the
        // store picker's list, and this dialog keeps its own adapter through the view.
        merchantAdapter = new MerchantNameAdapter(R.layout.adapter_select_merchant,this.merchantInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(merchantAdapter);
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(leaderPwView!=null){
                    List<?> list = adapter.getData();
                    TextView tvTitle = leaderPwView.findViewById(R.id.tv_merchant);
                    tvTitle.setTextColor(getResources().getColor(R.color.text_title));
                    tvTitle.setText(((MerchantInfoBean) list.get(position)).getName());
                    // Choosing a store here changes only storeId, the id used for password
                    // verification. The capture store is left alone.
                    storeId=((MerchantInfoBean) list.get(position)).getId();
                    merchantDialog.dismiss();
                }
            }
        });


    }

    /**
     * Builds the capture store picker: the same list layout, 211 dp wide, fixed 98 dp from the
     * left and 140 dp from the top, and closed by an outside touch.
     */
    private void initStoreDialog() {
        storeDialog = new Dialog(this, R.style.MyDialogStyle_no_bg);
        View view = View.inflate(this, R.layout.dialog_bill_select, null);
        storeDialog.setContentView(view);
        Window dialogWindow = storeDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow = storeDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP|Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UiUtils.dpToPx(211);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x=UiUtils.dpToPx(98);
        lp.y=UiUtils.dpToPx(140);
        Log.e("lplp",lp.width+"\n"+lp.height+"\n"+lp.x+"\n"+lp.y);
        dialogWindow.setAttributes(lp);
        storeDialog.setCanceledOnTouchOutside(true);
        recyclerView = view.findViewById(R.id.recy_view);
        merchantAdapter = new MerchantNameAdapter(R.layout.adapter_select_merchant,this.merchantInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(merchantAdapter);
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(leaderPwView!=null){
                    List<?> list = adapter.getData();
                    tvStore.setText(((MerchantInfoBean) list.get(position)).getName());
                    // Sets the store sent with later captures and shows its name in tvStore.
                    // storeId is not touched.
                    selectedStoreId=((MerchantInfoBean) list.get(position)).getId();
                    storeDialog.dismiss();
                }
            }
        });
    }


    /**
     * One handler for the keypad, navigation and action views. Digit, point and delete keys edit
     * the amount through updateMoneyInput and give a short vibration.
     */
    @OnClick({R.id.title_right_txt, R.id.ll_undo, R.id.tv_9, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.rl_delete,
            R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_point, R.id.tv_0, R.id.tv_1,R.id.tv_2,R.id.ll_setting,R.id.tv_coll,R.id.ll_store,
            R.id.ll_about_us, R.id.ll_bill,R.id.tv_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_txt:
                UiUtils.startActivity(this,MerchantMsgActivity.class);
                break;
            case R.id.tv_0:
                updateMoneyInput("0",false);
                vibrate();

                break;
            case R.id.tv_1:
                updateMoneyInput("1",false);
                vibrate();

                break;
            case R.id.tv_2:
                updateMoneyInput("2",false);
                vibrate();

                break;
            case R.id.tv_3:
                updateMoneyInput("3",false);
                vibrate();

                break;
            case R.id.tv_4:
                updateMoneyInput("4",false);
                vibrate();

                break;
            case R.id.tv_5:
                updateMoneyInput("5",false);
                vibrate();

                break;
            case R.id.tv_6:
                updateMoneyInput("6",false);
                vibrate();

                break;
            case R.id.tv_7:
                updateMoneyInput("7",false);
                vibrate();

                break;
            case R.id.tv_8:
                updateMoneyInput("8",false);
                vibrate();

                break;
            case R.id.tv_9:
                updateMoneyInput("9",false);
                vibrate();

                break;
            case R.id.tv_point:
                updateMoneyInput(".",false);
                vibrate();

                break;
            case R.id.ll_undo:
                showUndoDialog();
                break;
            case R.id.rl_delete:
                updateMoneyInput("",true);
                vibrate();
                break;
            case R.id.ll_about_us:
                UiUtils.startActivity(this, AbutUsActivity.class);
                break;
            case R.id.ll_bill:
                startActivity(new Intent(this,MerchantBillActivity.class));
                break;
            case R.id.tv_coll:
                // Blocks collection when the amount is empty or parses to zero. Partial entries
                // such as "0." or "0.0" count as zero and are blocked too.
                if(TextUtils.isEmpty(tvMoney.getText().toString())
                        ||Double.parseDouble(tvMoney.getText().toString())==0||
                        Double.parseDouble(tvMoney.getText().toString())==0||
                        Double.parseDouble(tvMoney.getText().toString())==0){
                    Toast.makeText(this, "请填写金额", Toast.LENGTH_SHORT).show();
                }else{
                    checkCollectPermission();
                }
                break;
            case R.id.ll_setting:
                Intent intent = new Intent(this,SettingActivity.class);
                // Settings receives leaderLevel 0 for a MerchantManager and 1 for every other
                // account type.
                if(merchantUser.getType().equals("MerchantManager")){
                    intent.putExtra("leaderLevel",0);
                }else{
                    intent.putExtra("leaderLevel",1);
                }
                startActivity(intent);
                break;
            case R.id.tv_note:
                noteDialog.show();
                break;
            case R.id.ll_store:
                storeDialog.show();
                break;
        }
    }
    /**
     * A 30 ms vibration as keypad feedback.
     */
    private void vibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
    }

    /**
     * Only MerchantManager, StoreManager and Operator go on to scanning. Partner and
     * FinancialManager get a no-permission toast, and any other type gets no response.
     */
    private void checkCollectPermission() {
        String type = merchantUser.getType();
        if (type.equals("MerchantManager")) {
            requestCameraForScan();
        } else if (type.equals("Partner")) {
            Toast.makeText(this, "当前账号没有权限进行此操作", Toast.LENGTH_LONG).show();
        } else if (type.equals("FinancialManager")) {
            Toast.makeText(this, "当前账号没有权限进行此操作", Toast.LENGTH_LONG).show();
        } else if(type.equals("StoreManager")) {
            requestCameraForScan();
        } else if(type.equals("Operator")){
            requestCameraForScan();
        }

    }

    /**
     * Subscribed when the activity object is created and delivered on the main thread. A
     * LogouOutMerchant event posted on RxBus sends the user to LoginActivity and finishes this
     * screen. onDestroy unsubscribes.
     */
    rx.Subscription logoutSubscription = RxBus.getInstance().toObservable(LogouOutMerchant.class)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(merchant -> onLogoutEvent(merchant));


    private void onLogoutEvent(LogouOutMerchant merchant) {
        UiUtils.startActivityAndFinish(this, LoginActivity.class);
    }



    /**
     * Builds the remark dialog: 300 dp wide and centred, with clear, cancel and confirm buttons.
     * It cannot be closed with the back key.
     */
    private void showNoteDialog() {
        noteDialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        View view = View.inflate(this, R.layout.dialog_input_note, null);
        noteDialog.setContentView(view);
        Window dialogWindow = noteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow = noteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UiUtils.dpToPx(300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        EditText etContent = view.findViewById(R.id.et_content);
        ImageView imgDel = view.findViewById(R.id.img_del);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setText("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank confirm keeps the note already shown. Notes are cleared only after a
                // capture result.
                if(!TextUtils.isEmpty(etContent.getText().toString())){
                    tvNote.setText(etContent.getText().toString());

                }
                noteDialog.dismiss();
            }
        });
        noteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        noteDialog.setCancelable(false);
    }

    /**
     * Asks for the camera permission on the UI thread, then opens the scanner. The amount and note
     * travel with the scanner request, and its result returns to onActivityResult under request
     * code 12000.
     */
    private void requestCameraForScan()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PermissionHelper.getInstance().request(MerchantMainActivity.this, new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        Intent intent = new Intent(MerchantMainActivity.this, CaptureActivity.class);

                        intent.putExtra("isLeader",false);
                        // amount in cents
                        int money = MoneyUtil.multiply(tvMoney.getText().toString(),"100");
                        Log.e("????",""+money);
                        intent.putExtra("money",money);
                        // An empty note is sent as "" instead of the field's text.
                        if(TextUtils.isEmpty(tvNote.getText().toString())){
                            intent.putExtra("note","");
                        }else{
                            intent.putExtra("note",tvNote.getText().toString());
                        }

                        startActivityForResult(intent, 12000);
                    }

                    @Override
                    public void onDenied(String... permission) {

                    }

                    @Override
                    public void onPermanentlyDenied(String... permission) {
                        super.onPermanentlyDenied(permission);
                        Toast.makeText(MerchantMainActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onShowRationale(String... permission) {

                    }
                });
            }
        });

    }
    // Appends a keypad input to the amount, keeping at most two decimals and a maximum of 5000
    private void updateMoneyInput(String content,boolean isDel){
        String input = tvMoney.getText().toString();
        if(isDel){
            if(input.length()==0){

            }else{
                input = input.substring(0,input.length()-1);
                tvMoney.setText(input);
            }
        }else{
            if(!TextUtils.isEmpty(input)){
                if(input.contains(".")){
                    int index = input.indexOf(".");
                    if(input.length()-index>2){

                        return;
                    }
                    if(content.equals(".")){

                        return;
                    }
                }
                if(input.equals("0")){
                    if(content.equals("0")){
                        return;
                    }else  if(content.equals(".")){

                    }else{
                        input="";
                    }

                }

            }
            else{
                if(content.equals(".")){
                    input = "0";
                }
            }
            if(input.equals("5000")){
                return;
            }else{
                String result = input+content;
                if(Double.parseDouble(result)>5000){
                    tvMoney.setText("5000");
                    Toast.makeText(this,"金额不能大于5000",Toast.LENGTH_LONG).show();
                }else{
                    tvMoney.setText(result);
                }
            }
        }
        // Resizes the view to fit its text: the measured pixel width of the amount, or 185 dp when
        // it is empty. onCaptureSuccess and onCaptureFailed reset it to 185 dp as well.
        if(TextUtils.isEmpty(tvMoney.getText().toString())){
            tvMoney.setWidth(UiUtils.dpToPx(185));
        }else{
            int len =(int) tvMoney.getPaint().measureText(tvMoney.getText().toString()) ;
            Log.e("textWidth",len+"???"+tvMoney.getText().toString());
            tvMoney.setWidth(len);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 11002 result is only logged. The payment flow uses 12000, the code
        // requestCameraForScan passes.
        if(requestCode == 11002){
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String ret = bundle.getString("qr_scan_result");
                Log.e("heheheh",ret);

            }

        }else{
            if(requestCode == 12000){
                if(resultCode == RESULT_OK){
                    // Reads the scanned code, the amount in cents and the remark from the
                    // scanner's result. These, and not the keypad fields, are what the capture
                    // request sends.
                    String codeNo = data.getStringExtra("qrcode");
                    int money = data.getIntExtra("money",0);
                    String remark = data.getStringExtra("remark");
                    // The paying dialog shows the amount from tvMoney again in cents. tvMoney is
                    // left as it is until the capture result clears it.
                    int amount = MoneyUtil.multiply(tvMoney.getText().toString(),"100");
                    loadingDialog = new PayingDialog(this,false,amount);
                    loadingDialog.show();
                    // Each capture carries a fresh CryptoUtils.randomString(20) value. The store
                    // argument is selectedStoreId, or "" when no store was loaded.
                    if(TextUtils.isEmpty(selectedStoreId)){
                        homePresenter.capture(CryptoUtils.randomString(20),codeNo,money,remark,"");
                    }else{
                        homePresenter.capture(CryptoUtils.randomString(20),codeNo,money,remark,selectedStoreId);
                    }

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the cursor blink chain and the logout subscription, which would otherwise keep
        // running after the activity is gone. The banner loop is stopped as well.
        if(cursorTimer!=null){
            cursorTimer.cancel();
        }
        if(logoutSubscription!=null){
            logoutSubscription.unsubscribe();
        }
        if(mViewPager!=null){
            mViewPager.stopLoop();
        }
    }

    @Override
    protected void onPause() {
        // The banner auto-scrolls only while the screen is in the foreground. It stops here and
        // restarts in onResume.
        if(mViewPager!=null){
            mViewPager.stopLoop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mViewPager!=null){
            mViewPager.startLoop();
        }
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return  homePresenter;
    }

    @Override
    public void onLoadByUserSuccess(LoadByUserBean loadByUserBean) {
        showBanner(loadByUserBean);
    }

    /**
     * Sets storeId from the account. When stores exist, copies them into the shared merchantInfos
     * list and selects the first store for captures. The store picker row is visible only to
     * MerchantManager and StoreManager.
     */
    @Override
    public void onUserInfoSuccess(UserInfoBean userInfoBean) {
        if(userInfoBean!=null){
            storeId = userInfoBean.getStoreId();
            if(userInfoBean.getStores()!=null&&userInfoBean.getStores().size()>0){
                if(merchantUser.getType().equals("MerchantManager")||merchantUser.getType().equals("StoreManager")){
                    llStore.setVisibility(View.VISIBLE);
                    sStore.setVisibility(View.VISIBLE);
                }else{
                    llStore.setVisibility(View.GONE);
                    sStore.setVisibility(View.GONE);
                }
                for(UserInfoBean.StoresBean bean:userInfoBean.getStores()){
                    MerchantInfoBean merchantInfoBean = new MerchantInfoBean();
                    merchantInfoBean.setId(bean.getId());
                    merchantInfoBean.setName(bean.getName());
                    merchantInfos.add(merchantInfoBean);
                }
                tvStore.setText(merchantInfos.get(0).getName());
                selectedStoreId=merchantInfos.get(0).getId();
            }
        }
    }

    @Override
    public void onCaptureSuccess() {
        MerchantPayResultActivity.start(this, false, true, "",MoneyUtil.multiply(tvMoney.getText().toString(),"100"));
        App.speak("星付收款"+new BigDecimal(tvMoney.getText().toString()).stripTrailingZeros().toPlainString()+"元");
        tvMoney.setText("");
        tvMoney.setWidth(UiUtils.dpToPx(185));
        tvNote.setText("");
        loadingDialog.dismiss();
    }

    @Override
    public void onVerifyPasswordFailed() {

    }

    @Override
    public void onHintSuccess(String name) {
        Log.e("hintSuccess",name);

    }

    @Override
    public void onCaptureFailed(String errorMsg) {
        MerchantPayResultActivity.start(this, false, false, errorMsg,MoneyUtil.multiply(tvMoney.getText().toString(),"100"));
        tvMoney.setText("");
        tvMoney.setWidth(UiUtils.dpToPx(185));
        tvNote.setText("");
        loadingDialog.dismiss();
    }

    @Override
    public void onVerifyPasswordSuccess() {
        // Moves on only when a password was kept from the confirm tap, and passes it to
        // MerchantUndoListActivity under the extra "pw".
        if(!TextUtils.isEmpty(masterPassword)){
            Intent intent = new Intent(this,MerchantUndoListActivity.class);
            intent.putExtra("pw",masterPassword);
            startActivity(intent);
            leaderPwDialog.dismiss();
        }
    }

    /**
     * With a positive total count, builds a looping banner from each item's content string,
     * turning every 3000 ms and tied to this activity's lifecycle. Otherwise the banner is hidden.
     */
    private void showBanner(LoadByUserBean loadByUserBean){

        if(loadByUserBean.getTotalCount()>0){
            List<String> urls = new ArrayList<>();
            for(LoadByUserBean.ListBean bean:loadByUserBean.getList()){
                urls.add(bean.getContent());
            }
            BannerViewPager tmpPager =mViewPager;
            tmpPager.setLifecycleRegistry(getLifecycle());
            tmpPager.setAdapter(new BannerAdapter());
            tmpPager.create(urls);
            tmpPager.setIndicatorSliderColor(getResources().getColor(R.color.banner_view_page_unselect),getResources().getColor(R.color.colorPrimary));
            tmpPager.setIndicatorSliderRadius(8);
            tmpPager.setInterval(3000);
        }else{
            mViewPager.setVisibility(View.GONE);
        }
    }

    private void showUndoDialog(){
        // With stores loaded, the type decides: managers see the store selector, an Operator gets
        // the dialog without it, and Partner and FinancialManager get a no-permission toast. With
        // no stores loaded, the dialog opens for any type.
        if(merchantInfos.size()>0){
            String type = merchantUser.getType();
            if (type.equals("MerchantManager")) {
                leaderPwView.findViewById(R.id.ll_merchant).setVisibility(View.VISIBLE);
                leaderPwDialog.show();
            } else if (type.equals("Partner")) {
                Toast.makeText(this, "当前账号没有权限进行此操作", Toast.LENGTH_LONG).show();
            } else if (type.equals("FinancialManager")) {
                Toast.makeText(this, "当前账号没有权限进行此操作", Toast.LENGTH_LONG).show();
            } else if(type.equals("StoreManager")) {
                leaderPwView.findViewById(R.id.ll_merchant).setVisibility(View.VISIBLE);
                leaderPwDialog.show();
            } else if(type.equals("Operator")){
                leaderPwDialog.show();
                leaderPwView.findViewById(R.id.ll_merchant).setVisibility(View.GONE);
            }
        }else{
            leaderPwDialog.show();
        }

    }
}
