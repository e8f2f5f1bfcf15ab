/*
 * One page of DeviceHistory entries plus a flag, read from the JSON key is_more, that marks
 * whether more pages follow.
 */
package com.lanvara.stpapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceHistoryData implements Serializable {
    private List<DeviceHistory> list;
    /**
     * The field is named isMore, so its accessors are isMore and setMore; the annotation keeps the
     * JSON key as is_more.
     */
    @SerializedName("is_more")
    private boolean isMore;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public List<DeviceHistory> getList() {
        return list;
    }

    public void setList(List<DeviceHistory> list) {
        this.list = list;
    }
}
