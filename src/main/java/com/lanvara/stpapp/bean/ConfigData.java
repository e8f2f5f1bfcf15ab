/*
 * Request body that extends JuanReqBaseData and adds mainctl and production fields.
 */
package com.lanvara.stpapp.bean;

import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;

import java.io.Serializable;

public class ConfigData extends JuanReqBaseData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mainctl;
    private String production;

    /**
     * Runs after the JuanReqBaseData constructor has set app, myid and token. It copies only the
     * current master's id into mainctl, so production stays null until set; JuanReqData also
     * copies the device type. With no current master, mainctl stays null.
     */
    public ConfigData() {
        MasterDetail masterDetail = AccountUtil.getCurrentMaster();
        if (masterDetail != null) {
            setMainctl(masterDetail.getId());
        }
    }

    public String getMainctl() {
        return mainctl;
    }

    public void setMainctl(String mainctl) {
        this.mainctl = mainctl;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }
}
