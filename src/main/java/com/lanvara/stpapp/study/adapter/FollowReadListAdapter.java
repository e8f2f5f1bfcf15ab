/*
 * Shows follow-read results grouped by day: setItems flattens each result into a header row
 * followed by one row per knowledge point. Each Item records its row type, getItemViewType passes
 * that type to onCreateViewHolder to choose a header or point holder, and onBindViewHolder fills
 * the holder from the same Item. The header shows the date, or "today", with the count highlighted
 * in orange.
 */
package com.lanvara.stpapp.study.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.bean.data.FollowReadResult;
import com.lanvara.stpapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FollowReadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FollowReadListAdapter";
    /**
     * One row of the flattened list: viewType 1 is a day header carrying count and date, and
     * viewType 2 is a knowledge point row.
     */
    class Item {
        public int viewType = 1;
        public int count;
        public Date date;

        FollowReadResult.KnowledgePoint knowledgePoint;

        public Item(int count, Date date) {
            this.count = count;
            this.date = date;
        }

        public Item(FollowReadResult.KnowledgePoint knowledgePoint) {
            this.viewType = 2;
            this.knowledgePoint = knowledgePoint;
        }
    }

    private List<Item> items = new ArrayList<>();
    private Context context;

    public FollowReadListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 1 and 2 match the two Item constructors; any other type returns null.
        switch (viewType) {
            case 1:
                View headerView = LayoutInflater.from(BaseApplication.mApp)
                        .inflate(R.layout.item_follow_read_overview, parent, false);
                holder = new FollowReadHeaderViewHolder(headerView);
                break;
            case 2:
                View viewItem = LayoutInflater.from(BaseApplication.mApp)
                        .inflate(R.layout.item_follow_read, parent, false);
                holder = new FollowReadViewHolder(viewItem);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        switch (item.viewType) {
            case 1:
                FollowReadHeaderViewHolder headerHolder = (FollowReadHeaderViewHolder)holder;
                headerHolder.tvFollowReadCount.setText(buildHeaderTitle(item.date, item.count));
                break;
            case 2:
                FollowReadViewHolder followReadHolder = (FollowReadViewHolder)holder;
                FollowReadResult.KnowledgePoint itemValue = item.knowledgePoint;
                followReadHolder.tvWordName.setText(itemValue.getWordName());
                followReadHolder.btnPronounce.setTag(itemValue.getPronounceUrl());
                followReadHolder.tvScore.setText(String.valueOf(itemValue.getScore()));
                break;
        }
    }

    /**
     * Builds text such as 今日跟读12次. The Chinese characters in the format string are not pattern
     * letters, so SimpleDateFormat copies them literally and replaces only MM and dd. The span
     * runs from the end of the date text to the end of the count digits: with 今日跟读 (4 chars) and
     * count 12 it covers positions 4 to 6, colouring just 12.
     */
    private SpannableString buildHeaderTitle(Date date, int count) {
        String dateFormat;
        if (isToday(date)) {
            dateFormat = "今日跟读";
        } else {
            dateFormat = "MM月dd日跟读";
        }
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        String headerText = format.format(date);
        int headerTextLength = headerText.length();
        int end = headerTextLength + String.valueOf(count).length();
        SpannableString spannable = new SpannableString(headerText + count + "次");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));
        spannable.setSpan(colorSpan, headerTextLength, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Compares year, month and day of month in the device's default time zone, ignoring the time
     * of day.
     */
    private boolean isToday(Date date) {
        Date now = new Date();
        return now.getYear() == date.getYear() && now.getMonth() == date.getMonth() && now.getDate() == date.getDate();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list leaves the current rows in place; otherwise a new list is built. For example,
     * two days with 2 and 3 points give 7 rows: a header at 0, points at 1–2, a header at 3 and
     * points at 4–6. A day with no points gives just its header.
     */
    public void setItems(List<FollowReadResult> followReadList) {
        if (followReadList == null) {
            return;
        }
        items = new ArrayList<>();
        for (FollowReadResult result : followReadList) {
            Item headerItem = new Item(result.getFollowReadCount(), result.getDate());
            items.add(headerItem);
            for (FollowReadResult.KnowledgePoint dayKP : result.getKnowledgePoints()) {
                Item item = new Item(dayKP);
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
