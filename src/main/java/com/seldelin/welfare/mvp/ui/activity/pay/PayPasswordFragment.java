/*
 * Collects a six-digit payment password for one order and shows the outcome inside
 * OrderPayActivity. Each change to the EditText sets the NewGridPasswordView dot count; at six
 * characters, or on the Done action with six, submitPassword sends the password, orderId and
 * payType to PayPresenter, with the submitting flag blocking repeats. PayPresenter replies through
 * showPayError or showPaySucceeded, which clear the flag, show the result panel, write payResult
 * on the host activity and set the close button tag that chooses between finishing and going back.
 * After success the activity closes with a one-second delay.
 */
package com.seldelin.welfare.mvp.ui.activity.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.PayView;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.Order;
import com.seldelin.welfare.mvp.presenter.PayPresenter;
import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.gridpasswordview.NewGridPasswordView;

import javax.inject.Inject;

public class PayPasswordFragment extends BaseMvpFragment implements View.OnClickListener, PayView {
        @Inject
        PayPresenter presenter;
        private NewGridPasswordView passwordView;
        private EditText pwdInput;
        private ImageView closeBtn;
        private TextView titleText;
        private RelativeLayout resultLayout;
        private ImageView resultIcon;
        private TextView resultText;
        private TextView errorText;
        private OrderPayActivity activity;
        private String orderId;
        private int payType;
        private int passwordLength;
        /**
         * True from a submit until PayPresenter reports success or failure; it blocks a second
         * submit of the same entry from the text watcher and the Done action.
         */
        boolean submitting = false;

        /**
         * The arguments are read back in onCreate; OrderPayActivity passes payType 0.
         */
        public static PayPasswordFragment newInstance(String orderId,int payType) {
            PayPasswordFragment fragment = new PayPasswordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putInt("payType", payType);
            fragment.setArguments(bundle);
            return fragment;
        }

    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initData() {
        appComponent.inject(this);
    }

    @Override
    public void initView(View view) {
        closeBtn = view.findViewById(R.id.close_btn);
        // onClick casts this tag to Boolean, so it must always hold one; it turns true only in
        // showPaySucceeded.
        closeBtn.setTag(false);//标记是否成功支付
        passwordView = view.findViewById(R.id.password);
        pwdInput = view.findViewById(R.id.et_pwd);
        titleText =view.findViewById(R.id.tv_title);
        resultLayout = view.findViewById(R.id.result_layout);
        resultIcon = view.findViewById(R.id.result_icon);
        resultText = view.findViewById(R.id.result_text);
        errorText = view.findViewById(R.id.error_text);
        // The fragment must be hosted by OrderPayActivity, or this cast throws ClassCastException.
        activity = (OrderPayActivity) getActivity();
        closeBtn.setOnClickListener(this);
        pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sets the grid to the current length; for example, typing the sixth
                // digit gives length 6 and submits, while deleting back to 5 only updates the
                // grid.
                passwordLength = editable.toString().length();
                passwordView.setPassword(passwordLength);
                if (passwordLength == 6) {
                    String pwd = pwdInput.getText().toString();
                    submitPassword(pwd);
                }
            }
        });
        pwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done is consumed even with fewer than six characters, so it then does nothing;
                // other actions return false for default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    if (passwordLength == 6) {
                        String pwd = pwdInput.getText().toString();
                        submitPassword(pwd);
                    }
                    return true;
                }
                return false;
            }
        });
        pwdInput.setFocusable(true);
        pwdInput.setFocusableInTouchMode(true);
        pwdInput.requestFocus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                // After a success (tag true) finish plays the close animation and returns the
                // result; otherwise onBackPressed pops this fragment's back stack entry.
                if ((Boolean) closeBtn.getTag())
                    activity.finish();
                else
                    activity.onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            payType = bundle.getInt("payType");
        }
    }


    @Override
    public void showOrder(Order order) {

    }

    private void submitPassword(String password) {
        if (submitting) {
            return;
        }
        submitting = true;
        // Sets the result text and icon to the in-progress state before the call; the reply
        // arrives through showPayError or showPaySucceeded.
        UiUtils.hideKeyboard(getActivity(), pwdInput);
        resultText.setText("正在支付");
        resultIcon.setImageResource(R.mipmap.ic_payment);
        presenter.payWithPassword(password, orderId,payType);
    }

    @Override
    public void showPayError(String paySn) {
        submitting = false;
        UiUtils.hideKeyboard(getActivity(), pwdInput);
        // Clearing the text fires afterTextChanged with length 0, which resets the grid without
        // submitting, so the user can retry.
        pwdInput.setText("");
        activity.payResult = 0;
        // The paySn argument is not shown; the error line is shown empty.
        showResult(false,"");
        closeBtn.setTag(false);
        closeBtn.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_black_back));
    }

    @Override
    public void showPaySucceeded() {
        submitting = false;
        UiUtils.hideKeyboard(getActivity(), pwdInput);
        pwdInput.setText("");
        ((ViewGroup) pwdInput.getParent()).setVisibility(View.GONE);
        showResult(true,null);
        closeBtn.setTag(true);
        // payResult 1 makes OrderPayActivity.onBackPressed finish at once instead of asking, and
        // its setPayResult later replaces this result with one carrying the "payResult" extra.
        activity.payResult = 1;
        activity.setResult(Activity.RESULT_OK);
        closeBtn.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_close));
        finishAfterDelay();
    }

    /**
     * The error line is shown only on failure; on success it is hidden and the error argument is
     * ignored.
     */
    private void showResult(boolean result,String error){
        resultLayout.setVisibility(View.VISIBLE);
        titleText.setText("支付结果");
        if(result){
            resultIcon.setImageResource(R.mipmap.ic_success);
            resultText.setText("支付成功");
            errorText.setVisibility(View.GONE);
        }else {
            resultIcon.setImageResource(R.mipmap.icon_payment_failure);
            resultText.setText("支付失败");
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(error);
        }


    }

    private void finishAfterDelay(){
        // Posts to the current thread's looper; after 1000 ms it shows a toast and calls finish,
        // which plays the close animation and returns payResult 1.
        Handler handler = new Handler();
        Runnable runnable = new Runnable(){
            public void run() {
                ToastUtils.showShort("支付成功");
                activity.finish();
            }
        };
        handler.postDelayed(runnable,1000);
    }

    @Override
    public void showAliOrder(AliOrder order) {

    }

    @Override
    public void showAliOrderPaid(AliOrder order) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_commit_pwd;
    }
}
