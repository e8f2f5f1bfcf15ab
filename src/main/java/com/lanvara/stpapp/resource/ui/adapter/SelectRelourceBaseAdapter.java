/*
 * Shows a list of HomePageCateItem rows in a RecyclerView, each with a Glide-loaded thumbnail and
 * a title, and reports row taps to a callback given at construction. setItems swaps the list and
 * redraws every row. onBindViewHolder stores each row's item as the row's tag, so one shared click
 * listener can recover which item was tapped.
 */
package com.lanvara.stpapp.resource.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class SelectRelourceBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    /**
     * The callback may be null; taps are then ignored by the listener.
     */
    public SelectRelourceBaseAdapter(Context context , SelectRelourceCallBack selectRelourceCallBack) {
        this.mContext = context;
        this.mSelectRelourceCallBack = selectRelourceCallBack;
    }

    public interface SelectRelourceCallBack {
        void onItemClickLisntener(HomePageCateItem homePageCateItem);
    }

    private final SelectRelourceCallBack mSelectRelourceCallBack;
    /**
     * Stays null until setItems is called. It holds the caller's list object as given, so the
     * fragment can later add to that same list.
     */
    private List<HomePageCateItem> mItems;
    /**
     * Only valid after setItems has been given a non-null list, because it reads mItems without a
     * check.
     */
    public HomePageCateItem getItem(int position) {
        return mItems.get(position);
    }

    public void setItems(List<HomePageCateItem> items) {
        this.mItems = items;
        // Redraws all rows, since the new list may differ anywhere from the old one.
        notifyDataSetChanged();
    }
    public List<HomePageCateItem> getItems() {
        return mItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_select_resource_item, parent, false);
        return new IconViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconViewHolder iconHolder = (IconViewHolder) holder;
        HomePageCateItem item = getItem(position);
        // The placeholder drawable shows until the thumbnail loads, and also when getThumb gives
        // nothing loadable.
        Glide.with(mContext)
                .load(item.getThumb())
                .placeholder(R.drawable.icon_home_default_01)
                .into(iconHolder.ivIcon);
        iconHolder.tvTitle.setText(item.getTitle());
        // The tag is what the listener reads back, so it must be set on every bind. Recycled rows
        // would otherwise report an older item.
        iconHolder.rl_root.setTag(item);
        iconHolder.rl_root.setOnClickListener(onItemClickListenr);
    }

    /**
     * One instance serves all rows; the row's tag, not its position, picks the item.
     */
    private final View.OnClickListener onItemClickListenr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomePageCateItem selectRelourceItem = (HomePageCateItem) v.getTag();
            if (mSelectRelourceCallBack != null)
                mSelectRelourceCallBack.onItemClickLisntener(selectRelourceItem);
        }
    };

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter draws nothing until setItems is first
        // called.
        return mItems == null ? 0 : mItems.size();
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_author)
        TextView tvAuthor;
        @Bind(R.id.rl_root)
        LinearLayout rl_root;

        public IconViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from the row view. They must be set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
