/*
 * Request body that extends JuanReqData, so construction first runs the parent constructors. Those
 * fill app, myid, token, mainctl and production from AccountUtil. Callers then set clientId, mId,
 * module, modules and vcode through the setters.
 */
package com.lanvara.stpapp.bean;

import java.util.List;

public class CheckMasterReq extends JuanReqData {
    private static final long serialVersionUID = 1L;
    private String clientId;
    private String mId;
    private String module;
    /**
     * A list of ProductionData kept alongside the single module string; nothing here ties the two
     * together, and it is null until setModules is called.
     */
    private List<ProductionData> modules;
    private int vcode;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getVcode() {
        return vcode;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public List<ProductionData> getModules() {
        return modules;
    }

    public void setModules(List<ProductionData> modules) {
        this.modules = modules;
    }
}
