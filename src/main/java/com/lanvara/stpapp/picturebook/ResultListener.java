/*
 * Callback pair for raw request outcomes: a parsed result or an error code and message.
 */
package com.lanvara.stpapp.picturebook;

public abstract class ResultListener {
    /**
     * 请求成功
     */
    public abstract void onSuccess(ResultSupport result);

    public abstract void onError(int errorCode, String msg);
}
