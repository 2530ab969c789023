/*
 * Resource ids for views in the app's layouts. Code finds views with findViewById, and
 * ConfirmDialog.onClick identifies the clicked button by comparing getId() with these constants.
 */
package com.evtanix.plat.credit;

public final class R$id {
        /**
         * btn_negative and btn_positive must stay distinct, because ConfirmDialog picks which
         * listener to run by which one matches.
         */
        public static final int btn_negative=0x7f09000e;
        public static final int btn_positive=0x7f090010;
        public static final int divider=0x7f09000c;
        public static final int divider_top=0x7f090007;
        /**
         * LoadingDialogBuilder looks this up inside the loading dialog's own content view.
         */
        public static final int id_tv_loadingmsg=0x7f090011;
        public static final int iv1=0x7f09000a;
        public static final int iv2=0x7f09000b;
        public static final int leftLayout=0x7f090001;
        public static final int ll_btns=0x7f09000d;
        public static final int main_btn_reload=0x7f090005;
        public static final int main_rl_load_error=0x7f090004;
        public static final int main_rl_toolbar=0x7f090000;
        public static final int mid_divider=0x7f09000f;
        public static final int sv_content=0x7f090008;
        public static final int title=0x7f090002;
        public static final int tv_content=0x7f090009;
        public static final int tv_title=0x7f090006;
        public static final int web_view=0x7f090003;
    }
