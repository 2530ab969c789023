/*
 * Runs on the splash Handler. It starts MainActi and then finishes the splash, so the splash is no
 * longer left behind MainActi.
 */
package com.evtanix.plat.credit.activity;

class SplashJumpTask implements Runnable {
    final SplashActi activity;

    SplashJumpTask(SplashActi activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(MainActi.createIntent(activity));
        activity.finish();
    }
}
