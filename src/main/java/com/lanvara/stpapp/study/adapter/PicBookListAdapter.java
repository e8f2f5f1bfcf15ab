/*
 * Shows picture books in a RecyclerView, one PicBookHolder per row, filled from the list in
 * mResultItems. setItems swaps in a new list and redraws every row, and onBindViewHolder reads the
 * entry at the bound position and writes its name, author and thumbnail into the row.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists picture books. Tapping a row's container opens the detail screen with the book's
 * PicBookInfo.
 */
public class PicBookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = "PicBookListAdapter";
    /**
     * Starts empty, so getItemCount returns 0 before setItems; setItems stores the caller's list
     * reference rather than a copy.
     */
    List<PicBookInfo> mResultItems = new ArrayList<>();

    public PicBookListAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the row to it.
        View view = LayoutInflater.from(MyApplication.getApp()).inflate(R.layout.item_picbook_overview, parent, false);
        return new PicBookHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PicBookInfo book = mResultItems.get(position);
        // A null entry returns before touching the views, so the recycled row keeps whatever its
        // last binding showed.
        if (book == null)
            return;
        // The cast holds because onCreateViewHolder creates only PicBookHolder instances.
        PicBookHolder pholder = (PicBookHolder) holder;
        pholder.tvBookName.setText(book.getBookName());
        pholder.tvAuthor.setText(book.getAuthor());
        Glide.with(MyApplication.getApp())
                .load(book.getThumbUrl())
                .into(pholder.ivBookThumb);
        // The lambda captures this position's book, and each rebind replaces the listener, so a
        // recycled row opens its current book.
        pholder.llContainer.setOnClickListener(v -> {
            PicBookDetailActivity.launch(MyApplication.getApp(), book);
        });
    }

    @Override
    public int getItemCount() {
        return mResultItems.size();
    }

    public void setItems(List<PicBookInfo> items) {
        mResultItems = items;
        notifyDataSetChanged();
    }
}
