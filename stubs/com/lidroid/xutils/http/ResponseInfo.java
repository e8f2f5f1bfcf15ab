// Stand-in for xUtils 2's ResponseInfo: only the members this app calls.
package com.lidroid.xutils.http;

/**
 * A finished request: its result (for a download, the file written) and the HTTP status.
 */
public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;
    public final String reasonPhrase;
    public final long contentLength;

    public ResponseInfo(T result, int statusCode, String reasonPhrase, long contentLength) {
        this.result = result;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.contentLength = contentLength;
    }
}
