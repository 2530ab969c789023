/*
 * Checks MainActi by calling its WebView callbacks directly instead of loading real pages. Each
 * test starts from a freshly set-up activity; open() captures its WebView, the MainWebClient and
 * WebChromeClient installed on it, and the latest dialog, which the tests treat as the loading
 * dialog. Tests then drive methods such as onPageFinished, onReceivedError or
 * shouldOverrideUrlLoading and check the loadError flag, title text, error page and dialogs.
 * assertErrorShown bundles the four facts that make up the error state, and exitStatusOf lets the
 * exit paths run without ending the JVM.
 */
package com.evtanix.plat.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.evtanix.plat.credit.ActivityStack;
import com.evtanix.plat.credit.R$id;

@RunWith(RobolectricTestRunner.class)
public class MainActiTest {
    ActivityController<MainActi> controller;
    MainActi activity;
    WebView webView;
    ShadowWebView shadowWebView;
    MainWebClient webClient;
    WebChromeClient chromeClient;
    /**
     * Read straight after setup, so it holds whatever dialog setup showed; the tests expect that
     * to be the loading dialog.
     */
    Dialog loadingDialog;
    /**
     * The URL the tests expect the activity to load first; history tests push it as the first
     * entry.
     */
    static final String START = "https://broker.example/credit/";

