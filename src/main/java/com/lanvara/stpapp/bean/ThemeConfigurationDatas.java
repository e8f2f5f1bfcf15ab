/*
 * Pairs one ThemeConfigurationData object, stored under the themeList key even though it is a
 * single object, with a list of IconList entries. Both fields are mapped by Gson.
 */
package com.lanvara.stpapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ThemeConfigurationDatas implements Serializable {

    @SerializedName("themeList")
    private ThemeConfigurationData themeList;

    @SerializedName("iconList")
    private List<IconList> iconList;

    public ThemeConfigurationData getThemeList() {
        return themeList;
    }

    public void setThemeList(ThemeConfigurationData themeList) {
        this.themeList = themeList;
    }

    public List<IconList> getIconList() {
        return iconList;
    }

    public void setIconList(List<IconList> iconList) {
        this.iconList = iconList;
    }

    /**
     * Builds the text from each referenced object's own toString, and a null field prints as null.
     * For example, a null themeList and an empty ArrayList give "ThemeConfigurationDatas:
     * {themeList:null,iconList:[]}".
     */
    @Override
    public String toString() {
        return "ThemeConfigurationDatas: {themeList:" + themeList + ",iconList:" + iconList + "}";
    }
}
