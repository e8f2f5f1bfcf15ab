/*
 * Parses object replies the same way as DataBuilder. It reuses DataBuilder.checkResult, reads the
 * integer "result" plus the optional "msg" and object "data", and stores all three as models in a
 * ResultSupport. It offers a shared object builder and a builder that keeps only result and msg.
 */
package com.lanvara.basic.net;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.error.NetError;
import com.lanvara.basic.error.ParseError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdcardDataBuilder {

    /**
     * Stateless, so one instance serves every request; getData on the result returns the "data"
     * object's text, or "" when "data" was absent.
     */
    private static final ResultDataBuilder objectBuilder = new ResultDataBuilder() {
        protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
            Map<String, Object> models = new HashMap();
            models.put("data", data);
            models.put("msg", msg);
            models.put("result", result);
            return models;
        }
    };

    public static ResultDataBuilder getObjectDataBuilder() {
        return objectBuilder;
    }

    public static abstract class ResultDataBuilder extends HttpRequest.ResultBuilder<JSONObject> {

        public ResultSupport buildResult(JSONObject json) throws NetError {
            DataBuilder.checkResult(json);
            ResultSupport resultSupport = new ResultSupport();

            try {
                int result = json.getInt("result");
                JSONObject data = null;
                String msg = "";
                // Any JSONException, including one from a "data" that is not an object, becomes a
                // ParseError; msg stays "" when absent.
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

    public static class NoDataResultBuilder extends HttpRequest.ResultBuilder<JSONObject> {

        @Override
        public ResultSupport buildResult(JSONObject json) throws NetError {
            DataBuilder.checkResult(json);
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
