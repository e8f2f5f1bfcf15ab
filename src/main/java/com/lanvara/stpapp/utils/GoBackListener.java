package com.lanvara.stpapp.utils;

/**
 * Implemented by screens that handle a back action through goBack().
 */
public interface GoBackListener {

    /**
     * Triggers the return event
     */
    void goBack();
}
