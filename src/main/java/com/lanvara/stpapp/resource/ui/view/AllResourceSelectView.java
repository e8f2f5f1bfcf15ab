/*
 * Contract for a screen that receives loaded category module data or an int message id reporting a
 * resource or module loading error.
 */
package com.lanvara.stpapp.resource.ui.view;

import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.common.base.BaseView;

public interface AllResourceSelectView extends BaseView {
    void setData(HomeCatModluesData data);

    void getResourceError(int msgId);

    void getModulesError(int msgId);
}
