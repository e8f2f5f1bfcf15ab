package com.lanvara.stpapp.baby.action

/**
 * Callback for one request's outcome; a successful response may be null.
 */
interface ActionListener<T> {
    fun onActionSuccess(response: T?)
    fun onActionFail(code: Int, msg: String)
}
