package com.seldelin.welfare.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.seldelin.welfare.R;
import com.seldelin.welfare.util.UiUtils;

/**
 * Title bar built in code: a back button on the left (shown once it has a click listener), a logo
 * beside it (hidden until a caller shows it), the centred title, and a right-hand text with a
 * small unread dot above it (hidden by default). A layout may give the title as android:title
 * and the right-hand text as android:text.
 */
public class TitleBarView extends RelativeLayout {
    private ImageView mLeftBtn;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private TextView mRightTv;
    private ImageView ivMsg;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(UiUtils.dpToPx(48));
        int padding = UiUtils.dpToPx(12);

        mLeftBtn = new ImageView(context);
        mLeftBtn.setId(View.generateViewId());
        mLeftBtn.setImageResource(R.drawable.abc_ic_ab_back_material);
        mLeftBtn.setScaleType(ImageView.ScaleType.CENTER);
        mLeftBtn.setPadding(padding, 0, padding, 0);
        mLeftBtn.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_START);
        addView(mLeftBtn, params);

        mLeftIv = new ImageView(context);
        mLeftIv.setVisibility(GONE);
        params = new LayoutParams(UiUtils.dpToPx(32), UiUtils.dpToPx(32));
        params.addRule(END_OF, mLeftBtn.getId());
        params.addRule(CENTER_VERTICAL);
        params.setMarginStart(padding);
        addView(mLeftIv, params);

        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(18);
        mTitleTv.setTextColor(Color.BLACK);
        mTitleTv.setSingleLine();
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mTitleTv, params);

        mRightTv = new TextView(context);
        mRightTv.setTextSize(15);
        mRightTv.setGravity(Gravity.CENTER_VERTICAL);
        mRightTv.setPadding(padding, 0, padding, 0);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_END);
        addView(mRightTv, params);

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        ivMsg = new ImageView(context);
        ivMsg.setImageDrawable(dot);
        ivMsg.setVisibility(GONE);
        params = new LayoutParams(UiUtils.dpToPx(8), UiUtils.dpToPx(8));
        params.addRule(ALIGN_PARENT_END);
        params.addRule(ALIGN_PARENT_TOP);
        params.setMargins(0, padding, UiUtils.dpToPx(8), 0);
        addView(ivMsg, params);

        // Read in ascending attribute id order, as obtainStyledAttributes needs.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        mRightTv.setText(a.getText(0));
        mTitleTv.setText(a.getText(1));
        a.recycle();
    }

    public void setTitleText(String title) {
        mTitleTv.setText(title);
    }

    public void setTitleRightStr(String text) {
        mRightTv.setText(text);
    }

    public void setTitleRightText(@StringRes int resId) {
        mRightTv.setText(resId);
    }

    public String getTitleRightText() {
        return mRightTv.getText().toString();
    }

    public void setRightTextVisibility(int visibility) {
        mRightTv.setVisibility(visibility);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
    }

    /**
     * The back button is shown only while it has a listener, so screens that never set one (the
     * tab fragments) show no back arrow.
     */
    public void setOnLeftBtnClickListener(OnClickListener listener) {
        mLeftBtn.setOnClickListener(listener);
        mLeftBtn.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public ImageView getmLeftIv() {
        return mLeftIv;
    }

    public ImageView getIvMsgImageView() {
        return ivMsg;
    }
}
