/*
 * Shows a playlist of HomePageCenterData rows, and its buttons drive the audio service and the
 * collection back end. setData stores the list, sets edit mode and at once sends a play queue to
 * MediaService. onBindViewHolder decides for each row whether it is unlocked, and bindItemActions
 * stores that flag in each button's tag so every click handler can refuse a locked row. The click
 * handlers share the item list and currentUrl with the adapter: favorite, delete and preview
 * clicks change one of them and then redraw all rows.
 */
package com.lanvara.stpapp.playlist.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.bean.CustomAlbumData;
import com.lanvara.stpapp.bean.CustomAlbumEntity;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.common.dialog.AddCustomAlbumDialog;
import com.lanvara.stpapp.home.MediaService;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.playlist.ui.other.PlayListDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PlayListRvAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * When true, rows after the first three are locked unless paid is also set.
     */
    private boolean vipAlbum;
    private List<HomePageCenterData> items;
    private LayoutInflater inflater = null;
    private ResourceManager resourceManager;

    /**
     * Cache of custom albums. The first successful fetch on an add click fills it, and later
     * clicks reuse it instead of requesting the list again.
     */
    private List<CustomAlbumEntity> customAlbums = new ArrayList<>();
    private OnClickItemListener itemClickListener;
    /**
     * In edit mode each row shows the delete button in place of the add button.
     */
    private boolean editMode = false;
    /**
     * Copied from MediaService once, when the adapter is built. After that only the preview click
     * changes it, and each bind marks the row whose url matches it as playing.
     */
    private String currentUrl = MediaService.mCurrentUrl;
    private boolean paid;//标识是否是付费专辑
    private OnDeletedListener deletedListener;
    /**
     * Either listener may be null. A null item listener makes row taps do nothing, and a null
     * delete listener is skipped after a delete.
     */
    public PlayListRvAdapter(Context ctx, OnClickItemListener listener, OnDeletedListener deletedListener) {
        context = ctx;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resourceManager = new ResourceManager(ctx);
        itemClickListener = listener;
        this.deletedListener = deletedListener;
    }

    public void setIsVipAlbum(boolean flag) {
        this.vipAlbum = flag;
    }

    public void setIsPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * Same as setData(list, false), so edit mode is switched off.
     */
    public void setData(List<HomePageCenterData> list) {
        this.setData(list, false);
    }

    /**
     * Stores the caller's list itself, not a copy, so a row delete later removes from the caller's
     * list. Call setIsPaid first, because the play queue sent here is cut to three tracks while
     * paid is false. The list must not be null, because sending the queue reads its size.
     */
    public void setData(List<HomePageCenterData> list, boolean isEdit) {
        this.items = list;
        this.editMode = isEdit;
        sendPlayQueue();
    }

    /**
     * Sends MediaService a new queue with mediaAction 5. When paid, the whole list is sent, and
     * the cast needs it to be an ArrayList. Otherwise only the first three items go: five items
     * send indices 0 to 2, and two items send both.
     */
    private void sendPlayQueue() {
        Intent playQueue = new Intent(context, MediaService.class);
        playQueue.putExtra("mediaAction", 5);
        if(paid){
            playQueue.putParcelableArrayListExtra("data", (ArrayList<HomePageCenterData>) items);
        }else{
            ArrayList<HomePageCenterData>arrayList = new ArrayList<>();
            if(items.size() >= 3){
                for(int i=0;i<3;i++){
                    arrayList.add(items.get(i));
                }
                playQueue.putParcelableArrayListExtra("data", arrayList);
            }else{
                for(int i=0;i<items.size();i++){
                    arrayList.add(items.get(i));
                }
                playQueue.putParcelableArrayListExtra("data", arrayList);
            }
        }
        context.startService(playQueue);
    }

    public List<HomePageCenterData> getItems(){
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = inflater;
        // Inflated with the parent but not attached to it, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Until setData is called the list is null, and the view shows no rows.
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final HomePageCenterData item = items.get(position);
        final String act = item.getAct();

        if (editMode) {
            viewHolder.mImageView3.setVisibility(View.VISIBLE);
            viewHolder.mImageView2.setVisibility(View.GONE);
        } else {
            viewHolder.mImageView3.setVisibility(View.GONE);
            viewHolder.mImageView2.setVisibility(View.VISIBLE);
        }

        // Rows whose act is "tag" never show the add button. Other rows show it again outside edit
        // mode, since a recycled holder may still have it hidden.
        if (TextUtils.equals(act, "tag")) {
            viewHolder.mImageView2.setVisibility(View.GONE);
        } else {
            if (!editMode)
                viewHolder.mImageView2.setVisibility(View.VISIBLE);
        }

        if (item.isFavorite()) {
            viewHolder.mImageView1.setImageResource(R.drawable.collection_list_icon_selected);
        } else {
            viewHolder.mImageView1.setImageResource(R.drawable.collection_list_icon_normal);
        }

        viewHolder.mTextView1.setVisibility(View.VISIBLE);
        // Numbers rows from one, so position 0 shows 1.
        viewHolder.mTextView1.setText(position + 1 + "");

        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // Drops everything from the last dot on: "story.mp3" becomes "story" and "a.b.mp3"
            // becomes "a.b". A title whose only dot comes first, such as ".mp3", shows as empty.
            int endIndex = title.lastIndexOf(".");//去掉名字的后缀
            if (endIndex > -1)
                viewHolder.mTextView2.setText(title.substring(0, endIndex));
            else
                viewHolder.mTextView2.setText(title);
        } else {
            viewHolder.mTextView2.setText("");
        }

        // Rows of an album that is not VIP are always unlocked.
        boolean canListen = true;
        if (vipAlbum) {
            // 对VIP专辑，未付费时只有前3首可听可收藏
            canListen = paid || position < 3 ;
            // Locked rows get the greyed-out listen, favorite and add icons. These icons only
            // change the look; the click handlers enforce the lock through each view's tag.
            if (canListen) {
                viewHolder.listenIv.setImageResource(R.drawable.icon_listen_normal);
                if (item.isFavorite()) {
                    viewHolder.mImageView1.setImageResource(R.drawable.collection_list_icon_selected);
                } else {
                    viewHolder.mImageView1.setImageResource(R.drawable.collection_list_icon_normal);
                }
                viewHolder.mImageView2.setImageResource(R.drawable.icon_add);
            } else {
                viewHolder.listenIv.setImageResource(R.drawable.icon_listen_can_not_listen);
                viewHolder.mImageView1.setImageResource(R.drawable.collection_list_icon_can_not);
                viewHolder.mImageView2.setImageResource(R.drawable.icon_add_can_not_add);
            }
        } else {
            viewHolder.listenIv.setImageResource(R.drawable.icon_listen_normal);
            // bindItemActions replaces this tag with the enable flag, which is also true here.
            viewHolder.listenIv.setTag(true);
        }

        long length = item.getLength();
        // Lengths up to and including 60 are shown in seconds alone, so 60 shows as 60 seconds.
        // Longer lengths split into minutes and seconds, so 125 gives 2 minutes 5 seconds.
        if (length <= 60) {
            viewHolder.durationTv.setText(item.getLength() + "秒");
        } else {
            int minute = (int) (item.getLength() / 60);
            int second = (int) (item.getLength() % 60);
            viewHolder.durationTv.setText(minute + "分" + second + "秒");
        }
        // Must run after canListen is decided, because it stores that flag on each button.
        bindItemActions(viewHolder, canListen, item);

        // Playing state is worked out again from currentUrl on every bind, so a flag set by the
        // preview click lasts only until the next redraw.
        if(item.getUrl() != null && item.getUrl().equals(this.currentUrl)){
            item.isPlaying = true;
        }else{
            item.isPlaying = false;
        }

        // This last step overrides any listen icon set earlier in this method.
        if(item.isPlaying){
            viewHolder.listenIv.setImageResource(R.drawable.icon_listen_selected);
        }else{
            if(canListen){
                viewHolder.listenIv.setImageResource(R.drawable.icon_listen_normal);
            }else{
                viewHolder.listenIv.setImageResource(R.drawable.icon_listen_can_not_listen);
            }
        }
    }

    /**
     * Stores enable as each button's tag and attaches the click handlers. Each handler checks that
     * tag and shows a message instead of acting on a locked row. The row tap skips the check when
     * it has no listener. Tags are set again on every bind, so a recycled holder never keeps the
     * previous row's flag.
     */
    private void bindItemActions(final ViewHolder viewHolder, final boolean enable, final HomePageCenterData item) {
        viewHolder.mImageView2.setTag(enable);
        viewHolder.mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Boolean.parseBoolean(v.getTag().toString())) {
                    Toaster.show("请先领取再进行添加~ ");
                    return;
                }
                MobclickAgent.onEvent(context, "song_list_item_play");
                // Albums are fetched only while the cache is empty. A successful fetch with no
                // categories leaves it empty, so the next click fetches again.
                if (customAlbums.size() == 0) {
                    resourceManager.getCustomAlbumList(new CommonResultListener<CustomAlbumData>() {
                        @Override
                        public void onResultFailed(int errorCode) {
                            // As in the other failure callbacks, the error code is mapped to a
                            // message, and the generic failure string is shown when no message
                            // exists.
                            String errMsg = ErrorCodeData.getErrorMsg(errorCode);

                            Toaster.show(TextUtils.isEmpty(errMsg) ?
                                    context.getString(R.string.get_custom_album_failed) : errMsg);
                        }

                        @Override
                        public void onResultSuccess(CustomAlbumData customAlbumData) {
                            // A null result shows nothing and leaves the cache unchanged.
                            if (customAlbumData != null) {
                                customAlbums.clear();
                                customAlbums.addAll(customAlbumData.categories);

                                AddCustomAlbumDialog addCustomDialog = new AddCustomAlbumDialog(context);
                                addCustomDialog.show(customAlbums, item.getId());
                            }
                        }
                    });
                } else {
                    AddCustomAlbumDialog addCustomDialog = new AddCustomAlbumDialog(context);
                    addCustomDialog.show(customAlbums, item.getId());
                }
            }
        });

        viewHolder.mImageView1.setTag(enable);
        viewHolder.mImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Boolean.parseBoolean(v.getTag().toString())) {
                    Toaster.show("请先领取再进行收藏~ ");
                    return;
                }
                int favoriteId = item.getFavoriteId();
                // A favoriteId of zero or less means the track is not collected, so the click adds
                // it. Otherwise the click removes the collection with that id.
                if (favoriteId <= 0) {
                    ArrayList<CollectionResourceReq> collections = new ArrayList<>();
                    CollectionResourceReq collectionResourceReq = null;
                    // A leaf track is collected by its parent id and its own id, and a tag item by
                    // its own id with 0. Any other act returns without a request.
                    if ("leaf".equals(item.getAct())) {
                        collectionResourceReq = new CollectionResourceReq(item.getPid(), item.getId());
                    } else if ("tag".equals(item.getAct())) {
                        collectionResourceReq = new CollectionResourceReq(item.getId(), 0);
                    }
                    if (collectionResourceReq == null) return;
                    collections.add(collectionResourceReq);
                    resourceManager.addCollection(collections, "device", new CommonResultListener<CollectionPlayAddRspData>() {
                        @Override
                        public void onResultFailed(int errorCode) {
                            String errMsg = ErrorCodeData.getErrorMsg(errorCode);
                            Toaster.show(TextUtils.isEmpty(errMsg) ?
                                    context.getString(R.string.collection_add_failed) : errMsg);
                        }

                        @Override
                        public void onResultSuccess(CollectionPlayAddRspData collectionPlayAddRspData) {
                            // Reads the new collection id for this item out of the add response
                            // and stores it, so the next click removes that collection.
                            int collectionId = PlayListDataUtils.getCollectionFromAddCollectionRsp(item.getId(), collectionPlayAddRspData);
                            item.setFavoriteId(collectionId);

                            // Redraws every row, not just this one, so the favorite icon updates.
                            notifyDataSetChanged();
                            Toaster.show(context.getString(R.string.add_favor_sucess));
                        }
                    });
                } else {
                    ArrayList<Integer> delIds = new ArrayList<>(1);
                    delIds.add(item.getFavoriteId());
                    resourceManager.deleteCollection(delIds, "device", new CommonResultListener<String>() {
                        @Override
                        public void onResultFailed(int errorCode) {
                            String errMsg = ErrorCodeData.getErrorMsg(errorCode);

                            Toaster.show(TextUtils.isEmpty(errMsg) ?
                                    context.getString(R.string.collection_canceled_failed) : errMsg);
                        }

                        @Override
                        public void onResultSuccess(String s) {
                            // Zero marks the item as not collected, so the next click adds it
                            // again.
                            item.setFavoriteId(0);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        viewHolder.mImageView3.setTag(enable);
        viewHolder.mImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Boolean.parseBoolean(v.getTag().toString())) {
                    Toaster.show("请先领取再进行删除~ ");
                    return;
                }
                ArrayList<Integer> list = new ArrayList<>(1);
                list.add(item.getId());
                // Removes this track from the custom album that the item's pid names.
                resourceManager.deleteCustomResource(list, item.getPid(), new CommonResultListener<String>() {
                    @Override
                    public void onResultFailed(int errorCode) {
                        String errMsg = ErrorCodeData.getErrorMsg(errorCode);

                        Toaster.show(TextUtils.isEmpty(errMsg) ?
                                context.getString(R.string.delete_custom_album_fail) : errMsg);
                    }

                    @Override
                    public void onResultSuccess(String s) {
                        // Removes the item from the same list the caller passed to setData.
                        items.remove(item);
                        notifyDataSetChanged();
                        //删除成功，通知父布局进行处理
                        if(deletedListener != null){
                            deletedListener.onDelSuccess();
                        }
                    }
                });
            }
        });

        viewHolder.itemLayout.setTag(enable);
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing, and not even the locked message is shown.
                if (itemClickListener != null){
                    if (!Boolean.parseBoolean(v.getTag().toString())) {
                        Toaster.show("请先领取再进行点播~ ");
                        return;
                    }
                    itemClickListener.onItemClicked(item);
                }
            }
        });

        //试听
        viewHolder.listenIv.setTag(enable);
        viewHolder.listenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Boolean.parseBoolean(v.getTag().toString())){
                    Toaster.show("请先领取再进行试听~ ");
                    return;
                }
                String url = item.getUrl();
                if(TextUtils.isEmpty(url)){
                    Toaster.show("音频资源不完整，无法试听");
                    return;
                }
                // Tapping the track that is already playing sends mediaAction 2 and clears
                // currentUrl, so the next tap on it starts it again.
                if(url.equals(currentUrl)){
                    Intent intent = new Intent(context, MediaService.class);
                    intent.putExtra("mediaAction", 2);
                    context.startService(intent);
                    item.isPlaying = false;
                    currentUrl = null;
                    notifyDataSetChanged();
                    return;
                }
                Toaster.show("缓冲中...");
                // Only the tapped item keeps isPlaying, although the redraw below works out every
                // flag from currentUrl anyway.
                item.isPlaying = true;
                List<HomePageCenterData> list = getItems();
                for (HomePageCenterData data : list) {
                    if(data != item){
                        data.isPlaying = false;
                    }
                }
                MobclickAgent.onEvent(context, "song_list_item_audition");

                Intent intent = new Intent(context, MediaService.class);
                // mediaAction 0 with the url asks MediaService to play it. Setting currentUrl
                // afterwards makes the next bind mark this row as playing.
                intent.putExtra("mediaAction", 0);
                intent.putExtra("data", url);
                context.startService(intent);
                currentUrl = url;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position, so they shift when a row above is deleted.
        return position;
    }

    /**
     * Holds one row's views. The constructor fills the fields through ButterKnife, which uses the
     * matching ViewBinder class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_layout)
        public View itemLayout;

        @Bind(R.id.item_iv1) public ImageView mImageView1;//收藏
        @Bind(R.id.item_iv2) public ImageView mImageView2;//添加
        @Bind(R.id.item_iv3) public ImageView mImageView3;//删除
        @Bind(R.id.listen_iv) ImageView listenIv;
        @Bind(R.id.item_tv1) public TextView mTextView1;//序号
        @Bind(R.id.item_tv2) public TextView mTextView2;//名称
        @Bind(R.id.duration_tv) TextView durationTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the row's item when an unlocked row is tapped.
     */
    public interface OnClickItemListener{
        void onItemClicked(HomePageCenterData homepageCenterData);
    }

    /**
     * Called after a custom-album delete succeeds and the row has been removed from the list.
     */
    public interface OnDeletedListener{
        void onDelSuccess();
    }
}
