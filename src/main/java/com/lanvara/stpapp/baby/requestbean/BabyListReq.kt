/*
 * Gson-serialized request body that adds an appUserId field to JuanReqBaseData.
 */
package com.lanvara.stpapp.baby.requestbean

import com.lanvara.sdk.base.bean.JuanReqBaseData
import com.google.gson.annotations.SerializedName

/**
 * Description: 宝宝列表请求实体
 */
class BabyListReq : JuanReqBaseData() {
    @SerializedName("appUserId")
    var appUserId: String? = ""

}
