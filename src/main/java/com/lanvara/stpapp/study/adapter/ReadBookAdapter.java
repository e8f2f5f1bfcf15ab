package com.lanvara.stpapp.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvara.sdk.book.bean.BeanBookDetail;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.picbook.PicBookDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows read books as a cover and a name. Tapping the cover opens the detail screen with the book
 * id as a string.
 */
public class ReadBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BeanBookDetail> mItems = new ArrayList<>();

    public ReadBookAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.getApp()).inflate(R.layout.item_read_book, parent, false);
        return new ReadBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BeanBookDetail book = mItems.get(position);
        ReadBookViewHolder bh = (ReadBookViewHolder) holder;
        Glide.with(MyApplication.getApp())
                .load(book.getCover())
                .into(bh.ivBookFigure);
        bh.tvBookName.setText(book.getBookName());
        // Only the cover image takes clicks, not the whole row.
        bh.ivBookFigure.setOnClickListener(view -> {
            PicBookDetailActivity.launch(MyApplication.getApp(), String.valueOf(book.getId()));
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<BeanBookDetail> items) {
        // A null list keeps the current items and skips the refresh. A non-null list is stored as
        // given, without copying.
        if (items != null) {
            mItems = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Inner holder for item_read_book. ButterKnife binds the cover image and the name while the
     * constructor runs.
     */
    public class ReadBookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_book_figure)
        ImageView ivBookFigure;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;

        public ReadBookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
