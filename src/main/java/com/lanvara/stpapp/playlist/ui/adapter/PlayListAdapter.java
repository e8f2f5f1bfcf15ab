/*
 * Backs a playlist ListView by binding each HomePageCenterData entry to a recycled row that shows
 * a 1-based index, the title without its extension, a duration and a set of icons. The row icons
 * share listeners that read their entry from the view tag and change it through ResourceManager:
 * favouriting toggles a collection, delete removes a custom resource, and the add icon loads the
 * custom album list once and caches it before opening AddCustomAlbumDialog. The listen icon
 * previews audio through the MediaUtil singleton, tracked by playingUrl and by each entry's
 * isPlaying flag, and icons are redrawn from that state after notifyDataSetChanged. setData only
 * replaces the list and the mode, so a redraw waits for the next notifyDataSetChanged.
 */
package com.lanvara.stpapp.playlist.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.playlist.ui.other.PlayListDataUtils;
import com.lanvara.stpapp.utils.MediaUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲列表items的adapter
 * @ClassName PlayListAdapter
 */
public class PlayListAdapter extends BaseAdapter{

    /**
     * Used to inflate rows, build ResourceManager, resolve strings, open the album dialog and log
     * analytics events.
     */
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Held by reference as passed to setData, so a delete removes the entry from the caller's own
     * list as well.
     */
    private List<HomePageCenterData> items;
    private ResourceManager resourceManager;

    /**
     * Only type 1 shows the duration text and the listen icon; every other value hides both.
     */
    private int type;
    /**
     * URL of the clip being previewed. It starts null and is reset to "" on stop, and both values
     * mean nothing is playing because they never equal a non-empty item URL.
     */
    private String playingUrl;

    /**
     * Attached only in delete mode to mImageView3, whose tag holds that row's entry; the request
     * sends a one-element id list with the entry's pid.
     */
    private View.OnClickListener deleteClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final HomePageCenterData item = (HomePageCenterData) v.getTag();
            ArrayList<Integer> ids = new ArrayList<>(1);
            ids.add(item.getId());

