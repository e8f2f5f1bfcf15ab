package com.lanvara.sdk.base.utils;

import com.lanvara.sdk.SDKConfig;

import java.security.MessageDigest;

/**
 * The cloud never receives a password as typed: it gets the lower-case hex MD5 of
 * SDKConfig.PASSWORD_PREFIX followed by the password.
 */
public class PasswordUtil {

    public static String getJuanPassword(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((SDKConfig.PASSWORD_PREFIX + password).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
