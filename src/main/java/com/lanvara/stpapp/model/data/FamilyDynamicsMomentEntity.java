/*
 * Serializable holder for one int, maxid, with a getter and setter.
 */
package com.lanvara.stpapp.model.data;

import java.io.Serializable;

public class FamilyDynamicsMomentEntity implements Serializable{
    private int maxid;

    public int getMaxid() {
        return maxid;
    }

    public void setMaxid(int maxid) {
        this.maxid = maxid;
    }
}
