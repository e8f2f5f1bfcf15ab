/*
 * Builds JSON request bodies for two player endpoints and posts them through one shared HttpUtils
 * instance. Each public method checks its request and callback for null, builds the URL from
 * SDKConfig's API site, fills a JSONObject from the request's getters, and passes the URL, body
 * and callback to asyncPost. If a private builder hits an error, it logs it and returns null, and
 * the public method then returns without a word to the caller. Exceptions raised after building
 * reach the caller through the callback's onFail.
 */
package com.lanvara.stpapp.picbook.logic;

import android.text.TextUtils;
import android.util.Log;

import com.lanvara.stpapp.utils.HttpUtils;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.stpapp.picbook.presenter.AlbumReq;
import com.lanvara.stpapp.picbook.presenter.ResourceReq;

import org.json.JSONObject;

public class PlayerManager {
    private static final String logTag = "PlayerManager";
    /**
     * Created with the manager and reused for every post it makes.
     */
    private HttpUtils httpUtils = new HttpUtils();

    /**
     * http post
     *
     * @param req              {@link AlbumReq}
     * @param responseCallback {@link HttpUtils.HttpResponeseCallback}
     */
    public void getAlbumInfo(AlbumReq req, HttpUtils.HttpResponeseCallback responseCallback) {
        // A null request or callback is logged and dropped, and no callback is invoked, so the
        // caller never gets a result.
        if (req == null) {
            Log.w(logTag, "[getAlbumInfo] req is null");
            return;
        }
        if (responseCallback == null) {
            Log.w(logTag, "[getAlbumInfo] responeseCallback is null");
            return;
        }
        String url = getAlbumUrl();
        try {
            JSONObject json = buildAlbumRequest(req);
            // The builder has already logged its error, and returning here means neither onSuccess
            // nor onFail is called for this request.
            if (json == null) {
                return;
            }
            String jsonString = json.toString();
            // the request body carries the user token, so only the url is logged
            Log.d(logTag, "[getAlbumInfo] url=" + url);
            httpUtils.asyncPost(url, jsonString, responseCallback);
        } catch (Exception err) {
            Log.e(logTag, "[getAlbumInfo] err=" + err.toString());
            responseCallback.onFail(err.toString());
        }
    }

    private JSONObject buildAlbumRequest(AlbumReq req) {
        try {
            JSONObject json = new JSONObject();
            json.put("appId", req.getAppId());
            json.put("userId", req.getUserId());
            json.put("token", req.getToken());
            json.put("clientId", req.getClientId());
            json.put("albumId", req.getAlbumid());
            json.put("queryAlbumInfo", req.getQueryAlbumInfo());
            // Page and count are sent only when positive, so page 0 with count 20 gives a body
            // that has a count key but no page key.
            if (req.getPage() > 0) {
                json.put("page", req.getPage());
            }
            if (req.getCount() > 0) {
                json.put("count", req.getCount());
            }
            // TextUtils.isEmpty treats null and "" alike, so bind is left out in both cases.
            if (!TextUtils.isEmpty(req.getBind())) {
                json.put("bind", req.getBind());
            }
            return json;
        } catch (Exception err) {
            Log.e(logTag, "[prepareAlbumRequest] err=" + err.toString());
        }
        return null;
    }

    private String getAlbumUrl() {
        // The path is added straight onto whatever SDKConfig returns, so a site value that ends in
        // a slash gives a double slash.
        return SDKConfig.getApiUrlSite() + "/player/resources/list";
    }

    /**
     * http post
     * @param req {@link ResourceReq}
     * @param responseCallback {@link HttpUtils.HttpResponeseCallback}
     */
    public void getResourceInfo(ResourceReq req, HttpUtils.HttpResponeseCallback responseCallback) {
        if (req == null) {
            Log.w(logTag, "[getResourceInfo] req is null");
            return;
        }
        if (responseCallback == null) {
            Log.w(logTag, "[getResourceInfo] responeseCallback is null");
            return;
        }
        String url = getResourceUrl();
        try {
            // This follows the same flow as getAlbumInfo, but the body holds only the identity
            // fields plus resId.
            JSONObject json = buildResourceRequest(req);
            if (json == null) {
                return;
            }
            String jsonString = json.toString();
            // the request body carries the user token, so only the url is logged
            Log.d(logTag, "[getResourceInfo] url=" + url);
            httpUtils.asyncPost(url, jsonString, responseCallback);
        } catch (Exception err) {
            Log.e(logTag, "[getResourceInfo] err=" + err.toString());
            responseCallback.onFail(err.toString());
        }
    }

    private JSONObject buildResourceRequest(ResourceReq req) {
        try {
            JSONObject json = new JSONObject();
            json.put("appId", req.getAppId());
            json.put("userId", req.getUserId());
            json.put("token", req.getToken());
            json.put("clientId", req.getClientId());
            // JSONObject.put with a null value removes the key, so an unset resId leaves the body
            // with no resId at all.
            json.put("resId", req.getResId());
            return json;
        } catch (Exception err) {
            Log.e(logTag, "[prepareResourceRequest] err=" + err.toString());
        }
        return null;
    }

    private String getResourceUrl() {
        return SDKConfig.getApiUrlSite() + "/player/resources/info";
    }
}
