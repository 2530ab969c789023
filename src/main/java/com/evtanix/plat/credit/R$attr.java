/*
 * Holds no attribute resource ids, because the class body is empty.
 */
package com.evtanix.plat.credit;

public final class R$attr {
    }
