/*
 * Home page adapter for five row types: icon grid, resource tile, banner, transparent line and
 * duck bottom. Each HomepageItem's type picks the layout and the binding. Taps reach the host
 * through three listener fields that are created once and shared by every row. Those listeners
 * read the tapped bean back from view tags rather than from positions, and the banner gets its own
 * listener on each bind. The icon grid row nests an IconGridAdapter that sets those tags, and the
 * banner row works out its height at creation and restores it at bind.
 */
package com.lanvara.stpapp.home.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvara.stpapp.AppConfig;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.bean.HomePageMoudles;
import com.lanvara.stpapp.bean.homepage.HomepageItem;
import com.lanvara.stpapp.bean.homepage.HomepageTitleItem;
import com.lanvara.stpapp.home.adapter.CentersViewHolder.BannerViewHolder;
import com.lanvara.stpapp.home.adapter.CentersViewHolder.LineViewHolder;
import com.lanvara.stpapp.home.adapter.CentersViewHolder.ResourceViewHolder;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.view.pageview.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class HomePageCentersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = HomePageCentersAdapter.class.getSimpleName();

    public static final int TYPE_ICON = 1;
    public static final int TYPE_RESOURCE = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_TRANSPARENT_LINE = 4;
    public static final int TYPE_DUCK_BOTTOM = 5;

    /**
     * Shared by every icon cell. IconGridAdapter stores each cell's HomePageCateItem under
     * tag_first on the icon view, so this listener needs no position.
     */
    private final View.OnClickListener onIconClickListener = v -> {
        HomePageCateItem pageCateItem = (HomePageCateItem) v.getTag(R.id.tag_first);
        if (null != this.mOnHomePageAdapterCallBack) {
            this.mOnHomePageAdapterCallBack.onIconClick(pageCateItem);
        }
    };

    /**
     * Reads the HomepageTitleItem stored as the plain tag on tvAll during bind.
     */
    private final View.OnClickListener onAllClickListener = v -> {
        HomepageTitleItem titleItem = (HomepageTitleItem) v.getTag();
        if (null != this.mOnHomePageAdapterCallBack) {
            this.mOnHomePageAdapterCallBack.onAllClick(titleItem);
        }
    };

    private final View.OnClickListener onResourceItemClickListener = v -> {
        if (null != this.mOnHomePageAdapterCallBack) {
            this.mOnHomePageAdapterCallBack.onResourceItemClick();
        }
    };

    /**
     * Used for the nested adapters, layout managers, the display-metrics fallback and the duck
     * row; the other rows inflate with the application instead.
     */
    private final Context mContext;
    private List<HomepageItem> mItems;
    /**
     * Set only in the constructor, and every use is null-checked.
     */
    private OnHomePageAdapterCallBack mOnHomePageAdapterCallBack;

    public interface OnHomePageAdapterCallBack {
        void onIconClick(HomePageCateItem pageCateItem);

        void onAllClick(HomepageTitleItem titleItem);

        void onResourceItemClick();

        void onBannerClick(HomePageCateItem pageCateItem);
    }

    public HomePageCentersAdapter(Context context, OnHomePageAdapterCallBack callBack) {
        mOnHomePageAdapterCallBack = callBack;
        mContext = context;
    }


    public HomepageItem getItem(int pos) {
        return mItems.get(pos);
    }

    /**
     * A null list is ignored and the current items stay. The first non-null list is kept by
     * reference. Later calls with a different list clear and refill that same list, so the
     * caller's first list changes too.
     */
    public void setItems(List<HomepageItem> items) {
        Log.i(TAG, "setItems");
        if (items == null)
            return;
        // When the same list comes in again, clear is skipped. Clearing would empty it before
        // addAll copied from it, leaving no rows.
        if (mItems == null || mItems == items) {
            mItems = items;
        } else {
            mItems.clear();
            mItems.addAll(items);
        }

        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ICON:
                // Inflated with the application context, so these rows take the application's
                // theme rather than the activity's.
                View iconGrid = LayoutInflater.from(MyApplication.getApp()).inflate(R.layout.item_icon_grid, parent, false);
                holder = new IconGridViewHolder(iconGrid);
                break;
            case TYPE_RESOURCE:
                View resource = LayoutInflater.from(MyApplication.getApp()).inflate(R.layout.item_homepage_resource, parent, false);
                holder = new ResourceViewHolder(resource);
                break;
            case TYPE_BANNER:
                View bannerView = LayoutInflater.from(MyApplication.getApp()).inflate(R.layout.item_homepage_banner, parent, false);
                // The banner is sized from the shorter screen side: WINDOW_WIDTH 1920 and
                // WINDOW_HEIGHT 1080 give a width of 1080.
                int width = AppConfig.WINDOW_WIDTH;
                if (AppConfig.WINDOW_WIDTH >= AppConfig.WINDOW_HEIGHT) {
                    width = AppConfig.WINDOW_HEIGHT;
                    Log.i(TAG, "width is " + width);
                }
                // If AppConfig gives 0, the live display metrics are read instead, again taking
                // the shorter side.
                if (width == 0) {
                    Log.i(TAG, "width is 0");
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(dm);
                    width = Math.min(dm.widthPixels, dm.heightPixels);
                }
                // Keeps a 75:34 ratio. A width of 1080 gives 36720 / 75 = 489.6, truncated to 489
                // px.
                int height = (int) (width * 34.0f / 75.0f);
                Log.i(TAG, "homepage banner width " + width + " height " + height);
                bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                // The height is kept on the view so that bind can restore it after an empty banner
                // shrank the row to 500.
                bannerView.setTag(R.id.tag_height, height);
                holder = new BannerViewHolder(bannerView);
                break;
            case TYPE_TRANSPARENT_LINE:
                View lineView = LayoutInflater.from(MyApplication.getApp()).inflate(R.layout.item_homepage_line, parent, false);
                // Uses the same line layout, but the line is painted transparent so the row only
                // adds space.
                lineView.findViewById(R.id.line).setBackgroundColor(MyApplication.getApp().getResources().getColor(R.color.transparent));
                holder = new LineViewHolder(lineView);
                break;
            case TYPE_DUCK_BOTTOM:
                View duckView = LayoutInflater.from(mContext).inflate(R.layout.item_duck_bottom, parent, false);
                holder = new DuckViewHolder(duckView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomepageItem homepageItem = getItem(position);
        Log.i(TAG, "[onBindViewHolder] pos=" + position + " type=" + homepageItem.getType());
        switch (homepageItem.getType()) {
            case TYPE_ICON:
                // Each bind builds a new IconGridAdapter and a 3-column vertical
                // GridLayoutManager, replacing whatever a recycled holder carried.
                IconGridViewHolder viewHolder = (IconGridViewHolder) holder;
                HomePageMoudles pageMoudles = (HomePageMoudles) homepageItem.getData();
                List<HomePageCateItem> data = pageMoudles.getCategories();
                IconGridAdapter adapter = new IconGridAdapter(mContext, data);
                // Set on the adapter before it is attached, so every cell it binds gets the shared
                // icon listener.
                adapter.setClickListener(onIconClickListener);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                viewHolder.iconGrid.setLayoutManager(layoutManager);
                viewHolder.iconGrid.setAdapter(adapter);
                viewHolder.tvTitle.setText(pageMoudles.getTitle());
                // The result of toHomepageTitleItem rides on tvAll's tag so that
                // onAllClickListener can read it back.
                viewHolder.tvAll.setTag(pageMoudles.toHomepageTitleItem());
                viewHolder.tvAll.setOnClickListener(onAllClickListener);
                break;
            case TYPE_RESOURCE:
                ResourceViewHolder resourceViewHolder = (ResourceViewHolder) holder;
                // The resource tile only reacts when a current device is stored. Otherwise any
                // earlier listener on a recycled holder is removed.
                if (AppSharedPreferencesUtil.getCurrentDevice() != null) {
                    resourceViewHolder.ivResource.setOnClickListener(onResourceItemClickListener);
                } else {
                    resourceViewHolder.ivResource.setOnClickListener(null);
                }
                break;
            case TYPE_BANNER:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                List<HomePageCateItem> homePageCateItems = (List<HomePageCateItem>) homepageItem.getData();
                ArrayList<BannerInfo> bannerInfos = new ArrayList<>();
                // Null or empty data yields no BannerInfo. Otherwise each cell becomes one entry
                // paired with its description.
                if (homePageCateItems != null && !homePageCateItems.isEmpty()) {
                    for (HomePageCateItem homePageCateItem : homePageCateItems) {
                        bannerInfos.add(new BannerInfo(homePageCateItem, homePageCateItem.getDescription()));
                    }
                }
                if (bannerInfos.isEmpty()) {
                    // With nothing to show, the row is forced to 500 px with a white background,
                    // and the loop is never started.
                    bannerViewHolder.itemView.getLayoutParams().height = 500;
                    bannerViewHolder.loopViewPagerLayout.setBackgroundResource(R.color.white);
                } else {
                    try {
                        // Restores the height saved at creation. If the tag is absent, unboxing it
                        // fails and the empty catch leaves the current height.
                        bannerViewHolder.itemView.getLayoutParams().height = (int) bannerViewHolder.itemView.getTag(R.id.tag_height);
                    } catch (Exception e) {
                    }
                    // The loop view is initialised, timed, given its click listener and data, and
                    // only then started.
                    bannerViewHolder.loopViewPagerLayout.initializeData(mContext);
                    bannerViewHolder.loopViewPagerLayout.setLoop_ms(5000);
                    bannerViewHolder.loopViewPagerLayout.setLoop_duration(500);
                    bannerViewHolder.loopViewPagerLayout.setOnBannerItemClickListener((index, bannerInfos1) -> {
                        // index points into the same BannerInfo list passed to setLoopData, whose
                        // data field holds the HomePageCateItem set above.
                        HomePageCateItem bannerItem = (HomePageCateItem) bannerInfos1.get(index).data;
                        if (null != mOnHomePageAdapterCallBack)
                            mOnHomePageAdapterCallBack.onBannerClick(bannerItem);
                    });
                    bannerViewHolder.loopViewPagerLayout.setLoopData(bannerInfos);
                    bannerViewHolder.loopViewPagerLayout.startLoop();
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One type number drives both the layout choice and the bind switch. Types 4 and 5 have no
        // bind case because their views take no data.
        return getItem(position).getType();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Fields are filled by ButterKnife.bind from the row view. iconGrid is package-private, which
     * the binding class in the same package can still reach.
     */
    public class IconGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_all)
        public ImageView tvAll;
        @BindView(R.id.icon_grid)
        RecyclerView iconGrid;

        public IconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds only the inflated view; nothing is bound into it.
     */
    public class DuckViewHolder extends RecyclerView.ViewHolder {

        public DuckViewHolder(View itemView) {
            super(itemView);
        }

    }
}
