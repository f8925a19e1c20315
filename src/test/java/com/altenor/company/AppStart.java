/*
 * Drives the app screen by screen. It starts CompanyServer with port 0, reads back the port it got
 * and points AppEnvironment.HOST at it. Then it loops from the launcher intent: it builds each
 * activity, settles the looper until the next screen starts or the app goes quiet, and prints the
 * visible views and dialogs. The server is stopped in finally, even when a step throws.
 */
package com.altenor.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altenor.company.constants.AppEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.CompanyServer;

/**
 * The start command (README, "Start"): launches the app as Android does, in Robolectric, against
 * the server replacement, and prints each screen it reaches until one waits for the user.
 * Its name is outside surefire's default test patterns, so the normal test run leaves it out:
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Real time with nothing new happening after which the screen is taken to wait for the user. */
    private static final long QUIET_MS = 3000;

    @Test
    public void start() throws Exception {
        CompanyServer server = CompanyServer.start(0);
        AppEnvironment.HOST = "127.0.0.1:" + server.getPort();
        System.out.println("Server replacement at http://" + AppEnvironment.HOST + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> previous = null;
            while (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println();
                System.out.println("== " + screen.getSimpleName());
                // setup runs create, start, postCreate, resume and visible, as a real launch
                // would.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
                // This is checked after the new screen is up: the previous one is torn down only
                // if the app finished it.
                if (previous != null && previous.get().isFinishing()) {
                    previous.pause().stop().destroy();
                }
                // Settling happens before printing, so the printed views include data filled in
                // from server replies.
                intent = settle(app);
                print(controller.get().getWindow().getDecorView(), "   ");
                // Only dialogs still showing are printed, even though the shadow's list includes
                // dialogs that were already dismissed.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing()) {
                        System.out.println("   dialog:");
                        print(dialog.getWindow().getDecorView(), "     ");
                    }
                }
                if (intent != null) {
                    System.out.println("   -> starts " + intent.getComponent().getShortClassName());
                } else {
                    System.out.println("   (waits for the user)");
                }
                previous = controller;
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Runs the main looper, delayed posts included, until the app starts one of its screens, or
     * nothing has been started for QUIET_MS with no request of the app waiting for its reply.
     * Requests the system answers (the permission dialog) are named and left unanswered.
     */
    private static Intent settle(Application app) throws InterruptedException {
        // The quiet window restarts while a request is pending or when a system request appears,
        // so a slow reply never ends the wait early.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MS) {
            // Advances the paused main looper's clock by 100 ms and runs every post due in that
            // span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!ServerTestBase.pendingTasks().isEmpty()) {
                quietSince = System.currentTimeMillis();
            }
            // The shadow hands the starts back newest first; they are taken in the order made.
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Inserting at index 0 undoes the newest-first order; for example, starts A then B
                // come back as B, A and are stored as A, B.
                started.add(0, next);
            }
            Intent screen = null;
            for (Intent intent : started) {
                // An intent for this package is a screen, and the last one started wins when there
                // are several.
                if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                    screen = intent;
                } else {
                    // Permission requests carry their names in this extra; any other outside
                    // intent is named by its action.
                    String[] permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    System.out.println("   (system asked: " + (permissions != null ? "permission " + String.join(", ", permissions)
                            : intent.getAction()) + "; left unanswered)");
                    quietSince = System.currentTimeMillis();
                }
            }
            if (screen != null) {
                return screen;
            }
            // The real sleep lets the executor threads fetch replies, since the looper clock moves
            // only in idleFor.
            Thread.sleep(20);
        }
        // null tells start that the current screen waits for the user, which ends the loop.
        return null;
    }

    /** The visible texts, buttons and input fields under view. */
    private static void print(View view, String indent) {
        // isShown also checks ancestors, so a hidden view is skipped together with its whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        // EditText and Button both extend TextView, so they must be checked first. An input shows
        // its text or, when that is empty, its hint.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println(indent + "[input] " + (edit.getText().length() > 0 ? edit.getText() : edit.getHint()));
        } else if (view instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // Children keep the same indent, so the output is a flat list in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
