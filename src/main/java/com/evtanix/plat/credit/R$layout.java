/*
 * Layout resource ids, each inflated by one screen or dialog: MainActi, SplashActi, ConfirmDialog
 * and LoadingDialogBuilder.
 */
package com.evtanix.plat.credit;

public final class R$layout {
        public static final int activity_main=0x7f040000;
        public static final int activity_splash=0x7f040001;
        public static final int dialog_confirm=0x7f040002;
        public static final int widget_progress_dialog=0x7f040003;
    }
