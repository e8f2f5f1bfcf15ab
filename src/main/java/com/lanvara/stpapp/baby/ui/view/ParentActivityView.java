/*
 * Logout outcome callbacks; a failure carries the status code.
 */
package com.lanvara.stpapp.baby.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface ParentActivityView extends BaseView {
    void logoutSuccess();

    void logoutError(int statusCode);
}
