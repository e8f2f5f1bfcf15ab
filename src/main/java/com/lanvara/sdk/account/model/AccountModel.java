package com.lanvara.sdk.account.model;

import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Account calls of the cloud. Each one posts BaseHttp(action, req) to url; the builder turns the
 * answer into the ResultSupport the listener gets.
 */
public interface AccountModel {

    void login(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void setPushId(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void transManager(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void inviteUser(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void deleteUser(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void addBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void editBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void deleteBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void addBabyTags(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void getBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void getGrowthPlanData(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    void updateUserRemark(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    /**
     * Multipart upload: BaseHttp(action, req) as the "json" part and the image at imgPath as the
     * "file" part.
     */
    void uploadBabyImage(String url, String action, String imgPath, String mimeType, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);

    /**
     * Any other account call (LoginManager).
     */
    void post(String url, String action, JuanReqData req, HttpRequest.ResultBuilder builder, ResultListener listener);
}
