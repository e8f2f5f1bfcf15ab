/*
 * Contract for sending a user's feedback text and contact details.
 */
package com.lanvara.stpapp.setting.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.setting.ui.view.SuggestView;

public interface SuggestPresenter extends Presenter<SuggestView> {

    void addSuggestInfo(String suggestContent, String suggestContact);

}
