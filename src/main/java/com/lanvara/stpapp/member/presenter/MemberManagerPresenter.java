package com.lanvara.stpapp.member.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.member.ui.view.MemberManagerView;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.User;

/**
 * Description: <p>
 * 成员管理接口类<p>
 */
public interface MemberManagerPresenter extends Presenter<MemberManagerView> {
    /**
     * 删除成员/家庭
     * @param masterDetail
     * @param user
     */
    void deleteUser(User user, MasterDetail masterDetail);

    /**
     * 邀请成员
     * @param phone
     * @param name
     */
    void inviteUser(String phone, String name);

    /**
     * 修改成员在该家庭对主控的昵称
     * @param user
     * @param remark
     * @param masterDetail
     */
    void updateUserRemark(User user, String remark,MasterDetail masterDetail);

    /**
     * 更新自己的昵称
     * @param user
     * @param remark
     */
    void updateUserName(User user, String remark);

    /**
     * 转让管理员权限
     * @param user
     * @param masterDetail
     */
    void transManager(User user, MasterDetail masterDetail);
}
