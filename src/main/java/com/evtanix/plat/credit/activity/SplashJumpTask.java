package com.evtanix.plat.credit.activity;

import android.content.Intent;

class SplashJumpTask implements Runnable {
    final SplashActi activity;

    SplashJumpTask(SplashActi activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = MainActi.createIntent(activity);
        activity.startActivity(intent);
        // Finishing removes the splash from the back stack.
        activity.finish();
    }
}
