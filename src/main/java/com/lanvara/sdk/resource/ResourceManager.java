/*
 * Wraps the server's resource, favorites, history, custom-album and search calls in typed methods
 * that all go through one ResourceModel. Each method joins SDKConfig.URL_HOST with a path, fills a
 * request bean and picks an action string. It hands these, with a result builder and the caller's
 * ResultListener, to the model, and every method returns void, so results arrive only through that
 * listener. The builder is either NoDataResultBuilder or an anonymous builder that packs msg,
 * result and data into a new map. Overloads without a bind argument send "user".
 */
package com.lanvara.sdk.resource;

import android.content.Context;

import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.base.bean.JuanReqData;
import com.lanvara.sdk.resource.bean.AddCustomResourceReq;
import com.lanvara.sdk.resource.bean.CateResourceReq;
import com.lanvara.sdk.resource.bean.CollectionAddReq;
import com.lanvara.sdk.resource.bean.CollectionDeleteReq;
import com.lanvara.sdk.resource.bean.CollectionListReq;
import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.sdk.resource.bean.DeleteCustomResourceReq;
import com.lanvara.sdk.resource.bean.GetPlayListReq;
import com.lanvara.sdk.resource.bean.GetPlayStateReq;
import com.lanvara.sdk.resource.bean.HomePageSelectReq;
import com.lanvara.sdk.resource.bean.ModuleListReq;
import com.lanvara.sdk.resource.bean.PlayHistoryDeleteReq;
import com.lanvara.sdk.resource.bean.PlayHistoryReq;
import com.lanvara.sdk.resource.bean.PlayResourceReq;
import com.lanvara.sdk.resource.bean.ResetCustomAlbumReq;
import com.lanvara.sdk.resource.bean.SearchResourceReq;
import com.lanvara.sdk.resource.bean.SetPlayModeReq;
import com.lanvara.sdk.resource.bean.StopResourceReq;
import com.lanvara.sdk.resource.model.ResourceModel;
import com.lanvara.sdk.resource.model.ResourceModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 资源调用管理类
 */
public class ResourceManager {
    /**
     * Resource type written into every search request, so searchResource always asks for type 10
     * whatever the caller passes as type.
     */
    public static final int RES_TYPE_PICBOOK = 10;

    public static final int TYPE_SONG = 1;
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_ALL = 3;
    /**
     * Set once by the constructor, and every request method calls through it.
     */
    ResourceModel model;

    public ResourceManager(Context context) {
        initModel(context);
    }


    /**
     * This runs only from the constructor, so model is always null here and each ResourceManager
     * builds its own ResourceModelImpl. Locking on the class object serializes these constructions
     * across threads but does not share one model between managers.
     */
    private void initModel(Context context) {
        if (model == null) {
            synchronized (ResourceModelImpl.class) {
                if (model == null) {
                    model = new ResourceModelImpl(context);
                }
            }
        }
    }


    /**
     * 获取分类或专辑列表
     * @param age 年龄
     * @param callback
     */
    public void getCategoryList(int age, ResultListener callback) {
        String url = SDKConfig.URL_HOST + "/home/index";
        ModuleListReq cmd = new ModuleListReq();
        // The age is sent unchecked on the module-list request, which goes to /home/index with the
        // action "index/app_pic_book".
        cmd.setAge(age);
        // Each reply gets a fresh three-key map, for example msg "ok", result 0 and payload P give
        // {"data": P, "msg": "ok", "result": 0}. The other map builders in this class build
        // exactly the same map.
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.getCateOrModulesList(url, "index/app_pic_book",cmd,builder, callback);
    }


    /**
     * 获取模块或者分类下的资源
     * @param typeId 类型的ID,模块的ID或者分类的ID
     * @param page 分页ID
     * @param  callback
     */
    public void getAlbumList(int typeId, int page,  ResultListener callback){
        String url = SDKConfig.URL_HOST + "/home/index";
        HomePageSelectReq cmd = new HomePageSelectReq();
        // The ID goes out as its decimal string, for example 35 becomes "35".
        cmd.setId(String.valueOf(typeId));
        cmd.setPage(page);
        // Page size is fixed at 20 whatever the caller wants, and page is passed through
        // unchanged, so the caller decides where numbering starts.
        cmd.setPagesize(20);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        // Same /home/index path as getCategoryList, told apart only by the action
        // "index/categorys" and the request bean.
        model.getCateOrModulesResource(url, "index/categorys",cmd, builder, callback);
    }


