package com.lanvara.sdk.bind;

import android.content.Context;

import com.lanvara.basic.net.BaseHttp;
import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Sound-wave network setup: the cloud turns the setup text into an audio file the phone plays to
 * the robot. On SDKConfig.URL_HOST + "/mainctrls/bind".
 */
public class BindManager {

    private Context context;

    public BindManager(Context context) {
        this.context = context;
    }

    /**
     * data {file}: the address of the generated audio for content.
     */
    public void generateAudio(String content, String appKey, ResultListener listener) {
        GenerateAudioReq req = new GenerateAudioReq();
        req.content = content;
        req.appKey = appKey;
        String url = SDKConfig.URL_HOST + "/mainctrls/bind";
        HttpRequest.post(context, url, new BaseHttp("soundwave", req), DataBuilder.getObjectDataBuilder(), listener);
    }

    static class GenerateAudioReq extends JuanReqData {
        private static final long serialVersionUID = 1L;

        String content;
        String appKey;
    }
}
