/*
 * Plain Dialog subclass with a package-private constructor; LoadingDialogBuilder creates it.
 */
package com.evtanix.plat.credit.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
