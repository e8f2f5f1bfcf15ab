// Stand-in for the Umeng analytics SDK's MobclickAgent: only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

/**
 * Usage statistics. The stand-in records and sends nothing: no data leaves the phone.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
