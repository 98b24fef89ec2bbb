/*
 * Compound input for an 11-digit mobile number, with a drop-down list of previously used numbers.
 * The list is built from server history records. Names come from the local contacts, and the
 * signed-in user's own number gets a fixed label. Typing at most 3 characters shows the whole
 * list, 4 to 10 characters filters it by prefix, and exactly 11 characters resolves a name, hides
 * the keyboard and empties the list. Every text change is reported to the listener, with the
 * number and a completeness flag. Tapping the footer opens a confirmation dialog that asks the
 * listener to clear the history.
 */
package com.seldelin.welfare.widget.MobileInputView;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.ContactBean;
import com.seldelin.welfare.mvp.bean.MobileRecord;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MobileInputWidget extends LinearLayout implements View.OnClickListener {
    private RecyclerView recycler;
    private ContactAdapter adapter;
    /**
     * Merged and labelled history list. It stays null until both the server history and the local
     * contacts have arrived.
     */
    private List<ContactBean> mobileContacts;
    private TextView nameView;
    private TextView addressView;
    private ImageView clearButton;
    private ImageView noteButton;
    private EditText mobileInput;
    private MobileInputListener chargeListener;

    /**
     * Both inputs are kept so that whichever setter is called second can build the merged list.
     */
    private List<MobileRecord> historyRecords;
    private List<ContactBean> localContacts;
    private AlertDialog dialog;

    public MobileInputWidget(Context context) {
        this(context, null);
    }

    public MobileInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 通过号码读取本地通讯录信息
     *
     * @param mobileNum 手机号码
     * @return 通讯录中对应的用户名
     */
    private String findLocalContactName(String mobileNum) {
        // Linear scan that returns the first matching name. It returns null when no contacts are
        // loaded or none match.
        String userName = null;
        if (localContacts != null && !localContacts.isEmpty()) {
            for (ContactBean contactBean : localContacts) {
                if (contactBean.getMobileNum().equals(mobileNum)) {
                    userName = contactBean.getName();
                    break;
                }
            }
        }
        return userName;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mobile_input_widget_view, this, true);
        mobileInput = findViewById(R.id.tv_mobile_num);
        nameView = findViewById(R.id.tv_mobile_name);
        addressView = findViewById(R.id.tv_mobile_address);
        clearButton = findViewById(R.id.iv_clear);
        noteButton = findViewById(R.id.iv_phone_note);
        recycler = findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter = new ContactAdapter(getContext());
        adapter.setRecyclerView(recycler);
        recycler.setAdapter(adapter);
        bindListeners();
    }

    private void buildContacts(List<MobileRecord> mobiles) {
        User user = UserSession.getUser();
        mobileContacts = new ArrayList<>();
        for (MobileRecord record : mobiles) {
            ContactBean contactBean = new ContactBean();
            contactBean.setMobileNum(record.getMobileNum());
            // The user's own number gets a fixed label instead of a contact lookup. Other numbers
            // not found locally get an empty name, never null.
            if (user != null && user.getTelephone().equals(record.getMobileNum())) {
                contactBean.setName("用户手机号码");
                mobileContacts.add(contactBean);
                continue;
            }

            String name = findLocalContactName(record.getMobileNum());
            if (name == null) {
                name = "";
            }
            contactBean.setName(name);
            mobileContacts.add(contactBean);
        }
        setAdapter(mobileContacts);
    }

    private void bindListeners() {
        clearButton.setOnClickListener(this);
        noteButton.setOnClickListener(this);
        // Returning false lets the EditText handle the touch normally. The listener only reveals
        // the clear button when there is already text.
        mobileInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mobileInput.getText() != null && mobileInput.getText().length() > 0) {
                    clearButton.setVisibility(VISIBLE);
                    noteButton.setVisibility(GONE);
                }
                return false;
            }
        });
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean finished = false;
                String mobile = "";
                if (s == null || s.toString().isEmpty()) {
                    nameView.setText("");
                    addressView.setText("");
                    noteButton.setVisibility(VISIBLE);
                    clearButton.setVisibility(GONE);
                } else {
                    noteButton.setVisibility(GONE);
                    clearButton.setVisibility(VISIBLE);
                    // The clear and note buttons set just above are reversed again by
                    // filterContacts once the length is 11. A complete number therefore leaves the
                    // note button showing.
                    if (s.toString().length() == 11) {
                        updateNameForMobile(s.toString());
                        String mobileNum = s.toString();
                        finished = true;
                        mobile = mobileNum;
                    } else {
                        nameView.setText("");
                        addressView.setText("");
                    }
                    filterContacts(s.toString());
                }
                // The listener receives an empty string and false unless exactly 11 characters
                // were entered. This includes clearing the field.
                if (chargeListener != null)
                    chargeListener.onMobileChanged(mobile, finished);
            }

        });
        adapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bean is read before setMobile because the text change that follows empties
                // the adapter's list. The name set afterwards overrides the one the text watcher
                // looked up.
                final ContactBean bean = adapter.getContacts().get(position);
                setMobile(bean.getMobileNum());
                nameView.setText(bean.getName());
            }

            @Override
            public void onFooterClick(View view) {
                // A new dialog is created on every footer tap. The field keeps only the latest
                // one.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("是否清除历史记录！");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (chargeListener != null)
                            chargeListener.clearHistory();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", null);
                dialog = builder.create();
                dialog.show();
            }
        });
    }

    private void filterContacts(String mobile) {
        // At 11 characters the list is emptied, which also hides the RecyclerView through the
        // adapter.
        if (mobile.length() == 11) {
            noteButton.setVisibility(VISIBLE);
            clearButton.setVisibility(GONE);
            UiUtils.hideKeyboard(getContext(), this);
            setAdapter(null);
        } else if (mobile.length() > 3) {
            // With no history loaded, the currently shown list is left as it is.
            if (mobileContacts != null && !mobileContacts.isEmpty()) {
                List<ContactBean> filteredBeans = new ArrayList<>();
                for (ContactBean bean : mobileContacts) {
                    // Prefix match: typing "1381" keeps "13812345678". A stored number shorter
                    // than the typed text never matches.
                    if (bean.getMobileNum().regionMatches(0, mobile, 0, mobile.length())) {
                        filteredBeans.add(bean);
                    }
                }
                setAdapter(filteredBeans);
            }
        } else {
            setAdapter(mobileContacts);
        }
    }

    private void updateNameForMobile(String mobileNum) {
        User user = UserSession.getUser();
        // Same fixed-label rule as in buildContacts, so a typed or picked own number shows the
        // label.
        if (user != null && user.getTelephone().equals(mobileNum)) {
            nameView.setText("用户手机号");
        } else {
            String name = findLocalContactName(mobileNum);
            if (name != null)
                nameView.setText(name);
            else
                nameView.setText("");
        }
    }

    private void setAdapter(List<ContactBean> contacts) {
        // For a null or empty list the previous height is kept, because the adapter hides the list
        // anyway.
        if (contacts != null && !contacts.isEmpty()) {
            ViewGroup.LayoutParams params = recycler.getLayoutParams();
            // The height is set in raw pixels. Five or more rows are capped at 257. Fewer rows use
            // size × 42 + size + 42, so 2 contacts give 84 + 2 + 42 = 128.
            if (contacts.size() >= 5) {
                params.height = 257;
            } else {
                params.height = contacts.size() * 42 + contacts.size() + 42;
            }
            recycler.setLayoutParams(params);
        }
        adapter.updateContacts(contacts);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_clear) {
            // Setting empty text fires the text watcher, which resets the labels and notifies the
            // listener. The full history is then restored.
            setMobile("");
            setAdapter(mobileContacts);
        } else if (id == R.id.iv_phone_note) {
            if (chargeListener != null)
                chargeListener.onPhoneNoteClick();
        } else if (id == R.id.layout_input) {
            mobileInput.requestFocus();
        }
    }

    public void setHistoriesServer(List<MobileRecord> mobiles) {
        historyRecords = mobiles;
        // Merging waits until local contacts are also present, so names can be resolved.
        if (localContacts != null)
            buildContacts(mobiles);
    }

    public void setLocalContacts(List<ContactBean> contacts) {
        localContacts = contacts;
        // Counterpart of setHistoriesServer: this rebuilds the list if history already arrived.
        if (historyRecords != null)
            buildContacts(historyRecords);
    }

    public void setMobile(String mobile) {
        if (mobile != null) {
            mobileInput.setText(mobile);
            // Moves the cursor to the end of the new text. A null value is ignored.
            mobileInput.setSelection(mobile.length());
        }
    }

    public void setMobileAddress(CharSequence address) {
        // A null address leaves the previous text in place.
        if (address != null)
            addressView.setText(address);
    }

    public void setMobileChargeListener(MobileInputListener onMobileChargeListener) {
        this.chargeListener = onMobileChargeListener;
    }

    public interface MobileInputListener {
        void onMobileChanged(String mobileNum, boolean isLegal);

        void clearHistory();

        void onPhoneNoteClick();
    }
}
