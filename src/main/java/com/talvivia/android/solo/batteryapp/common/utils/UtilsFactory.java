/*
 * Dagger-style provider for AppUtils: get() asks the DataStore provider for a store and passes it
 * straight to the constructor, with no members-injection step. create() only wraps the
 * constructor.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import com.talvivia.android.solo.batteryapp.common.data.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * AppUtils binding; each get() builds a new AppUtils, so the component scopes it itself.
 */
public final class UtilsFactory implements Factory<AppUtils> {
    private final Provider<DataStore> dataStoreProvider;

    public UtilsFactory(Provider<DataStore> dataStoreProvider) {
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public AppUtils get() {
        // Whether AppUtils instances share one store rests on the provider passed in, not on this
        // class.
        return new AppUtils(dataStoreProvider.get());
    }

    public static Factory<AppUtils> create(Provider<DataStore> dataStoreProvider) {
        return new UtilsFactory(dataStoreProvider);
    }
}
