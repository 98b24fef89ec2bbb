/*
 * Shows a privacy consent dialog that cannot be dismissed with back and stores the user's answer
 * in SharedPrefs under one boolean key. The body text has two clickable, colored policy titles
 * that open WebActivity. Agree stores true and finishes with result 1000. Disagree swaps in a
 * plain notice and shows know_view, which stores false and finishes with result 2000. Callers read
 * isPrivacyAgreed without creating the activity.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.UiUtils;

public class HomePrivacyToastActivity extends Activity {
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.know_view)
    TextView knowView;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    /**
     * Builds the dialog body as styled text. Each of the two bracketed titles gets a color span
     * and a WebLinkSpan over its full length, from 0 to length(). The surrounding plain text and
     * the numbered permission list are appended around them in reading order.
     */
    private SpannableStringBuilder buildPrivacyText() {
        SpannableString spannableStr_1 = new SpannableString("《优选生活服务协议》");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text appended right after the
        // title.
        spannableStr_1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.payment_company_txt_color)), 0, spannableStr_1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr_1.setSpan(new WebLinkSpan("http://imgs.portal.example/service_protocol/service_protocol.html"), 0, spannableStr_1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableStr_2 = new SpannableString("《优选生活隐私政策》");
        spannableStr_2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.payment_company_txt_color)), 0, spannableStr_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr_2.setSpan(new WebLinkSpan("http://imgs.portal.example/service_protocol/user_privacy_protocol.html"), 0, spannableStr_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("欢迎使用“优选生活”！我们非常重视您的个人信息和隐私保护。在您使用“优选生活”服务之前，请仔细阅读");
        spannableBuilder.append(spannableStr_1);
        spannableBuilder.append("、");
        spannableBuilder.append(spannableStr_2);
        spannableBuilder.append("，我们将严格按照经您同意的各项条款使用您的个人信息。");
        spannableBuilder.append("\n如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。");
        spannableBuilder.append("在使用过程中，我们可能会申请以下权限：\n");
        spannableBuilder.append("1、获取设备的定位信息权限：用于您更好的使用需要定位服务的商户查找、饿了么\n");
        spannableBuilder.append("2、读取电话联系人权限：用于您更好的使用手机话费充值服务；\n");
        spannableBuilder.append("3、获取麦克风权限；用于您更好的使用客服交流服务；\n");
        spannableBuilder.append("4、获取摄像头权限：用于安卓手机用户使用扫一扫功能，进行扫码收款和退货服务；\n");
        spannableBuilder.append("5、获取手机设备信息：用于更好的提供统计服务；\n");
        spannableBuilder.append("6、以上权限，我们均不会默认开启或强制开启，如果您拒绝，当需要使用该权限的时候我们会再次提醒您。");

        return spannableBuilder;
    }

    /**
     * The method is static so other screens can check consent before launching this activity. It
     * reads the same key that setPrivacyAgreed writes.
     */
    public static boolean isPrivacyAgreed() {
        return SharedPrefs.getInstance().getBoolean("PRIVACY_KEY_16");
    }

    /**
     * The key must stay identical to the one in isPrivacyAgreed. Otherwise the stored answer would
     * never be read back.
     */
    public void setPrivacyAgreed(boolean agree) {
        SharedPrefs.getInstance().putBoolean("PRIVACY_KEY_16", agree);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_toast_layout);
        ButterKnife.bind(this);
        titleView.setText("优选生活隐私政策");
        // Without LinkMovementMethod, the TextView does not pass touches to ClickableSpans, so the
        // two titles would not respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(buildPrivacyText());
    }

    /**
     * A single handler serves three buttons. ButterKnife wires it to each id in the generated
     * binding.
     */
    @OnClick({R.id.no_agree_view, R.id.agree_view, R.id.know_view})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.know_view:
                // Reached only after disagreeing, because know_view appears in the no_agree_view
                // branch. The refusal is stored as false and the screen closes with code 2000 and
                // no data intent.
                setPrivacyAgreed(false);
                setResult(2000, null);
                finish();
                break;
            case R.id.agree_view:
                // Agreeing stores true and returns code 1000. A caller can tell the two outcomes
                // apart only by these codes.
                setPrivacyAgreed(true);
                setResult(1000, null);
                finish();
                break;
            case R.id.no_agree_view:
                // Disagreeing does not finish. It hides the agree/disagree buttons and shows
                // know_view, which leaves know_view as the only way out. The replacement text is a
                // plain String with no spans, so it contains no links.
                btnLayout.setVisibility(View.GONE);
                titleView.setText("提示");
                contentView.setText("如您不同意《平台服务协议》和《隐私政策》，我们将无法为您提供" + getString(R.string.app_name) + "的全部功能，您可以继续浏览或者退出APP");
                knowView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Back is swallowed, so the dialog closes only through agree or know_view.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * An inner, non-static span that uses the outer activity as the Context when it starts
     * WebActivity with its stored url.
     */
    private class WebLinkSpan extends ClickableSpan {

        private String url;

        public WebLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            UiUtils.startWebActivity(HomePrivacyToastActivity.this, WebActivity.class, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so ClickableSpan's default link color and underline are
            // skipped. The color comes only from the ForegroundColorSpan.
            ds.setUnderlineText(false);
        }
    }
}
