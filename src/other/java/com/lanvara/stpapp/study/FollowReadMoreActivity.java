/*
 * Screen that shows follow-read history for a date range chosen by a launch type. launch stores
 * the type in the intent. onCreate sets up the list, then reads the type to work out the begin and
 * end dates it passes to FollowReadPresenter.fetchFollowReadHistory. The presenter answers through
 * updateLastWeekFollowReadHistory, which builds a new FollowAdapter on uiHandler.
 */
package com.lanvara.stpapp.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.sdk.study.bean.BeanFollow;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.study.adapter.FollowAdapter;
import com.lanvara.stpapp.study.presenter.FollowReadPresenter;
import com.lanvara.stpapp.utils.DateUtil;
import com.lanvara.stpapp.view.study.FollowReadView;

import java.util.Date;
import java.util.List;

public class FollowReadMoreActivity extends BaseActivity implements FollowReadView {

    /**
     * Intent extra key holding one of the LAUNCH_TYPE values below.
     */
    private static final String LAUNCH_TYPE = "launchType";
    public static final int LAUNCH_TYPE_TODAY = 1;
    public static final int LAUNCH_TYPE_WEEK = 2;

    private FollowReadPresenter mPresenter;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rv_follow_read)
    RecyclerView rvFollowRead;

    private FollowAdapter mAdapter;

    /**
     * Handler() binds to the looper of the thread constructing the activity, so runnables posted
     * to it run on that thread.
     */
    private Handler uiHandler = new Handler();

    @Override
    protected int getLayoutResID() {
        return R.layout.act_follow_read_more;
    }

    @Override
    protected void attachPresenter() {
        // Each call creates and attaches a new presenter.
        mPresenter = new FollowReadPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public static void launch(Context context, int launchType) {
        Intent intent = new Intent(context, FollowReadMoreActivity.class);
        intent.putExtra(LAUNCH_TYPE, launchType);
        // FLAG_ACTIVITY_NEW_TASK allows the screen to be started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //View
        initViews();
        //logic
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler = null;
    }

    private void initLogic() {
        // A missing extra falls back to LAUNCH_TYPE_TODAY. Any other unrecognised value keeps the
        // default dates set just below, which match the today range.
        int launchType = getIntent().getIntExtra(LAUNCH_TYPE, LAUNCH_TYPE_TODAY);
        String beginDate = DateUtil.getDate();
        String endDate = DateUtil.getDate();
        switch (launchType) {
            case LAUNCH_TYPE_TODAY:
                beginDate = DateUtil.getDate();
                endDate = DateUtil.getDate();
                break;
            // For the week type the end date is computed with a -1 day offset from the current
            // date, not as today's date, so this range ends on a different day than the today
            // range.
            case LAUNCH_TYPE_WEEK:
                beginDate = DateUtil.getLastWeek(new Date());
                endDate = DateUtil.getElapseDay(new Date(), -1);
                break;
        }
        mPresenter.fetchFollowReadHistory(beginDate, endDate);
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFollowRead.setLayoutManager(layoutManager);
    }

    @Override
    public void updateLastWeekFollowReadHistory(List<BeanFollow> data) {
        // The work is posted to uiHandler so the adapter is set on the handler's thread whichever
        // thread the presenter calls from. Every update replaces the adapter with a new one
        // instead of refreshing the old one.
        uiHandler.post(() -> {
            mAdapter = new FollowAdapter(R.layout.item_follow_read, data);
            rvFollowRead.setAdapter(mAdapter);
        });
    }

    @OnClick({R.id.ivBack})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
