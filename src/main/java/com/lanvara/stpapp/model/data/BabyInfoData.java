package com.lanvara.stpapp.model.data;

import android.text.TextUtils;

import com.lanvara.appcommon.util.DateUtil;

import java.io.Serializable;

/**
 * The baby bound to a master. Cached per master by SerialUtil and held by HomePageMoudles.
 * equals compares every field, so HomePagePresenterImpl redraws the growth module only when the
 * baby shown has changed.
 */
public class BabyInfoData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String babyId;

    /**
     * Id of the master the baby is bound to.
     */
    private String mcid;

    private String nickname;

    /**
     * Seconds since the epoch, as a string.
     */
    private String birthday;

    /**
     * "boy" or "girl".
     */
    private String sex;

    private String img;
    private String city;
    private String nameEn;

    /**
     * Non-zero when the baby has learned English.
     */
    private int learnedEn;

    /**
     * Age as DateUtil.getBabyAge computes it from the birthday.
     */
    private String age;

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public int getLearnedEn() {
        return learnedEn;
    }

    public void setLearnedEn(int learnedEn) {
        this.learnedEn = learnedEn;
    }

    public String getAge() {
        // Readers of the baby list leave it unset: then it is computed from the birthday.
        return age != null ? age : DateUtil.getBabyAge(birthday);
    }

    public void setAge(String age) {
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
        BabyInfoData that = (BabyInfoData) o;
        return learnedEn == that.learnedEn
                && TextUtils.equals(babyId, that.babyId)
                && TextUtils.equals(mcid, that.mcid)
                && TextUtils.equals(nickname, that.nickname)
                && TextUtils.equals(birthday, that.birthday)
                && TextUtils.equals(sex, that.sex)
                && TextUtils.equals(img, that.img)
                && TextUtils.equals(city, that.city)
                && TextUtils.equals(nameEn, that.nameEn)
                && TextUtils.equals(age, that.age);
    }

    @Override
    public int hashCode() {
        return babyId != null ? babyId.hashCode() : 0;
    }
}
