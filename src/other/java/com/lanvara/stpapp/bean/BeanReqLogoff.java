/*
 * Request bean extending BeanAppReqBase that carries the phonenum and validcode strings, each with
 * a getter and setter; the class is marked Serializable.
 */
package com.lanvara.stpapp.bean;

import com.lanvara.sdk.base.bean.BeanAppReqBase;

import java.io.Serializable;

public class BeanReqLogoff extends BeanAppReqBase implements Serializable {
    String phonenum;
    String validcode;

    public String getValidcode() {
        return validcode;
    }

    public void setValidcode(String validcode) {
        this.validcode = validcode;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }
}
