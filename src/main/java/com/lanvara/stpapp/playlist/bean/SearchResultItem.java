/*
 * Pairs an int type code, meant to be one of the two constants, with an untyped payload object;
 * both values are stored exactly as given, without any check on each other.
 */
package com.lanvara.stpapp.playlist.bean;

public class SearchResultItem {

    public final static int RESULT_TYPE_RESOURCE = 1;
    public final static int RESULT_TYPE_ABLUM = 2;

    private int resultType;
    private Object resultData;

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }

    public Object getResultData() {
        return resultData;
    }
}
