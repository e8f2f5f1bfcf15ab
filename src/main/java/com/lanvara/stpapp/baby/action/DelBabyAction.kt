/*
 * Deletes one baby from the user's list by posting a DelBabyReq with the user id and baby id to
 * the shared baby path under REQUEST_ACTION, then reports to one ActionListener.
 * unregisterActionListener clears the stored listener field to silence the callbacks.
 */
package com.lanvara.stpapp.baby.action

import android.content.Context
import com.lanvara.basic.net.BaseHttp
import com.lanvara.basic.net.DataBuilder
import com.lanvara.basic.net.HttpRequest
import com.lanvara.sdk.AccountUtil
import com.lanvara.sdk.SDKConfig
import com.lanvara.stpapp.CommonResultListener
import com.lanvara.stpapp.baby.requestbean.DelBabyReq
import com.lanvara.stpapp.network.ErrorCodeData

class DelBabyAction(mContext: Context) {

    private val context: Context = mContext.applicationContext
    private var listener: ActionListener<String>? = null

    fun unregisterActionListener() {
        listener = null
    }

    fun delBaby(babyId: String, listener: ActionListener<String>?) {
        if (listener == null) return
        this.listener = listener
        val req = DelBabyReq()
        req.appUserId = AccountUtil.getUserId()
        req.babyId = babyId
        val url = SDKConfig.URL_HOST + BabyListAction.REQUEST_URL
        HttpRequest.post(
            context,
            url,
            BaseHttp(REQUEST_ACTION, req),
            DataBuilder.NoDataResultBuilder(),
            object : CommonResultListener<String>() {
                override fun onResultSuccess(result: String) {
                    // Delivery is skipped only once the field is cleared. A later delBaby call
                    // that replaces the field does not stop this request from reaching its own
                    // listener.
                    if (this@DelBabyAction.listener == null) return
                    // Success always reports an empty string, not the response body.
                    listener.onActionSuccess("")
                }
                override fun onResultFailed(errorCode: Int) {
                    if (this@DelBabyAction.listener == null) return
                    listener.onActionFail(errorCode, ErrorCodeData.getErrorMsg(errorCode))
                }
            })
    }

    companion object {
        private val tag = DelBabyAction::class.java.simpleName
        val TAG: String get() = tag

        const val REQUEST_ACTION = "/user-baby/delete"
    }
}
