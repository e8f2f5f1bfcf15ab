/*
 * Holds eleven int fields and one String, one per module setting. Each is read and written through
 * a matching getter and setter whose names keep the snake_case field names. toString renders part
 * of this state as brace-wrapped text.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;

public class ConfigModuleDatas implements Serializable {
    /**
     * Each int starts at 0 and stays 0 unless a setter or a deserializer assigns it.
     */
    private int cloud_res;
    private int chat;
    private int remote_nurse;
    private int sport_control;
    private int earlight;
    private int childlock;
    private int reminder;
    private int power_control;
    private int volume_control;
    private int pic_book;
    private int pic_book_mall_display;
    /**
     * The only non-int field; it is null until set.
     */
    private String pic_book_mall_url;

    public int getCloud_res() {
        return cloud_res;
    }

    public void setCloud_res(int cloud_res) {
        this.cloud_res = cloud_res;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public int getRemote_nurse() {
        return remote_nurse;
    }

    public void setRemote_nurse(int remote_nurse) {
        this.remote_nurse = remote_nurse;
    }

    public int getSport_control() {
        return sport_control;
    }

    public void setSport_control(int sport_control) {
        this.sport_control = sport_control;
    }

    public int getEarlight() {
        return earlight;
    }

    public void setEarlight(int earlight) {
        this.earlight = earlight;
    }

    public int getChildlock() {
        return childlock;
    }

    public void setChildlock(int childlock) {
        this.childlock = childlock;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public int getPower_control() {
        return power_control;
    }

    public void setPower_control(int power_control) {
        this.power_control = power_control;
    }

    public int getVolume_control() {
        return volume_control;
    }

    public void setVolume_control(int volume_control) {
        this.volume_control = volume_control;
    }

    public int getPic_book() {
        return pic_book;
    }

    public void setPic_book(int pic_book) {
        this.pic_book = pic_book;
    }

    public int getPic_book_mall_display() {
        return pic_book_mall_display;
    }

    public void setPic_book_mall_display(int pic_book_mall_display) {
        this.pic_book_mall_display = pic_book_mall_display;
    }

    public String getPic_book_mall_url() {
        return pic_book_mall_url;
    }

    public void setPic_book_mall_url(String pic_book_mall_url) {
        this.pic_book_mall_url = pic_book_mall_url;
    }

    /**
     * Builds unquoted key:value text for the first nine int fields only; pic_book,
     * pic_book_mall_display and pic_book_mall_url do not appear. The split literals join with no
     * extra characters, so sport_control 1 renders as ",sport_control:1". With every field at 0
     * the result is
     * "{cloud_res:0,chat:0,remote_nurse:0,sport_control:0,earlight:0,childlock:0,reminder:0,power_control:0,volume_control:0}".
     * The keys are unquoted, so this text is not strict JSON.
     */
    @Override
    public String toString() {
        return "{cloud_res:" + cloud_res + ",chat:" + chat + ",remote_nurse:" + remote_nurse + ",sport_control"
                + ":" + sport_control + ",earlight:" + earlight + ",childlock:" + childlock + ",reminder:" +
                "" + reminder + ",power_control:" + power_control + ",volume_control:" + volume_control + "}";
    }
}
