/*
 * Lists picture books in a vertical RecyclerView and picks what to fetch from the launch type in
 * the intent: today's books, a week range, or one category's resources. initViews sets up the
 * adapter before initLogic asks PicBookListPresenter to fetch. The presenter answers through
 * updatePicBookList or updatePicBookListFail. List updates are posted through uiHandler so that
 * they reach the adapter on the main thread.
 */
package com.lanvara.stpapp.picbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.sdk.book.bean.BeanBookDetail;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.study.adapter.PicBookListAdapter;
import com.lanvara.stpapp.study.presenter.PicBookListPresenter;
import com.lanvara.stpapp.utils.DateUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.study.PicBookListView;

import java.util.Date;
import java.util.List;

public class PicBookListActivity extends BaseActivity implements PicBookListView {
    private static final String TAG = PicBookListActivity.class.getSimpleName();

    private static final String LAUNCH_TYPE = "launchType";
    private static final String CATE_ID = "cateId";

    /**
     * Launch types; any other value reaches initLogic's switch with no matching case, and nothing
     * is fetched.
     */
    public static final int LAUNCH_TYPE_TODAY = 1;
    public static final int LAUNCH_TYPE_WEEK = 2;
    public static final int LAUNCH_TYPE_NORMAL = 3;

    @BindView(R.id.rvPicBookList)
    RecyclerView rvPicBookList;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper.
     */
    private Handler uiHandler = new Handler();

    private PicBookListAdapter mAdapter;

    private PicBookListPresenter mPresenter;

    public static void launch(Context context, int launchType) {
        Intent intent = new Intent(context, PicBookListActivity.class);
        intent.putExtra(LAUNCH_TYPE, launchType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only LAUNCH_TYPE_NORMAL reads cateId; with the other types it is ignored.
     */
    public static void launch(Context context, int launchType, int cateId) {
        Intent intent = new Intent(context, PicBookListActivity.class);
        intent.putExtra(LAUNCH_TYPE, launchType);
        intent.putExtra(CATE_ID, cateId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler = null;
    }

    @Override
    protected void attachPresenter() {
        mPresenter = new PicBookListPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must run first so that mAdapter exists by the time the presenter's reply is
        // posted.
        initViews();
        initLogic();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_picbook_list;
    }

    private void initLogic() {
        Intent intent = getIntent();
        // A missing launchType extra falls back to today's list.
        int launchType = intent.getIntExtra(LAUNCH_TYPE, LAUNCH_TYPE_TODAY);
        Log.i(TAG, "initLogic launchType:" + launchType);
        switch (launchType) {
            case LAUNCH_TYPE_TODAY:
                // Both ends come from the same DateUtil.getDate call, so the range covers a single
                // date string.
                String startDate = DateUtil.getDate();
                String endDate = DateUtil.getDate();
                mPresenter.fetchPicBookList(startDate, endDate);
                break;
            case LAUNCH_TYPE_WEEK:
                String startWeek = DateUtil.getLastWeek(new Date());
                String endWeek = DateUtil.getElapseDay(new Date(), -1);
                mPresenter.fetchPicBookList(startWeek, endWeek);
                break;
            case LAUNCH_TYPE_NORMAL:
                // -1 marks a missing category id; in that case no request is made and the list
                // stays empty.
                int cateId = intent.getIntExtra(CATE_ID, -1);
                if (cateId != -1) {
                    mPresenter.getCateOrModulesResourceData(cateId, 1);
                }
                break;
        }
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPicBookList.setLayoutManager(layoutManager);
        mAdapter = new PicBookListAdapter();
        rvPicBookList.setAdapter(mAdapter);
    }

    @Override
    public void updatePicBookList(List<BeanBookDetail> picBookInfoList) {
        // picBookInfoList must not be null, since its size is read here before the update is
        // posted.
        Log.i(TAG, "[updatePicBookList] piclist_size=" + picBookInfoList.size());
        // The presenter may call this from any thread; posting to uiHandler moves the adapter
        // update onto the main thread.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setItems(picBookInfoList);
            }
        });
    }

    @Override
    public void updatePicBookListFail(int errCode) {
        Log.e(TAG, "[updatePicBookListFail] errCode=" + errCode);
        // The failure is reported only by a toast and a log, so the list keeps whatever it showed
        // before.
        Toaster.show("获取资源列表失败");
    }

    /**
     * Only the back view is bound to this handler, so every click here finishes the activity.
     */
    @OnClick(R.id.ivBack)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
