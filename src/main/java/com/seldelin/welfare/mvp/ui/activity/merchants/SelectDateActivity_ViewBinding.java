package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

/**
 * Binds SelectDateActivity's views. All seven clickable ids go to onViewClicked, which switches on
 * the view id, so any new clickable here needs a matching case there.
 */
public class SelectDateActivity_ViewBinding implements Unbinder {
  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'tvLeft'", TextView.class);
    View view;
    // A missing id or a mismatched view type throws here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.title_right_txt, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.title_right_txt, "field 'tvRight'", TextView.class);
    // The debouncing listener drops a click that follows before the main thread catches up, so a
    // double tap on "完成" runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.tvDaySelect = Utils.findRequiredViewAsType(source, R.id.tv_day_select, "field 'tvDaySelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_day, "field 'tvStartDay' and method 'onViewClicked'");
    target.tvStartDay = Utils.castView(view, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_day, "field 'tvEndDay' and method 'onViewClicked'");
    target.tvEndDay = Utils.castView(view, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three ids are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_select, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
