/*
 * Resource id for the launcher icon mipmap.
 */
package com.evtanix.plat.credit;

public final class R$mipmap {
        public static final int ic_launcher=0x7f030000;
    }
