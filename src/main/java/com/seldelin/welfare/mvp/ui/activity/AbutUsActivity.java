/*
 * Shows the about screen: the installed version name, the service and privacy agreement pages, a
 * row that copies contact text, and a version row backed by VersionPresenter. checkVersion is
 * called once automatically in initViews and again on each tap of the version row, and every
 * result comes back through showVersion. isFirstCheck is the state shared between those calls. It
 * is true only for the first result, so the automatic check can mark a newer version but never
 * opens the update dialog.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Version;
import com.seldelin.welfare.mvp.presenter.VersionPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.VersionView;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.ServiceUtils;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import javax.inject.Inject;

/**
 * 关于我们
 */
public class AbutUsActivity extends BaseActivity implements VersionView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_platform_desc)
    TextView tvPlatformDesc;
    @BindView(R.id.tv_platform_private)
    TextView tvPlatformPri;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_show_update)
    ImageView ivShowUpdate; //更新图标
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion; //更新版本
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.rl_contact)
    RelativeLayout tvContact;//联系我们
    /**
     * Called directly here and also handed to the base class through createPresenter.
     */
    @Inject
    VersionPresenter versionPresenter;
    private AlertDialog dialog;
    /**
     * True until the first showVersion result has been handled; the dialog branch requires it to
     * be false.
     */
    private boolean isFirstCheck = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initInjector() {
        component.injectAbutUsActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        versionPresenter.checkVersion();
        tvVersion.setText("V" + CodeUtils.getVersionName(this));
        tvPlatformDesc.setOnClickListener(this::openServiceProtocol);//服务协议
        tvPlatformPri.setOnClickListener(this::openPrivacyProtocol);//隐私协议
        rlVersion.setOnClickListener(this::checkVersion);//最新版本
        tvContact.setOnClickListener(this::copyContact);//联系我们
    }

    //打开服务协议
    private void openServiceProtocol(View v) {
        String userAgreementUrl = "http://static.portal.example/service_protocol/service_protocol.html";
        openWebPage(userAgreementUrl);
    }

    //打开隐私协议
    private void openPrivacyProtocol(View v) {
        String privacyAgreement = "http://static.portal.example/service_protocol/user_privacy_protocol.html";
        openWebPage(privacyAgreement);
    }

    //查看新版本
    private void checkVersion(View v) {
        // Starts a new check whose result returns through showVersion. Once the automatic check's
        // result has arrived, isFirstCheck is already false, so a newer version can now open the
        // dialog.
        versionPresenter.checkVersion();
        TCAgent.onEvent(this, "我的-关于我们-最新版本");
    }

    //联系我们
    private void copyContact(View v) {
        String txt = "示例应用APP-联系我们";
        // Copies the fixed contact text through ServiceUtils, then logs the tap with TCAgent.
        ServiceUtils.copyText(this, txt);
        TCAgent.onEvent(this, "我的-关于我们-联系我们");
    }


    @Nullable
    @Override
    public Presenter createPresenter() {
        return versionPresenter;
    }

    /**
     * Compares the server versionCode with the installed one. For example, server 12 against
     * installed 10 shows the update icon and the server's version name, while 10 against 10 shows
     * the installed name instead.
     */
    @Override
    public void showVersion(Version newVersion) {
        if (isFirstCheck) {
            isFirstCheck = true;
        }
        //提示新版本，首次自动检查时不弹窗
        if (newVersion.getVersionCode() > CodeUtils.getVersionCode(getApplicationContext())) {
            ivShowUpdate.setVisibility(View.VISIBLE);
            tvNewVersion.setText("V" + newVersion.getVersion());
            // The dialog opens only when getAsmanda() is 0 and this is not the first result; any
            // other getAsmanda() value only updates the labels.
            if (newVersion.getAsmanda() != 1 && newVersion.getAsmanda() == 0 && !isFirstCheck) {
                showUpdateDialog(newVersion);
            }

        } else {
            tvNewVersion.setText("V" + CodeUtils.getVersionName(this));
        }
        // Cleared after every result, so only the first result ever counts as the automatic one.
        isFirstCheck = false;
    }
    //弹出提示框
    public void showUpdateDialog(Version version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本更新");
        builder.setMessage(version.getContent());
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the version's download path through openUrl.
                openUrl(version.getPath());

            }

        });
        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }

        });
        dialog = builder.create();
        // With back and outside touches disabled, the dialog closes only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    //打开下载链接
    private void openUrl(String path) {
        // Lets whichever app handles ACTION_VIEW for the parsed URI open the path.
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);

    }

    @Override
    public void showNoVersion() {

    }
}
