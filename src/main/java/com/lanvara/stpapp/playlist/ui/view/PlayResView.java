/*
 * Callbacks telling a view whether a play or stop request for a resource succeeded, with an error
 * code on failure.
 */
package com.lanvara.stpapp.playlist.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface PlayResView extends BaseView {
    void playResourceSuccess();

    void playResourceError(int errorCode);

    void stopResourceSuccess();

    void stopResourceError(int errorCode);
}
