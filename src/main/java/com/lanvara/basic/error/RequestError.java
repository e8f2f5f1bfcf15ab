package com.lanvara.basic.error;

/**
 * A request that cannot be sent, such as one without an address.
 */
public class RequestError extends NetError {

    public RequestError(String detailMessage) {
        super(detailMessage);
    }
}
