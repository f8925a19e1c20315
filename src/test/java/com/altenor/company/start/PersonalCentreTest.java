/*
 * Drives MainTabActivity and its personal-centre tab under Robolectric against the local test
 * server from ServerTestBase, after signing in and saving a phone number. Every test starts from
 * the activity that openMainTabs opened on the orders tab, reaches the personal centre through
 * personalCentre(), and taps one of its rows: update check, download, feedback or logout. The
 * download tests put upgrade fields into the server's data map before the check, run
 * DownloadService themselves from the intent the app recorded, and read the stored file back from
 * DownloadService.DOWNLOAD_DIR. Results are checked through toasts, recorded intents, the server's
 * data and saved preferences.
 */
package com.altenor.company.start;

import static com.altenor.company.start.StartUpTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.altenor.company.R;
import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.FeedBackActivity;
import com.altenor.company.activity.LoginActivity;
import com.altenor.company.activity.MainTabActivity;
import com.altenor.company.fragment.OrderTabFragment;
import com.altenor.company.fragment.PerCenterFragment;
import com.altenor.company.service.DownloadService;
import com.altenor.company.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The main tabs and the personal centre, signed in as zhangsan, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest extends ServerTestBase {
    /**
     * Kept so tests can deliver a new intent to the same activity or recreate it; after recreate()
     * main must be read from it again.
     */
    private ActivityController<MainTabActivity> controller;
    private MainTabActivity main;

    @Before
    public void openMainTabs() throws Exception {
        // Granted before setup, as StartUpTest.allowStorage does, so the activity does not stop to
        // request storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs before the activity is built, so the tabs start as a signed-in user, and logout has
        // a key to clear.
        signIn();
        // Saved directly because the personal centre shows the phone from preferences;
        // mainTabsOpenOnOrdersAndSwitchTabs checks this exact value on the my_phone label.
        SharedPrefsUtils.putValue("phone", "13800000001");
        // target_tab order_manager is the extra the splash and login screens send, so every test
        // starts on the orders page; setup() takes the activity through create, start, resume and
        // visible.
        controller = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("target_tab", "order_manager"))
                .setup();
        main = controller.get();
    }

    /** Taps the personal-centre tab and returns the fragment it shows. */
    private PerCenterFragment personalCentre() {
        main.findViewById(R.id.tab_mine).performClick();
        // The fragment may be added by a posted transaction, so the test waits until its tag
        // appears instead of reading it at once.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("per_center") != null);
        PerCenterFragment fragment = (PerCenterFragment) main.getSupportFragmentManager().findFragmentByTag("per_center");
        // Hidden pages stay in the fragment manager, so being found by tag is not enough; the page
        // must also be visible.
        assertTrue(fragment.isVisible());
        return fragment;
    }

    @Test
    public void mainTabsOpenOnOrdersAndSwitchTabs() {
        // The intent's target_tab picked the orders page, so that fragment is shown and its tab
        // button selected.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("order_manager") instanceof OrderTabFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("order_manager").isVisible());
        assertTrue(main.findViewById(R.id.tab_order).isSelected());
        PerCenterFragment fragment = personalCentre();
        assertEquals("13800000001", ((TextView) fragment.getView().findViewById(R.id.my_phone)).getText().toString());
        assertTrue(((TextView) fragment.getView().findViewById(R.id.tv_versionCode)).getText().toString().contains("1.0"));

        // CreateOrder and AnnounceOrder come back with a plain intent: the orders tab again.
        controller.newIntent(new Intent(main, MainTabActivity.class));
        // The tab switch finishes on the main looper, so the looper is idled before the fragments
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("order_manager").isVisible());
        // The personal centre is hidden rather than removed: the same instance still reports
        // isHidden.
        assertTrue(fragment.isHidden());
    }

    @Test
    public void recreatedMainTabsShowOnePageAndTabsSwitchIt() {
        // The personal centre is shown first, so the saved state holds two pages when the activity
        // is rebuilt.
        personalCentre();
        // recreate() makes a new activity, so main is reassigned; the old reference would point at
        // the destroyed one.
        main = controller.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exactly one visible page after recreation; 2 would mean a restored page was left shown
        // under another.
        assertEquals(1, shownPages());
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("per_center").isVisible());
        assertEquals(1, shownPages());
    }

    /**
     * Counts every visible fragment in the manager, so the result is 1 only when one page alone is
     * on screen.
     */
    private int shownPages() {
        int shown = 0;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) shown++;
        }
        return shown;
    }

    @Test
    public void updateCheckAnswersNoUpdate() {
        // With no upgrade fields put into the server data, the check ends in the up-to-date toast.
        personalCentre().getView().findViewById(R.id.ll_check_update).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Offers the upgrade in the personal centre, taps its download button and returns the service start. */
    private Intent download(String url) {
        // Written before the check, so its response offers this content and this url; the url is a
        // path the test server itself serves.
        server.getData().put("upgrade", 1);
        server.getData().put("upgradecontent", "v2.0 新版本");
        server.getData().put("upgradeurl", url);
        personalCentre().getView().findViewById(R.id.ll_check_update).performClick();
        // Waiting until the latest dialog has a dia_msg view tells the upgrade prompt apart from
        // any other dialog shown first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dia_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // bt_alert_right is the download button; it only asks Android to start the service, which
        // Robolectric records instead of running.
        dialog.findViewById(R.id.bt_alert_right).performClick();

        // getNextStartedService consumes the recorded intent, and the tests then run the service
        // from it by hand.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        return start;
    }

    /**
     * Reads a download back as UTF-8 text; the server's file body is the upgrade content, so a
     * complete download equals upgradecontent.
     */
    private static String downloaded(String name) throws Exception {
        return new String(Files.readAllBytes(new File(DownloadService.DOWNLOAD_DIR, name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void updateCheckOffersDownloadAndServiceStoresTheFile() throws Exception {
        // create().startCommand(0, 1) runs onCreate and onStartCommand with the recorded intent;
        // the result comes later, so the test waits for the completion toast.
        Robolectric.buildService(DownloadService.class, download("/download/app.apk")).create().startCommand(0, 1);
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("v2.0 新版本", downloaded("app.apk"));
        // After the file is stored, the service starts an ACTION_VIEW with the APK MIME type,
        // which hands the file to the package installer.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void downloadFromAHostIgnoringRangesStoresTheWholeFile() throws Exception {
        // With upgradenoranges the server ignores range requests, yet the stored file must still
        // be the same whole content as in the ranged case.
        server.getData().put("upgradenoranges", true);
        Robolectric.buildService(DownloadService.class, download("/download/whole.apk")).create().startCommand(0, 1);
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("v2.0 新版本", downloaded("whole.apk"));
    }

    @Test
    public void connectionLostBeforeTheFileComesIsReported() throws Exception {
        Intent start = download("/download/lost.apk");
        // started as Android starts it; the main looper stays still, so the download itself
        // begins only once the made-ready file is there and the server is gone
        Robolectric.buildService(DownloadService.class, start).create().get().onStartCommand(start, 0, 1);
        // Polls at most 2000 times 5 ms, about ten seconds, until the file has any bytes; the loop
        // ends quietly if time runs out.
        File file = new File(DownloadService.DOWNLOAD_DIR, "lost.apk");
        for (int i = 0; i < 2000 && file.length() == 0; i++) Thread.sleep(5);
        // Stopping the server cuts the connection mid-download, so the service must fail and
        // report the network-failure toast.
        server.stop();
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackIsSentAndButtonDimmedWhileEmpty() {
        personalCentre().getView().findViewById(R.id.ll_feedback).performClick();
        // nextScreen idles the main looper until the tap's activity start is recorded.
        Intent intent = nextScreen();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch the recorded intent, so the feedback screen is built from it
        // by hand.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        EditText input = feedback.findViewById(R.id.feedback_input);
        // Alpha 0.5 is the dimmed look while the input is empty; the delta 0 demands the exact
        // value.
        assertEquals(0.5f, feedback.findViewById(R.id.confirm_button).getAlpha(), 0f);
        input.setText("希望增加夜间模式");
        assertEquals(1.0f, feedback.findViewById(R.id.confirm_button).getAlpha(), 0f);
        // Clearing the text must dim it again, so the alpha follows every change of the text, not
        // only the first.
        input.setText("");
        assertEquals(0.5f, feedback.findViewById(R.id.confirm_button).getAlpha(), 0f);

        input.setText("希望增加夜间模式");
        feedback.findViewById(R.id.confirm_button).performClick();
        // The screen finishing is the sign the request was answered; the server appends each
        // feedback to its feedbacks array, so the last entry is this one.
        waitFor(feedback::isFinishing);
        JSONArray feedbacks = server.getData().getJSONArray("feedbacks");
        assertEquals("希望增加夜间模式", feedbacks.getJSONObject(feedbacks.size() - 1).getString("feedback"));
    }

    @Test
    public void logoutClearsKeyAndOpensLogin() {
        personalCentre().getView().findViewById(R.id.exit_login).performClick();
        // bt_alert_left confirms the logout in this dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_left).performClick();
        Intent login = nextScreen();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so back from login cannot return to
        // the signed-in tabs.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The key is left as an empty string, not removed.
        assertEquals("", SharedPrefsUtils.getUserKey());
    }
}
