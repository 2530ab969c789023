/*
 * Nothing is asserted here: the run reports through printed lines and fails only if a step throws,
 * for example a NullPointerException at the second step if the splash started no activity within
 * the 3 s. The launcher intent comes from the package manager, and open() turns each intent into a
 * running activity, so neither screen's class is named in the code. The second screen's WebView
 * URL, title text and loading-dialog state are printed before it is destroyed.
 */
package com.evtanix.plat.credit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app under Robolectric as Android would (README: mvn -q test -Dtest=Launch).
 * Opens the launcher activity, lets the splash's 3 s pass and opens the screen that it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Sends Android Log output, including the app's own logging, to the console next to the
        // printed lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        System.out.println("launcher: " + splash.getClass().getName());

        // Idling the main looper for 3000 ms runs every message posted for that window, so a start
        // that the splash schedules within 3 s fires here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // getNextStartedActivity consumes the recorded intent and gives null when none was
        // started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finishing: " + splash.isFinishing() + ", started: " + next.getComponent().getClassName());

        ActivityController<Activity> main = open(next);
        WebView webView = main.get().findViewById(R$id.web_view);
        System.out.println("WebView loads: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("title: \"" + ((TextView) main.get().findViewById(R$id.title)).getText() + "\"");
        // getLatestDialog gives null if no dialog was ever shown, which would throw here.
        System.out.println("loading dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
        main.destroy();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Intent intent) throws ClassNotFoundException {
        // The intent must carry an explicit component whose class is an Activity, or forName or
        // the unchecked cast fails.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // on screen until the caller destroys it.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
