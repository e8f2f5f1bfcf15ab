package com.lanvara.basic.error;

/**
 * A response that is not the expected JSON.
 */
public class ParseError extends NetError {

    public ParseError(String detailMessage) {
        super(detailMessage);
    }

    public ParseError(Throwable exception) {
        super(exception);
    }
}
