/*
 * Gson-mapped holder for the list UserManager.getBabyList returns; BabyInfoPresenter reads only
 * its first element.
 */
package com.lanvara.stpapp.bean.baby;

import com.lanvara.stpapp.bean.BabyInfoData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BabyList implements Serializable {
    /**
     * Filled from the JSON key items. A response without that key keeps this empty list, because
     * Gson runs the no-argument constructor and with it the initializer.
     */
    @SerializedName("items")
    List<BabyInfoData> babyList = new ArrayList<>();

    public List<BabyInfoData> getBabyList() {
        return babyList;
    }

    public void setBabyList(List<BabyInfoData> babyList) {
        this.babyList = babyList;
    }

}
