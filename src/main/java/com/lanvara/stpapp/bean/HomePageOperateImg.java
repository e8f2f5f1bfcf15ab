package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * An image of HomePageOperateData, cached by SerialUtil. No caller reads it.
 */
public class HomePageOperateImg implements Serializable {
    private static final long serialVersionUID = 1L;
}
