/*
 * Shows a list of picture books, held as MyPicbookItem copies that add a selection flag, and
 * renders each row from its status and the edit-mode flag. Callers load rows with setItems, add or
 * addAll, and push download progress through updateItems. In edit mode the row's mark toggles the
 * item's selection. deleteItem and deleteSelectedItems only collect mids and pass them to
 * LocalPicbookListener; the adapter does not drop rows itself, and remove or clear must be called
 * for that. Outside edit mode, a downloading row opens a delete dialog and a ready row opens the
 * detail screen.
 */
package com.lanvara.stpapp.sdcard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.bean.picbook.PicBookData;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class LocalPicbookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "LocalPicbookListAdapter";

    private Context context;
    private LayoutInflater inflater;
    /**
     * setItems replaces this list with a new one, so later changes to the caller's list are not
     * seen here.
     */
    private List<MyPicbookItem> items;
    private boolean editMode;
    /**
     * This may be null, and both delete methods then do nothing.
     */
    private LocalPicbookListener listener;

    public LocalPicbookListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.editMode = false;
        this.items = new ArrayList<>();
    }

    public void setLocalPicbookListener(LocalPicbookListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the list in place with a single full refresh, unlike clear(), which notifies once
     * per removed row.
     */
    public void clearItems() {
        if (null == items) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Every entry is wrapped in a new MyPicbookItem, so earlier selections are lost; passing a
     * null list throws NullPointerException in the loop.
     */
    public void setItems(List<PicBookData> items) {
        this.items = new ArrayList<>();
        for (PicBookData father : items) {
            MyPicbookItem item = new MyPicbookItem(father);
            this.items.add(item);
        }
        notifyDataSetChanged();
    }

    public MyPicbookItem getItem(int position) {
        return this.items.get(position);
    }

    public void add(PicBookData item) {
        items.add(new MyPicbookItem(item));
        notifyDataSetChanged();
    }

    /**
     * Matches ids pairwise and replaces only entries whose progress differs. For example, id 5
     * held at 30 with 45 passed in is replaced and the list refreshes once, while equal progress
     * changes nothing, even if the status differs. Ids not already present are ignored, not added.
     */
    public void updateItems(List<PicBookData> sdkItems) {
        boolean isChanged = false;
        for (PicBookData sdk : sdkItems) {
            for (int i = 0; i < this.items.size(); i++) {
                MyPicbookItem app = items.get(i);
                // 发现了进度有变化的现有条目
                if (app.getId() == sdk.getId() && app.getProgress() != sdk.getProgress()) {
                    Log.d(LOG_TAG, "[updateItems] index=" + i + " id=" + sdk.getId() + " status=" + sdk.getStatusDesc()
                            + " old progress=" + app.getProgress() + " new progress=" + sdk.getProgress());
                    // The replacement is a fresh copy, so this row's selection flag resets to
                    // false.
                    items.set(i, new MyPicbookItem(sdk));
                    isChanged = true;
                    // Stops at the first matching entry for this id.
                    break;
                }
            }
        }
        if (isChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * Each add triggers its own full refresh, so n items cause n refreshes.
     */
    public void addAll(List<PicBookData> items) {
        for (PicBookData item : items) {
            add(item);
        }
    }

    /**
     * An item that is not found is ignored; a found one gets a single-position notification, so
     * RecyclerView can animate just that row.
     */
    public void remove(MyPicbookItem item) {
        int position = items.indexOf(item);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Always removes index 0 until the count reaches 0, notifying each removal separately.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private static final int ITEM_PICBOOK = 101;
    private static final int ITEM_LOADING = 100;

    /**
     * Every position returns ITEM_PICBOOK, so onCreateViewHolder always inflates the same row
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_PICBOOK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false resolves the layout params while leaving
        // RecyclerView to attach the view.
        View view = inflater.inflate(R.layout.item_picbook_layout, viewGroup, false);
        return new PicbookViewHolder(view);
    }

    /**
     * Needs a full rebind because each row's mark, status badge and click handling depend on this
     * flag.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Sets the flag on every item; the marks are only shown while editMode is on.
     */
    public void allSelect() {
        if (null == items) {
            return;
        }
        for (MyPicbookItem book : items) {
            book.isSelected = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns at the first selected item; a null or empty list gives false.
     */
    public boolean isHasSelected() {
        if (null == items) {
            return false;
        }
        for (MyPicbookItem book : items) {
            if (book.isSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a one-element list holding this item's mid and leaves the row in the adapter.
     */
    public void deleteItem(MyPicbookItem item) {
        if (null != listener && null != item) {
            List<String> delMids = new ArrayList<>();
            delMids.add(item.getMid());
            listener.onDelPicbook(delMids);
        }
    }

    /**
     * The listener is still called when nothing is selected, and then gets an empty list.
     */
    public void deleteSelectedItems() {
        if (listener == null) {
            return;
        }
        List<String> delMids = new ArrayList<>();
        for (MyPicbookItem book : items) {
            if (book.isSelected) {
                delMids.add(book.getMid());
            }
        }
        listener.onDelPicbook(delMids);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyPicbookItem item = getItem(position);
        PicbookViewHolder viewHolder = (PicbookViewHolder) holder;
        if (getItemViewType(position) == ITEM_LOADING) {
            bindLoadingState(viewHolder);
        } else {
            bindItem(viewHolder, item);
        }
    }

    /**
     * Fields are package-private so the matching ViewBinder class can assign them.
     */
    class PicbookViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_content)
        LinearLayout llContent;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_book_name)
        TextView tvBookName;
        @Bind(R.id.tv_author)
        TextView tvAuthor;
        @Bind(R.id.tv_size)
        TextView tvSize;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.iv_mark)
        ImageView ivMark;
        @Bind(R.id.ll_progress)
        LinearLayout llProgress;

        public PicbookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindLoadingState(PicbookViewHolder holder) {
        holder.llContent.setVisibility(View.GONE);
        holder.llProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Holders are reused, so stale click listeners are cleared first; each branch then sets the
     * visibility and alpha it needs.
     */
    private void bindItem(PicbookViewHolder holder, final MyPicbookItem item) {
        ImageLoadUtil.showImageForUrl(item.getCover(), holder.ivCover, R.drawable.default_book_cover);
        holder.tvBookName.setText(item.getBookName());
        holder.tvAuthor.setText(item.getAuthor());
        holder.tvSize.setText(Util.getHumanSize(item.getSize()));
        holder.llContent.setOnClickListener(null);
        if (editMode) {
            setItemAlpha(holder, 1.0F);
            holder.tvStatus.setVisibility(View.GONE);
            holder.ivMark.setVisibility(View.VISIBLE);
            // A tap flips only the item's flag and icon, with no adapter notification.
            updateMarkIcon(holder.ivMark, item.isSelected);
            holder.ivMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isSelected = !item.isSelected;
                    updateMarkIcon(holder.ivMark, item.isSelected);
                }
            });
        } else {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.ivMark.setVisibility(View.GONE);
            // Leaving edit mode drops a selection only for rows that get bound; unbound items keep
            // their flag until then.
            item.isSelected = false;
            holder.tvStatus.setBackgroundResource(R.drawable.tv_gradient_ellipse_border);
            switch (item.getStatus()) {
                // Status 0 is dimmed, shows the status description and takes no tap.
                case 0:
                    setItemAlpha(holder, 0.4F);
                    holder.tvStatus.setText(item.getStatusDesc());
                    break;
                case 1:    // 下载中
                    setItemAlpha(holder, 0.4F);
                    // A progress of 37 shows as "37%".
                    String progressStr = item.getProgress() + "%";
                    holder.tvStatus.setText(progressStr);
                    holder.llContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The context is cast to Activity on tap, so the adapter must be built
                            // with an Activity.
                            DialogUtil.showDelDownloadingPicbookDialog(
                                    (Activity) context,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Log.d(LOG_TAG, "[DelItem] mid=" + item.getMid());
                                            deleteItem(item);
                                        }
                                    });
                        }
                    });
                    break;
                // Ready rows show at full opacity with no badge, and a tap opens the detail screen
                // with the mid.
                case 2: // 就绪
                    setItemAlpha(holder, 1.0F);
                    holder.tvStatus.setVisibility(View.GONE);
                    holder.llContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PicBookDetailActivity.launch(context, String.valueOf(item.getMid()));
                        }
                    });
                    break;
            }
        }
    }

    private void updateMarkIcon(ImageView iv_mark, boolean isSelected) {
        if (isSelected) {
            iv_mark.setImageResource(R.drawable.icon_choice_sel);
        } else {
            iv_mark.setImageResource(R.drawable.icon_choice_no);
        }
    }

    /**
     * The selection mark is left out, so in edit mode it stays fully opaque.
     */
    private void setItemAlpha(PicbookViewHolder holder, float alpha) {
        holder.ivCover.setAlpha(alpha);
        holder.tvBookName.setAlpha(alpha);
        holder.tvAuthor.setAlpha(alpha);
        holder.tvSize.setAlpha(alpha);
        holder.tvStatus.setAlpha(alpha);
    }

    /**
     * Adds UI-only flags to the book data; these are not part of PicBookData.
     */
    public static class MyPicbookItem extends PicBookData {
        public boolean isLoadingItem = false;
        public boolean isSelected;

        /**
         * The no-argument form marks the item as a loading placeholder and leaves its book fields
         * at their defaults.
         */
        public MyPicbookItem() {
            super();
            isLoadingItem = true;
        }

        /**
         * Only the fields set below are copied; a null source gives an empty, unselected item.
         */
        public MyPicbookItem(PicBookData father) {
            super();
            if (null != father) {
                setId(father.getId());
                setMid(father.getMid());
                setStatus(father.getStatus());
                setProgress(father.getProgress());
                setCreatedTime(father.getCreatedTime());
                setUpdatedTime(father.getUpdatedTime());
                setBookName(father.getBookName());
                setAuthor(father.getAuthor());
                setCover(father.getCover());
                setSize(father.getSize());
            }
            this.isSelected = false;
        }

    }

    /**
     * 本地绘本的事件侦听
     */
    public interface LocalPicbookListener {
        /**
         * Receives the mids chosen for deletion; it is expected to update the adapter's list
         * afterwards.
         */
        void onDelPicbook(List<String> mids);
    }
}
