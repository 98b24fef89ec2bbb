/*
 * The flag loading is set only by showLoading and cleared by hideLoading or reset. A listener that
 * never calls showLoading therefore gets onLoadMore on every downward scroll step at the end.
 * loadingMore records that a load came from scrolling, and showLoading reads it to decide on the
 * indicator.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with an empty/error view laid over it. Pulling down
 * calls LoadListener.onRefresh; scrolling down to the end while not loading calls onLoadMore.
 * The empty view hides itself as soon as the adapter reports items.
 */
public class CustomRecyclerView extends FrameLayout {
    private SwipeRefreshLayout mSwipe;
    private RecyclerView mRecycler;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout mEmptyResult;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private LoadListener listener;
    /**
     * While true, the scroll listener starts no load-more.
     */
    private boolean loading;
    /**
     * True from a scroll-to-end trigger until hideLoading or a pull-down refresh clears it.
     */
    private boolean loadingMore;
    private boolean loadMoreNotRefreshing;

    /**
     * Only ever hides the empty view; showing it is left to showEmptyView, so emptying the adapter
     * does not bring it back.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            hideEmptyWhenFilled();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            hideEmptyWhenFilled();
        }
    };

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context);
        mRecycler.setLayoutManager(mLayoutManager);
        mSwipe = new SwipeRefreshLayout(context);
        mSwipe.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The refresh layout is added before the empty view, so the empty view is drawn over the
        // list.
        addView(mSwipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEmptyResult = new LinearLayout(context);
        mEmptyResult.setOrientation(LinearLayout.VERTICAL);
        mEmptyResult.setGravity(Gravity.CENTER);
        mEmptyResult.setVisibility(GONE);
        mEmptyImage = new ImageView(context);
        mEmptyResult.addView(mEmptyImage);
        mEmptyText = new TextView(context);
        mEmptyText.setGravity(Gravity.CENTER);
        mEmptyResult.addView(mEmptyText);
        addView(mEmptyResult, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // A pull-down ends load-more mode, so the next showLoading shows the indicator.
        mSwipe.setOnRefreshListener(() -> {
            loadingMore = false;
            if (listener != null) {
                listener.onRefresh(mRecycler);
            } else {
                // With no listener, nothing would stop the spinner, so it is stopped at once.
                mSwipe.setRefreshing(false);
            }
        });
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Requires downward scrolling (dy > 0) and no room left below, since
                // canScrollVertically(1) is false at the end. A list too short to scroll gets no
                // dy > 0 events, so it never loads more.
                if (dy > 0 && !loading && listener != null && !recyclerView.canScrollVertically(1)) {
                    loadingMore = true;
                    listener.onLoadMore(recyclerView);
                }
            }
        });
    }

    /**
     * A count of 0 leaves the visibility as it is.
     */
    private void hideEmptyWhenFilled() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            mEmptyResult.setVisibility(GONE);
        }
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaches from the old adapter so its changes no longer touch this view's empty state.
        if (mRecycler.getAdapter() != null) {
            mRecycler.getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        mRecycler.setAdapter(adapter);
        // adapter must not be null, because the observer is registered on it directly.
        adapter.registerAdapterDataObserver(dataObserver);
        // Hides the empty view at once if the new adapter already has items.
        hideEmptyWhenFilled();
    }

    public void setSwipeEable(boolean enable) {
        mSwipe.setEnabled(enable);
    }

    /**
     * When true, a load started by scrolling to the end shows no pull-down indicator.
     */
    public void setLoadMoreNotRefreshing(boolean loadMoreNotRefreshing) {
        this.loadMoreNotRefreshing = loadMoreNotRefreshing;
    }

    public RecyclerView getmRecycler() {
        return mRecycler;
    }

    public LinearLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public View getmEmptyResult() {
        return mEmptyResult;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Shows the pull-down indicator.
     */
    public void beginRefresh() {
        // Shows only the indicator: onRefresh is not called and loading is unchanged.
        mSwipe.setRefreshing(true);
    }

    public void finishRefresh() {
        mSwipe.setRefreshing(false);
    }

    /**
     * Marks a load as running (isLoading, no load-more meanwhile) and shows the indicator, except
     * for a load-more when setLoadMoreNotRefreshing(true) was set.
     */
    public void showLoading() {
        loading = true;
        // Example: loadingMore and loadMoreNotRefreshing both true skip the spinner; any other
        // combination shows it.
        if (!(loadingMore && loadMoreNotRefreshing)) {
            mSwipe.setRefreshing(true);
        }
    }

    public void hideLoading() {
        loading = false;
        // The next showLoading then counts as a refresh, unless another scroll to the end sets
        // this again.
        loadingMore = false;
        mSwipe.setRefreshing(false);
    }

    /**
     * Back to the first-page state: no load running, no empty view.
     */
    public void reset() {
        hideLoading();
        mEmptyResult.setVisibility(GONE);
    }

    public void showEmptyView(String text, Drawable drawable) {
        mEmptyText.setText(text);
        mEmptyImage.setImageDrawable(drawable);
        mEmptyResult.setVisibility(VISIBLE);
    }

    public void showErrorView(String text, Drawable drawable) {
        // Uses the same view as the empty state; only the caller's text and image tell them apart.
        showEmptyView(text, drawable);
    }

    public interface LoadListener {
        void onRefresh(RecyclerView recyclerView);

        void onLoadMore(RecyclerView recyclerView);
    }
}