    /**
     * 请求根据专辑获取到的资源
     *
     * @param rid        专辑id
     * @param page
     * @param resultCallBack
     */
    public void getCateResource(int rid, int page, ResultListener resultCallBack) {
        String url = SDKConfig.URL_HOST + "/users/resource";
        CateResourceReq cmd = new CateResourceReq();
        cmd.setPid(rid);
        cmd.setPage(page);
        // Unlike most methods here, this uses the model's generic post with no result builder, so
        // the reply is not packed into the three-key map.
        model.post(url, "resource/cate", cmd, resultCallBack);
    }

    /**
     * 获取播放列表
     *
     * @param cid            分类ID
     * @param resultCallBack 请求过程回调
     * @param page
     */
    public void getResourceList(int cid, int page,int count, ResultListener resultCallBack) {
        // Shorthand that fixes favBind to "user".
        getResourceList(cid,page,count,"user",resultCallBack);
    }

    /**
     * 获取播放列表
     *
     * @param cid            分类ID
     * @param favBind   类型标识，来源
     * @param resultCallBack 请求过程回调
     * @param page           分页ID
     * @param count          数量
     */
    public void getResourceList(int cid, int page,int count, String favBind,ResultListener resultCallBack) {
        String url = SDKConfig.URL_HOST + "/users/resource";
        GetPlayListReq cmd = new GetPlayListReq();
        cmd.setCid(cid);
        cmd.setPage(page);
        cmd.setCount(count);
        // favBind is sent as given, and a null from the caller is not replaced by "user".
        cmd.setFavBind(favBind);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.getResourceList(url, "resource/list", cmd, builder, resultCallBack);
    }


    /**
     * 播放音频
     * @param act
     * @param categoryId 分类ID
     * @param resId     资源ID
     * @param resultCallBack 请求过程回调
     */
    public void playResource(int act, int categoryId, int resId,  ResultListener resultCallBack){
        // Passes an empty key, which the full overload treats as absent, so the request's
        // resources key is left unset.
        playResource(act,categoryId,resId,"user","",resultCallBack);
    }


    /**
     * 播放音频
     * @param act
     * @param categoryId 分类ID
     * @param resId     资源ID
     * @param favBind   类型标识，来源
     */
    public void playResource(int act, int categoryId, int resId, String favBind, String resourcesKey, ResultListener callback){
        String url = SDKConfig.URL_HOST + "/users/resource";
        PlayResourceReq cmd = new PlayResourceReq();
        cmd.setCategoryId(categoryId);
        cmd.setResId(resId);
        cmd.setAct(act);
        cmd.setFavBind(favBind);
        // The key is copied only when it is non-null and non-empty, so both null and "" leave the
        // request's key at its default.
        if (!(resourcesKey==null||resourcesKey.isEmpty())){
            cmd.setResourcesKey(resourcesKey);
        }
        // Uses NoDataResultBuilder instead of the map builder, like stop, favorite deletion and
        // the history deletions.
        model.playResource(url, "resource/play", cmd, new DataBuilder.NoDataResultBuilder(), callback);
    }

    /**
     * 停止播放
     * @param resId 资源ID
     * @param callback
     */
    public void stopResource(int resId,ResultListener callback){
        String url = SDKConfig.URL_HOST + "/users/resource";
        StopResourceReq cmd = new StopResourceReq();
        cmd.setResId(resId);
        // Only the resource ID is sent, with no category, act or bind value.
        model.stopResource(url, "resource/stop", cmd, new DataBuilder.NoDataResultBuilder(), callback);
    }


    /**
     * 设置播放模式
     * @param mode 播放模式
     * @param resultCallBack
     */
    public void setPlayMode(int mode, ResultListener resultCallBack){
        String url = SDKConfig.URL_HOST + "/users/resource";
        SetPlayModeReq cmd = new SetPlayModeReq();
        // The mode is passed through unchecked.
        cmd.setMode(mode);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.setPlayMode(url, "resource/setplaymode", cmd, builder, resultCallBack);
    }


    /**
     * 获取播放状态
     * @param resultCallBack
     */
    public void getPlayState(ResultListener resultCallBack) {
        getPlayState("user",resultCallBack);
    }

    /**
     * 获取播放状态
     * @param fromBind Bind,用于区分这个消息来源于哪个界面数据
     * @param resultCallBack
     */
    public void getPlayState(String fromBind, ResultListener resultCallBack){
        // The only call here on the /mainctrls/mctlgetter path, with the action "status". fromBind
        // travels in the request's favBind field.
        String url = SDKConfig.URL_HOST + "/mainctrls/mctlgetter";
        GetPlayStateReq cmd = new GetPlayStateReq();
        cmd.setFavBind(fromBind);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.getPlayState(url, "status", cmd, builder, resultCallBack);
    }


