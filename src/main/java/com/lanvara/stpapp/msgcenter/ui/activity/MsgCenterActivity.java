/*
 * Shows the message list with pull-to-refresh, load-more and a multi-select delete mode, acting as
 * the view for a presenter that loads, caches and deletes messages. Each intent, from launch or
 * onNewIntent, records whether entry came from a notification, may switch the current master and
 * cancels two notifications. After the first global layout the adapter is built on the presenter's
 * list, local data is loaded and a network refresh starts. Results come back through
 * getMsgsSuccess or getMsgsError, and setShowData merges them into the presenter list and the
 * adapter. inEditMode, the right button's text and the select checkbox's text together track
 * selection state.
 */
package com.lanvara.stpapp.msgcenter.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bean.MsgOrderTimeRspData;
import com.lanvara.stpapp.common.view.RefreshLayout;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.model.data.MsgData;
import com.lanvara.stpapp.msgcenter.presenter.MsgCenterActivityPresenter;
import com.lanvara.stpapp.msgcenter.presenter.MsgCenterActivityPresenterImpl;
import com.lanvara.stpapp.msgcenter.ui.adapter.MsgAdapter;
import com.lanvara.stpapp.msgcenter.ui.view.MsgCenterActivityView;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.push.NotifyUtil;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.stpapp.utils.DensityUtil;
import com.lanvara.stpapp.utils.Util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MsgCenterActivity extends PlusBaseActivity implements MsgCenterActivityView {
    public static final String TAG = MsgCenterActivity.class.getSimpleName();
    /**
     * Extra keys read back in handleIntent; only the three-argument launch writes them.
     */
    private static final String EXTRA_NOTIFY_TO_MSGCENTER = "EXTRA_NOTIFY_TO_MSGCENTER";
    private static final String EXTRA_MASTER_ID = "EXTRA_MASTER_ID";

    @Bind(R.id.list)
    ListView mListView;
    @Bind(R.id.swipe)
    RefreshLayout mSwipeView;
    @Bind(R.id.ll_root_container)
    FrameLayout rootContainer;
    @Bind(R.id.msg_empty)
    LinearLayout mMsgEmptyLayout;
    @Bind(R.id.editModeViewMas)
    RelativeLayout editModeView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.layout_delete_msg)
    TextView mLayoutDelete;
    @Bind(R.id.tv_select)
    CheckBox mTvSelect;
    @Bind(R.id.btn_back)
    ImageView mIvBack;
    @Bind(R.id.btn_right)
    TextView mBtnRight;
    @Bind(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    private MsgAdapter adapter;
    private MsgCenterActivityPresenter presenter;

    /**
     * Rewritten by every handleIntent call; exitToHomeOrFinish uses it to decide between opening
     * the home page and just finishing.
     */
    private boolean isNotifyToMsgCenter = false;

    /**
     * The NEW_TASK flag lets callers pass a Context that is not an Activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A master switch happens only when clickNotify is true and masterId is non-empty; otherwise
     * the id is carried but ignored by handleIntent.
     */
    public static void launch(Context context, boolean clickNotify, String masterId) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_NOTIFY_TO_MSGCENTER, clickNotify);// 是否点击通知进入
        intent.putExtra(EXTRA_MASTER_ID, masterId);// 需要切换的mastId
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        initViews();
    }

    /**
     * A reused instance gets the new intent here. Its extras are re-read, the spinner is shown and
     * a forced reload runs, because onCreate and its first-layout load do not run again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        mSwipeView.setRefreshing(true);
        refresh(true);
    }

    /**
     * Besides returning the layout id, tints the checked-checkbox drawable with the current theme
     * color as a side effect.
     */
    @Override
    public int getLayoutResID() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.cb_video_album_checked);
        ThemeConfigManager instance = ThemeConfigManager.getInstance();
        BitmapUtil.tintDrawable(drawable, instance.getmThemeColor());
        return R.layout.act_msg_center;
    }

    /**
     * The presenter is created here and set to null in detachPresenter, so every presenter call in
     * this class assumes it runs between the two.
     */
    @Override
    public void attachPresenter() {
        presenter = new MsgCenterActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    /**
     * The flag defaults to false when the extra is absent, as with the one-argument launch. The
     * master switch needs both the flag and a non-null, non-empty id.
     */
    private void handleIntent(Intent intent) {
        isNotifyToMsgCenter = intent.getBooleanExtra(EXTRA_NOTIFY_TO_MSGCENTER, false);
        String masterId = intent.getStringExtra(EXTRA_MASTER_ID);
        if (isNotifyToMsgCenter && !TextUtils.isEmpty(masterId)) {
            Util.changeCurrMaster(masterId);
        }
        cancelNotifications(isNotifyToMsgCenter);
    }

    /**
     * Does nothing for normal entry; after a notification tap it cancels both push notification
     * ids.
     */
    private void cancelNotifications(boolean isNotifyToMsgCenter) {
        if (isNotifyToMsgCenter) {
            // 清除消息推送相关的通知
            NotifyUtil.mNotificationManager.cancel(NotifyUtil.NOTIFIER_REQ_BIND_ID);
            NotifyUtil.mNotificationManager.cancel(NotifyUtil.NOTIFIER_SOS_ID);
        }
    }

    private void initViews() {
        initTitleBar();
        ThemeConfigManager instance = ThemeConfigManager.getInstance();
        mRlTitleBg.setBackgroundColor(instance.getmThemeColor());
        mSwipeView.setProgressBackgroundColorSchemeResource(R.color.white);
        mSwipeView.setColorSchemeResources(R.color.refresh_color
                , R.color.refresh_color);
        // A pull-down always forces a reload by passing isReload true.
        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
        // Reaching the bottom asks the presenter for the next page.
        mSwipeView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                presenter.loadMore();
            }
        });
        // Defers the first load until the root has been laid out so the refresh spinner can be
        // shown. The listener removes itself on its first call so the load runs once, using the
        // older method name below API 16.
        rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= 16) {
                            rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            rootContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        mSwipeView.setRefreshing(true);
                        initListAndLoad();
                    }
                });
    }

    private void initTitleBar() {
        title.setText(R.string.title_msg_center);
        title.setVisibility(View.VISIBLE);
        mBtnRight.setText(R.string.msg_edit);
        mBtnRight.setVisibility(View.VISIBLE);
        // Toggles edit mode, then always resets the select checkbox to an unchecked grey "select
        // all" so each session starts with nothing marked as fully selected.
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inEditMode) {
                    exitEditMode();
                } else {
                    enterEditMode();
                }
                mTvSelect.setText(getString(R.string.select_all));
                mTvSelect.setTextColor(getResources().getColor(R.color.color_9b9b9b));
                mTvSelect.setChecked(false);
            }
        });
        mIvBack.setImageResource(R.drawable.stp_title_bar_back_btn);
        mIvBack.setVisibility(View.VISIBLE);
    }


    /**
     * The adapter is created only once and reused on later calls. It wraps the presenter's list,
     * and its check callback keeps the delete button and select-all checkbox in step with the
     * current selection. Cached local data is shown first, then a non-forced network refresh
     * follows.
     */
    private void initListAndLoad() {
        if (adapter == null) {
            adapter = new MsgAdapter(this, presenter.getShowData());
            adapter.setOnCheckChangeListener(new MsgAdapter.OnCheckChangeListener() {
                @Override
                public void onChang(boolean isMsgSelected) {
                    setDeleteButtonEnabled(isMsgSelected);
                    updateSelectAllCheckbox();
                }
            });
        }
        mListView.setAdapter(adapter);
        mMsgEmptyLayout.setVisibility(View.GONE);
        presenter.loadDataFromLoc();
        refresh();
    }

    public void refresh() {
        refresh(false);
    }

    /**
     * 首次加载或从其他activity返回 刷新数据
     */
    public void refresh(boolean isReload) {
        // Returns early if the views are not bound. While a load-more is in progress, the
        // pull-down spinner is only stopped rather than starting a second request. Otherwise a
        // network request goes out with isReload passed through, and load-more is re-enabled.
        // Exceptions are printed and swallowed.
        try {
            if (null == mSwipeView) {
                return;
            }
            // 看是否在加载中，如果不在加载中就请求网络刷新。
            if (!mSwipeView.isLoading()) {
                presenter.loadDataFromNet(false, isReload);
                mSwipeView.setCanLoad(true);
            } else {
                mSwipeView.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors adapter.isSelectAll into the checkbox. All selected shows "select not all" in the
     * theme color and checked; otherwise grey "select all" and unchecked. toggleSelectAll reads
     * this text to decide direction.
     */
    private void updateSelectAllCheckbox() {
        if (adapter.isSelectAll()) {
            mTvSelect.setText(getResources().getString(R.string.select_not_all));
            ThemeConfigManager instance = ThemeConfigManager.getInstance();
            mTvSelect.setTextColor(instance.getmThemeColor());
            mTvSelect.setChecked(true);
        } else {
            mTvSelect.setText(getResources().getString(R.string.select_all));
            mTvSelect.setTextColor(getResources().getColor(R.color.color_9b9b9b));
            mTvSelect.setChecked(false);
        }
    }

    /**
     * 回调获取刷新数据
     *
     * @param isLoadMore true 是 上拉刷新的msgData，false 是系统刷新，会覆盖loadAdapter的msgDataList
     * @param data
     */
    public void setShowData(boolean isLoadMore, List<MsgData> data) {
        try {
            // Load-more is re-enabled up front and disabled again only on the empty path below.
            mSwipeView.setCanLoad(true);

            // Null or empty result: nothing is merged. A toast is shown, and if the presenter list
            // is also empty the empty layout appears and edit mode is left. On a load-more the
            // last item's bottom line is hidden to mark the end. Load-more is then disabled and
            // its indicator stopped.
            if (data == null || data.isEmpty()) {
                Toaster.show(R.string.not_have_data);
                if (presenter.getShowData() == null || presenter.getShowData().isEmpty()) {
                    // 首次加载失败，显示提示信息View
                    mMsgEmptyLayout.setVisibility(View.VISIBLE);
                    //当前无msg data
                    exitEditMode();
                }
                if (isLoadMore && presenter.getShowData() != null) {
                    // 上拉刷新无数据
                    presenter.getShowData().get(presenter.getShowData().size() - 1).setShowBottomLine(false);
                    adapter.notifyDataSetChanged();
                }

                // 当数据为空时，不响应上拉刷新
                mSwipeView.setCanLoad(false);
                mSwipeView.setLoading(false);
                // 下拉刷新无数据
                return;
            }

            // Non-empty data is merged by the presenter according to isLoadMore, and the adapter
            // is pointed at the resulting list and redrawn. On a refresh the adapter's selection
            // collections are also cleared, so checks from the old list don't carry over.
            presenter.setShowData(isLoadMore, data);
            if (null != adapter) {
                adapter.setShowDatas(presenter.getShowData());
                adapter.notifyDataSetChanged();
                if (!isLoadMore) {
                    // 下拉刷新
                    adapter.clearCollection();
                    adapter.clearDataList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否有msg可以刪除
     *
     * @param msgList
     */
    private void deleteMsgs(List<MsgData> msgList, boolean isAll) {
        // A null or empty selection only disables the delete button; otherwise the list goes to
        // the presenter with isAll passed through.
        if (msgList == null || msgList.isEmpty()) {
            setDeleteButtonEnabled(false);
            return;
        }
        presenter.deleteMsgs(msgList, isAll);
    }

    /**
     * Both states build a fresh white pill background with a 30dp radius and a 1dp stroke,
     * converted to pixels by dip2px. Enabled uses the theme color for stroke and text; disabled
     * uses gray_disable. Clickable follows enabled.
     */
    private void setDeleteButtonEnabled(boolean enabled) {
        mLayoutDelete.setEnabled(enabled);
        if (enabled) {
            mLayoutDelete.setClickable(true);
            GradientDrawable btnBgDrawable = new GradientDrawable();
            btnBgDrawable.setColor(Color.WHITE);
            btnBgDrawable.setCornerRadius(DensityUtil.dip2px(this, 30));
            ThemeConfigManager instance = ThemeConfigManager.getInstance();
            btnBgDrawable.setStroke(DensityUtil.dip2px(this, 1), instance.getmThemeColor());
            mLayoutDelete.setBackgroundDrawable(btnBgDrawable);
            mLayoutDelete.setTextColor(instance.getmThemeColor());
        } else {
            mLayoutDelete.setClickable(false);
            GradientDrawable btnBgDrawable = new GradientDrawable();
            btnBgDrawable.setColor(Color.WHITE);
            btnBgDrawable.setCornerRadius(DensityUtil.dip2px(this, 30));
            btnBgDrawable.setStroke(DensityUtil.dip2px(this, 1),
                    getResources().getColor(R.color.gray_disable));
            mLayoutDelete.setBackgroundDrawable(btnBgDrawable);
            mLayoutDelete.setTextColor(getResources().getColor(R.color.gray_disable));
        }
    }

    /**
     * True between enterEditMode and exitEditMode; both right-button handlers read it to choose
     * the toggle direction.
     */
    private boolean inEditMode = false;

    /**
     * Refuses to start with no messages, so edit mode never appears over an empty list.
     */
    private void enterEditMode() {
        if (presenter.getShowData() == null || presenter.getShowData().isEmpty()) {
            return;
        }
        inEditMode = true;
        editModeView.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);
        mBtnRight.setText(R.string.butn_cancel);
        adapter.setEditModle(true);
    }

    /**
     * Runs unconditionally, including when data turns out empty and on back press. It hides the
     * edit bar, clears the adapter's selection, disables delete and restores the Edit label that
     * onBackPressed compares against.
     */
    private void exitEditMode() {
        inEditMode = false;
        editModeView.setVisibility(View.GONE);
        mLine.setVisibility(View.VISIBLE);
        mBtnRight.setText(R.string.msg_edit);
        adapter.setEditModle(false);
        adapter.clearDataList();
        setDeleteButtonEnabled(false);
        mIvBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_right, R.id.layout_delete_msg, R.id.btn_back, R.id.tv_select})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_delete_msg:
                // 删除被选中项
                try {
                    // Passes the adapter's checked list; isAll is always true from this path.
                    deleteMsgs(adapter.getMsgDataList(), true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_right:
                if (inEditMode) {
                    exitEditMode();
                } else {
                    enterEditMode();
                }
                // Unlike the title-bar listener, this path resets only the select text, not its
                // color or checked state.
                mTvSelect.setText(getString(R.string.select_all));
                break;
            case R.id.btn_back:
                exitToHomeOrFinish();
                break;
            case R.id.tv_select:
                toggleSelectAll();
                break;
        }
    }

    private void toggleSelectAll() {
        // Direction comes from the checkbox's current text, not its checked state. If it reads
        // "select all", the checkbox switches to "select not all" in the theme color and checked;
        // otherwise it reverts. adapter.selectAll is called in either case.
        if (getString(R.string.select_all).equals(mTvSelect.getText().toString())) {
            mTvSelect.setText(getString(R.string.select_not_all));
            ThemeConfigManager instance = ThemeConfigManager.getInstance();
            mTvSelect.setTextColor(instance.getmThemeColor());
            mTvSelect.setChecked(true);
        } else {
            mTvSelect.setText(getString(R.string.select_all));
            mTvSelect.setTextColor(getResources().getColor(R.color.color_9b9b9b));
            mTvSelect.setChecked(false);
        }
        adapter.selectAll();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // An Edit label means edit mode is off, so default back handling runs and then
        // exitToHomeOrFinish. In edit mode, back only leaves edit mode and stays on this screen.
        if (mBtnRight.getText().toString().equals(getString(R.string.msg_edit))) {
            super.onBackPressed();
            exitToHomeOrFinish();
        } else {
            // 删除模式回滚到 非删除模式
            exitEditMode();
        }
    }

    /**
     * 判断直接进入消息中心的模式
     */
    private void exitToHomeOrFinish() {
        // The activity count is 0 when the helper or its list is missing. For example, entry from
        // a notification with a count of 1 launches the home page. Any other count, or normal
        // entry, just finishes.
        LinkedList<Activity> runningActivities = mBaseHelper == null ? null :
                mBaseHelper.getRunningActivities();
        int runningActivitiesNum = runningActivities == null ? 0 : runningActivities.size();
        Log.d(TAG, "runningActivities:" + runningActivitiesNum);
        if (isNotifyToMsgCenter && runningActivitiesNum == 1) {
            //从通知直接进入消息中心时，返回首页
            HomePageActivity.launch(this);
        } else {
            finish();
        }
    }

    @Override
    public void setSwipeViewLoading(boolean isLoading) {
        mSwipeView.setLoading(isLoading);
    }

    @Override
    public void getMsgsError(int errorCode) {
        // The empty layout appears only when nothing is already shown, so a failed refresh keeps
        // old messages visible. Both indicators stop, and the mapped error text is toasted,
        // falling back to the generic loading failure.
        if (presenter.getShowData() == null || presenter.getShowData().isEmpty()) {
            // 首次加载失败，显示提示信息View
            mMsgEmptyLayout.setVisibility(View.VISIBLE);
        }
        mSwipeView.setRefreshing(false);
        mSwipeView.setLoading(false);
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (TextUtils.isEmpty(errorMsg)) {
            Toaster.show(R.string.loading_failed);
        } else {
            Toaster.show(errorMsg);
        }
    }

    @Override
    public void getMsgsSuccess(MsgOrderTimeRspData result, boolean isLoadMore) {
        // Indicators stop before the null check, so a null response still clears the spinners.
        mMsgEmptyLayout.setVisibility(View.GONE);
        mSwipeView.setRefreshing(false);
        mSwipeView.setLoading(false);
        if (result == null) {
            Log.d(TAG, "load message list fail by response data is null");
            return;
        }
        // The same message list is passed on for caching, then select-all state is recomputed
        // because new items can change whether everything is selected.
        setShowData(isLoadMore, result.getMessages());
        presenter.setCacheData(result.getMessages());
        updateSelectAllCheckbox();
    }

    @Override
    public void notifyDataSetChanged(ArrayList<MsgData> showData) {
        // Lets the presenter swap the adapter's list directly and redraw it.
        adapter.setShowDatas(showData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteFinished() {
        // When the presenter list size equals the adapter's time-item count, a full refresh is
        // also started. In every case selections are cleared and a copy of the presenter list is
        // re-applied as a non-load-more update. That means an empty remainder takes setShowData's
        // empty path and shows the empty layout.
        if (presenter.getShowData().size() == adapter.getTimeItemCount()) { // 删除全部
            Log.d(TAG, "delMsgs delete all msg,load new msg list");
            mSwipeView.setRefreshing(true);
            refresh();
        }
        adapter.clearCollection();
        final List<MsgData> list = new ArrayList<>();
        list.addAll(presenter.getShowData());
        setShowData(false, list);
        setDeleteButtonEnabled(false);
        adapter.cancelCheckItem();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMsgsSuccess() {
        Toaster.show(R.string.del_msg_succ);
    }

    @Override
    public void deleteMsgsError(int errorCode, boolean isDelAll) {
        // Only the toast text depends on the error: the mapped message if there is one, else the
        // generic delete failure.
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (TextUtils.isEmpty(errorMsg)) {
            Toaster.show(R.string.del_msg_fail);
        } else {
            Toaster.show(errorMsg);
        }
    }
}
