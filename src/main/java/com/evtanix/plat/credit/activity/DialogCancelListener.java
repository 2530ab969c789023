/*
 * Negative-button handler for MainActi's version dialog. It only dismisses the dialog, which
 * ConfirmDialog.onClick has already done before calling it.
 */
package com.evtanix.plat.credit.activity;

import android.view.View;

import com.evtanix.plat.credit.dialog.ConfirmDialog;

class DialogCancelListener implements View.OnClickListener {
    final MainActi activity;
    final ConfirmDialog dialog;

    DialogCancelListener(MainActi activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
