package com.lanvara.sdk.update.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the update check (URL_UPDATE_HOST): rc and the updates offered for the packages of
 * the request, empty when the app is up to date, and the user's robots with a forced or an
 * optional firmware update.
 */
public class AppUpdateResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private int rc;
    private List<Update> updates;
    private List<String> masterForceList;
    private List<String> masterUnforceList;

    public List<Update> getUpdates() {
        return updates;
    }

    public List<String> getMasterForceList() {
        return masterForceList;
    }

    public List<String> getMasterUnforceList() {
        return masterUnforceList;
    }

    public static class Update implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private int verCode;
        private String verName;
        private String fileMd5;
        private String features;
        private boolean force;
        private List<String> urls;

        public List<String> getUrls() {
            return urls;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public String getVerName() {
            return verName;
        }

        public String getFeatures() {
            return features;
        }

        public boolean isForce() {
            return force;
        }
    }
}
