package com.lanvara.stpapp.network;

/**
 * Callback types for a request: one for a parsed response, one for a failure.
 */
public class CommonResponseCallback {
    public interface Listener<T> {
        /** Called for every response */
        void onResponse(BaseResponse<T> response);
    }

    public interface ErrorListener {
        /**
         * Called when the request fails with the given error.
         */
        void onErrorResponse(Throwable error);
    }
}
