package com.lanvara.sdk.resource.model;

import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Resource calls of the cloud. Each one posts BaseHttp(action, cmd) to url; the builder turns the
 * answer into the ResultSupport the listener gets.
 */
public interface ResourceModel {

    // 分类或模块列表
    void getCateOrModulesList(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 模块或分类下的资源
    void getCateOrModulesResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 专辑的资源列表
    void getResourceList(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 播放
    void playResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 停止播放
    void stopResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 播放模式
    void setPlayMode(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 播放状态
    void getPlayState(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 收藏列表
    void getCollectionList(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 添加收藏
    void addFavorite(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 删除收藏
    void delFavorite(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 播放历史
    void getPlayHistory(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 删除播放历史
    void deletePlayHistory(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 自定义专辑列表
    void getCustomAlbumList(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 自定义专辑添加资源
    void addResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 自定义专辑删除资源
    void deleteResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 自定义专辑重置
    void resetCustomAlbum(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 搜索
    void searchResource(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    // 热搜词
    void searchHotword(String url, String action, JuanReqData cmd, HttpRequest.ResultBuilder builder, ResultListener listener);

    /**
     * Posts with the object builder: "data" must be a JSON object when present.
     */
    void post(String url, String action, JuanReqData cmd, ResultListener listener);
}
