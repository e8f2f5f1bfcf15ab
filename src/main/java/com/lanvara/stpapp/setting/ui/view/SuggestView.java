package com.lanvara.stpapp.setting.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

/**
 * Outcome of sending user feedback.
 */
public interface SuggestView extends BaseView {
    void addSuggestSuccess();

    void addSuggestError(int errCode, String errMsg);
}
