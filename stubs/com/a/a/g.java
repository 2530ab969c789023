/*
 * Stand-in for the analytics SDK's class that BaseActivity calls (the SDK that the manifest's
 * UMENG_CHANNEL meta-data names). It is not the SDK and sends nothing: it logs each screen's
 * resume and pause.
 */
package com.a.a;

import android.content.Context;
import android.util.Log;

public class g {
    /** A screen paused. */
    public static void a(Context context) {
        Log.i("Analytics", "pause " + context.getClass().getSimpleName());
    }

    /** A screen resumed. */
    public static void b(Context context) {
        Log.i("Analytics", "resume " + context.getClass().getSimpleName());
    }
}
