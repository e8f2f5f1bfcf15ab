/*
 * Turns view requests into AlbumReq or ResourceReq objects, sends them through a PlayerManager,
 * and parses the JSON replies into picture-book beans for the PlayerView. Each request gets an
 * anonymous callback. A status other than 200 is routed into that callback's own onFail. A 200
 * reply is parsed, and the view's success flag is simply whether parsing produced an object. Every
 * path to the view checks getActivityView for null first.
 */
package com.lanvara.stpapp.picbook.presenter;

import android.util.Log;

import com.lanvara.stpapp.utils.HttpUtils;
import com.lanvara.bean.picbook.PicBookAlbumDetail;
import com.lanvara.bean.picbook.PicBookDetail;
import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.picbook.logic.PlayerManager;
import com.lanvara.stpapp.picbook.ui.view.PlayerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerPresenterImpl extends BasePresenter<PlayerView> implements PlayerPresenter {
    private static final String logTag = "PlayerPresenterImpl";
    private PlayerManager playerManager = new PlayerManager();

    @Override
    public void getAlbumInfo(String albumId, boolean isQueryAlbumInfo, int page, int count) {
        // Only album id, query flag, page and count are set here, so the other request fields keep
        // whatever AlbumReq starts with.
        AlbumReq req = new AlbumReq();
        req.setAlbumId(albumId);
        req.setQueryAlbumInfo(isQueryAlbumInfo);
        req.setPage(page);
        req.setCount(count);

        playerManager.getAlbumInfo(req, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int errcode, String result) {
                // Any status other than 200, even another 2xx code, counts as failure. The
                // unqualified onFail call resolves to this anonymous callback's own method.
                if (errcode != 200) {
                    onFail("network error. errCode="+errcode);
                    return;
                }
                // The parse returns null on any malformed response. The view is then told
                // success=false with a null detail.
                PicBookAlbumDetail detail = parseAlbumDetail(result);
                // When there is no view, the result is thrown away and nothing is kept for later.
                if (getActivityView() != null) {
                    getActivityView().onGetAlbumInfo(detail != null, detail);
                }
            }

            @Override
            public void onFail(String errmsg) {
                Log.e(logTag, "[getAlbumInfo-fail] errMsg=" + errmsg);
                if (getActivityView() != null) {
                    getActivityView().onGetAlbumInfo(false, null);
                }
            }
        });
    }

    /**
     *
     * @param result http response json when fetching album
     * @return {@link PicBookAlbumDetail}, or null if parsing fails
     */
    private PicBookAlbumDetail parseAlbumDetail(String result) {
        // The detail is allocated first and filled step by step. The catch replaces it with null,
        // so a half-filled detail is never returned.
        PicBookAlbumDetail detail = new PicBookAlbumDetail();
        try {
            JSONObject json = new JSONObject(result);
            // The expected shape is data.album with albumId, name, description, imgLarge, imgSmall
            // and total, next to data.list. Any missing key or wrong type throws and ends the
            // whole parse.
            JSONObject data = json.getJSONObject("data");
            JSONObject album = data.getJSONObject("album");
            String albumId = album.getString("albumId");
            String albumName = album.getString("name");
            String albumDesc = album.getString("description");
            String coverUrl = album.getString("imgLarge");
            String thumbUrl = album.getString("imgSmall");
            int total = album.getInt("total");

            detail.setAlbumId(albumId);
            detail.setAlbumName(albumName);
            detail.setThumbUrl(thumbUrl);
            detail.setCoverUrl(coverUrl);
            detail.setAlbumDesc(albumDesc);
            detail.setTotal(total);

            // A single bad entry in the list makes the whole album fail, not just that one book.
            JSONArray picbookList = data.getJSONArray("list");
            List<PicBookInfo> bookInfoList = new ArrayList<>();
            for (int i = 0; i < picbookList.length(); i++) {
                JSONObject item = picbookList.getJSONObject(i);
                String resId = item.getString("resId");
                String bookName = item.getString("name");
                String author = item.getString("artist");
                // content arrives as a string holding JSON text, not as a nested object, so it has
                // to be parsed a second time to reach image and desc.
                String contentStr = item.getString("content");
                JSONObject content = new JSONObject(contentStr); // json with "image" and "desc"
                String bookImgUrl = content.getString("image");
                String desc = content.getString("desc");

                PicBookInfo info = new PicBookInfo();
                info.setBookId(resId);
                info.setBookName(bookName);
                info.setAuthor(author);
                // The one content image is used as both the cover and the thumbnail.
                info.setCoverUrl(bookImgUrl);
                info.setThumbUrl(bookImgUrl);
                info.setBookDesc(desc);
                bookInfoList.add(info);
            }
            detail.setBookinfoList(bookInfoList);
        } catch (Exception err) {
            Log.e(logTag, "[parseAlbumDetail] err=" + err.toString()+" result="+result);
            detail = null;
        }
        return detail;
    }

    @Override
    public void getResourceInfo(String resId) {
        // Only resId is set, and PlayerManager's resource body does not read the other ResourceReq
        // fields.
        ResourceReq req = new ResourceReq();
        req.setResId(resId);

        playerManager.getResourceInfo(req, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int errcode, String result) {
                if (errcode != 200) {
                    onFail("network error. errCode="+errcode);
                    return;
                }
                // A null from the parser produces onGetResourceInfo(false, null), the same call
                // that the failure path makes.
                PicBookDetail detail = parseResourceDetail(result);
                if (getActivityView() != null) {
                    getActivityView().onGetResourceInfo(detail != null, detail);
                }
            }

            @Override
            public void onFail(String errmsg) {
                Log.e(logTag, "[getResourceInfo-fail] errMsg=" + errmsg);
                if (getActivityView() != null) {
                    getActivityView().onGetResourceInfo(false, null);
                }
            }
        });
    }

    /**
     *
     * @param result http response json when fetching book
     * @return {@link PicBookDetail}, or null if parsing fails
     */
    private PicBookDetail parseResourceDetail(String result) {
        // Uses the same scheme as parseAlbumDetail: fill the object, and replace it with null on
        // any error.
        PicBookDetail detail = new PicBookDetail();
        try {
            JSONObject json = new JSONObject(result);
            // The expected keys under data are content, artist, mid, resId and name, and content
            // is a JSON string that is parsed again to get desc and image.
            JSONObject data = json.getJSONObject("data");
            String content = data.getString("content");
            String author = data.getString("artist");
            String mid = data.getString("mid");

            JSONObject contentJson = new JSONObject(content); // json with "image" and "desc"
            String resId = data.getString("resId");
            String bookName = data.getString("name");
            String desc = contentJson.getString("desc");
            String bookImgUrl = contentJson.getString("image");

            detail.setAuthor(author);
            detail.setMid(mid);
            detail.setBookDesc(desc);
            detail.setBookName(bookName);
            detail.setCoverUrl(bookImgUrl);
            // Unlike the album parse, no thumbnail is set; the content image fills only the cover
            // URL.
            detail.setResId(resId);
        } catch (Exception err) {
            detail = null;
            Log.e(logTag, "[parseResourceDetail] err=" + err.toString() + " result=" + result);
        }
        return detail;
    }
}
