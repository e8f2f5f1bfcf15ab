/*
 * Shows the home page list and the baby's nickname and avatar, acting as the view for a
 * BookFragmentPresenter that loads data and hands back a ready adapter. attachPresenter builds the
 * presenter, registers its receiver and sets up pull-to-refresh. onViewCreated then requests data
 * and loads the skin for the current device, so it depends on attachPresenter having run first.
 * The presenter calls back through the IBookFragmentView methods to show or hide a loading dialog,
 * set the adapter, and post text and image updates to the static handler. One instance is shared
 * through newInstance until it is destroyed.
 */
package com.lanvara.stpapp.home;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.BabyInfoActivity;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.home.adapter.CentersViewHolder.BannerViewHolder;
import com.lanvara.stpapp.home.adapter.HomePageCentersAdapter;
import com.lanvara.stpapp.home.presenter.BookFragmentPresenter;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.IBookFragmentView;
import com.lanvara.stpapp.view.MyItemTouchHelper;
import com.bumptech.glide.Glide;

public class BookFragment extends BaseFragment implements IBookFragmentView {
    public static final String TAG = BookFragment.class.getSimpleName();

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_layout_home_centers)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_figure)
    ImageView ivFigure;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    private BookFragmentPresenter mPresenter;
    private AlertDialog mLoadingDialog;
    private static final String KEY_DATA = "key_data";

    /**
     * Static and replaced on each constructor call, so it posts to the looper of whichever thread
     * built the newest instance.
     */
    static Handler mHandler;

    /**
     * Cleared in onDestroy only while it still points at the instance being destroyed.
     */
    static BookFragment mFragment;

    /**
     * Returns one shared instance held in a static field until that instance is destroyed, so
     * until then later calls never build a new fragment and all callers get the same object.
     */
    public static synchronized BookFragment newInstance() {
        if (mFragment == null) {
            Log.i(TAG, "new BookFragment");
            mFragment = new BookFragment();
        }
        return mFragment;
    }

    public BookFragment() {
        super();
        mHandler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.requestHomePageData(true);
        mPresenter.loadSkin(AppSharedPreferencesUtil.getCurrentDevice());
    }

    /**
     * Both views route here through the binding class, but only the iv_figure case acts.
     */
    @OnClick({R.id.iv_figure, R.id.btn_search})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_figure:
                BabyInfoActivity.launch(getActivity(), 1);
                break;
        }
    }

    @Override
    public void showLoading() {
        Log.i(TAG, "showLoading");
        // The dialog is built once from the loading layout and reused by later calls.
        if (mLoadingDialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_homepage_loading, null);
            mLoadingDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        }

        // Skips showing while the activity is finishing or the dialog is already up. Exceptions
        // from show are swallowed.
        if (!getActivity().isFinishing() && !mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void cancelSwipeLoading() {
        Log.i(TAG, "cancelSwipeLoading");
        // Posting runs the reset on the layout's UI thread even when the presenter calls from
        // another thread.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
    }


    @Override
    public void hideLoading() {
        Log.i(TAG, "hideLoading");
        try {
            // The null check covers calls made before showLoading ever built the dialog.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void networkChanged(String status) {
        Log.i(TAG, "networkChanged");
        // Any network change triggers a fresh request; the status string is not read here.
        mPresenter.requestHomePageData(true);
    }

    @Override
    public void networkOffline() {
        Log.i(TAG, "networkOffline");
        hideLoading();
        Toaster.show(R.string.network_disable);
    }

    @Override
    protected void attachPresenter() {
        Log.i(TAG, "attachPresenter");

        // The presenter is built with the host activity. initSwipeRefresh then touches
        // mSwipeRefreshLayout, so the views must already be bound when this runs.
        mPresenter = new BookFragmentPresenter(getActivity());
        mPresenter.attachView(this);

        mPresenter.showBabyInfo();

        mPresenter.registerReceiver();
        initSwipeRefresh();
    }

    private void initSwipeRefresh() {
        Log.i(TAG, "initSwipeRefresh");
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
            // The indicator is cleared after 2000 ms whether or not the request has finished. The
            // checks skip this if the view or activity is gone by then.
            mSwipeRefreshLayout.postDelayed(() -> {
                if (mSwipeRefreshLayout != null && getActivity() != null && !getActivity().isFinishing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 2000);
        });
    }

    private void refreshData() {
        if (mPresenter != null) {
            mPresenter.requestHomePageData(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i(TAG, "onHiddenChanged hidden:" + hidden);
    }



    @Override
    protected void detachPresenter() {
        // Setting mPresenter to null makes refreshData a no-op until attachPresenter runs again.
        mPresenter.detachView();
        mPresenter.unregisterReceiver();
        mPresenter = null;
    }

    @Override
    public void setBookAdapter(HomePageCentersAdapter adapter) {
        Log.i(TAG, "showBookList");

        // A one-column grid lays items out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recycleView.setLayoutManager(layoutManager);

        recycleView.setAdapter(adapter);

        // Every position returns span 1, which in a single column fills the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                adapter.getItem(position).getType();
                return 1;
            }
        });
        ItemDragHelperCallback itemTouchCallback = new ItemDragHelperCallback();
        itemTouchCallback.setSwipeOffset(0);
        MyItemTouchHelper itemTouchHelper = new MyItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recycleView);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "BookFragment onDestroy called...");
        synchronized (BookFragment.class) {
            // The identity check keeps a newer instance stored by newInstance from being cleared
            // when an older one is destroyed. Locking on the class matches the synchronized
            // newInstance.
            if (mFragment == this) {
                mFragment = null;
            }
        }
    }

    @Override
    public void setNickName(String nickName) {
        // Posted to mHandler so the text is set on that handler's looper thread.
        mHandler.post(() -> {
            tvNickname.setText(nickName);
        });
    }

    @Override
    public void setAvatar(String url, int resId) {
        mHandler.post(() -> {
            // Returns early when the fragment is detached by the time the post runs, since
            // Glide.with needs the activity.
            if (getActivity() == null) {
                return;
            }
            Glide.with(getActivity())
                    .load(url)
                    .placeholder(resId)
                    .into(ivFigure);
        });
    }


    /**
     * Swipe-only callback: long-press drag is off and onMove refuses every move, while non-banner
     * rows can be swiped.
     */
    public class ItemDragHelperCallback extends MyItemTouchHelper.Callback {
        @Override
        public boolean isLongPressDragEnabled() {
            return false;//关闭拖拽
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }



        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Banner rows get no directions, so they cannot be swiped. Every other row gets LEFT
            // for both the drag and swipe flags.
            if (viewHolder instanceof BannerViewHolder) {
                return makeMovementFlags(0, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.LEFT, ItemTouchHelper.LEFT);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            Log.i(TAG, "onSwiped ");
            if (viewHolder instanceof HomePageCentersAdapter.IconGridViewHolder) {
                // A completed left swipe on an icon grid row acts as a tap on its tv_all view.
                // Other row types only log.
                viewHolder.itemView.findViewById(R.id.tv_all).performClick();
            }
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder,
                    dX, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_homepage_centers;
    }

}
