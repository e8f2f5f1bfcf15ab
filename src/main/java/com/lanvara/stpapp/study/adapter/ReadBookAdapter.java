/*
 * Shows read books as a RecyclerView list, each row a cover image and a name, using the nested
 * ReadBookViewHolder that ButterKnife binds when it is created. onBindViewHolder fills a row from
 * the entry at its position in mItems and makes tapping the image open the detail screen by the
 * book's id. setItems swaps in a new list and redraws all rows.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.model.data.BookDetail;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ReadBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the list shows nothing until setItems supplies data.
     */
    private List<BookDetail> mItems = new ArrayList<>();

    public ReadBookAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.getApp()).inflate(R.layout.item_read_book, parent, false);
        return new ReadBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookDetail book = mItems.get(position);
        // The cast holds because onCreateViewHolder creates only ReadBookViewHolder instances.
        ReadBookViewHolder bh = (ReadBookViewHolder) holder;
        Glide.with(MyApplication.getApp())
                .load(book.image)
                .into(bh.ivBookFigure);
        bh.tvBookName.setText(book.name);
        bh.ivBookFigure.setOnClickListener(view -> {
            // The id is sent as text, so an id of 42 is passed as "42"; PicBookListAdapter passes
            // a whole PicBookInfo instead.
            PicBookDetailActivity.launch(MyApplication.getApp(), String.valueOf(book.id));
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<BookDetail> items) {
        // A null list is ignored, which keeps the old items, skips the redraw and keeps mItems
        // non-null for getItemCount.
        if (items != null) {
            mItems = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; the fields are not
     * private so the generated binding class in this package can assign them.
     */
    public class ReadBookViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_book_figure)
        ImageView ivBookFigure;
        @Bind(R.id.tv_book_name)
        TextView tvBookName;

        public ReadBookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
