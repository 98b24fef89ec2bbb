/*
 * Shows a list of items as swipeable ImageView pages: the adapter asks the ImageLoader to build
 * and fill a view for each position, and a tap on a page goes through onPageClick, which
 * subclasses may override. setImageUrls and setImageLoader both tell the adapter its data changed,
 * and pages appear only once a loader and a non-null list are both set. Auto play is a Runnable
 * that re-posts itself on this view's handler; startAutoPlay starts it and detaching stops it.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner on a ViewPager. Each page is an ImageView made and filled by the ImageLoader; a tap
 * reports the page's item to the BannerListener. startAutoPlay moves to the next page every 3 s,
 * wrapping round at the end.
 */
public class NewsBannerView<T> extends FrameLayout {
    private static final long AUTO_PLAY_DELAY = 3000;

    protected ViewPager pager;
    private List<T> items = new ArrayList<>();
    private BannerListener<T> listener;
    private ImageLoader<T> imageLoader;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // The count is read on every run, so a list swapped in by setImageUrls is followed.
            // With 0 or 1 page the runnable only re-arms itself, because the post below is
            // unconditional.
            int count = pager.getAdapter().getCount();
            if (count > 1) {
                // Wraps round: with 3 pages and page 2 shown, (2 + 1) % 3 = 0 goes back to the
                // first page.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public NewsBannerView(Context context) {
        this(context, null);
    }

    public NewsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // No pages until the loader is set, since the loader builds them.
                return imageLoader == null || items == null ? 0 : items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), items.get(position), imageView);
                // The position is captured when the page is built. Pages are rebuilt after each
                // data change (see getItemPosition), so it stays in step with the list.
                imageView.setOnClickListener(v -> onPageClick(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Marks every page as gone on notifyDataSetChanged, so the pager drops the pages
                // and builds them again with the new items or loader.
                return POSITION_NONE;
            }
        });
    }

    protected void onPageClick(int position) {
        if (listener != null) {
            listener.onBannerClick(items.get(position));
        }
    }

    public void setImageUrls(List<T> urls) {
        items = urls;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setListener(BannerListener<T> listener) {
        this.listener = listener;
    }

    public void setImageLoader(ImageLoader<T> imageLoader) {
        this.imageLoader = imageLoader;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void startAutoPlay() {
        // Removing the pending run first keeps repeated calls from stacking several loops that
        // would each advance the page.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, AUTO_PLAY_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop once the view leaves the window. Reattaching does not restart it;
        // startAutoPlay must be called again.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    public interface BannerListener<T> {
        void onBannerClick(T data);
    }

    public interface ImageLoader<T> {
        ImageView createImageView(Context context);

        void displayImage(Context context, T data, ImageView imageView);
    }
}
