/*
 * Fetches the current master's detail and the master list through the device manager. Each is
 * saved into AccountUtil before the view is told which one finished, with FLAG_MASTER_DETAIL or
 * FLAG_MASTER_LIST. Both requests report failures through the same getMasterInfoError callback,
 * which receives only the error code. Each handler returns early when no view is attached, and in
 * that case nothing is saved.
 */
package com.lanvara.stpapp.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.home.ui.view.MasterInfoView;
import com.lanvara.stpapp.model.data.DeviceListData;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取主控的信息
 */
public class MasterInfoPresenterImpl extends BasePresenter<MasterInfoView> implements MasterInfoPresenter{

    private DeviceManager deviceManager;

    public MasterInfoPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }

    //获取MasterDetail
    @Override
    public void getMasterDetailFromNet() {
        deviceManager.getDeviceDetail(new CommonResultListener<MasterDetail>() {
            @Override
            public void onResultSuccess(MasterDetail data) {
                if (data!=null) {
                    MasterDetail masterDetail = data;
                    handleMasterDetail(masterDetail);

                }
            }

            @Override
            public void onResultFailed(final int error) {
                if(getActivityView() == null) {
                    return;
                }
                getActivityView().getMasterInfoError(error);
            }
        });
    }

    //更新主控列表
    @Override
    public void getMainCtrlListFromNet() {
        deviceManager.getDeviceList(true, new CommonResultListener<DeviceListData>() {
            @Override
            public void onResultSuccess(DeviceListData data) {
                if(data != null) {
                    DeviceListData deviceListData = data;
                    handleDeviceList(deviceListData);
                }
            }

            @Override
            public void onResultFailed(final int error) {
                if(getActivityView() == null) {
                    return;
                }
                getActivityView().getMasterInfoError(error);
            }
        });
    }

    //处理masterDetail
    private void handleMasterDetail(MasterDetail masterDetail) {
        if(getActivityView() == null) {
            return;
        }
        //数据为空
        if(masterDetail == null) {
            return;
        }
        //babyInfo的nameEn字段为空时默认为baby
        if (masterDetail != null){
            if(masterDetail.getBabyinfo() != null){
                if(TextUtils.isEmpty(masterDetail.getBabyinfo().getNameEn())) {
                    // The detail is changed in place, so the default English name is part of what
                    // gets stored below.
                    masterDetail.getBabyinfo().setNameEn("baby");
                }
            }
        }
        // The detail is stored and the loaded flag set before the view is notified, so the view
        // can read the stored detail in its callback.
        AccountUtil.setMasterDetail(masterDetail);
        SharedPreferencesUtil.setMasterDetailLoaded();

        //通知前台加载完毕
        getActivityView().getMasterInfoSuccess(MasterInfoView.FLAG_MASTER_DETAIL);
    }

    private void handleDeviceList(DeviceListData deviceListData) {
        if(getActivityView() == null) {
            return;
        }
        //数据为空
        if(deviceListData == null) {
            return;
        }
        //更新列表设置当前主控
        List<MasterDetail> masterList = deviceListData.getMcids();
        MasterDetail currentMaster = AccountUtil.getCurrentMaster();
        List<MasterDetail> currMasterList = new ArrayList<>(masterList != null ? masterList.size() : 0);
        // Without a current master the list is still kept, and no entry is marked used.
        if(masterList != null) {
            // Walking from the end reverses the server order, so server [A,B,C] is stored as
            // [C,B,A].
            for (int i = masterList.size() - 1; i >= 0; i--) {
                MasterDetail mDetail = masterList.get(i);
                if (mDetail != null) {
                    // An entry's nested detail is used when present, otherwise the entry itself.
                    // Null entries are skipped.
                    MasterDetail tDetail = mDetail.getDetail() != null ? mDetail.getDetail() : mDetail;
                    // Matching is by id against the current master. With no current master the
                    // list is still kept.
                    if (currentMaster != null && TextUtils.equals(currentMaster.getId(), tDetail.getId())) {
                        tDetail.setUsed(true);
                    }
                    currMasterList.add(tDetail);
                }
            }
        }


        LoginData mLoginData = AccountUtil.getLoginData();
        // Without login data the rebuilt list is not saved, but the view is still told the list
        // has loaded.
        if(mLoginData != null) {
            mLoginData.setMasters(currMasterList);
            AccountUtil.setLoginData(mLoginData);
        }

        //通知前台加载完毕
        getActivityView().getMasterInfoSuccess(MasterInfoView.FLAG_MASTER_LIST);
    }

}
