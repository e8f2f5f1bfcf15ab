/*
 * Sends the custom question-and-answer calls (list, delete and save) to SDKConfig.URL_HOST plus
 * "/users/custom" through a PlusBaseService. Each call posts a request bean with its own action
 * string and hands the reply to the caller's ResultListener.
 */
package com.lanvara.sdk.qa;

import android.content.Context;

import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.base.base.BasicServiceImpl;
import com.lanvara.sdk.base.base.PlusBaseService;
import com.lanvara.sdk.qa.bean.QuestionEditReq;
import com.lanvara.sdk.qa.bean.QuestionReq;

import java.util.List;

/**
 * 自定义问答管理类
 */
public class QAManager {

    private PlusBaseService service;

    public QAManager(Context context){
        // Each QAManager creates its own BasicServiceImpl from the given context.
        service = new BasicServiceImpl(context);
    }

    public void getQuesionList(int page,int pageSize,ResultListener callback){
        String url = SDKConfig.URL_HOST+"/users/custom";
        QuestionReq req = new QuestionReq();
        // The page number goes into the start field unchanged, so page 2 with pageSize 10 sends
        // start 2 and count 10, not start 20.
        req.setStart(page);
        req.setCount(pageSize);
        service.post(url,"response/list",req, callback);
    }

    public void deleteQuestion(List<Integer> ids,ResultListener callback){
        String url = SDKConfig.URL_HOST+"/users/custom";
        QuestionReq req = new QuestionReq();
        // The whole ID list goes in one request, with no null or empty check.
        req.setId(ids);
        service.post(url,"response/del",req,callback);
    }

    public void addQuestion(String question,String answer,int id,ResultListener callback){
        String url = SDKConfig.URL_HOST+"/users/custom";
        QuestionEditReq req = new QuestionEditReq();
        // An id of 0 or below leaves the request's id unset, so only positive ids go out with the
        // save call.
        if(id>0){
            req.setId(id);
        }
        req.setQuestion(question);
        req.setResponse(answer);
        service.post(url,"response/save",req,callback);
    }

}