    @Before
    public void open() {
        // Robolectric's clock starts near 0; a device's wall clock is far past the app's 0 defaults.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // setup() runs the whole create-to-resume sequence, so the first load and the loading
        // dialog already exist when the fields below are read.
        controller = Robolectric.buildActivity(MainActi.class).setup();
        activity = controller.get();
        webView = activity.webView;
        shadowWebView = shadowOf(webView);
        // The cast fails, and every test with it, if the activity installs a client of another
        // class.
        webClient = (MainWebClient) shadowWebView.getWebViewClient();
        chromeClient = shadowWebView.getWebChromeClient();
        loadingDialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void close() {
        // Skips the destroy when a test has already destroyed the activity, as
        // destroyStopsTheWebViewAndLeavesTheStack does.
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    @Test
    public void startPageLoadsWithDialogUntilItFinishes() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(START, shadowWebView.getLastLoadedUrl());
        assertTrue(loadingDialog.isShowing());
        assertEquals("正在加载...", text(loadingDialog, R$id.id_tv_loadingmsg));

        webClient.onPageFinished(webView, START);
        // The expected title is the WebView's own title, so the activity reads it from the WebView
        // rather than from the URL.
        assertEquals(webView.getTitle(), activity.titleView.getText().toString());
        assertFalse(loadingDialog.isShowing());
        assertEquals(View.GONE, activity.leftLayout.getVisibility());

        // Two history entries give the WebView a page to go back to, so this finish must reveal
        // the left layout that the first finish hid.
        shadowWebView.pushEntryToHistory(START);
        shadowWebView.pushEntryToHistory(START + "loan");
        webClient.onPageFinished(webView, START + "loan");
        assertEquals(View.VISIBLE, activity.leftLayout.getVisibility());
    }

    @Test
    public void failedLoadsShowTheErrorPage() {
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the assertions only need some load error to raise
        // the error state.
        webClient.onReceivedError(webView, -2, "offline", START);
        assertErrorShown();

        // hideErrorPage and beginLoad reset the state between the three failure paths, so each
        // assertErrorShown sees a fresh failure.
        activity.hideErrorPage();
        activity.beginLoad();
        // An empty anonymous handler and a null SslError are passed, so the SSL path must raise
        // the error state without reading the error.
        webClient.onReceivedSslError(webView, new SslErrorHandler() {
        }, null);
        assertErrorShown();

        activity.hideErrorPage();
        activity.beginLoad();
        // Running the task directly skips its wait; with the WebView's own progress it must count
        // as a failure, unlike the fixed 30 in the next test.
        new TimeoutTask(activity).run();
        assertErrorShown();
    }

    @Test
    public void timeoutAtThirtyPercentKeepsLoading() {
        // The replacement WebView is read by TimeoutTask through activity.webView, while the
        // captured webView and clients still refer to the original.
        activity.webView = new WebView(activity) {
            @Override
            public int getProgress() {
                return 30;
            }
        };
        new TimeoutTask(activity).run();
        assertFalse(activity.loadError);
        assertTrue(loadingDialog.isShowing());
    }

    @Test
    public void titlesAreIgnoredWhileTheErrorFlagIsSet() {
        webClient.onReceivedError(webView, -2, "offline", START);
        // While loadError is set, a received title must not replace the error title.
        chromeClient.onReceivedTitle(webView, "Credit");
        assertErrorShown();

        // After beginLoad clears the flag, the same callback shows the WebView's title, not the
        // "Credit" argument, and hides the error page.
        activity.beginLoad();
        chromeClient.onReceivedTitle(webView, "Credit");
        assertEquals(webView.getTitle(), activity.titleView.getText().toString());
        assertEquals(View.GONE, errorPage().getVisibility());
    }

    @Test
    public void reloadAfterErrorOnlyClearsTheTagOnItsFirstFinish() {
        webClient.onReceivedError(webView, -2, "offline", START);
        // The reload button must clear loadError, show the loading dialog and call reload exactly
        // once.
        activity.findViewById(R$id.main_btn_reload).performClick();
        assertFalse(activity.loadError);
        assertTrue(loadingDialog.isShowing());
        assertEquals(1, shadowWebView.getReloadInvocations());

        // The first finish after the reload only clears the WebView's tag: the title stays empty
        // and the error page stays up.
        webClient.onPageFinished(webView, START);
        assertNull(webView.getTag());
        assertEquals("", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, errorPage().getVisibility());

        webClient.onPageFinished(webView, START);
        assertEquals(View.GONE, errorPage().getVisibility());
    }

    @Test
    public void webLinksLoadHereWithCacheModeByBroker() {
        // After the start page finishes, a link returns true and is loaded by the activity; the
        // cache mode is LOAD_NO_CACHE for another host and LOAD_CACHE_ELSE_NETWORK for a URL under
        // START.
        webClient.onPageFinished(webView, START);
        assertTrue(webClient.shouldOverrideUrlLoading(webView, "https://other.example/a"));
        assertEquals("https://other.example/a", shadowWebView.getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
        assertTrue(loadingDialog.isShowing());

        webClient.shouldOverrideUrlLoading(webView, START + "loan");
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webView.getSettings().getCacheMode());
    }

    @Test
    public void otherLinksGoToAnAppOrToast() {
        // With nothing resolving the tel: link, a toast is shown and no activity starts.
        webClient.shouldOverrideUrlLoading(webView, "tel:10086");
        assertEquals("未找到该应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // addResolveInfoForIntent matches on the intent, so this one carries the same action and
        // data the client is expected to send.
        Intent dial = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:10086"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        webClient.shouldOverrideUrlLoading(webView, "tel:10086");
        assertEquals(dial.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backGoesBackThenTwiceAtTheFirstPageExits() {
        shadowWebView.pushEntryToHistory(START);
        shadowWebView.pushEntryToHistory(START + "loan");
        // The error set just before the back press must be cleared by going back one history step.
        webClient.onReceivedError(webView, -2, "offline", START);
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.loadError);

        // This second live activity must also finish, so the exit finishes more than the activity
        // that got the back press.
        SplashActi other = Robolectric.buildActivity(SplashActi.class).create().get();
        // After the one goBack the WebView is at its first page, so this click acts as a first
        // back and only shows the toast.
        activity.leftLayout.performClick();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second back must call System.exit(0), which exitStatusOf intercepts after both
        // activities are finishing.
        assertEquals(Integer.valueOf(0), exitStatusOf(activity::onBackPressed));
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void twelveTitleTapsShowTheVersion() {
        View toolbar = activity.findViewById(R$id.main_rl_toolbar);
        // After eleven taps no new dialog exists; only the twelfth tap opens the version dialog.
        for (int i = 0; i < 11; i++) {
            toolbar.performClick();
        }
        assertEquals(loadingDialog, ShadowDialog.getLatestDialog());
        toolbar.performClick();
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version.isShowing());
        assertEquals("UMENG_CHANNEL:official\nGIT_REVISION:d4f0569\nVERSION_NAME:1.0",
                text(version, R$id.tv_content));
    }

    @Test
    public void longPressIsConsumed() {
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        assertTrue(shadowWebView.getOnLongClickListener().onLongClick(webView));
    }

    @Test
    public void recreationReopensTheCurrentPage() {
        // After recreate() the new WebView must load the last URL the client loaded, not START.
        webClient.shouldOverrideUrlLoading(webView, START + "loan");
        controller.recreate();
        assertEquals(START + "loan", shadowOf(controller.get().webView).getLastLoadedUrl());
    }

    @Test
    public void resumeAndPauseReachAnalytics() {
        // Only pause is called here: the resume entry comes from setup() in open(), and the
        // stubbed analytics class logs both calls under the Analytics tag, in order.
        controller.pause();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            calls.add(item.msg);
        }
        assertEquals(List.of("resume MainActi", "pause MainActi"), calls);
    }

    @Test
    public void destroyStopsTheWebViewAndLeavesTheStack() {
        // Destroying must destroy the WebView and dismiss the loading dialog.
        controller.pause().stop().destroy();
        assertTrue(shadowWebView.wasDestroyCalled());
        assertFalse(loadingDialog.isShowing());
        // Run under exitStatusOf so its exit does not end the JVM; the activity staying unfinished
        // shows that destroy removed it from the ActivityStack.
        exitStatusOf(ActivityStack.getInstance()::finishAllAndExit);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageDialogsAnswerTheirJsResult() {
        List<JsResult> confirmed = new ArrayList<>();
        // Each JsResult reports a confirm through this callback; a cancel is recorded only by the
        // shadow, so the list counts confirmations alone.
        JsResult alerted = new JsResult(confirmed::add);
        chromeClient.onJsAlert(webView, "", "hello", alerted);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("hello", text(alert, R$id.tv_content));
        // An alert hides the negative button, while the confirm below must show it.
        assertEquals(View.GONE, alert.findViewById(R$id.btn_negative).getVisibility());
        alert.findViewById(R$id.btn_positive).performClick();
        assertFalse(alert.isShowing());

        JsResult accepted = new JsResult(confirmed::add);
        chromeClient.onJsConfirm(webView, "", "sure?", accepted);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("sure?", text(confirm, R$id.tv_content));
        confirm.findViewById(R$id.btn_positive).performClick();
        assertEquals(List.of(alerted, accepted), confirmed);

        JsResult declined = new JsResult(confirmed::add);
        chromeClient.onJsConfirm(webView, "", "sure?", declined);
        View cancel = ShadowDialog.getLatestDialog().findViewById(R$id.btn_negative);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // The cancel button must cancel the JsResult and add nothing to the list, leaving it at
        // the two earlier confirmations.
        assertTrue(shadowOf(declined).wasCancelled());
        assertEquals(2, confirmed.size());
    }

    private void assertErrorShown() {
        assertTrue(activity.loadError);
        assertEquals("出错啦", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, errorPage().getVisibility());
        assertFalse(loadingDialog.isShowing());
    }

    private View errorPage() {
        return activity.findViewById(R$id.main_rl_load_error);
    }

    /** Runs the action with System.exit stopped; returns the status it was called with, or null. */
    @SuppressWarnings("removal")
    private static Integer exitStatusOf(Runnable action) {
        // A one-element array lets the anonymous SecurityManager write the status back.
        Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission limits the replacement to blocking exits, so restoring the
            // previous manager in finally is not refused.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                // Throwing stops System.exit from ending the JVM; the exception unwinds out of the
                // action and is caught below.
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        // Null when the action returned without calling System.exit.
        return status[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
