/*
 * Request body naming the resource id to stop; it stays 0 until setResId is called.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/resource "resource/stop".
 */
public class StopResourceReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private int resId;

    public void setResId(int resId) {
        this.resId = resId;
    }
}
