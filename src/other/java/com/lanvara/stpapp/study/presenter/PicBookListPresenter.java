/*
 * Fills the attached PicBookListView with picture books from one of two sources: the study report
 * for a date range, or an album list from ResourceManager. Both paths turn their results into
 * BeanBookDetail items and pass them to updatePicBookList. Only the album path tells the view
 * about a failure.
 */
package com.lanvara.stpapp.study.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.book.bean.BeanBookDetail;
import com.lanvara.sdk.book.bean.BeanBookFullDetail;
import com.lanvara.sdk.study.StudyManager;
import com.lanvara.sdk.study.bean.BeanReportBookList;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.ResourceManager;
import com.lanvara.stpapp.view.study.PicBookListView;

import java.util.ArrayList;
import java.util.List;

public class PicBookListPresenter extends BasePresenter<PicBookListView> {
    private static final String TAG = PicBookListPresenter.class.getSimpleName();
    private final Context mContext;

    public PicBookListPresenter(Context context) {
        mContext = context;
    }

    public void fetchPicBookList(String startDate, String endDate) {
        // An empty or null date sends no request and leaves the view untouched.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        Log.i(TAG, "fetchPicBookList startDate:" + startDate + ",endDate:" + endDate);
        StudyManager.getPicBookList(mContext, startDate, endDate, new CommonResultListener<List<BeanReportBookList>>() {
            @Override
            public void onResultSuccess(List<BeanReportBookList> beanReportBookListList) {
                List<BeanBookDetail> bookInfoList = new ArrayList<>();
                // Each report entry contributes all of its books, so a book read on several days
                // appears once per entry at this point.
                for (BeanReportBookList beanReportBookList : beanReportBookListList) {
                    bookInfoList.addAll(beanReportBookList.getBooks());
                }
                List<BeanBookDetail> uniqueBookList = new ArrayList<>();
                List<Integer> idList = new ArrayList<>();
                // Drops duplicates by id and keeps the first occurrence in its original order. For
                // example, books with ids 3, 5, 3, 7 become 3, 5, 7. The check uses a linear
                // contains, so the cost grows with the square of the list length.
                for (BeanBookDetail beanBookDetail : bookInfoList) {
                    if (!idList.contains(beanBookDetail.getId())) {
                        idList.add(beanBookDetail.getId());
                        uniqueBookList.add(beanBookDetail);
                    }
                }
                Log.i(TAG, "parsePicBookInfoList bookInfoList.size():" + bookInfoList.size()+",uniqueBookList.size:"+uniqueBookList.size());
                // The merged list is built even if the view has detached, but it is only delivered
                // while a view is attached.
                if (getActivityView() != null) {
                    getActivityView().updatePicBookList(uniqueBookList);
                }
            }

            @Override
            public void onResultFailed(int errno, String errorMsg) {
                // The view gets no failure callback here, so it keeps whatever list it showed
                // before.
                Log.e(TAG, "[getReportList-onResultFailed] code=" + errno + ",msg:" + errorMsg);
            }
        });
    }

    /**
     * Both ints are passed to ResourceManager.getAlbumList in this order; the log below labels
     * them catId and page.
     */
    public void getCateOrModulesResourceData(int modols, int cateId) {
        Log.i(TAG,"getCateOrModulesResourceData catId:" + modols + ",page:" + cateId);
        ResourceManager.getAlbumList(mContext, modols, cateId, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData data) {
                if (getActivityView() == null) {
                    return;
                }
                // A null result returns without calling the view, so the previous list stays
                // shown. An empty category list still replaces it with an empty one.
                if (data == null) {
                    return;
                }
                List<BeanBookDetail> bookList = new ArrayList<>();
                for (HomePageCateItem item : data.getCategories()) {
                    Log.i(TAG, "getCateOrModulesResourceData item=" + item);
                    // Only the author is taken from buildPicBookInfo. Id, title and cover (from
                    // the thumb) come straight from the category item.
                    BeanBookFullDetail beanBookFullDetail = item.buildPicBookInfo();
                    BeanBookDetail beanBookDetail = new BeanBookDetail();
                    beanBookDetail.setId(item.getId());
                    beanBookDetail.setBookName(item.getTitle());
                    beanBookDetail.setAuthor(beanBookFullDetail.getAuthor());
                    beanBookDetail.setCover(item.getThumb());
                    bookList.add(beanBookDetail);
                }
                getActivityView().updatePicBookList(bookList);
            }

            @Override
            public void onResultFailed(int errorCode, String errMessage) {
                Log.i(TAG, "onResultFailed errorCode:" + errorCode+",msg:"+errMessage);
                // The view hears of the failure only while it is attached and when
                // onCommonError(errorCode) returns false.
                if (getActivityView() == null || onCommonError(errorCode)) {
                    return;
                }
                getActivityView().updatePicBookListFail(errorCode);
            }
        });
    }

}
