/*
 * Lists the categories of a HomeCatModluesData vertically and asks the host activity for more when
 * the user scrolls to the end. Data arrives through newInstance's arguments and later through
 * refreshAdapter, which either appends the new categories or replaces the shown ones. The host
 * must implement OnFragmentSelectSourceInteractionListener or onAttach throws. Tapping an item
 * whose act is "media" opens PicBookDetailActivity for that item's mid.
 */
package com.lanvara.stpapp.resource.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.picbook.PicBookDetailActivity;
import com.lanvara.stpapp.resource.adapter.SelectRelourceBaseAdapter;
import com.lanvara.stpapp.utils.Util;

import java.util.List;

public class SelectResourceFragment extends BaseFragment implements SelectRelourceBaseAdapter.SelectRelourceCallBack {

    public static final String TAG = "SelectResourceFragment";

    private static final String KEY_DATA = "key_data";

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private HomeCatModluesData mHomeCatModluesData;
    private SelectRelourceBaseAdapter mAdapter;

    public SelectResourceFragment() {
    }

    /**
     * The data goes into the arguments bundle as a Serializable, so it is still there when the
     * system recreates the fragment.
     */
    public static SelectResourceFragment newInstance(HomeCatModluesData homeCatModluesData) {
        SelectResourceFragment fragment = new SelectResourceFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, homeCatModluesData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the field stays null, but setItems in initView reads its
            // categories, so newInstance is the expected way to create this fragment.
            mHomeCatModluesData = (HomeCatModluesData) getArguments().getSerializable(KEY_DATA);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_select_resource;
    }

    /**
     * There is no presenter; the host supplies all data through refreshAdapter.
     */
    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new SelectRelourceBaseAdapter(getActivity(), this);
        recycleView.setAdapter(mAdapter);
        // The adapter must be set before this call, because setItems reads and fills it.
        setItems();
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks for the end only when the vertical delta exceeds the horizontal one. For
                // example, dy=30 and dx=0 checks, while scrolling up with dy=-30 and dx=0 does
                // not.
                if (dy > dx) {
                    isScrollBottom(recyclerView);
                }
            }
        });
    }

    /**
     * Asks for more only when the current data holds at least one category and the list cannot
     * scroll further down. canScrollVertically(1) returns false once the last row is fully shown.
     */
    private void isScrollBottom(RecyclerView recyclerView) {
        if (mHomeCatModluesData != null &&
                mHomeCatModluesData.getCategories() != null && mHomeCatModluesData.getCategories().size() > 0) {
            if (!recyclerView.canScrollVertically(1)) {
                Log.i(TAG, "is scrolled bootom");
                loadMore();
            }
        }
    }

    private void loadMore() {
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    /**
     * If the adapter already has a list, the new categories are added into that same list object.
     * For example, 10 shown items plus a page of 10 gives 20. Otherwise the categories list itself
     * becomes the adapter's list.
     */
    private void setItems() {
        List<HomePageCateItem> items = mAdapter.getItems();
        if (items != null) {
            items.addAll(mHomeCatModluesData.getCategories());
            mAdapter.setItems(items);
        } else {
            mAdapter.setItems(mHomeCatModluesData.getCategories());
        }
    }

    /**
     * Returns without change while the activity is finishing. With isDeleted true the adapter's
     * list is dropped first, so setItems replaces the shown items instead of appending.
     */
    public void refreshAdapter(HomeCatModluesData homeCatModluesData, boolean isDeleted) {
        if (Util.isActivityFinishing(getActivity())) return;
        mHomeCatModluesData = homeCatModluesData;
        if (isDeleted) {
            mAdapter.setItems(null);
        }
        setItems();
    }

    public interface OnFragmentSelectSourceInteractionListener {
        void onLoadMore();
    }

    private OnFragmentSelectSourceInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than later, because loadMore relies on the host receiving
        // onLoadMore.
        if (context instanceof OnFragmentSelectSourceInteractionListener) {
            mListener = (OnFragmentSelectSourceInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a scroll after detach makes loadMore do nothing.
        mListener = null;
    }

    @Override
    public void onItemClickLisntener(HomePageCateItem item) {
        Log.i(TAG, "[onItemClickLisntener] item.act=" + item.getAct());
        if (Util.isActivityFinishing(getActivity())) return;
        if (item == null) return;
        // Only the "media" act opens anything; every other act is ignored.
        switch (item.getAct()) {
            case "media":
                // The activity is launched with the application context, so it does not depend on
                // this fragment's host still existing.
                PicBookDetailActivity.launch(MyApplication.getApp(), item.buildPicBookInfo().getMid());
                break;
            default:
                break;
        }
    }
}
