/*
 * Forwards taps on the toolbar's left area to MainActi.onBackPressed, so they act like the back
 * key.
 */
package com.evtanix.plat.credit.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MainActi activity;

    BackClickListener(MainActi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
