/*
 * Turns a flat list of HomepageItem rows into the home page's RecyclerView. Each item's type picks
 * the layout and tells bind which bean its data holds. Grid and banner rows host a nested
 * RecyclerView whose cells come from GridAdapter, which is rebuilt from the row's list on every
 * bind. Every tap on a row or a cell goes to the single callback given at construction, and the
 * adapter keeps no selection state. Rows appear only once setItems has given it a list.
 */
package com.lanvara.stpapp.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.bean.HomePageMoudles;
import com.lanvara.stpapp.bean.homepage.HomepageItem;
import com.lanvara.stpapp.bean.homepage.HomepageTitleItem;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Rows of the picture-book home page, in the order HomePageCentersFragmentPresenterImpl builds
 * them. The item's type is the view type: 0 title, 1 icon (one column), 2 divider, 3 achievement,
 * 4 bilingual grid (one column), 5 baby, 6 no baby, 7 stir grid, 8 stir locked, 10 banner,
 * 11 class divider, 12 VIP grid, 13 extra banner. Taps go to the callback given to the constructor.
 */
public class HomePageCentersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are compared with HomepageItem.getType(). A row whose type is not listed here
     * gets the plain line layout and binds nothing.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ICON = 1;
    public static final int TYPE_DIVIDER = 2;
    public static final int TYPE_ACHIEVEMENT = 3;
    public static final int TYPE_BILINGUAL = 4;
    public static final int TYPE_BABY = 5;
    public static final int TYPE_NO_BABY = 6;
    public static final int TYPE_STIR_GRID = 7;
    public static final int TYPE_STIR_LOCKED = 8;
    public static final int TYPE_BANNER = 10;
    public static final int TYPE_CLASS_DIVIDER = 11;
    public static final int TYPE_VIP_GRID = 12;
    public static final int TYPE_EXTRA_BANNER = 13;

    /**
     * Used for inflating, layout managers and Glide, both here and in GridAdapter, which reads it
     * through the outer instance.
     */
    private final Context mContext;
    /**
     * Called with no null check on every tap, so the callback given to the constructor must be
     * non-null by the time any listener fires.
     */
    private final OnHomePageAdapterCallBack mCallBack;
    /**
     * Held by reference, not copied. Edits to the caller's list only show after setItems or
     * another notify call.
     */
    private List<HomepageItem> mItems;

    /**
     * Every tap target in this adapter reaches one of these methods. Most of them receive the
     * tapped bean, so the host does not need to look it up again by position.
     */
    public interface OnHomePageAdapterCallBack {
        void onIconClick(HomePageCateItem data);

        void onAllClick(HomepageTitleItem data);

        void onResourceItemClick();

        void onAddBabyInfo();

        void onAchievementItemClick();

        void onBilingualItemClick(HomePageCateItem data);

        /**
         * Receives the whole stir grid list plus the tapped cell's preview string, not an index.
         */
        void onPlayBabyStirItemClick(List<HomePageCateItem> dataLists, String content);

        /**
         * The argument is the locked row's isopen value, or 0 when that row's data is null.
         */
        void onOpenBabyStirItemClick(int category);

        void onGrowthPlanItemClick(String url);

        void onVipIconClick(HomePageCateItem data);

        void onBannerClick(HomePageCateItem data);
    }

    public HomePageCentersAdapter(Context context, OnHomePageAdapterCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    /**
     * Indexes straight into the held list with no bounds or null check of its own.
     */
    public HomepageItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Keeps the given list and redraws every row. Null shows an empty page.
     */
    public void setItems(List<HomepageItem> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks getItem for a position
        // before setItems has run.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned unchanged, so the same number drives both the layout choice
        // and the casts in bind. A type of 9, for example, gets the line layout and no binding.
        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives each row the parent's layout params and
        // leaves attaching to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_TITLE:
                return new RowHolder(inflater.inflate(R.layout.item_homepage_title, parent, false));
            case TYPE_ICON:
                return new RowHolder(inflater.inflate(R.layout.item_homepage_icon, parent, false));
            // The three tip rows share one layout with a text line and an action label; bind fills
            // them differently.
            case TYPE_ACHIEVEMENT:
            case TYPE_NO_BABY:
            case TYPE_STIR_LOCKED:
                return new RowHolder(inflater.inflate(R.layout.item_homepage_tip, parent, false));
            case TYPE_BABY:
                return new RowHolder(inflater.inflate(R.layout.item_homepage_baby, parent, false));
            // These three grid types share one layout. The layout manager is chosen in bind
            // because it differs by type.
            case TYPE_BILINGUAL:
            case TYPE_STIR_GRID:
            case TYPE_VIP_GRID:
                return new RowHolder(inflater.inflate(R.layout.item_homepage_grid, parent, false));
            case TYPE_BANNER:
            case TYPE_EXTRA_BANNER:
                RowHolder banner = new RowHolder(inflater.inflate(R.layout.item_homepage_banner, parent, false));
                // Horizontal and not reversed, so banner pages run left to right.
                banner.list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The snap helper is attached once at creation and not on bind, because attaching
                // a second PagerSnapHelper to a list that already has one throws.
                new PagerSnapHelper().attachToRecyclerView(banner.list);
                return banner;
            case TYPE_CLASS_DIVIDER:
                return new RowHolder(inflater.inflate(R.layout.item_homepage_class_line, parent, false));
            // TYPE_DIVIDER and any type not listed above land on the plain line layout.
            default:
                return new RowHolder(inflater.inflate(R.layout.item_homepage_line, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever returns RowHolder, so this cast holds for every type.
        final RowHolder holder = (RowHolder) viewHolder;
        final HomepageItem item = getItem(position);
        // This switch repeats the type choice made in onCreateViewHolder, so each case can assume
        // its holder has the views its layout provides.
        switch (item.getType()) {
            case TYPE_TITLE:
                final HomepageTitleItem title = (HomepageTitleItem) item.getData();
                holder.title.setText(title.getTitle());
                // The baby-stir title carries the module's isopen: a closed module shows the lock.
                holder.lock.setVisibility(title.isBabyStir() && title.getIsOpen() != 1 ? View.VISIBLE : View.GONE);
                // The listener sits on the all view, not on the whole row, so only that target
                // opens the full list.
                holder.all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.onAllClick(title);
                    }
                });
                break;
            case TYPE_ICON:
                final HomePageCateItem icon = (HomePageCateItem) item.getData();
                holder.title.setText(icon.getTitle());
                // Goes through loadImage so the icon shows the shared default drawable until its
                // thumb loads.
                loadImage(icon.getThumb(), holder.image);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.onIconClick(icon);
                    }
                });
                break;
            case TYPE_ACHIEVEMENT:
                // Achievement and no-baby rows both carry a HomePageMoudles and show its
                // description; only the button label and the callback differ.
                HomePageMoudles achievement = (HomePageMoudles) item.getData();
                holder.title.setText(achievement.getDescription());
                holder.button.setText("查看成就");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.onAchievementItemClick();
                    }
                });
                break;
            case TYPE_NO_BABY:
                HomePageMoudles noBaby = (HomePageMoudles) item.getData();
                holder.title.setText(noBaby.getDescription());
                holder.button.setText("添加宝宝信息");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.onAddBabyInfo();
                    }
                });
                break;
            case TYPE_STIR_LOCKED:
                // The data is the module's isopen value, handed back so the host can open it.
                final Integer isOpen = (Integer) item.getData();
                holder.title.setText("未开启");
                holder.button.setText("开启");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unboxing a null Integer would throw, so a missing value is sent as 0.
                        mCallBack.onOpenBabyStirItemClick(isOpen == null ? 0 : isOpen);
                    }
                });
                break;
            case TYPE_BABY:
                BabyInfoData baby = (BabyInfoData) item.getData();
                // A null baby still binds: both texts go empty and Glide shows the baby-head
                // placeholder.
                holder.title.setText(baby == null ? "" : baby.getNickname());
                holder.button.setText(baby == null ? "" : baby.getAge());
                Glide.with(mContext).load(baby == null ? null : baby.getImg())
                        .placeholder(R.drawable.icon_baby_head).into(holder.image);
                // Tapping the baby row fires the same callback as the no-baby tip, so the host
                // opens baby info in both cases.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.onAddBabyInfo();
                    }
                });
                break;
            case TYPE_BILINGUAL:
                // Visibility is set in both grid branches because types 4, 7 and 12 share one
                // layout, so a pooled holder may return with the other branch's state.
                holder.title.setVisibility(View.VISIBLE);
                // The star total is shown as plain digits, e.g. 12 becomes "12".
                holder.title.setText(String.valueOf(item.getStarTotal()));
                // A new layout manager and adapter are made on every bind, so the nested list
                // rebuilds its cells each time the row is bound.
                holder.list.setLayoutManager(new LinearLayoutManager(mContext));
                holder.list.setAdapter(new GridAdapter(item.getType(), (List<HomePageCateItem>) item.getData()));
                break;
            case TYPE_STIR_GRID:
            case TYPE_VIP_GRID:
                holder.title.setVisibility(View.GONE);
                // VIP grids use 2 columns and stir grids 3. For example, 7 stir cells fill rows of
                // 3, 3 and 1.
                holder.list.setLayoutManager(new GridLayoutManager(mContext, item.getType() == TYPE_VIP_GRID ? 2 : 3));
                holder.list.setAdapter(new GridAdapter(item.getType(), (List<HomePageCateItem>) item.getData()));
                break;
            case TYPE_BANNER:
            case TYPE_EXTRA_BANNER:
                // The placeholder banner (no module yet) carries null and shows an empty strip.
                holder.list.setAdapter(new GridAdapter(item.getType(), (List<HomePageCateItem>) item.getData()));
                break;
            default:
                break;
        }
    }

    /**
     * Shared with GridAdapter so that every icon and cell uses the same default drawable while its
     * image loads.
     */
    private void loadImage(String url, ImageView view) {
        Glide.with(mContext).load(url).placeholder(R.drawable.icon_home_default_01).into(view);
    }

    /**
     * One holder for every row; the views a layout lacks stay null.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView button;
        View lock;
        View all;
        ImageView image;
        RecyclerView list;

        RowHolder(View itemView) {
            super(itemView);
            // Each findViewById runs once per holder here rather than on every bind.
            title = (TextView) itemView.findViewById(R.id.tv_title);
            button = (TextView) itemView.findViewById(R.id.tv_action);
            lock = itemView.findViewById(R.id.iv_lock);
            all = itemView.findViewById(R.id.tv_all);
            image = (ImageView) itemView.findViewById(R.id.iv_icon);
            // Grid and banner layouts both put their inner list under icon_grid. That is why
            // banner creation can set its manager through list.
            list = (RecyclerView) itemView.findViewById(R.id.icon_grid);
        }
    }

    /**
     * Cells of the nested grids (bilingual, stir, VIP) and the banner pages. The row type decides
     * the cell layout and which callback a tap reaches.
     */
    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fixed for the adapter's life. Both onCreateViewHolder and the click switch branch on it,
         * and viewType is ignored because all cells of one adapter share a layout.
         */
        private final int rowType;
        /**
         * Taken from the row item by reference; null gives zero cells.
         */
        private final List<HomePageCateItem> cells;

        GridAdapter(int rowType, List<HomePageCateItem> cells) {
            this.rowType = rowType;
            this.cells = cells;
        }

        @Override
        public int getItemCount() {
            return cells == null ? 0 : cells.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // VIP cells use an anonymous plain holder and look up their views on every bind,
            // because the VIP bind reads ids that RowHolder does not look up.
            if (rowType == TYPE_VIP_GRID) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_homepage_vip_item, parent, false)) {
                };
            }
            if (rowType == TYPE_BANNER || rowType == TYPE_EXTRA_BANNER) {
                return new RowHolder(inflater.inflate(R.layout.item_homepage_banner_page, parent, false));
            }
            // Bilingual and stir cells both reuse the single icon layout.
            return new RowHolder(inflater.inflate(R.layout.item_homepage_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position is always below cells.size(), since getItemCount returned 0 for a null
            // list.
            final HomePageCateItem cell = cells.get(position);
            if (rowType == TYPE_VIP_GRID) {
                View v = holder.itemView;
                loadImage(cell.getThumb(), (ImageView) v.findViewById(R.id.img_iv));
                ((TextView) v.findViewById(R.id.name_tv)).setText(cell.getTitle());
                v.findViewById(R.id.count_tv).setVisibility(View.GONE);
                ImageView tag = (ImageView) v.findViewById(R.id.tag_iv);
                // The tag shows if the cell is new or hot, and new wins the image when both are
                // set: isNews and isHots both true gives homepage_new_guide. INVISIBLE rather than
                // GONE keeps the tag's space in the cell.
                tag.setVisibility(cell.isNews() || cell.isHots() ? View.VISIBLE : View.INVISIBLE);
                tag.setImageResource(cell.isNews() ? R.drawable.homepage_new_guide : R.drawable.homepage_hot_guide);
            } else {
                RowHolder row = (RowHolder) holder;
                // The title and lock views are optional in these cell layouts, hence the null
                // checks.
                if (row.title != null) {
                    row.title.setText(cell.getTitle());
                }
                // Stir cells show their preview image and the others their thumb. The preview is
                // also the value the stir tap sends.
                loadImage(rowType == TYPE_STIR_GRID ? cell.getPreview() : cell.getThumb(), row.image);
                if (row.lock != null) {
                    row.lock.setVisibility(cell.isLocked() ? View.VISIBLE : View.GONE);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default branch covers both banner types, so any row type not named here
                    // reports a banner click.
                    switch (rowType) {
                        case TYPE_BILINGUAL:
                            mCallBack.onBilingualItemClick(cell);
                            break;
                        case TYPE_STIR_GRID:
                            // The host finds the tapped picture in the list by its preview.
                            mCallBack.onPlayBabyStirItemClick(cells, cell.getPreview());
                            break;
                        case TYPE_VIP_GRID:
                            mCallBack.onVipIconClick(cell);
                            break;
                        default:
                            mCallBack.onBannerClick(cell);
                            break;
                    }
                }
            });
        }
    }
}
