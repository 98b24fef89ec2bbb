package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.widget.datepicker.DatePicker;
import com.seldelin.welfare.widget.datepicker.DatePickerUtils;

/**
 * Lets the user pick either a start/end day range or a single month and returns it to the caller.
 * Result 101 carries date_start and date_end, result 102 carries date_month, and the back button
 * sets no result, so the caller sees it as cancelled.
 */
public class SelectDateActivity extends BaseActivity {

  @BindView(R.id.title_left_txt)
  TextView tvLeft;
  @BindView(R.id.title_right_txt)
  TextView tvRight;

  @BindView(R.id.ll_day)
  LinearLayout llDay;
  @BindView(R.id.tv_day_select)
  TextView tvDaySelect;
  @BindView(R.id.tv_start_day)
  TextView tvStartDay;
  @BindView(R.id.tv_end_day)
  TextView tvEndDay;
  /**
   * Decides which row (ll_day or ll_month) is visible, which hint texts img_delete restores, and
   * which result "完成" builds.
   */
  private boolean dayMode = true;//true:按日选择 false:按月选择
  @BindView(R.id.ll_month)
  LinearLayout llMonth;
  @BindView(R.id.tv_month)
  TextView tvMonth;//选择的时间

  private DatePicker startDatePicker;//选择开始时间
  private DatePicker endDatePicker;//选择结束时间
  private DatePicker monthPicker;//月份选择

  /**
   * Captured once in initViews, so the pickers open at the time the screen was created, not the
   * time of the tap.
   */
  private long nowSeconds; // 当前秒级时间戳

  @Override
  public void initInjector() {
    component.inject(this);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    tvLeft.setText("选择时间");
    tvRight.setText("完成");
    // Divided by 1000 to get seconds; the picker bounds below use currentTimeMillis in
    // milliseconds directly.
    nowSeconds = System.currentTimeMillis() / 1000;
    initStartDatePicker();
    initEndDatePicker();
    initMonthPicker();
  }

  @Override
  @Nullable
  public Presenter createPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_select_data;
  }

  /**
   * The null checks cover a destroy that happens before initViews has created the pickers.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (startDatePicker != null) {
      startDatePicker.destroy();
    }
    if (endDatePicker != null) {
      endDatePicker.destroy();
    }
    if (monthPicker != null) {
      monthPicker.destroy();
    }
  }

  @OnClick({R.id.tv_end_day, R.id.tv_month, R.id.tv_start_day, R.id.img_delete, R.id
      .ll_change_select, R.id.title_right_txt, R.id.title_left_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_end_day:
        endDatePicker.show(DateUtils.formatDate(nowSeconds * 1000));
        break;
      case R.id.tv_month:
        monthPicker.show(DateUtils.formatYearMonth(nowSeconds * 1000));
        break;
      case R.id.tv_start_day:
        startDatePicker.show(DateUtils.formatDate(nowSeconds * 1000));
        break;
      // Restores only the visible mode's hints. Each hint is four characters long, which the
      // completion check treats as "nothing picked".
      case R.id.img_delete:
        if (dayMode) {
          tvStartDay.setText("开始日期");
          tvStartDay.setTextColor(getResources().getColor(R.color.text_hint));
          tvEndDay.setText("结束日期");
          tvEndDay.setTextColor(getResources().getColor(R.color.text_hint));
        } else {
          tvMonth.setText("选择日期");
          tvMonth.setTextColor(getResources().getColor(R.color.text_hint));
        }
        break;
      // Switching mode keeps whatever was already picked in the hidden mode.
      case R.id.ll_change_select:
        if (dayMode) {//日期模式---月模式
          dayMode = !dayMode;
          tvDaySelect.setText("按月选择");
          llDay.setVisibility(View.GONE);
          llMonth.setVisibility(View.VISIBLE);
        } else {
          dayMode = !dayMode;
          tvDaySelect.setText("按日选择");
          llDay.setVisibility(View.VISIBLE);
          llMonth.setVisibility(View.GONE);
        }
        break;
      case R.id.title_right_txt://完成
        Intent intent = new Intent();
        // Validation reads the displayed text, so a real selection must never format to exactly
        // four characters.
        if (dayMode) {
          //长度为4时仍是未选择时的提示文字
          if (tvStartDay.getText().toString().length() == 4) {
            Toast.makeText(SelectDateActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
          } else if (tvEndDay.getText().toString().length() == 4) {
            Toast.makeText(SelectDateActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
            return;
          } else {
            long startTime = DateUtils.parseDateToMillis(tvStartDay.getText().toString());
            long endTime = DateUtils.parseDateToMillis(tvEndDay.getText().toString());
            // Compares the parsed millis, so a start equal to the end is accepted.
            if (endTime < startTime) {
              Toast.makeText(SelectDateActivity.this, "开始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
              return;
            }
            intent.putExtra("date_start", tvStartDay.getText().toString());
            intent.putExtra("date_end", tvEndDay.getText().toString());
            setResult(101, intent);
          }
        } else {
          if (tvMonth.getText().toString().length() == 4) {
            Toast.makeText(SelectDateActivity.this, "请选择日期", Toast.LENGTH_SHORT).show();
            return;
          } else {
            intent.putExtra("date_month", tvMonth.getText().toString());
            setResult(102, intent);
          }
        }
        finish();
        break;
      case R.id.title_left_btn:
        finish();
        break;
    }
  }

  private void initStartDatePicker() {
    // The upper bound is fixed when the picker is built, so staying on the screen past midnight
    // does not extend it.
    String endTime = DatePickerUtils.formatTime(System.currentTimeMillis(), true);
    startDatePicker = new DatePicker(this, new DatePicker.OnDateSelectListener() {
      @Override
      public void onDateSelect(long time) {
        tvStartDay.setText(DatePickerUtils.formatTime(time, true));
        tvStartDay.setTextColor(getResources().getColor(R.color.select_time_color));
      }
    }, "2014-01-01 00:00", endTime);
    startDatePicker.setCancelable(false);
    startDatePicker.setShowTime(true);
    startDatePicker.setScrollLoop(false);
    startDatePicker.setShowAnimation(true);
  }

  private void initEndDatePicker() {
    String endTime = DatePickerUtils.formatTime(System.currentTimeMillis(), true);
    endDatePicker = new DatePicker(this, new DatePicker.OnDateSelectListener() {
      @Override
      public void onDateSelect(long time) {
        tvEndDay.setText(DatePickerUtils.formatTime(time, true));
        tvEndDay.setTextColor(getResources().getColor(R.color.select_time_color));
      }
    }, "2014-01-01 00:00", endTime);
    endDatePicker.setCancelable(false);
    endDatePicker.setShowTime(true);
    endDatePicker.setScrollLoop(false);
    endDatePicker.setShowAnimation(true);
  }

  /**
   * Takes its bounds as timestamps rather than strings; formatTime(time, false) gives the text
   * stored in tvMonth.
   */
  private void initMonthPicker() {
    long beginTimestamp = DatePickerUtils.parseTime("2014-01-01", false);
    long endTimestamp = System.currentTimeMillis();
    monthPicker = new DatePicker(this, new DatePicker.OnDateSelectListener() {
      @Override
      public void onDateSelect(long time) {
        tvMonth.setText(DatePickerUtils.formatTime(time, false));
        tvMonth.setTextColor(getResources().getColor(R.color.select_time_color));
      }
    }, beginTimestamp, endTimestamp);
    monthPicker.setCancelable(false);
    monthPicker.setShowTime(false);
    monthPicker.setScrollLoop(false);
    monthPicker.setShowAnimation(false);
  }
}
