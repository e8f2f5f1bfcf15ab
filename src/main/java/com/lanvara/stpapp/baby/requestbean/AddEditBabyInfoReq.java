/*
 * Gson request body for adding or editing a baby profile: the outer object carries the baby and
 * app user ids, and the nested Baby holds the profile fields. Each field is written under the JSON
 * key in its annotation, so the field id travels as babyId.
 */
package com.lanvara.stpapp.baby.requestbean;

import com.lanvara.sdk.base.bean.JuanReqBaseData;
import com.google.gson.annotations.SerializedName;

public class AddEditBabyInfoReq extends JuanReqBaseData {
    @SerializedName("babyId")
    public String id;
    @SerializedName("appUserId")
    public String appUserId;
    @SerializedName("baby")
    public Baby baby;

    public static class Baby {
        @SerializedName("nickname")
        public String name;
        @SerializedName("name_en")
        public String nameEn;
        @SerializedName("sex")
        public String sex;
        @SerializedName("birthday")
        public long birthday;
        @SerializedName("img")
        public String img;
        @SerializedName("city")
        public String city;
        @SerializedName("learned_en")
        public int learnedEn;
    }
}
