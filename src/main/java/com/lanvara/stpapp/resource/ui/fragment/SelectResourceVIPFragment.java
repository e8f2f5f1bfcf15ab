/*
 * Shows VIP category items in a two-column grid and asks the host activity for another page when
 * the user scrolls to the end. The first page arrives through the arguments and is loaded once the
 * view exists. Later pages come in through refreshAdapter, which appends to the adapter's list or
 * replaces it. The nested adapter draws each cell with a cover, title, total count and a new or
 * hot tag, and opens a play list when the cover is tapped.
 */
package com.lanvara.stpapp.resource.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.playlist.ui.activity.PlayListActivity;
import com.lanvara.stpapp.resource.ui.view.SpacesItemDecoration;
import com.lanvara.stpapp.utils.Util;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 资源选择页面
 */
public class SelectResourceVIPFragment extends BaseFragment {
    public static final String TAG = "SRVIPFragment";

    /**
     * Filled in by the generated view binder and needed by setupRecycleView, so binding has to
     * happen before onViewCreated.
     */
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private SelectResourceVIPAdapter adapter;
    /**
     * Latest page of data; updateItems reads its categories and calls getCategories without a null
     * check.
     */
    private HomeCatModluesData catModulesData;
    //数据回调通知滚动到底部去获取下一页数据
    private SelectResourceFragment.OnFragmentSelectSourceInteractionListener listener;

    public SelectResourceVIPFragment() {

    }

    /**
     * Stores the page under key_data so onCreate can read it back after the system recreates the
     * fragment.
     */
    public static SelectResourceVIPFragment newInstance(HomeCatModluesData catModulesData) {
        SelectResourceVIPFragment fragment = new SelectResourceVIPFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_data", catModulesData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catModulesData = (HomeCatModluesData) getArguments().getSerializable("key_data");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
    }

    private void setupRecycleView() {
        // Two columns per row, so items at positions 0 and 1 share the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.addItemDecoration(new SpacesItemDecoration(10));
        adapter = new SelectResourceVIPAdapter(getActivity());
        recycleView.setAdapter(adapter);
        // Loads the first page before the scroll listener exists, so it sends no load-more
        // request.
        updateItems();
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls where the vertical step exceeds the horizontal one are checked:
                // dy=8 with dx=0 checks, dy=-8 does not.
                if (dy > dx) {
                    loadMoreIfAtBottom(recyclerView);
                }
            }
        });
    }

    /******private method******/
    private void loadMoreIfAtBottom(RecyclerView recyclerView) {
        // An empty or missing category list holds back paging; otherwise canScrollVertically(1)
        // being false means the grid is at its end.
        if (!(catModulesData == null || catModulesData.getCategories() == null || catModulesData.getCategories().size() <= 0)) {
            if (!recyclerView.canScrollVertically(1)) {
                Log.i(TAG, "is scrolled bootom");
                notifyLoadMore();
            }
        }
    }

    private void notifyLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void updateItems() {
        // The adapter stores the list it is given, so with an existing list the new categories are
        // added to that same object: 6 items plus a page of 4 give 10.
        List<HomePageCateItem> items = this.adapter.getItems();
        if (items != null) {
            items.addAll(catModulesData.getCategories());
            this.adapter.setItems(items);
        } else {
            this.adapter.setItems(catModulesData.getCategories());
        }
    }

    /******public method******/

    public void refreshAdapter(@NonNull HomeCatModluesData data, boolean clearData) {
        // Drops the data when the host activity is finishing; clearData set to true nulls the
        // adapter list so updateItems installs the page's list instead of appending.
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        this.catModulesData = data;
        if (clearData) {
            this.adapter.setItems(null);
        }
        updateItems();
    }

    @Override
    public int getLayoutResID() {
        // Reuses the list fragment's layout, since both only need the recycle_view view.
        return R.layout.fragment_select_resource;
    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the callback fails at attach time with a
        // RuntimeException.
        if (context instanceof SelectResourceFragment.OnFragmentSelectSourceInteractionListener) {
            listener = (SelectResourceFragment.OnFragmentSelectSourceInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so notifyLoadMore requests nothing once the fragment has left its activity.
        listener = null;
    }

    /**
     * Holds the list handed to setItems and creates one icon cell per item; it never copies or
     * sorts the list.
     */
    public static class SelectResourceVIPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Activity activity;
        private List<HomePageCateItem> items;

        public SelectResourceVIPAdapter(Activity activity) {
            this.activity = activity;
        }

        public HomePageCateItem getItem(int position) {
            // Reads the stored list directly, so it throws when the position is out of range or no
            // list has been set.
            return items.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every position uses the same cell layout, so viewType is ignored.
            View textItemView = LayoutInflater.from(activity).inflate(R.layout.item_homepage_vip_item, parent, false);
            return new IconViewHolder(textItemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IconViewHolder iconViewHolder = (IconViewHolder) holder;
            final HomePageCateItem item = getItem(position);
            // The placeholder shows until the thumbnail has loaded as a bitmap.
            Glide.with(activity)
                    .load(item.getThumb())
                    .asBitmap()
                    .placeholder(R.drawable.icon_home_default_01)
                    .into(iconViewHolder.imgIv);
            iconViewHolder.nameTv.setText(item.getTitle());
            // The total is turned into a string before formatting, and a total of 0 or less hides
            // the count line.
            iconViewHolder.countTv.setText(activity.getString(R.string.total_count, "" + item.getTotal()));
            iconViewHolder.countTv.setVisibility(item.getTotal() > 0 ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind, so a recycled cell opens the item it currently
            // shows.
            iconViewHolder.imgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isActivityFinishing(activity)){
                        return;
                    }
                    PlayListActivity.launch(activity,true, item.buildHomePageCenterData());
                }
            });
            // new / hot tag, hidden otherwise
            iconViewHolder.tagIv.setVisibility(View.VISIBLE);
            // News wins over hot when both flags are set. Since the tag was made visible just
            // above, a recycled cell never keeps an earlier item's hidden state; INVISIBLE keeps
            // the tag's space in the cell.
            if (item.isNews()){
                iconViewHolder.tagIv.setImageResource(R.drawable.homepage_new_guide);
            } else if(item.isHots()){
                iconViewHolder.tagIv.setImageResource(R.drawable.homepage_hot_guide);
            } else {
                iconViewHolder.tagIv.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Reports 0 until a list is set, so an empty grid binds no cells.
            return items == null ? 0 : items.size();
        }

        /**
         * Keeps the caller's list by reference and redraws every cell.
         */
        public void setItems(@NonNull List<HomePageCateItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public List<HomePageCateItem> getItems() {
            return items;
        }

        /**
         * Holds one cell's four views, filled in by the generated binder when the holder is built.
         */
        public static class IconViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.img_iv)
            ImageView imgIv;
            @Bind(R.id.tag_iv)
            ImageView tagIv;
            @Bind(R.id.name_tv)
            TextView nameTv;
            @Bind(R.id.count_tv)
            TextView countTv;

            public IconViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
