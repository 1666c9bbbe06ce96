/*
 * Boots the app through its launch intent, as a launcher would, and requires the resolved activity
 * to be MainActivity. It checks that the activity reaches RESUMED with MainFragment in its
 * container and that each screen's presenter is attached to it. It then prints the application,
 * activity and fragment classes and the text on screen.
 */
package com.talvivia.android.solo.batteryapp.common.base.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.widget.TextView;

import com.nbt.battery.keeper.R;
import com.talvivia.android.solo.batteryapp.MainActivity;
import com.talvivia.android.solo.batteryapp.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launches the app as its launcher does and prints what started; the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsMainActivityWithMainFragmentBothAttached() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The activity class comes from the manifest's launch intent rather than being named, so
        // this test breaks if the manifest stops declaring MainActivity as the launcher; a null
        // intent fails here.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // The cast fails with ClassCastException if the launcher resolves to any activity other
        // than MainActivity.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);

        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertSame(activity, activity.presenter.view);
        assertSame(fragment, fragment.presenter.view);
        // The fragment's root view is cast to TextView, so the printed text is whatever
        // fragment_main shows.
        System.out.println("Started " + application.getClass().getName() + ", " + activity.getClass().getName()
                + " showing " + fragment.getClass().getName() + ": \"" + ((TextView) fragment.getView()).getText()
                + "\"");
    }
}
