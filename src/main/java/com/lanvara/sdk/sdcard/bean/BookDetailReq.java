/*
 * Gson request body that names one book by id, serialized as "mid", or several books as a list
 * under "mids", on top of the fields BaseReq carries.
 */
package com.lanvara.sdk.sdcard.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookDetailReq extends BaseReq {
    @SerializedName("mid")
    private String bookId;

    @SerializedName("mids")
    private List<String> bookIdList;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookIdList(List<String> bookIdList) {
        this.bookIdList = bookIdList;
    }
}
