/*
 * Gives each Robolectric test a fresh local server and a clean app state, and helpers to wait for
 * replies and read list rows. startServer cancels and drops requests left by an earlier test,
 * clears the app's static city caches, starts CompanyServer on a free port and points
 * AppEnvironment.HOST at it. Subclasses call signIn to store a session key, then drive screens and
 * use waitFor, which runs the main looper until a condition holds. stopServer waits for every
 * pending task before it stops the server, so no reply is handed over after the server is gone.
 */
package com.altenor.company;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.altenor.company.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.altenor.company.activity.AddOwnerActivity;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.constants.AppEnvironment;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestManager;
import com.altenor.company.util.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.CompanyServer;

/**
 * Starts the server replacement on a free port of this machine and points the app at it.
 */
public abstract class ServerTestBase {

    /**
     * The current test's server, replaced in every startServer and stopped in stopServer;
     * subclasses read and edit its data through it.
     */
    protected CompanyServer server;

    @Before
    public void startServer() throws Exception {
        // tasks of an earlier test whose replies were never handed over must not reach this one
        for (Object task : pendingTasks()) {
            ((NetworkTask) task).cancel();
        }
        // Field.get returns the manager's own list object, so clearing it here leaves
        // waitForRequests in this test waiting only for this test's tasks.
        pendingTasks().clear();
        // the cached cities are static, so each test starts without them as the app does
        BaseApplication.regionList.clear();
        BaseApplication.regionGroups.clear();
        BaseApplication.cityList.clear();
        AddOwnerActivity.selectedCity = null;
        // Port 0 lets the system pick a free port, and getPort reports the one it picked.
        server = CompanyServer.start(0);
        // HOST is static, so every request built after this line goes to this test's server.
        AppEnvironment.HOST = "127.0.0.1:" + server.getPort();
    }

    /**
     * Signs zhangsan in on the server, as the login screen does, and keeps the key the way the
     * app keeps it.
     */
    protected void signIn() throws Exception {
        // Uses a plain connection rather than the app's sender, so signing in adds no pending task
        // and needs no looper pass.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + AppEnvironment.HOST + "/company/employee/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("username=zhangsan&pass=123456".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Takes uk from the reply's value object; if a reply has no value object, getJSONObject
        // gives null and the test fails here with a NullPointerException.
        SharedPrefsUtils.saveUserSession(JSON.parseObject(body).getJSONObject("value").getString("uk"), "0", 1);
    }

    @After
    public void stopServer() {
        // The finally block stops the server even when waiting times out, so the next test starts
        // its own server.
        try {
            waitForRequests();
        } finally {
            server.stop();
        }
    }

    /**
     * Waits until every request the app sent in this test has been answered and handed over.
     */
    public static void waitForRequests() {
        waitFor(() -> pendingTasks().isEmpty());
    }

    /**
     * Reads RequestManager's private tasks field by reflection; a missing or renamed field becomes
     * an AssertionError, so the test fails plainly.
     */
    static List<?> pendingTasks() {
        try {
            Field tasks = RequestManager.class.getDeclaredField("tasks");
            tasks.setAccessible(true);
            return (List<?>) tasks.get(RequestManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Replies come from worker threads and are handed over on the main looper, so it is run
     * until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second deadline is measured from the first check, and a condition that already
        // holds returns without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs every task queued on the main looper, which is where replies that have
            // arrived are handed over; the 5 ms sleep gives worker threads time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list inside a paged list fragment's pull-to-refresh view. */
    protected static ListView list(Fragment page) {
        return ((PullToRefreshListView) page.getView().findViewById(R.id.product_list)).getRefreshableView();
    }

    /** The shown row of data item i (the pull-to-refresh list adds one header row). */
    protected static View row(ListView list, int i) {
        // Advancing the looper 100 ms lets posted layout and adapter updates run, so the children
        // show the current data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Adds 1 for the header row and subtracts the first visible position to get the child
        // index; for example, item 0 on a list scrolled to the top is child 1.
        return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
    }

    protected static String text(View parent, int id) {
        // Fails with a ClassCastException when the id is not a TextView, and with a
        // NullPointerException when the id is not under parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
