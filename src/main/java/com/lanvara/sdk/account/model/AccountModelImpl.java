/*
 * Implements every account call as a single HTTP POST through HttpRequest: each named method
 * except uploadBabyImage forwards its arguments unchanged to post, so only the action string
 * decides which server operation runs. post wraps the request in BaseHttp with that action, and
 * the builder and listener pass straight through, so parsing and delivery of the answer depend on
 * what the caller supplies. No state is kept besides the Context.
 */
package com.lanvara.sdk.account.model;

import android.content.Context;

import com.lanvara.basic.net.BaseHttp;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Sends every call through HttpRequest, grouped under the Context given at construction.
 */
public class AccountModelImpl implements AccountModel {
    /**
     * Passed to each HttpRequest call; this object holds a strong reference to it for its whole
     * life.
     */
    private Context context;

    public AccountModelImpl(Context context) {
        this.context = context;
    }

    /**
     * Like the other forwarding methods, this adds nothing to req; its token, user and master
     * fields were fixed when it was constructed, so build it after the SDK store holds the values
     * it should send.
     */
    @Override
    public void login(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void setPushId(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void transManager(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void inviteUser(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void deleteUser(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void addBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void editBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void deleteBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void addBabyTags(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void getBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void getGrowthPlanData(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    @Override
    public void updateUserRemark(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        post(url, action, req, builder, listener);
    }

    /**
     * imgPath is handed on as given; PictureUtil.compressImage returns "" when it fails, so check
     * that the file exists before passing its result here.
     */
    @Override
    public void uploadBabyImage(String url, String action, String imgPath, String mimeType, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.update(context, url, imgPath, mimeType, new BaseHttp(action, req), builder, listener);
    }

    /**
     * Each call builds a fresh BaseHttp around req, so the same request object can be sent again
     * with a different action.
     */
    @Override
    public void post(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, req), builder, listener);
    }
}
