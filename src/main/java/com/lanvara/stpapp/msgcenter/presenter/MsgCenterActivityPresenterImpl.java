/*
 * Builds the message-center list for the current master device from a per-master cache read
 * through AccountUtil and from paged NoticeMessageManager requests, whose results go back to the
 * view through getMsgsSuccess, and deletes messages in batches. setShowData turns a batch into
 * display rows, inserting a separator row (a Msg with category -1 whose content is the date)
 * before each new date and setting divider flags; it also records the last message, which loadMore
 * uses as the paging cursor. Network callbacks return early when getActivityView() is null.
 */
package com.lanvara.stpapp.msgcenter.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lanvara.sdk.device.NoticeMessageManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.MsgOrderTimeRspData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.Msg;
import com.lanvara.stpapp.model.data.MsgData;
import com.lanvara.stpapp.msgcenter.ui.view.MsgCenterActivityView;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgCenterActivityPresenterImpl extends BasePresenter<MsgCenterActivityView> implements MsgCenterActivityPresenter {
    public static final String TAG = "MsgCenterActivityPresenterImpl";

    /**
     * Rows given to the view: separator rows and messages interleaved in the order they were
     * added.
     */
    private ArrayList<MsgData> showData;
    /**
     * Highest message id seen by setShowData; starts at 0 and is not reset when the list is
     * rebuilt.
     */
    private int firstMsgId;
    /**
     * Last element of the latest batch passed to setShowData, dated or not; its id is the cursor
     * for loading more.
     */
    private MsgData lastMsgData;
    private ArrayList<String> dateSet;

    private NoticeMessageManager messageManager;

    public MsgCenterActivityPresenterImpl(Context context) {
        messageManager = new NoticeMessageManager(context);
    }

    /**
     * Shows the cached messages for the current master under one separator row carrying the first
     * message's date; with no cache entry the current list is left untouched.
     */
    @Override
    public void loadDataFromLoc() {
        List<MsgData> cachedMsgs = getCachedMsgs();
        if (cachedMsgs == null) return;
        if (showData == null) {
            showData = new ArrayList<>();
        }
        showData.clear();
        if (cachedMsgs.size() > 0) {
            MsgData data = cachedMsgs.get(0);
            MsgData tempData = new MsgData();
            Msg msg = new Msg();
            msg.setCategory(-1);
            msg.setContent(data.getMsg().getDate());
            tempData.setMsgs(msg);
            showData.add(0, tempData);
        }
        showData.addAll(cachedMsgs);
        getActivityView().notifyDataSetChanged(showData);
    }

    @Override
    public void loadMore() {
        loadDataFromNet(true);
    }

    @Override
    public void loadDataFromNet(boolean loadMore) {
        loadDataFromNet(loadMore, false);
    }

    /**
     * An initial load requests with id -1; loading more uses lastMsgData's id and, when there is
     * none or it is not positive, only stops the swipe spinner and sends no request.
     */
    @Override
    public void loadDataFromNet(final boolean loadMore, final boolean showLoading) {
        int lastMsgId = -1;//第一次初始化取最近的-1数据。
        if (loadMore) {
            if (lastMsgData != null && lastMsgData.getMsgId() > 0) {
                lastMsgId = lastMsgData.getMsgId();
            } else {
                getActivityView().setSwipeViewLoading(false);
                return;
            }
        }

        messageManager.getMessageList(lastMsgId, new CommonResultListener<MsgOrderTimeRspData>() {
            @Override
            public void onResultSuccess(MsgOrderTimeRspData object) {
                onMsgListLoaded(object);
            }

            public void onMsgListLoaded(MsgOrderTimeRspData data) {
                try {
                    if (getActivityView() == null) return;
                    if (data == null) return;
                    getActivityView().getMsgsSuccess(data, loadMore);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() == null) return;
                getActivityView().getMsgsError(errCode);
            }
        });
    }

    /**
     * A null or empty list is replaced by a new empty one, so a reference obtained earlier may no
     * longer be the presenter's list.
     */
    @Override
    public ArrayList<MsgData> getShowData() {
        if (showData == null || showData.isEmpty()) {
            showData = new ArrayList<>();
        }
        return showData;
    }


    /**
     * Each request sends at most the first 100 ids. On success with more than 100 messages, those
     * 100 are removed from showData and from msgs, which must therefore be mutable, and no
     * completion is reported; e.g. with 250 messages, 100 go and 150 stay in msgs. Only a batch of
     * 100 or fewer calls deleteFinished and deleteMsgsSuccess.
     */
    @Override
    public void deleteMsgs(final List<MsgData> msgs, final boolean showFailure) {
        getActivityView().showLoading("");
        List<MsgData> needDeleteData;
        int deleteNum = 100;//每次最多删除100条
        if (msgs.size() > deleteNum) {
            needDeleteData = msgs.subList(0, deleteNum);
        } else {
            needDeleteData = msgs;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        for (MsgData msgData : needDeleteData) {
            ids.add(msgData.getMsgId());
        }
        messageManager.deleteMessage(ids, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                onMsgsDeleted((String) object);
            }

            public void onMsgsDeleted(String data) {
                if (getActivityView() == null) return;
                getActivityView().hideLoading();
                if (msgs.size() > 100) {
                    List<MsgData> needDeleteData = msgs.subList(0, 100);
                    showData.removeAll(needDeleteData);
                    for (int i = 0; i < 100; i++) {
                        msgs.remove(0);
                    }
                } else {
                    showData.removeAll(msgs);
                    getActivityView().deleteFinished();
                    getActivityView().deleteMsgsSuccess();
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() == null) return;
                getActivityView().deleteMsgsError(errCode, showFailure);
            }
        });

    }

    @Override
    public int getFirstMsgId() {
        return firstMsgId;
    }

    /**
     * When clear is false, dateSet and showData are emptied and rebuilt; when true, datas is
     * appended and dates already present get no new separator. Example on an empty list with dates
     * A, A, B: rows become separator A, m1 (no top line), m2 (top line), separator B, m3; adding
     * separator B turns off m2's bottom line, and since 3 is under 20, m3 loses its bottom line
     * too.
     */
    @Override
    public void setShowData(boolean clear, List<MsgData> datas) {
        if (dateSet == null) {
            dateSet = new ArrayList<>();
        }
        if (showData == null) {
            showData = new ArrayList<>();
        }

        if (!clear) {
            if (dateSet != null && !dateSet.isEmpty()) {
                dateSet.clear();
            }
            if (showData != null && !showData.isEmpty()) {
                showData.clear();
            }
        }

        int size = datas.size();
        for (int i = 0; i < size; i++) {
            MsgData data = datas.get(i);
            Msg msg = data.getMsg();
            // Set before the date check, so an undated last item still becomes the paging cursor.
            lastMsgData = data;
            String date = msg.getDate();
            // Undated messages are not shown and do not update firstMsgId.
            if (TextUtils.isEmpty(date)) continue;

            if (firstMsgId < data.getMsgId()) {
                firstMsgId = data.getMsgId();
            }

            // 拼装日期separator
            if (!dateSet.contains(date)) {
                // Turns off the bottom line of the row currently last in showData, closing the
                // previous date's group before the new separator.
                if (!dateSet.isEmpty()) {
                    //关闭上一个时间段最后一条的底部分割线，需要在下一个时间separator添加的时候处理。
                    showData.get(showData.size() - 1).setShowBottomLine(false);
                }
                dateSet.add(date);

                MsgData tempData = new MsgData();
                Msg tempMsg = new Msg();
                tempMsg.setCategory(-1);
                tempMsg.setContent(date);
                tempData.setMsgs(tempMsg);
                showData.add(tempData);

                data.setShowTopLine(false);
                data.setShowBottomLine(true);

                showData.add(data);
            } else {
                data.setShowTopLine(true);
                data.setShowBottomLine(true);

                showData.add(data);
            }
            // 分页取的最后一条
            if (i == (size - 1) && size < 20) {
                // Only when the batch has fewer than 20 items; at 20 or more the last item keeps
                // its bottom line, and an undated last item never reaches this check.
                data.setShowBottomLine(false);
            }
        }
    }

    /**
     * Returns null when there is no cache map, it is empty, no current master id is set, or an
     * exception occurs; otherwise the current master's entry, which may itself be null.
     */
    private List<MsgData> getCachedMsgs() {
        try {
            Map<String, List<MsgData>> msgCacheDataLists = AccountUtil.getMsgCacheDataList();
            String currentMasterId = AccountUtil.getCurrentMasterId();
            if (msgCacheDataLists == null || msgCacheDataLists.size() <= 0 || TextUtils.isEmpty(currentMasterId)) {
                return null;
            }
            return msgCacheDataLists.get(currentMasterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setCacheData(List<MsgData> datas) {
        if (datas == null) return;
        // The stored map holds a single entry: the current master id mapped to datas.
        HashMap<String, List<MsgData>> msgCacheDataLists = new HashMap<>();
        msgCacheDataLists.put(AccountUtil.getCurrentMasterId(), datas);
        AccountUtil.setMsgCacheDataList(msgCacheDataLists);
    }
}
