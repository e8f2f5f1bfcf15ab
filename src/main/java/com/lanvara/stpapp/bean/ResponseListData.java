package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * A cached response entry; AccountUtil keeps lists of them per key. No caller reads it.
 */
public class ResponseListData implements Serializable {
    private static final long serialVersionUID = 1L;
}
