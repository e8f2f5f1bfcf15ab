/*
 * Callbacks that a message-center screen implements so its presenter can report results for
 * loading, paging and deleting messages, and can drive the list's refresh spinner and redraws.
 */
package com.lanvara.stpapp.msgcenter.ui.view;

import com.lanvara.stpapp.bean.MsgOrderTimeRspData;
import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.MsgData;

import java.util.ArrayList;

public interface MsgCenterActivityView extends BaseView {

    void getMsgsSuccess(MsgOrderTimeRspData msgOrderTimeRspData, boolean isLoadMore);
    void getMsgsError(int errorCode);

    void deleteMsgsSuccess();
    void deleteMsgsError(int errorCode, boolean isDeleteAll);

    void setSwipeViewLoading(boolean isLoading);
    void notifyDataSetChanged(ArrayList<MsgData> msgs);
    void deleteFinished();
}
