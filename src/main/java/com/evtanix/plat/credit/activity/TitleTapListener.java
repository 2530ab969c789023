/*
 * Counts toolbar taps made within 5000 ms of the tap that opened the current window. Starting from
 * reset counters, the twelfth such tap opens MainActi's version dialog. Both counters then reset,
 * even if opening the dialog throws.
 */
package com.evtanix.plat.credit.activity;

import android.util.Log;
import android.view.View;

class TitleTapListener implements View.OnClickListener {
    final MainActi activity;

    TitleTapListener(MainActi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();

        if (now - activity.lastClickTime < 5000L) {
            activity.clickCount += 1;

            if (activity.clickCount > 10) {
                try {
                    activity.showVersionInfo();
                } catch (Exception e) {
                    Log.e("MainActi", e.getMessage());
                } finally {
                    activity.lastClickTime = 0;
                    activity.clickCount = 0;
                }
            }
        } else {
            // This starts a new window but keeps clickCount, so taps from an earlier window still
            // count toward the total.
            activity.lastClickTime = now;
        }
    }
}
