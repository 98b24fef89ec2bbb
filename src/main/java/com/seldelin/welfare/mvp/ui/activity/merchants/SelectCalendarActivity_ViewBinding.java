package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codbking.calendar.CalendarDateView;
import com.seldelin.welfare.R;

/**
 * Binds SelectCalendarActivity's views from the inflated layout. Every id here must exist and
 * match its cast type, or binding throws instead of leaving a null field.
 */
public class SelectCalendarActivity_ViewBinding implements Unbinder {
  @UiThread
  public SelectCalendarActivity_ViewBinding(SelectCalendarActivity target, View source) {
    View view;
    // The back button and the right title text both call the same onClick, which must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.title_left_btn, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_left_btn, "field 'back'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llroot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llroot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right_txt, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.title_right_txt, "field 'tvRight'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mCalendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'mCalendarDateView'", CalendarDateView.class);
  }

  @Override
  public void unbind() {
  }
}
