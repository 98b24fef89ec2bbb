/*
 * Mobile top-up screen: the user types or picks a phone number, the number's home region is looked
 * up, and two fixed-amount buttons create a pay order that opens OrderPayActivity. Two presenters
 * serve this view: historyPresenter, returned from createPresenter, does the lookup and answers in
 * showPhoneAddr, while payPresenter is started, attached and destroyed by this activity and
 * answers in showHeXinPayOrder. At start a background query loads every phone contact into the
 * input widget as suggestions. Picking a contact from the system picker first asks for
 * READ_CONTACTS, and contact numbers pass through normalizeMobile before use.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.Manifest;
import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.ContactBean;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.payment.LifeCardList;
import com.seldelin.welfare.mvp.bean.payment.LifeHistory;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;
import com.seldelin.welfare.mvp.bean.payment.PhoneAddr;
import com.seldelin.welfare.mvp.presenter.LifePayPresenter;
import com.seldelin.welfare.mvp.presenter.PaymentPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.mvp.view.LifePayView;
import com.seldelin.welfare.mvp.view.PhoneAddrView;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.permission.PermissionHelper;
import com.seldelin.welfare.util.permission.callback.PermissionCallback;
import com.seldelin.welfare.widget.MobileInputView.MobileInputWidget;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 手机缴费界面
 */
