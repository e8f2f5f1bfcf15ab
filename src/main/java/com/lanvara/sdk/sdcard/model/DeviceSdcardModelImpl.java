/*
 * Model layer for SD-card book requests: each of the four methods posts the given body to the
 * caller's URL through HttpRequest.post with the Context taken at construction, and leaves parsing
 * to the ResultBuilder and delivery to the ResultListener. The methods differ only in the body
 * type they accept, and getPicbookDetail and uploadPicbook both take a BookDetailReq.
 */
package com.lanvara.sdk.sdcard.model;

import android.content.Context;

import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.sdcard.bean.BaseReq;
import com.lanvara.sdk.sdcard.bean.BookDetailReq;
import com.lanvara.sdk.sdcard.bean.BookListReq;

public class DeviceSdcardModelImpl implements DeviceSdcardModel {
    /**
     * Passed to every HttpRequest.post call and held for the life of this object.
     */
    private Context context;

    public DeviceSdcardModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getSdcadInfo(String url, BaseReq body, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, body, resultBuilder, listener);
    }

    @Override
    public void getPicbookList(String url, BookListReq body, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, body, resultBuilder, listener);
    }

    @Override
    public void getPicbookDetail(String url, BookDetailReq body, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, body, resultBuilder, listener);
    }

    @Override
    public void uploadPicbook(String url, BookDetailReq body, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, body, resultBuilder, listener);
    }

}
