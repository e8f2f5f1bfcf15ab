/*
 * Shows an album's entries as a paged list, with a header, a detail web view and favorite
 * toggling. onCreate first builds the views and adapter, then reads the album and flags from the
 * intent, then hands them to the adapter and requests the first page. The presenter answers
 * through the PlayListView callbacks. Each success appends converted entries to items, stores the
 * reported total and advances pageIndex, and the load-more listener compares that total with the
 * adapter's count to decide whether to ask for the next page. Favorite add and delete requests are
 * tracked in two pending lists, so repeated taps are dropped and each response can be matched back
 * to its item.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.base.PlayStateActivityBase;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.bean.PlayResourceData;
import com.lanvara.stpapp.bean.PlayResourceEntity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.playlist.presenter.PlayListPresenter;
import com.lanvara.stpapp.playlist.presenter.PlayListPresenterImpl;
import com.lanvara.stpapp.playlist.ui.adapter.PlayListRvAdapter;
import com.lanvara.stpapp.playlist.ui.other.PlayListDataUtils;
import com.lanvara.stpapp.playlist.ui.view.PlayListView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.view.LoadMoreRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 播放页面二级列表
 */

public class PlayListActivity extends PlayStateActivityBase implements PlayListView {
    /**
     * Latest play-list response; its count is lowered when the adapter reports a deleted entry,
     * and the header shows the new count.
     */
    private PlayResourceData playResourceData;
    private HomePageCenterData albumData;
    private String albumAct;
    private boolean needReload;
    /**
     * The list handed to the adapter: it starts as the album's children from the intent, and every
     * page that arrives is appended to it.
     */
    private List<HomePageCenterData> items = new ArrayList<>();

    private PlayListPresenter presenter;
    private boolean isVipAlbum;
    private boolean isPaying;

    @Bind(R.id.playlist_rv)
    LoadMoreRecyclerView mPlayListRv;

    @Bind(R.id.msg_empty)
    LinearLayout emptyLayout;
    @Bind(R.id.empty_tip)
    TextView errorMsg;

    @Bind(R.id.bottom_layout)
    View mBottomLayout;
    @Bind(R.id.discount_price_tv)
    TextView mDiscountPriceTv;
    @Bind(R.id.price_tv)
    TextView mPriceTv;
    @Bind(R.id.pay_btn)
    Button mPayBtn;

    @Bind(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.detail_wv)
    WebView mDetailWV;

    /*--ToolBar start---*/
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    /*--ToolBar end---*/

    /*--Head start---*/
    @Bind(R.id.lv_head_layout)
    PlayListHeadView mHeadListHeadView;
    /*--Head end---*/


    private PlayListRvAdapter adapter;
    /**
     * From EXTRA_CUSTOM_ALBUM; passed to the adapter along with play-list pages.
     */
    private boolean isCustomAlbum = false;
    /**
     * Blocks a second next-page request while one is in flight; the scroll listener sets it, and
     * page and error callbacks clear it.
     */
    private boolean isLoadingMore = false;
    /**
     * Total entry count reported by the server; while it is 0, before the first page, the
     * load-more check never passes.
     */
    private int totalCount = 0;
    /**
     * Number of pages received so far; requests always ask for pageIndex + 1, so the first request
     * is page 1.
     */
    private int pageIndex = 0;

    /**
     * Items whose favorite-add request is in flight; guarded by lock.
     */
    private List<HomePageCenterData> pendingCollectList;
    /**
     * Items whose favorite-delete request is in flight; guarded by lock.
     */
    private List<HomePageCenterData> pendingDeleteList;
    /**
     * Zero-length array used only as the monitor for the pending lists.
     */
    private final byte[] lock = new byte[0];

    public static void launch(Context context, HomePageCenterData data) {
        // Opens a non-custom album; with no isVipAlbum extra, stopCdAnimation reads VIP as false.
        launch(context, data, false);
    }

