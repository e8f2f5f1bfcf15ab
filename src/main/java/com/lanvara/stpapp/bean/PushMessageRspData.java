/*
 * Wraps the list of PushMessageResMudle module entries. The modules list is null until it is set
 * or deserialized.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

public class PushMessageRspData implements Serializable {
    private List<PushMessageResMudle> modules;

    public List<PushMessageResMudle> getModules() {
        return modules;
    }

    public void setModules(List<PushMessageResMudle> modules) {
        this.modules = modules;
    }
}
