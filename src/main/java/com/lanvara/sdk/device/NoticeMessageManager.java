package com.lanvara.sdk.device;

import android.content.Context;

import com.lanvara.basic.net.BaseHttp;
import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.device.bean.NoticeMessageReq;

import java.util.ArrayList;

/**
 * 消息中心: the notices the cloud keeps for the signed-in user, on SDKConfig.URL_HOST +
 * "/users/message".
 */
public class NoticeMessageManager {
    /**
     * Messages per page.
     */
    public static final int PAGE_SIZE = 20;

    private Context context;

    public NoticeMessageManager(Context context) {
        this.context = context;
    }

    /**
     * The page of messages older than lastMsgId (-1: the newest page): data {messages:[...]}.
     */
    public void getMessageList(int lastMsgId, ResultListener listener) {
        NoticeMessageReq req = new NoticeMessageReq();
        req.setLastId(lastMsgId);
        req.setCount(PAGE_SIZE);
        String url = SDKConfig.URL_HOST + "/users/message";
        HttpRequest.post(context, url, new BaseHttp("list", req), DataBuilder.getObjectDataBuilder(), listener);
    }

    public void deleteMessage(ArrayList<Integer> ids, ResultListener listener) {
        NoticeMessageReq req = new NoticeMessageReq();
        req.setIds(ids);
        String url = SDKConfig.URL_HOST + "/users/message";
        HttpRequest.post(context, url, new BaseHttp("del", req), new DataBuilder.NoDataResultBuilder(), listener);
    }
}
