package com.altenor.company.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.BaseApplication;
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

    static class Recorder implements RequestCallback {
        final List<String> events = new ArrayList<>();

        @Override public void onResult(NetworkTask task) { events.add("result"); }
        @Override public void onTaskStart(NetworkTask task) { events.add("start"); }
        @Override public void onTaskFinish(NetworkTask task) { events.add("finish"); }
        @Override public void onTaskProgress(NetworkTask task) { events.add("failure"); }
        @Override public void onTaskSucceeded(NetworkTask task) { events.add("succeeded"); }
        @Override public void onTaskCancelled(NetworkTask task) { events.add("cancelled"); }
        @Override public boolean hasValidSession() { return true; }
    }

    private static CompanyEmployeeLoginParam login(String password) {
        CompanyEmployeeLoginParam param = new CompanyEmployeeLoginParam();
        param.username = "zhangsan";
        param.password = password;
        return param;
    }

    @Test
    public void replyReachesResultCallbackParsed() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Recorder right = new Recorder();
        NetworkTask task = RequestSender.send(login("123456"), ServiceMap.OWNER_EMPLOYEE_LOGIN, right);
        Recorder wrong = new Recorder();
        NetworkTask refused = RequestSender.send(login("bad"), ServiceMap.OWNER_EMPLOYEE_LOGIN, wrong);
        waitFor(() -> right.events.contains("finish") && wrong.events.contains("finish"));

        assertEquals(Arrays.asList("start", "result", "finish"), right.events);
        EmployeeLoginResponse response = (EmployeeLoginResponse) task.response;
        assertEquals(100, response.code);
        assertFalse(response.getValue().getUk().isEmpty());
        // a refused login is a parsed reply too
        assertEquals(Arrays.asList("start", "result", "finish"), wrong.events);
        assertTrue(refused.response.code != 100);
    }

    @Test
    public void noServerGivesFailureCallbackOnly() {
        server.stop();
        Recorder recorder = new Recorder();
        NetworkTask task = RequestSender.send(login("123456"), ServiceMap.OWNER_EMPLOYEE_LOGIN, recorder, "...", 18, 28);
        waitFor(() -> recorder.events.contains("finish"));

        assertEquals(Arrays.asList("start", "failure", "finish"), recorder.events);
        assertSame(NetErrorResponse.INSTANCE, task.response);
    }

    @Test
    public void cancelledTaskGetsNothingMore() throws Exception {
        Recorder cancelled = new Recorder();
        RequestSender.send(login("123456"), ServiceMap.OWNER_EMPLOYEE_LOGIN, cancelled);
        RequestManager.getInstance().cancel(new RequestCanceller(cancelled));
        Recorder other = new Recorder();
        RequestSender.send(login("123456"), ServiceMap.OWNER_EMPLOYEE_LOGIN, other);
        waitFor(() -> other.events.contains("finish"));
        Thread.sleep(300);
        waitFor(() -> true);

        assertEquals(Arrays.asList("start"), cancelled.events);
    }
}
