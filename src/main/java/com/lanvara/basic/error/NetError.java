package com.lanvara.basic.error;

/**
 * Unchecked, as it is thrown from inside the Rx chain of RetrofitRequest.
 */
public class NetError extends RuntimeException {

    public NetError(String detailMessage) {
        super(detailMessage);
    }

    public NetError(Throwable exception) {
        super(exception);
    }
}
