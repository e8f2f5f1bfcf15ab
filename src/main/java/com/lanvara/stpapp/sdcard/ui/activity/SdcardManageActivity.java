/*
 * Shows SD card usage and a paged list of local picbooks, with an edit mode for selecting and
 * deleting them. initData calls the presenter at once, so attachPresenter must already have run
 * and the views must be bound before onCreate reaches it. Results come back through the SdcardView
 * callbacks. onLocalPicbookLoaded serves both the first and later pages and tells them apart by
 * whether the adapter is empty, while the scroll listener requests further pages from
 * lastRecordId. After a first page loads, a handler message refreshes the rows every ten seconds
 * until onDestroy clears it, and each delete reloads the first page.
 */
package com.lanvara.stpapp.sdcard.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.bean.picbook.PicBookData;
import com.lanvara.bean.picbook.PicbookList;
import com.lanvara.bean.sdcard.SdcardStatus;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.sdcard.adapter.LocalPicbookListAdapter;
import com.lanvara.stpapp.sdcard.logic.PaginationScrollListener;
import com.lanvara.stpapp.sdcard.presenter.SdcardManagerPresenter;
import com.lanvara.stpapp.sdcard.presenter.SdcardManagerPresenterImpl;
import com.lanvara.stpapp.sdcard.ui.view.CircularProgressView;
import com.lanvara.stpapp.sdcard.ui.view.SdcardView;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.Util;

import java.util.List;

public class SdcardManageActivity extends PlusBaseActivity implements LocalPicbookListAdapter.LocalPicbookListener, SdcardView {
    private static final String TAG = "SdcardManageActivity";
    /**
     * Page size for every list request, and the divisor used to compute totalPages.
     */
    private static final int LOAD_PICBOOK_THRESHOLD = 20;

    private LocalPicbookListAdapter adapter;
    private Context context;
    private Handler handler;
    private boolean loading = false;
    private boolean lastPage = false;
    private int totalPages = 0;
    private int currentPage = 0;
    /**
     * Set from the last item of each loaded page and sent as the start of the next page request;
     * it stays -1 until a page arrives.
     */
    private int lastRecordId = -1;//从哪一条开始拉取

    private SdcardManagerPresenter presenter;

