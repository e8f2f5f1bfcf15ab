/*
 * One module entry of a push message, mapped by Gson. Three of its fields use snake_case JSON
 * keys.
 */
package com.lanvara.stpapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushMessageResMudle implements Serializable {
    /**
     * name and feature carry no annotation, so with Gson's default naming their JSON keys match
     * the field names.
     */
    private String name;
    /**
     * Gson reads from_vcode, to_vcode and to_vname into these camelCase fields. Without the
     * annotations the keys would have to match the field names exactly.
     */
    @SerializedName("from_vcode")
    private int fromVcode;
    @SerializedName("to_vcode")
    private int toVcode;
    @SerializedName("to_vname")
    private String toVname;
    private String feature;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFromVcode() {
        return fromVcode;
    }

    public void setFromVcode(int fromVcode) {
        this.fromVcode = fromVcode;
    }

    public int getToVcode() {
        return toVcode;
    }

    public void setToVcode(int toVcode) {
        this.toVcode = toVcode;
    }

    public String getToVname() {
        return toVname;
    }

    public void setToVname(String toVname) {
        this.toVname = toVname;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }
}
