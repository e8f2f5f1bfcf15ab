/*
 * Two static calls for conflict resolution. Both post to the same cloud-resource URL and differ
 * only in the route string given to BaseHttp, with the caller's listener passed straight through.
 */
package com.lanvara.stpapp.manager;

import android.content.Context;

import com.lanvara.sdk.base.SDKConfig;
import com.lanvara.sdk.base.bean.BeanAieReqBase;
import com.lanvara.sdk.base.net.BaseHttp;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.base.net.HttpRequest;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.bean.BeanConflictList;
import com.lanvara.stpapp.bean.BeanReqRelationConflict;

public class ConflictModel {
    /**
     * Sends an empty BeanAieReqBase body; the result comes back through the typed listener as a
     * BeanConflictList.
     */
    public static void getConflictList(Context context, CommonResultListener<BeanConflictList> listener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/v1/app/to/cloudRes";
        BeanAieReqBase beanBaseReqAuth = new BeanAieReqBase();
        BaseHttp<BeanAieReqBase> baseHttp = new BaseHttp<>("/books/rel-package-list", beanBaseReqAuth);
        HttpRequest.post(context, url, baseHttp, listener);
    }


    /**
     * The caller builds the whole request bean. Unlike getConflictList, this call takes a plain
     * ResultListener rather than a typed one.
     */
    public static void setRelationConflict(Context context, BeanReqRelationConflict beanReqRelationConflict, ResultListener listener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/v1/app/to/cloudRes";
        BaseHttp<BeanReqRelationConflict> baseHttp = new BaseHttp<>("/books/set-rel-package", beanReqRelationConflict);
        HttpRequest.post(context, url, baseHttp, listener);
    }
}
