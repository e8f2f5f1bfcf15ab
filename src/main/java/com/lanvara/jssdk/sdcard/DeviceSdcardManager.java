/*
 * Exposes SD-card picture-book operations by forwarding each call to the same-named manager in
 * com.lanvara.sdk.sdcard. Every public method passes its arguments through unchanged and wraps the
 * caller's com.lanvara.common.ResultListener in a com.lanvara.basic.net.ResultListener adapter. On
 * success the adapter converts the ResultSupport with Result.ResultSupport2Result; on error it
 * relays the code and message as received.
 */
package com.lanvara.jssdk.sdcard;

import android.content.Context;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.common.ResultListener;
import com.lanvara.jssdk.StpSDK;

public class DeviceSdcardManager {
    private static final String TAG = "DeviceSdcardManager";
    /**
     * Delegate that does the actual work. Its full package is spelled out because its simple name
     * equals this class's name. It is created once in the constructor and shared by every method.
     */
    private com.lanvara.sdk.sdcard.DeviceSdcardManager sdkManager;

    public DeviceSdcardManager() {
        // The Android context is read from the StpSDK singleton only here, so the delegate keeps
        // whatever context StpSDK held when this object was built.
        Context context = StpSDK.getInstance().getContext();
        sdkManager = new com.lanvara.sdk.sdcard.DeviceSdcardManager(context);
    }

    /**
     * 获取SDcard中所有的绘本列表
     */
    public boolean getAllPicbookList(int page, int pageSize, final ResultListener listener) {
        // page and pageSize are forwarded without any range check, so how pages are numbered is
        // decided by the delegate.
        sdkManager.getAllPicbookList(page, pageSize, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Conversion happens before the caller sees the result, so callers receive
                // com.lanvara.bean.Result, never the raw ResultSupport.
                com.lanvara.bean.Result rs = com.lanvara.bean.Result.ResultSupport2Result(result);
                listener.onSuccess(rs);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Failures skip the Result conversion: errorCode and errorMsg reach the caller
                // exactly as the delegate reported them.
                listener.onError(errorCode, errorMsg);
            }
        });
        // true only means the request was handed to the delegate, and false is never returned. The
        // outcome arrives later through the listener.
        return true;
    }

    /**
     * 搜索绘本
     */
    public boolean searchPicbook(String keyword, final ResultListener listener) {
        sdkManager.searchPicbook(keyword, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                com.lanvara.bean.Result rs = com.lanvara.bean.Result.ResultSupport2Result(result);
                listener.onSuccess(rs);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
        return true;
    }

    /**
     * 获取绘本详情
     */
    public boolean getPicbookDetail(String bookId, final ResultListener listener) {
        sdkManager.getPicbookDetail(bookId, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                com.lanvara.bean.Result rs = com.lanvara.bean.Result.ResultSupport2Result(result);
                listener.onSuccess(rs);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
        return true;
    }

    /**
     * 获取SDcard相关信息
     */
    public boolean getSdcardInfo(final ResultListener listener) {
        // The listener must be non-null, because both adapter callbacks invoke it without a check.
        sdkManager.getSdcardInfo(new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                com.lanvara.bean.Result rs = com.lanvara.bean.Result.ResultSupport2Result(result);
                listener.onSuccess(rs);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
        return true;
    }

    /**
     * 上传绘本
     */
    public boolean uploadPicbook(String bookId, final ResultListener listener) {
        sdkManager.uploadPicbook(bookId, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                com.lanvara.bean.Result rs = com.lanvara.bean.Result.ResultSupport2Result(result);
                listener.onSuccess(rs);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
        return true;
    }

    /**
     * 获取SDcard存储的绘本列表
     */
    public boolean getLocalPicbookList(final int lastId, final int pageSize, final ResultListener listener) {
        // Unlike getAllPicbookList, paging here is keyed by lastId rather than by a page number.
        // Both values are passed through unchanged.
        sdkManager.getLocalPicbookList(lastId, pageSize, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                com.lanvara.bean.Result rs = com.lanvara.bean.Result.ResultSupport2Result(result);
                listener.onSuccess(rs);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
        return true;
    }

    /**
     * 删除绘本
     */
    public boolean deletePicbook(String bookId, final ResultListener listener) {
        // bookId is forwarded without validation, and the boolean result does not reflect whether
        // the deletion succeeded.
        sdkManager.deletePicbook(bookId, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                com.lanvara.bean.Result rs = com.lanvara.bean.Result.ResultSupport2Result(result);
                listener.onSuccess(rs);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
        return true;
    }
}
