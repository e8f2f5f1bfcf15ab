/*
 * Triggers paging of a RecyclerView list. On each scroll event it reads the layout manager's
 * counts and calls loadMoreItems when the last loaded item is on screen, as long as the subclass
 * reports neither a load in progress nor the last page. The subclass owns both flags and must set
 * loading itself, or repeated scroll events fire repeated loads.
 */
package com.lanvara.stpapp.sdcard.logic;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        Log.v("SdcardManageActivity","visibleItemCount=" + visibleItemCount + " totalItemCount=" + totalItemCount + " firstVisibleItemPosition=" + firstVisibleItemPosition + " isLoading="+isLoading() + " isLastPage="+isLastPage());

        if (!isLoading() && !isLastPage()) {
            // Example: 5 children visible from position 15 of 20 items gives 20 >= 20, so a load
            // fires. A position of -1, meaning no item is visible, never triggers one.
            if ((visibleItemCount + firstVisibleItemPosition) >=
                    totalItemCount && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();
    public abstract int getTotalPageCount();
    public abstract boolean isLastPage();
    public abstract boolean isLoading();
}
