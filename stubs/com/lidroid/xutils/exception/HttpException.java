// Stand-in for xUtils 2's HttpException: only the members this app calls.
package com.lidroid.xutils.exception;

/**
 * A failed request. The code is the HTTP status when the server answered with an error, else 0.
 */
public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
