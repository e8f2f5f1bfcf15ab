/*
 * Static request builders for the home page's content levels: categories for an age, albums in a
 * category and resources under an album. Each method fills a request bean, wraps it with a route
 * string in BaseHttp and posts it to a host path. The listener is passed through unchanged, so all
 * result handling happens in the caller's callback.
 */
package com.lanvara.stpapp.manager;

import android.content.Context;

import com.lanvara.sdk.base.SDKConfig;
import com.lanvara.sdk.base.net.BaseHttp;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.base.net.HttpRequest;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.bean.CateResourceBaseReq;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.bean.HomePageSelectBaseReq;
import com.lanvara.stpapp.bean.ModuleListBaseReq;

public class ResourceManager {
    /**
     * 获取类别列表
     * @param context
     * @param age
     * @param listener
     */
    public static void getCategoryList(Context context, int age, CommonResultListener<HomePageData> listener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/home/index";
        ModuleListBaseReq base = new ModuleListBaseReq();
        base.setAge(age);
        BaseHttp<ModuleListBaseReq> baseHttp = new BaseHttp<>("index/app_pic_book", base);
        HttpRequest.post(context, url, baseHttp, listener);
    }

    /**
     * 获取类别对应的专辑列表
     */
    public static void getAlbumList(Context context, int cid, int screen, CommonResultListener<HomeCatModluesData> listener) {
        // screen is sent as the page number with a fixed page size of 20. The category id is sent
        // as a string, for example cid 7 becomes "7".
        String url = SDKConfig.URL_ROBOT_HOST + "/home/index";
        HomePageSelectBaseReq base = new HomePageSelectBaseReq();
        base.setId(String.valueOf(cid));
        base.setPage(screen);
        base.setPagesize(20);
        BaseHttp<HomePageSelectBaseReq> baseHttp = new BaseHttp<>("index/categorys", base);
        HttpRequest.post(context, url, baseHttp, listener);
    }


    /**
     *  获取专辑下的资源列表
     * @param context
     * @param type
     * @param screen
     * @param listener
     */
    public static void getCateResource(Context context,int type,int screen, ResultListener listener) {
        // Unlike getAlbumList, no page size is set here; type is sent as pid and screen as the
        // page.
        String url = SDKConfig.URL_ROBOT_HOST + "/users/resource";
        CateResourceBaseReq base = new CateResourceBaseReq();
        base.setPid(type);
        base.setPage(screen);
        BaseHttp<CateResourceBaseReq> baseHttp = new BaseHttp<>("resource/cate", base);
        HttpRequest.post(context, url, baseHttp, listener);
    }

}
