package com.lanvara.stpapp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudStandIn;

/**
 * Base of the app's tests: the app runs under Robolectric from its manifest, with every host
 * pointed at the stand-in cloud on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void pointAtStandIn() throws Exception {
        CloudStandIn.start();
    }

    /**
     * Runs the main looper, 10 ms of the host's clock at a time, until done holds: replies come
     * back on worker threads and are handed to the main thread.
     */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
