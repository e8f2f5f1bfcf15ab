/*
 * Operations a message-center presenter offers its view: loading messages from local storage or
 * the network with paging, reading and assembling the displayed list, deleting messages, reporting
 * the first message id and storing cached data.
 */
package com.lanvara.stpapp.msgcenter.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.model.data.MsgData;
import com.lanvara.stpapp.msgcenter.ui.view.MsgCenterActivityView;

import java.util.ArrayList;
import java.util.List;

public interface MsgCenterActivityPresenter extends Presenter<MsgCenterActivityView> {

    void loadDataFromLoc();

    void loadMore();

    void loadDataFromNet(boolean loadMore);

    void loadDataFromNet(boolean loadMore, boolean showLoading);

    ArrayList<MsgData> getShowData();


    void deleteMsgs(List<MsgData> msgs, boolean showFailure);


    int getFirstMsgId();

    /**
     * 拼装数据
     */
    void setShowData(boolean clear, List<MsgData> datas);

    void setCacheData(List<MsgData> datas);

}
