/*
 * Lets the user change their avatar and open the nickname editor. A tap on the avatar row resets
 * pendingEditType to 0 and builds the picker. Camera or gallery choices start a system activity,
 * onActivityResult compresses the returned image off the main thread, and uploadAvatar sends it as
 * Base64 to the presenter. The presenter answers through showProfileUpdated or
 * showProfileUpdateFailed, which hide the progress. onResume reloads the nickname from SharedPrefs
 * whenever the screen returns.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.presenter.FavoritePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.ReloadView;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.FileUtils;
import com.seldelin.welfare.util.ImageCompressUtil;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.popup.PopupMenuBuilder;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity implements ReloadView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_avatar)
    ShapeImageView ivAvatar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Inject
    FavoritePresenter presenter;
    /**
     * 0 means the avatar is being edited and 1 the nickname. showProfileUpdated reads it to decide which
     * view to refresh after the presenter reports success.
     */
    private int pendingEditType = 0;
    /**
     * Absolute path the camera is told to write to. openCamera sets it and onActivityResult reads
     * it, because the capture result is handled by this path rather than by the returned Intent.
     */
    private String cameraImagePath;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Path of the file last sent for upload. showProfileUpdated loads it into ivAvatar.
     */
    private String avatarPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        User user = UserSession.getUser();
        Glide.with(com.seldelin.welfare.util.UiUtils.getContext()).load(user.getHead_portrait())
                .placeholder(R.mipmap.holder_user_icon).error(R.mipmap
                .holder_user_icon).into(ivAvatar);

        RxView.clicks(rlAvatar).subscribe(this::onAvatarClicked);

        // Masks the middle digits by keeping the first three and the last four characters:
        // 12345678901 becomes 123****8901.
        String phone = user.getTelephone();
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4,
        phone.length()));

        RxView.clicks(rlNickname).subscribe(this::onNicknameClicked);
    }

    /**
     * Set before leaving, so the next showProfileUpdated refreshes the nickname rather than the avatar.
     */
    private void onNicknameClicked(Void aVoid) {
        pendingEditType = 1;
        com.seldelin.welfare.util.UiUtils.startActivity(this, ModifyNickNameActivity.class);
    }

    /**
     * Reset to 0 so that a later showProfileUpdated reloads the avatar image.
     */
    private void onAvatarClicked(Void aVoid) {
        pendingEditType = 0;
        showAvatarPicker();
    }

    /**
     * Request codes that tell gallery results from camera results in onActivityResult. The two
     * values only need to differ.
     */
    private static final int IMAGE_REQUEST_GALLERY = 10001;

    private void onGalleryImagePicked(Uri uri) {
        uploadAvatar(uri);
    }

    private static final int IMAGE_REQUEST_CAMERA = 10000;

    private void onCameraImageTaken(Uri uri) {
        uploadAvatar(uri);
    }

    private void onCameraChosen(View v) {
        openCamera();
    }

    private void onGalleryChosen(View v) {
        openGallery();
    }

    /**
     * 调用系统图库
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_REQUEST_GALLERY);
    }

    private void openCamera() {
        // Without usable external storage no file can be prepared for the camera. The user then
        // sees the no-SD-card toast followed by the cancel toast, and no activity is started.
        if (FileUtils.isExternalStorageUsable()) {
            String storageDir = Environment.getExternalStoragePublicDirectory(Environment
                    .DIRECTORY_PICTURES).getAbsolutePath();
            File outFile = new File(storageDir, System.currentTimeMillis() + ".jpg");
            cameraImagePath = outFile.getAbsolutePath();
            Uri imageUri = FileUtils.getUriFromFile(outFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, IMAGE_REQUEST_CAMERA);
        } else {
            com.seldelin.welfare.util.ToastUtils.showShort(getString(R.string.no_sd_card));
            showUploadCancelledToast();
        }
    }

    private void uploadAvatar(Uri uri) {
        // The progress stays up until showProfileUpdated or showProfileUpdateFailed hides it.
        showProgress("正在上传头像");
        // uri comes from compressThenHandle, which built it from the compressed file's path, so
        // its path part is used directly as a file. avatarPath keeps it for showProfileUpdated to
        // display.
        File avatatFile = new File(uri.getPath());
        avatarPath = avatatFile.getPath();
        String imageData = CodeUtils.fileToBase64(avatatFile);

        presenter.updateAvatar(imageData);
    }

    @Override
    public void showProfileUpdated() {
        hideProgress();
        // pendingEditType selects the view to refresh. Only 0 and 1 are ever assigned, and any
        // other value would refresh nothing.
        if (pendingEditType == 0) {
            // 设置头像控件内容
            Glide.with(com.seldelin.welfare.util.UiUtils.getContext()).load
                    (avatarPath).placeholder(R.mipmap.holder_user_icon).error(R.mipmap
                    .holder_user_icon).into(ivAvatar);
        } else if (pendingEditType == 1) {
            // 设置昵称控件内容
            tvNickname.setText(com.seldelin.welfare.util.SharedPrefs.getInstance().getString("nickname"));
        }
    }

    @Override
    public void showProfileUpdateFailed() {
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result carries the picked image's Uri in data, and FileUtils turns it into a
        // file path before compression. A null Intent ends handling without a toast.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_REQUEST_GALLERY) {
            if (data == null) {
                return;
            }
            Uri fileri = data.getData();// 获取URI地址
            String filePath = FileUtils.getFilePathFromUri(fileri);
            compressThenHandle(filePath, this::onGalleryImagePicked);
        } else if (resultCode == Activity.RESULT_OK && requestCode ==
                IMAGE_REQUEST_CAMERA) {
            // The camera wrote to cameraImagePath, so the result Intent is not read. This relies
            // on openCamera having set the field for this request.
            compressThenHandle
                    (cameraImagePath, this::onCameraImageTaken);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            showUploadCancelledToast();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the 'nickname' key on every resume, so a value stored there while another screen
        // was open appears on return.
        tvNickname.setText(SharedPrefs.getInstance().getString("nickname"));
    }

    /**
     * 底部弹出框
     */
    public void showAvatarPicker() {
        // The builder receives this activity and llRoot. Camera and album choices lead to
        // openCamera and openGallery, and cancelling shows the cancel toast.
        PopupMenuBuilder builder = new PopupMenuBuilder(this, llRoot);
        builder.setCameraListener(this::onCameraChosen);
        builder.setAlbumListener(this::onGalleryChosen);
        builder.setOnCancelListener(this::showUploadCancelledToast);
    }

    /**
     * 显示取消上传信息
     */
    private void showUploadCancelledToast() {
        ToastUtils.showShort("取消上传");
    }

    private void compressThenHandle(String path, Action1<Uri> onComplete) {
        // ImageCompressUtil.compress runs on an io thread and returns a path. observeOn then moves
        // to the main thread, where the path becomes a Uri and onComplete runs. Any error shows
        // the cancel toast instead, and no progress needs hiding because showProgress only runs
        // later in uploadAvatar.
        Observable.just(path).map(s -> ImageCompressUtil.compress(path)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(FileUtils::getUriFromPath).subscribe(onComplete, e -> showUploadCancelledToast());
    }

}
