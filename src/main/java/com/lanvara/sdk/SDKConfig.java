/*
 * Holds the SDK's global endpoint settings as mutable static fields. The static block selects the
 * online hosts when the class loads. chooseEnvCfg or useSite can overwrite them afterwards.
 * Request code such as AccountManager reads URL_HOST at call time, so each request uses whatever
 * was set last. The fields are plain statics with no synchronization.
 */
package com.lanvara.sdk;

public class SDKConfig {
    public static final String PASSWORD_PREFIX = "YOUR_PASSWORD_PREFIX";
    public static int WINDOW_WIDTH;
    public static int WINDOW_HEIGHT;
    public static final String DEFAULT_APP_ID = "YOUR_APP_ID";



    //区分开发环境、测试环境、正式环境
    public static final int DEV_ENV = 0;
    public static final int TEST_ENV = 1;
    public static final int ONLINE_ENV = 2; //默认环境为正式环境

    //当前环境配置
    public static int ENV = -1;

    //接口基地址
    public static String URL_HOST;         //服务器域名

    //软件更新地址
    public static String URL_UPDATE_HOST;  //软件升级URL

    //接口地址
    public static String API_URL_HOST;

    //用户反馈地址
    public static String URL_USER_FEEDBACK;

    //网络配置音
    public static String URL_WIFI_SOUND;

    //绘本阅读报告地址
    public static String URL_PICBOOK_HOST;

    //阅读云地址，及其绘本封面文件地址
    public static String URL_READ_CLOUD_HOST;
    public static String URL_FILE_HOST;
    public static String URL_PICTURE_BOOK_FILE_HOST;

    public static int APP_CHANNEL_NUMBER;

    //user type
    public static final String PRODUCTION_NAME = "stp";

    static {
        //默认使用生产环境
        chooseEnvCfg(ONLINE_ENV);
    }

    /**
     * Only TEST_ENV selects the test hosts. DEV_ENV, ONLINE_ENV and any other value fall through
     * to the online hosts. For example, chooseEnvCfg(0) leaves ENV at 2.
     */
    public static void chooseEnvCfg(int env) {
        if (env == TEST_ENV) {
            useTestEnv();
        } else {
            useOnlineEnv();
        }
    }

    private static void useTestEnv() {
        ENV = TEST_ENV;
        URL_HOST = "https://test-api.cloud-service.example/robot";
        URL_UPDATE_HOST = "https://test-api.cloud-service.example/ota/api/version/update";
        API_URL_HOST = URL_HOST;
        apiUrlSite = "https://test-api.cloud-service.example";
        URL_PICBOOK_HOST = "http://test-api.picbook.example";
        useReadCloudHosts();
    }

    private static void useOnlineEnv() {
        ENV = ONLINE_ENV;
        URL_HOST = "https://api.cloud-service.example/robot";
        URL_UPDATE_HOST = "https://api.cloud-service.example/ota/api/version/update";
        API_URL_HOST = URL_HOST;
        apiUrlSite = "https://api.cloud-service.example";
        URL_PICBOOK_HOST = "https://api.picbook.example";
        useReadCloudHosts();
    }

    private static void useReadCloudHosts() {
        URL_READ_CLOUD_HOST = "http://cloud-api1.readcloud.example/";
        URL_FILE_HOST = "http://files.example";
        URL_PICTURE_BOOK_FILE_HOST = "http://files.picturebook.example";
    }

    /**
     * Points every host at one site, laid out like the online one (site + "/robot", site +
     * "/ota/api/version/update"), e.g. a stand-in cloud on this machine.
     */
    public static void useSite(String site) {
        // ENV is left unchanged, so it still reports the last environment chosen even though every
        // host now points at site.
        URL_HOST = site + "/robot";
        URL_UPDATE_HOST = site + "/ota/api/version/update";
        API_URL_HOST = URL_HOST;
        apiUrlSite = site;
        URL_PICBOOK_HOST = site;
        // Only this host gets a trailing slash, matching the format of the fixed read-cloud host.
        URL_READ_CLOUD_HOST = site + "/";
        URL_FILE_HOST = site;
        URL_PICTURE_BOOK_FILE_HOST = site;
    }

    /**
     * Declared after the static block but without an initializer, so the value assigned during
     * class loading is not reset.
     */
    private static String apiUrlSite;

    public static String getApiUrlSite() {
        return apiUrlSite;
    }
}
