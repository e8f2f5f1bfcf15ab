/*
 * Marker view for the upgrade dialog activity; it adds nothing to BaseView.
 */
package com.lanvara.stpapp.update.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface UpgradeDialogActivityView extends BaseView {
}
