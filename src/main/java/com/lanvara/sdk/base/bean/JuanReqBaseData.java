package com.lanvara.sdk.base.bean;

import com.lanvara.basic.AppConfig;
import com.lanvara.sdk.AccountUtil;

import java.io.Serializable;

/**
 * Common part of every SDK request: the app that sends it and the signed-in user. The values are
 * read from the SDK store (SharedPreferencesUtil) once, when the request is built.
 */
public class JuanReqBaseData implements Serializable {
    private static final long serialVersionUID = 1L;

    private ReqApp app;
    private String appid;
    private String myid;
    private String token;

    public JuanReqBaseData() {
        setApp(new ReqApp());
        setAppid(AccountUtil.getAppId());
        setMyid(AccountUtil.getUserId());
        setToken(AccountUtil.getToken());
    }

    public ReqApp getApp() {
        return app;
    }

    public void setApp(ReqApp app) {
        this.app = app;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMyid() {
        return myid;
    }

    public void setMyid(String myid) {
        this.myid = myid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The sending app: its version code and channel (basic.AppConfig), as the app's own requests
     * send it.
     */
    public static class ReqApp implements Serializable {
        private static final long serialVersionUID = 1L;

        private int vcode;
        private int channel;

        public ReqApp() {
            vcode = AppConfig.CLIENT_VERSION_CODE;
            channel = AppConfig.APP_CHANNEL_NUMBER;
        }
    }
}
