/*
 * Theme resource ids that ConfirmDialog and LoadingDialogBuilder pass to their dialog
 * constructors.
 */
package com.evtanix.plat.credit;

public final class R$style {
        public static final int AppTheme=0x7f080000;
        public static final int CustomProgressDialog_Theme=0x7f080001;
        public static final int confirmDialog=0x7f080002;
    }