    /**
     * 获取收藏列表
     *
     * @param type       1:音频，2：专辑
     * @param pageNumber 页数
     * @param resultCallBack 请求过程回调
     */
    public void getCollectionList(int type, int pageNumber, ResultListener resultCallBack) {
        // Shorthand that fixes the bind to "user".
        getCollectionList(type,pageNumber,"user",resultCallBack);
    }


    /**
     * 获取收藏列表
     * @param type 1:音频，2：专辑
     * @param pageNumber 页数
     * @param fromBind
     * @param resultCallBack
     */
    public void getCollectionList(int type, int pageNumber, String fromBind, ResultListener resultCallBack) {
        String url = SDKConfig.URL_HOST + "/users/favorites";
        CollectionListReq cmd = new CollectionListReq();
        cmd.setType(type);
        cmd.setPage(pageNumber);
        // fromBind is stored in favBind, the same field the other bind-aware requests use.
        cmd.setFavBind(fromBind);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.getCollectionList(url, "favorites/rlist", cmd, builder, resultCallBack);
    }


    /**
     * 收藏某个资源
     *
     * @param ids 资源Id
     * @param resultCallBack 请求过程回调
     */
    public void addCollection(ArrayList<CollectionResourceReq> ids, ResultListener resultCallBack) {
        addCollection(ids,"user",resultCallBack);
    }

    /**
     * 收藏某个资源
     * @param ids 资源数据
     * @param fromBind 用于区分这个消息来源于哪个界面数据
     * @param resultCallBack
     */
    public void addCollection(ArrayList<CollectionResourceReq> ids, String fromBind, ResultListener resultCallBack) {
        String url = SDKConfig.URL_HOST + "/users/favorites";
        CollectionAddReq cmd = new CollectionAddReq();
        // The caller's list goes to the request with no null or empty check, so an empty list is
        // still sent.
        cmd.setIds(ids);
        cmd.setFavBind(fromBind);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.addFavorite(url, "favorites/radd", cmd, builder, resultCallBack);
    }


    /**
     * 删除收藏项
     *
     * @param ids 收藏项Id
     * @param resultCallBack 请求过程回调
     */
    public void deleteCollection(ArrayList<Integer> ids, ResultListener resultCallBack) {
        // Shorthand that fixes the bind to "user".
        deleteCollection(ids,"user",resultCallBack);
    }

    /**
     * 删除收藏项
     * @param ids 收藏项Id
     * @param fromBind 用于区分这个消息来源于哪个界面数据
     * @param resultCallBack
     */
    public void deleteCollection(ArrayList<Integer> ids, String fromBind, ResultListener resultCallBack) {
        String url = SDKConfig.URL_HOST + "/users/favorites";
        // The IDs are passed through the constructor rather than a setter.
        CollectionDeleteReq cmd = new CollectionDeleteReq(ids);
        cmd.setFavBind(fromBind);
        model.delFavorite(url, "favorites/rdel", cmd, new DataBuilder.NoDataResultBuilder(), resultCallBack);
    }


    /**
     * 获取播放历史列表
     *
     * @param from           开始位置编号
     * @param resultCallBack 请求过程回调
     */
    public void getPlayHistory(long from, ResultListener resultCallBack) {
        // Shorthand that fixes the bind to "user".
        getPlayHistory(from,"user",resultCallBack);
    }


    /**
     * 获取播放历史列表
     *
     * @param from           开始位置编号
     * @param resultCallBack 请求过程回调
     */
    public void getPlayHistory(long from,String fromBind, ResultListener resultCallBack) {
        String url = SDKConfig.URL_HOST + "/users/history";
        PlayHistoryReq cmd = new PlayHistoryReq();
        // The start position is a long and is forwarded unchanged.
        cmd.setFrom(from);
        cmd.setFavBind(fromBind);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.getPlayHistory(url, "history/get", cmd, builder, resultCallBack);
    }


    /**
     * 播放历史记录删除
     *
     * @param ids            资源Id列表
     * @param resultCallBack 请求过程回调
     */
    public void deletePlayHistory(ArrayList<Long> ids, ResultListener resultCallBack) {
        String url = SDKConfig.URL_HOST + "/users/history";
        PlayHistoryDeleteReq cmd = new PlayHistoryDeleteReq();
        // The list is set without checks, and the reply goes through NoDataResultBuilder.
        cmd.setIds(ids);
        model.deletePlayHistory(url, "history/del", cmd, new DataBuilder.NoDataResultBuilder(), resultCallBack);
    }


