/*
 * Shows a list of payment companies passed in the starting Intent and returns the tapped row's
 * position to the caller. initViews reads the list and the preselected index from the extras, then
 * builds the RecyclerView and adapter. The adapter only gets its data in onResume, after the views
 * exist, and a tap sends the position back under "selectedItem" with RESULT_OK and finishes.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.payment.LifePayCompany;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.SelectCompanyAdapter;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.List;

public class PaySelectCompanyActivity extends BaseActivity {

    private List<LifePayCompany> companies;
    private int selectedIndex = 0;
    private RecyclerView recyclerView;
    private SelectCompanyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_recycer;
    }

    @Override
    @Nullable
    public com.seldelin.welfare.mvp.base.Presenter createPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Unchecked cast of the serializable extra, which is null when the caller sent no list;
        // the value goes to the adapter as is.
        companies = (List<LifePayCompany>) intent.getSerializableExtra("lifeCompanyList");
        // Defaults to 0, the first row, when the caller gives no index.
        selectedIndex = intent.getIntExtra("selectedItem", 0);
        initView();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void refreshAdapter() {
        // Runs on every resume, so the list and the highlighted index are pushed to the adapter
        // again each time the screen returns.
        adapter.updateCompanies(companies, selectedIndex);
    }

    private void initView() {
        TitleBarView titleBarView = findViewById(R.id.title_bar);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        adapter = new SelectCompanyAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setSelectCompanyOnItemListener(new SelectCompanyAdapter.OnCompanySelectListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position indexes the same list the caller sent, so the caller can look it up
                // in its own copy; the key matches the one read in initViews.
                intent.putExtra("selectedItem", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAdapter();
    }

}
