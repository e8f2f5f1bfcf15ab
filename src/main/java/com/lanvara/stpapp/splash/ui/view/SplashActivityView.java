/*
 * Marker view interface for the splash screen, adding nothing to BaseView.
 */
package com.lanvara.stpapp.splash.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface SplashActivityView extends BaseView {
}
