/*
 * Holds a single BeanPushMessage in the field message, with a plain getter and setter.
 */
package com.lanvara.stpapp.bean;

public class BeanPushReceive {
    BeanPushMessage message;

    public BeanPushMessage getMessage() {
        return message;
    }

    public void setMessage(BeanPushMessage message) {
        this.message = message;
    }
}
