/*
 * Request body naming, by id, the baby whose growth plans are asked for.
 */
package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/baby "baby/plans".
 */
public class GetGrowModelReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String babyId;

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }
}
