/*
 * Adds mainctl and production to JuanReqBaseData, both taken from the current master when the
 * object is constructed.
 */
package com.lanvara.stpapp.bean;

import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;

public class JuanReqData extends JuanReqBaseData {
    private static final long serialVersionUID = 1L;

    private String mainctl;
    private String production;

    /**
     * Runs after the base constructor has set app, myid and token. When getCurrentMaster returns
     * null, both mainctl and production remain null.
     */
    public JuanReqData() {
        MasterDetail masterDetail = AccountUtil.getCurrentMaster();
        if (masterDetail != null) {
            setMainctl(masterDetail.getId());
            setProduction(masterDetail.getDeviceType());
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
