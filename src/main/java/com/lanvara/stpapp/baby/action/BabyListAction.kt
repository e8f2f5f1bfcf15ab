/*
 * Fetches the baby list for the user id from AccountUtil and hands the outcome to one
 * ActionListener. getBabyList records the listener, fills a BabyListReq and posts it, wrapped with
 * REQUEST_ACTION in a BaseHttp, to the host plus REQUEST_URL. The HTTP callbacks then forward
 * either the result or an error code with its ErrorCodeData text. The listener field is the only
 * shared state, and unregisterActionListener clears it.
 */
package com.lanvara.stpapp.baby.action

import android.content.Context
import com.lanvara.basic.net.BaseHttp
import com.lanvara.basic.net.DataBuilder
import com.lanvara.basic.net.HttpRequest
import com.lanvara.sdk.AccountUtil
import com.lanvara.sdk.SDKConfig
import com.lanvara.stpapp.CommonResultListener
import com.lanvara.stpapp.baby.requestbean.BabyListReq
import com.lanvara.stpapp.baby.response.BabyList
import com.lanvara.stpapp.network.ErrorCodeData
import org.json.JSONException

class BabyListAction(mContext: Context) {

    /**
     * Holds the application context so a pending request does not keep an Activity context alive.
     */
    private val context: Context = mContext.applicationContext
    private var listener: ActionListener<BabyList>? = null

    fun unregisterActionListener() {
        listener = null
    }

    fun getBabyList(listener: ActionListener<BabyList>?) {
        // A null listener sends nothing and leaves any earlier listener in place.
        if (listener == null) return
        this.listener = listener
        val req = BabyListReq()
        req.appUserId = AccountUtil.getUserId()
        val url = SDKConfig.URL_HOST + REQUEST_URL
        // Passes the raw response fields on as a map keyed "data", "msg" and "result"
        val dataBuilder = object : DataBuilder.ResultDataBuilder() {
            @Throws(JSONException::class)
            override fun buildModel(msg: String, result: Int, data: Any): Map<String, Any> {
                val map = HashMap<String, Any>()
                map["data"] = data
                map["msg"] = msg
                map["result"] = result
                return map
            }
        }
        HttpRequest.post(
            context,
            url,
            BaseHttp(REQUEST_ACTION, req),
            dataBuilder,
            object : CommonResultListener<BabyList?>() {
                override fun onResultSuccess(result: BabyList?) {
                    // Once unregisterActionListener has cleared the field, or another listener
                    // has replaced it, late results are dropped here.
                    if (this@BabyListAction.listener !== listener) return
                    listener.onActionSuccess(result)
                }

                override fun onResultFailed(errorCode: Int) {
                    if (this@BabyListAction.listener !== listener) return
                    listener.onActionFail(errorCode, ErrorCodeData.getErrorMsg(errorCode))
                }
            })
    }

    companion object {
        private val tag = BabyListAction::class.java.simpleName
        /**
         * Exposes the simple class name through a getter over the private field.
         */
        val TAG: String get() = tag

        /**
         * BindBabyAction and DelBabyAction post to this same path and differ only in the action
         * name.
         */
        const val REQUEST_URL = "/v1/app/to/baby"
        const val REQUEST_ACTION = "/user-baby/list"
    }
}
