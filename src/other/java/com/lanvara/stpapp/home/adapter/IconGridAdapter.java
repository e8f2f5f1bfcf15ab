/*
 * Adapter for the cells of an icon grid row: each cell shows a HomePageCateItem's title and image
 * and sends taps to one listener given by the owner. The tapped item travels on the icon view's
 * tag_first tag, where that listener reads it back, so setClickListener must run before cells bind
 * for taps to reach it.
 */
package com.lanvara.stpapp.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.home.adapter.CentersViewHolder.IconViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class IconGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = IconGridAdapter.class.getSimpleName();
    Context mContext;
    List<HomePageCateItem> mData;
    View.OnClickListener onIconClickListener;


    public IconGridAdapter(Context mContext, List<HomePageCateItem> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setClickListener(View.OnClickListener listener){
        onIconClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_icon, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IconViewHolder iconViewHolder = (IconViewHolder) holder;
        iconViewHolder.tvContent.setText(mData.get(position).getTitle());
        Log.i(TAG, "setText:" + mData.get(position).getTitle());
        // A non-empty thumb wins; an empty or null thumb falls back to img.
        if (!TextUtils.isEmpty(mData.get(position).getThumb())) {
            Glide.with(mContext).load(mData.get(position).getThumb()).into(iconViewHolder.ivIcon);
        } else {
            Glide.with(mContext).load(mData.get(position).getImg()).into(iconViewHolder.ivIcon);
        }
        // Both the tag and the listener are reset on every bind, so a recycled cell never reports
        // its previous item.
        iconViewHolder.ivIcon.setTag(R.id.tag_first, mData.get(position));
        iconViewHolder.ivIcon.setOnClickListener(onIconClickListener);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list passed to the constructor must be
        // non-null.
        return mData.size();
    }
}
