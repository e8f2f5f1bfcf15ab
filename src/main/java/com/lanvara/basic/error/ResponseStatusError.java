/*
 * Network error that also keeps a response status code and the response's data string alongside
 * the message.
 */
package com.lanvara.basic.error;

public class ResponseStatusError extends NetError {
    private int mStatus;

    private String mData;

    public ResponseStatusError(int status, String detailMessage, String data) {
        super(detailMessage);
        this.mStatus = status;
        this.mData = data;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getData() {
        return mData;
    }

}
