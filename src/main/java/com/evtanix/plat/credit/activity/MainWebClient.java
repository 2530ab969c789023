/*
 * Web client for MainActi. It keeps http(s) navigation inside the WebView, hands other URLs to
 * system apps, and turns load and SSL errors into MainActi.onLoadError. On each page finish it
 * hides the loading dialog and shows the back area only when WebView history exists. A tag set by
 * ReloadClickListener makes the next onPageFinished clear that tag instead of cancelling the
 * timeout and hiding the error page.
 */
package com.evtanix.plat.credit.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebClient extends WebViewClient {
    final MainActi activity;

    MainWebClient(MainActi activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("MainActi", "onPageFinished");
        //不是加载失败就取消超时
        if (!activity.loadError) {
            // After a reload, the tag takes up one finish: the timeout stays armed and the error
            // page stays visible unless onReceivedTitle hides it.
            if (activity.webView.getTag() == null) {
                activity.cancelTimeoutTimer();
                // 更新标题, 隐藏加载失败页面
                activity.titleView.setText(view.getTitle());
                activity.hideErrorPage();
            } else {
                activity.webView.setTag(null);
            }
        }
        //是否允许回退
        if (view.canGoBack() && activity.leftLayout.getVisibility() != View.VISIBLE) {
            activity.leftLayout.setVisibility(View.VISIBLE);
        } else if (!activity.webView.canGoBack() && activity.leftLayout.getVisibility() == View.VISIBLE) {
            activity.leftLayout.setVisibility(View.GONE);
        }

        // 加载完成, 隐藏 dialog
        activity.hideLoadingDialog();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("MainActi", "onPageStarted");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("MainActi", "onReceivedError");
        activity.onLoadError();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d("MainActi", "onReceivedSslError");
        // The default implementation cancels the request, and the page is then treated as failed
        // for any SSL error.
        super.onReceivedSslError(view, handler, error);
        activity.onLoadError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("MainActi", "url:" + url);

        if (url != null) {
            //对于 http, https 由 webView 对象自己处理，其他交给外部浏览器或者系统程序处理
            if (!url.contains("broker")) {
                view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }

            // The in-place load calls beginLoad first, so link clicks get the same dialog and 8000
            // ms timeout as the first load. For other URLs, if no activity can handle the URL,
            // only a toast is shown.
            if (url.startsWith("http") || url.startsWith("https")) {
                activity.beginLoad();
                view.loadUrl(url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (activity.getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    activity.startActivity(intent);
                } else {
                    activity.showToast("未找到该应用");
                }
            }
        }
        // Returns true in every case, null URLs included, so the WebView never follows a link
        // itself and every in-place load goes through the loadUrl call above.
        return true;
    }

}
