/*
 * Shows the payment-confirmation sheet for an Order and passes the user's choice to the hosting
 * OrderPayActivity. newInstance stores the order in the arguments under "param1". initView reads
 * it back and fills in the description, the total, the optional deadline and the two deduction
 * rows. From the order's getWeChatPay and getAliPay flags it also decides which third-party
 * options appear and which one starts selected. The choice lives in payType: the two option rows
 * change it on click, and the commit button reads it to pick the activity call (password entry,
 * one of two pay methods with otherAmount, or a toast).
 */
package com.seldelin.welfare.mvp.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.pay.Order;
import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.ToastUtils;

/**
 * 支付方式选择
 */
public class ConfirmPayFragment extends BaseMvpFragment implements View.OnClickListener {

    private ImageView cancelImage;
    private Button commitButton;
    /**
     * Host activity, cast in initView. Every button action is forwarded to it, so the fragment
     * must be attached to an OrderPayActivity.
     */
    private OrderPayActivity payActivity;
    private String commitLabel = "确认支付";
    private TextView orderInfoText;
    private TextView moneyText;
    private LinearLayout cardNumberLayout;
    /**
     * Read from the arguments in initView. If the fragment was created without arguments it stays
     * null, and initView then throws on its first use.
     */
    private Order order;
    /**
     * These annotated views are assigned by ConfirmPayFragment_ViewBinding. initView uses them
     * without null checks, so binding has to happen before it runs.
     */
    @BindView(R.id.ll_first_integral)
    LinearLayout layoutIntegral1;
    @BindView(R.id.ll_second_integral)
    LinearLayout layoutIntegral2;
    @BindView(R.id.tv_first_integral)
    TextView tvFirstIntegral;
    @BindView(R.id.tv_second_integral)
    TextView tvSecondIntegral;
    @BindView(R.id.tv_special_name)
    TextView tvSpecialName;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutALi;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;
    @BindView(R.id.rb_ali)
    ImageView rbALi;
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;
    @BindView(R.id.ll_uni_pay)
    LinearLayout layoutUniPay;
    @BindView(R.id.time_out_layout)
    LinearLayout layoutTimeOut;
    @BindView(R.id.tv_third_amount1)
    TextView tvThirdAmount1;
    @BindView(R.id.tv_third_amount2)
    TextView tvThirdAmount2;
    /**
     * Third-party share of the order, in hundredths of the displayed unit. It is copied only when
     * positive and is the value handed to the activity's pay calls.
     */
    private int otherAmount;
    /**
     * Starts at 0, so an order with no third-party share commits through the password path.
     * initView and the option clicks overwrite it only with 1, 3 or 4.
     */
    private int payType = 0;   //0积分消费 1 微信支付 3 支付宝支付 4 无可用的第三方支付

    /**
     * The Order must be Serializable for putSerializable. initView reads it back with the same
     * "param1" key, so the two keys must stay equal.
     */
    public static ConfirmPayFragment newInstance(Order order) {
        ConfirmPayFragment fragment = new ConfirmPayFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", order);
        fragment.setArguments(args);
        return fragment;
    }

    private void setCommitText() {
        commitButton.setText(commitLabel);
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // The cast throws ClassCastException if the host is any other activity.
        payActivity = (OrderPayActivity) getActivity();
        if (bundle != null) {
            order = (Order) bundle.getSerializable("param1");
        }
        cancelImage = view.findViewById(R.id.go_pay_cancel);
        commitButton = view.findViewById(R.id.commit);
        orderInfoText = view.findViewById(R.id.order_info);
        moneyText = view.findViewById(R.id.money_num);
        cardNumberLayout = view.findViewById(R.id.card_number_layout);
        // Clicks on these views all go to onClick, which switches on the view id.
        cardNumberLayout.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        layoutALi.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);

        orderInfoText.setText(order.getDescription());
        // Amounts are stored in hundredths: an amount of 12345 becomes 123.45f before formatMoney,
        // and "元" is appended to the result.
        moneyText.setText(CodeUtils.formatMoney(order.getAmount() / 100f) + "元");

