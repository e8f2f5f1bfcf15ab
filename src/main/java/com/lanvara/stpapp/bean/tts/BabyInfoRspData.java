/*
 * Maps the baby service's JSON for one baby onto fields through Gson's SerializedName keys, and
 * copies the result into the app's BabyInfoData model with getBabyInfData. The setters let callers
 * change a parsed baby before it is copied.
 */
package com.lanvara.stpapp.bean.tts;

import com.google.gson.annotations.SerializedName;
import com.lanvara.stpapp.model.data.BabyInfoData;

import java.io.Serializable;

/**
 * A baby as the baby service answers it (/user-baby/add), with the service's JSON keys, as in
 * BabyList.BabyItem.
 */
public class BabyInfoRspData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A key that is missing from the JSON leaves its String field null and leaves learnedEn at 0.
     */
    @SerializedName("baby_id")
    private String babyId;
    @SerializedName("nickname")
    private String nickname;

    /**
     * Seconds since the epoch.
     */
    @SerializedName("birthday")
    private String birthday;

    @SerializedName("sex")
    private String sex;
    @SerializedName("img")
    private String img;
    @SerializedName("city")
    private String city;
    /**
     * learned_en is read as a number, unlike the other fields, which are all strings.
     */
    @SerializedName("learned_en")
    private int learnedEn;
    @SerializedName("name_en")
    private String nameEn;

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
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

    public int getLearnedEn() {
        return learnedEn;
    }

    public void setLearnedEn(int learnedEn) {
        this.learnedEn = learnedEn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    /**
     * A new BabyInfoData with this baby's fields.
     */
    public BabyInfoData getBabyInfData() {
        // Each call returns a new BabyInfoData holding all eight fields, so setting fields on the
        // copy later does not change this object.
        BabyInfoData data = new BabyInfoData();
        data.setBabyId(babyId);
        data.setNickname(nickname);
        data.setBirthday(birthday);
        data.setSex(sex);
        data.setImg(img);
        data.setCity(city);
        data.setLearnedEn(learnedEn);
        data.setNameEn(nameEn);
        return data;
    }
}
