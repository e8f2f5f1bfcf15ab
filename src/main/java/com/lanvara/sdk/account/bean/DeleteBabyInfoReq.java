/*
 * Request body naming, through its public babyId, the baby profile to delete.
 */
package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /v1/app/to/baby "/user-baby/delete".
 */
public class DeleteBabyInfoReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    public String babyId;
}
