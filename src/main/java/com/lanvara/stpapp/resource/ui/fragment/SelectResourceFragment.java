/*
 * Shows one page of category items in a vertical list and asks the host activity for another page
 * when the user scrolls to the end. The first page arrives through the arguments and is loaded
 * into the adapter once the view exists. Later pages come in through refreshAdapter, which either
 * appends to the adapter's list or replaces it. Tapping an item opens a detail screen chosen by
 * the item's act value.
 */
package com.lanvara.stpapp.resource.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.lanvara.stpapp.picbook.ui.activity.PicbookAlbumDetailActivity;
import com.lanvara.stpapp.resource.ui.adapter.SelectRelourceBaseAdapter;
import com.lanvara.stpapp.utils.Util;

import java.util.List;

/**
 * 资源选择页面
 */
public class SelectResourceFragment extends BaseFragment implements SelectRelourceBaseAdapter.SelectRelourceCallBack {
    public static final String TAG = "SelectResourceFragment";

    /**
     * Filled in by the generated view binder; setupRecycleView dereferences it, so binding has to
     * happen before onViewCreated reaches that call.
     */
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private SelectRelourceBaseAdapter adapter;
    /**
     * Latest page of data: updateItems reads its categories, and loadMoreIfAtBottom uses it to
     * hold back paging while the page is empty.
     */
    private HomeCatModluesData catModulesData;
    //数据回调通知滚动到底部去获取下一页数据
    private OnFragmentSelectSourceInteractionListener listener;

    /**
     * Kept public and empty so the system can recreate the fragment; its data comes back through
     * the arguments bundle instead.
     */
    public SelectResourceFragment() {

    }

    /**
     * Stores the page as a serializable argument under key_data, so onCreate can read it back,
     * including after the fragment is recreated.
     */
    public static SelectResourceFragment newInstance(HomeCatModluesData catModulesData) {
        SelectResourceFragment fragment = new SelectResourceFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_data", catModulesData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments were set, and updateItems calls getCategories on it
            // without a check, so the fragment has to be built through newInstance.
            catModulesData = (HomeCatModluesData) getArguments().getSerializable("key_data");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
    }

    private void setupRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new SelectRelourceBaseAdapter(getActivity(), this);
        recycleView.setAdapter(adapter);
        // Fills the list with the first page before the scroll listener is attached, so showing it
        // sends no load-more request.
        updateItems();
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks for the end only when vertical movement exceeds horizontal movement:
                // dy=12 with dx=0 checks, while an upward scroll with dy=-12 does not.
                if (dy > dx) {
                    loadMoreIfAtBottom(recyclerView);
                }
            }
        });
    }

    /******private method******/
    private void loadMoreIfAtBottom(RecyclerView recyclerView) {
        // An empty or missing category list, such as a page of size 0, holds back the load-more
        // request.
        if (!(catModulesData == null || catModulesData.getCategories() == null || catModulesData.getCategories().size() <= 0)) {
            // canScrollVertically(1) is false once no content lies below, so this may fire on each
            // qualifying scroll event while the list stays at its end.
            if (!recyclerView.canScrollVertically(1)) {
                Log.i(TAG, "is scrolled bootom");
                notifyLoadMore();
            }
        }
    }

    private void notifyLoadMore() {
        // The listener is null after onDetach, so scroll events that arrive later request nothing.
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void updateItems() {
        // With an existing list the new categories are appended, so 10 shown items plus a page of
        // 10 give 20; with no list the page's own list is handed over.
        List<HomePageCateItem> items = this.adapter.getItems();
        if (items != null) {
            items.addAll(catModulesData.getCategories());
            this.adapter.setItems(items);
        } else {
            this.adapter.setItems(catModulesData.getCategories());
        }
    }

    /******public method******/

    public void refreshAdapter(@NonNull HomeCatModluesData data, boolean clearData) {
        // Drops the data if the host activity is finishing. Otherwise the page replaces
        // catModulesData; clearData set to true empties the adapter first so updateItems starts a
        // new list, and false appends the page.
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        this.catModulesData = data;
        if (clearData) {
            this.adapter.setItems(null);
        }
        updateItems();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_select_resource;
    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement the load-more callback; any other context fails at
        // attach time with a RuntimeException.
        if (context instanceof SelectResourceFragment.OnFragmentSelectSourceInteractionListener) {
            listener = (SelectResourceFragment.OnFragmentSelectSourceInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onItemClickLisntener(HomePageCateItem item) {
        Log.d(TAG, "[onItemClickLisntener]"
                + " item.act=" + item.getAct());
        if (Util.isActivityFinishing(getActivity()) || item == null) {
            return;
        }
        // Act "media" opens a picture book detail screen and act "cate" opens an album detail
        // screen, both launched from the application object; any other act is ignored.
        switch (item.getAct()) {
            case "media":
                PicBookDetailActivity.launch(MyApplication.mApp, item.buildPicBookInfo());
                break;
            case "cate":
                PicbookAlbumDetailActivity.launch(MyApplication.mApp, item.buildPicbookAlbum());
                break;
            default:
                break;
        }
    }

    /**
     * Called by notifyLoadMore when the list sits at its end and the current page holds
     * categories.
     */
    public interface OnFragmentSelectSourceInteractionListener {
        void onLoadMore();
    }
}
