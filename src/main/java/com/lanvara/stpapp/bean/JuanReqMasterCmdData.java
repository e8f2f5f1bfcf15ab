/*
 * Stand-alone serializable command body, not a JuanReqBaseData subclass. At construction it fills
 * token, myid and production from AccountUtil, and it leaves mainctl for the caller to set.
 */
package com.lanvara.stpapp.bean;

import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;

import java.io.Serializable;

public class JuanReqMasterCmdData implements Serializable {
    private static final long serialVersionUID = -1L;
    private String mainctl;
    private String token;
    private String myid;
    private String production;

    /**
     * Unlike JuanReqBaseData, myid comes from the login data's user id rather than
     * AccountUtil.getUserId, so without login data both token and myid stay null. production is
     * the master's device type, and mainctl is never copied from the master. Any exception from
     * the lookups is printed and swallowed, which keeps whichever fields were set before it.
     */
    public JuanReqMasterCmdData() {
        try {
            LoginData loginData = AccountUtil.getLoginData();
            if (loginData != null) {
                setToken(loginData.getToken());
                setMyid(loginData.getUserId());
            }
            MasterDetail masterDetail = AccountUtil.getCurrentMaster();
            if (masterDetail != null) {
                setProduction(masterDetail.getDeviceType());
            }
        } catch (Exception e) {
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
