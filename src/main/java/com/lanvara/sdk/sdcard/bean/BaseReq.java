package com.lanvara.sdk.sdcard.bean;

import com.lanvara.sdk.AccountUtil;

import java.io.Serializable;

/**
 * Common body of the raw-JSON calls on SDKConfig.getApiUrlSite() (SD card, player): the current
 * master's app id, the user and the current master as clientId. Filled from the SDK store when
 * built.
 */
public class BaseReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appId;
    private String userId;
    private String token;
    private String clientId;

    public BaseReq() {
        appId = AccountUtil.getAppId();
        userId = AccountUtil.getUserId();
        token = AccountUtil.getToken();
        clientId = AccountUtil.getMasterId();
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getClientId() {
        return clientId;
    }
}
