/*
 * Integer identifiers for home-page tabs, gathered as public constants; the values are not
 * contiguous, running 0, 1 and then 4 through 9.
 */
package com.lanvara.stpapp.home.ui.activity;

public class TabConstant {
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_MUSIC = 1;

    public static final int TAB_DEVICE = 4;
    public static final int TAB_PICTURE_BOOK = 5;
    public static final int TAB_BABY = 6;
    public static final int TAB_CLASSROOM = 7;
    public static final int TAB_PICBOOK = 8;
    public static final int TAB_STUDY = 9;
}
