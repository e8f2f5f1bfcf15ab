/*
 * Shows a home page of picture-book content as a three-column grid and turns taps on its rows into
 * navigation. Data arrives as a HomePageData, passed to newInstance or later to refreshAdapter.
 * setItems hands that data to the attached presenter, whose buildItems result fills the adapter.
 * Pull-to-refresh only asks the hosting HomePageActivity to reload; the grid changes when
 * refreshAdapter is called with new data. The adapter calls back into the click handlers here,
 * most of which first check that the activity is not finishing before they launch screens or show
 * the baby-info dialog.
 */
package com.lanvara.stpapp.home.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.BabyListActivity;
import com.lanvara.stpapp.baby.ui.activity.EditBabyInfoActivity;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.bean.ImageEntity;
import com.lanvara.stpapp.bean.homepage.HomepageItem;
import com.lanvara.stpapp.bean.homepage.HomepageTitleItem;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.home.adapter.HomePageCentersAdapter;
import com.lanvara.stpapp.home.presenter.HomePageCentersFragmentPresenter;
import com.lanvara.stpapp.home.presenter.HomePageCentersFragmentPresenterImpl;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.home.ui.view.HomePageCentersFragmentView;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.lanvara.stpapp.picbook.ui.activity.PicbookAlbumDetailActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayListActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayPageActivity;
import com.lanvara.stpapp.playlist.ui.other.PlayUtil;
import com.lanvara.stpapp.resource.ui.activity.AllResourceSelectActivity;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.web.MyWebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PicbookFragment extends BaseFragment implements HomePageCentersAdapter.OnHomePageAdapterCallBack,HomePageCentersFragmentView {
    public static final String TAG = PicbookFragment.class.getSimpleName();
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_layout_home_centers)
    SwipeRefreshLayout mSwipRefreshLayout;
    /**
     * Created lazily by showBabyInfoDialog and reset to null on dismiss, so each showing after a
     * dismissal builds a new dialog.
     */
    private CustomDialog dialog;

    private HomePageCentersAdapter adapter;
    private OnFragmentInteractionListener interactionListener;
    /**
     * Current page data: set from the arguments in onCreate, replaced by refreshAdapter, and
     * turned into rows by the presenter.
     */
    private HomePageData homePageData;
    /**
     * Non-null only between attachPresenter and detachPresenter; setItems dereferences it through
     * buildHomepageItems.
     */
    private HomePageCentersFragmentPresenter presenter;

    /**
     * Stores the data as a Serializable under key_data, the same key onCreate reads back, so it is
     * kept with the fragment's arguments when the fragment is re-created.
     */
    public static PicbookFragment newInstance(HomePageData homePageData) {
        PicbookFragment fragment = new PicbookFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_data", homePageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_homepage_centers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments homePageData stays null and is passed to the presenter as null.
        if (getArguments() != null) {
            homePageData = (HomePageData) getArguments().getSerializable("key_data");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void attachPresenter() {
        presenter = new HomePageCentersFragmentPresenterImpl(getActivity());
        presenter.attachView(this);
        // Relies on mSwipRefreshLayout already being bound, so this must run after the views are
        // bound.
        setupRefreshListener();
    }

    private void setupRefreshListener() {
        mSwipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is delegated to the host activity, so the host must be a
                // HomePageActivity or the cast fails.
                requestHomeData();
                // The spinner stops after a fixed 2000 ms whether or not new data has arrived; the
                // checks skip this when the view has been unbound or the activity is finishing by
                // then.
                mSwipRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipRefreshLayout != null && getActivity() != null && !getActivity().isFinishing()) {
                            mSwipRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
    }

    //请求主界面数据
    private void requestHomeData() {
        ((HomePageActivity) getActivity()).requestHomePageData();
    }

    @Override
    public void detachPresenter() {
        // Needs a prior attachPresenter, since presenter is dereferenced here and then cleared.
        presenter.detachView();
        presenter = null;
    }

    private void setupRecyclerView() {
        // Three spans per row: the lookup below returns 1 for a tile, so three tiles share a row,
        // or 3 for a full-width row. For example, types 2, 1, 1, 1, 4 lay out as one full row,
        // then a row of three tiles, then one tile starting the next row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new HomePageCentersAdapter(getActivity(), this);
        recycleView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItem(position).getType();
                // item types 1 and 4 take one column, the rest the full row
                if (type != 1 && type != 4) {
                    return 3;
                }
                return 1;
            }
        });
        // Fills the grid from the argument data as soon as the view exists, which needs the
        // presenter to be attached already.
        setItems();
    }

    public void setItems() {
        // Skipped before the view is built and after onDestroy clears the adapter; the stored data
        // is still used once setupRecyclerView runs.
        if (adapter != null) {
            adapter.setItems(buildHomepageItems());
        }
    }

    public void refreshAdapter(HomePageData homePageData) {
        // Ignored while the activity is finishing, so the new data is not stored either.
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        // Stored before setItems so that a later rebuild of the view also uses this data.
        this.homePageData = homePageData;
        setItems();
    }

    private List<HomepageItem> buildHomepageItems() {
        return presenter.buildItems(homePageData);
    }

    private void showBabyInfoDialog() {
        if (dialog == null) {
            dialog = new CustomDialog(getActivity());
        }

        // Returns when a dialog is already visible, so repeated taps don't stack dialogs, and also
        // when the activity is finishing.
        if (dialog.isShowing() || getActivity().isFinishing()) {
            return;
        }

        dialog.setTitle(R.string.title_notify);
        dialog.setMessage(R.string.has_not_set_babyinfo);
        dialog.setConfirm(BaseApplication.mApp.getString(R.string.butn_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm leads to the baby list screen through onAddBabyInfo.
                onAddBabyInfo();
            }
        });
        dialog.setCancel(getActivity().getString(R.string.butn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PicbookFragment.this.dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field lets the next call create a fresh dialog with its listeners.
                PicbookFragment.this.dialog = null;
            }
        });
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "HomePageCenterFragment onDestroy called...");
        // With the adapter gone, setItems and onEventMainThread do nothing.
        adapter = null;
    }

    @Override
    public void onAllClick(HomepageTitleItem data) {
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        // The flags are tested in order and the first match wins; only a title that matches none
        // of them opens the resource selection screen for its id. An achievement title reacts only
        // when no baby info exists for the current master id.
        if (data.isHaveBaby() ) {

        } else if (data.isNotHaveBaby()) {
            EditBabyInfoActivity.startAddBabyInfoActivity(getActivity(), EditBabyInfoActivity.FLAG_BABY_ADD, null);
        } else if (data.isBabyAchievement()) {
            if (AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId()) == null) {
                showBabyInfoDialog();
            }
        } else if (data.isBilingual() ) {

        } else if (data.isBabyStir() || data.isBest() || data.isFavorite()) {

        } else {
            AllResourceSelectActivity.launch(getActivity(), data.getId());
        }
    }

    @Override
    public void onResourceItemClick() {
    }

    private void reportModuleClick(String modulId) {

    }

    @Override
    public void onIconClick(HomePageCateItem data) {
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        if (data.isResource()) {
            // Resource, picture-book and album icons each open their own screen; any other icon
            // goes to PlayUtil with the data rebuilt as a home-page centre item.
            PlayPageActivity.startPlayPageActivity(getActivity(), data.buildHomePageCenterData(),"",false,false,true);
        } else if (data.isPicbook()){
            PicBookDetailActivity.launch(getActivity(), data.buildPicBookInfo());
        }else if (data.isAlbum()) {
            PicbookAlbumDetailActivity.launch(getActivity(),data.buildPicbookAlbum());
        } else {
            reportModuleClick(data.getMoudleId() + "");
            PlayUtil.startPlayStatus(getActivity(), data.buildHomePageCenterData());
        }
    }

    @Override
    public void onAddBabyInfo() {
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        BabyListActivity.launch(getActivity());
    }

    @Override
    public void onAchievementItemClick() {
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        if (AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId()) == null) {
            showBabyInfoDialog();
        }
    }

    @Override
    public void onBilingualItemClick(HomePageCateItem data) {
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        // A locked course shows a toast.
        if(data.isLocked()) {
            Toaster.show("课程未解锁！");
        }
    }

    @Override
    public void onPlayBabyStirItemClick(List<HomePageCateItem> dataLists, String content) {
        // Keeps only non-null items of type 0 or 1 and turns each into an ImageEntity with
        // category 2, marked as a video when isBabyVideo is true.
        List<ImageEntity> imagesEntityList = new ArrayList<>();
        for (HomePageCateItem item : dataLists) {
            if (item != null && (item.getType() == 0 || item.getType() == 1)) {
                ImageEntity entity = new ImageEntity();
                entity.setId(item.getId());
                entity.setThumb(item.getPreview());
                entity.setContent(item.getSrc());
                entity.setIsVideo(item.isBabyVideo());
                entity.setCategory(2);
                imagesEntityList.add(entity);
            }
        }

        for (int i = 0; i < imagesEntityList.size(); i++) {
            if (content.equalsIgnoreCase(imagesEntityList.get(i).getThumb())) {
                break;
            }
        }
        imagesEntityList.size();
    }

    @Override
    public void onOpenBabyStirItemClick(int category) {

    }

    @Override
    public void onGrowthPlanItemClick(String url) {

    }

    @Override
    public void onVipIconClick(HomePageCateItem data) {
        reportModuleClick(data.getMoudleId() + "");

        PlayListActivity.launch(getActivity(), true, data.buildHomePageCenterData());
    }

    public String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Removes every whitespace run, including tabs and line breaks, and returns an empty
            // string for null; for example "a b\n c" becomes "abc".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @Override
    public void onBannerClick(HomePageCateItem data) {
        // Dispatches on the act string: tag opens an album from the content, url opens a web page
        // unless the content is empty, module parses the content as a module id, and res opens a
        // picture book; any other act does nothing.
        if (TextUtils.equals(data.getAct(), "tag")) {
            PicbookAlbumDetailActivity.launch(getActivity(), data.getContent());
        } else if (TextUtils.equals(data.getAct(), "url")){
            if(data.getContent().equals("")){
                return;
            }
            MyWebViewActivity.launch(getActivity(), data.getContent());
        } else if (TextUtils.equals(data.getAct(), "module")){
            // Content "12" opens module 12, while a non-numeric value such as "abc" throws
            // NumberFormatException, which is caught, so nothing opens.
            try {
                AllResourceSelectActivity.launch(getActivity(), Integer.parseInt(data.getContent()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(data.getAct(), "res")){
            PicBookDetailActivity.launch(getActivity(), data.getContent());
        }
    }

    /**
     * The string argument is not read; the adapter redraws its existing rows without asking the
     * presenter to rebuild them.
     */
    public void onEventMainThread(String st) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollTop() {
        recycleView.smoothScrollToPosition(0);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
