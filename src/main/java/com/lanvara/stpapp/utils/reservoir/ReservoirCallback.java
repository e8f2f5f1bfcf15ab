/*
 * Delivers an asynchronous outcome, either a result value or the exception that stopped it.
 */
package com.lanvara.stpapp.utils.reservoir;

public interface ReservoirCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
