/*
 * Holds a single boolean result. registed is false until set, so a missing value reads as false.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;

public class Registed implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean registed;

    public boolean isRegisted() {
        return registed;
    }

    public void setRegisted(boolean registed) {
        this.registed = registed;
    }
}
