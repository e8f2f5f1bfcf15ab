/*
 * Turns a server's JSON reply into a ResultSupport. Each builder first checks that the reply
 * exists and has a "result" key, then reads the integer result and the optional "msg" and "data",
 * and merges a model map holding all three into the ResultSupport. The list builder expects "data"
 * to be an array and the object builder expects an object. Any JSONException becomes a ParseError,
 * which ends the request stream and reaches the listener through onError.
 */
package com.lanvara.basic.net;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.error.NetError;
import com.lanvara.basic.error.ParseError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBuilder {
    /**
     * Stateless, so one instance is shared by every request; buildModel stores data, msg and
     * result under those keys, so ResultSupport.getData later returns the data value's text.
     */
    private static final ResultListDataBuilder listBuilder = new ResultListDataBuilder() {
        protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
            Map<String, Object> models = new HashMap();
            models.put("data", data);
            models.put("msg", msg);
            models.put("result", result);
            return models;
        }
    };
    private static final ResultDataBuilder objectBuilder = new ResultDataBuilder() {
        protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
            Map<String, Object> models = new HashMap();
            models.put("data", data);
            models.put("msg", msg);
            models.put("result", result);
            return models;
        }
    };

    public static ResultListDataBuilder getListDataBuilder() {
        return listBuilder;
    }

    public static ResultDataBuilder getObjectDataBuilder() {
        return objectBuilder;
    }

    /**
     * Rejects a null reply or one without "result" before any parsing, so the builders only call
     * getInt("result") when the key exists; a present but non-integer value still fails later in
     * getInt.
     */
    public static void checkResult(JSONObject json) throws NetError {
        if (json == null) throw new ParseError("response json is null");
        if (!json.has("result")) throw new ParseError("no status in response");
    }

    /**
     * Returns the value of the first key in keys that json contains, even if that value is empty;
     * returns "" when json is null, when no keys are given, or when none of them match.
     */
    public static String optString(JSONObject json, String... keys) {
        if (json == null) return "";
        for (String key : keys) {
            if (json.has(key)) {
                return json.optString(key, "");
            }
        }
        return "";
    }

    public static abstract class ResultDataBuilder extends HttpRequest.ResultBuilder<JSONObject> {

        public ResultSupport buildResult(JSONObject json) throws NetError {
            checkResult(json);
            ResultSupport resultSupport = new ResultSupport();

            try {
                int result = json.getInt("result");
                JSONObject data = null;
                String msg = "";
                // A "data" value that is not a JSON object, JSON null included, makes
                // getJSONObject throw, and the whole reply becomes a ParseError. For example,
                // {"result":0,"msg":"ok","data":{"id":1}} yields result 0, msg "ok" and that
                // object under "data".
                if (json.has("data"))
                    data = json.getJSONObject("data");
                if (json.has("msg"))
                    msg = json.getString("msg");
                resultSupport.setMsg(msg);
                resultSupport.setResult(result);
                resultSupport.setModel(buildModel(msg, result, data));
                return resultSupport;
            } catch (JSONException e) {
                throw new ParseError(e);
            }
        }

        protected abstract Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException;
    }

    public static abstract class ResultListDataBuilder extends HttpRequest.ResultBuilder<JSONObject> {

        public ResultSupport buildResult(JSONObject json) throws NetError {
            checkResult(json);
            ResultSupport resultSupport = new ResultSupport();

            try {
                int result = json.getInt("result");
                JSONArray data = null;
                String msg = "";
                // Same flow as the object builder, except "data" must be an array:
                // {"result":0,"data":[1,2]} stores the JSONArray, while an object here throws and
                // becomes a ParseError.
                if (json.has("data"))
                    data = json.getJSONArray("data");
                if (json.has("msg"))
                    msg = json.getString("msg");
                resultSupport.setMsg(msg);
                resultSupport.setResult(result);
                resultSupport.setModel(buildModel(msg, result, data));
                return resultSupport;
            } catch (JSONException e) {
                throw new ParseError(e);
            }
        }

        protected abstract Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException;
    }

    /**
     * For replies whose payload is ignored: only result and msg are copied, and models stays
     * empty.
     */
    public static class NoDataResultBuilder extends HttpRequest.ResultBuilder<JSONObject> {

        @Override
        public ResultSupport buildResult(JSONObject json) throws NetError {
            checkResult(json);
            ResultSupport resultSupport = new ResultSupport();
            try {
                resultSupport.setResult(json.getInt("result"));
                // optString makes a missing "msg" give "" rather than throwing.
                resultSupport.setMsg(json.optString("msg"));
            } catch (JSONException e) {
            }
            return resultSupport;
        }
    }
}
