package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * The "json" part of an image upload; file names the multipart part that carries the image
 * (always "file").
 */
public class UploadFileReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String file;
    private String babyId;

    public void setFile(String file) {
        this.file = file;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }
}
