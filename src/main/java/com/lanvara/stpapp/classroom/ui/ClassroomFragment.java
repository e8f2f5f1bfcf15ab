/*
 * Shows the lesson list screen. It creates and attaches a presenter, sets up a vertical
 * RecyclerView with a LessonListAdapter, and then asks the presenter for lessons. The presenter
 * answers through showLessonList, which posts the adapter update to a Handler so that it runs as a
 * later message on the fragment's looper.
 */
package com.lanvara.stpapp.classroom.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.classroom.adapter.LessonListAdapter;
import com.lanvara.stpapp.classroom.presenter.ClassRoomPresenterImpl;
import com.lanvara.stpapp.classroom.presenter.ClassroomPresenter;
import com.lanvara.stpapp.classroom.view.ClassroomView;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.model.data.LessonInfo;

import java.util.List;

public class ClassroomFragment extends BaseFragment implements ClassroomView {
    public static final String TAG = "ClassroomFragment";

    private ClassroomPresenter presenter;
    private LessonListAdapter adapter;

    @Bind(R.id.rvLessonList)
    RecyclerView rvLessonList;

    public static ClassroomFragment newInstance() {
        return new ClassroomFragment();
    }

    /**
     * Created when the fragment is constructed, so it posts to the looper of the thread that built
     * the fragment.
     */
    private Handler handler = new Handler();
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void attachPresenter() {
        presenter = new ClassRoomPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        // The null check makes a second detach, or a detach with no attach, do nothing.
        if(presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the fetch, since showLessonList hands the items to it, and
        // the presenter must already be attached here.
        initRecyclerView();
        presenter.fetchLessonList();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLessonList.setLayoutManager(layoutManager);
        adapter = new LessonListAdapter();
        rvLessonList.setAdapter(adapter);
    }

    @Override
    public void showLessonList(List<LessonInfo> lessons) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The adapter keeps this list by reference.
                adapter.setItems(lessons);
            }
        });

    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_classroom;
    }
}
