package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/info "users/modifyname": the signed-in user's own name.
 */
public class UpdateUserNameReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
