/*
 * Carries the three theme colors read from the theme configuration; the getters hand them out and
 * toString prints them for logs.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * The colors of the theme configuration.
 */
public class ThemeConfigurationData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Colors as "#rrggbb" strings.
     */
    private String themeColor;

    private String navColor;
    private String characterColor;

    public String getThemeColor() {
        return themeColor;
    }

    public String getNavColor() {
        return navColor;
    }

    public String getCharacterColor() {
        return characterColor;
    }

    @Override
    public String toString() {
        // A color that was never set prints as "null" through string concatenation instead of
        // failing.
        return "ThemeConfigurationData: {themeColor:" + themeColor + ",navColor:" + navColor
                + ",characterColor:" + characterColor + "}";
    }
}
