package com.lanvara.sdk.sdcard.bean;

/**
 * Body of the picture-book list calls: page (from 1) of pageSize books, optionally only those
 * whose name holds keyword; the card's own list pages by record instead, after lastId.
 */
public class BookListReq extends BaseReq {
    private int page;
    private int pageSize;
    private String keyword;
    private int lastId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }
}