public class PayMobileActivity extends BaseActivity implements View.OnClickListener,
        MobileInputWidget.MobileInputListener, PhoneAddrView, LifePayView {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    /**
     * Handed to the base class through createPresenter; here it serves lookupPhoneAddr, whose
     * answer arrives in showPhoneAddr.
     */
    @Inject
    PaymentPresenter historyPresenter;
    private MobileInputWidget mobileInput;
    private TextView fiftyButton;
    private TextView hundredButton;

    /**
     * Not returned by createPresenter, so initViews starts and attaches it and onDestroy tears it
     * down by hand.
     */
    @Inject
    LifePayPresenter payPresenter;

    /**
     * Last text reported by the input widget, stored whether valid or not; both amount buttons
     * send exactly this value.
     */
    private String mobileNumber;
    /**
     * Created in initViews before queryContacts uses it, since that query needs the content
     * resolver.
     */
    private AsyncQueryHandler contactQuery;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_mobile;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    @Nullable
    public com.seldelin.welfare.mvp.base.Presenter createPresenter() {
        return historyPresenter;
    }

    @Override
    public void showPhoneAddr(PhoneAddr addr) {
        // Only ispay equal to 1 counts as supported; a null result, or any other ispay value,
        // shows the notice tinted with payment_company_txt_color in place of the region and
        // deselects both buttons.
        if( addr!=null && addr.getIspay() == 1){
            mobileInput.setMobileAddress(addr.getBelong());
            setButtonsSelected(true);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("暂不支持该号码充值！");
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.payment_company_txt_color)),
                    0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mobileInput.setMobileAddress(builder);
            setButtonsSelected(false);
        }
    }

    @Override
    public void showLifeCards(LifeCardList card) {

    }

    @Override
    public void showHeXinPayOrder(HeXinPayOrder order) {
        // The order travels as the "orderToPay" extra; onActivityResult only handles
        // REQUEST_PICK_PEOPLE, so the result for 10011 changes nothing here.
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("orderToPay", order);
        startActivityForResult(intent, 10011);
    }

    @Override
    public void showLifePayAccount(LifePayAccount account) {

    }

    @Override
    public void showAccountDetail(LifePayAccount account) {

    }

    @Override
    public void showLifeAccountDeleted() {

    }

    /**
     * Both amount buttons share one selected state, which follows whether the current number is
     * valid and supported.
     */
    private void setButtonsSelected(boolean selected){
        fiftyButton.setSelected(selected);
        hundredButton.setSelected(selected);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBarView.setOnRightTextClickListener(view -> openRecords(view));
        contactQuery = new ContactQueryHandler(getContentResolver());

        mobileInput = findViewById(R.id.layout_input);
        fiftyButton = findViewById(R.id.tv_keyword_fifty);
        hundredButton = findViewById(R.id.tv_keyword_hundred);

        mobileInput.setMobileChargeListener(this);
        fiftyButton.setOnClickListener(this);
        hundredButton.setOnClickListener(this);

        // Started and attached to this view here, before any button tap can call createPayOrder
        // and expect showHeXinPayOrder back.
        payPresenter.onStart();
        payPresenter.attachView(this);


        titleBarView.setOnRightTextClickListener(view -> openChargeRecords(view));
        // Prefills the input with the signed-in user's phone from UserSession.
        mobileInput.setMobile(UserSession.getPhone());
        // Runs after mobileInput is assigned, because onQueryComplete writes the contact list into
        // it.
        queryContacts();
    }

    private void queryContacts() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Token 0, no cookie, no selection and no sort order: every phone row of every contact is
        // read off the main thread, and the rows arrive in ContactQueryHandler.onQueryComplete.
        contactQuery.startQuery(0, null, uri, projection, null, null,
                null);
    }

    @Override
    public void clearHistory() {

    }

    private void openRecords(View view) {
        UiUtils.startActivity(this, PaymentRecordActivity.class);
    }

    private void openChargeRecords(View view) {
        // Type 4 makes PaymentRecordActivity load top-up records and retitle its bar.
        Intent intent = new Intent(this, PaymentRecordActivity.class);
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @Override
    public void showLifeHistory(List<LifeHistory> histories) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PEOPLE:
                    if (data == null) {
                        return;
                    }
                    ContentResolver cr = getContentResolver();
                    Uri uri = data.getData();
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    if (cursor != null) {
                        // Any exception while reading the picked contact shows the permission
                        // hint; the outer cursor is closed in finally either way.
                        try {
                            cursor.moveToFirst();
                            // 查询条件：ID=查询到的ID
                            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                            // Fetches every phone row whose CONTACT_ID equals the ID read from the
                            // picked row, so one contact may yield several numbers.
                            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{String.valueOf(id)}, null);
                            if (phone != null) {
                                // With several numbers the user chooses in a dialog, and the
                                // dialog reads this cursor, so it is left open in that case.
                                if (phone.getCount() > 1) {
                                    showContactPicker(phone);
                                } else if (phone.getCount() == 1) {
                                    // The fresh cursor sits before its first row, so a single
                                    // moveToNext reaches the only row; a number that normalizes to
                                    // empty leaves the input unchanged.
                                    while (phone.moveToNext()) {
                                        String number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        number = normalizeMobile(number);
                                        if (number.isEmpty()) {
                                            continue;
                                        }
                                        mobileInput.setMobile(number);
                                    }
                                } else {
                                    ToastUtils.showShort("通讯录号码不存在");
                                }
                                // Closes the cursor only when no picker dialog still reads it.
                                if (phone.getCount() <= 1) {
                                    phone.close();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请确认有访问通讯录的权限");
                        } finally {
                            cursor.close();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Request code for the system contact picker, matched in onActivityResult.
     */
    private static final int REQUEST_PICK_PEOPLE = 1;
    @Override
    public void onPhoneNoteClick() {
        // Asks for READ_CONTACTS first; on grant the system contact picker opens, and its result
        // comes back as REQUEST_PICK_PEOPLE, while a denial only shows a toast.
        PermissionHelper.getInstance().requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, new PermissionCallback(){

            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
                //调起系统联系人界面
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_PICK_PEOPLE);
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                super.onPermissionDenied(permissions);
                Toast.makeText(PayMobileActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onMobileChanged(String mobile, boolean isValid) {
        // A valid number starts a lookup, and showPhoneAddr later sets the button state; an
        // invalid one deselects the buttons at once.
        if(isValid){
            historyPresenter.lookupPhoneAddr(mobile);
        } else {
            setButtonsSelected(false);
        }

        mobileNumber = mobile;
    }

    /**
     * Lists the NUMBER column of the given cursor; the tapped index moves the cursor to that row,
     * and the number is stripped of spaces and dashes only, without going through normalizeMobile.
     */
    private void showContactPicker(Cursor cursor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCursor(cursor, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cursor.moveToPosition(which)) {
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            number = number.trim().replace(" ", "").replace("-", "");
                            mobileInput.setMobile(number);
                        }
                    }
                },
                ContactsContract.CommonDataKinds.Phone.NUMBER);
        builder.setTitle("选择联系人")
                .create()
                .show();
    }

    @Override
    public void onClick(View view) {
        // Each button sends type 4, the current mobileNumber and its fixed amount, 5000 or 10000;
        // the created order comes back in showHeXinPayOrder.
        switch (view.getId()) {
            case R.id.tv_keyword_fifty:
                payPresenter.createPayOrder(4, mobileNumber, 5000);
                break;
            case R.id.tv_keyword_hundred:
                payPresenter.createPayOrder(4, mobileNumber, 10000);
                break;
            default:
                break;
        }
    }

    /**
     * 联系人查询回调
     */
    private class ContactQueryHandler extends AsyncQueryHandler {

        public ContactQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            List<ContactBean> contactList = new ArrayList<>();
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ContactBean contactBean = new ContactBean();
                    String contactName = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String number = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Rows whose number normalizes to empty are dropped.
                    number = normalizeMobile(number);
                    if (number.isEmpty()) {
                        continue;
                    }
                    contactBean.setName(contactName);
                    contactBean.setMobileNum(number);
                    // contains relies on ContactBean.equals to keep duplicate contacts out.
                    if (!contactList.contains(contactBean)) {
                        contactList.add(contactBean);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // The widget always receives a list, empty when the cursor is null or has no usable
            // rows.
            mobileInput.setLocalContacts(contactList);
            super.onQueryComplete(token, cookie, cursor);
        }
    }

    /**
     * Returns "" for null, removes spaces, dashes and plus signs, and keeps only the last 11
     * characters of a longer result: a 13-character string such as 86 followed by 11 digits loses
     * its first two. Shorter results are returned unchanged and may be empty.
     */
    private String normalizeMobile(String mobile) {
        String number = "";
        if (mobile == null) {
            return number;
        }
        number = mobile.trim().replace(" ", "").replace("-", "").replace("+", "");
        if (number.length() > 11) {
            number = number.substring(number.length() - 11);
        }
        return number;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the presenter started in initViews.
        payPresenter.onDestroy();
    }
}
