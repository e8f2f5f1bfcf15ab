/*
 * Lets the user pick one of their custom albums to add a single track to. show stores the track id
 * and a copy of the album list, opens the dialog, and fetches the list from ResourceManager when
 * it is empty. A tap on a row calls addToAlbum, which sends one request at a time; on success it
 * records the track in that album's addedIds, which the adapter reads to mark rows. The adding
 * flag and addedIds are shared by the click handler, the request callbacks and the adapter.
 */
package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.CustomAlbumData;
import com.lanvara.stpapp.bean.CustomAlbumEntity;
import com.lanvara.stpapp.network.ErrorCodeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of the user's custom albums. Tapping an album adds the track to it on the server;
 * on success the album remembers the track (addedIds) and the dialog closes. Albums already
 * holding the track are marked and do nothing when tapped.
 */
public class AddCustomAlbumDialog extends BaseDialog {

    private final ResourceManager resourceManager;
    private final List<CustomAlbumEntity> albums = new ArrayList<>();
    private int resId;
    private AlbumAdapter adapter;
    /**
     * True while an add request is pending. Both callbacks clear it, so a failed request does not
     * block further taps.
     */
    private boolean adding = false;

    public AddCustomAlbumDialog(Context context) {
        super(context);
        resourceManager = new ResourceManager(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the albums for the track resId. With an empty list the albums are fetched first.
     */
    public void show(List<CustomAlbumEntity> customAlbums, int resId) {
        // Stored before show(), because the adapter marks rows by comparing against it.
        this.resId = resId;
        // Only the list is copied; the entries are the caller's own objects, so an addedIds update
        // made on success also shows in the caller's list.
        albums.clear();
        if (customAlbums != null) {
            albums.addAll(customAlbums);
        }
        // show() comes first because the adapter is created in initViews during the first show,
        // and the load callback uses that adapter.
        show();
        // Null and empty input both lead to a server fetch.
        if (albums.isEmpty()) {
            loadAlbums();
        }
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_add_custom_album;
    }

    @Override
    public void initViews() {
        ListView listView = (ListView) findViewById(R.id.album_list);
        adapter = new AlbumAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addToAlbum(albums.get(position));
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    private void loadAlbums() {
        resourceManager.getCustomAlbumList(new CommonResultListener<CustomAlbumData>() {
            @Override
            public void onResultSuccess(CustomAlbumData data) {
                // A response without categories leaves the current list as it is.
                if (data != null && data.categories != null) {
                    albums.clear();
                    albums.addAll(data.categories);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                showError(errorCode, mContext.getString(R.string.get_custom_album_failed));
            }
        });
    }

    private void addToAlbum(final CustomAlbumEntity album) {
        // Example: if the track is already in addedIds, or a request is pending, the tap is
        // ignored and nothing is sent.
        if (adding || album.addedIds.contains(resId)) {
            return;
        }
        adding = true;
        // The server call takes a list of ids; here that list always holds just this track.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(resId);
        resourceManager.addCustomResource(ids, album.id, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String data) {
                adding = false;
                album.addedIds.add(resId);
                Toaster.show("已添加到" + album.title);
                dismiss();
            }

            @Override
            public void onResultFailed(int errorCode) {
                adding = false;
                // On failure the dialog stays open, so another album or the same one can be tried
                // again.
                showError(errorCode, "添加失败");
            }
        });
    }

    private void showError(int errorCode, String fallback) {
        // Uses the message known for the error code, and falls back to the given text when there
        // is none.
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        Toaster.show(TextUtils.isEmpty(msg) ? fallback : msg);
    }

    private class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public CustomAlbumEntity getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and its title and mark are set again each time, so nothing
            // from its previous album remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_custom_album, parent, false);
            }
            CustomAlbumEntity album = getItem(position);
            ((TextView) convertView.findViewById(R.id.album_title)).setText(album.title);
            convertView.findViewById(R.id.album_added)
                    .setVisibility(album.addedIds.contains(resId) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
