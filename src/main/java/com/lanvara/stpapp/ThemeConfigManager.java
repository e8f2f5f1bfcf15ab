/*
 * Holds the app-wide theme colours, per-feature icon addresses and feature switches in one
 * instance that is built eagerly. The colours start from SharedPreferences, falling back to colour
 * resources, when the instance is created. getThemeConfig then posts to the config endpoint and
 * hands the reply to initThemeConfiguration, which overwrites the colours, saves them and fills
 * the icon fields. getDeviceDetail only issues its request; the feature switches change only when
 * a ConfigModuleDatas is passed to isDeviceDetail, and resetConfig clears them. Callers read the
 * public icon and flag fields directly, so they see whatever the last apply or reset call left.
 */
package com.lanvara.stpapp;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.lanvara.basic.net.BaseHttp;
import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.stpapp.bean.ConfigData;
import com.lanvara.stpapp.bean.ConfigModuleDatas;
import com.lanvara.stpapp.bean.IconList;
import com.lanvara.stpapp.bean.ThemeConfigurationData;
import com.lanvara.stpapp.bean.ThemeConfigurationDatas;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ThemeConfigManager {

    /**
     * Taken from MyApplication.mApp in the constructor; it is used both to read colour resources
     * and as the context of each request.
     */
    private Context context;

    /**
     * The last theme block received; it becomes null after a reply that has none.
     */
    private ThemeConfigurationData themeList;

    /**
     * The last icon list received; when a reply has none, this is null and every icon field has
     * been reset to null.
     */
    private List<IconList> iconList;

    /**
     * A packed ARGB int, as returned by Color.parseColor or a colour resource, not a resource id.
     */
    private int themeColor;//主题颜色

    private int navColor;//导航栏颜色

    private int characterColor;//字体颜色

    //资源
    public String mIconResource_0;
    /**
     * A field ending in _0 takes the address of the icon whose name has the prefix 0-, and one
     * ending in _1 takes the prefix 1-; see the loop in initThemeConfiguration.
     */
    public String mIconResource_1;
    //亲子
    public String mIconChat_1;
    //巡护控制
    public String mIconControl_0;
    public String mIconControl_1;
    //看护
    public String mIconMonitor_0;
    public String mIconMonitor_1;
    //提醒
    public String mIconRemind_0;
    public String mIconRemind_1;
    //机器人
    public String mIconRobot_0;
    public String mIconRobot_1;
    //开关灯
    public String mIconLight_0;
    public String mIconLight_1;
    //门锁
    public String mIconLock_0;
    public String mIconLock_1;
    //关机图标
    public String mIconShutdown_1;

    //是否支持资源
    public boolean isCloudRes;
    //是否支持亲子
    public boolean isChat;
    //是否支持看护
    public boolean isRemoteNurse;
    //是否支持巡护控制
    public boolean isSportControl;
    //是否支持绘本
    public boolean mIsBook;
    //是否开启绘本精选功能
    public boolean mIsBookMall;
    //绘本精选URL
    public String mPictureBookUrl;

    /**
     * Created when the class is initialised, so MyApplication.mApp must already be set before the
     * first getInstance call, or the constructor fails when it reads resources.
     */
    private static final ThemeConfigManager instance = new ThemeConfigManager();

    private ThemeConfigManager() {
        context = MyApplication.mApp;
        // Example: with nothing saved yet, themeColor is the default_theme resource colour; after
        // one successful initThemeConfiguration it is the parsed server colour, and that value
        // survives a restart.
        themeColor = SharedPreferencesUtil.getThemeColor(context.getResources().getColor(R.color.default_theme));
        characterColor = SharedPreferencesUtil.getCharacterColor(context.getResources().getColor(R.color.black));
        navColor = SharedPreferencesUtil.getNavColor(context.getResources().getColor(R.color.white));
    }

    public static ThemeConfigManager getInstance() {
        return instance;
    }

    /**
     * Posts to URL_HOST plus /app/config with a BaseHttp labelled theme and a new ConfigData. The
     * builder returns the reply as a map with the keys data, msg and result. Results reach the
     * caller only through listener; nothing is stored here.
     */
    public void getThemeConfiguration(ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/app/config";
        ConfigData data = new ConfigData();
        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> themeResults = new HashMap<>();
                themeResults.put("data", data);
                themeResults.put("msg", msg);
                themeResults.put("result", result);
                return themeResults;
            }
        };
        HttpRequest.post(context, url, new BaseHttp("theme", data), resultDataBuilder, listener);
    }

    /**
     * Uses the same endpoint and the same result map as getThemeConfiguration; only the BaseHttp
     * label differs, features instead of theme. The reply is not applied here.
     */
    public void getDeviceDetail(ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/app/config";

        ConfigData data = new ConfigData();
        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> themeResults = new HashMap<>();
                themeResults.put("data", data);
                themeResults.put("msg", msg);
                themeResults.put("result", result);
                return themeResults;
            }
        };

        HttpRequest.post(context, url, new BaseHttp("features", data), resultDataBuilder, listener);
    }

    /**
     * Each switch is true only when its field is exactly 1; 0, 2 or -1 all give false. The URL is
     * copied as it stands, so it can be null here, whereas resetConfig leaves it empty.
     */
    public void isDeviceDetail(ConfigModuleDatas datas) {
        if (datas.getCloud_res() == 1) {
            isCloudRes = true;
        } else {
            isCloudRes = false;
        }
        if (datas.getChat() == 1) {
            isChat = true;
        } else {
            isChat = false;
        }
        if (datas.getRemote_nurse() == 1) {
            isRemoteNurse = true;
        } else {
            isRemoteNurse = false;
        }
        if (datas.getSport_control() == 1) {
            isSportControl = true;
        } else {
            isSportControl = false;
        }
        if (datas.getPic_book() == 1) {
            mIsBook = true;
        } else {
            mIsBook = false;
        }
        if (datas.getPic_book_mall_display() == 1) {
            mIsBookMall = true;
        } else {
            mIsBookMall = false;
        }
        mPictureBookUrl = datas.getPic_book_mall_url();
    }

    public String getPictureBookUrl() {
        return mPictureBookUrl;
    }

    /**
     * Clears only the feature switches and the URL; the colours and icon addresses are left as
     * they are.
     */
    public void resetConfig() {
        isCloudRes = false;
        isChat = false;
        isRemoteNurse = false;
        isSportControl = false;
        mIsBookMall = false;
        mIsBook = false;
        mPictureBookUrl = "";
    }


    /**
     * Fetches and applies the theme; on failure the error code is only logged, and the current
     * colours and icons stay in place.
     */
    public void getThemeConfig() {
        getThemeConfiguration(new CommonResultListener<ThemeConfigurationDatas>() {
            @Override
            public void onResultSuccess(ThemeConfigurationDatas result) {
                applyThemeConfiguration(result);
            }

            public void applyThemeConfiguration(ThemeConfigurationDatas data) {
                initThemeConfiguration(data);
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.e("ThemeConfigManager", "[getThemeConfig.onResultFailed] errorCode=" + errorCode);
            }
        });
    }

    /**
     * A null reply changes nothing.
     */
    public void initThemeConfiguration(ThemeConfigurationDatas data) {

        if(data == null) {
            return;
        }

        themeList = data.getThemeList();
        if (themeList != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so #FF8800 becomes
            // 0xFFFF8800, and it throws IllegalArgumentException on a string it cannot read. All
            // three values are parsed before any is saved, so a bad one leaves the preferences
            // untouched, though colours parsed before it are already set in memory.
            themeColor = Color.parseColor(themeList.getThemeColor());
            navColor = Color.parseColor(themeList.getNavColor());
            characterColor = Color.parseColor(themeList.getCharacterColor());

            SharedPreferencesUtil.setThemeColor(themeColor);
            SharedPreferencesUtil.setNavColor(navColor);
            SharedPreferencesUtil.setCharacterColor(characterColor);

        } else {
            // Without a theme block the defaults are restored and also saved, so a later start
            // does not bring back an older server colour.
            themeColor = context.getResources().getColor(R.color.default_theme);
            navColor = context.getResources().getColor(R.color.white);
            characterColor = context.getResources().getColor(R.color.black);

            SharedPreferencesUtil.setThemeColor(context.getResources().getColor(R.color.default_theme));
            SharedPreferencesUtil.setNavColor(context.getResources().getColor(R.color.white));
            SharedPreferencesUtil.setCharacterColor(context.getResources().getColor(R.color.black));
        }

        iconList = data.getIconList();

        if (iconList != null) {


            // Names are matched exactly; a name that matches no key is skipped, and when two
            // entries share a name the later one wins. An icon missing from this list keeps its
            // previous address, since only a null list clears the fields.
            for (IconList icon : iconList) {


                if (icon.getIconName().equals("0-resource")) {
                    mIconResource_0 = icon.getIconAddress();
                }

                if (icon.getIconName().equals("1-resource")) {
                    mIconResource_1 = icon.getIconAddress();
                }

                if (icon.getIconName().equals("1-chat")) {
                    mIconChat_1 = icon.getIconAddress();
                }

                if (icon.getIconName().equals("0-monitor")) {
                    mIconMonitor_0 = icon.getIconAddress();
                }
                if (icon.getIconName().equals("1-monitor")) {
                    mIconMonitor_1 = icon.getIconAddress();
                }

                if (icon.getIconName().equals("0-robot")) {
                    mIconRobot_0 = icon.getIconAddress();
                }
                if (icon.getIconName().equals("1-robot")) {
                    mIconRobot_1 = icon.getIconAddress();
                }


                if (icon.getIconName().equals("0-light")) {
                    mIconLight_0 = icon.getIconAddress();
                }
                if (icon.getIconName().equals("1-light")) {
                    mIconLight_1 = icon.getIconAddress();
                }

                if (icon.getIconName().equals("0-lock")) {
                    mIconLock_0 = icon.getIconAddress();
                }
                if (icon.getIconName().equals("1-lock")) {
                    mIconLock_1 = icon.getIconAddress();
                }
                if (icon.getIconName().equals("1-shutdown")) {
                    mIconShutdown_1 = icon.getIconAddress();
                }

                //添加提醒的图标
                if (icon.getIconName().equals("0-remind")) {
                    mIconRemind_0 = icon.getIconAddress();
                }
                if (icon.getIconName().equals("1-remind")) {
                    mIconRemind_1 = icon.getIconAddress();
                }
                //添加巡护控制的图标
                if (icon.getIconName().equals("0-control")) {
                    mIconControl_0 = icon.getIconAddress();
                }
                if (icon.getIconName().equals("1-control")) {
                    mIconControl_1 = icon.getIconAddress();
                }
            }
        } else {

            // A reply with no icon list resets every icon field to null.
            mIconResource_0 = null;
            mIconResource_1 = null;

            mIconChat_1 = null;

            mIconMonitor_0 = null;
            mIconMonitor_1 = null;

            mIconRobot_0 = null;
            mIconRobot_1 = null;

            mIconLight_0 = null;
            mIconLight_1 = null;

            mIconLock_0 = null;
            mIconLock_1 = null;

            mIconShutdown_1 = null;

            mIconRemind_0 = null;
            mIconRemind_1 = null;

            mIconControl_0 = null;
            mIconControl_1 = null;




        }
    }

    public ThemeConfigurationData getmThemeList() {
        return themeList;
    }

    public void setmThemeList(ThemeConfigurationData themeList) {
        this.themeList = themeList;
    }

    public List<IconList> getIconList() {
        return iconList;
    }

    public void setIconList(List<IconList> iconList) {
        this.iconList = iconList;
    }

    public int getmThemeColor() {
        return themeColor;
    }

    /**
     * The setters change only the in-memory value and write nothing to SharedPreferences, so a new
     * process starts again from the saved colours.
     */
    public void setmThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getmNavColor() {
        return navColor;
    }

    public void setmNavColor(int navColor) {
        this.navColor = navColor;
    }

    public int getmCharacterColor() {
        return characterColor;
    }

    public void setmCharacterColor(int characterColor) {
        this.characterColor = characterColor;
    }
}
