/*
 * Base request body whose constructor fills app, myid and token from the current session. Every
 * subclass instance therefore starts with these fields populated, and appid is left for callers to
 * set.
 */
package com.lanvara.stpapp.bean;

import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.utils.AccountUtil;

import java.io.Serializable;

public class JuanReqBaseData implements Serializable {
    private static final long serialVersionUID = 1L;

    private ReqApp app;
    private String appid;
    private String myid;
    private String token;

    /**
     * The order is: a fresh ReqApp, then the user id from AccountUtil.getUserId, then the token,
     * but only when getLoginData returns non-null. With no login data, token stays null while myid
     * still gets whatever getUserId returns.
     */
    public JuanReqBaseData() {
        setApp(new ReqApp());
        setMyid(AccountUtil.getUserId());
        LoginData loginData = AccountUtil.getLoginData();
        if (loginData != null) {
            setToken(loginData.getToken());
        }
    }

    public ReqApp getApp() {
        return app;
    }

    public void setApp(ReqApp app) {
        this.app = app;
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

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
