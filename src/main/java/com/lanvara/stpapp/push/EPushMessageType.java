/*
 * Maps a push's mt code to how it is announced: each constant holds the code, whether a
 * notification is wanted, and the string resource for its text. MyPushMessageManager finds a
 * constant by code. When a notification is wanted, it sets the message content from getContent and
 * calls showNotification. It then passes the constant to registered listeners. Six constants
 * override showNotification to choose a target screen or side effect; Player_State_Changed keeps
 * the empty default and asks for no notification.
 */
package com.lanvara.stpapp.push;

import android.content.Context;
import android.content.Intent;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.member.ui.activity.MemberManagerActivity;
import com.lanvara.stpapp.msgcenter.ui.activity.MsgCenterActivity;
import com.lanvara.stpapp.push.bean.DevicePushMsg;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.utils.Util;

public enum EPushMessageType {
    /**
     * Both addFlags calls OR into the intent, leaving SINGLE_TOP and CLEAR_TOP set.
     * showNotificationWithIntent later puts EXTRA_MASTER_ID again from the Msg, and that later
     * value is the one delivered.
     */
    Device_Lower_Power(89, true, R.string.notification_content_device_lower_power) {
        @Override
        public void showNotification(Context context, DevicePushMsg devicePushMsg) {
            Intent intent = new Intent(context, MsgCenterActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("EXTRA_NOTIFY_TO_MSGCENTER", true);
            intent.putExtra("EXTRA_MASTER_ID", devicePushMsg.getMcid());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NotifyUtil.showNotificationWithIntent(devicePushMsg.getNotificationMsg(), intent, NotifyUtil.NOTIFIER_NOMAL_ID);
        }
    },
    /**
     * getContent here returns the localized text the manager stored just before this call; it is
     * posted under NOTIFIER_SOS_ID, so a success and a failure replace each other.
     */
    Device_Update_Successful(1020, true, R.string.notification_content_device_update_successful) {
        @Override
        public void showNotification(Context context, DevicePushMsg devicePushMsg) {
            NotifyUtil.showOnlyNotification(devicePushMsg.getContent());
        }
    },
    Device_Update_Failure(1021, true, R.string.notification_content_device_update_failure) {
        @Override
        public void showNotification(Context context, DevicePushMsg devicePushMsg) {
            NotifyUtil.showOnlyNotification(devicePushMsg.getContent());
        }
    },
    /**
     * The broadcast goes out only when Util.isOpen() is true, but the notification is shown either
     * way, with isBindBind true so a logged-in user lands on the home page.
     */
    Account_Attach_Device(66, true, R.string.notification_content_account_attach_device) {
        @Override
        public void showNotification(Context context, DevicePushMsg devicePushMsg) {
            if (Util.isOpen()) {
                IntentUtil.sendInvateMemberSuccessBroadCast(context, devicePushMsg.getContent());
            }
            NotifyUtil.showAccountNotification(devicePushMsg.getNotificationMsg(), true);
        }
    },
    Account_Detach_Device(71, true, R.string.notification_content_account_detach_device) {
        @Override
        public void showNotification(Context context, DevicePushMsg devicePushMsg) {
            // The local master record is removed before the notification is built;
            // showAccountNotification with false then picks the home page only if getMasterCount()
            // is still above zero.
            AccountUtil.delMasterDetail(AccountUtil.getMasterById(devicePushMsg.getMcid()));
            if (Util.isOpen()) {
                IntentUtil.sendRemoveMemberSuccessBroadCast(context, devicePushMsg.getContent());
            }
            NotifyUtil.showAccountNotification(devicePushMsg.getNotificationMsg(), false);
        }
    },
    Account_Admin_changed(82, true, R.string.notification_content_account_admin_changed) {
        @Override
        public void showNotification(Context context, DevicePushMsg devicePushMsg) {
            Intent intent = new Intent(context, MemberManagerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NotifyUtil.showNotificationWithIntent(devicePushMsg.getNotificationMsg(), intent, NotifyUtil.NOTIFIER_NOMAL_ID);
        }
    },
    /**
     * The 0 resource id is never read by the manager, which calls getContent only when
     * isNeedShowNotification is true.
     */
    Player_State_Changed(88, false, 0),
    ;

    private int id;
    private boolean needShowNotification;
    private int contentResourceId;

    EPushMessageType(int id, boolean needShowNotification, int contentResourceId) {
        this.id = id;
        this.needShowNotification = needShowNotification;
        this.contentResourceId = contentResourceId;
    }

    public String getContent(Context context) {
        return context.getString(contentResourceId);
    }

    public int getId() {
        return id;
    }

    public boolean isNeedShowNotification() {
        return needShowNotification;
    }

    /**
     * Linear scan of values() returning the constant whose id equals type, or null: 82 gives
     * Account_Admin_changed, 9 gives null. The ids are distinct, so at most one constant can
     * match.
     */
    public static EPushMessageType getMessageTypeByType(int type) {
        EPushMessageType messageType = null;
        EPushMessageType[] values = EPushMessageType.values();
        for (EPushMessageType ePushMessageType : values) {
            if (ePushMessageType.getId() == type) {
                messageType = ePushMessageType;
                break;
            }
        }
        return messageType;
    }

    /**
     * Default no-op, used unchanged by Player_State_Changed.
     */
    public void showNotification(Context context, DevicePushMsg devicePushMsg) {
    }
}
