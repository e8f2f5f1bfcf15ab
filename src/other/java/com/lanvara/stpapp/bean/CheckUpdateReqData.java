/*
 * Update-check request that extends UpdateReqBaseData, so each instance starts with production and
 * app set by the parent constructor. Callers then add clientId, modules, net and location through
 * the setters.
 */
package com.lanvara.stpapp.bean;

import java.util.List;

public class CheckUpdateReqData extends UpdateReqBaseData {

    private String clientId;
    /**
     * Holds CheckUpdateModule entries and is null until setModules is called.
     */
    private List<CheckUpdateModule> modules;
    private String net;
    private LocationData location;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public List<CheckUpdateModule> getModules() {
        return modules;
    }

    public void setModules(List<CheckUpdateModule> modules) {
        this.modules = modules;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public LocationData getLocation() {
        return location;
    }

    public void setLocation(LocationData location) {
        this.location = location;
    }
}
