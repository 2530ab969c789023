package com.evtanix.plat.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import com.evtanix.plat.credit.R$id;

@RunWith(RobolectricTestRunner.class)
public class MainActiTest {
    ActivityController<MainActi> controller;
    MainActi activity;
    WebView webView;
    ShadowWebView shadowWebView;
    MainWebClient webClient;
    WebChromeClient chromeClient;
    Dialog loadingDialog;

    @Before
    public void open() {
        // Robolectric's clock starts near 0; a device's wall clock is far past the app's 0 defaults.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        controller = Robolectric.buildActivity(MainActi.class).setup();
        activity = controller.get();
        webView = activity.webView;
        shadowWebView = shadowOf(webView);
        webClient = (MainWebClient) shadowWebView.getWebViewClient();
        chromeClient = shadowWebView.getWebChromeClient();
        loadingDialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void close() {
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    @Test
    public void pageDialogsAnswerTheirJsResult() {
        List<JsResult> confirmed = new ArrayList<>();
        JsResult alerted = new JsResult(confirmed::add);
        chromeClient.onJsAlert(webView, "", "hello", alerted);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("hello", text(alert, R$id.tv_content));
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
        assertTrue(shadowOf(declined).wasCancelled());
        assertEquals(2, confirmed.size());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
