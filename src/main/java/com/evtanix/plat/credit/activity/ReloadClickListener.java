/*
 * Handles the error page's reload button. It tags the WebView so the next onPageFinished treats
 * the finish specially, then starts the loading state and reloads the page.
 */
package com.evtanix.plat.credit.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final MainActi activity;

    ReloadClickListener(MainActi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.webView.setTag("isReload");
        //失败重新加载
        activity.beginLoad();
        activity.webView.reload();
    }
}
