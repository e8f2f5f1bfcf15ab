package com.lanvara.stpapp.home.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.home.ui.view.MasterInfoView;

/**
 * 获取主控的信息: the current master's detail and the list of masters.
 */
public interface MasterInfoPresenter extends Presenter<MasterInfoView> {

    void getMasterDetailFromNet();

    void getMainCtrlListFromNet();

}
