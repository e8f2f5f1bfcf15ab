package com.lanvara.stpapp.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /users/login, kept by SerialUtil in login_data.ser, so it and everything it holds is
 * Serializable. AccountUtil reads and writes it as the app's account state.
 */
public class LoginData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String token;

    /**
     * Set by the login screens to the number the user logged in with.
     */
    private String phone;

    private String passwd;
    private String name;

    /**
     * Avatar URL on the server.
     */
    private String avatar;

    /**
     * Local copy of the avatar; PlusUtil prefers it over avatar.
     */
    private String avatarFilePath;

    private List<String> stpEditPermissions;

    /**
     * Filled from the device list after login, not by the login answer itself.
     */
    private List<MasterDetail> masters;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarFilePath() {
        return avatarFilePath;
    }

    public void setAvatarFilePath(String avatarFilePath) {
        this.avatarFilePath = avatarFilePath;
    }

    public List<String> getStpEditPermissions() {
        return stpEditPermissions;
    }

    public List<MasterDetail> getMasters() {
        return masters;
    }

    public void setMasters(List<MasterDetail> masters) {
        this.masters = masters;
    }
}
