/*
 * Splash screen. initFields creates the Handler that loadData uses, which works because
 * BaseActivity calls initFields first. After 3000 ms, SplashJumpTask opens MainActi and finishes
 * this activity.
 */
package com.evtanix.plat.credit.activity;

import android.os.Bundle;
import android.os.Handler;

import com.evtanix.plat.credit.R$layout;

public class SplashActi extends BaseActivity {
    Handler handler;

    @Override
    protected void initFields() {
        handler = new Handler();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R$layout.activity_splash);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        handler.postDelayed(new SplashJumpTask(this), 3000L);
    }

    @Override
    public void onBackPressed() {
        // 关闭开屏页的后退功能
    }
}
