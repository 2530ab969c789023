/*
 * Hosts the app's WebView screen. initViews wires up the toolbar, the error page and the reload
 * button, and attaches MainWebClient and MainChromeClient. loadData opens the saved URL, or the
 * default one if none was saved. Every load starts with beginLoad, which clears the title and
 * loadError, shows the loading dialog and arms an 8000 ms timeout. onPageFinished ends a normal
 * load, while onLoadError, triggered by WebView errors or by the timeout, marks the failure, shows
 * the error page and hides the dialog.
 */
package com.evtanix.plat.credit.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Timer;

import com.evtanix.plat.credit.ActivityStack;
import com.evtanix.plat.credit.R$id;
import com.evtanix.plat.credit.R$layout;
import com.evtanix.plat.credit.R$string;
import com.evtanix.plat.credit.dialog.BaseDialog;
import com.evtanix.plat.credit.dialog.ConfirmDialog;
import com.evtanix.plat.credit.dialog.LoadingDialogBuilder;

public class MainActi extends BaseActivity {
    WebView webView;
    TextView titleView;
    View leftLayout;
    private View errorPage;
    private BaseDialog loadingDialog;
    private Timer timeoutTimer;

    /**
     * Set by onLoadError and cleared by each beginLoad and by back navigation. While it is true,
     * both web clients skip title updates and leave the error page showing.
     */
    boolean loadError = false;
    long lastClickTime = 0;
    int clickCount = 0;
    /**
     * Time of the last back press that showed the exit toast; onBackPressed compares the next
     * press against it using a 2000 ms limit.
     */
    long lastBackPressTime = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActi.class);
    }

    @Override
    protected void initFields() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R$layout.activity_main);
        webView = findViewById(R$id.web_view);
        titleView = findViewById(R$id.title);
        leftLayout = findViewById(R$id.leftLayout);
        errorPage = findViewById(R$id.main_rl_load_error);
        findViewById(R$id.main_rl_toolbar).setOnClickListener(new TitleTapListener(this));

        //拦截点击事件
        if (!errorPage.isClickable()) {
            errorPage.setClickable(true);
        }
        //加载失败重新加载的事件
        findViewById(R$id.main_btn_reload).setOnClickListener(
                new ReloadClickListener(this));
        leftLayout.setOnClickListener(new BackClickListener(this));

        //设置webview
        initWebView();

        // The dialog is built once and reused for every load. The show and hide helpers check
        // isShowing, so repeated calls do not show it twice or dismiss it twice.
        loadingDialog = new LoadingDialogBuilder(this).setMessage("正在加载...").build();
    }


    @Override
    protected void loadData(Bundle savedInstanceState) {
        String url = null;

        // After recreation, loading resumes at the URL saved by onSaveInstanceState. That saved
        // value can be null, in which case the default URL is used.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("current_url");
        }

        if (url == null) {
            url = "https://broker.example/credit/";
        }

        this.beginLoad();
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // Going back here does not call beginLoad, so no loading dialog or timeout is started
            // for the history page.
            this.loadError = false;
            webView.goBack();
        } else {
            long now = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and records that time. A second press
            // at 11500 ms, 1500 ms later, exits the app, while one at 12500 ms would only show the
            // toast again.
            if (now - lastBackPressTime < 2000) {
                ActivityStack.getInstance().finishAllAndExit();
            } else {
                lastBackPressTime = now;
                showToast("再按一次退出应用");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
        webView.destroy();

        // Cancelling the timer stops a TimeoutTask that has not yet fired from later reading the
        // destroyed WebView.
        this.cancelTimeoutTimer();
        this.hideLoadingDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_url", webView.getUrl());
    }

    @SuppressLint("setJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new MainWebClient(this));
        webView.setWebChromeClient(new MainChromeClient(this));

        //禁止长按
        webView.setOnLongClickListener(new BlockLongClickListener(this));

    }


    final void hideErrorPage() {
        if (errorPage.getVisibility() == View.VISIBLE) {
            Log.d("MainActi", "hiddenLoadErrorPage");
            errorPage.setVisibility(View.GONE);
        }
    }

    private void showErrorPage() {
        if (errorPage.getVisibility() == View.GONE) {
            Log.d("MainActi", "showLoadErrorPage");
            errorPage.setVisibility(View.VISIBLE);
        }
    }

    final void beginLoad() {
        this.prepareLoad(true);
    }

    /**
     * The only caller passes true, so every load resets loadError. With false, an earlier error
     * would keep blocking title updates.
     */
    private void prepareLoad(boolean isReload) {
        Log.d("MainActi", "prepareLoad");
        titleView.setText("");
        if (isReload) {
            this.loadError = false;
        }
        this.showLoadingDialog();
        this.startTimeoutTimer();
    }

    private void showLoadingDialog() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Cancelling first means there is only one timer per activity, so only the newest load can
     * time out. Example: two beginLoad calls 3 s apart give a single check 8 s after the second
     * call.
     */
    private void startTimeoutTimer() {
        this.cancelTimeoutTimer();
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimeoutTask(this), 8000L);
    }

    final void cancelTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer.purge();
        }
    }

    /**
     * The timeout timer keeps running after this. When it fires, TimeoutRunnable may call this
     * method again if progress is still low.
     */
    final void onLoadError() {
        Log.d("MainActi", "onLoadError");
        this.loadError = true;
        titleView.setText("出错啦");
        this.showErrorPage();
        this.hideLoadingDialog();
    }

    /**
     * Shows two manifest meta-data values and versionName. NameNotFoundException reaches
     * TitleTapListener, which logs it. A missing meta-data entry makes toString throw
     * NullPointerException, and that is caught and logged there too.
     */
    final void showVersionInfo() throws PackageManager.NameNotFoundException {
        final ConfirmDialog dialog = new ConfirmDialog(this, true);
        final PackageManager packageManager = this.getPackageManager();
        ApplicationInfo appInfo = packageManager.getApplicationInfo(this.getPackageName(),
                PackageManager.GET_META_DATA);
        PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        dialog.setMessage(String.format("UMENG_CHANNEL:%s\nGIT_REVISION:%s\nVERSION_NAME:%s",
                appInfo.metaData.get("UMENG_CHANNEL").toString(),
                appInfo.metaData.get("GIT_REVISION").toString(),
                packageInfo.versionName));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButton(R$string.cancel, new DialogCancelListener(this, dialog));
        dialog.show();
    }
}
