/*
 * Screen that lists conflicts in a vertical RecyclerView. The activity only prepares the list and
 * a back button. ConflictPresenter loads the data and pushes back a ready adapter through
 * setAdapter, and tells the screen through showConflictHead whether the header row should show.
 * The presenter is created and attached in attachPresenter and released in detachPresenter.
 */
package com.lanvara.stpapp.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.study.adapter.ConflictAdapter;
import com.lanvara.stpapp.study.presenter.ConflictPresenter;
import com.lanvara.stpapp.utils.LinearItemDecoration;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.study.IConflictView;

public class ConflictListActivity extends BaseActivity implements IConflictView {
    private static final String TAG = "ConflictListActivity";
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private ConflictPresenter mPresenter;
    @BindView(R.id.conflict_head)
    LinearLayout mConflictHead;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_point_conflict;
    }

    @Override
    protected void attachPresenter() {
        // The null check stops a repeated call from creating a second presenter while one is
        // attached.
        if (mPresenter == null) {
            mPresenter = new ConflictPresenter(this);
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void detachPresenter() {
        if (mPresenter != null) {
            mPresenter.detachView();
            // Cleared so that a later attachPresenter builds a fresh presenter instead of reusing
            // a detached one.
            mPresenter = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before loadData, so the layout manager is in place before the presenter
        // can hand over an adapter. mPresenter must already be set by attachPresenter at this
        // point, or loadData throws NullPointerException.
        initViews();
        //logic
        mPresenter.loadData();
    }

    private void initViews() {
        // Each item gets an inset of 14 dp converted to pixels, passed as the first of four
        // offsets; the other three are zero.
        mRecycleView.addItemDecoration(new LinearItemDecoration(Util.dip2px(this, 14), 0, 0, 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ConflictListActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void setAdapter(ConflictAdapter adapter) {
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void showConflictHead(boolean show) {
        // runOnUiThread makes this callable from any thread and runs at once when already on the
        // UI thread. GONE takes the header out of the layout instead of only hiding it.
        runOnUiThread(() -> mConflictHead.setVisibility(show ? View.VISIBLE : View.GONE));
    }
}
