/*
 * Loads follow-reading report entries for a date range and hands them to the attached
 * FollowReadView. fetchFollowReadHistory reads the current account's appId, userId, clientId and
 * token from AccountUtil and asks PicBookManager for follow-read reports with detail. On an HTTP
 * 200 response the JSON is parsed into one FollowReadResult per day. A non-200 status, a non-zero
 * "rc", a parse error or a transport failure ends with only a log entry, and the view is updated
 * only if it is still attached.
 */
package com.lanvara.stpapp.study.presenter;

import android.util.Log;

import com.lanvara.bean.data.FollowReadResult;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.study.logic.PicBookManager;
import com.lanvara.stpapp.study.ui.view.FollowReadView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.utils.HttpUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowReadPresenterImpl extends BasePresenter<FollowReadView> implements FollowReadPresenter {
    private static final String logTag = FollowReadPresenterImpl.class.getSimpleName();

    /**
     * The process-wide PicBookManager instance, so this presenter shares its HttpUtils with every
     * other caller.
     */
    private PicBookManager picBookManager;

    public FollowReadPresenterImpl(){
        picBookManager = PicBookManager.getInstance();
    }

    @Override
    public void fetchFollowReadHistory(String startDate, String endDate) {
        // Needs a logged-in account: if getCurrentMaster() or getLoginData() returned null, these
        // chained calls would throw NullPointerException before any request is made.
        String appId = AccountUtil.getCurrentMaster().getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getCurrentMasterId();
        String token = AccountUtil.getLoginData().getToken();

        HttpUtils.HttpResponeseCallback callback = new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int resultCode, String result) {
                Log.d(logTag, "[fetchFollowReadHistory-succ] resultCode=" + resultCode + " result=" + result);
                // Only 200 counts as success; any other status is logged and dropped without
                // telling the view.
                if(resultCode != HttpURLConnection.HTTP_OK){
                    Log.w(logTag, "[fetchFollowReadHistory] it's happen err. code=" + resultCode + " result=" + result);
                    return;
                }
                List<FollowReadResult> followReadList = parseFollowReadResults(result);
                // null means the body had a non-zero rc or failed to parse; an empty list is not
                // null and is still delivered.
                if(followReadList == null){
                    return;
                }
                // The response comes back after the call returns, so the view is looked up again
                // here because it may have been detached in the meantime.
                if(getActivityView() != null){
                    getActivityView().updateLastWeekFollowReadHistory(followReadList);
                }
            }

            @Override
            public void onFail(String errMessage) {
                // Transport failures are only logged; the view is not notified.
                Log.e(logTag, "[fetchFollowReadHistory-onFail] errMessage=" + errMessage);
            }
        };

        // LIST_TYPE_FOLLOW_READ selects follow-read reports and withDetail is 1. PicBookManager
        // silently drops the call if appId, userId or clientId is empty, in which case neither
        // callback method runs.
        picBookManager.fetchReportList(appId,
                userId,
                clientId,
                token,
                PicBookManager.LIST_TYPE_FOLLOW_READ,
                1,
                startDate,
                endDate,
                callback);
    }

    /**
     * Turns a missing or non-object value into null instead of an exception, so the parser can
     * treat such a day as empty rather than abort the whole list.
     */
    private JSONObject optJsonObject(JSONObject jsonObject, String key){
        try{
            return jsonObject.getJSONObject(key);
        }catch (Exception e){
            return null;
        }
    }
    /**
     * 解析上一周的阅读历史
     * @param jsonStr
     * @return
     */
    private List<FollowReadResult> parseFollowReadResults(String jsonStr){
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getString coerces a numeric rc to text, so both 0 and "0" pass this check; a missing
            // rc throws and ends in the catch block.
            String rc = jsonObject.getString("rc");
            if(!rc.equals("0")){
                Log.w(logTag, "[parseFollowReadResults] result code is not succ. rc=" + rc + " jsonStr=" + jsonStr);
                return null;
            }
            List<FollowReadResult> list = new ArrayList<>();
            // Each element of "data" is one day: "name" holds the date string given to
            // DateUtil.parseDate, and "extra" holds that day's count and knowledge points.
            JSONArray arr = jsonObject.getJSONArray("data");
            for(int i = 0; i < arr.length(); i++){
                JSONObject item = arr.getJSONObject(i);
                Date date = DateUtil.parseDate(item.getString("name"));
                JSONObject extra = optJsonObject(item, "extra");
                // A day without an "extra" object still gets an entry with count 0 and an empty
                // knowledge-point list, so the result keeps one entry per element of "data".
                if(extra == null){
                    FollowReadResult result = new FollowReadResult();
                    result.setDate(date);
                    result.setFollowReadCount(0);
                    result.setKnowledgePoints(new ArrayList<>());
                    list.add(result);
                    continue;
                }
                // A missing "cnt", "list", "text", "url" or "score" throws and aborts the whole
                // parse, so the method returns null rather than a partial list.
                int followReadCount = extra.getInt("cnt");
                JSONArray knowledgePointArray = extra.getJSONArray("list");
                List<FollowReadResult.KnowledgePoint> knowledgePointList = new ArrayList<>();
                for(int k = 0; k < knowledgePointArray.length(); k++){
                    JSONObject knowledgePoint = knowledgePointArray.getJSONObject(k);
                    String text = knowledgePoint.getString("text");
                    String iconUrl = knowledgePoint.getString("url");
                    int score = knowledgePoint.getInt("score");
                    knowledgePointList.add(new FollowReadResult.KnowledgePoint(text, iconUrl, score));
                }

                FollowReadResult followReadResult = new FollowReadResult();
                followReadResult.setDate(date);
                followReadResult.setFollowReadCount(followReadCount);
                followReadResult.setKnowledgePoints(knowledgePointList);

                list.add(followReadResult);
            }
            return list;
        }catch (Exception e){
            // Reached on any exception in the try block; the method then falls through and returns
            // null.
            Log.e(logTag, "[parseLastWeekHistory] err=" + e.toString() + " jsonStr=" + jsonStr);
        }
        return null;
    }
}
