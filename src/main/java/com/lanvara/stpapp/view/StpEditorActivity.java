/*
 * Renames the current master device. onCreate fills the field from the stored master, and the save
 * button sends the trimmed name through DeviceManager. On success the renamed record is stored, a
 * name-change broadcast is sent and the screen closes. On failure the mapped server message is
 * shown, or a generic one.
 */
package com.lanvara.stpapp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.IntentUtil;

/**
 * Edits the current robot's name. The new name is kept locally and announced to the home page
 * only after the cloud accepts it.
 */
public class StpEditorActivity extends PlusBaseActivity {

    private EditText mNameInput;
    /**
     * Read once in onCreate; while it is null, saving does nothing.
     */
    private MasterDetail mMasterDetail;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, StpEditorActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_stp_editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("编辑设备");
        mMasterDetail = AccountUtil.getCurrentMaster();
        mNameInput = (EditText) findViewById(R.id.et_name);
        if (mMasterDetail != null) {
            // With no master, the field starts empty.
            mNameInput.setText(mMasterDetail.getName());
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes " abc " save as "abc" and turns a name of only spaces into an
                // empty one.
                saveName(mNameInput.getText().toString().trim());
            }
        });
    }

    /**
     * This screen uses no presenter, so both hooks are empty.
     */
    @Override
    protected void attachPresenter() {
    }

    @Override
    protected void detachPresenter() {
    }

    private void saveName(final String name) {
        // Returns without any message to the user.
        if (mMasterDetail == null || TextUtils.isEmpty(name)) {
            return;
        }
        showLoading("");
        new DeviceManager(this).updateDeviceName(name, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String data) {
                hideLoading();
                // The local record changes only after the server accepts the name, so a failure
                // leaves the stored name as it was.
                mMasterDetail.setName(name);
                AccountUtil.setMasterDetail(mMasterDetail);
                IntentUtil.sendReceiverChangeMasterName();
                finish();
            }

            @Override
            public void onResultFailed(int errorCode) {
                hideLoading();
                String msg = ErrorCodeData.getErrorMsg(errorCode);
                // Falls back to update_failed when the code has no mapped message.
                Toaster.show(TextUtils.isEmpty(msg) ? getString(R.string.update_failed) : msg);
            }
        });
    }
}
