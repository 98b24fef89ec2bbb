/*
 * Prompts for an app update described by the Version in the "version" extra and, on consent,
 * downloads and installs the APK. Cancel posts Update(0) and closes. The update button sends
 * message 0 through sendMessage, whose handler switches the view to a progress line and starts the
 * OkHttp download. The download callback reports progress (1), the finished file (2) or an error
 * (3) through the same handler. The install path posts Update(1) and the error path posts
 * Update(0) back to the splash screen before finishing.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.Version;
import com.seldelin.welfare.mvp.bean.event.Update;
import com.seldelin.welfare.util.FileUtils;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateActivity extends Activity {

    private Version version;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    @BindView(R.id.opt_layout)
    LinearLayout optLayout;
    @BindView(R.id.update_info)
    TextView updateInfo;

    @Override
    public void onBackPressed() {
        // Back is ignored while the update prompt is shown.
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        version = (Version) getIntent().getSerializableExtra("version");
        tvContent.setText(version.getContent());
        btnCancel.setOnClickListener((View view) -> {
            onCancelClick(view);
        });

        btnUpdate.setOnClickListener((View view) -> {
            onUpdateClick(view);
        });
    }

    /**
     * enqueue runs the call off the main thread, so every outcome is routed through sendMessage
     * instead of touching views directly.
     */
    private void downloadApk() {
        okhttp3.Request request = new okhttp3.Request.Builder().url(version.getPath()).build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sendMessage(3, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream fos = null;
                try {
                    inputStream = response.body().byteStream();
                    // contentLength is -1 when the length is unknown, which is why progress is
                    // sent only when total is positive.
                    final long total = response.body().contentLength();
                    byte[] bytes = new byte[2048];
                    int len;
                    long sum = 0;
                    File dir = getExternalFilesDir("apk");
                    // The file is named after the version code, for example 57.apk. Any earlier
                    // file of that name is deleted and recreated before writing.
                    final File file = new File(dir.getAbsolutePath(), version.getVersionCode() + ".apk");
                    FileUtils.deleteDir(file);
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    // Reading stops early once the activity is destroyed, and in that case no
                    // finished message is sent.
                    while (!isDestroyed() && (len = inputStream.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The float factor avoids integer division: 1024 of 4096 bytes gives
                            // 0.25 * 100 = 25, where long division would give 0.
                            final int i = (int) (1.0f * sum / total * 100);
                            sendMessage(1, i);
                        }
                    }
                    fos.flush();
                    if (!isDestroyed()) {
                        sendMessage(2, file);
                    }
                } catch (Exception e) {
                    sendMessage(3, e.getMessage());
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        });
    }

    private void installApk(String path) {
        UserSession.installApk(this, new File(path));
        // Update(1) tells the splash screen to finish once the installer has been launched.
        RxBus.getInstance().post(new Update(1));
        finish();
    }

    private Handler handler;

    private void onCancelClick(View v) {
        RxBus.getInstance().post(new Update(0));
        finish();
    }

    private void onUpdateClick(View v) {
        sendMessage(0, 0);
    }

    /**
     * Runs on the handler's thread. 0 starts the download, 1 shows the percent, 2 installs from
     * the file's path, and 3 shows the error, posts Update(0) and closes. Returning true marks
     * each message as handled.
     */
    private boolean handleMessage(Message msg) {
        final int i = msg.what;
        switch (i) {
            case 0:
                optLayout.setVisibility(View.GONE);
                updateInfo.setVisibility(View.VISIBLE);
                updateInfo.setText("下载中...0%");

                downloadApk();
                break;
            case 1:
                updateInfo.setText("下载中..." + msg.obj + "%");
                break;
            case 2:
                installApk(msg.obj.toString());
                break;
            case 3:
                ToastUtils.showShort("下载apk时出错。" + msg.obj);
                RxBus.getInstance().post(new Update(0));
                finish();
                break;
        }
        return true;
    }

    private void sendMessage(int what, Object obj) {
        // Created on first use. The first call comes from the update button on the main thread, so
        // the handler binds to the main looper and later calls from the download thread are
        // delivered there.
        if (handler == null) {
            handler = new Handler((Message msg) -> {
                return handleMessage(msg);
            });
        }
        handler.sendMessage(Message.obtain(handler, what, obj));
    }
}
