/*
 * Declares one permission name as a string constant for code that needs it.
 */
package com.lanvara.stpapp;

public final class Manifest {
    public static final class permission {
        public static final String stpapp = "getui.permission.GetuiService.com.lanvara.stpapp";
    }
}
