package com.talvivia.android.solo.batteryapp.common.utils;

import com.talvivia.android.solo.batteryapp.common.data.DataStore;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared helpers on the app's DataStore; one instance per component.
 */
@Singleton
public class AppUtils {

    private final DataStore dataStore;

    @Inject
    public AppUtils(DataStore dataStore) {
        this.dataStore = dataStore;
    }
}
