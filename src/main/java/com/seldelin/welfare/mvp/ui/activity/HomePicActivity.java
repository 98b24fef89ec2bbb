/*
 * Shows one ad image as a dialog-style screen. The Adv passed in the Intent supplies the image,
 * the tap target and the title that is logged on tap. The close icon simply finishes the activity.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.util.UiUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页弹出图片广告
 */

public class HomePicActivity extends Activity {
    private ImageView ivPic;
    private ImageView ivClose;
    private Adv adv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_pic_dialog);
        ivPic = findViewById(R.id.image_view);
        ivClose = findViewById(R.id.iv_close);

        // Expects the Serializable extra that MainActivity.showAdvDetail puts under "adv".
        adv = (Adv) getIntent().getSerializableExtra("adv");
        // The same loading image serves as placeholder and as error image, so a failed load keeps
        // showing it.
        Glide.with(this).load(adv.getImg()).crossFade().placeholder(R.mipmap.loading_img_pic).error(R.mipmap.loading_img_pic).into(ivPic);


        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UiUtils decides from go_type how the ad URL is opened; the tap is then logged
                // with the ad title.
                UiUtils.startUrlActivity(HomePicActivity.this, WebActivity.class,adv.getGo_type(), adv.getUrl());
                Map map = new HashMap<>();
                map.put("广告名称", adv.getTitle());
                TCAgent.onEvent(HomePicActivity.this, "广告", "弹窗广告", map);
            }
        });

        ivClose.setOnClickListener(this::onCloseClicked);
    }

    //关闭广告
    private void onCloseClicked(View v) {
        finish();
    }


}
