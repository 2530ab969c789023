package com.evtanix.plat.credit;

public final class R {
}
