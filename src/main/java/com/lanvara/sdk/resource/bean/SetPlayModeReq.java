/*
 * Request body holding just the play mode number, stored unchecked and 0 until set.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/resource "resource/setplaymode".
 */
public class SetPlayModeReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
