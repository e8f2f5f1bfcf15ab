package com.lanvara.stpapp.baby.action

/**
 * Callback for one request's outcome; a successful response may be null. T is only taken in, so a
 * listener for a wider type (String?) serves a request for String.
 */
interface ActionListener<in T> {
    fun onActionSuccess(response: T?)
    fun onActionFail(code: Int, msg: String)
}
