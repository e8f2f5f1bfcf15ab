/*
 * Request body carrying appUserId, babyId and clientId; Gson writes each under the same JSON key,
 * and each starts as an empty string.
 */
package com.lanvara.stpapp.baby.requestbean

import com.lanvara.sdk.base.bean.JuanReqBaseData
import com.google.gson.annotations.SerializedName

/**
 * Description: 绑定宝宝请求bean
 */
class BindBabyReq : JuanReqBaseData() {
    @SerializedName("appUserId")
    var appUserId: String? = ""

    @SerializedName("babyId")
    var babyId: String? = ""

    @SerializedName("clientId")
    var clientId: String? = ""
}
