/*
 * Screen for the family members of the current master. Two presenters do the server work:
 * MemberManagerPresenter handles invite, removal, rename, remark and hand-over, and
 * MasterInfoPresenter fetches the master detail. Success callbacks write their changes into the
 * stored MasterDetail through AccountUtil, or follow a presenter that has stored them, and then
 * call refreshMembers, which rereads the store and gives the adapter a fresh list. The
 * masterDetail field holds that last read copy and is shared by the dialogs and the callbacks.
 * onCreate uses masterInfoPresenter, so attachPresenter must have run before the body of onCreate.
 */
package com.lanvara.stpapp.member.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bean.Registed;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenter;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenterImpl;
import com.lanvara.stpapp.home.ui.view.MasterInfoView;
import com.lanvara.stpapp.member.presenter.MemberManagerPresenter;
import com.lanvara.stpapp.member.presenter.MemberManagerPresenterImpl;
import com.lanvara.stpapp.member.ui.dialog.InputDialog;
import com.lanvara.stpapp.member.ui.view.MemberManagerView;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.User;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员管理：列出当前主控的家庭成员，邀请、移除、修改备注、转让管理员、修改自己的昵称。
 * The list is read from the stored master detail and refreshed from the server on open; every
 * action goes to the current master, so a push for another master switches to it first.
 */
public class MemberManagerActivity extends PlusBaseActivity implements MemberManagerView, MasterInfoView {
    public static final String TAG = "MemberManagerActivity";

    @Bind(R.id.rv_member)
    RecyclerView rvMember;
    @Bind(R.id.btn_invite)
    TextView btnInvite;

    private MemberManagerPresenter presenter;
    private MasterInfoPresenter masterInfoPresenter;
    /**
     * The master as last read by refreshMembers, or null when none is stored. Renames and remarks
     * change User objects inside it and then store it, so it must be the copy that the clicked
     * User came from.
     */
    private MasterDetail masterDetail;
    private MemberAdapter adapter;
    /**
     * Kept so that the success listener can dismiss the fragment it belongs to.
     */
    private InviteUserPopupFragment inviteFragment;
    /**
     * The last name dialog opened, kept so onDestroy can dismiss it if it is still showing.
     */
    private InputDialog inputDialog;

    public static void launch(Context context, String masterId) {
        Intent intent = new Intent(context, MemberManagerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers that hold no activity context start the screen. A
        // null or empty masterId leaves the current master unchanged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_MASTER_ID", masterId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_member_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification names the master whose members changed; it becomes the current one.
        String masterId = getIntent() != null ? getIntent().getStringExtra("EXTRA_MASTER_ID") : null;
        if (!TextUtils.isEmpty(masterId)) {
            // The switch happens before refreshMembers, so the list and every later action use the
            // master that was named.
            Util.changeCurrMaster(masterId);
        }
        setActionBarTitle(R.string.setting_member);
        adapter = new MemberAdapter();
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvMember.setAdapter(adapter);
        // Shows the stored list at once. The fetch below replaces it when getMasterInfoSuccess
        // arrives, and on error the stored list stays.
        refreshMembers();
        masterInfoPresenter.getMasterDetailFromNet();
    }

    @Override
    public void attachPresenter() {
        presenter = new MemberManagerPresenterImpl(this);
        presenter.attachView(this);
        masterInfoPresenter = new MasterInfoPresenterImpl(this);
        masterInfoPresenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
        masterInfoPresenter.detachView();
        masterInfoPresenter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    /**
     * Reads the current master again, so changes stored by the presenters show up.
     */
    private void refreshMembers() {
        masterDetail = AccountUtil.getCurrentMaster();
        // The users go into a new list, so the adapter never holds the stored list. A missing
        // master or user list gives an empty screen.
        List<User> users = new ArrayList<>();
        if (masterDetail != null && masterDetail.getUsers() != null) {
            users.addAll(masterDetail.getUsers());
        }
        adapter.setUsers(users);
        // Only the manager may invite members.
        btnInvite.setVisibility(AccountUtil.isManager() ? View.VISIBLE : View.GONE);
    }

    private boolean isMe(User user) {
        // TextUtils.equals treats two nulls as equal, so a member with no id counts as me when no
        // user id is stored.
        return TextUtils.equals(user.getUserId(), AccountUtil.getUserId());
    }

    private String getShowName(User user) {
        // Falls back to the phone when the name is null or empty. For example, a member whose name
        // is "" shows their phone number.
        return TextUtils.isEmpty(user.getName()) ? user.getPhone() : user.getName();
    }

    @OnClick({R.id.btn_invite})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
                showInviteFragment();
                break;
        }
    }

