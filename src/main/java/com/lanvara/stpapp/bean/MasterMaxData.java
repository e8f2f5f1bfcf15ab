package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * Answer to the master max version query. No caller reads it.
 */
public class MasterMaxData implements Serializable {
    private static final long serialVersionUID = 1L;
}
