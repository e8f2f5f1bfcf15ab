/*
 * Implements every ResourceModel call the same way: the action and request body are wrapped in a
 * new BaseHttp and handed, with the url and the caller's builder and listener, to HttpRequest.post
 * under the context kept from construction. No method inspects or changes its arguments, so which
 * cloud command runs depends only on the url and action the caller passes, not on which method it
 * picks. Results reach the caller only through the listener, and the class holds no state besides
 * the context. post differs only in taking no builder, so it uses the four-argument
 * HttpRequest.post overload.
 */
package com.lanvara.sdk.resource.model;

import android.content.Context;

import com.lanvara.basic.net.BaseHttp;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Sends every call through HttpRequest, grouped under the Context given at construction.
 */
public class ResourceModelImpl implements ResourceModel {
    /**
     * Stored once and handed as the first argument to every HttpRequest.post call.
     */
    private Context context;

    public ResourceModelImpl(Context context) {
        this.context = context;
    }

    /**
     * Each call wraps action and cmd in a new BaseHttp; nothing is cached or reused between calls.
     */
    @Override
    public void getCateOrModulesList(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void getCateOrModulesResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    /**
     * cmd is typed only as JuanReqData, so any request bean is accepted here without a type check.
     */
    @Override
    public void getResourceList(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    /**
     * Like every method here, the command sent is chosen by action and url alone, not by the
     * method name.
     */
    @Override
    public void playResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void stopResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void setPlayMode(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void getPlayState(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    /**
     * Favourite list, add and delete share this exact body, so swapping them changes nothing if
     * url and action stay the same.
     */
    @Override
    public void getCollectionList(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void addFavorite(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void delFavorite(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    /**
     * Null url, action or cmd are passed straight into BaseHttp and HttpRequest.post; this class
     * adds no checks.
     */
    @Override
    public void getPlayHistory(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void deletePlayHistory(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    /**
     * Custom album listing, adding, removing and resetting all reach the cloud through the same
     * single call.
     */
    @Override
    public void getCustomAlbumList(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void addResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void deleteResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void resetCustomAlbum(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    /**
     * The listener is handed over untouched; this class never calls it itself, so every outcome
     * comes from HttpRequest.post.
     */
    @Override
    public void searchResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    @Override
    public void searchHotword(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), builder, listener);
    }

    /**
     * Uses the HttpRequest.post overload without a builder, so how the answer is parsed is left to
     * that overload.
     */
    @Override
    public void post(String url, String action, JuanReqData cmd, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, cmd), listener);
    }
}
