/*
 * Returning true marks each long click as consumed, so the WebView's own long-press handling does
 * not run.
 */
package com.evtanix.plat.credit.activity;

import android.view.View;

class BlockLongClickListener implements View.OnLongClickListener {
    final MainActi activity;

    BlockLongClickListener(MainActi activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
