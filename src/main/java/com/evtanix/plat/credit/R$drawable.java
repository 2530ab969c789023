/*
 * Android resource ids for drawables. Each constant is an int handle that is passed to setters
 * such as setBackgroundResource or resolved through Resources; it is not image data. Of these,
 * ConfirmDialog references sel_single_btn_blue.
 */
package com.evtanix.plat.credit;

public final class R$drawable {
        public static final int cancel_btn_seled_color=0x7f020000;
        public static final int cancel_btn_unsel_color=0x7f020001;
        public static final int default_ptr_flip=0x7f020002;
        public static final int ic_loading_bg=0x7f020003;
        public static final int ic_loading_white_01=0x7f020004;
        public static final int ic_loading_white_02=0x7f020005;
        public static final int ic_loading_white_03=0x7f020006;
        public static final int ic_loading_white_04=0x7f020007;
        public static final int ic_loading_white_05=0x7f020008;
        public static final int ic_loading_white_06=0x7f020009;
        public static final int ic_loading_white_07=0x7f02000a;
        public static final int ic_loading_white_08=0x7f02000b;
        public static final int ic_loading_white_09=0x7f02000c;
        public static final int ic_loading_white_10=0x7f02000d;
        public static final int ic_loading_white_11=0x7f02000e;
        public static final int ic_loading_white_12=0x7f02000f;
        public static final int icon_cast_left=0x7f020010;
        public static final int ok_btn_seled_color=0x7f020011;
        public static final int ok_btn_unsel_color=0x7f020012;
        public static final int ok_single_btn_seled_color=0x7f020013;
        public static final int ok_single_btn_unsel_color=0x7f020014;
        public static final int page_error=0x7f020015;
        public static final int progress_drawable_white=0x7f020016;
        public static final int sel_btn_blue=0x7f020017;
        public static final int sel_btn_gray=0x7f020018;
        public static final int sel_btn_reload=0x7f020019;
        /**
         * ConfirmDialog sets this as the positive button's background when it is built in
         * single-button mode, after it hides the negative button and the divider.
         */
        public static final int sel_single_btn_blue=0x7f02001a;
        public static final int selector_title_btn_hover=0x7f02001b;
        public static final int sha_white_coner=0x7f02001c;
        public static final int splash=0x7f02001d;
    }
