/*
 * Lets the user pick one day on a calendar and returns it to the caller. initView formats today as
 * zero-padded year-month-day, fills the day cells, and updates selectedDate and selectedDateShow
 * on each tap, starting from today. The right-hand "Done" text refuses a date after today with a
 * toast. Otherwise it finishes with both strings as "calendar" and "calendar_show" under result
 * code 101 when isStart is true, or 102 when it is false. The back button finishes without setting
 * a result.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarView;
import com.codbking.calendar.CalendarBean;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.StatusBarUtil;

import java.util.Calendar;

public class SelectCalendarActivity extends BaseActivity {

    @BindView(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    @BindView(R.id.title_right_txt)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_left_btn)
    ImageView back;
    @BindView(R.id.ll_root)
    LinearLayout llroot;

    /**
     * Read from the "isStart" extra; its only use is to choose between result codes 101 and 102.
     */
    private boolean isStart;
    /**
     * Today as a dash-separated, zero-padded string, used as the upper limit when Done is tapped.
     */
    private String today;
    /**
     * Two forms of the same choice: the dash form used for the date comparison and the "calendar"
     * extra, and a display form with year, month and day characters.
     */
    private String selectedDate,selectedDateShow;

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        String month = "";
        // Calendar.MONTH counts from zero, hence the +1. Single digits get a leading zero, so a
        // month index of 2 becomes "03" and a day of 5 becomes "05".
        if ((calendar.get(Calendar.MONTH) + 1) < 10) {
            month = "0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (calendar.get(Calendar.MONTH) + 1);
        }
        String day = "";
        if ((calendar.get(Calendar.DATE)) < 10) {
            day = "0" + calendar.get(Calendar.DATE);
        } else {
            day = "" + calendar.get(Calendar.DATE);
        }
        today = year + "-" + month + "-" + day;
        Log.e("select_calenar", "1???" + today);
        mCalendarDateView.setAdapter(new com.codbking.calendar.CaledarAdapter() {

            @Override
            public View getView(View convertView, ViewGroup parent, CalendarBean bean) {
                // The recycled cell is reused when one is passed in, and a new one is inflated
                // only when convertView is null.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiaomi, null);
                }
                TextView chinaText = (TextView) convertView
                        .findViewById(R.id.chinaText);
                TextView dayText = convertView.findViewById(R.id.text);
                dayText.setText(bean.day + "");

                // Cells with a nonzero mothFlag get the first text colour, and cells where it is
                // zero get the second.
                if (bean.mothFlag != 0) {
                    dayText.setTextColor(0xff9299a1);
                } else {
                    dayText.setTextColor(0xff444444);
                }
                chinaText.setText(bean.chinaDay);
                return convertView;
            }
        });
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CalendarBean bean) {

                //月、日补零为两位
                String m = "";
                // Uses the same zero padding as today so that both strings share one format.
                // bean.moth is padded as it is, without the +1 applied to Calendar.MONTH.
                if (bean.moth < 10) {
                    m = "0" + bean.moth;
                } else {
                    m = "" + bean.moth;
                }
                String d = "";
                if (bean.day < 10) {
                    d = "0" + bean.day;
                } else {
                    d = "" + bean.day;
                }
                selectedDate = bean.year + "-" + m + "-" + d;
                selectedDateShow = bean.year +"年" + m + "月" + d +"日";
                // The title bar also shows the current selection in its dash form.
                tvTitle.setText(bean.year + "-" + m + "-" + d);
            }
        });
        // Until the user taps a day, the selection is today, so tapping Done at once returns
        // today.
        tvTitle.setText(today);
        selectedDate =today;
        selectedDateShow = year +"年" + month + "月" + day+"日";
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_calendar;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this,true);
        isStart = getIntent().getBooleanExtra("isStart", false);
        back.setImageResource(R.mipmap.ic_back);
        llroot.setBackgroundColor(getResources().getColor(R.color.select_time_color));
        tvRight.setText("完成");
        tvRight.setTextColor(getResources().getColor(R.color.ysf_white));
        tvTitle.setTextColor(getResources().getColor(R.color.ysf_white));
        initView();
    }


    @OnClick({R.id.title_left_btn, R.id.title_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.title_right_txt:
                // Both strings go through DateUtils.parseDateToMillis, and only a strictly later
                // selected day is refused. Today and earlier days pass.
                if (DateUtils.parseDateToMillis(today) < DateUtils.parseDateToMillis(selectedDate)){
                    Log.e("select_calenar", "3???" + today+"\n"+selectedDate);
                    Toast.makeText(SelectCalendarActivity.this,"选择的日期不能大于当前日期",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("calendar", selectedDate);
                    intent.putExtra("calendar_show", selectedDateShow);
                    // The result code tells the caller which kind of pick this was, as given by
                    // the isStart extra.
                    if (isStart) {
                        setResult(101, intent);
                    } else {
                        setResult(102, intent);
                    }
                    finish();
                }
                break;
        }
    }
}
