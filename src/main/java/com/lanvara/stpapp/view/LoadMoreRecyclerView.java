/*
 * A RecyclerView that calls an OnLoadMoreListener when scrolling stops with the last item fully
 * visible after an upward swipe. Each constructor registers the same inner scroll listener
 * instance. Its onScrolled records the direction of the latest scroll step, and
 * onScrollStateChanged reads that direction once the list reaches idle.
 */
package com.lanvara.stpapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动到底部时加载更多，只需设置一个OnLoadMoreListener即可
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * One listener per view, holding the direction state. Field initializers run before
     * constructor bodies, so it exists when each constructor adds it.
     */
    private final OnScrollListener mMyOnScrollListener = new OnScrollListener();
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        addOnScrollListener(mMyOnScrollListener);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(mMyOnScrollListener);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(mMyOnScrollListener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    class OnScrollListener extends RecyclerView.OnScrollListener {

        private boolean isSlidingUpward = false;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Assumes a LinearLayoutManager or a subclass of it; any other manager makes this cast
            // throw ClassCastException.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滑动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的itemPosition
                int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                int itemCount = manager.getItemCount();
                // 判断是否滑动到了最后一个item,并且是向上滑动
                if (lastItemPosition == (itemCount - 1) && isSlidingUpward) {
                    // 加载更多
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 大于0表示正在向上滑动，小于或等于0表示停止或向下滑动
            isSlidingUpward = dy > 0;
        }
    }

}
