/*
 * Starts MainActivity under Robolectric with a launcher intent, and checks that it reaches the
 * resumed state and holds an engine afterwards. The public start helper goes through setup(),
 * which runs create, start, post-create, resume and visible in that order.
 */
package com.iclaw.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The app's start: launches MainActivity as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /** Builds and resumes MainActivity, the way the app starts. */
    public static ActivityController<MainActivity> start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void launchesMainActivity() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = start(launch).get();
        // mResumed is a private Activity field, read by reflection to confirm that setup() brought
        // the activity to resume.
        assertTrue((Boolean) ReflectionHelpers.getField(activity, "mResumed"));
        assertNotNull(activity.getFlutterEngine());
    }
}
