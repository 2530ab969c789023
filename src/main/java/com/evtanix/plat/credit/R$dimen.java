/*
 * Android resource ids for dimension resources. Each int names a dimension and must be resolved
 * through the Resources API to get an actual size in pixels.
 */
package com.evtanix.plat.credit;

public final class R$dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int dimen_10_dip=0x7f050002;
        public static final int edging_radius_button=0x7f050003;
        public static final int edging_size=0x7f050004;
        public static final int font_medium=0x7f050005;
        public static final int font_small=0x7f050006;
        public static final int page_margin=0x7f050007;
        public static final int titlebar_height=0x7f050008;
    }
