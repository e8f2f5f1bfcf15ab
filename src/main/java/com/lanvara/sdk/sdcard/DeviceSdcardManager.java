package com.lanvara.sdk.sdcard;

import android.content.Context;

import com.lanvara.basic.net.ResultListener;
import com.lanvara.basic.net.SdcardDataBuilder;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.sdcard.bean.BaseReq;
import com.lanvara.sdk.sdcard.bean.BookDetailReq;
import com.lanvara.sdk.sdcard.bean.BookListReq;
import com.lanvara.sdk.sdcard.model.DeviceSdcardModel;
import com.lanvara.sdk.sdcard.model.DeviceSdcardModelImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The current master's SD card and the picture-book packs on it, on SDKConfig.getApiUrlSite() +
 * "/sdcard/...". Answers are {result, msg, data} with data a JSON object.
 */
public class DeviceSdcardManager {

    private DeviceSdcardModel model;

    public DeviceSdcardManager(Context context) {
        model = new DeviceSdcardModelImpl(context);
    }

    private static String url(String path) {
        return SDKConfig.getApiUrlSite() + "/sdcard" + path;
    }

    /**
     * data {SdMemUsed, SdMemTotal} in MB.
     */
    public void getSdcardInfo(ResultListener listener) {
        model.getSdcadInfo(url("/info"), new BaseReq(), SdcardDataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * The packs on the card (with their download progress), in record order: up to pageSize after
     * the record lastId (0 or less: from the first); data {total, picbookList}.
     */
    public void getLocalPicbookList(int lastId, int pageSize, ResultListener listener) {
        BookListReq req = new BookListReq();
        req.setLastId(lastId);
        req.setPageSize(pageSize);
        model.getPicbookList(url("/book/local"), req, SdcardDataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * Every pack the device can take: data {total, picbookList}.
     */
    public void getAllPicbookList(int page, int pageSize, ResultListener listener) {
        model.getPicbookList(url("/book/all"), listReq(page, pageSize, null), SdcardDataBuilder.getObjectDataBuilder(), listener);
    }

    public void searchPicbook(String keyword, ResultListener listener) {
        model.getPicbookList(url("/book/all"), listReq(1, 20, keyword), SdcardDataBuilder.getObjectDataBuilder(), listener);
    }

    private BookListReq listReq(int page, int pageSize, String keyword) {
        BookListReq req = new BookListReq();
        req.setPage(page);
        req.setPageSize(pageSize);
        req.setKeyword(keyword);
        return req;
    }

    /**
     * One pack: data {status (0 = not on the card), size, buyUrls, downloadable}.
     */
    public void getPicbookDetail(String mid, ResultListener listener) {
        BookDetailReq req = new BookDetailReq();
        req.setBookId(mid);
        model.getPicbookDetail(url("/book/detail"), req, SdcardDataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * Puts the pack on the card: data {"<mid>": 1} when accepted.
     */
    public void uploadPicbook(String mid, ResultListener listener) {
        BookDetailReq req = new BookDetailReq();
        req.setBookId(mid);
        model.uploadPicbook(url("/book/upload"), req, SdcardDataBuilder.getObjectDataBuilder(), listener);
    }

    public void deletePicbook(String mid, ResultListener listener) {
        List<String> mids = new ArrayList<>();
        mids.add(mid);
        deletePicbookList(mids, listener);
    }

    /**
     * Removes the packs from the card. The model posts to whatever url it is given, so the
     * detail-shaped body goes through uploadPicbook to the delete address.
     */
    public void deletePicbookList(List<String> mids, ResultListener listener) {
        BookDetailReq req = new BookDetailReq();
        req.setBookIdList(mids);
        model.uploadPicbook(url("/book/delete"), req, new SdcardDataBuilder.NoDataResultBuilder(), listener);
    }
}
