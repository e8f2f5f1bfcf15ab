/*
 * Lists picture books for today, for a span ending today, or for one category, chosen by the
 * launch type in the intent. onCreate sets up the RecyclerView and its adapter before asking the
 * presenter for data, so the adapter exists when results come back. The presenter reports through
 * updatePicBookList or updatePicBookListFail. Results are posted through handler before they reach
 * the adapter.
 */
package com.lanvara.stpapp.picbook.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.study.adapter.PicBookListAdapter;
import com.lanvara.stpapp.study.presenter.PicBookListPresenter;
import com.lanvara.stpapp.study.presenter.PicBookListPresenterImpl;
import com.lanvara.stpapp.study.ui.view.PicBookListView;

import java.util.Date;
import java.util.List;

public class PicBookListActivity extends PlusBaseActivity implements PicBookListView {
    private static final String logTag = "PicBookListActivity";

    /**
     * Launch types read in loadPicBooks. TODAY is also the default when the intent has no type.
     */
    public static final int LAUNCH_TYPE_TODAY = 1;

    public static final int LAUNCH_TYPE_WEEK = 2;

    public static final int LAUNCH_TYPE_NORMAL = 3;

    /**
     * 加载本周、本日的资源
     *
     * @param context 上下文
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PicBookListActivity.class);
        // No cateId is sent, so a NORMAL type launched through this overload loads nothing.
        intent.putExtra("launchType", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动正常的资源类型
     *
     * @param context 上下文
     * @param cateId  获取资源类型的 cateId
     */
    public static void launch(Context context, int type, int cateId) {
        Intent intent = new Intent(context, PicBookListActivity.class);
        // A cateId of -1 is treated as absent, and no request is made.
        intent.putExtra("launchType", type);
        intent.putExtra("cateId", cateId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Bind(R.id.ivBack)
    ImageView ivBack;

    @Bind(R.id.rvPicBookList)
    RecyclerView rvPicBookList;

    // 绘本列表Adapter
    private PicBookListAdapter picBookListAdapter;

    private PicBookListPresenter picBookListPresenter;

    /**
     * Created when the activity is constructed, so posted work runs on the thread that constructed
     * it.
     */
    private Handler handler = new Handler();

    @OnClick({R.id.ivBack})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_picbook_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is dropped once the activity is destroyed.
        handler = null;
    }

    @Override
    public void attachPresenter() {
        picBookListPresenter = new PicBookListPresenterImpl(this);
        picBookListPresenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        // The presenter is detached but kept, so a second call detaches it again.
        if (picBookListPresenter != null) {
            picBookListPresenter.detachView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // 根据启动类型加载绘本列表
        loadPicBooks();
    }

    private void loadPicBooks() {
        Intent intent = getIntent();
        // A missing type falls back to TODAY.
        int launchType = intent.getIntExtra("launchType", LAUNCH_TYPE_TODAY);
        // These defaults are overwritten in both date cases and are not used for NORMAL.
        String startDateStr = DateUtil.getDate();
        String endDateStr = DateUtil.getDate();
        switch (launchType) {
            case LAUNCH_TYPE_TODAY:
                startDateStr = DateUtil.getDate();
                endDateStr = DateUtil.getDate();
                picBookListPresenter.fetchPicBookList(startDateStr, endDateStr);
                break;
            case LAUNCH_TYPE_WEEK:
                Date date = new Date();
                // The range starts at the date DateUtil.getLastweek returns for now and ends
                // today.
                startDateStr = DateUtil.getLastweek(date);
                endDateStr = DateUtil.getDate();
                picBookListPresenter.fetchPicBookList(startDateStr, endDateStr);
                break;
            case LAUNCH_TYPE_NORMAL:
                int cateId = intent.getIntExtra("cateId", -1);
                if (cateId != -1) {
                    // The category request passes cateId together with a fixed second argument of
                    // 1.
                    picBookListPresenter.getCateOrModulesResourceData(cateId, 1);
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // A vertical LinearLayoutManager gives a single-column list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvPicBookList.setLayoutManager(manager);
        picBookListAdapter = new PicBookListAdapter();
        rvPicBookList.setAdapter(picBookListAdapter);
    }

    /**
     * 加载到列表后，显示绘本列表
     */
    @Override
    public void updatePicBookList(final List<PicBookInfo> picBookList) {
        Log.d(logTag, "[updatePicBookList] piclist_size=" + picBookList.size());
        // Posting moves the adapter update onto the handler's thread. The list is only logged
        // before that point.
        handler.post(new Runnable() {
            @Override
            public void run() {
                picBookListAdapter.setItems(picBookList);
            }
        });
    }

    /***
     * 获取绘本失败
     */
    @Override
    public void updatePicBookListFail(int errCode) {
        Log.e(logTag, "[updatePicBookListFail] errCode=" + errCode);
        // Only a toast is shown. Items already in the adapter stay as they were.
        Toaster.show("获取资源列表失败");
    }
}