    public static void launch(Context context, boolean isVip, HomePageCenterData data) {
        launch(context, data, false, isVip);
    }

    public static void launch(Context context, HomePageCenterData data, boolean isCustomAlbum) {
        Intent intent = new Intent(context, PlayListActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // These keys are read back in stopCdAnimation; renaming one needs the same change there.
        bundle.putParcelable("EXTRA_PLAY_DATA", data);
        bundle.putBoolean("EXTRA_CUSTOM_ALBUM", isCustomAlbum);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launch(Context context, HomePageCenterData data, boolean isCustomAlbum, boolean isVip) {
        Intent intent = new Intent(context, PlayListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PLAY_DATA", data);
        bundle.putBoolean("EXTRA_CUSTOM_ALBUM", isCustomAlbum);
        bundle.putBoolean("isVipAlbum", isVip);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after super.onCreate, so they must be bound by then. The
        // order below matters: showAlbumInfo uses the adapter built by startCdAnimation and the
        // albumData and items filled by stopCdAnimation.
        super.onCreate(savedInstanceState);

        startCdAnimation();
        stopCdAnimation();
        showAlbumInfo();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mCollapsingToolbarLayout.setContentScrimColor(ThemeConfigManager.getInstance().getmThemeColor());
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPaying) {
                    return;
                }
            }
        });
    }


    @Override
    public void attachPresenter() {
        // All network requests go through presenter; detachPresenter sets it back to null.
        presenter = new PlayListPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Sets up the list, header, adapter and price/detail views
    private void startCdAnimation() {
        // The layout manager uses the application context rather than the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mPlayListRv.setLayoutManager(layoutManager);
        // The pending lists are created before any click listener can reach onCollection.
        pendingCollectList = new ArrayList<>();
        pendingDeleteList = new ArrayList<>();
        setActionBarTitle("播放列表", 0, R.drawable.stp_title_bar_right_cd_btn);

        mHeadListHeadView.setOnCollectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's favorite button toggles the album itself, not a list entry.
                onCollection(albumData);
            }
        });
        adapter = new PlayListRvAdapter(this, new PlayListRvAdapter.OnClickItemListener() {
            @Override
            public void onItemClicked(HomePageCenterData homePageCenterData) {
                // A "leaf" entry opens the player with the album cover copied onto it. A "tag"
                // entry opens another PlayListActivity for that entry, non-custom and non-VIP.
                // Other acts do nothing.
                if (homePageCenterData == null || albumData == null) {
                    return;
                }
                if ("leaf".equalsIgnoreCase(homePageCenterData.getAct())) {
                    homePageCenterData.setCateImageUrl(albumData.getUrl());
                    PlayPageActivity.startPlayPageActivity(PlayListActivity.this, homePageCenterData, albumData.getTitle(), false, true);
                } else if ("tag".equalsIgnoreCase(homePageCenterData.getAct())) {
                    launch(PlayListActivity.this, homePageCenterData);
                }
            }
        }, new PlayListRvAdapter.OnDeletedListener() {
            @Override
            public void onDelSuccess() {
                if (playResourceData != null) {
                    // The count never drops below zero: at 0 a delete leaves it at 0.
                    if (playResourceData.getCount() > 0) {
                        int count = playResourceData.getCount() - 1;
                        playResourceData.setCount(count);
                        mHeadListHeadView.updtaCountTv(playResourceData.getCount());
                    }
                }
            }
        });
        mPlayListRv.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadingMore) {
                    return;
                }

                // For example, if the server reported 45 entries and the adapter holds 20, the
                // next page is requested; once the adapter holds all 45, scrolling stops asking.
                if (totalCount > adapter.getItemCount()) {
                    isLoadingMore = true;
                    loadNextPage();
                }
            }
        });
        // The original price is drawn struck through, next to the discount price view.
        mPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, so older devices keep their default.
            mDetailWV.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    // Reads the album data and flags from the launching intent
    private void stopCdAnimation() {
        if (getIntent() != null) {
            isCustomAlbum = getIntent().getBooleanExtra("EXTRA_CUSTOM_ALBUM", false);
            Parcelable parcelable = getIntent().getParcelableExtra("EXTRA_PLAY_DATA");
            if (parcelable != null && parcelable instanceof HomePageCenterData) {
                albumData = (HomePageCenterData) parcelable;
            }
            // A missing or wrongly typed extra leaves an empty HomePageCenterData, so later
            // getters on albumData still have an object to call.
            if (albumData != null) {
                items = albumData.getChilds();

            } else {
                albumData = new HomePageCenterData();
            }

            // getChilds may return null; items must be non-null because pages are appended to it.
            if (items == null) {
                items = new ArrayList<>();
            }
            isVipAlbum = getIntent().getBooleanExtra("isVipAlbum", false);
        }
    }

    //显示专辑信息
    private void showAlbumInfo() {
        if (albumData != null) {
            albumAct = albumData.getAct();
            adapter.setIsVipAlbum(isVipAlbum);
            adapter.setData(items);
            mPlayListRv.setAdapter(adapter);

            // Until the first page arrives, the header shows a count of 0 and an unlit favorite
            // star.
            mHeadListHeadView.updatePlayList(albumData.getUrl(), albumData.getTitle(), albumData.getCategoryName(), 0, false);
            mCollapsingToolbarLayout.setTitle(albumData.getTitle());
            // This starts the first page request; loadNextPage reads albumData directly.
            loadAlbum(albumData.getId() + "");
        }
        // The screen opens on the list tab with the detail view hidden.
        mNestedScrollView.setVisibility(View.GONE);
        mPlayListRv.setVisibility(View.VISIBLE);
        // The first listener switches to the list tab and the second to the detail tab; each
        // changes a view's visibility only when needed.
        mHeadListHeadView.setTagBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNestedScrollView.getVisibility() != View.GONE) {
                    mNestedScrollView.setVisibility(View.GONE);
                }
                if (mPlayListRv.getVisibility() != View.VISIBLE) {
                    mPlayListRv.setVisibility(View.VISIBLE);
                }
                mHeadListHeadView.setContentBtnClicked();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNestedScrollView.getVisibility() != View.VISIBLE) {
                    mNestedScrollView.setVisibility(View.VISIBLE);
                }
                if (mPlayListRv.getVisibility() != View.GONE) {
                    mPlayListRv.setVisibility(View.GONE);
                }

                mHeadListHeadView.setDetailBtnClicked();
            }
        });
    }

    private void loadNextPage() {
        // "cls" and "tag" albums are paged through getPlayList with the current master id; any
        // other act goes through getCateOrModulesResourceData with an empty second argument.
        // pageIndex itself only changes on success, so a failed page is asked for again on the
        // next scroll.
        if ("cls".equalsIgnoreCase(albumAct) || "tag".equalsIgnoreCase(albumAct)) {
            presenter.getPlayList(albumAct, AccountUtil.getCurrentMasterId(), albumData.getId(), albumData.getTitle(), pageIndex + 1);
        } else {
            presenter.getCateOrModulesResourceData(albumData.getId() + "", "",
                    pageIndex + 1, albumData.getTitle());
        }
    }

    private void loadAlbum(String albumId) {
        // Both the first load in showAlbumInfo and onActivityResult go through here.
        needReload = false;
        loadNextPage();
    }

    private void showErrorState() {
        // Used only when no entries are loaded; it hides the list and shows the network-error
        // text.
        mPlayListRv.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(R.string.not_bad_net_error);
    }

    private void hideErrorState() {
        // The list is made visible only if the detail tab is not showing, so leaving the error
        // state does not cover the web view.
        if (mNestedScrollView.getVisibility() != View.VISIBLE) {
            mPlayListRv.setVisibility(View.VISIBLE);
        }
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void getPlayListSuccess(PlayResourceData data) {
        hideErrorState();
        // The error state is hidden before the null check, so even an empty reply clears it.
        if (data == null) {
            return;
        }

        playResourceData = data;
        // The server title fills in only when the intent gave none. The favorite id from the reply
        // decides the header star below.
        if (TextUtils.isEmpty(albumData.getTitle())) {
            albumData.setTitle(data.getTitle());
        }
        albumData.setFavoriteId(data.getFavId());

        totalCount = data.getCount();
        // After the first page pageIndex is 1, so the next request asks for page 2.
        ++pageIndex;
        //转换专辑列表
        List<PlayResourceEntity> list = data.getList();
        List<HomePageCenterData> resourceDataList = new ArrayList<>();
        for (PlayResourceEntity entity : list) {
            // Each entity is converted together with the album id before it is appended.
            resourceDataList.add(PlayListDataUtils.convertToHomePageCenterData(entity, albumData.getId()));
        }
        items.addAll(resourceDataList);
        adapter.setData(items, isCustomAlbum);
        adapter.notifyDataSetChanged();
        // The star is lit when the album's favorite id is greater than 0.
        mHeadListHeadView.updatePlayList(data.getImg(), data.getTitle(), albumData.getCategoryName(), data.getCount(), albumData.getFavoriteId() > 0);
        mCollapsingToolbarLayout.setTitle(albumData.getTitle());
        if (isLoadingMore) {
            isLoadingMore = false;
        }
    }

    @Override
    public void getPlayListError(int errorCode, String errorMsg) {
        isLoadingMore = false;
        // A message known for the error code is shown first; otherwise the generic text is
        // formatted with the server's message.
        String tip = ErrorCodeData.getErrorMsg(errorCode);
        if(!TextUtils.isEmpty(tip)){
            Toaster.show(tip);
        }else {
            Toaster.show(getString(R.string.get_failed, errorMsg));
        }
        // With entries already shown, a failed page only shows a toast and the list stays.
        if (items == null || items.size() == 0) {
            showErrorState();
        }
    }

    @Override
    public void getCateOrModulesResourceDataSuccess(HomeCatModluesData data) {
        hideErrorState();
        // Cleared before the null check, so an empty reply still lets scrolling request again.
        isLoadingMore = false;

        if (data == null || data.getCategories() == null) {
            return;
        }

        List<HomePageCateItem> list = data.getCategories();

        // This path reads its total from getTotal, and each category is turned into a list entry
        // with buildHomePageCenterData.
        totalCount = data.getTotal();
        ++pageIndex;

        for (HomePageCateItem item : list) {
            items.add(item.buildHomePageCenterData());
        }

        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCateOrModulesResourceDataError(int errorCode, String errorMsg) {
        // Unlike the play-list error path, this one never switches to the error state; it only
        // shows a toast.
        isLoadingMore = false;
        String tip = ErrorCodeData.getErrorMsg(errorCode);
        if(!TextUtils.isEmpty(tip)){
            Toaster.show(tip);
        }else {
            Toaster.show(getString(R.string.get_failed, errorMsg));
        }
    }

    @Override
    public void collectionAddSuccess(ArrayList<CollectionResourceReq> list, CollectionPlayAddRspData collectionPlayAddRspData) {
        Toaster.show(R.string.collection_success);
        HomePageActivity.IS_REFRESH_HOMEPAGE = true;
        synchronized (lock) {
            // The reply is matched to its pending item, which is removed so it can be toggled
            // again, and the favorite id from the response is stored on it. If that item is the
            // album, the header star lights up.
            HomePageCenterData data = findPendingCollect(list);
            if (data != null) {
                pendingCollectList.remove(data);
                int favoriteId = PlayListDataUtils.getCollectionFromAddCollectionRsp(data.getId(), collectionPlayAddRspData);
                data.setFavoriteId(favoriteId);
                if (data.getId() == albumData.getId()) {
                    albumData.setFavoriteId(favoriteId);
                    mHeadListHeadView.updateStar(true);
                }
            }
        }
    }

    @Override
    public void collectionAddError(ArrayList<CollectionResourceReq> list, int errCode) {
        Toaster.show(R.string.collection_add_failed);
        synchronized (lock) {
            // Removing the item lets the user tap again to retry.
            HomePageCenterData data = findPendingCollect(list);
            if (data != null) {
                pendingCollectList.remove(data);
            }
        }
    }

    @Override
    public void collectionDeleteSuccess(ArrayList<Integer> list) {
        Toaster.show(R.string.collection_canceled_success);
        HomePageActivity.IS_REFRESH_HOMEPAGE = true;
        // The matched item loses its favorite id, but the album's favorite id and the header star
        // are cleared whichever item matched.
        HomePageCenterData data = findByFavoriteId(list);
        if (data != null) {
            pendingDeleteList.remove(data);
            data.setFavoriteId(0);
        }
        albumData.setFavoriteId(0);
        mHeadListHeadView.updateStar(false);
    }

    @Override
    public void collectionDeleteError(ArrayList<Integer> list, int errCode) {
        Toaster.show(R.string.collection_canceled_failed);
        synchronized (lock) {
            HomePageCenterData data = findByFavoriteId(list);
            if (data != null) {
                pendingDeleteList.remove(data);
            }
        }
    }

    private HomePageCenterData findByFavoriteId(List<Integer> favoriteIds) {
        // Only the first id is matched, against the items in pendingDeleteList; an empty list
        // gives null.
        if (favoriteIds.size() > 0) {
            int favoriteId = favoriteIds.get(0);
            for (HomePageCenterData data : pendingDeleteList) {
                if (data.getFavoriteId() == favoriteId) {
                    return data;
                }
            }
        }
        return null;
    }

    private HomePageCenterData findPendingCollect(List<CollectionResourceReq> list) {
        if (list.size() > 0) {
            CollectionResourceReq req = list.get(0);
            for (HomePageCenterData data : pendingCollectList) {
                // A rid of 0 marks a "tag" request, which onCollection builds as (id, 0), so only
                // cid is compared with the item id. A "leaf" request is built as (pid, id): for
                // pid 7 and id 42 the request's cid 7 and rid 42 must both match.
                if (req.getRid() == 0) {
                    if (data.getId() == req.getCid()) return data;
                } else {
                    if (req.getCid() == data.getPid() && req.getRid() == data.getId()) return data;
                }
            }
        }
        return null;
    }

    public void onCollection(HomePageCenterData data) {
        // A favorited item is removed through its favorite id, and any other item is added. The
        // contains checks rely on HomePageCenterData's equals to drop taps while a request for the
        // same item is in flight.
        if (data.isFavorite()) {
            synchronized (lock) {
                if (pendingDeleteList.contains(data)) return;
                ArrayList<Integer> list = new ArrayList<>();
                list.add(data.getFavoriteId());
                pendingDeleteList.add(data);
                presenter.deleteCollection(list);
            }
        } else {
            synchronized (lock) {
                if (pendingCollectList.contains(data)) return;
                ArrayList<CollectionResourceReq> list = new ArrayList<>();
                CollectionResourceReq req = null;
                // Only "leaf" and "tag" are matched here, case-sensitively. Any other act returns
                // before anything is added to the pending list or sent.
                if ("leaf".equals(data.getAct())) {
                    req = new CollectionResourceReq(data.getPid(), data.getId());
                } else if ("tag".equals(data.getAct())) {
                    req = new CollectionResourceReq(data.getId(), 0);
                }
                if (req == null) return;
                list.add(req);
                pendingCollectList.add(data);
                presenter.collectionAdd(list);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, late responses find no pending match and leave items unchanged.
        pendingDeleteList.clear();
        pendingCollectList.clear();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_playlist;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK triggers loadAlbum; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            needReload = true;
            loadAlbum(albumData.getId()+ "");
        }
    }
}
