/*
 * Paged message list with an edit mode for bulk delete and mark-as-read. loadMessages records the
 * requested page and asks MsgPresenter for 15 items. showMessage replaces the adapter data and the
 * selection flags for page 1 and appends for later pages, keeping checkedList aligned by index
 * with the adapter's messages. In edit mode the bottom bar's select-all, delete and read buttons
 * act on indices flagged true in checkedList, and updateBottomBar derives the hasSelected and
 * hasUnread gates from those flags. Both delete and read go through submitChoices, and
 * showMessagesUpdated leaves edit mode and reloads from page 1.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Message;
import com.seldelin.welfare.mvp.bean.Msg;
import com.seldelin.welfare.mvp.presenter.MsgPresenter;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.MessageCenterAdapter;
import com.seldelin.welfare.mvp.view.MessageView;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageCenterActivity extends BaseActivity implements CustomRecyclerView.LoadListener, MessageView {

    MessageCenterAdapter adapter;
    private TitleBarView titleBar;                //标题栏
    private CustomRecyclerView recyclerView;      //消息列表
    private LinearLayout operateLayout;           //编辑状态布局
    private LinearLayout selectAllLayout;         //编辑状态：全选布局
    private LinearLayout deleteLayout;            //编辑状态：删除布局
    private LinearLayout readLayout;              //编辑状态：已读布局
    private TextView bottomSelectText;            //编辑状态底部布局：全选提示
    private TextView bottomReadText;              //编辑状态底部布局：标己读提示
    private TextView bottomDeleteText;            //编辑状态底部布局：删除提示
    private ImageView bottomSelectIcon;           //编辑状态底部布局："对号"图标
    private ImageView bottomReadIcon;             //编辑状态底部布局："已读"图标
    private ImageView bottomDeleteIcon;           //编辑状态底部布局："删除"图标
    private TextView singleHintText;              //活动提示：未读数
    private TextView actContentText;              //活动提示：内容
    private RelativeLayout actLayout;             //活动提示布局
    private boolean allSelected = false;                //是否全选标记
    private boolean hasUnread = false;                  //是否存在未读标记
    private boolean hasSelected = false;                //是否已经选中标记
    /**
     * One flag per adapter message at the same index. It is rebuilt for page 1 and on toggling
     * edit mode, and extended for each later page.
     */
    List<Boolean> checkedList = new ArrayList<>();    //选中Message的List
    /**
     * Assigned the adapter's list when edit mode is entered. updateBottomBar reads each entry's
     * read state through it, and it stays the initial empty list until then.
     */
    List<Message> messageList = new ArrayList<>();    //消息集合
    /**
     * The page last requested. It starts at 1, grows only in onLoadMore, and refreshMessages
     * resets it.
     */
    private int pageNum = 1;
    /**
     * Accumulates every page received since the last refresh.
     */
    private List<Message> allMessages = new ArrayList<>();
    /**
     * Set just before each request so that showMessage can tell a first-page response, which
     * replaces the data, from a later one, which appends.
     */
    private int currentRequestPage; // 当前请求的页码
    private Msg msg;

    @Inject
    MsgPresenter msgPresenter;

    private void loadMessages(int page) {
        recyclerView.showLoading();
        currentRequestPage = page; // 保存当前请求的页码
        // 15 is the page size passed with every request.
        msgPresenter.loadMsgDetail(UserSession.getUserId(), page, 15);
    }

    private void refreshMessages() {
        // A refresh discards the accumulated pages and restarts from page 1, so showMessage takes
        // the replace path.
        allMessages.clear();
        pageNum = 1;
        loadMessages(pageNum);
    }

    @Override
    public void showMessage(Msg msg) {
        recyclerView.hideLoading();
        this.hideProgress();
        this.msg = msg;
        // The empty view appears only when the first page comes back with a null or empty list. In
        // that case the bottom bar is hidden and the title's right text goes back to the edit
        // label.
        if (currentRequestPage == 1 && (this.msg.getList() == null || this.msg.getList().isEmpty())) {
            recyclerView.showEmptyView("暂时没有消息", getResources().getDrawable(R.mipmap.no_data));
            operateLayout.setVisibility(View.GONE);
            titleBar.setTitleRightText(R.string.my_collect_tv_right_edit);
        }
        // A positive hot-message count shows the badge and content text, with the title of
        // getHotNewMessage when it is present. A count of 0 or less hides both.
        if (this.msg.getHotMessageNum() > 0) {
            singleHintText.setVisibility(View.VISIBLE);
            singleHintText.setText(this.msg.getHotMessageNum() + "");
            if (msg.getHotNewMessage() != null) {
                actContentText.setText(msg.getHotNewMessage().getTitle());
            }
            actContentText.setVisibility(View.VISIBLE);
        } else {
            singleHintText.setVisibility(View.GONE);
            actContentText.setVisibility(View.GONE);
        }
        List<Message> currentPageMessages = this.msg.getList();
        // A null list is treated as an empty page, so the appends and flag creation below still
        // run with zero items.
        if (currentPageMessages == null) {
            currentPageMessages = new ArrayList<>();
        }
        allMessages.addAll(currentPageMessages);
        List<Boolean> selectedState = new ArrayList<>();
        for (int i = 0; i < currentPageMessages.size(); i++) {
            selectedState.add(false);
        }
        // For page 1 the flags and data are replaced. For later pages new false flags are
        // appended, and the whole checkedList is handed to the adapter. For example, 15 existing
        // messages plus 7 new ones give 22 flags.
        if (currentRequestPage == 1) {
            checkedList.clear();
            checkedList.addAll(selectedState);
            adapter.setSelectedStates(selectedState);
            adapter.setData(currentPageMessages);
            // Passes the adapter's own current mode back to it, so a reload does not switch edit
            // mode on or off.
            adapter.setSelectMode(adapter.isSelectMode());
        } else {
            checkedList.addAll(selectedState);
            adapter.setSelectedStates(checkedList);
            adapter.addData(currentPageMessages);
        }
        adapter.notifyDataSetChanged();


    }

    @Override
    public void showMessages(List<Message> messages) {

    }

    @Override
    public void showMessagesUpdated() {
        this.hideProgress();
        // A successful delete or read update leaves edit mode: swipe is re-enabled, selection mode
        // is off, the bar is hidden, and the list reloads from page 1.
        recyclerView.setSwipeEable(true);
        adapter.setSelectMode(false);
        operateLayout.setVisibility(View.GONE);
        titleBar.setTitleRightStr("编辑");
        refreshMessages();
    }

    @Override
    public void showUnreadCount(Integer unreadCount) {



    }

    @Override
    @Nullable
    public Presenter createPresenter() {
        return msgPresenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    /**
     * 初始化视图，获取控件，注册监听器
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.recycler);
        operateLayout = findViewById(R.id.ll_operate);
        selectAllLayout = findViewById(R.id.ll_select_all);
        deleteLayout = findViewById(R.id.ll_delete);
        readLayout = findViewById(R.id.ll_read);
        bottomSelectIcon = findViewById(R.id.iv_bottom_select);
        bottomSelectText = findViewById(R.id.tv_bottom_select);
        bottomReadIcon = findViewById(R.id.iv_bottom_read);
        bottomReadText = findViewById(R.id.tv_bottom_read);
        bottomDeleteIcon = findViewById(R.id.iv_bottom_delete);
        bottomDeleteText = findViewById(R.id.tv_bottom_delete);
        singleHintText = findViewById(R.id.tv_single_hint);
        TextView actTitleText = findViewById(R.id.tv_act_title);
        actContentText = findViewById(R.id.tv_act_content);
        actLayout = findViewById(R.id.rl_act);
        //加载监听
        recyclerView.setListener(this);
        //底部布局：全选 点击监听
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while the list is empty or a load is running, so the flags are not
                // changed while the data is being replaced.
                if (adapter == null || adapter.getItemCount() == 0 || recyclerView.isLoading())
                    return;
                if (!allSelected) { //没有全选
                    allSelected = true;
                    bottomSelectIcon.setImageResource(R.mipmap.rb_select);
                    // Select-all sets every flag to true and the second press sets every flag to
                    // false. Selection mode stays on in both branches.
                    for (int i = 0; i < checkedList.size(); i++) {
                        checkedList.set(i, true);
                    }
                    adapter.setSelectMode(true);
                } else {
                    allSelected = false;
                    bottomSelectIcon.setImageResource(R.mipmap.rb_non_select);
                    for (int i = 0; i < checkedList.size(); i++) {
                        checkedList.set(i, false);
                    }
                    adapter.setSelectMode(true);
                }
                updateBottomBar();
                adapter.notifyDataSetChanged();
            }
        });

        //删除布局事件监听
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || adapter.getItemCount() == 0 || recyclerView.isLoading()) {
                    return;
                }
                // hasSelected comes from the last updateBottomBar run. Ids are taken by index from
                // adapter.getMessages(), which relies on checkedList lining up with that list.
                if (hasSelected) {
                    List<Integer> SelectedList = new ArrayList<>();
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (checkedList.get(i)) {
                            SelectedList.add(adapter.getMessages().get(i).getId());
                        }
                    }
                    deleteMessages(SelectedList);
                }
            }
        });
        //已读布局事件监听
        readLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || adapter.getItemCount() == 0 || recyclerView.isLoading())
                    return;
                // Runs only when updateBottomBar found at least one checked unread message. Every
                // checked id is then sent, including messages already read.
                if (hasUnread) {
                    List<Integer> unReadList = new ArrayList<>();
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (checkedList.get(i)) {
                            unReadList.add(adapter.getMessages().get(i).getId());
                        }
                    }
                    markAsRead(unReadList);
                }
            }
        });

        adapter = new MessageCenterAdapter(this);
        adapter.setSelectMode(adapter.isSelectMode());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap marks just that message as read. Content type 1 then opens
                // MessageDetailActivity with the message, and type 2 opens WebActivity with its
                // url. Any other type is only marked as read.
                Message message = adapter.getMessages().get(position);
                List<Integer> unReadList = new ArrayList<>();
                unReadList.add(message.getId());
                markAsRead(unReadList);
                if (message.getContentType() == 1) {
                    Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                    intent.putExtra("message", message);
                    startActivity(intent);
                } else if (message.getContentType() == 2) {
                    Intent intent = new Intent(MessageCenterActivity.this, WebActivity.class);
                    intent.putExtra("url", message.getUrl());
                    startActivity(intent);
                }
            }
        });
        adapter.setSelectionListener(new MessageCenterAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                // Selection changes made inside the adapter recompute the bottom bar's colours and
                // the delete and read gates.
                updateBottomBar();
            }
        });
        // The first load starts at page 1 after the adapter and listeners are in place, so the
        // response always has an adapter to fill.
        pageNum = 1;
        loadMessages(pageNum);
        titleBar.setOnRightTextClickListener(v -> onRightTextClick(v));
        actLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(MessageCenterActivity.this, HotMsgCenterActivity.class);
            }
        });
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Incremented before the request, so pageNum always names the last page asked for.
        pageNum++;
        loadMessages(pageNum);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        refreshMessages();
    }

    private void onRightTextClick(View view) {
        toggleEditMode();
    }

    /**
     * 编辑状态切换
     */
    public void toggleEditMode() {
        // Ignored while the list is empty or loading, so edit mode cannot be entered with no items
        // to select.
        if (adapter == null || adapter.getItemCount() == 0 || recyclerView.isLoading())
            return;
        // The mode is read back from the title bar's right text: "编辑" means not editing, and
        // anything else means editing.
        if (titleBar.getTitleRightText().equals("编辑")) {
            messageList = new ArrayList<>();
            // The list returned by adapter.getMessages() is kept for updateBottomBar's read-state
            // checks.
            messageList = adapter.getMessages();
            titleBar.setTitleRightText(R.string.cancel_tv);
            recyclerView.setSwipeEable(false);
            checkedList.clear();
            // Entering edit mode starts with one false flag per message and select-all reset. This
            // greys the delete and read buttons until something is checked.
            for (int index = 0; index < messageList.size(); index++) {
                checkedList.add(false);
            }
            adapter.setSelectedStates(checkedList);
            bottomSelectText.setTextColor(getResources().getColor(R.color.grey_dede));
            bottomSelectIcon.setImageResource(R.mipmap.rb_non_select);
            allSelected = false;
            updateBottomBar();
            adapter.notifyDataSetChanged();
            operateLayout.setVisibility(View.VISIBLE);
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setSwipeEable(true);
            checkedList.clear();
            // Leaving edit mode clears the selection again, sizing the flags from messageList.
            for (int index = 0; index < messageList.size(); index++) {
                checkedList.add(false);
            }
            updateBottomBar();
            adapter.notifyDataSetChanged();
            operateLayout.setVisibility(View.GONE);
            titleBar.setTitleRightText(R.string.my_collect_tv_right_edit);
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
        }
    }

    private void deleteMessages(List<Integer> SelectedList) {
        this.showProgress("正在删除...");
        // deleteMessages passes 2 and markAsRead passes 1; both use the same presenter call with
        // the current user id.
        msgPresenter.submitChoices(UserSession.getUserId(), 2, SelectedList);
    }

    private void markAsRead(List<Integer> unReadList) {
        // Unlike deletion, no progress dialog is shown, so an item tap marks the message as read
        // without blocking the screen.
        msgPresenter.submitChoices(UserSession.getUserId(), 1, unReadList);
    }

    private void updateBottomBar() { //根据选中状态刷新底部操作栏
        // Two passes over the flags: the first checks whether any flag is set, and the second
        // whether any checked message has readState 0. For example, flags [false, true] with the
        // second message unread make hasSelected and hasUnread both true and both buttons active.
        boolean hasChecked = false;
        //判断有无选中项
        for (int i = 0; i < checkedList.size(); i++) {
            if (checkedList.get(i)) {
                hasChecked = true;
                break;
            }
        }
        boolean hasUnReaded = false;
        // Indexes checkedList by messageList positions, so checkedList must be at least as long as
        // messageList.
        for (int i = 0; i < messageList.size(); i++) {
            if (checkedList.get(i) && messageList.get(i).getReadState() == 0) {
                hasUnReaded = true;
            }
        }
        // With nothing checked, both gates are false and every bottom action is greyed. The delete
        // and read click handlers then do nothing.
        if (!hasChecked) { //没有选中项
            hasUnread = false;
            hasSelected = false;
            bottomSelectText.setTextColor(getResources().getColor(R.color.text_hint));
            bottomDeleteText.setTextColor(getResources().getColor(R.color.text_hint));
            bottomDeleteIcon.setImageResource(R.mipmap.rb_un_delete);
            bottomReadText.setTextColor(getResources().getColor(R.color.text_hint));
            bottomReadIcon.setImageResource(R.mipmap.rb_un_read);
        } else { //有选中项
            hasSelected = true;
            bottomDeleteText.setTextColor(getResources().getColor(R.color.gray));
            bottomDeleteIcon.setImageResource(R.mipmap.rb_delete);
            bottomSelectText.setTextColor(getResources().getColor(R.color.gray));
            if (hasUnReaded) { //有未读项
                hasUnread = true;
                bottomReadText.setTextColor(getResources().getColor(R.color.gray));
                bottomReadIcon.setImageResource(R.mipmap.rb_read);
            } else {
                hasUnread = false;
                bottomReadText.setTextColor(getResources().getColor(R.color.grey_dede));
                bottomReadIcon.setImageResource(R.mipmap.rb_un_read);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

}
