package com.lanvara.basic.net;

import com.lanvara.basic.bean.ResultSupport;

/**
 * Receives the outcome of one request made through HttpRequest.
 */
public abstract class ResultListener {
    /**
     * 请求成功 (result 0)
     */
    public abstract void onSuccess(ResultSupport result);

    public abstract void onError(int errorCode, String msg);
}
