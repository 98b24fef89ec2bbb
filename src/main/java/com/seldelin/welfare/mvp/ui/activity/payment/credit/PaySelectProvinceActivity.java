/*
 * Shows a searchable list of provinces and reports the one the user taps through RxBus before
 * closing. initViews loads the full province list once, hands it to the adapter, and from then on
 * gives the adapter either that list or a prefix-filtered copy whenever the search text changes. A
 * tap reads the province from the adapter's current list, so the position always refers to what is
 * on screen, filtered or not. The screen has no presenter and injects nothing.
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
import com.seldelin.welfare.mvp.bean.Province;
import com.seldelin.welfare.mvp.bean.event.SelectProvince;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.ProvinceAdapter;
import com.seldelin.welfare.util.CityLoader;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class PaySelectProvinceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Full province list, assigned only in initViews; every filter pass starts from it, so typing
     * never shrinks it.
     */
    private List<Province> provinceList;
    private ProvinceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_recycer;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The search tab and the search bar swap visibility: tvSearch opens llSearch and tvCancel
        // closes it again.
        tvSearch.setOnClickListener(this::showSearchBar);
        tvCancel.setOnClickListener(this::hideSearchBar);
        titleBar.setTitleText("选择省份");
        // Loaded synchronously on the UI thread during initViews; the list the adapter shows first
        // is this same list.
        provinceList = CityLoader.loadCountry(this).getProvinces();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProvinceAdapter(this);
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
                // Reads the field's current text, which is the same text that s holds.
                String input = etInput.getText().toString();
                // Empty input restores the full list. Otherwise only provinces whose name starts
                // with the input are kept, in their original order and with case-sensitive
                // matching. For example, input "A" keeps "Alpha" and drops "Balta".
                if (TextUtils.isEmpty(input)) {
                    adapter.setProvinces(provinceList);
                } else {
                    List<Province> locals = new ArrayList<>();
                    for (int i = 0; i < provinceList.size(); i++) {
                        Province local = provinceList.get(i);
                        if (local.getProvinceName().startsWith(input)) {
                            locals.add(local);
                        }
                    }

                    // A new list is passed each time, so provinceList itself is never modified by
                    // filtering.
                    adapter.setProvinces(locals);
                }
            }
        });

        adapter.setmListener(new ProvinceAdapter.OnProvinceSelectListener() {
            @Override
            public void onProvinceSelected(int position) {
                SelectProvince selectProvince = new SelectProvince();
                // The index goes into the adapter's list, not provinceList: after filtering,
                // position 0 can be any province.
                selectProvince.province = adapter.getProvinces().get(position);
                // Subscribers to SelectProvince receive the chosen Province object, and then
                // finish closes this picker.
                RxBus.getInstance().post(selectProvince);
                finish();
            }
        });

        // Initial fill with the full list, so rows show before anything is typed.
        adapter.setProvinces(provinceList);

    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    /**
     * Each of these two handlers shows one of the tab and the bar and hides the other, so after
     * either call exactly one of them is visible.
     */
    private void showSearchBar(View view) {
        llSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
    }

    private void hideSearchBar(View view) {
        tvSearch.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.GONE);
    }
}
