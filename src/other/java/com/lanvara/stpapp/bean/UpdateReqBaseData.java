/*
 * Base for update requests. The constructor sets production to the string com.lanvara.stpapp and
 * creates a new NewReqApp.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;

public class UpdateReqBaseData implements Serializable {
    private String production;
    private NewReqApp app;

    /**
     * Subclasses receive these values before their own fields are set. Calling setProduction
     * afterwards replaces the fixed value.
     */
    public UpdateReqBaseData() {
        setProduction("com.lanvara.stpapp");
        setApp(new NewReqApp());
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public NewReqApp getApp() {
        return app;
    }

    public void setApp(NewReqApp app) {
        this.app = app;
    }
}
