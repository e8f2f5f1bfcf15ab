package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * One themed icon of the theme configuration.
 */
public class IconList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Which icon: "0"/"1"-resource, chat, monitor, robot, light, lock, shutdown, remind, control.
     */
    private String iconName;

    /**
     * URL of the icon image.
     */
    private String iconAddress;

    public String getIconName() {
        return iconName;
    }

    public String getIconAddress() {
        return iconAddress;
    }

    @Override
    public String toString() {
        return "IconList: {iconName:" + iconName + ",iconAddress:" + iconAddress + "}";
    }
}
