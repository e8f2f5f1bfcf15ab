/*
 * Marker view contract that adds nothing beyond BaseView.
 */
package com.lanvara.stpapp.home.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface HomePageCentersFragmentView extends BaseView {
}
