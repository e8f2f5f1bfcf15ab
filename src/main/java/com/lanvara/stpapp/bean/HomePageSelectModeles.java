package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * A home page module offered for a baby age.
 */
public class HomePageSelectModeles implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Age as the server sends it, a string like the age of ModuleListBaseReq.
     */
    private String age;

    public int getIntegerAge() {
        return Integer.parseInt(age);
    }
}
