/*
 * Checks the order of the callbacks RequestSender gives, against the local server, using a
 * Recorder that logs each callback by name. A parsed reply gives start, result and finish, whether
 * the login is accepted or refused. An unreachable host gives start, failure and finish, and the
 * task's response is the shared NetErrorResponse. A task cancelled after its reply has arrived,
 * but before the main looper hands the reply over, gets only start.
 */
package com.altenor.company.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.constants.AppEnvironment;
import com.altenor.company.param.CompanyEmployeeLoginParam;
import com.altenor.company.response.EmployeeLoginResponse;
import com.altenor.company.response.NetErrorResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest extends ServerTestBase {

    /**
     * Logs every callback in the order it is called; isAlive always returns true.
     */
    static class Recorder implements RequestCallback {
        final List<String> events = new ArrayList<>();

        @Override public void onResult(NetworkTask task) { events.add("result"); }
        @Override public void onTaskStart(NetworkTask task) { events.add("start"); }
        @Override public void onTaskFinish(NetworkTask task) { events.add("finish"); }
        @Override public void onTaskFailed(NetworkTask task) { events.add("failure"); }
        @Override public void onTaskSucceeded(NetworkTask task) { events.add("succeeded"); }
        @Override public void onTaskCancelled(NetworkTask task) { events.add("cancelled"); }
        @Override public boolean isAlive() { return true; }
    }

    private static CompanyEmployeeLoginParam login(String password) {
        CompanyEmployeeLoginParam param = new CompanyEmployeeLoginParam();
        param.username = "zhangsan";
        param.password = password;
        return param;
    }

    @Test
    public void replyReachesResultCallbackParsed() {
        // Checks that the test runs with the app's own application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Recorder right = new Recorder();
        NetworkTask task = RequestSender.send(login("123456"), ServiceMap.OWNER_EMPLOYEE_LOGIN, right);
        Recorder wrong = new Recorder();
        // Both logins are sent before any waiting, so they are in flight together.
        NetworkTask refused = RequestSender.send(login("bad"), ServiceMap.OWNER_EMPLOYEE_LOGIN, wrong);
        waitFor(() -> right.events.contains("finish") && wrong.events.contains("finish"));

        assertEquals(Arrays.asList("start", "result", "finish"), right.events);
        EmployeeLoginResponse response = (EmployeeLoginResponse) task.response;
        // 100 is the code this test expects for an accepted login; the refused login must get any
        // other code.
        assertEquals(100, response.code);
        assertFalse(response.getValue().getUk().isEmpty());
        // a refused login is a parsed reply too
        assertEquals(Arrays.asList("start", "result", "finish"), wrong.events);
        assertTrue(refused.response.code != 100);
    }

    @Test
    public void noServerGivesFailureCallbackOnly() {
        // nothing listens there
        AppEnvironment.HOST = "127.0.0.1:1";
        Recorder recorder = new Recorder();
        NetworkTask task = RequestSender.send(login("123456"), ServiceMap.OWNER_EMPLOYEE_LOGIN, recorder, "...", 18, 28);
        waitFor(() -> recorder.events.contains("finish"));

        assertEquals(Arrays.asList("start", "failure", "finish"), recorder.events);
        // The failure response is the same shared instance, not a new object for each failure.
        assertSame(NetErrorResponse.INSTANCE, task.response);
    }

    @Test
    public void cancelledTaskGetsNothingMore() throws Exception {
        Recorder cancelled = new Recorder();
        NetworkTask task = RequestSender.send(login("123456"), ServiceMap.OWNER_EMPLOYEE_LOGIN, cancelled);
        // the reply is in and its hand-over queued on the main looper, which has not run yet
        long end = System.currentTimeMillis() + 10000;
        // Loops while the main looper is idle; once the reply's hand-over is queued, the looper is
        // no longer idle. After ten seconds the loop ends and the assertion below decides.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertEquals(100, task.response.code);
        // Cancels through a RequestCanceller for this callback while the hand-over is still
        // queued.
        RequestManager.getInstance().cancel(new RequestCanceller(cancelled));
        // Runs the queued hand-over; since the task is cancelled, the callback gets nothing from
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        // Not even finish or cancelled is logged after start.
        assertEquals(Arrays.asList("start"), cancelled.events);
    }
}
