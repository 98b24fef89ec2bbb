/*
 * Draws its own hint, an icon followed by text, over the field while it is empty and unfocused,
 * either in the top-left corner or centered. Each constructor reads the styled attributes first
 * and then builds the Paint from the values read. The icon drawable is loaded when the view
 * attaches and dropped when it detaches.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.seldelin.welfare.R;

public class ImageHintEditText extends EditText {

    private int iconResId;

    private boolean centerHint;

    private String hintText = "";

    private float hintSize = 0;

    private int hintColor = Color.BLACK;


    private float iconSize = 0;

    private Paint paint;

    private Drawable icon;


    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(hintColor);
        paint.setTextSize(hintSize);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index into the styleable array, and each one falls back to the
        // default given here when unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageHintEditText);

        // 尺寸单位参与像素密度
        float density = context.getResources().getDisplayMetrics().density;

        hintText = ta.getString(3);
        if (hintText == null) {
            hintText = "";
        }

        // The default is 14 dp converted with the density, plus 0.5. At density 2 this gives 28.5
        // pixels.
        hintSize = ta.getDimension(5, 14 * density + 0.5f);
        hintColor = ta.getColor(4, 0xff848484);

        centerHint = ta.getBoolean(0, false);

        iconResId = ta.getResourceId(1, android.R.drawable.ic_menu_search);
        iconSize = ta.getDimension(2, 18 * density + 0.5f);


        ta.recycle();
    }

    public ImageHintEditText(Context context) {
        super(context);
        readAttributes(context, null);
        initPaint();
    }

    public ImageHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaint();
    }

    public ImageHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loaded once per attach. Its bounds are a square of iconSize, truncated to int, placed at
        // the canvas origin.
        if (icon == null) {
            Resources res = getContext().getResources();
            icon = res.getDrawable(iconResId);
            if (icon != null)
                icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (icon != null) {
            icon.setCallback(null);
            // Cleared so that the next attach loads the icon again.
            icon = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHint(canvas);
    }

    private void drawHint(Canvas canvas) {
        // The hint is drawn only while the field is empty and unfocused, so focusing hides it even
        // before anything is typed.
        if (!isFocused() && TextUtils.isEmpty(getText())) {
            float textWidth = paint.measureText(hintText);
            float textHeight = measureTextHeight(paint);

            // The offset that centers the icon, an 8 px gap and the text together. For example,
            // width 400, icon 36 and text 100 give (400 - 36 - 100 - 8) / 2 = 128.
            float left = (getWidth() - iconSize - textWidth - 8) / 2;
            float top = (getHeight() - iconSize) / 2;

            // save and restore keep the translate from affecting later drawing on this canvas.
            canvas.save();

            if (centerHint) {
                canvas.translate(getScrollX() + left, getScrollY() + top);
            } else {
                canvas.translate(getScrollX(), getScrollY());
            }

            if (icon != null) {
                icon.draw(canvas);
            }

            float descent = paint.getFontMetrics().bottom;
            canvas.drawText(hintText,
                    getScrollX() + iconSize + 8,
                    getScrollY() + getHeight() - (getHeight() - textHeight) / 2 - descent - top,
                    paint);

            canvas.restore();
        }
    }

    private float measureTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }
}
