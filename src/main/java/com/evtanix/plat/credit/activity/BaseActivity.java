/*
 * Base class for the app's activities. onCreate registers each activity with ActivityStack and
 * then calls initFields, initViews and loadData in that order, so subclasses can use their fields
 * in initViews and their views in loadData. onDestroy unregisters the activity. onPause and
 * onResume each pass the activity to a static method of com.a.a.g.
 */
package com.evtanix.plat.credit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.evtanix.plat.credit.ActivityStack;
import com.evtanix.plat.credit.AppContext;

public abstract class BaseActivity extends Activity {
    /**
     * 应用程序上下文
     */
    AppContext appContext;

    protected abstract void initFields();

    protected abstract void initViews(Bundle savedInstanceState);

    public void showToast(String msg) {
        Toast.makeText(this,
                msg, Toast.LENGTH_SHORT).show();
    }

    protected abstract void loadData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is fetched before the init hooks run, and it is null if AppContext.onCreate has not
        // yet run.
        appContext = AppContext.getInstance();
        ActivityStack.getInstance().addActivity(this);

        this.initFields();
        this.initViews(savedInstanceState);
        this.loadData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.a.a.g.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.a.a.g.b(this);
    }
}
