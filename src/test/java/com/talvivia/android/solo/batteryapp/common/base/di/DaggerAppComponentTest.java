/*
 * Checks the graph SoloBatteryApplication builds in onCreate: its Context binding is the
 * application itself and AppUtils comes back as one instance, while a builder given no AppModule
 * refuses to build.
 */
package com.talvivia.android.solo.batteryapp.common.base.di;

import static org.junit.Assert.assertSame;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaggerAppComponentTest {

    @Test
    public void applicationBuildsGraphWithItselfAsContextAndOneAppUtils() {
        SoloBatteryApplication application = (SoloBatteryApplication) RuntimeEnvironment.getApplication();
        AppComponent component = application.getAppComponent();

        assertSame(application, component.getContext());
        assertSame(component.getAppUtils(), component.getAppUtils());
    }

    @Test(expected = IllegalStateException.class)
    public void buildWithoutAppModuleIsRefused() {
        // No appModule(...) call is made, so build() is expected to throw IllegalStateException.
        DaggerAppComponent.builder().build();
    }
}
