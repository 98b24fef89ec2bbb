/*
 * Hosts a web page in a WebView and bridges it to the device through an AndroidForJs object that
 * the page sees as "app". initViews reads the launch extras, wires the title bar, builds the
 * WebView and its bridge callbacks, loads the "url" extra, then starts an async contacts query.
 * Page requests for a photo, a contact or a share button come in through bridge callbacks, move to
 * the UI thread and launch system screens with fixed request codes. onActivityResult matches those
 * codes and returns data to the page, either as javascript: calls or as Base64 through the bridge.
 * Some state carries across the steps: photoPath is set before the camera starts, and photoDialog
 * is built before takePhoto dismisses it.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.seldelin.welfare.R;
import com.seldelin.welfare.common.hybrid.AndroidForJs;
import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ContactBean;
import com.seldelin.welfare.mvp.bean.ShareContent;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.util.FileUtils;
import com.seldelin.welfare.util.ImageCompressUtil;
import com.seldelin.welfare.util.LocationHelper2;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.permission.PermissionHelper;
import com.seldelin.welfare.util.permission.callback.PermissionCallback;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.popup.PopupMenuBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WebActivity extends BaseActivity implements BaseView {


    @BindView(R.id.wbContainer)
    FrameLayout container;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    /**
     * Taken from the "url" intent extra in initWebView; if it is null or empty, no page is loaded.
     */
    String url;
    /**
     * Read from the "whereFrom" extra, 0 when absent. The values 5001 and 323 give a fixed "详情"
     * title and a visible right text, and 5001 also opens TabActivity when the last page is left.
     */
    int whereFrom;

    /**
     * Created in initWebView. uploadImage, onPageStarted and onDestroy use it, so they depend on
     * initWebView having run first.
     */
    private AndroidForJs androidForJs;
    /**
     * Absolute path of the file the camera is told to write; branch 10000 of onActivityResult
     * compresses this path because the camera result itself carries no image.
     */
    private String photoPath;
    /**
     * Assigned only in showPhotoDialog; takePhoto dismisses it, so takePhoto must not run before
     * the popup has been built.
     */
    private PopupMenuBuilder photoDialog;
    /**
     * Created in initViews just before queryContacts, which needs it.
     */
    private ContactQueryHandler contactQueryHandler;

    private String rightText;

    /**
     * Set by the bridge's share callback on the UI thread; while it is null, showShareDialog does
     * nothing.
     */
    private ShareContent shareContent;

    /**
     * Runs the phone-contacts query off the UI thread through the ContentResolver; the rows arrive
     * in onQueryComplete.
     */
    private class ContactQueryHandler extends AsyncQueryHandler
    {
        public ContactQueryHandler(ContentResolver cr)
        {
            super(cr);
        }

        // Collects the phone contacts with a usable number, skipping duplicates
        @Override
        protected void onQueryComplete(int token, Object cookie,
                                       Cursor cursor)
        {
            ArrayList<ContactBean> data = new ArrayList<>();
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext())
                {
                    ContactBean bean = new ContactBean();
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phone = normalizePhone(phone);
                    // normalizePhone returns "" for a null number, so rows without a number are
                    // dropped here.
                    if (phone.isEmpty()) {
                        continue;
                    }
                    bean.setName(name);
                    bean.setMobileNum(phone);
                    // contains compares with ContactBean.equals, so "duplicate" means whatever
                    // that equals treats as equal.
                    if (!data.contains(bean)) data.add(bean);
                }
            }
            if (cursor != null) {
                // The cursor is closed once all rows are read; after this it cannot be read again.
                cursor.close();
            }
            super.onQueryComplete(token, cookie, cursor);
        }
    }

    private void onTakePhotoClick(View v) {
        takePhoto();
    }

    private void onPickPhotoClick(View v) {
        pickImage();
    }

    // Removes separators and keeps at most the last 11 digits
    private String normalizePhone(String phone) {
        // A null number becomes "", which every caller treats as "skip this number".
        if (phone == null) {
            return "";
        }
        // Only spaces, hyphens and plus signs are removed; other characters stay and count toward
        // the 11. Example: "+86 123-4567-8901" becomes "8612345678901" (13 characters), and the
        // tail keeps "12345678901".
        String normalized = phone.trim().replace(" ", "").replace("-", "").replace("+", "");
        if (normalized.length() > 11) {
            normalized = normalized.substring(normalized.length() - 11);
        }
        return normalized;
    }

    /**
     * Asks for camera and storage permissions even for a gallery pick. When they are granted, it
     * opens the image picker with request code 10001, which onActivityResult handles only on
     * RESULT_OK. A plain denial shows a toast; a refusal or permanent denial does nothing.
     */
    private void pickImage() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        PermissionHelper.getInstance().requestPermissions(WebActivity.this,
                                permissions, new PermissionCallback() {

                                    @Override
                                    public void onGranted() {
                                        super.onGranted();
                                        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                        startActivityForResult(intent, 10001);
                                    }

                                    @Override
                                    public void onRefused(String... deniedPermission) {
                                    }

                                    @Override
                                    public void onDenied(String... deniedPermission) {
                                        super.onDenied(deniedPermission);
                                        Toast.makeText(WebActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onPermanentlyDenied(String... permanentDeniedPermission) {
                                    }
                                });
                    }
                });
    }

    /**
     * Needs READ_CONTACTS, then opens the system contact picker with request code 156. The
     * onActivityResult branch for 156 reads the picked contact's numbers.
     */
    private void pickContact() {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};

        PermissionHelper.getInstance().requestPermissions(WebActivity.this,
                permissions, new PermissionCallback() {

                    @Override
                    public void onGranted() {
                        super.onGranted();
                        Intent intent_contact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent_contact, 156);
                    }

                    @Override
                    public void onRefused(String... deniedPermission) {
                    }

                    @Override
                    public void onDenied(String... deniedPermission) {
                        super.onDenied(deniedPermission);
                        Toast.makeText(WebActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermanentlyDenied(String... permanentDeniedPermission) {
                    }
                }
                );

    }

    /**
     * Lists each phone row of the cursor in a dialog, labelled by column "data1". Tapping an item
     * moves the cursor to that position and sends the normalized number to the page. The cursor
     * has to stay open while the dialog is visible, which is why onActivityResult does not close
     * it on this path.
     */
    private void showContactChooser(final Cursor contacts) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCursor(contacts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (contacts.moveToPosition(which)) {
                    String phone = normalizePhone(contacts.getString(contacts.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    // The number is spliced in without quotes, so the page gets it as a JavaScript
                    // expression, not a string.
                    webView.loadUrl("javascript:mhx.mobilePhoneNoBack(" + phone + ")");
                }
            }
        }, "data1");
        builder.setTitle("选择联系人");
        builder.create().show();
    }

    /**
     * Builds a share sheet from the content the page supplied: its URL is used as the title link,
     * the link and the site link, with the app name as the site and an empty comment.
     */
    private void showShareDialog() {
        if (shareContent == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(shareContent.getTitle());
        oks.setTitleUrl(shareContent.getUrl());
        oks.setText(shareContent.getContent());
        oks.setImageUrl(shareContent.getImgUrl());
        oks.setUrl(shareContent.getUrl());
        oks.setComment("");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(shareContent.getUrl());
        oks.show(WebActivity.this);
    }


    /**
     * Dismisses the photo popup first, then requests camera and storage permissions on the UI
     * thread. When they are granted and storage is usable, it names a file "<current millis>.jpg"
     * in the public Pictures directory, records its path in photoPath, and starts the camera with
     * EXTRA_OUTPUT set to that file's Uri. Because the camera writes the image to that Uri and not
     * into the result intent, branch 10000 reads photoPath instead of data.
     */
    private void takePhoto() {
        photoDialog.dismiss();
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        PermissionHelper.getInstance().requestPermissions(WebActivity.this,
                                permissions, new PermissionCallback() {

                                    @Override
                                    public void onGranted() {
                                        super.onGranted();
                                        if (FileUtils.isExternalStorageUsable()) {

                                            String parentStr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                                            File parent = new File(parentStr);
                                            final long tim = System.currentTimeMillis();
                                            File file = new File(parent, tim + ".jpg");

                                            photoPath = file.getAbsolutePath();
                                            Uri imageUri = FileUtils.getUriFromFile(file);


                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intent, 10000);
                                        } else {
                                            // Without usable storage, no camera is started; the
                                            // user sees the no-SD-card message and then the cancel
                                            // toast.
                                            ToastUtils.showShort(getString(R.string.no_sd_card));

                                            cancelUpload();
                                        }
                                    }

                                    @Override
                                    public void onRefused(String... deniedPermission) {
                                    }

                                    @Override
                                    public void onDenied(String... deniedPermission) {
                                        super.onDenied(deniedPermission);
                                        Toast.makeText(WebActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onPermanentlyDenied(String... permanentDeniedPermission) {
                                    }
                                });
                    }
                });
    }

    /**
     * Decodes the file into a Bitmap, encodes it as Base64 through CodeUtils and hands the string
     * to the bridge, which needs androidForJs to have been created in initWebView.
     */
    private void uploadImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String base64 = CodeUtils.bitmapToBase64(bitmap);
        androidForJs.getPicCallback(base64);
    }

    private void cancelUpload() {
        ToastUtils.showShort("取消上传");
    }

    private void uploadPickedImage(String path) {
        uploadImage(path);
    }

    private void uploadCapturedImage(String path) {
        uploadImage(path);
    }

    // Compresses the image off the main thread and hands the result back on it
    private void compressAndUpload(String path, Action1<String> block) {
        // The map ignores its argument and compresses the captured path, which is the same value.
        // The String returned by compress reaches block on the main thread, and any error,
        // including one thrown while compressing, ends in cancelUpload.
        Observable.just(path)
                .map(s1 -> ImageCompressUtil.compress(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(block, e -> cancelUpload());
    }

    /**
     * Starts an async query over every phone row, with no selection or sort order, for id, display
     * name and number; token 0 and a null cookie are passed, and the rows reach
     * ContactQueryHandler.onQueryComplete.
     */
    private void queryContacts() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
        };
        contactQueryHandler.startQuery(0, null, uri, projection, null, null, null);
    }

    private void bindTitleBarListeners() {
        // The right text gets a do-nothing listener here; the bridge's openUrl and share callbacks
        // replace it later.
        titleBarView.setOnLeftBtnClickListener(v -> onBackClick(v));
        titleBarView.setOnRightTextClickListener(v -> {
        });
    }

    /**
     * JavaScript must be on because the page reaches the app through the "app" bridge; storage,
     * database and geolocation are enabled for the page, and from API 21 mixed HTTP content is
     * refused.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The bridge and all its listeners are set up before the page is loaded at the end of this
        // method, so calls made during the first load already find them.
        androidForJs = new AndroidForJs(this, webView);
        webView.addJavascriptInterface(androidForJs, "app");

        androidForJs.setOnGetPhoneContactListener(new AndroidForJs.OnGetPhoneContactListener() {
            @Override
            public void getContacts() {
                // The page calls the bridge off the UI thread, so the permission request and
                // picker launch are moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pickContact();
                    }
                });
            }
        });

        androidForJs.setOnShowHintDialogListener(new AndroidForJs.OnShowHintDialogListener() {
            @Override
            public void showHintDialog(String hint) {
                // The hint is saved and then applied through post, because title bar views must be
                // changed on the UI thread.
                rightText = hint;
                titleBarView.post(new Runnable() {
                    @Override
                    public void run() {
                        titleBarView.setTitleRightStr(hint);
                        titleBarView.setRightTextVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void openUrl(final String url) {
                titleBarView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces any earlier right-text action: tapping it opens the given URL
                        // in a new WebActivity.
                        titleBarView.setOnRightTextClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UiUtils.startWebActivity(WebActivity.this, WebActivity.class, url);
                            }
                        });
                    }
                });
            }
        });

        androidForJs.setmOnSelectPhotoListener(new AndroidForJs.OnSelectPhotoListener() {

            @Override
            public void selectPhotoPath() {
                // Called on the page's JavaBridge thread: the popup must be shown on the UI thread
                runOnUiThread(() -> showPhotoDialog());
            }
        });

        androidForJs.setShowShareIconCallback(new AndroidForJs.ShowShareIconCallback() {
            @Override
            public void show(final ShareContent content) {

                // A null share content is ignored, so any earlier share button stays as it was.
                if(content !=null){
                    titleBarView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Assigned inside the posted runnable, so it is set on the UI thread
                            // before the new click listener can fire.
                            shareContent = content;
                            titleBarView.setTitleRightStr("分享");
                            titleBarView.setRightTextVisibility(View.VISIBLE);
                            titleBarView.setOnRightTextClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }
                    });
                }

            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start passes the current URL to the bridge, so it tracks redirects and
                // in-page navigation.
                androidForJs.setPageUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Launch sources 5001 and 323 always show "详情"; others show the page's own
                // document title.
                if (whereFrom == 5001 || whereFrom == 323) {
                    titleBarView.setTitleText("详情");
                } else {
                    titleBarView.setTitleText(view.getTitle());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load when an SSL error occurs.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("tel:") == 0) {
                    url = url.replace("/", "");
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Every origin gets geolocation, and the false retain flag means the grant is not
                // remembered, so the callback runs again on the next request.
                callback.invoke(origin, true, false);
            }
        });

        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void onBackClick(View v) {
        // Lets the page run its closeWindow() before the normal back handling, which may step back
        // in history or finish the activity.
        webView.loadUrl("javascript:closeWindow()");
        onBackPressed();

    }

    @Override
    public void initInjector() {

    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read before initWebView, because onPageFinished uses it to pick the title.
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        bindTitleBarListeners();
        initWebView();
        if (whereFrom == 323 || whereFrom == 5001) {
            titleBarView.setRightTextVisibility(View.VISIBLE);
            String conId = getIntent().getStringExtra("id");
        } else {
            titleBarView.setRightTextVisibility(View.GONE);
        }
        // The handler has to exist before queryContacts; the query runs each time the views are
        // initialized.
        contactQueryHandler = new ContactQueryHandler(this.getContentResolver());
        queryContacts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10011 is handled whatever the resultCode, and so is 156. Codes 10001 and 10000 need
        // RESULT_OK. Any other cancelled result only shows the cancel toast.
        if (requestCode == 10011) {
            // With no data the page gets -1; otherwise it gets the int extra "payResult", also -1
            // if missing. A payResult of 0 gives mhx.payCallback(0) and then getPayResult(0); both
            // page callbacks are always called.
            String payresult = "-1";
            if (data != null) {
                payresult = data.getIntExtra("payResult", -1) + "";
            }
            webView.loadUrl("javascript:mhx.payCallback(" + payresult + ")");
            webView.loadUrl("javascript:getPayResult(" + payresult + ")");
        } else if (requestCode == 156) {
            // Backing out of the contact picker returns no data, so nothing is sent to the page.
            if (data == null) {
                return;
            }
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            Cursor cursor = reContentResolverol.query(contactData, null, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    // The picked contact's _id is used to select all of its phone rows in the
                    // Phone table.
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                            null, null);
                    if (phone != null) {
                        // Several numbers go to a chooser dialog, which keeps the cursor. A single
                        // number is sent straight to the page unless it normalizes to empty. Zero
                        // numbers show a "number does not exist" toast.
                        if (phone.getCount() > 1) {
                            showContactChooser(phone);
                        } else if (phone.getCount() == 1) {
                            while (phone.moveToNext()) {
                                String phoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                phoneNum = normalizePhone(phoneNum);
                                if (phoneNum.isEmpty()) {
                                    continue;
                                }
                                webView.loadUrl("javascript:mhx.mobilePhoneNoBack(" + phoneNum + ")");
                            }
                        } else {
                            Toast.makeText(this,"通讯录号码不存在",Toast.LENGTH_SHORT).show();
                        }
                        // The phone cursor is closed only when it was not handed to
                        // showContactChooser, which still reads it.
                        if (phone.getCount() <= 1) {
                            phone.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this,"请确认“阳光福利汇”有访问通讯录的权限",Toast.LENGTH_SHORT).show();
                } finally {
                    cursor.close();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 10001) {
            if (data == null) {
                return;
            }

            // The gallery Uri is turned into a file path, then compressed and uploaded through the
            // same path as a camera shot.
            String path= FileUtils.getFilePathFromUri(data.getData());
            compressAndUpload(path, s -> uploadPickedImage(s));
        } else if (resultCode == RESULT_OK && requestCode == 10000) {
            // Uses the path recorded in takePhoto, because the camera wrote the image there.
            compressAndUpload(photoPath, s -> uploadCapturedImage(s));
        } else if (resultCode == RESULT_CANCELED) {
            cancelUpload();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first; only at its start does the activity
        // finish, and for launch source 5001 it opens TabActivity before finishing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {

            if(whereFrom==5001){
                startActivity(new Intent(this,TabActivity.class));
            }
            finish();
        }
    }


    /**
     * Builds the photo popup anchored to the WebView: camera leads to takePhoto, album to
     * pickImage, and cancel to the cancel toast. The builder is stored so that takePhoto can
     * dismiss it.
     */
    public void showPhotoDialog() {
        PopupMenuBuilder menuBuilder = new PopupMenuBuilder(this, webView);
        menuBuilder.setCameraListener(v -> onTakePhotoClick(v));
        menuBuilder.setAlbumListener(v -> onPickPhotoClick(v));
        menuBuilder.setOnCancelListener(() -> cancelUpload());
        photoDialog = menuBuilder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationHelper2.getInstance().removeListener(androidForJs);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
