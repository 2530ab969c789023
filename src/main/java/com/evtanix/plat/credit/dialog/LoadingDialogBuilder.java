/*
 * Builds the loading dialog. setMessage stores the text, and build creates a BaseDialog with the
 * progress theme and layout and then copies the stored message into it, so setMessage must be
 * called before build. The dialog can be closed with back but not by touching outside it, and each
 * build call replaces messageView.
 */
package com.evtanix.plat.credit.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evtanix.plat.credit.R$id;
import com.evtanix.plat.credit.R$layout;
import com.evtanix.plat.credit.R$style;

/**
 * 加载对话框
 */
public class LoadingDialogBuilder {
    String message = "";
    TextView messageView;
    Context context;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }


    public BaseDialog build() {
        BaseDialog loadingDialog = new BaseDialog(context, R$style.CustomProgressDialog_Theme);
        loadingDialog.setContentView(R$layout.widget_progress_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        messageView = loadingDialog.findViewById(R$id.id_tv_loadingmsg);
        messageView.setText(message);
        return loadingDialog;
    }

    public LoadingDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }
}
