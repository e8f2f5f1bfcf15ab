/*
 * A JSONObject that is also declared Serializable; the copy constructor builds an independent
 * object by reparsing the source's JSON text.
 */
package com.lanvara.stpapp.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CustJSONObject extends JSONObject implements Serializable {
    private static final long serialVersionUID = 1L;

    public CustJSONObject() {
        super();
    }

    public CustJSONObject(JSONObject jo) throws JSONException {
        super(jo.toString());
    }
}