    @Bind(R.id.tv_sdcard_info) TextView tvSdcardInfo;
    @Bind(R.id.rv_picbook_list) RecyclerView rvPicbookList;
    @Bind(R.id.ll_edit_mode) LinearLayout llEditMode;
    @Bind(R.id.tv_remain_size) TextView tvRemainSize;
    @Bind(R.id.tv_edit) TextView tvEdit;
    @Bind(R.id.cpgr_sdcard) CircularProgressView cpvSdcard;
    @Bind(R.id.ll_size_warning) LinearLayout llSizeWarning;
    @Bind(R.id.pgr_picbook_list) ProgressBar pgrPicbookList;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static void launch(Context context) {
        Intent i = new Intent(context, SdcardManageActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        // initRecyclerView must run first, because loadFirstPage in initData clears the adapter it
        // creates.
        initRecyclerView();
        initData();
    }

    private void initData() {
        // Message 100 drives the periodic refresh. Handling it refreshes the list and posts the
        // message again 10 s later, so the loop runs until releaseHandler clears the queue and
        // nulls the field.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==100) {
                    refreshData();
                    if (handler !=null) {
                        handler.sendEmptyMessageDelayed(100,10000);
                    }
                }
            }
        };

        // Both calls return at once, and their results arrive later through onSdcardInfoLoaded and
        // onLocalPicbookLoaded.
        presenter.fetchSdcardInfo();
        loadFirstPage();
    }

    /**
     * Re-requests one page starting just before the first visible row, so the rows on screen get
     * fresh data. Example: first visible position 5 uses the id of item 4; position 0 or -1 uses
     * 0, as the first-page load does. Any exception is logged and that refresh is skipped.
     */
    private void refreshData() {
        try {
            LinearLayoutManager layoutManager  = (LinearLayoutManager)rvPicbookList.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastId = 0;
            if (firstVisibleItemPosition > 0) {
                lastId = adapter.getItem(firstVisibleItemPosition - 1).getId();
            }
            Log.d(TAG,"[refreshData] from="+lastId + " firstVisibleItemPosition="+firstVisibleItemPosition);
            presenter.refreshLocalPicbookList(lastId, LOAD_PICBOOK_THRESHOLD);
        } catch (Exception e) {
            Log.w(TAG, "[refreshData] err="+e.toString());
        }
    }

    private void loadFirstPage() {
        Log.d(TAG, "[loadFirstPage]");
        // loading blocks the scroll listener until the result arrives. Clearing the adapter makes
        // the next onLocalPicbookLoaded take the first-page branch.
        loading = true;
        currentPage = 0;
        lastPage = false;

        adapter.clear();
        pgrPicbookList.setVisibility(View.VISIBLE);
        // Starts from 0 rather than lastRecordId, so the list is rebuilt from the beginning.
        presenter.fetchLocalPicbookList(0, LOAD_PICBOOK_THRESHOLD);
    }

    private void onFirstPageLoaded(PicbookList picbookList) {
        Log.d(TAG,"[onLoadFirstPage] currentPage="+currentPage + " TOTAL_PAGES="+totalPages);
        loading = false;
        adapter.setItems(picbookList.getPicbookList());
        // totalPages is already set from this response's total. Example: a total of 45 gives 3
        // pages, and currentPage 0 is below 2, so more pages remain; a total of 20 gives 1 page
        // and marks the last page at once.
        if (currentPage >= totalPages-1) {
            lastPage = true;
        }

        // Starts the ten-second refresh loop handled in initData, and posts it on every first-page
        // load, including those after a delete.
        handler.sendEmptyMessageDelayed(100,10000);
    }

    private void loadNextPage() {
        Log.d(TAG, "[loadNextPage] lastRecordId="+lastRecordId);
        loading = true;
        pgrPicbookList.setVisibility(View.VISIBLE);
        presenter.fetchLocalPicbookList(lastRecordId, LOAD_PICBOOK_THRESHOLD);

    }

    private void onNextPageLoaded(PicbookList picbookList) {
        Log.d(TAG, "[onLoadNextPage]" +
                " picbookList="+picbookList +
                " currentPage="+currentPage +
                " TOTAL_PAGES="+totalPages +
                " isLastPage="+lastPage);
        if (picbookList!=null) {
            adapter.addAll(picbookList.getPicbookList());
        }
        loading = false;
        // currentPage was already incremented in loadMoreItems. Example: with 3 pages, the page
        // requested as currentPage 2 sets lastPage and stops further scroll loads.
        if (currentPage>=totalPages-1) {
            lastPage = true;
        }
    }

    private void initRecyclerView() {
        adapter = new LocalPicbookListAdapter(this);
        adapter.setLocalPicbookListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvPicbookList.setLayoutManager(linearLayoutManager);
        rvPicbookList.setAdapter(adapter);
        rvPicbookList.setItemAnimator(new DefaultItemAnimator());

        // The listener reads the activity's loading and lastPage flags. loadMoreItems sets loading
        // before requesting, so scroll events during the request do not start duplicate loads.
        rvPicbookList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                Log.d(TAG, "[loadMoreItems]");
                loading = true;
                currentPage+=1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                Log.d(TAG,"[getTotalPageCount] TOTAL_PAGES="+totalPages);
                return totalPages;
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
    }

    @Override
    public void attachPresenter() {
        presenter = new SdcardManagerPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @OnClick(value = {R.id.iv_back, R.id.btn_cancel, R.id.btn_delete, R.id.tv_edit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel:
                // Cancel restores the edit label, leaves edit mode and hides the edit bar.
                tvEdit.setText("管理");
                adapter.setEditMode(false);
                llEditMode.setVisibility(View.GONE);
                break;
            case R.id.btn_delete:
                confirmDelete();
                break;
            case R.id.tv_edit:
                // In edit mode the same view selects every item; otherwise it enters edit mode,
                // changes its label and shows the edit bar.
                if (adapter.isEditMode()) {
                    adapter.allSelect();
                } else {
                    tvEdit.setText("全选");
                    adapter.setEditMode(true);
                    llEditMode.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void confirmDelete() {
        // With nothing selected, no confirmation dialog is shown.
        if (!adapter.isHasSelected()) {
            return;
        }
        DialogUtil.showDelPicbookDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                adapter.deleteSelectedItems();
            }
        });
    }

    @Override
    public void onLocalPicbookLoaded(PicbookList picbookList) {
        Log.d(TAG,"[onLocalPicbookLoaded] picbookList.size=" + (picbookList != null && picbookList.getPicbookList() != null ? picbookList.getPicbookList().size() : -1));
        pgrPicbookList.setVisibility(View.GONE);
        // A null or empty list hides the spinner and ends the load. Other paging state stays as it
        // was.
        if (picbookList == null
                || picbookList.getPicbookList() == null
                || picbookList.getPicbookList().size() == 0) {
            loading = false;
            return;
        }
        // Recomputed from each response's total, so the page limit follows the card's current
        // contents.
        totalPages = calculatePageCount(picbookList.getTotal());
        // The early return above ensures a non-empty list, so findLastRecordId reads a real last
        // element.
        lastRecordId = findLastRecordId(picbookList);

        Log.d(TAG, "[onLocalPicbookLoaded]" +
                " mPicbookAdapter.size=" + adapter.getItemCount()
                + " TOTAL_PAGES=" + totalPages
                + " lastRecordId=" + lastRecordId
                + " picbookList.getTotal()="+picbookList.getTotal());

        // An empty adapter marks a first page, because loadFirstPage clears it before requesting;
        // items already present mean this result extends the list.
        if (adapter.getItemCount()==0) {
            onFirstPageLoaded(picbookList);
        } else {
            onNextPageLoaded(picbookList);
        }
    }

    @Override
    public void onLocalPicbookRefresh(PicbookList picbookList) {
        int size =-1;
        if (picbookList!=null && picbookList.getPicbookList()!=null) {
            size = picbookList.getPicbookList().size();
        }
        Log.d(TAG,"[onLocalPicbookRefresh] picbookList.size=" + size);
        if (picbookList == null) {
            return;
        }
        // Passed to updateItems instead of being appended, so the paging fields and flags are left
        // unchanged.
        adapter.updateItems(picbookList.getPicbookList());
    }

    private int calculatePageCount(int total) {
        // Rounds up: a total of 41 with a page size of 20 gives 3, and a total of 0 gives 0.
        return (int) Math.ceil(((double)total) / LOAD_PICBOOK_THRESHOLD);
    }

    private int findLastRecordId(PicbookList picbookList) {
        List<PicBookData> list = picbookList.getPicbookList();
        if (list == null) {
            return -1;
        }
        // Reads the final element's id; an empty list would throw here, which the caller rules
        // out.
        return list.get(list.size() - 1).getId();
    }

    @Override
    public void onSdcardInfoLoaded(SdcardStatus sdcardStatus) {
        if (sdcardStatus==null) {
            return;
        }

        // The status values are treated as megabytes and scaled to bytes for getHumanSize, so 1024
        // becomes 1073741824.
        long total = sdcardStatus.getMemoryTotal() * 1024L * 1024L;
        String sdTotal = Util.getHumanSize(total);
        long sdUsed = sdcardStatus.getMemoryUsed() * 1024L * 1024L;
        String sdUsedStr = Util.getHumanSize(sdUsed);
        long sdRemain = total - sdUsed;
        String sdRemainStr = Util.getHumanSize(sdRemain);

        // Integer percentage: 300 MB used of 1000 MB gives 30. A zero total gives 0 instead of
        // dividing by zero.
        long percent = total > 0 ? 100 * sdUsed / total : 0;

        Log.d(TAG,"[onSdcardInfoLoaded] total=" + total + " used="+sdUsed+" progress="+percent);

        tvRemainSize.setText(sdRemainStr);
        tvSdcardInfo.setText("SD卡已使用" + sdUsedStr + "(总共" + sdTotal + ")");
        cpvSdcard.setProgress((int) percent);
        updateSizeWarning(sdRemain);
    }

    private void updateSizeWarning(long sdRemain) {
        // The warning shows when 100 MB or less remains, which includes a negative remainder.
        if (sdRemain <= 100 * 1024 *1024) {
            llSizeWarning.setVisibility(View.VISIBLE);
        } else {
            llSizeWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeletePicbookList(int rCode) {
        Log.d(TAG,"[onDeletePicbookList] rCode=" + rCode);
        // Reloads from the first page whatever rCode is, and does so once for each successful
        // delete batch.
        loadFirstPage();
    }

    @Override
    public void onDelPicbook(List<String> picbookIds) {
        presenter.deletePicbook(picbookIds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseHandler();
    }

    private void releaseHandler() {
        if (handler!=null) {
            // Removing queued messages stops the ten-second loop, and nulling the field keeps a
            // message that is already being handled from posting again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_sdcard_manage;
    }
}
