package com.talvivia.android.solo.batteryapp.common.data;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's store, built on the application context; one instance per component.
 */
@Singleton
public class DataStore {

    private final Context context;

    @Inject
    public DataStore(Context context) {
        this.context = context;
    }
}
