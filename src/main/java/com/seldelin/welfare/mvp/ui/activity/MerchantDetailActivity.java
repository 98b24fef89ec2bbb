/*
 * Shows one merchant's details and a paged list of its transaction records. initViews reads the
 * merchant id and name from the launching intent, wires the adapter and the list's load listener,
 * and requests page 1. onRefresh resets to page 1 and onLoadMore moves to the next page; both go
 * through requestRecords, which asks the presenter for 15 records. The presenter answers through
 * showMerchantDetail. It fills the header views from the information block, then replaces or
 * appends the records according to refreshMode, the page number captured when the request was
 * sent.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.MerchantDetail;
import com.seldelin.welfare.mvp.presenter.MerchantDetailPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.MerchantRecordAdapter;
import com.seldelin.welfare.mvp.view.MerchantDetailView;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MerchantDetailActivity extends BaseActivity implements MerchantDetailView, CustomRecyclerView.LoadListener {

    @Inject
    MerchantDetailPresenter presenter;

    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    /**
     * Read from the "merId" extra in initViews and sent with every records request. The "merName"
     * extra is only used as the title.
     */
    String merchantId;
    private String merchantName;
    /**
     * Page number of the next records request: it starts at 1, onRefresh resets it to 1 and
     * onLoadMore increments it.
     */
    private int page = 1;
    MerchantRecordAdapter recordAdapter;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    ImageView tvCall;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.iv_pic)
    ShapeImageView ivPic;
    @BindView(R.id.ll_title)
    TextView layoutTitle;
    @BindView(R.id.ll_bm)
    LinearLayout layoutBM;
    @BindView(R.id.btn_get)
    Button btnGet;

    /**
     * Opens the dialer prefilled with the merchant's phone through a DIAL intent, which needs no
     * call permission; the view argument is not used.
     */
    private void dialPhone(MerchantDetail.InformationEntity information, View view) {
        Intent localIntent = new
                Intent("android.intent.action.DIAL");
        localIntent.setData
                (Uri.parse("tel:" + information.getTelephone()));
        startActivity(localIntent);
    }

    /**
     * Copy of page taken when a request is sent. showMerchantDetail reads it to choose between
     * replacing the list (1) and appending to it (any other page).
     */
    private int refreshMode;

    @Override
    @Nullable
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        merchantId = getIntent().getStringExtra("merId");
        merchantName = getIntent().getStringExtra("merName");
        titleBar.setTitleText(merchantName);
        recordAdapter = new MerchantRecordAdapter(this);
        recyclerview.setAdapter(recordAdapter);
        page = 1;
        recyclerview.setListener(this);
        requestRecords();
    }

    /**
     * Shared by first load, refresh and load-more: it captures the page into refreshMode, shows
     * the list's loading state and asks the presenter for 15 records of that page.
     */
    private void requestRecords() {
        refreshMode = page;
        recyclerview.showLoading();
        presenter.loadMerchantDetail(merchantId, page, 15);
    }



    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Example: after the first page, a load-more makes page 2, so its reply is appended rather
        // than replacing page 1.
        page++;
        requestRecords();
    }

    @Override
    public void showMerchantDetail(MerchantDetail response) {
        // Loading is hidden before the null check, so a null reply does not leave the spinner
        // showing.
        recyclerview.hideLoading();
        if (response == null){
            return;
        }
        MerchantDetail.InformationEntity information = response.getInformation();
        // Header views are filled only when the information block is present; the records below
        // are handled either way.
        if (null != information){
            Glide.with(this)
                    .load(information.getImg())
                    .placeholder(R.mipmap.specification_icon_default)
                    .error(R.mipmap.specification_icon_default)
                    .into(ivPic);
            tvAddress.setText("地址: " + information.getAddress());
            tvPhone.setText("电话: " + information.getTelephone());
            tvContent.setText(information.getContent());
            // The listener captures this reply's information, so each new reply rebinds it to the
            // latest phone number.
            tvCall.setOnClickListener((View v)->{
                dialPhone(information,v);
            });

            // The get button is shown only when is_authenticate is the string "0"; any other value
            // hides it.
            if (response.getIs_authenticate().equals("0")){
                btnGet.setVisibility(View.VISIBLE);
            }else {
                btnGet.setVisibility(View.GONE);
            }

            btnGet.setOnClickListener((View v)->{
            });
        }

        List<MerchantDetail.TransactEntity> recordModels = response.getTransact();
            // An empty first page hides the records heading and shows the empty view. An empty
            // later page falls through to addData and keeps the rows already shown.
            if (refreshMode == 1 && recordModels.isEmpty()) {
                layoutTitle.setVisibility(View.GONE);
                recyclerview.showEmptyView("暂无数据", this.getResources().getDrawable(R.mipmap.no_data));

            } else {
                layoutTitle.setVisibility(View.VISIBLE);
                // Page 1 (first load or pull-to-refresh) replaces the adapter's rows, later pages
                // append, and then the whole list is redrawn.
                if (refreshMode == 1) {
                    recordAdapter.setData(recordModels);
                } else {
                    recordAdapter.addData(recordModels);
                }
                recordAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // Pull-to-refresh restarts paging, so the reply replaces the list through refreshMode 1.
        page = 1;
        requestRecords();
    }
}
