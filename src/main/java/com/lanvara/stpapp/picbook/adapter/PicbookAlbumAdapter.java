/*
 * Shows picture-book names in a RecyclerView, with one row type inflated from item_picbook_album.
 * setItems swaps in the caller's list and triggers a full redraw. Each row's label is bound
 * through ButterKnife by the generated ViewBinder.
 */
package com.lanvara.stpapp.picbook.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.R;

import java.util.ArrayList;
import java.util.List;

public class PicbookAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PicBookInfo> books = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context and attachToRoot false, so RecyclerView attaches
        // the row itself and still uses the parent's layout params.
        View rootView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_picbook_album, parent, false);
        return new AlbumViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PicBookInfo picBookInfo = books.get(position);
        // A null entry leaves the holder untouched, so a recycled row keeps showing the name from
        // its earlier position.
        if (null == picBookInfo) {
            return;
        }

        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        albumViewHolder.tvBookName.setText(picBookInfo.getBookName());
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later outside changes show up only
     * after another notify, and a null list would make getItemCount throw.
     */
    public void setItems(List<PicBookInfo> picBookInfos) {
        this.books = picBookInfos;
        notifyDataSetChanged();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_book_name)
        TextView tvBookName;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            // Fills tvBookName through the generated binder; it must run before onBindViewHolder
            // uses the label.
            ButterKnife.bind(this, itemView);
        }
    }
}
