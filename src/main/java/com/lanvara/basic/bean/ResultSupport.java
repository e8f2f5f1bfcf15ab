/*
 * Carries a parsed server reply: an integer result code, a message, and a map of named models such
 * as the payload stored under "data".
 */
package com.lanvara.basic.bean;

import java.util.HashMap;
import java.util.Map;

public class ResultSupport {

    private int result;

    private String msg;

    /**
     * Filled by the result builders through setModel; a name that is already present has its value
     * overwritten.
     */
    private Map<String, Object> models = new HashMap();

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns "" when the "data" key is absent or holds null (an answer without data).
     */
    public String getData() {
        if (models.get("data") != null) {
            return models.get("data").toString();
        } else {
            return "";
        }
    }

    public Object getModel(String modelName){
        // containsKey decides here, not a null check: an absent name yields "", but a name stored
        // with a null value yields null.
        if (models.containsKey(modelName)){
            return models.get(modelName);
        }else{
            return "";
        }
    }

    public void setModel(String name, Object value){
        this.getModels().put(name, value);
    }

    public void setModel(Map<String, Object> map){
        this.getModels().putAll(map);
    }

    public Map<String, Object> getModels() {
        return this.models;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("result=").append(this.result).append(";  msg=").append(this.msg).append(";   body=").append(getData()).toString();
    }
}
