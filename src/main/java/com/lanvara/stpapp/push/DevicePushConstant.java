/*
 * Integer codes for push message types, held as constants with no behavior. Several codes appear
 * under two names, so a switch cannot list both names of one value as separate cases.
 * EPushMessageType writes 89, 1020, 1021, 66, 71, 82 and 88 as literals instead of reading them
 * from here, so changing a value here does not change how those pushes are handled.
 */
package com.lanvara.stpapp.push;

public class DevicePushConstant {
    public static final int MASTER_WECHA                            = 1030;     //发送微聊
    public static final int MASTER_SEND_VIDEO                       = 2003;     //发送视频通话
    public static final int MSG_TYPE_DEVICE_LOWER_POWER             = 89;       //设备低电量弹出消息
    public static final int MSG_TYPE_DEVICE_UPDATE_SUCCESSFUL       = 1020;     //设备升级成功
    public static final int MSG_TYPE_DEVICE_UPDATE_FAILURE          = 1021;     //设备升级失败
    public static final int MSG_TYPE_ACCOUNT_ATTACH_DEVICE          = 66;       //账户添加设备  被邀请绑定
    public static final int MSG_TYPE_ACCOUNT_DETACH_DEVICE          = 71;       //账户解绑设备
    public static final int MSG_TYPE_ACCOUNT_ADMIN_CHANGED          = 82;       //账户管理员变动
    public static final int MSG_TYPE_PLAYER_STATE_CHANGED           = 88;       //设备播放状态改变
    public static final int MSG_TYPE_IM_NEW_MESSAGE                 = 6000;     //IM 离线接受消息  不作处理
    public static final int MSGTYPE_PUSH_MAIN                       = 1;        // 常规推送
    public static final int MSGTYPE_PUSH_URL                        = 2;        // 纯URL推送

    /**
     * 1020 and 1021 repeat MSG_TYPE_DEVICE_UPDATE_SUCCESSFUL and MSG_TYPE_DEVICE_UPDATE_FAILURE.
     */
    public static final int MSGTYPE_PUSH_ID_FORCE_UPDATE_SECCESS    = 1020;     // 强制升级成功
    public static final int MSGTYPE_PUSH_ID_FORCE_UPDATE_FAILED     = 1021;     // 强制升级失败
    /**
     * Codes with no EPushMessageType constant, such as 9, 63, 64 and 78, resolve to null in
     * getMessageTypeByType and are then ignored by MyPushMessageManager.
     */
    public static final int MSGTYPE_ALARM_MOVE                      = 9;        // 检测到异动
    public static final int MSGTYPE_ALARM_AUTO_DEFENSE_ON           = 63;       // 自动设防
    public static final int MSGTYPE_ALARM_AUTO_DEFENSE_OFF          = 64;       // 自动撤防
    /**
     * 66 and 71 repeat MSG_TYPE_ACCOUNT_ATTACH_DEVICE and MSG_TYPE_ACCOUNT_DETACH_DEVICE.
     */
    public static final int MSGTYPE_INVATE_PASSIVE                  = 66;       // 被邀请绑定
    public static final int MSGTYPE_REMOVE_MEMBER                   = 71;       // 移除家庭账号
    public static final int MSGTYPE_OPERATE                         = 1032;     // 帮我点操作
    public static final int MSGTYPE_ALARM                           = 78;       // 告警
    /**
     * 89 equals MSG_TYPE_DEVICE_LOWER_POWER, which EPushMessageType maps to Device_Lower_Power.
     */
    public static final int MSGTYPE_ALARM_MASTER_NO_POWER           = 89;       // 设备没电
    public static final int MSGTYPE_BABY_VIDEO                      = 1031;     // 发送宝宝视频
    public static final int MSGTYPE_ROTATE_NONPLUS                  = 84;       // 转台进行改变调用完程序
    public static final int MSGTYPE_HOMEPAGE_STATE_UPDATE           = 87;       //首页状态变更
    /**
     * 88 equals MSG_TYPE_PLAYER_STATE_CHANGED, the id of Player_State_Changed, which reaches
     * listeners without any notification.
     */
    public static final int MSGTYPE_HOMEPAGE_STATE_UPDATE_FROM_MASTER = 88;     //首页数据变更 某些数据从master上读取

    public static final int MSGTYPE_APP_DIAGNOSIS                   = 2005;     // 诊断

    /**
     * The negative codes lie apart from every positive code in this class, so they cannot clash
     * with any of them.
     */
    public static final int MSGTYPE_CUSTOMER_FAMILY_DYNAMICS        = -2;       // 家人动态
    public static final int MSGTYPE_CUSTOMER_TIME                   = -1;       // 定时器
    public static final int MSGTYPE_CUSTOMER_FAMILY_DYNAMICS_VOIDCE = -3;       // 家人动态推送
    public static final int MSGTYPE_CUSTOMER_FAMILY_DYNAMICS_TEXT   = -4;       // 家人动态推送文本消息

    public static final int MSGTYPE_FALIMY_DYNAMICS                 = 102;      // 服务端推送 家人动态
    public static final int MSGTYPE_FALIMY_DYNAMICS_VOICE           = 105;      // 服务端推送 家人动态

    public static final int MSGTYPE_VIDEO_CALL_INCOMING             = 2008;     // 视频通话推送
    public static final int MSGTYPE_SHOW_NOTIFY_AND_MSG             = 2001;     // 弹出通知的同时弹出message
    public static final int MSGTYPE_ONLY_SHOW_NOTIFY                = 2000;     // 只弹出通知
}
