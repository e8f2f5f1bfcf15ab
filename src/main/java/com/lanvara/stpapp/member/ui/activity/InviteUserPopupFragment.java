/*
 * Shows a popup where the user types a phone number to invite as a member. confirm validates the
 * number and asks again in a CustomDialog. Accepting that dialog disables both buttons and passes
 * the number to the presenter. The presenter answers through inviteUserSuccess or inviteUserError,
 * and both re-enable the buttons. A registered account is passed to the SucListener. An
 * unregistered one gets an SMS invitation and the popup closes. The presenter exists only between
 * attachPresenter and detachPresenter.
 */
package com.lanvara.stpapp.member.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.bean.Registed;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.common.dialog.PopupFragment;
import com.lanvara.stpapp.member.presenter.InviteUserPresenter;
import com.lanvara.stpapp.member.presenter.InviteUserPresenterImpl;
import com.lanvara.stpapp.member.ui.view.InviteUserView;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.Util;

public class InviteUserPopupFragment extends PopupFragment implements InviteUserView {

    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.confirm)
    Button confirm;
    @Bind(R.id.cancel)
    Button cancel;

    private CustomDialog customDialog;

    InviteUserPresenter presenter;
    MemberManagerActivity activity;

    private String masterId;

    public static InviteUserPopupFragment newInstance(String masterId, MemberManagerActivity activity) {
        Bundle args = new Bundle();
        args.putString("masterId", masterId);
        InviteUserPopupFragment inviteUserPopupFragment = new InviteUserPopupFragment();
        inviteUserPopupFragment.setArguments(args);
        return inviteUserPopupFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host is any other activity type, and the confirmation dialog in
        // confirm is built on this reference.
        activity = (MemberManagerActivity) getActivity();
        masterId = getArguments().getString("masterId");
    }

    @Override
    public void attachPresenter() {
        // Tints the divider with the current theme colour, which relies on mViewLine already being
        // bound when attachPresenter runs.
        mViewLine.setBackgroundColor(ThemeConfigManager.getInstance().getmThemeColor());
        presenter = new InviteUserPresenterImpl(getActivity());
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        // The field is nulled here so that a confirmation accepted after detaching is skipped by
        // the null check in sendInvite.
        presenter.detachView();
        presenter = null;
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClick(View v) {
        // Both buttons share this one handler, which dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.cancel:
                cancel();
                break;
            case R.id.confirm:
                confirm();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void cancel() {
        // dismissAllowingStateLoss lets the popup close even after the host activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    public void confirm() {
        final String phone = mPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(R.string.empty_phone);
            return;
        }
        // An empty number gets a toast, but an invalid one stops here without any message from
        // this method.
        if (!Util.checkPhoneValid(phone)) {
            return;
        }
        // Hides a confirmation that is still showing before it is replaced, so only the newest one
        // is on screen.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.hide();
        }
        customDialog = new CustomDialog(activity);
        customDialog.setTitle(R.string.title_notify);
        customDialog.setMessage(activity.getString(R.string.invite_mem_sure, phone));
        customDialog.setCancel(R.string.butn_cancel, null);
        // phone is captured when confirm is tapped, so the invite uses that number even if the
        // field is edited while the dialog is open.
        customDialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendInvite(phone);
            }
        });
        customDialog.show();
    }


    public void setPhoneNum(String num) {
        mPhone.setText(num);
    }

    private void sendInvite(String phone) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.hide();
        }
        // The buttons stay disabled until a result callback re-enables them, which blocks a second
        // invite while one is running.
        if(presenter != null) {
            if (confirm != null) {
                confirm.setEnabled(false);
            }
            if (cancel != null) {
                cancel.setEnabled(false);
            }
            presenter.inviteUser(phone, "", "");
        }
    }

    private SucListener sucListener;
    public void setSucListener(SucListener sucListener) {
        this.sucListener = sucListener;
    }

    public interface SucListener {
        void success(String phone);
    }

    @Override
    public void inviteUserSuccess(Registed registed, String account) {
        if (confirm != null) {
            confirm.setEnabled(true);
        }
        if (cancel != null) {
            cancel.setEnabled(true);
        }
        // A null result counts as registered: the listener gets the account and the popup stays
        // open.
        if (registed == null || registed.isRegisted()) {
            if (sucListener != null) {
                sucListener.success(account);
            }
        } else {
            // For an unregistered number, shows a tip, opens the SMS composer addressed to
            // Util.getPhone(account) with the invite text, then closes the popup.
            Toaster.show(R.string.invite_send_sms_tip);
            Util.openSms(Util.getPhone(account), R.string.invite_content, getActivity());
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void inviteUserError(int status) {
        if (confirm != null) {
            confirm.setEnabled(true);
        }
        if (cancel != null) {
            cancel.setEnabled(true);
        }
        // Maps the server status to a message and falls back to the generic failure text when that
        // status has no mapping.
        String errorMsg = ErrorCodeData.getErrorMsg(status);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toaster.show(errorMsg);
        } else {
            Toaster.show(R.string.invite_user_failed);
        }
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void showLoading(String loadingTitle) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        Toaster.show(errorMsg);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_invite_user_layout;
    }

    @Override
    public int onCreateTheme() {
        return R.style.AppTheme_Popup_Notification;
    }
}
