/*
 * Declares four SD-card calls, each taking the target url, a request body, a result builder and a
 * listener; the interface itself ties no url to any method.
 */
package com.lanvara.sdk.sdcard.model;

import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.sdcard.bean.BaseReq;
import com.lanvara.sdk.sdcard.bean.BookDetailReq;
import com.lanvara.sdk.sdcard.bean.BookListReq;

/**
 * SD-card calls: each posts body as raw JSON to url.
 */
public interface DeviceSdcardModel {

    void getSdcadInfo(String url, BaseReq body, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);

    void getPicbookList(String url, BookListReq body, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);

    void getPicbookDetail(String url, BookDetailReq body, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);

    /**
     * Takes any url, not only an upload address, so the same body shape can be posted to other
     * paths as well.
     */
    void uploadPicbook(String url, BookDetailReq body, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
}
