package com.lanvara.sdk.base.bean;

import com.lanvara.sdk.AccountUtil;

/**
 * A request about the current master (robot): its id goes as mainctl and its device type as
 * production. Both stay empty while no master is chosen.
 */
public class JuanReqData extends JuanReqBaseData {
    private static final long serialVersionUID = 1L;

    private String mainctl;
    private String production;

    public JuanReqData() {
        setMainctl(AccountUtil.getMasterId());
        setProduction(AccountUtil.getDeviceType());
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
