package com.lanvara.stpapp.model.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One master (robot device) of the account, as the device list and device detail return it.
 * equals and hashCode use the id only, so List.indexOf and List.remove find a master by id.
 */
public class MasterDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String appId;
    private String name;
    private String deviceType;
    private String wifissid;
    private boolean online;

    /**
     * True while the device is charging.
     */
    private boolean power;

    /**
     * Battery level in percent.
     */
    private int battery;

    /**
     * Raw volume 0 to 100; AccountUtil.VOLUME_VALUES maps it to levels.
     */
    private double volume;

    /**
     * Age of the bound baby; the home page data is requested for this age.
     */
    private int age;

    private BabyInfoData babyinfo;

    /**
     * Some device list entries wrap the master in "detail"; MasterInfoPresenterImpl
     * unwraps it.
     */
    private MasterDetail detail;

    private ArrayList<User> users;
    private FamilyDynamicsMomentEntity moment;
    private Custom custom;

    /**
     * App side: marks the current master (see AccountUtil.setCurrentMasterId).
     */
    private boolean used;

    /**
     * App side: set by AccountUtil when the master is stored.
     */
    private boolean enabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getWifissid() {
        return wifissid;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isPower() {
        return power;
    }

    public int getBattery() {
        return battery;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getAge() {
        return age;
    }

    public BabyInfoData getBabyinfo() {
        return babyinfo;
    }

    public void setBabyinfo(BabyInfoData babyinfo) {
        this.babyinfo = babyinfo;
    }

    public MasterDetail getDetail() {
        return detail;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<User> users) {
        this.users = users;
    }

    public FamilyDynamicsMomentEntity getMoment() {
        return moment;
    }

    public Custom getCustom() {
        return custom;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The home page configuration is chosen by the baby's age (HomePageActivity requests the
     * home page with getAge()), so storing the new age selects the matching configuration.
     */
    public void setHomepageConfigFileNameByAge(int age) {
        this.age = age;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return TextUtils.equals(id, ((MasterDetail) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
