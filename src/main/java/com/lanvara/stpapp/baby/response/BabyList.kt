/*
 * Gson response model in which the JSON "items" array becomes babyList, and each element becomes a
 * BabyItem whose snake_case keys map to camelCase fields. Both classes are Serializable.
 */
package com.lanvara.stpapp.baby.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BabyList : Serializable {
    /**
     * Stays null when the JSON has no "items" key.
     */
    @SerializedName("items")
    var babyList: List<BabyItem>? = null

    class BabyItem : Serializable {
        /**
         * The setter is private, so other code can only read this value; Gson still fills it
         * through reflection.
         */
        @SerializedName("learned_en")
        var learnedEn = 0
            private set

        @SerializedName("nickname")
        var nickname: String = ""

        //英文名
        @SerializedName("name_en")
        val nameEn: String = ""
        /**
         * Like nameEn and city, this is a val, but Gson sets it through reflection during parsing.
         */
        @SerializedName("sex")
        val sex: String = ""

        @SerializedName("city")
        val city: String = ""
        @SerializedName("baby_id")
        var babyId: String = ""

        @SerializedName("user_id")
        var userId: String = ""

        @SerializedName("birthday")
        var birthday: String = ""

        @SerializedName("tags")
        var tags: String = ""

        @SerializedName("img")
        var img: String = ""
    }
}
