package com.lanvara.appcommon.util;

/**
 * JSON text to and from objects, with the shared Gson instance.
 */
public class JsonUtil {

    public static String toJsonString(Object object) {
        return GsonUtils.getGson().toJson(object);
    }

    /**
     * Returns null when the text is not JSON of that shape.
     */
    public static <T> T getObject(String json, Class<T> cls) {
        try {
            return GsonUtils.getGson().fromJson(json, cls);
        } catch (Exception e) {
            LogUtils.d("JsonUtil", "getObject failed: " + e.getMessage(), true);
            return null;
        }
    }
}
