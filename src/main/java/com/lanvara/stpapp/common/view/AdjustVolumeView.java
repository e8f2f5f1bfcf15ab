/*
 * Declares an empty view class that holds no state and defines no behavior.
 */
package com.lanvara.stpapp.common.view;

public class AdjustVolumeView {
}
