/*
 * Binds a baby id to, or unbinds it from, the client given by AccountUtil's master id, then
 * reports to one ActionListener. bindBaby picks the action path from isBind and posts to the
 * shared baby path. unregisterActionListener clears the stored listener so the callbacks stop
 * forwarding.
 */
package com.lanvara.stpapp.baby.action

import android.content.Context
import com.lanvara.basic.net.BaseHttp
import com.lanvara.basic.net.DataBuilder
import com.lanvara.basic.net.HttpRequest
import com.lanvara.sdk.AccountUtil
import com.lanvara.sdk.SDKConfig
import com.lanvara.stpapp.CommonResultListener
import com.lanvara.stpapp.baby.requestbean.BindBabyReq

class BindBabyAction(mContext: Context) {

    private val context: Context = mContext.applicationContext
    private var listener: ActionListener<String>? = null

    fun unregisterActionListener() {
        listener = null
    }

    fun bindBaby(isBind: Boolean, babyId: String, listener: ActionListener<String>?) {
        if (listener == null) return
        this.listener = listener
        val req = BindBabyReq()
        req.appUserId = AccountUtil.getUserId()
        req.babyId = babyId
        req.clientId = AccountUtil.getMasterId()
        val url = SDKConfig.URL_HOST + BabyListAction.REQUEST_URL
        val action =
            if (isBind)
                REQUEST_ACTION_BIND
            else
                REQUEST_ACTION_UNBIND
        HttpRequest.post(
            context,
            url,
            BaseHttp(action, req),
            DataBuilder.NoDataResultBuilder(),
            object : CommonResultListener<String>() {
                override fun onResultSuccess(result: String) {
                    // Only a cleared field stops delivery. The call goes to the listener passed to
                    // this bindBaby call, so after a newer call the older listener still hears its
                    // own result.
                    if (this@BindBabyAction.listener == null) return
                    // The server payload is ignored, and an empty string is passed as the success
                    // value.
                    listener.onActionSuccess("")
                }

                override fun onResultFailed(errorCode: Int) {
                    if (this@BindBabyAction.listener == null) return
                    // The failure text is fixed and does not depend on errorCode.
                    listener.onActionFail(errorCode, "请联系管理员，操作宝宝")
                }
            })
    }

    companion object {
        private val tag = BindBabyAction::class.java.simpleName
        val TAG: String get() = tag

        const val REQUEST_ACTION_BIND = "/device/bind-baby"
        const val REQUEST_ACTION_UNBIND = "/device/unbind-baby"
    }
}
