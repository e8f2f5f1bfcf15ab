/*
 * Request body that Gson serializes to add or edit a baby. It carries the owning appUserId, the
 * babyId (left null when adding) and a nested Baby holding the profile fields.
 */
package com.lanvara.stpapp.bean.baby;

import com.lanvara.sdk.base.bean.BeanAppReqBase;
import com.google.gson.annotations.SerializedName;

public class ReqAddEditBabyInfo extends BeanAppReqBase {
    @SerializedName("appUserId")
    public String appUserId;
    /**
     * The Java field id is written under the JSON key babyId.
     */
    @SerializedName("babyId")
    public String id;
    @SerializedName("baby")
    public Baby baby;

    /**
     * Profile fields of one baby. BabyInfoPresenter sends birthday in seconds, fills sex and img
     * from BabyInfoData, and always sends city, name_en and learned_en as empty or 0.
     */
    public static class Baby {
        /**
         * 生日(时间戳)
         */
        @SerializedName("birthday")
        public long birthday;
        /**
         * string; 所在城市
         */
        @SerializedName("city")
        public String city;

        @SerializedName("img")
        public String img;
        /**
         * Int; 英语阶段
         */
        @SerializedName("learned_en")
        public int learnedEn;
        /**
         * string; 英文名
         */
        @SerializedName("name_en")
        public String nameEn;
        /**
         * string; 昵称
         */
        @SerializedName("nickname")
        public String name;
        /**
         * string; 性别
         */
        @SerializedName("sex")
        public String sex;
    }
}
