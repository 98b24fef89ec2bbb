/*
 * Shows one message passed as the serializable "message" extra: its title, its content and, when
 * createTime is non-zero, a time formatted by DateUtils. There is no presenter and no injection.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Message;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.widget.TitleBarView;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    @Nullable
    public Presenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Message message = (Message) intent.getSerializableExtra("message");
        // Without the extra, the views keep whatever text the layout gives them.
        if (message == null) {
            return;
        }
        tvTitle.setText(message.getTitle());
        // A createTime of 0 leaves the time view unset instead of formatting a zero timestamp.
        if (message.getCreateTime() != 0) {
            tvTime.setText(DateUtils.formatShortDateTime(message.getCreateTime()));
        }
        tvContent.setText(message.getContent());
    }

    @Override
    public void initInjector() {

    }
}