        // A timeout of 0 means there is no deadline row. Any other value is shown through
        // DateUtils.formatChineseDateTime.
        if (order.getTimeOut() == 0) {
            layoutTimeOut.setVisibility(View.GONE);
        } else {
            layoutTimeOut.setVisibility(View.VISIBLE);
            tvTimeOut.setText(DateUtils.formatChineseDateTime(order.getTimeOut()));
        }

        // Each deduction row is made visible only for a positive amount, otherwise it keeps its
        // layout visibility. The minus sign is prepended here, so 500 shows as "-" plus
        // formatMoney(5.0).
        if (order.getAccountAmount() > 0) {
            layoutIntegral1.setVisibility(View.VISIBLE);
            tvFirstIntegral.setText("-" + CodeUtils.formatMoney(order.getAccountAmount() / 100f));
        }
        if (order.getSpecialAmount() > 0) {
            layoutIntegral2.setVisibility(View.VISIBLE);
            tvSpecialName.setText(order.getSpecialName());
            tvSecondIntegral.setText("-" + CodeUtils.formatMoney(order.getSpecialAmount() / 100f));
        }

        // The flag pair decides the preselected method. If getWeChatPay is 1 (alone or with
        // getAliPay), type 1 is chosen. If only getAliPay is 1, type 3 is chosen. If both are 0,
        // type 4 is chosen and the whole option group is hidden.
        if (order.getOtherAmount() > 0) {
            otherAmount = order.getOtherAmount();
            if (order.getWeChatPay() == 1 && order.getAliPay() == 1) {
                payType = 1;
                layoutWeChat.setVisibility(View.VISIBLE);
                layoutALi.setVisibility(View.VISIBLE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
            } else if (order.getWeChatPay() == 1 && order.getAliPay() == 0) {
                payType = 1;
                layoutWeChat.setVisibility(View.VISIBLE);
                layoutALi.setVisibility(View.GONE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
            } else if (order.getWeChatPay() == 0 && order.getAliPay() == 1) {
                payType = 3;
                layoutWeChat.setVisibility(View.GONE);
                layoutALi.setVisibility(View.VISIBLE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_un_select);
                rbALi.setImageResource(R.mipmap.icon_selected);
            } else if (order.getWeChatPay() == 0 && order.getAliPay() == 0) {
                payType = 4;
                layoutWeChat.setVisibility(View.GONE);
                layoutALi.setVisibility(View.GONE);
                layoutUniPay.setVisibility(View.GONE);
            }
            // Both option rows show the same third-party amount in parentheses, so 990 renders as
            // "(" + formatMoney(9.9) + ")".
            tvThirdAmount1.setText("(" + CodeUtils.formatMoney(otherAmount / 100f) + ")");
            tvThirdAmount2.setText("(" + CodeUtils.formatMoney(otherAmount / 100f) + ")");
        } else {
            // With no third-party share, all option views are hidden and payType stays 0, so
            // commit leads to password entry.
            layoutWeChat.setVisibility(View.GONE);
            layoutALi.setVisibility(View.GONE);
            layoutUniPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Only the commit case reads payType. The two option cases set it and swap the selection
        // icons to match.
        switch (view.getId()) {
            case R.id.rl_wechat_pay:   //微信支付
                payType = 1;
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
                break;
            case R.id.rl_ali_pay:   //阿里支付
                payType = 3;
                rbWeChat.setImageResource(R.mipmap.icon_un_select);
                rbALi.setImageResource(R.mipmap.icon_selected);
                break;
            case R.id.go_pay_cancel:
                payActivity.onBackPressed();
                break;
            case R.id.commit:
                // Type 0 opens the password step. Type 3 calls payWithType and type 1 calls
                // payWithDefaultType, both with otherAmount. Type 4 only shows a toast, since no
                // third-party method is offered.
                if (payType == 0) {   //积分消费
                    payActivity.showPasswordFragment();
                } else if (payType == 3) {
                    payActivity.payWithType(otherAmount);
                } else if (payType == 1) {
                    payActivity.payWithDefaultType(otherAmount);
                } else if (payType == 4) {
                    if (order.getWeChatPay() == 0) {
                        ToastUtils.showShort("余额不足，无法支付");
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_confirm_pay;
    }

    @Override
    public Presenter createPresenter() {
        // The fragment creates no presenter of its own, and its actions go through payActivity
        // instead.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the button to commitLabel each time the fragment resumes.
        setCommitText();
    }
}
