package com.lanvara.basic.net;

/**
 * The body of every cloud request: the action the path is asked to run and its data.
 */
public class BaseHttp {

    private String action;

    private Object data;

    public BaseHttp(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
