/*
 * Shows a vertical list of follow-read history for either today or the past week. launch passes
 * the range choice as an intent extra. onCreate sets up the list and its adapter, and then
 * loadReadHistory turns the extra into a start and end date and asks the presenter for the
 * history. The presenter answers through updateLastWeekFollowReadHistory, which drops entries with
 * a zero count and posts the rest to the adapter through the handler. The presenter must already
 * be attached when onCreate's body runs, because loadReadHistory calls it directly.
 */
package com.lanvara.stpapp.study.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.bean.data.FollowReadResult;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.study.adapter.FollowReadListAdapter;
import com.lanvara.stpapp.study.presenter.FollowReadPresenter;
import com.lanvara.stpapp.study.presenter.FollowReadPresenterImpl;
import com.lanvara.stpapp.study.ui.view.FollowReadView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FollowReadMoreActivity extends PlusBaseActivity implements FollowReadView {

    @Bind(R.id.rv_follow_read)
    RecyclerView rvFollowRead;
    @Bind(R.id.ivBack)
    ImageView ivBack;

    private FollowReadListAdapter adapter;

    /**
     * Values for the launchType extra: loadReadHistory maps 1 to a today-only range and 2 to a
     * range starting a week back.
     */
    public static final int LAUNCH_TYPE_TODAY = 1;
    public static final int LAUNCH_TYPE_WEEK = 2;

    private FollowReadPresenter presenter;
    private Handler handler = new Handler();

    public static void launch(Context context, int launchType) {
        Intent it = new Intent(context, FollowReadMoreActivity.class);
        it.putExtra("launchType", launchType);
        // FLAG_ACTIVITY_NEW_TASK lets launch be called with a context that is not an activity,
        // such as the application context.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void attachPresenter() {
        presenter = new FollowReadPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        if(presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before the fetch so that a result delivered by the presenter has
        // a list to fill.
        initRecyclerView();
        loadReadHistory();
    }

    private void loadReadHistory() {
        // A missing extra falls back to today, and any other unknown value also ends with today,
        // because both dates start as today and the default branch changes nothing.
        int type = getIntent().getIntExtra("launchType", LAUNCH_TYPE_TODAY);

        String startDate = DateUtil.getDate(), endDate = DateUtil.getDate();
        switch (type) {
            case LAUNCH_TYPE_TODAY:
                startDate = DateUtil.getDate();
                endDate = DateUtil.getDate();
                break;
            case LAUNCH_TYPE_WEEK:
                startDate = DateUtil.getLastweek(new Date());
                endDate = DateUtil.getDate();
                break;
            default:
        }
        presenter.fetchFollowReadHistory(startDate, endDate);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvFollowRead.setLayoutManager(manager);

        adapter = new FollowReadListAdapter(this);
        rvFollowRead.setAdapter(adapter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_follow_read_more;
    }

    @Override
    public void updateLastWeekFollowReadHistory(List<FollowReadResult> history) {
        // Entries with a follow-read count of zero are left out; for example, counts 3, 0, 5 give
        // a list of two entries.
        List<FollowReadResult> filtered = new ArrayList<>();
        for(FollowReadResult r : history) {
            if(r.getFollowReadCount() != 0) {
                filtered.add(r);
            }
        }
        // The handler was created with the activity, on the thread that built it, so the adapter
        // update runs on that thread whichever thread the presenter calls back on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.setItems(filtered);
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClick(View v) {
        // The id check means only the back button finishes the activity, even if this method is
        // later bound to more views.
        if(v.getId() == R.id.ivBack) {
            this.finish();
        }
    }
}
