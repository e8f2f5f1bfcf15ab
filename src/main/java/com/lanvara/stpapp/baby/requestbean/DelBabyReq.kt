/*
 * Request body with appUserId and babyId, written by Gson under those keys; both start as empty
 * strings.
 */
package com.lanvara.stpapp.baby.requestbean

import com.lanvara.sdk.base.bean.JuanReqBaseData
import com.google.gson.annotations.SerializedName

/**
 * Description: 删除宝宝请求实体
 */
class DelBabyReq : JuanReqBaseData() {
    @SerializedName("appUserId")
    var appUserId: String? = ""

    @SerializedName("babyId")
    var babyId: String? = ""
}
