/*
 * Android resource ids for the app's color resources. Each int is a handle that code passes to
 * resource APIs, not a color value itself, so it must be resolved through Resources before use.
 */
package com.evtanix.plat.credit;

public final class R$color {
        public static final int blue_button_selected=0x7f060000;
        public static final int btn_color_blue=0x7f060001;
        public static final int edging_blue=0x7f060002;
        public static final int edging_gray=0x7f060003;
        public static final int edging_line=0x7f060004;
        public static final int error_page_text_color=0x7f060005;
        public static final int ff999999=0x7f060006;
        public static final int hover_btn_title=0x7f060007;
        public static final int text_black=0x7f060008;
        public static final int text_gray=0x7f060009;
        public static final int title_bar=0x7f06000a;
        public static final int white=0x7f06000b;
    }
