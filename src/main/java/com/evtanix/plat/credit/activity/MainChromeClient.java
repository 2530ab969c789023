/*
 * Chrome client for MainActi's WebView. Page alert() and confirm() calls become ConfirmDialogs
 * whose buttons settle the JsResult, and received titles update the toolbar. Both dialog handlers
 * return true, which tells the WebView that the app handles the prompt itself.
 */
package com.evtanix.plat.credit.activity;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evtanix.plat.credit.R$string;
import com.evtanix.plat.credit.dialog.ConfirmDialog;

class MainChromeClient extends WebChromeClient {
    final MainActi activity;

    MainChromeClient(MainActi activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, true);  // 单按钮
        dialog.setMessage(message);
        // The dialog cannot be cancelled, so a button is the only way to close it. Otherwise back
        // or an outside tap could dismiss it without settling the JsResult.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R$string.ok, new JsAlertOkListener(this, result));

        // Exceptions from show are logged and the result is cancelled, so the page does not wait.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("MainActi", e.getMessage());
            result.cancel();
        }
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R$string.ok, new JsConfirmOkListener(this, result));
        dialog.setNegativeButton(R$string.cancel, new JsConfirmCancelListener(this, result));
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("MainActi", e.getMessage());
            result.cancel();
        }
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Log.d("MainActi", "onReceivedTitle");
        // Skipped while loadError is set, so the error title stays in place. It shows
        // view.getTitle() rather than the title argument, and the argument is only checked for
        // null.
        if (title != null && !activity.loadError) {
            //更新标题
            activity.titleView.setText(view.getTitle());
            //隐藏加载失败页面
            activity.hideErrorPage();
        }
    }

}
