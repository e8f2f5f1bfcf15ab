/*
 * Request body holding one age, kept as a decimal string: "0" until setAge, then e.g. setAge(3)
 * gives "3".
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

public class ModuleListReq extends JuanReqData {
    private String age = "0";
    public void setAge(int age) {
        this.age = String.valueOf(age);
    }
}
