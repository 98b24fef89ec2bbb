/*
 * Shows a merchant's paged list of transactions with period totals. The list can be filtered by
 * date range, status, store, operator and a four-digit phone suffix. Filter state lives in fields;
 * every fresh search goes through queryBills, which resets to page 1, while the load-more listener
 * advances pageNumber and reuses the same filters. showMerchantBill either appends the page or
 * replaces the list, depending on whether the adapter's load-more module is loading, and refreshes
 * the count and amount summaries. The drawer's store and operator grids are built only once user
 * info arrives through showMerchantUserInfo, and drawer choices take effect only when its confirm
 * button runs a query.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.DrawerTypeBean;
import com.seldelin.welfare.mvp.bean.MerchantBillBean;
import com.seldelin.welfare.mvp.bean.MerchantBillDetailBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.bean.event.NoNet;
import com.seldelin.welfare.mvp.presenter.MerchantBillPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.BillAdapter;
import com.seldelin.welfare.mvp.ui.adapter.DrawerTypeAdapter;
import com.seldelin.welfare.mvp.view.MerchantBillView;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.MoneyUtil;
import com.seldelin.welfare.util.PageUtil;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.xujiaji.happybubble.BubbleDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MerchantBillActivity extends BaseActivity implements MerchantBillView {

    /**
     * Status code sent with every bill request. 0 matches the preselected first drawer entry.
     * Tapping a status only updates this field, and the query waits for the drawer's confirm
     * button.
     */
    private int statusFilter = 0;

    /**
     * Rows requested per page, sent together with pageNumber in every load call.
     */
    private int pageSize = 20;

    /**
     * One-based page of the current search. queryBills sets it back to 1 and the load-more
     * listener increments it before requesting, so showMerchantBill sees the page just asked for
     * when it checks for the last page.
     */
    private int pageNumber = 1;

    @Inject
    MerchantBillPresenter presenter;

    /**
     * Start of the range actually sent to the server. The day, week and month tabs set it
     * directly. A custom range is copied here from startCalendar only after the bubble's query
     * passes its checks.
     */
    private String startDate;

    private String endDate;

    /**
     * Phone filter. Empty means no filter; otherwise the search button makes sure it is exactly
     * four characters.
     */
    private String phoneSuffix;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dl_view)
    DrawerLayout dlView;

    @BindView(R.id.ll_t_type)
    LinearLayout llTType;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_custom_time)
    TextView tvCustomTime;
    @BindView(R.id.img_day)
    ImageView imgDay;
    @BindView(R.id.img_week)
    ImageView imgWeek;
    @BindView(R.id.img_month)
    ImageView imgMonth;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.img_merchant)
    ImageView imgMerchant;
    @BindView(R.id.img_operator)
    ImageView imgOperator;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recy_view)
    CustomRecyclerView recyView;
    @BindView(R.id.recy_coll_type)
    RecyclerView recyCollType;
    @BindView(R.id.recy_merchant)
    RecyclerView recyMerchant;
    @BindView(R.id.recy_operator)
    RecyclerView recyOperator;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_reverse_count)
    TextView tvReverseCount;
    @BindView(R.id.tv_reverse)
    TextView tvReverse;


    private BillAdapter billAdapter;

    private DrawerTypeAdapter statusAdapter;
    private DrawerTypeAdapter merchantAdapter;
    private DrawerTypeAdapter operatorAdapter;

    /**
     * Backing list handed to billAdapter. showMerchantBill changes it in place, and child clicks
     * index into it by adapter position.
     */
    private List<MerchantBillBean.ListBean> bills = new ArrayList<>();
    /**
     * Dates chosen in the calendar activity but not yet applied. They persist after the bubble
     * closes, so reopening it shows the previous choice.
     */
    private String startCalendar;
    private String endCalendar;

    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * Display forms returned by the calendar activity, passed back to it when it is reopened.
     */
    private String startCalendarShow;
    private String endCalendarShow;
    @BindView(R.id.tv_show1)
    TextView tvShow1;
    @BindView(R.id.tv_show2)
    TextView tvShow2;
    @BindView(R.id.tv_show3)
    TextView tvShow3;
    @BindView(R.id.tv_show4)
    TextView tvShow4;

    /**
     * Id of the selected store, empty for the all-stores entry. Picking a store also resets
     * operatorId to empty.
     */
    private String merchantId = "";
    private String operatorId = "";
    /**
     * Whether the store and operator sections of the drawer are expanded. Both start expanded and
     * flip on each header tap.
     */
    private boolean merchantExpanded = true;
    private boolean operatorExpanded = true;

    /**
     * Operator entries for the chosen store. Each store pick replaces this with a new list rather
     * than clearing it, and the new list is handed to operatorAdapter.
     */
    List<DrawerTypeBean> operators = new ArrayList<>();

    //无网络时显示提示
    Subscription noNetSubscription = RxBus.getInstance().toObservable(NoNet.class).observeOn(AndroidSchedulers.mainThread()).subscribe(net -> onNoNetwork(net));

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts a new search from page 1 with all current filters, so a higher page number left over
     * from load-more is never reused for a changed filter.
     */
    private void queryBills() {
        pageNumber = 1;
        presenter.loadMerchantBills(pageSize, pageNumber, startDate, endDate, statusFilter, phoneSuffix, merchantId, operatorId);
    }

    /**
     * Builds the three two-column drawer grids (status, store, operator), each with its first
     * entry preselected as the "all" choice. Store entries carry their users, so picking a store
     * fills the operator grid without another request. Needs userInfoBean's stores, so it runs
     * only after user info has arrived.
     */
    private void initDrawer(UserInfoBean userInfoBean) {
        //初始化筛选栏
        List<DrawerTypeBean> typeBeans = new ArrayList<>();
        DrawerTypeBean typeBean1 = new DrawerTypeBean();
        typeBean1.setStatus(0);
        typeBean1.setContent("全部");
        typeBean1.setSelect(true);
        typeBeans.add(typeBean1);
        DrawerTypeBean typeBean2 = new DrawerTypeBean();
        typeBean2.setStatus(2);
        typeBean2.setContent("收款");
        typeBeans.add(typeBean2);
        DrawerTypeBean typeBean3 = new DrawerTypeBean();
        typeBean3.setStatus(4);
        typeBean3.setContent("撤销");
        typeBeans.add(typeBean3);
        DrawerTypeBean typeBean4 = new DrawerTypeBean();
        typeBean4.setStatus(10);
        typeBean4.setContent("交易失败");
        typeBeans.add(typeBean4);
        statusAdapter = new DrawerTypeAdapter(R.layout.adapter_drawer_type, typeBeans);
        recyCollType.setLayoutManager(new GridLayoutManager(this, 2));
        recyCollType.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Single selection: clears every flag, marks the tapped entry and redraws the grid.
            // Only statusFilter changes; no request is sent.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<DrawerTypeBean> datas = (List<DrawerTypeBean>) adapter.getData();
                for (DrawerTypeBean bean : datas) {
                    bean.setSelect(false);
                }
                datas.get(position).setSelect(true);
                statusAdapter.notifyDataSetChanged();

                statusFilter = datas.get(position).getStatus();

            }
        });

        //初始化商户选择栏
        List<DrawerTypeBean> merchantBeans = new ArrayList<>();
        DrawerTypeBean merchantBean = new DrawerTypeBean();
        merchantBean.setContent("全部商户");
        merchantBean.setSelect(true);
        merchantBean.setId("");
        merchantBeans.add(merchantBean);
        for (UserInfoBean.StoresBean storesBean : userInfoBean.getStores()) {
            DrawerTypeBean bean = new DrawerTypeBean();
            bean.setContent(storesBean.getName());
            bean.setId(storesBean.getId());
            bean.setUsersBean(storesBean.getUsers());
            merchantBeans.add(bean);
        }
        // The chosen-store label stays hidden until a specific store is picked.
        tvMerchantName.setVisibility(View.GONE);
        merchantAdapter = new DrawerTypeAdapter(R.layout.adapter_drawer_type, merchantBeans);
        recyMerchant.setLayoutManager(new GridLayoutManager(this, 2));
        recyMerchant.setAdapter(merchantAdapter);
        //初始化操作员选择栏
        operators = new ArrayList<>();
        DrawerTypeBean operatorBean = new DrawerTypeBean();
        operatorBean.setContent("全部人员");
        operatorBean.setSelect(true);
        operatorBean.setId("");
        operators.add(operatorBean);
        operatorAdapter = new DrawerTypeAdapter(R.layout.adapter_drawer_type, operators);
        recyOperator.setLayoutManager(new GridLayoutManager(this, 2));
        recyOperator.setAdapter(operatorAdapter);

        // Picking a store rebuilds the operator list from that store's users, behind an all-staff
        // entry, and resets operatorId so an operator from another store is not kept. Position 0
        // is the all-stores entry, which hides the store label and leaves only the all-staff
        // operator. For example, a store with two users yields three operator entries, with the
        // first one selected.
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<DrawerTypeBean> datas = (List<DrawerTypeBean>) adapter.getData();
                for (DrawerTypeBean bean : datas) {
                    bean.setSelect(false);
                }
                datas.get(position).setSelect(true);
                merchantAdapter.notifyDataSetChanged();
                merchantId = datas.get(position).getId();
                operatorId = "";
                operators = new ArrayList<>();
                DrawerTypeBean operatorBean = new DrawerTypeBean();
                operatorBean.setContent("全部人员");
                operatorBean.setSelect(true);
                operatorBean.setId("");
                operators.add(operatorBean);
                if (position == 0) {
                    tvMerchantName.setVisibility(View.GONE);
                } else {
                    tvMerchantName.setVisibility(View.VISIBLE);
                    tvMerchantName.setText(datas.get(position).getContent());
                    if (datas.get(position).getUsersBean() != null && datas.get(position).getUsersBean().size() > 0) {
                        for (UserInfoBean.StoresBean.UsersBean usersBean : datas.get(position).getUsersBean()) {
                            DrawerTypeBean bean1 = new DrawerTypeBean();
                            bean1.setContent(usersBean.getName());
                            bean1.setId(usersBean.getId());
                            operators.add(bean1);
                        }
                    }
                }
                // setNewInstance moves the adapter onto the new list, so later operator clicks
                // read from it.
                operatorAdapter.setNewInstance(operators);


            }
        });
        // Same single-selection pattern for operators. Only operatorId changes until the drawer is
        // confirmed.
        operatorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<DrawerTypeBean> datas = (List<DrawerTypeBean>) adapter.getData();
                for (DrawerTypeBean bean : datas) {
                    bean.setSelect(false);
                }
                datas.get(position).setSelect(true);
                operatorId = datas.get(position).getId();
                operatorAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Opens a bubble anchored under the custom-time tab, with start and end fields. Each field
     * launches SelectCalendarActivity with request code 100. The isStart extra marks which end is
     * being picked, and the current choice is passed so the picker can reopen on it. Results land
     * in onActivityResult.
     */
    private void showCustomTimePicker() {
        View parent = LayoutInflater.from(this).inflate(R.layout.dialog_custom_time, null);
        startTimeView = parent.findViewById(R.id.tv_start_time);
        endTimeView = parent.findViewById(R.id.tv_end_time);
        TextView tvQuery = parent.findViewById(R.id.tv_query);
        BubbleDialog budialog = new BubbleDialog(this);
        budialog.setClickedView(tvCustomTime);
        budialog.addContentView(parent);
        budialog.setPosition(BubbleDialog.Position.BOTTOM);
        budialog.show();
        // Restores earlier picks when the bubble is reopened.
        if (!TextUtils.isEmpty(startCalendar)) {
            startTimeView.setText(startCalendar);
        }
        if (!TextUtils.isEmpty(endCalendar)) {
            endTimeView.setText(endCalendar);
        }

        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MerchantBillActivity.this, SelectCalendarActivity.class);
                intent.putExtra("isStart", true);
                intent.putExtra("calendar", startCalendar);
                intent.putExtra("calendar_show", startCalendarShow);
                startActivityForResult(intent, 100);
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MerchantBillActivity.this, SelectCalendarActivity.class);
                intent.putExtra("isStart", false);
                intent.putExtra("calendar", endCalendar);
                intent.putExtra("calendar_show", endCalendarShow);
                startActivityForResult(intent, 100);
            }
        });
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: start present, end present, end not before start.
                // Equal dates pass, so a single-day range is allowed. Only when all three pass are
                // the applied dates replaced and a new search run.
                if (TextUtils.isEmpty(startCalendar)) {
                    Toast.makeText(MerchantBillActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(endCalendar)) {
                    Toast.makeText(MerchantBillActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
                } else if (DateUtils.parseDateToMillis(endCalendar) < DateUtils.parseDateToMillis(startCalendar)) {
                    Toast.makeText(MerchantBillActivity.this, "开始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
                } else {
                    startDate = startCalendar;
                    endDate = endCalendar;
                    Log.e("the_time", startDate + "\n" + endDate);
                    queryBills();
                }
                // The bubble closes after every tap on query, including when a toast has rejected
                // the dates.
                budialog.dismiss();

            }
        });

    }

    /**
     * Reached through noNetSubscription, the RxBus subscription to NoNet events that is created
     * with the activity and observed on the main thread. It stops any refresh indicator and shows
     * a network-error empty view in the list.
     */
    private void onNoNetwork(NoNet noNet) {
        recyView.finishRefresh();
        recyView.showEmptyView("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));

    }

    /**
     * Clears the highlight on all four date tabs. Each tab handler calls this first and then
     * highlights its own tab, so only one tab looks selected.
     */
    private void resetDateTabs() {
        imgDay.setVisibility(View.INVISIBLE);
        imgWeek.setVisibility(View.INVISIBLE);
        imgMonth.setVisibility(View.INVISIBLE);
        tvDay.setTextColor(getResources().getColor(R.color.colorGray3));
        tvWeek.setTextColor(getResources().getColor(R.color.colorGray3));
        tvMonth.setTextColor(getResources().getColor(R.color.colorGray3));
        tvCustomTime.setTextColor(getResources().getColor(R.color.text_hint));
        tvCustomTime.setBackgroundResource(R.drawable.bg_custom_time_unselect);
    }

    /**
     * Prefixes the four summary captions with the period word for day (1), week (2) or month (3).
     * Any other value, such as 4 for a custom range, adds nothing, so the captions show only the
     * bare labels.
     */
    private void updateSummaryLabels(int dateType) {
        StringBuilder sb = new StringBuilder();
        if (dateType == 1) {
            sb.append("今天");
        } else if (dateType == 2) {
            sb.append("本周");
        } else if (dateType == 3) {
            sb.append("本月");
        }
        tvShow1.setText(sb + "实际收款金额");
        tvShow2.setText(sb + "退款金额");
        tvShow3.setText(sb + "支付交易笔数");
        tvShow4.setText(sb + "退款交易笔数");
    }


    /**
     * User info is used only to build the drawer. Until it arrives, the drawer grids have no
     * adapters.
     */
    @Override
    public void showMerchantUserInfo(UserInfoBean userInfo) {
        initDrawer(userInfo);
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

    /**
     * Sets up the screen and starts two requests: user info for the drawer and today's bills.
     * Operator accounts have the selection area hidden; other account types see it. The day tab
     * starts highlighted, matching the today-to-today range sent first, while pageNumber still
     * holds its initial 1.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (UserSession.getMerchantUser().getType().equals("Operator")) {
            llSelect.setVisibility(View.GONE);
        } else {
            llSelect.setVisibility(View.VISIBLE);
        }
        presenter.loadUserInfo();
        tvTitle.setText("交易记录");
        StatusBarUtil.setLightMode(this, true);
        phoneSuffix = "";
        imgDay.setVisibility(View.VISIBLE);
        tvDay.setTextColor(getResources().getColor(R.color.colorPrimary));
        startDate = DateUtils.getTodayDate();
        endDate = DateUtils.getTodayDate();
        presenter.loadMerchantBills(pageSize, pageNumber, startDate, endDate, statusFilter, phoneSuffix, merchantId, operatorId);
        // The adapter wraps bills directly, so changes made to bills in showMerchantBill only need
        // a notify to show.
        billAdapter = new BillAdapter(R.layout.adapter_merchant_bill, bills);
        recyView.setAdapter(billAdapter);
        // Registers the two clickable child views; the child click listener below fires only for
        // registered ids.
        billAdapter.addChildClickViewIds(R.id.img_open, R.id.ll_bill);
        billAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_open:
                        // Passes the row position along so that showMerchantBillDetail can find
                        // that row's views when the detail returns.
                        presenter.loadBillDetail(bills.get(position).getPlatformSerial(), position);
                        break;
                    case R.id.ll_bill:
                        MerchantBillBean.ListBean bean = bills.get(position);
                        MerchantInfoActivity.start(MerchantBillActivity.this, 0, bean.getPlatformSerial(), null);
                        break;
                }
            }
        });

        //加载更多
        billAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("loadMore", "more???");
                // Advances the page before requesting it. showMerchantBill then relies on the
                // load-more module still reporting loading, so that it appends rather than
                // replaces.
                pageNumber++;
                presenter.loadMerchantBills(pageSize, pageNumber, startDate, endDate, statusFilter, phoneSuffix, merchantId, operatorId);
            }
        });
        // Swipe refresh is turned off, so the list reloads only through filter actions and
        // load-more.
        recyView.setSwipeEable(false);


        // Only open and close matter here: they switch the drawer button's background between
        // selected and unselected.
        dlView.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                tvRight.setBackgroundResource(R.drawable.bg_select_6);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                tvRight.setBackgroundResource(R.drawable.bg_unselect_6);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Request 100 is shared by both calendar fields. Result code 101 carries the start date and
     * 102 the end date. Only the pending startCalendar or endCalendar and the bubble's fields
     * change; no query runs until the bubble's query button is pressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 101) {
                if (startTimeView != null) {
                    startCalendar = data.getStringExtra("calendar");
                    startCalendarShow = data.getStringExtra("calendar_show");
                    startTimeView.setText(startCalendar);
                }
            } else if (resultCode == 102) {
                endCalendar = data.getStringExtra("calendar");
                endCalendarShow = data.getStringExtra("calendar_show");
                endTimeView.setText(endCalendar);
            }


        }
    }


    /**
     * Ends the NoNet subscription made when the activity was created, so events stop reaching the
     * screen once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (noNetSubscription != null && !noNetSubscription.isUnsubscribed()) {
            noNetSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * One handler for the title bar, drawer and date-tab buttons, dispatched by view id.
     */
    @OnClick({R.id.title_left_btn, R.id.ll_operator_select, R.id.ll_merchant_select, R.id.ll_right, R.id.tv_reset, R.id.tv_ok,
            R.id.tv_search, R.id.tv_week, R.id.tv_day, R.id.tv_month, R.id.tv_custom_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;

            // Each header tap flips the section's visibility and its arrow icon together with its
            // expanded flag.
            case R.id.ll_operator_select:
                if (operatorExpanded) {
                    operatorExpanded = false;
                    recyOperator.setVisibility(View.GONE);
                    imgOperator.setImageResource(R.mipmap.icon_merchant_unopen);
                } else {
                    operatorExpanded = true;
                    recyOperator.setVisibility(View.VISIBLE);
                    imgOperator.setImageResource(R.mipmap.icon_merchant_open);
                }
                break;
            case R.id.ll_merchant_select:
                if (merchantExpanded) {
                    merchantExpanded = false;
                    llMerchant.setVisibility(View.GONE);
                    imgMerchant.setImageResource(R.mipmap.icon_merchant_unopen);
                } else {
                    merchantExpanded = true;
                    llMerchant.setVisibility(View.VISIBLE);
                    imgMerchant.setImageResource(R.mipmap.icon_merchant_open);
                }
                break;
            case R.id.ll_right:
                dlView.openDrawer(Gravity.END);
                break;

            case R.id.tv_reset:
                Log.e("lb", "" + billAdapter.getData().size());
                break;
            // Applies the drawer's pending status, store and operator choices in one search from
            // page 1, then closes the drawer.
            case R.id.tv_ok:
                queryBills();
                dlView.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                // Accepts either an empty field, which clears the phone filter, or exactly four
                // characters. For example, "123" shows a toast and keeps the old filter, while
                // "5678" becomes phoneSuffix and starts a search.
                String phone = etPhoneNum.getText().toString();
                if (!TextUtils.isEmpty(phone) && phone.length() != 4) {
                    Toast.makeText(this, "请输入手机号后4位", Toast.LENGTH_LONG).show();
                } else {
                    phoneSuffix = etPhoneNum.getText().toString();
                    queryBills();
                }
                break;
            // Day tab: the range runs from today to today.
            case R.id.tv_day:
                resetDateTabs();
                imgDay.setVisibility(View.VISIBLE);
                tvDay.setTextColor(getResources().getColor(R.color.colorPrimary));
                startDate = DateUtils.getTodayDate();
                endDate = DateUtils.getTodayDate();
                queryBills();
                updateSummaryLabels(1);
                break;
            // The week and month tabs run from the period start given by DateUtils up to today.
            case R.id.tv_week:
                resetDateTabs();
                imgWeek.setVisibility(View.VISIBLE);
                tvWeek.setTextColor(getResources().getColor(R.color.colorPrimary));
                startDate = DateUtils.getWeekStart();
                endDate = DateUtils.getTodayDate();
                queryBills();
                updateSummaryLabels(2);
                break;
            case R.id.tv_month:
                resetDateTabs();
                imgMonth.setVisibility(View.VISIBLE);
                tvMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                startDate = DateUtils.getMonthStart();
                endDate = DateUtils.getTodayDate();
                queryBills();
                updateSummaryLabels(3);
                break;
            // Only opens the picker and highlights the tab. The range and the list stay unchanged
            // until a valid range is confirmed in the bubble.
            case R.id.tv_custom_time:
                showCustomTimePicker();
                resetDateTabs();
                tvCustomTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCustomTime.setBackgroundResource(R.drawable.bg_custom_time_select);
                updateSummaryLabels(4);
                break;

        }
    }

    /**
     * Handles one page of bills. The summary counts and amounts are replaced on every call, while
     * the list is either appended to or replaced.
     */
    @Override
    public void showMerchantBill(MerchantBillBean response) {
        //刷新总收入
        tvCount.setText(response.getSummary().getCount() + "笔");
        // The summary sum goes through MoneyUtil.divide with 100.0. It is then printed with
        // "#0.00", so 0.5 shows as "0.50" and 1234.5 as "1234.50".
        Double sum = MoneyUtil.divide(Double.valueOf(response.getSummary().getSum()), 100.0);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tvSum.setText(decimalFormat.format(sum) + "元");
        //刷新退款数据
        tvReverseCount.setText(response.getSummary().getReverseCount() + "笔");
        // The refund total is made positive for display. For example, a reverse of -250 becomes
        // -2.5 and then shows as "2.50元".
        Double re = Math.abs(MoneyUtil.divide(Double.valueOf(response.getSummary().getReverse()), 100.0));
        tvReverse.setText(decimalFormat.format(re) + "元");
        //刷新列表
        List<MerchantBillBean.ListBean> newBills = new ArrayList<>();
        for (MerchantBillBean.ListBean listBean : response.getList()) {
            newBills.add(listBean);
        }
        // A load-more page is appended, and an empty one leaves the list as it is. Any other
        // response is a fresh search: the list is replaced, and an empty result swaps the list for
        // the no-data image.
        if (billAdapter.getLoadMoreModule().isLoading()) {   //是加载更多的时候
            if (response.getList().size() > 0) {
                bills.addAll(newBills);
            }
            billAdapter.notifyDataSetChanged();
        } else {
            bills.clear();
            if (response.getList().size() > 0) {
                bills.addAll(newBills);
                recyView.setVisibility(View.VISIBLE);
                imgNoData.setVisibility(View.GONE);

            } else {
                recyView.setVisibility(View.GONE);
                imgNoData.setVisibility(View.VISIBLE);
            }
        }
        billAdapter.notifyDataSetChanged();
        // Decides, from the page just loaded and the server's total count, whether more pages
        // exist. loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next
        // scroll to the bottom fetch pageNumber + 1.
        if (PageUtil.isLastPage(pageNumber, response.getTotalCount())) {
            //已经加载完了所有数据
            billAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            billAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }


    /**
     * Toggles the refund panel inside one row, using the first reversed record of the detail.
     * Views are fetched from the row at that position. Each tap on the open icon requests the
     * detail again, and the panel collapses if it was already showing.
     */
    @Override
    public void showMerchantBillDetail(MerchantBillDetailBean detailBean, int position) {
        final MerchantBillDetailBean.ReversedBean bill = detailBean.getReversed().get(0);
        if (bill != null) {
            ImageView imgOpne = (ImageView) billAdapter.getViewByPosition(position, R.id.img_open);
            LinearLayout llRufe = (LinearLayout) billAdapter.getViewByPosition(position, R.id.ll_refund);
            if (llRufe.getVisibility() == View.VISIBLE) {
                llRufe.setVisibility(View.GONE);
                imgOpne.setImageResource(R.mipmap.icon_refund_unopen);
            } else {
                llRufe.setVisibility(View.VISIBLE);
                imgOpne.setImageResource(R.mipmap.icon_refund_open);
                TextView tvUserCode = (TextView) billAdapter.getViewByPosition(position, R.id.tv_refund_account);
                TextView tvPc = (TextView) billAdapter.getViewByPosition(position, R.id.tv_refund_pc);
                TextView tvTime = (TextView) billAdapter.getViewByPosition(position, R.id.tv_refund_time);
                TextView tvRationM = (TextView) billAdapter.getViewByPosition(position, R.id.tv_refund_money);

                tvUserCode.setText("账户号:" + bill.getUserCode());
                tvPc.setText("流水号:" + bill.getPlatformSerial());
                tvTime.setText(bill.getFinishTime());
                // Uses Java's default number text rather than the summary's two-decimal format, so
                // 1050 displays as 10.5.
                tvRationM.setText("" + MoneyUtil.divide(bill.getAmount(), 100.0));

                // Tapping the panel opens the refund's own record by its serial.
                llRufe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MerchantInfoActivity.start(MerchantBillActivity.this, 0, bill.getPlatformSerial(), null);
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_bill;
    }
}
