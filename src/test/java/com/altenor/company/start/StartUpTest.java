/*
 * Drives the start-up path under Robolectric against the local test server: SplashActivity chooses
 * between guide, login and main tabs, and the guide and login screens lead on. Robolectric never
 * launches started screens, so nextScreen runs the main looper until a start is recorded, the test
 * builds that activity itself from the intent, and assertNoMoreScreens then catches any second
 * start. Each test sets its state before the splash is built: the isFirst preference, a key from
 * signIn, server data fields, a stopped server or device properties. nextScreen is package-visible
 * because PersonalCentreTest uses it too.
 */
package com.altenor.company.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.ServerTestBase;
import com.altenor.company.activity.AgreementActivity;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.activity.GuideActivity;
import com.altenor.company.activity.LoginActivity;
import com.altenor.company.activity.MainTabActivity;
import com.altenor.company.activity.SplashActivity;
import com.altenor.company.util.DeviceInfo;
import com.altenor.company.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Start-up, guide and login, as the app starts and joins them, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends ServerTestBase {

    /** Runs the main looper, delayed posts included, until the app starts a screen. */
    static Intent nextScreen() {
        // Ten seconds of real time, not looper time: the server answers on other threads, so each
        // round both advances the looper and sleeps.
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        // getNextStartedActivity consumes the intent, so a screen returned once is not seen by the
        // next call.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no screen started");
            }
            // idleFor also runs posts delayed up to 100 ms ahead, so a post delayed 2000 ms is
            // reached after about 20 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return next;
    }

    /** Idles two seconds of the app's time and checks that no further screen was started. */
    static void assertNoMoreScreens() {
        // Two seconds of looper time run any delayed posts due within them; a start recorded in
        // that time fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** As on a device where the user has allowed storage, so BaseActivity asks for nothing. */
    @Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void notFirstRun() {
        // The splash reads isFirst from this file; storing true is what makes it skip the guide.
        // commit() writes at once, so the value is there before the splash is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("SplashScreenActivity", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirst", true).commit();
    }

    @Test
    public void freshStartReachesGuideOnceAndGuideLeadsToLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guide = nextScreen();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The splash must finish once it hands over to the guide.
        assertTrue(splash.isFinishing());
        assertNoMoreScreens();

        // Built from the recorded intent, as Android would launch it.
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // the app knows its newest screen
        assertSame(activity, BaseApplication.getInstance().getTopContext());
        activity.findViewById(R.id.btn_guide_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startWithSuffixedVersionNameAndNoPhoneStateReachesGuideSendingTheAndroidId() throws Exception {
        // Editing Robolectric's package info changes the version name the app reads, here one with
        // a non-numeric suffix.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.1.0-beta";
        // Without phone-state permission the id cannot come from TelephonyManager, so the app must
        // fall back on ANDROID_ID, set here to a1b2c3.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // the device info is read once per process, at the first request; this start reads it
        Field deviceInfo = DeviceInfo.class.getDeclaredField("instance");
        deviceInfo.setAccessible(true);
        // Nulling the static instance makes that first read happen in this test, with the values
        // set above, instead of reusing an earlier test's.
        deviceInfo.set(null, null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The common request parameters carry the ANDROID_ID under deviceid.
        assertEquals("a1b2c3", DeviceInfo.getInstance().getCommonParams().get("deviceid"));
    }

    @Test
    public void startWithSavedKeyReachesMainTabsOnOrders() throws Exception {
        // isFirst set and a key saved: the splash goes straight to the tabs, on the orders page.
        notFirstRun();
        signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = nextScreen();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("order_manager", main.getStringExtra("target_tab"));
        assertNoMoreScreens();
    }

    @Test
    public void failedStartRequestStillOpensLoginOnce() {
        notFirstRun();
        // With the server gone the splash's start request fails, yet login must open, and only
        // once.
        server.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertNoMoreScreens();
    }

    @Test
    public void forcedUpgradeShowsDialogWhoseButtonDownloads() {
        server.getData().put("upgrade", 1);
        // upgradeforced makes the prompt mandatory: while it is shown no screen follows the
        // splash.
        server.getData().put("upgradeforced", 1);
        server.getData().put("upgradecontent", "发现新版本");
        server.getData().put("upgradeurl", "/download/app.apk");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dia_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.dia_msg)).getText().toString());
        assertNoMoreScreens();

        dialog.findViewById(R.id.bt_alert_right).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/download/app.apk", download.getStringExtra("url"));
        // Accepting a forced upgrade also finishes the splash.
        assertTrue(splash.isFinishing());
    }

    /**
     * Fills the form as zhangsan and taps login; the reply comes later, so callers wait with
     * nextScreen or waitFor.
     */
    private static LoginActivity login(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginWithRightPasswordSavesKeyAndOpensMainTabs() {
        login("123456");
        Intent main = nextScreen();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("order_manager", main.getStringExtra("target_tab"));
        assertFalse(SharedPrefsUtils.getUserKey().isEmpty());
        // The phone comes from the login reply and is saved to preferences, where the personal
        // centre reads it.
        assertEquals("13800000001", SharedPrefsUtils.getValue("phone", ""));
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessageAndStays() {
        LoginActivity activity = login("bad");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the login screen open, starts nothing and leaves the key empty;
        // the toast shows the server's message.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SharedPrefsUtils.getUserKey());
    }

    @Test
    public void agreementLinkOpensBundledPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_agreement).performClick();
        Intent intent = nextScreen();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // The page is loaded from the app's assets, not from the network.
        assertEquals("file:///android_asset/UserAgreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
        // The WebView shadow only records the url, so opening the asset is what proves
        // UserAgreement.html is packaged; a missing file throws and fails the test.
        agreement.getAssets().open("UserAgreement.html").close();
    }
}