    private void showInviteFragment() {
        // Without a stored master there is no id to invite into, so the tap does nothing.
        if (masterDetail == null) {
            return;
        }
        inviteFragment = InviteUserPopupFragment.newInstance(masterDetail.getId(), this);
        // An already registered number is added to the family at once; the list is fetched again.
        inviteFragment.setSucListener(new InviteUserPopupFragment.SucListener() {
            @Override
            public void success(String phone) {
                Toaster.show(R.string.invite_user_success);
                // dismissAllowingStateLoss does not throw if the success arrives after the
                // activity has saved its state.
                inviteFragment.dismissAllowingStateLoss();
                // Refetching the detail makes the new member appear through getMasterInfoSuccess.
                masterInfoPresenter.getMasterDetailFromNet();
            }
        });
        inviteFragment.show(getSupportFragmentManager(), "InviteUserPopupFragment");
    }

    /**
     * My own row renames me. Another member's row offers the remark to everyone, and hand-over
     * and removal to the manager only.
     */
    private void onMemberClick(final User user) {
        if (isMe(user)) {
            showNameDialog(user, true);
            return;
        }
        if (!AccountUtil.isManager()) {
            showNameDialog(user, false);
            return;
        }
        String[] items = {getString(R.string.member_menu_remark), getString(R.string.member_menu_trans),
                getString(R.string.member_menu_delete)};
        new AlertDialog.Builder(this).setTitle(getShowName(user)).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into items: 0 is the remark, 1 is the hand-over, and anything
                // else (2) is removal.
                if (which == 0) {
                    showNameDialog(user, false);
                } else if (which == 1) {
                    // The member's shown name fills the format argument of the confirm message.
                    showConfirmDialog(getString(R.string.member_trans_sure, getShowName(user)), user, true);
                } else {
                    showConfirmDialog(getString(R.string.member_delete_sure, getShowName(user)), user, false);
                }
            }
        }).show();
    }

    /**
     * Empty or unchanged names send nothing.
     */
    private void showNameDialog(final User user, final boolean isMe) {
        // Read before editing so that a save with no change can be spotted.
        final String oldName = user.getName();
        inputDialog = new InputDialog(this);
        inputDialog.setTitle(isMe ? R.string.title_update_name : R.string.member_menu_remark);
        inputDialog.setHint(R.string.user_name_dialog_hint);
        inputDialog.setInput(oldName);
        inputDialog.setConfirm(R.string.butn_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputStr = inputDialog.getInputText();
                // Whitespace-only input counts as empty: "  " trims to "" and shows the toast.
                if (TextUtils.isEmpty(inputStr) || TextUtils.isEmpty(inputStr.trim())) {
                    Toaster.show(R.string.name_can_not_null);
                    return;
                }
                // The trimmed text is both compared and sent. For example, typing " Ann " when the
                // old name is "Ann" sends nothing.
                inputStr = inputStr.trim();
                if (TextUtils.equals(oldName, inputStr)) {
                    return;
                }
                if (isMe) {
                    presenter.updateUserName(user, inputStr);
                } else {
                    // The remark call also takes the current master.
                    presenter.updateUserRemark(user, inputStr, masterDetail);
                }
            }
        });
        inputDialog.setCancel(R.string.butn_cancel, null);
        // isFinishing keeps a window from being added to an activity that is closing.
        if (isFinishing() || inputDialog.isShowing()) {
            return;
        }
        inputDialog.show();
    }

    private void showConfirmDialog(String message, final User user, final boolean isTrans) {
        // A new CustomDialog is built for each confirmation. Confirm dismisses it explicitly and
        // then sends the request.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.title_notify);
        dialog.setMessage(message);
        dialog.setCancel(R.string.butn_cancel, null);
        dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
                if (isTrans) {
                    // masterDetail is read at confirm time, so the request uses the latest copy
                    // from refreshMembers.
                    presenter.transManager(user, masterDetail);
                } else {
                    presenter.deleteUser(user, masterDetail);
                }
            }
        });
        dialog.show();
    }

    private void showErrorMsg(int errorCode, int defaultResId) {
        // A server message for the code is shown when one exists; an empty one falls back to this
        // screen's own text.
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        if (TextUtils.isEmpty(msg)) {
            Toaster.show(defaultResId);
        } else {
            Toaster.show(msg);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // MemberManagerView
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void inviteUserSuccess(Registed registed, String account) {
        Toaster.show(R.string.invite_user_success);
        // Refetches so the invited member shows once the server lists them.
        masterInfoPresenter.getMasterDetailFromNet();
    }

    @Override
    public void inviteUserError(int error) {
        showErrorMsg(error, R.string.invite_user_failed);
    }

    /**
     * The member leaves the stored family as well as the list.
     */
    @Override
    public void deleteUserSuccess(User user) {
        Toaster.show(R.string.member_delete_success);
        if (masterDetail != null && masterDetail.getUsers() != null) {
            // remove matches by equals, so the returned User must match an entry of the stored
            // list. The updated master is stored before refreshMembers reads it back.
            masterDetail.getUsers().remove(user);
            AccountUtil.setMasterDetail(masterDetail);
        }
        refreshMembers();
    }

    @Override
    public void deleteUserError(int error, User user) {
        showErrorMsg(error, R.string.member_delete_failed);
    }

    /**
     * The presenter has already moved the manager flag in the stored family.
     */
    @Override
    public void transManagerSuccess() {
        Toaster.show(R.string.trans_succussed);
        refreshMembers();
    }

    @Override
    public void transManagerError(int error, User user) {
        showErrorMsg(error, R.string.trans_failed);
    }

    @Override
    public void updateUserNameSuccess(User user, String name) {
        // user is an entry of masterDetail's list, so setting its name and storing masterDetail
        // keeps the rename.
        user.setName(name);
        AccountUtil.setMasterDetail(masterDetail);
        // My own name is kept in the login data too, which the account screen shows.
        LoginData loginData = AccountUtil.getLoginData();
        if (loginData != null) {
            loginData.setName(name);
            AccountUtil.setLoginData(loginData);
        }
        refreshMembers();
    }

    @Override
    public void updateUserNameError(int error) {
        showErrorMsg(error, R.string.update_failed);
    }

    @Override
    public void updateUserRemarkSuccess(User user, String remark) {
        // The remark goes into the name field, so it replaces what getShowName prints for this
        // member.
        user.setName(remark);
        AccountUtil.setMasterDetail(masterDetail);
        refreshMembers();
    }

    @Override
    public void updateUserRemarkError(int error) {
        showErrorMsg(error, R.string.update_failed);
    }

    ////////////////////////////////////////////////////////////////////////////
    // MasterInfoView
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void getMasterInfoSuccess(int flag) {
        // The presenter's flag is not used; any successful fetch just rereads the store.
        refreshMembers();
    }

    /**
     * The stored list stays on screen.
     */
    @Override
    public void getMasterInfoError(int errCode) {
    }

    /**
     * One row per member: the name (or phone), with a tag for the manager and for me.
     */
    private class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberHolder> {
        /**
         * Starts empty so getItemCount works before setUsers is first called.
         */
        private List<User> users = new ArrayList<>();

        void setUsers(List<User> users) {
            // The list is held, not copied. refreshMembers passes a fresh one on every call.
            this.users = users;
            // Rebinds every row, since no diff is computed.
            notifyDataSetChanged();
        }

        @Override
        public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false));
        }

        @Override
        public void onBindViewHolder(MemberHolder holder, int position) {
            final User user = users.get(position);
            holder.tvName.setText(getShowName(user));
            String tag = "";
            if (user.isManager()) {
                tag = getString(R.string.member_manager_tag);
            }
            if (isMe(user)) {
                // Tags combine. The manager's own row shows the manager tag, a space and the me
                // tag; a plain member's row gets an empty tag, which clears any text left from
                // recycling.
                tag = TextUtils.isEmpty(tag) ? getString(R.string.member_me_tag) : tag + " " + getString(R.string.member_me_tag);
            }
            holder.tvTag.setText(tag);
            // The listener captures this row's User. Rebinding replaces it, so a recycled row
            // always opens the member it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMemberClick(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class MemberHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvTag;

            MemberHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_member_name);
                tvTag = (TextView) itemView.findViewById(R.id.tv_member_tag);
            }
        }
    }
}
