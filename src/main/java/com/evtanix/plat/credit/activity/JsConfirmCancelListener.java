/*
 * Negative-button handler for a page confirm dialog. It settles the JsResult so the page's script
 * can continue; ConfirmDialog has already dismissed the dialog by then.
 */
package com.evtanix.plat.credit.activity;

import android.view.View;
import android.webkit.JsResult;

class JsConfirmCancelListener implements View.OnClickListener {
    final MainChromeClient client;
    final JsResult result;

    JsConfirmCancelListener(MainChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // Makes the page's confirm() return false.
        result.cancel();
    }
}
