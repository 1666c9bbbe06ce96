/*
 * Dagger module that hands out the SoloBatteryApplication it was built with, both as a plain
 * Context and as the application type.
 */
package com.talvivia.android.solo.batteryapp.common.base.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

import dagger.Module;
import dagger.Provides;

@Module
public final class AppModule {

    private final SoloBatteryApplication application;

    public AppModule(SoloBatteryApplication application) {
        this.application = application;
    }

    @Provides
    public Context provideContext() {
        // The application object itself serves as the Context.
        return application;
    }

    @Provides
    public SoloBatteryApplication provideApplication() {
        return application;
    }
}
