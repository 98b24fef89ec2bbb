/*
 * Lets the user pick a city of one province, passed in the province extra, and filter the list by
 * name prefix. Unlike the bank picker it has no presenter or injection: the cities come straight
 * from the extra and are shown at once. The search watcher rebuilds the shown list from that full
 * list on every edit. A tap posts the chosen city as a SelectCity event on RxBus and finishes.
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
import com.seldelin.welfare.mvp.bean.event.SelectCity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.CityAdapter;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class PaySelectCitysActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private CityAdapter adapter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Full city list of the province; the filter always rebuilds from it.
     */
    private List<Province.CitysBean> cities;

    /**
     * Swaps the search label for the search row.
     */
    private void onSearchClick(View v) {
        llSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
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
        // No presenter is used; nothing is injected either, so initInjector is empty.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_recycer;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The caller must pass a Province under the key province, because the cast and getCitys
        // run before any view is set up.
        cities = ((Province) getIntent().getSerializableExtra("province")).getCitys();
        tvSearch.setOnClickListener(view -> onSearchClick(view));
        tvCancel.setOnClickListener(view -> onCancelSearch(view));
        // The layout is the same one the bank picker uses, so the title is set here.
        titleBar.setTitleText("选择市");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CityAdapter(this);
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
                    adapter.setCities(cities);
                } else {
                    List<Province.CitysBean> selectList = new ArrayList<>();
                    for (int i = 0; i < cities.size(); i++) {
                        Province.CitysBean city = cities.get(i);
                        // Case-sensitive prefix match in list order, the same rule as the bank
                        // picker.
                        if (city.getCitysName().startsWith(key)) {
                            selectList.add(city);
                        }
                    }
                    adapter.setCities(selectList);
                }
            }
        });
        adapter.setmListener(new CityAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelected(int position) {
                SelectCity selectCity = new SelectCity();
                // position indexes the adapter's current, possibly filtered list, hence the read
                // from adapter.getCities().
                selectCity.city = adapter.getCities().get(position);
                RxBus.getInstance().post(selectCity);
                finish();
            }

        });
        // Shows the full list at once, since the data is already in the extra.
        adapter.setCities(cities);
    }
}
