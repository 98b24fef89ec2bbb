/*
 * Lets the user pick a bank from a list loaded by BankListPresenter and filter it by name prefix.
 * showBanks stores the full list in bankList and displays it, and the search field's watcher
 * rebuilds the shown list from bankList on every edit. A tap posts the chosen bank as a SelectBank
 * event on RxBus and finishes, so the choice reaches whichever code subscribes to that event.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bank;
import com.seldelin.welfare.mvp.bean.event.SelectBank;
import com.seldelin.welfare.mvp.presenter.BankListPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.BankAdapter;
import com.seldelin.welfare.mvp.view.BankView;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaySelectBankActivity extends BaseActivity implements BankView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @Inject
    BankListPresenter presenter;
    private BankAdapter adapter;

    /**
     * Full unfiltered list; it is empty until showBanks runs, so a search typed before then shows
     * no rows.
     */
    List<Bank> bankList = new ArrayList<>();

    /**
     * Swaps the search label for the search row.
     */
    private void onSearchClick(View v) {
        llSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
        etInput.setFocusable(true);
    }

    /**
     * Hides the search row but keeps its text, so any filter stays applied.
     */
    private void onCancelSearch(View v) {
        tvSearch.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_recycer;
    }

    @Override
    public void initInjector() {
        component.injectPaySelectBankActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvSearch.setOnClickListener(view -> onSearchClick(view));
        tvCancel.setOnClickListener(view -> onCancelSearch(view));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BankAdapter(this);
        mRecyclerView.setAdapter(adapter);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = etInput.getText().toString();
                // An empty key restores the full list.
                if (TextUtils.isEmpty(key)) {
                    adapter.setBanks(bankList);
                } else {
                    List<Bank> selectList = new ArrayList<>();
                    for (int i = 0; i < bankList.size(); i++) {
                        Bank bank = bankList.get(i);
                        // Case-sensitive prefix match that keeps list order: the key AB matches
                        // ABC but not XABC.
                        if (bank.getName().startsWith(key)) {
                            selectList.add(bank);
                        }
                    }
                    adapter.setBanks(selectList);
                }
            }
        });
        adapter.setmListener(new BankAdapter.OnBankSelectListener() {
            @Override
            public void onBankSelected(int position) {
                SelectBank selectBank = new SelectBank();
                // position indexes the adapter's current, possibly filtered list, so the bank is
                // read from adapter.getBanks() rather than bankList.
                selectBank.bank = adapter.getBanks().get(position);
                RxBus.getInstance().post(selectBank);
                finish();
            }
        });

        // The loaded list is delivered to showBanks.
        presenter.loadBanks();
    }

    @Override
    public void showBanks(List<Bank> banks) {

        // A null list is ignored and the previous one kept. A non-null list replaces bankList and
        // is shown in full even while a search key is typed, until the next edit filters it again.
        if (banks != null) {
            bankList = banks;
            adapter.setBanks(banks);
        }
    }
}
