package com.altenor.company;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.altenor.company.constants.AppEnvironment;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import server.CompanyServer;

/**
 * Starts the server replacement on a free port of this machine and points the app at it.
 */
public abstract class ServerTestBase {

    protected CompanyServer server;

    @Before
    public void startServer() throws Exception {
        server = CompanyServer.start(0);
        AppEnvironment.HOST = "127.0.0.1:" + server.getPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Replies come from worker threads and are handed over on the main looper, so it is run
     * until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
