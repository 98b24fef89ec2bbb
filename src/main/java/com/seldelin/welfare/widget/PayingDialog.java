/*
 * Shows a full-screen, non-cancellable dialog while a payment or a revoke is in progress. It
 * displays a status label, the merchant name and the amount, formatted from a smallest-unit
 * integer. A chain of one-shot timers animates trailing dots. show must be called before dismiss,
 * because only show creates the dialog, and dismiss stops the dot chain.
 */
package com.seldelin.welfare.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.UserSession;

import java.text.DecimalFormat;

public class PayingDialog {
    private String amount;
    private Context context;
    private Dialog dialog;
    private boolean revoke;
    private View contentView;
    private int dotCount = 1;
    private CountDownTimer dotTimer;

    public PayingDialog(Context context, boolean revoke, int payment) {
        this.context = context;
        this.revoke = revoke;
        // The payment is divided by 100 and printed with two decimals, so 1234 becomes "12.34" and
        // 5 becomes "0.05".
        DecimalFormat df = new DecimalFormat("#0.00");
        double n = MoneyUtil.divide(payment, 100.0);
        amount = df.format(n);
    }

    private void startDotAnimation() {
        // Duration and interval are equal, so only onFinish does work. Each finish starts a fresh
        // timer, which gives one step every 600 ms.
        dotTimer = new CountDownTimer(600, 600) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                TextView tv_status_d = contentView.findViewById(R.id.tv_status_d);
                if (dotCount == 1) {
                    tv_status_d.setText(".");
                } else if (dotCount == 2) {
                    tv_status_d.setText("..");
                } else if (dotCount == 3) {
                    tv_status_d.setText("...");
                } else if (dotCount == 4) {
                    tv_status_d.setText("....");
                }

                // The count runs from 1 to 5. At 5 the text is not changed before the count resets
                // to 1, so "...." stays on screen for two steps.
                if (dotCount <= 4) {
                    dotCount++;
                } else {
                    dotCount = 1;
                }
                startDotAnimation();
            }
        };
        dotTimer.start();
    }

    public void show() {
        dialog = new Dialog(context, R.style.AppTheme_Translucent);
        contentView = View.inflate(context, R.layout.activity_merchant_paying, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView tv_status = contentView.findViewById(R.id.tv_status);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_info = contentView.findViewById(R.id.tv_merchant_info);

        if (revoke)
            tv_status.setText("撤销中");
        else
            tv_status.setText("收款中");
        tv_info.setText(UserSession.getMerchantUser().getMerchantName());
        tv_money.setText(amount);

        dialog.setCancelable(false);
        dialog.show();
        startDotAnimation();
    }

    public void dismiss() {
        // Only the most recently started timer is stored, and cancelling it ends the chain because
        // that timer is the one that would restart it.
        if (dotTimer != null) {
            dotTimer.cancel();
            dotTimer = null;
        }
        dialog.dismiss();
    }
}
