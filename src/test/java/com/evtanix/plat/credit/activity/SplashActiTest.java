/*
 * Follows SplashActi through its timer: after setup the first child of its content view must be an
 * ImageView, a back press must not finish it, and advancing the main looper must start MainActi
 * and finish the splash by 3 s but not before 2.9 s.
 */
package com.evtanix.plat.credit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActiTest {
    @Test
    public void showsSplashIgnoresBackThenOpensMainAfterThreeSeconds() {
        ActivityController<SplashActi> controller = Robolectric.buildActivity(SplashActi.class).setup();
        SplashActi splash = controller.get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ImageView);

        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Idling 2900 ms and then 100 ms brackets the delay, so the start must fall after 2900 ms
        // and no later than 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // peek leaves the recorded intent in place; getNextStartedActivity below consumes it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActi.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        controller.destroy();
    }
}
