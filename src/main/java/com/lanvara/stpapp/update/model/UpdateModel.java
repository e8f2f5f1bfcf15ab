/*
 * A service contract for update requests. checkUpdate is the only method that reports through a
 * ResultListener and takes an AppUpdateReq. The other four each take a request bean, a
 * CommonResponseCallback success listener typed to the expected reply (MasterUpdateData, Object,
 * MasterMaxData or PushMessageRspData) and a separate ErrorListener.
 */
package com.lanvara.stpapp.update.model;

import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.base.bean.JuanReqData;
import com.lanvara.sdk.update.bean.AppUpdateReq;
import com.lanvara.stpapp.base.PlusBaseService;
import com.lanvara.stpapp.bean.CheckMasterReq;
import com.lanvara.stpapp.bean.MasterMaxData;
import com.lanvara.stpapp.bean.MasterUpdateData;
import com.lanvara.stpapp.bean.PushMessageRspData;
import com.lanvara.stpapp.network.CommonResponseCallback;

public interface UpdateModel extends PlusBaseService {

    void checkMasterUpdate(CheckMasterReq param, CommonResponseCallback.Listener<MasterUpdateData> listener, CommonResponseCallback.ErrorListener errorListener);

    void checkUpdate(AppUpdateReq appUpdateReq, ResultListener resultListener);

    void forceUpdateMaxVersion(JuanReqData reqData, CommonResponseCallback.Listener<Object> listener, CommonResponseCallback.ErrorListener errorListener);

    void getMasterMaxVersion(JuanReqData reqData, CommonResponseCallback.Listener<MasterMaxData> listener, CommonResponseCallback.ErrorListener errorListener);

    void getMasterUpdateFeature(JuanReqData reqData, CommonResponseCallback.Listener<PushMessageRspData> listener, CommonResponseCallback.ErrorListener errorListener);
}
