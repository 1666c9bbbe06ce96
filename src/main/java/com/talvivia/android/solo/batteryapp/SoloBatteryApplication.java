package com.talvivia.android.solo.batteryapp;

import android.app.Application;

import com.talvivia.android.solo.batteryapp.common.base.di.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.di.AppModule;
import com.talvivia.android.solo.batteryapp.common.base.di.DaggerAppComponent;

/**
 * Builds the application graph once, when the application is created; screens inject from it.
 */
public class SoloBatteryApplication extends Application {

    private AppComponent appComponent;

    @Override public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
