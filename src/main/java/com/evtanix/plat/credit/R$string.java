/*
 * String resource ids. MainActi and MainChromeClient pass ok and cancel to ConfirmDialog as button
 * labels, which are applied through setText(resId).
 */
package com.evtanix.plat.credit;

public final class R$string {
        public static final int app_name=0x7f070000;
        public static final int cancel=0x7f070001;
        public static final int hint=0x7f070002;
        public static final int loading=0x7f070003;
        public static final int ok=0x7f070004;
        public static final int page_error_tip=0x7f070005;
        public static final int reload=0x7f070006;
    }
