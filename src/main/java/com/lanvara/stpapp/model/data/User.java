package com.lanvara.stpapp.model.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A member of a master's family. equals and hashCode use the user id, so a user can be removed
 * from a master's user list by an equal copy.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;

    /**
     * The name the family gave the member; empty means the phone is shown.
     */
    private String name;

    private String phone;
    private boolean manager;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return TextUtils.equals(userId, ((User) o).userId);
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }
}
