package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * A module entry of CheckMasterReq. No caller fills it.
 */
public class ProductionData implements Serializable {
    private static final long serialVersionUID = 1L;
}
