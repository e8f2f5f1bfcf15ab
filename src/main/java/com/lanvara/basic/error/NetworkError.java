/*
 * Network failure error, built from either a causing throwable or a message.
 */
package com.lanvara.basic.error;

public class NetworkError extends NetError {

    public NetworkError(Throwable exception) {
        super(exception);
    }

    public NetworkError(String detailMessage) {
        super(detailMessage);
    }
}
