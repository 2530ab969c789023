/*
 * Positive-button handler for a page alert dialog. Confirming the JsResult lets the WebView's
 * waiting alert() call return.
 */
package com.evtanix.plat.credit.activity;

import android.view.View;
import android.webkit.JsResult;

class JsAlertOkListener implements View.OnClickListener {
    final MainChromeClient client;
    final JsResult result;

    JsAlertOkListener(MainChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        result.confirm();
    }
}
