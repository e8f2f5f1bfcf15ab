/*
 * Request payload with a mainctl value plus the session token, user id and current master device
 * type; the constructor copies the last three from AccountUtil at creation time, and mainctl is
 * left for the caller to set.
 */
package com.lanvara.stpapp.model.data;

import com.lanvara.stpapp.utils.AccountUtil;

import java.io.Serializable;

public class JuanReqMasterCmdData implements Serializable {
    private static final long serialVersionUID = -1L;

    private String mainctl;
    private String token;
    private String myid;
    private String production;

    /**
     * Each lookup is null-checked, so missing login data or no current master leaves those fields
     * null; an exception is printed and swallowed, keeping whatever was set before it.
     */
    public JuanReqMasterCmdData() {
        try{
            LoginData loginData = AccountUtil.getLoginData();
            if (loginData != null) {
                setToken(loginData.getToken());
                setMyid(loginData.getUserId());
            }
            MasterDetail currentMaster = AccountUtil.getCurrentMaster();
            if (currentMaster != null) {
                setProduction(currentMaster.getDeviceType());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public String getMainctl() {
        return mainctl;
    }

    public void setMainctl(String mainctl) {
        this.mainctl = mainctl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMyid() {
        return myid;
    }

    public void setMyid(String myid) {
        this.myid = myid;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }
}
