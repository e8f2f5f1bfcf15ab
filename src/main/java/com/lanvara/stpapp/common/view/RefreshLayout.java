/*
 * Adds pull-up load-more to SwipeRefreshLayout's pull-down refresh for a ListView child. On first
 * layout it finds that ListView and attaches a footer and itself as scroll listener.
 * dispatchTouchEvent records the finger's raw Y. On release and on each list scroll,
 * canTriggerLoad requires the last row to be shown, no load running, an upward pull past both
 * thresholds and loading allowed; then the OnLoadListener runs. The caller ends a load with
 * setLoading(false), and setRefreshing keeps refresh and load from overlapping.
 */
package com.lanvara.stpapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.DrawableRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvara.stpapp.AppConfig;
import com.lanvara.stpapp.R;

public class RefreshLayout extends SwipeRefreshLayout implements ListView.OnScrollListener {
    /**
     * 最小滑动距离
     */
    private int touchSlop;

    /**
     * listview实例
     */
    private ListView listView;

    /**
     * 上拉监听器, 到了最底部的上拉加载操作
     */
    private OnLoadListener onLoadListener;

    /**
     * ListView的加载中footer
     */
    private View footView;

    /**
     * 是否正在加载
     */
    private boolean loading = false;

    /**
     * Cleared while refreshing and set again by setRefreshing(false), which overrides any earlier
     * setCanLoad(false).
     */
    private boolean canLoad = true;
    private View loadingBg;
    private View footContent;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
        // INVISIBLE rather than GONE keeps the footer's row height, so the end of the list does
        // not jump when loading starts.
        footView.setVisibility(View.INVISIBLE);
        loadingBg = footView.findViewById(R.id.loading_bg);
        footContent = footView.findViewById(R.id.foot_content);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Declining nested scrolls while refreshing keeps a nested-scrolling child's drag from
        // being turned into another pull during a refresh.
        return !isRefreshing() && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    public void setTranslateFooter() {
        loadingBg.setBackgroundResource(0);
    }

    public void setTranslateFooter(@DrawableRes int footerBg) {
        // setLoading(true) shows the content again, so this background-only look lasts until the
        // next load.
        footContent.setVisibility(INVISIBLE);
        loadingBg.setBackgroundResource(footerBg);
    }

    public View getFootView() {
        return footView;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Children exist only after inflation, so the ListView is looked up lazily here, and the
        // lookup stops once it is found.
        if (listView == null) {
            // 获取ListView对象
            getListView();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The base call comes first so isRefreshing() already matches when setLoading(false) runs;
        // starting a refresh hides the footer and blocks loads.
        super.setRefreshing(refreshing);
        if (refreshing) {
            setLoading(false);
            setCanLoad(false);
        } else {
            setCanLoad(true);
        }
    }

    /**
     * 获取ListView对象
     */
    private void getListView() {
        int childs = getChildCount();
        // SwipeRefreshLayout adds its progress circle as child 0, so the first ListView child is
        // looked up. Without a ListView child, load-more never triggers.
        for (int i = 0; i < childs && listView == null; i++) {
            View childView = getChildAt(i);
            if (childView instanceof ListView) {
                listView = (ListView) childView;
                // 设置滚动监听器给ListView, 使得滚动的情况下也可以自动加载
                listView.setOnScrollListener(this);
                // 设置ListView的尾部view
                listView.addFooterView(footView);
            }
        }
    }

    private float downX = 0f;
    private float downY = 0f;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                float deltaY = Math.abs(downY - currentY);
                float deltaX = Math.abs(downX - currentX);
                // Mostly horizontal moves are not intercepted, so horizontal swipes reach the
                // children. A move from (100,100) to (160,120) has a deltaX of 60 against a deltaY
                // of 20 and stays with the child. Each move is judged again against the press
                // point.
                if (deltaX > deltaY) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private int startY;

    private int currentY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下
                startY = (int) ev.getRawY();
                currentY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // 按下移动
                currentY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 只有上拉加载执行滚动和自动加载
                if (canTriggerLoad()) {
                    triggerLoad();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canTriggerLoad() {
        return isListAtBottom() && // 滚动到底部
                !loading && // 没有加载
                isPullDistanceEnough() && // 上拉的距离足够,大于最小的移动距离是松手就加载的, 下拉则回弹
                isPullDistanceLargeEnough() &&
                canLoad; // 当前布局能够加载
    }

    /**
     * Because a footer is added, the adapter the ListView returns counts the footer row, so this
     * is true once the footer is the last visible row: 20 items plus the footer give a count of 21
     * and need a last position of 20.
     */
    private boolean isListAtBottom() {
        // 获取ListView最后一个item
        return listView != null && // listView及其adapter不为空
                listView.getAdapter() != null &&
                // 最后一个位置的索引值 == item总数值 - 1, 则是滑动到底部了
                listView.getLastVisiblePosition() ==
                        (listView.getAdapter().getCount() - 1) ;
    }

    private boolean isPullDistanceEnough() {
        // 最后一次点下去的y坐标和现在手指松开的y坐标
        return (startY - currentY) >= touchSlop;
    }

    /**
     * Example: with a WINDOW_HEIGHT of 1920 the pull must exceed 320 px; whenever this bound is
     * above touchSlop, the check before it adds nothing.
     */
    private boolean isPullDistanceLargeEnough() {
        // 最后一次点下去的y坐标和现在手指松开的y坐标
        return (startY - currentY) > AppConfig.WINDOW_HEIGHT / 6;
    }

    private void triggerLoad() {//刷新中时无法触发加载更多
        if (isRefreshing()) {
            return;
        }
        // Without a listener nothing happens, and loading stays false.
        if (onLoadListener != null) {
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    /**
     * 设置是否正在加载
     *
     * @param isLoading 是否正在加载
     */
    public void setLoading(boolean isLoading) {
        try {
            if (listView == null) {
                return;
            }

            // While refreshing, loading cannot start; it can still be ended and the footer hidden.
            if (isRefreshing() && isLoading) {
                return;
            }

            loading = isLoading;
            if (loading) {
                footView.setVisibility(View.VISIBLE);
                footContent.setVisibility(View.VISIBLE);
            } else {
                footView.setVisibility(View.INVISIBLE);
                // 重置状态
                startY = 0;
                currentY = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置加载更多监听器
     *
     * @param onLoadListener 加载更多监听器
     */
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }


    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Each scroll callback runs the same check again, so a fling that reaches the end after
        // the finger lifts can still load, judged on the pull of the gesture that started it.
        if (i1 == i2) {
            if (canTriggerLoad()) {
                triggerLoad();
            }
        } else {
            if (canTriggerLoad()) {
                triggerLoad();
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    /**
     * 加载监听器
     */
    public interface OnLoadListener {
        void onLoad();
    }
}
