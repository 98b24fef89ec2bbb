/*
 * Builds a vertical home feed by inflating one section view per HomeItem into a plain
 * LinearLayout, which neither scrolls nor recycles views. ModelAdapter extends
 * RecyclerView.Adapter but is never attached to a RecyclerView. Instead, addAllViews and addViews
 * call onCreateViewHolder and onBindViewHolder directly and add each item view to the container.
 * Each item's getModels value, 1 to 4, picks both the section layout and how it is bound.
 * setStores replaces the feed and appendStores extends it, and both share the stores list with the
 * adapter. appendStores reads stores.size(), so a non-empty setStores call must come first.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.HomeItem;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.adapter.HomeActivityItemAdapter;
import com.seldelin.welfare.mvp.ui.adapter.HomeActivityItemProvider;
import com.seldelin.welfare.mvp.ui.adapter.HomeHotItemProvider;
import com.seldelin.welfare.mvp.ui.adapter.base.ListAdapter;
import com.seldelin.welfare.util.UiUtils;

import java.util.List;

public class HomeRecyclerView extends FrameLayout {
    /**
     * Shared with ModelAdapter. setStores keeps the caller's own reference and appendStores adds
     * to it, so the caller's list must be mutable and the caller sees those additions. It stays
     * null until the first non-empty setStores.
     */
    private List<HomeItem> stores;
    private ContentLoadingProgressBar progressBar;
    /**
     * Created once in the constructor and reused for every call. It holds no views or data of its
     * own and reads everything from stores.
     */
    private ModelAdapter adapter;
    /**
     * Receives every section view, in the same order as stores.
     */
    private LinearLayout container;
    private Context context;

    /**
     * Shown when a call brings no items, and hidden again once items arrive.
     */
    private TextView addMoreView;

    public HomeRecyclerView(Context context) {
        this(context, null);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.view_home_v2_recycler, this, true);
        this.context = context;
        container = findViewById(R.id.recycler_view);
        addMoreView = findViewById(R.id.add_more);
        progressBar = findViewById(R.id.progress_bar);
        adapter = new ModelAdapter();
    }

    /**
     * Adds sections for new items without rebuilding the existing ones. Null or empty input hides
     * the progress bar, shows addMoreView, and leaves both stores and the container unchanged.
     */
    public void appendStores(List<HomeItem> storeList) {
        if (storeList == null || storeList.isEmpty()) {
            progressBar.hide();
            addMoreView.setVisibility(View.VISIBLE);
            return;
        }
        addMoreView.setVisibility(View.GONE);
        // The old size is the first new index. With 5 items stored and 3 appended, addViews builds
        // indices 5, 6 and 7.
        int lastPosition = stores.size();
        stores.addAll(storeList);
        adapter.addViews(container, lastPosition);
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public List<HomeItem> getStores() {
        return stores;
    }

    /**
     * Replaces the whole feed. Null or empty input keeps the old list and views and only shows
     * addMoreView, so an empty refresh does not clear what is on screen.
     */
    public void setStores(List<HomeItem> stores) {
        if (stores == null || stores.isEmpty()) {
            progressBar.hide();
            addMoreView.setVisibility(View.VISIBLE);
            return;
        }
        addMoreView.setVisibility(View.GONE);
        // Cleared before the list is swapped, so views built from the old list do not stay above
        // the new ones.
        container.removeAllViews();
        this.stores = stores;
        // show and hide both run in this call, around a build that completes on this thread before
        // the method returns.
        progressBar.show();
        adapter.addAllViews(container);
        progressBar.hide();
    }


    /**
     * Serves only as a holder factory and binder for the add methods below. They pass getModels to
     * onCreateViewHolder directly, the same value getItemViewType returns.
     */
    class ModelAdapter extends RecyclerView.Adapter {


        @Override
        public int getItemViewType(int position) {
            return stores.get(position).getModels();
        }

        /**
         * Builds holders from lastPosition up to the current count, binds each at its stores
         * index, and adds it at the end of the container. The items must already be in stores.
         */
        public void addViews(ViewGroup parent, int lastPosition) {
            for (int i = lastPosition; i < getItemCount(); i++) {
                RecyclerView.ViewHolder holder = onCreateViewHolder(parent, stores.get(i).getModels());
                onBindViewHolder(holder, i);
                parent.addView(holder.itemView);
            }
        }

        /**
         * Same loop as addViews, starting at index 0. setStores clears the container before
         * calling it.
         */
        public void addAllViews(ViewGroup parent) {
            for (int i = 0; i < getItemCount(); i++) {
                RecyclerView.ViewHolder holder = onCreateViewHolder(parent, stores.get(i).getModels());
                onBindViewHolder(holder, i);
                parent.addView(holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as 0, so both add loops do nothing before stores is set.
            return (stores == null || stores.isEmpty()) ? 0 : stores.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every branch reads from this item. The holder type chosen in onCreateViewHolder
            // picks the branch, and a holder of no listed type is left unbound.
            HomeItem storeData = stores.get(position);
            if (holder instanceof Model1ViewHolder) {
                Model1ViewHolder model1ViewHolder = (Model1ViewHolder) holder;
                model1ViewHolder.title.setText(storeData.getModelsName());

                // A new grid adapter is made on every bind and filled with all of the item's
                // entries.
                ListAdapter<HomeItem.ListBean> adapter = new HomeHotItemProvider();

                adapter.setItems(storeData.getList());
                model1ViewHolder.gridView.setAdapter(adapter);

            } else if (holder instanceof Model2ViewHolder) {
                Model2ViewHolder model2ViewHolder = (Model2ViewHolder) holder;
                model2ViewHolder.title.setText(storeData.getModelsName());

                ListAdapter<HomeItem.ListBean> adapter = new HomeActivityItemProvider();
                List<HomeItem.ListBean> list = storeData.getList();
                // Caps the grid at four entries. subList is a view on the item's own list, not a
                // copy, so with 7 entries only indices 0 to 3 are shown.
                if (list.size() > 4) {
                    list = list.subList(0, 4);
                }

                adapter.setItems(list);
                model2ViewHolder.gridView.setAdapter(adapter);
            } else if (holder instanceof Model3ViewHolder) {
                Model3ViewHolder model3ViewHolder = (Model3ViewHolder) holder;


                // Loads the banner image with a 200 ms cross-fade. Taps go through openItemUrl,
                // which does nothing for an empty url.
                Glide.with(context)
                        .load(storeData.getImg())
                        .crossFade(200)
                        .into(model3ViewHolder.image);
                model3ViewHolder.image.setOnClickListener(view -> {
                    openItemUrl(storeData, view);
                });

                HomeActivityItemAdapter adapter = new HomeActivityItemAdapter(context);
                // Sets up a horizontal strip of the item's entries. The items are handed over
                // after the adapter is attached.
                LinearLayoutManager layout = new LinearLayoutManager(context);
                layout.setOrientation(LinearLayoutManager.HORIZONTAL);
                model3ViewHolder.recyclerView.setLayoutManager(layout);
                model3ViewHolder.recyclerView.setAdapter(adapter);
                adapter.setItems(storeData.getList());
            } else if (holder instanceof Model4ViewHolder) {
                Model4ViewHolder model4ViewHolder = (Model4ViewHolder) holder;

                // The click lambdas below capture this list and read their entry from it when
                // tapped.
                List<HomeItem.ListBean> list = storeData.getList();
                model4ViewHolder.title.setText(storeData.getModelsName());

                // The entry count decides how many of the three pictures get an image and a click
                // handler. 0 binds none, 1 binds pic1, 2 binds pic1 and pic2, and 3 or more bind
                // all three, so entries past the third are not shown. Pictures not covered keep
                // what the layout gives them.
                switch (list.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(context)
                                .load(list.get(0).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic1);

                        model4ViewHolder.pic1.setOnClickListener(view -> openModel1Item0(list, view));
                        break;
                    case 2:
                        Glide.with(context)
                                .load(list.get(0).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic1);
                        Glide.with(context)
                                .load(list.get(1).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic2);


                        model4ViewHolder.pic1.setOnClickListener(view -> openModel2Item0(list, view));
                        model4ViewHolder.pic2.setOnClickListener(view -> openModel2Item1(list, view));
                        break;
                    case 3:
                        Glide.with(context)
                                .load(list.get(0).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic1);
                        Glide.with(context)
                                .load(list.get(1).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic2);
                        Glide.with(context)
                                .load(list.get(2).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic3);
                        model4ViewHolder.pic1.setOnClickListener(view -> openModel3Item0(list, view));
                        model4ViewHolder.pic2.setOnClickListener(view -> openModel3Item1(list, view));
                        model4ViewHolder.pic3.setOnClickListener(view -> openModel3Item2(list, view));
                        break;
                    default:
                        Glide.with(context)
                                .load(list.get(0).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic1);
                        Glide.with(context)
                                .load(list.get(1).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic2);
                        Glide.with(context)
                                .load(list.get(2).getImg())
                                .crossFade(200)
                                .into(model4ViewHolder.pic3);
                        model4ViewHolder.pic1.setOnClickListener(view -> openModel4Item0(list, view));
                        model4ViewHolder.pic2.setOnClickListener(view -> openModel4Item1(list, view));
                        model4ViewHolder.pic3.setOnClickListener(view -> openModel4Item2(list, view));
                        break;
                }
            }
        }


        //1
        class Model1ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            GridView gridView;

            public Model1ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                gridView = itemView.findViewById(R.id.grid_view);
            }
        }

        //2
        class Model2ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            GridView gridView;

            public Model2ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                gridView = itemView.findViewById(R.id.grid_view);
            }
        }

        //3
        class Model3ViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            RecyclerView recyclerView;


            public Model3ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_activity);
                recyclerView = itemView.findViewById(R.id.rv_activity);
            }
        }

        //4
        class Model4ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView pic1;
            ImageView pic2;
            ImageView pic3;


            public Model4ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                pic1 = itemView.findViewById(R.id.iv_pic1);
                pic2 = itemView.findViewById(R.id.iv_pic2);
                pic3 = itemView.findViewById(R.id.iv_pic3);
            }
        }


        /**
         * Maps getModels values 1 to 4 to their layouts and holders, and returns null for any
         * other value. attachToRoot is false because addViews and addAllViews add the item view
         * themselves.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType) {
                case 1: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_model1, parent, false);
                    viewHolder = new Model1ViewHolder(view);
                    break;
                }
                case 2: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_model2, parent, false);
                    viewHolder = new Model2ViewHolder(view);
                    break;
                }
                case 3: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_model3, parent, false);
                    viewHolder = new Model3ViewHolder(view);
                    break;
                }
                case 4: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_model4, parent, false);
                    viewHolder = new Model4ViewHolder(view);
                    break;
                }
            }

            return viewHolder;
        }

        /**
         * Each openModelNItemK method opens entry K of the list in WebActivity through
         * startWebActivity. Unlike openItemUrl, none of them checks for an empty url.
         */
        private void openModel1Item0(List<HomeItem.ListBean> list, View v) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(0).getUrl());
        }

        private void openModel2Item0(List<HomeItem.ListBean> list, View view) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(0).getUrl());
        }

        private void openModel2Item1(List<HomeItem.ListBean> list, View view) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(1).getUrl());
        }

        private void openModel3Item0(List<HomeItem.ListBean> list, View view) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(0).getUrl());
        }

        private void openModel3Item1(List<HomeItem.ListBean> list, View view) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(1).getUrl());
        }

        private void openModel3Item2(List<HomeItem.ListBean> list, View view) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(2).getUrl());
        }

        private void openModel4Item0(List<HomeItem.ListBean> list, View view) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(0).getUrl());
        }

        private void openModel4Item1(List<HomeItem.ListBean> list, View view) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(1).getUrl());
        }

        private void openModel4Item2(List<HomeItem.ListBean> list, View view) {
            UiUtils.startWebActivity(context, WebActivity.class, list.get(2).getUrl());
        }


        /**
         * 根据数据项的链接打开相关页面
         *
         * @param data 某个数据项
         */
        private void openItemUrl(HomeItem data, View v) {

            // A null or empty url does nothing; otherwise the url and its url type go to
            // startUrlActivity.
            if (!TextUtils.isEmpty(data.getUrl())) {

                UiUtils.startUrlActivity(context, WebActivity.class, data.getUrlType(), data.getUrl());
            }
        }
    }


}
