/*
 * Tests HttpRequest.post by posting "user/isregist" with a phone number and checking which
 * listener callback fires. Every test goes through askIsRegistered, which stores the callback's
 * value in outcome and pumps the main looper until that value appears.
 */
package com.lanvara.basic.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanvara.sdk.SDKConfig;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.Registed;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

public class HttpRequestTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * outcome holds a Registed on success or an Integer code on failure; null means no reply has
     * arrived yet.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    private void askIsRegistered(String url, String phone) {
        HttpRequest.post(context, url, new BaseHttp("user/isregist", Collections.singletonMap("phone", phone)),
                new CommonResultListener<Registed>() {
                    @Override
                    public void onResultSuccess(Registed data) {
                        outcome.set(data);
                    }

                    @Override
                    public void onResultFailed(int errorCode) {
                        outcome.set(errorCode);
                    }
                });
        // waitFor runs the main looper in 10 ms steps and fails after 10 seconds without a reply.
        waitFor(() -> outcome.get() != null);
    }

    @Test
    public void aReplyIsParsedIntoTheListenersType() {
        State state = CloudStandIn.state();
        // The user is added under the state's lock, as every other change to the shared cloud
        // state is made.
        synchronized (state) {
            State.User user = new State.User();
            user.id = "http-test";
            user.phone = "13900000001";
            state.users.put(user.id, user);
        }
        askIsRegistered(SDKConfig.URL_HOST + "/users/regist", "13900000001");
        assertTrue(((Registed) outcome.get()).isRegisted());
    }

    @Test
    public void aNonZeroResultReachesOnResultFailedWithItsCode() {
        // No user has this phone number, so the reply must arrive as a failure code.
        askIsRegistered(SDKConfig.URL_HOST + "/users/regist", "13900000002");
        // The code is boxed, so it is compared as an Integer with -110.
        assertEquals(-110, outcome.get());
    }

    @Test
    public void aDeadServerReachesOnResultFailed() throws Exception {
        int port;
        // Binding to port 0 picks a free port; closing the socket leaves nothing listening there,
        // so the request is refused and onResultFailed receives -1.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        askIsRegistered("http://127.0.0.1:" + port + "/robot/users/regist", "13900000001");
        assertEquals(-1, outcome.get());
    }
}
