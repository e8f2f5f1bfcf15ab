/*
 * Binds a list of album entities to rows of a RecyclerView, where each row is an InfoSummaryView
 * showing the album image, its title on the left and its total on the right. The list comes from
 * setData. A row click is passed to the registered ItemClickListener with the entity at that row's
 * current position.
 */
package com.lanvara.stpapp.baby.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.widget.InfoSummaryView;
import com.lanvara.stpapp.bean.CustomAlbumEntity;
import com.lanvara.stpapp.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlbumAdapter extends RecyclerView.Adapter<DeviceAlbumHolder> implements View.OnClickListener{

    /**
     * Starts empty so getItemCount returns 0 before setData is called. setData keeps the caller's
     * list reference rather than copying it, and a null list would make getItemCount throw.
     */
    private List<CustomAlbumEntity> albums = new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;

    public DeviceAlbumAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<CustomAlbumEntity> albums) {
        this.albums = albums;
    }

    @Override
    public DeviceAlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InfoSummaryView infoSummaryView = new InfoSummaryView(parent.getContext());
        // The icon size is read from a dimension resource in pixels, and the cast to int drops the
        // fraction.
        infoSummaryView.setIconSize((int)context.getResources()
                .getDimension(R.dimen.device_control_view_padding_bottom));
        infoSummaryView.getLeftTextView().setTextSize(14f);
        return new DeviceAlbumHolder(infoSummaryView);
    }

    @Override
    public void onBindViewHolder(final DeviceAlbumHolder holder, int position) {
        Log.d("SearchDeviceActivity", "onBindViewHolder");
        CustomAlbumEntity customAlbum = albums.get(position);
        holder.titleView.setText(customAlbum.getTitle());
        holder.totalView.setText(customAlbum.getTotal()+"");
        String imgUrl = customAlbum.getImg();
        // The image falls back in order: img, then thumb, then the bundled default drawable when
        // both are null or empty.
        if(TextUtils.isEmpty(imgUrl)) {
            imgUrl = customAlbum.getThumb();
        }
        if(TextUtils.isEmpty(imgUrl)) {
            holder.albumImage.setImageResource(R.drawable.playlist_default_icon);
        } else {
            ImageLoadUtil.setImageBitmapForUrl(imgUrl, holder.albumImage,
                    R.drawable.playlist_default_icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // follows later moves. NO_POSITION, which appears while a removal is pending
                // layout, is ignored so albums.get never gets -1.
                int pos = holder.getAdapterPosition();
                if (null != itemClickListener && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClicked(albums.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Callback given the clicked album entity. It is optional, and clicks are dropped while it is
     * null.
     */
    public interface ItemClickListener{
        void onItemClicked(CustomAlbumEntity customAlbum);
    }

}
