package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * Answer to an avatar upload: URLs of the stored image, its thumbnail and its large version.
 */
public class UploadUserAvatarData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String img;
    private String thumb;
    private String large;

    public String getImg() {
        return img;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLarge() {
        return large;
    }
}
