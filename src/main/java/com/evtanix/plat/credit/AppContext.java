/*
 * Application subclass that stores itself in a static field during onCreate; getInstance returns
 * null before that runs.
 */
package com.evtanix.plat.credit;

import android.app.Application;

public class AppContext extends Application {
    public static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
