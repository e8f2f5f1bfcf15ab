package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/info "users/modifyheadimg": the uploaded avatar and its thumbnail.
 */
public class UpdateAvatarReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String img;
    private String thumb;

    public void setImg(String img) {
        this.img = img;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
