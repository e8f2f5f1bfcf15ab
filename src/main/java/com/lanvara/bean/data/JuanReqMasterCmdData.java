/*
 * Request payload whose instance initializer fills the token and user id from the current login
 * data, and the production field from the current master's device type. mainctl is never filled
 * there and has to be set by the caller.
 */
package com.lanvara.bean.data;

import com.lanvara.sdk.AccountUtil;
import com.lanvara.sdk.account.bean.LoginData;

import java.io.Serializable;

public class JuanReqMasterCmdData implements Serializable
{
    private static final long serialVersionUID = -1L;
    private String mainctl;
    private String token;
    private String myid;
    private String production;

    {
        // This runs before any constructor body, so every new instance starts with these values.
        // Without login data or a current master the matching fields stay null, and any exception
        // is printed and swallowed so that construction still succeeds.
        try
        {
            LoginData loginData = AccountUtil.getLoginData();
            if (loginData != null)
            {
                setToken(loginData.getToken());
                setMyid(loginData.getUserId());
            }

            MasterDetail masterDetail = AccountUtil.getCurrentMaster();
            if(masterDetail != null)
            {
                setProduction(masterDetail.getDeviceType());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public String getMainctl()
    {
        return mainctl;
    }

    public void setMainctl(String mainctl)
    {
        this.mainctl = mainctl;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public String getMyid()
    {
        return myid;
    }

    public void setMyid(String myid)
    {
        this.myid = myid;
    }

    public String getProduction()
    {
        return production;
    }

    public void setProduction(String production)
    {
        this.production = production;
    }
}