    /**
     * 播放历史记录清空
     *
     * @param resultCallBack 请求过程回调
     */
    public void cleanPlayHistory(ResultListener resultCallBack) {
        String url = SDKConfig.URL_HOST + "/users/history";
        // No fields are set here. Clearing uses the model's deletePlayHistory method and differs
        // from deletePlayHistory only by the action "history/delall" and the missing ID list.
        JuanReqData cmd = new JuanReqData();
        model.deletePlayHistory(url, "history/delall", cmd, new DataBuilder.NoDataResultBuilder(), resultCallBack);
    }

    /**
     * 获取自定义专辑列表
     *
     * @param resultListener
     */
    public void getCustomAlbumList(ResultListener resultListener) {
        String url = SDKConfig.URL_HOST + "/users/resource";
        // No parameters are set on this request, and the album list comes back through the map
        // builder.
        JuanReqData cmd = new JuanReqData();
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.getCustomAlbumList(url, "resource/albumlist", cmd, builder, resultListener);
    }

    /**
     * 自定义专辑添加
     *
     * @param ids            资源的id列表
     * @param albumId        专辑id
     * @param resultListener
     */
    public void addCustomResource(ArrayList<Integer> ids, int albumId, ResultListener resultListener) {
        String url = SDKConfig.URL_HOST + "/users/resource";
        AddCustomResourceReq cmd = new AddCustomResourceReq();
        cmd.setAlbumId(albumId);
        // Adding and deleting share the action "resource/editalbumresource" and are told apart by
        // which list is filled: add here, remove in deleteCustomResource. Add replies use
        // NoDataResultBuilder, while delete replies go through the map builder.
        cmd.setAdd(ids);
        model.addResource(url, "resource/editalbumresource", cmd, new DataBuilder.NoDataResultBuilder(), resultListener);
    }


    /**
     * 自定义专辑删除
     *
     * @param ids            资源的id列表
     * @param albumId        专辑id
     * @param resultListener
     */
    public void deleteCustomResource(ArrayList<Integer> ids, int albumId, ResultListener resultListener) {
        String url = SDKConfig.URL_HOST + "/users/resource";
        DeleteCustomResourceReq cmd = new DeleteCustomResourceReq();
        cmd.setAlbumId(albumId);
        // Fills only the remove list, which marks this as the delete variant of the shared edit
        // action.
        cmd.setRemove(ids);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.deleteResource(url, "resource/editalbumresource", cmd, builder, resultListener);
    }

    /**
     * 自定义专辑重置
     *
     * @param albumId        专辑id
     * @param resultListener
     */
    public void resetCustomAlbum(int albumId, ResultListener resultListener) {
        String url = SDKConfig.URL_HOST + "/users/resource";
        ResetCustomAlbumReq cmd = new ResetCustomAlbumReq();
        // Only the album ID is sent.
        cmd.setAlbumId(albumId);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.resetCustomAlbum(url, "resource/resetalbum", cmd, builder, resultListener);
    }

    /**
     * 搜索资源
     *
     * @param keyword
     * @param page
     * @param resultListener
     */
    public void searchResource(String keyword, int type, int page, ResultListener resultListener) {
        searchResource(keyword,type,page,"user",resultListener);
    }

    /**
     * 搜索资源
     *
     * @param keyword
     * @param fromBind 用于区分这个消息来源于哪个界面数据
     * @param page
     * @param resultListener
     */
    public void searchResource(String keyword,int type, int page, String fromBind, ResultListener resultListener) {
        String url = SDKConfig.URL_HOST + "/users/resource";
        SearchResourceReq cmd = new SearchResourceReq();
        cmd.setKeyword(keyword);
        cmd.setPage(page);
        cmd.setType(type);
        // The search type is fixed to RES_TYPE_PICBOOK, while the caller's type goes separately
        // into the type field.
        cmd.setResType(RES_TYPE_PICBOOK);
        cmd.setFavBind(fromBind);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.searchResource(url, "resource/search", cmd, builder, resultListener);
    }


    /**
     * 获取热搜词
     *
     * @param resultListener
     */
    public void getSearchHotword(ResultListener resultListener) {
        String url = SDKConfig.URL_HOST + "/users/resource";
        // The request is sent with no fields set, on the same /users/resource path as the other
        // resource calls.
        JuanReqData cmd = new JuanReqData();
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        model.searchHotword(url, "resource/hotsearchword", cmd, builder, resultListener);
    }


}
