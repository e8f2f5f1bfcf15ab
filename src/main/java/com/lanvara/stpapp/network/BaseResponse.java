package com.lanvara.stpapp.network;

/**
 * A parsed cloud answer: result (0 = ok), msg and the data of type T.
 */
public class BaseResponse<T> {
    private int result;
    private String msg;
    private T data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
