/*
 * Reports the outcome of a credit card repayment and shows an optional advert. initViews picks the
 * text and icon from the result extra and asks AdvPresenter for an advert, which arrives in
 * showAdv. showAdv fills and links ivAd only when the advert has an image. The next button closes
 * every activity registered with App, this one included.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.presenter.AdvPresenter;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.AdvView;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PayCreditResultActivity extends BaseActivity implements AdvView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.view_fail)
    View viewFail;
    @BindView(R.id.view_fail1)
    View viewFail1;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_ad)
    ShapeImageView ivAd;

    @Inject
    AdvPresenter presenter;

    /**
     * 1 for success, 0 for failure, and -1 when the extra is missing, in which case the layout's
     * default texts and icon remain.
     */
    int result;

    /**
     * finishAllActivities closes the whole flow registered through addActivity, including the
     * confirm screen still open beneath this one.
     */
    private void onNextClick(View view) {
        ((App) getApplication()).finishAllActivities();
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.injectPayCreditResultActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        result = getIntent().getIntExtra("result", -1);
        btnNext.setOnClickListener(view -> onNextClick(view));
        if (result == 1) {
            tvPayResult.setText("提交成功");
            ivResult.setImageResource(R.mipmap.pay_success);
            tvPay.setText("银行在24小时内完成入账\n请在还款记录中查看还款结果");
        } else if (result == 0) {
            tvPayResult.setText("提交失败");
            ivResult.setImageResource(R.mipmap.pay_fail);
            tvPay.setText("积分将退回您的账户\n退回结果稍后以手机短信通知您\n客服热线：4000-000000");
            // Makes the hotline number in the failure text tappable as a phone link.
            Linkify.addLinks(tvPay, Linkify.PHONE_NUMBERS);
        }
        // The advert comes back later through showAdv, or showAdvEmpty when there is none.
        presenter.loadAdv(138);
        ((App) getApplication()).addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_result;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    public void showAdv(final Adv adv) {
        // Without an advert or an image URL, ivAd keeps its layout visibility and gets no click
        // listener.
        if (adv != null && !TextUtils.isEmpty(adv.getImg())) {
            ivAd.setVisibility(View.VISIBLE);
            Glide.with(this).load(adv.getImg()).crossFade().into(ivAd);
            ivAd.setOnClickListener(view -> onAdClick(adv, view));
        }
    }

    private void onAdClick(Adv adv, View view) {
        // go_type and url are handed to UiUtils together with WebActivity as the target class.
        UiUtils.startUrlActivity(this, WebActivity.class, adv.getGo_type(), adv.getUrl());

        // Logs the click with the advert's title for analytics.
        Map map = new HashMap<>();
        map.put("广告名称", adv.getTitle());
        TCAgent.onEvent(this, "广告", "信用卡还款广告", map);
    }

    /**
     * Nothing to show when there is no advert; ivAd stays as laid out.
     */
    @Override
    public void showAdvEmpty() {

    }
}
