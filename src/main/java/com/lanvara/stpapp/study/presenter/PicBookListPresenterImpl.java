/*
 * Feeds the picture-book list view from two sources. fetchPicBookList asks PicBookManager for the
 * book list of a date range. It then flattens the grouped JSON response into PicBookInfo items and
 * keeps only the first occurrence of each book id. getCateOrModulesResourceData instead loads an
 * album list through ResourceManager and maps each category to a PicBookInfo. Both paths end in
 * updatePicBookList on the attached view, but only the resource path reports failures, through
 * updatePicBookListFail.
 */
package com.lanvara.stpapp.study.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.study.logic.PicBookManager;
import com.lanvara.stpapp.study.ui.view.PicBookListView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.HttpUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PicBookListPresenterImpl extends BasePresenter<PicBookListView> implements PicBookListPresenter {
    private static final String logTag = PicBookListPresenterImpl.class.getSimpleName();

    private PicBookManager picBookManager;
    private ResourceManager resourceManager;

    /**
     * The ResourceManager is built from the given context once and reused for every
     * getCateOrModulesResourceData call.
     */
    public PicBookListPresenterImpl(Context context){
        picBookManager = PicBookManager.getInstance();
        this.resourceManager = new ResourceManager(context);
    }

    /**
     * 返回绘本列表
     * @param startDate
     * @param endDate
     */
    @Override
    public void fetchPicBookList(String startDate, String endDate) {
        // Null or empty dates end the call before any account data is read, with nothing logged
        // and nothing shown.
        if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
            return;
        }
        // Needs a logged-in account: if getCurrentMaster() or getLoginData() returned null, these
        // chained calls would throw NullPointerException.
        String appId = AccountUtil.getCurrentMaster().getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getCurrentMasterId();
        String token = AccountUtil.getLoginData().getToken();

        HttpUtils.HttpResponeseCallback callback = new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int resultCode, String result) {
                Log.d(logTag, "[fetchPicBookList-succ] resultCode=" + resultCode + " result=" + result);
                // Only HTTP 200 is parsed; other statuses and transport failures are only logged,
                // so the view keeps its current list.
                if(resultCode != HttpURLConnection.HTTP_OK){
                    Log.w(logTag, "[fetchPicBookList] it's happen err. code=" + resultCode + " result=" + result);
                    return;
                }
                List<PicBookInfo> picBookList = parsePicBookInfoList(result);
                // null covers a non-zero rc and any parse error; an empty list still reaches the
                // view and replaces what it shows.
                if(picBookList == null){
                    return;
                }
                if(getActivityView() != null){
                    getActivityView().updatePicBookList(picBookList);
                }
            }

            @Override
            public void onFail(String errMessage) {
                Log.e(logTag, "[fetchPicBookList-onFail] errMessage=" + errMessage);
            }
        };

        picBookManager.fetchPicBookList(appId,
                userId,
                clientId,
                token,
                startDate,
                endDate,
                callback);
    }

    @Override
    public void getCateOrModulesResourceData(int itemId, int pageSize) {
        // updateCategories is a helper on the anonymous listener and is called only from
        // onResultSuccess.
        resourceManager.getAlbumList(itemId, pageSize, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData obj) {
                updateCategories(obj);
            }

            @Override
            public void onResultFailed(int errorCode) {
                // Unlike the HTTP path, a failure here is forwarded to the view with its error
                // code whenever a view is attached.
                if(getActivityView() == null){
                    return;
                }
                getActivityView().updatePicBookListFail(errorCode);
            }

            public void updateCategories(HomeCatModluesData data) {
                if(getActivityView() == null){
                    return;
                }

                // A null success payload is dropped without notifying the view.
                if(data == null){
                    return;
                }

                List<PicBookInfo> picBookInfoList = convertCategories(data);
                getActivityView().updatePicBookList(picBookInfoList);
            }
        });
    }

    /**
     * Maps each category one to one: the numeric id becomes the string bookId, thumb fills both
     * thumb and cover URLs, and author is set to "". An empty category list gives an empty list,
     * which is still passed to the view.
     */
    private List<PicBookInfo> convertCategories(HomeCatModluesData homeCatModluesData){
        List<PicBookInfo> picBookInfoList=new ArrayList<>();
        for(HomePageCateItem cateItem:homeCatModluesData.getCategories()){
            Log.d(logTag, "[getPicBookInfoList] item=" + cateItem);
            PicBookInfo info = new PicBookInfo();
            info.setBookId(String.valueOf(cateItem.getId()));
            info.setBookName(cateItem.getTitle());
            info.setAuthor("");
            info.setBookDesc(cateItem.getDescription());
            info.setThumbUrl(cateItem.getThumb());
            info.setCoverUrl(cateItem.getThumb());
            picBookInfoList.add(info);
        }
        return picBookInfoList;
    }

    /**
     * 解析绘本列表
     * @param jsonStr
     * @return
     */
    private List<PicBookInfo> parsePicBookInfoList(String jsonStr){
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            String rc = jsonObject.getString("rc");
            // getString coerces a numeric rc to text, so 0 and "0" both count as success.
            if(!rc.equals("0")){
                Log.w(logTag, "[parsePicBookInfoList] result code is not succ. rc=" + rc + " jsonStr=" + jsonStr);
                return null;
            }
            JSONArray arr = jsonObject.getJSONArray("data");
            if(arr == null){
                return null;
            }
            List<PicBookInfo> list = new ArrayList<>();
            // Each element of "data" is a group whose "books" array is merged into one flat list
            // in response order.
            for(int i = 0; i < arr.length(); i++){
                JSONObject item = jsonObject.getJSONArray("data").getJSONObject(i);
                JSONArray books = item.getJSONArray("books");
                if(books == null){
                    continue;
                }
                for(int k = 0; k < books.length(); k++){
                    JSONObject bookItem = books.getJSONObject(k);
                    String bookId = bookItem.getString("id");
                    // A book that appears in several groups is kept once, from its first
                    // occurrence: groups [A, B] and [B, C] give A, B, C. The check scans the whole
                    // list each time, so the work grows with the square of the book count.
                    if(containsBookId(bookId, list)){
                        continue;
                    }
                    String iconUrl = bookItem.getString("icon");
                    String bookName = bookItem.getString("name");
                    // playCnt fills the count argument of the PicBookInfo constructor, and
                    // readGuideHtml is stored unchanged as the description.
                    int aiCount = bookItem.getInt("playCnt");
                    String coverUrl = bookItem.getString("image");
                    String desc = bookItem.getString("readGuideHtml");

                    PicBookInfo info = new PicBookInfo(iconUrl, bookName, aiCount);
                    info.setBookId(bookId);
                    info.setCoverUrl(coverUrl);
                    info.setBookDesc(desc);
                    // Every field read above is required; a missing one throws, and the whole
                    // parse returns null, dropping books already collected.
                    info.setAuthor(bookItem.getString("author"));
                    list.add(info);
                }
            }

            return list;
        }catch (Exception e){
            Log.e(logTag, "[parsePicBookInfoList] err=" + e.toString() + " jsonStr=" + jsonStr);
        }
        return null;
    }

    /**
     * Returns false for a null list or an empty bookId, so such ids are never treated as
     * duplicates. Otherwise it compares the id with each stored bookId using equals.
     */
    private boolean containsBookId(String bookId, List<PicBookInfo> list){
        if(list == null || TextUtils.isEmpty(bookId)){
            return false;
        }
        for(PicBookInfo one : list){
            if(one.getBookId().equals(bookId)){
                return true;
            }
        }
        return false;
    }
}
