package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/app/to/baby "/user-baby/add" and "/user-baby/update" (id set only for update). The
 * JSON keys are those of the app's own baby requests on the same path.
 */
public class AddEditBabyInfoReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    @SerializedName("appUserId")
    public String appUserId;
    @SerializedName("babyId")
    public String id;
    @SerializedName("baby")
    public Baby baby;

    public static class Baby {
        @SerializedName("nickname")
        public String name;
        @SerializedName("name_en")
        public String nameEn;
        /**
         * Seconds since the epoch.
         */
        @SerializedName("birthday")
        public long birthday;
        @SerializedName("sex")
        public String sex;
        @SerializedName("learned_en")
        public int learnedEn;
        @SerializedName("city")
        public String city;
        @SerializedName("img")
        public String img;
    }
}
