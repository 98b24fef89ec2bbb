/*
 * Shows a full-screen start-up advert with a five-second skip countdown. onCreate sets the layout,
 * and initAdv reads the Adv from the "intent_key" extra, loads its image and starts the countdown
 * on the handler. The screen closes when the countdown runs out, on back, on the skip label, or on
 * a tap of an advert with a web address. The first three open TabActivity; the last opens
 * WebActivity.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class StartAdvActivity extends Activity implements View.OnClickListener {

    private TextView skipView;
    private Adv adv;

    /**
     * Seconds left. Message 1001 at 0 s shows 5, then 4, 3, 2 and 1 at one-second steps; at 5 s
     * the value is 0, so TabActivity opens.
     */
    private int countdown = 5;

    /**
     * Created on the main thread together with the activity, so its delayed messages run there and
     * can update skipView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (countdown > 0) {
                    skipView.setText("跳过 " + countdown);
                    this.sendEmptyMessageDelayed(1001, 1000);
                } else {
                    startActivity(new Intent(StartAdvActivity.this, TabActivity.class));
                    finish();
                }
                countdown--;
            }
        }
    };

    public void initAdv(Bundle savedInstanceState) {
        adv = (Adv) getIntent().getSerializableExtra("intent_key");
        skipView = findViewById(R.id.text_jump);
        skipView.setOnClickListener(this);
        ImageView imageView = findViewById(R.id.image_main);
        imageView.setOnClickListener(this);
        Glide.with(this).load(adv.getImg()).into(imageView);
        handler.sendEmptyMessage(1001);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, TabActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_main:
                // Go type 4, or an advert with no url, ignores the tap and the countdown keeps
                // running.
                if (adv.getGo_type() == 4) {
                    return;
                }
                if (TextUtils.isEmpty(adv.getUrl())) {
                    return;
                }
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", adv.getUrl());
                intent.putExtra("id", adv.getId());
                intent.putExtra("whereFrom", 5001);
                startActivity(intent);
                finish();
                Map<String, Object> map = new HashMap<>();
                map.put("广告名称", adv.getTitle());
                TCAgent.onEvent(this, "广告","闪屏广告",map);
                break;
            case R.id.text_jump:
                startActivity(new Intent(this, TabActivity.class));
                finish();
                TCAgent.onEvent(this, "APP-开屏广告跳过");
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_adv);
        initAdv(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped so that a closed advert does not open TabActivity
        // later.
        handler.removeMessages(1001);
        super.onDestroy();
    }
}
