/*
 * TimerTask that runs on the Timer's own thread and posts a TimeoutRunnable to the UI thread,
 * where WebView calls are allowed.
 */
package com.evtanix.plat.credit.activity;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final MainActi activity;

    TimeoutTask(MainActi activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new TimeoutRunnable(this));
    }
}
