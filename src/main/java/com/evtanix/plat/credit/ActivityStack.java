/*
 * Keeps a process-wide list of live BaseActivity instances. BaseActivity adds itself in onCreate
 * and removes itself in onDestroy. A second back press in MainActi calls finishAllAndExit, which
 * finishes every tracked activity still running and then ends the process. All three list methods
 * synchronize on the one shared instance.
 */
package com.evtanix.plat.credit;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.evtanix.plat.credit.activity.BaseActivity;

public class ActivityStack {
    private static ActivityStack instance = new ActivityStack();

    private List<BaseActivity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public synchronized void finishAllAndExit() {
        Iterator<BaseActivity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        System.exit(0);
    }

    public synchronized void removeActivity(BaseActivity activity) {
        // An activity that is not in the list is ignored, and remove drops only its first matching
        // entry.
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
