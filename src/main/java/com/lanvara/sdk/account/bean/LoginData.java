package com.lanvara.sdk.account.bean;

import com.lanvara.bean.data.MasterDetail;

import java.util.List;

/**
 * The SDK's copy of the login answer ("data" of /users/login "login"), kept as JSON in the SDK
 * store. masters holds the robots of the account with the one in use flagged.
 */
public class LoginData {
    private String userId;
    private String token;
    private List<MasterDetail> masters;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public List<MasterDetail> getMasters() {
        return masters;
    }

    public void setMasters(List<MasterDetail> masters) {
        this.masters = masters;
    }
}