            resourceManager.deleteCustomResource(ids, item.getPid(), new CommonResultListener<String>() {
                @Override
                public void onResultSuccess(String result) {
                    onDeleteSucceeded(result);
                }

                @Override
                public void onResultFailed(int error) {
                    String errorMsg = ErrorCodeData.getErrorMsg(error);
                    Toaster.show(TextUtils.isEmpty(errorMsg)? context.getString(R.string.delete_custom_album_fail):errorMsg);
                }

                // Removes the same entry object and redraws, so the rows below move up and their
                // index numbers drop by one.
                public void onDeleteSucceeded(String result) {
                    items.remove(item);
                    notifyDataSetChanged();
                }
            });
        }
    };

    private View.OnClickListener favoriteClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final HomePageCenterData item = (HomePageCenterData) v.getTag();
            // A favoriteId of zero or less means the entry is not collected yet, so this branch
            // adds it; otherwise the stored id is used to delete it.
            if (item.getFavoriteId() <= 0) {
                ArrayList<CollectionResourceReq> addHomeDataList = new ArrayList<>();
                CollectionResourceReq resource = null;
                // A "leaf" entry is sent as (pid, id) and a "tag" entry as (id, 0); any other act
                // leaves resource null, and the click does nothing.
                if ("leaf".equals(item.getAct())) {
                    resource = new CollectionResourceReq(item.getPid(), item.getId());
                } else if ("tag".equals(item.getAct())){
                    resource = new CollectionResourceReq(item.getId(), 0);
                }
                if (resource == null) return;
                addHomeDataList.add(resource);

                resourceManager.addCollection(addHomeDataList, "device", new CommonResultListener<CollectionPlayAddRspData>() {
                    @Override
                    public void onResultSuccess(CollectionPlayAddRspData rspData) {
                        onAddCollectionSucceeded(rspData);
                    }

                    @Override
                    public void onResultFailed(int error) {
                        String errorMsg = ErrorCodeData.getErrorMsg(error);
                        Toaster.show(TextUtils.isEmpty(errorMsg)? context.getString(R.string.collection_add_failed):errorMsg);
                    }

                    public void onAddCollectionSucceeded(CollectionPlayAddRspData rspData) {
                        // Stores the collection id taken from the response for this item's id, so
                        // the next click on the same icon takes the delete branch.
                        int collectionId = PlayListDataUtils.getCollectionFromAddCollectionRsp(item.getId(),rspData);
                        item.setFavoriteId(collectionId);
                        notifyDataSetChanged();
                        Toaster.show(context.getString(R.string.add_favor_sucess));
                    }
                });
            } else {
                // Deletion is keyed by the stored favoriteId, not the item id; on success it is
                // reset to 0, so a further click adds the entry again.
                ArrayList<Integer> homeDataList = new ArrayList<>(1);
                homeDataList.add(item.getFavoriteId());
                resourceManager.deleteCollection(homeDataList, "device", new CommonResultListener<String>() {
                    @Override
                    public void onResultSuccess(String result) {
                        onDeleteCollectionSucceeded(result);
                    }

                    @Override
                    public void onResultFailed(int error) {
                        String errorMsg = ErrorCodeData.getErrorMsg(error);
                        Toaster.show(TextUtils.isEmpty(errorMsg)? context.getString(R.string.collection_canceled_failed):errorMsg);
                    }

                    public void onDeleteCollectionSucceeded(String result) {
                        item.setFavoriteId(0);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    };

    /**
     * When true, rows show the delete icon instead of the add icon.
     */
    private boolean deleteMode = false;

    /**
     * Defaults to normal mode, with the add icon visible and delete hidden.
     */
    public void setData(List<HomePageCenterData> items) {
        setData(items, false);
    }

    public void setData(List<HomePageCenterData> items, boolean deleteMode) {
        this.items = items;
        this.deleteMode = deleteMode;
    }

    public List<HomePageCenterData> getItems() {
        return items;
    }

    public void setType(int type){
        this.type = type;
    }

    /**
     * Context must be non-null here, since the inflater and ResourceManager are both built from it
     * at once.
     */
    public  PlayListAdapter(Context context , int type) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resourceManager = new ResourceManager(context);
        this.type = type;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row before setData supplies
        // data.
        return items == null?  0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when an entry is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and searched for child views; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_playlist,null);
            holder = new ViewHolder();
            holder.mImageView1 = (ImageView) convertView.findViewById(R.id.item_iv1);
            holder.mTextView1 = (TextView) convertView.findViewById(R.id.item_tv1);
            holder.mImageView2 = (ImageView) convertView.findViewById(R.id.item_iv2);
            holder.mImageView3 = (ImageView) convertView.findViewById(R.id.item_iv3);
            holder.mTextView2 = (TextView) convertView.findViewById(R.id.item_tv2);

            holder.durationTv = convertView.findViewById(R.id.duration_tv);
            holder.listenIv = convertView.findViewById(R.id.listen_iv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HomePageCenterData item = items.get(position);
        String act = item.getAct();

        // Visibility, tags and listeners are set on every bind, because a recycled row may still
        // hold the state of another entry.
        if(deleteMode){
            holder.mImageView3.setVisibility(View.VISIBLE);
            holder.mImageView2.setVisibility(View.GONE);
            holder.mImageView3.setTag(item);
            holder.mImageView3.setOnClickListener(deleteClickListener);
        }else{
            holder.mImageView3.setVisibility(View.GONE);
            holder.mImageView2.setVisibility(View.VISIBLE);
        }


        // "tag" entries never show the add icon; others show it only outside delete mode, so in
        // delete mode it stays hidden for all entries.
        if (TextUtils.equals(act, "tag")){
            holder.mImageView2.setVisibility(View.GONE);
        }else if(!deleteMode){
            holder.mImageView2.setVisibility(View.VISIBLE);
        }


        // The star icon follows isFavorite, which the click handlers do not set; they change only
        // favoriteId.
        if(item.isFavorite()){
            holder.mImageView1.setImageResource(R.drawable.collection_list_icon_selected);
        }else{
            holder.mImageView1.setImageResource(R.drawable.collection_list_icon_normal);
        }

        holder.mImageView1.setTag(item);
        holder.mImageView1.setOnClickListener(favoriteClickListener);

        holder.mImageView2.setTag(item);
        holder.mImageView2.setOnClickListener(playClickListener);


        holder.mTextView1.setVisibility(View.VISIBLE);
        // Shows position plus one, so the first row reads "1".
        holder.mTextView1.setText(position+1+"");

        String title = item.getTitle();

        if(!TextUtils.isEmpty(title)){

            // Drops everything from the last dot on: "song.mp3" gives "song", "a.b.c" gives "a.b",
            // and ".mp3" gives an empty title.
            int i = title.lastIndexOf(".");

            if(i>-1){
                holder.mTextView2.setText(title.substring(0,i));
            }else{
                holder.mTextView2.setText(title);
            }

        }else{
            holder.mTextView2.setText("");
        }


        // Lengths of up to 60 show as seconds only, so 60 gives "60秒"; longer ones split into
        // minutes and seconds, so 125 gives "2分5秒" and 120 gives "2分0秒".
        if(item.getLength() <= 60){
            holder.durationTv.setText(item.getLength()+"秒");
        }else {
            int minute = (int) (item.getLength()/60);
            int second = (int) (item.getLength() % 60);
            holder.durationTv.setText(minute+"分"+second+"秒");
        }

        // A final copy is needed for the listeners below. The row may be rebound to another entry
        // before a callback runs, so the icon is also reset from isPlaying when
        // notifyDataSetChanged rebinds the rows.
        final ViewHolder holderCopy = holder;
        // A new listener is made on every bind so that it captures this row's current entry.
        holder.listenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    // Clicking the entry that is playing stops playback and clears playingUrl;
                    // clicking any other entry starts it instead.
                    if(item.getUrl().equals(playingUrl)){
                        holderCopy.listenIv.setImageResource(R.drawable.icon_listen_normal);
                        item.isPlaying = false;
                        MediaUtil.getInstance().stopPlay();
                        playingUrl = "";
                        notifyDataSetChanged();
                    }else {
                        holderCopy.listenIv.setImageResource(R.drawable.icon_listen_selected);

                        Toaster.show("缓冲中...");
                        item.isPlaying = true;
                        // Only this entry keeps isPlaying true, so at most one row shows the
                        // selected listen icon after the redraw.
                        for (HomePageCenterData data : getItems()) {
                            if(data != item){
                                data.isPlaying = false;
                            }
                        }

                        notifyDataSetChanged();

                        MobclickAgent.onEvent(context, "song_list_item_audition");
                        // Set before playback starts so that the completion and error callbacks
                        // can tell whether this clip is still the current one.
                        playingUrl = item.getUrl();
                        MediaUtil.getInstance().playSound(item.getUrl()
                                                    , new MediaPlayer.OnCompletionListener() {
                                                        @Override   //播放完毕后的回调
                                                        public void onCompletion(MediaPlayer mp) {
                                                            item.isPlaying = false;
                                                            // The URL is cleared only if it still matches. After
                                                            // a switch to another entry, a late callback from
                                                            // the earlier clip then leaves the newer URL in
                                                            // place.
                                                            if (item.getUrl().equals(playingUrl)) {
                                                                playingUrl = "";
                                                            }
                                                            holderCopy.listenIv.setImageResource(R.drawable.icon_listen_normal);
                                                            notifyDataSetChanged();
                                                        }
                                                    }
                                                    , new MediaPlayer.OnErrorListener() {
                                                        @Override
                                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                                            // 返回值：
                                                            // true if the method handled the error, false if it didn't.
                                                            item.isPlaying = false;
                                                            if (item.getUrl().equals(playingUrl)) {
                                                                playingUrl = "";
                                                            }
                                                            holderCopy.listenIv.setImageResource(R.drawable.icon_listen_normal);
                                                            notifyDataSetChanged();
                                                            return false;
                                                        }
                                                    }
                        );
                    }
                }else{
                    Toaster.show("音频资源不完整，无法试听");
                }
            }
        });

        // Applied on every bind, so the listen icon always reflects the entry's flag rather than
        // the last click on this recycled view.
        if(item.isPlaying){
            holder.listenIv.setImageResource(R.drawable.icon_listen_selected);
        }else{
            holder.listenIv.setImageResource(R.drawable.icon_listen_normal);
        }


        // The listen and duration views are toggled last, after their content and listener are
        // set, so hidden rows keep a consistent state.
        if(type != 1){
            holder.durationTv.setVisibility(View.GONE);
            holder.listenIv.setVisibility(View.GONE);
        }
        else {
            holder.durationTv.setVisibility(View.VISIBLE);
            holder.listenIv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Cache of custom albums, filled on the first successful fetch and reused while non-empty. If
     * a fetch returns no categories, the next click fetches again.
     */
    private List<CustomAlbumEntity> albumEntities = new ArrayList<>();
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(context, "song_list_item_play");
            // An empty cache triggers a network fetch; otherwise the dialog opens at once with the
            // cached list.
            if (albumEntities.size() == 0) {
                resourceManager.getCustomAlbumList(new CommonResultListener<CustomAlbumData>() {
                    @Override
                    public void onResultSuccess(CustomAlbumData result) {
                        onGetCustomAlbumSucceeded(result);
                    }

                    @Override
                    public void onResultFailed(int error) {
                        String msg = ErrorCodeData.getErrorMsg(error);
                        Toaster.show(TextUtils.isEmpty(msg)?context.getString(R.string.get_custom_album_failed):msg);
                    }

                    public void onGetCustomAlbumSucceeded(CustomAlbumData customAlbumData) {
                        // A null result is ignored, leaving the cache empty and no dialog shown.
                        if (customAlbumData != null) {
                            albumEntities.clear();
                            albumEntities.addAll(customAlbumData.categories);
                            AddCustomAlbumDialog addCustomAlbumDialog = new AddCustomAlbumDialog(context);
                            // The view's tag is read when the response arrives, so it gives the
                            // entry the row holds at that moment.
                            addCustomAlbumDialog.show(albumEntities, ((HomePageCenterData) v.getTag()).getId());
                        }
                    }
                });
            } else {
                AddCustomAlbumDialog addCustomAlbumDialog = new AddCustomAlbumDialog(context);
                addCustomAlbumDialog.show(albumEntities, ((HomePageCenterData) v.getTag()).getId());
            }
        }
    };

    public void setParentHomedata(HomePageCenterData parentHomedata) {
    }

    /**
     * Caches one row's child views so that recycled rows skip findViewById.
     */
    public static class ViewHolder {

        public ImageView mImageView1;
        public TextView mTextView1;
        public ImageView mImageView2;
        public ImageView mImageView3;
        public TextView mTextView2;


        public TextView durationTv;
        public ImageView listenIv;
    }


    public interface PlayListCallBack {
        public void onCollection(HomePageCenterData item);
    }
}
