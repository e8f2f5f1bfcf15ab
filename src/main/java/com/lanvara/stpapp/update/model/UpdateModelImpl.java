/*
 * Implements UpdateModel on top of AbstractServiceImpl. checkUpdate hands the AppUpdateReq to
 * postCheckUpdate. That method posts the request to SDKConfig.URL_UPDATE_HOST through HttpRequest,
 * together with a ResultBuilder that turns the JSON reply into a ResultSupport, and passes the
 * caller's ResultListener along.
 */
package com.lanvara.stpapp.update.model;

import android.content.Context;
import android.util.Log;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.error.NetError;
import com.lanvara.basic.error.ParseError;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.base.bean.JuanReqData;
import com.lanvara.sdk.update.bean.AppUpdateReq;
import com.lanvara.stpapp.base.AbstractServiceImpl;
import com.lanvara.stpapp.bean.CheckMasterReq;
import com.lanvara.stpapp.bean.MasterMaxData;
import com.lanvara.stpapp.bean.MasterUpdateData;
import com.lanvara.stpapp.bean.PushMessageRspData;
import com.lanvara.stpapp.network.CommonResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

public class UpdateModelImpl extends AbstractServiceImpl implements UpdateModel {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");

    /**
     * The context is given to AbstractServiceImpl, and postCheckUpdate reads the inherited context
     * field when it sends the request.
     */
    public UpdateModelImpl(Context context) {
        super(context);
    }

    public void checkMasterUpdate(CheckMasterReq param, CommonResponseCallback.Listener<MasterUpdateData> listener,
                                  CommonResponseCallback.ErrorListener errorListener) {

    }

    public void checkUpdate(AppUpdateReq appUpdateReq, ResultListener resultListener) {
        postCheckUpdate(appUpdateReq, resultListener);
    }

    public void forceUpdateMaxVersion(JuanReqData reqData, CommonResponseCallback.Listener<Object> listener,
                                      CommonResponseCallback.ErrorListener errorListener) {

    }

    public void getMasterMaxVersion(JuanReqData param, CommonResponseCallback.Listener<MasterMaxData> listener,
                                    CommonResponseCallback.ErrorListener errorListener) {
    }

    public void getMasterUpdateFeature(JuanReqData param, CommonResponseCallback.Listener<PushMessageRspData> listener,
                                       CommonResponseCallback.ErrorListener errorListener) {
    }

    private void postCheckUpdate(AppUpdateReq appUpdateReq, ResultListener resultListener) {
        String url = SDKConfig.URL_UPDATE_HOST;
        HttpRequest.post(context, url, appUpdateReq, new HttpRequest.ResultBuilder() {

            @Override
            public ResultSupport buildResult(Object model) throws NetError {
                // The reply is cast to JSONObject here, outside the try in parseResult, so a reply
                // of another type raises ClassCastException rather than ParseError.
                return parseResult((JSONObject) model);
            }

            protected ResultSupport parseResult(JSONObject json) throws NetError {
                try {
                    ResultSupport result = new ResultSupport();
                    // If "rc" is missing or not an integer, getInt throws JSONException; the catch
                    // below logs it and rethrows it as ParseError.
                    int rc = json.getInt("rc");
                    result.setResult(rc);
                    // The whole reply is kept as text under the key "data". For example, a reply
                    // {"rc":0,...} gives result 0 and a model whose "data" entry is that same JSON
                    // string.
                    Map<String, Object> map = new HashMap<>();
                    map.put("data", json == null ? "" : json.toString());
                    result.setModel(map);
                    return result;
                } catch (Exception e) {
                    Log.e(AbstractServiceImpl.TAG, "postCheckUpdate-buildResult err=" + e.toString());
                    throw new ParseError(e);
                }
            }
        }, resultListener);
    }
}
