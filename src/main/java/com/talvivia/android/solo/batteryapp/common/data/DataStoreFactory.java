/*
 * Dagger-style provider for DataStore: get() asks the context provider for a Context, passes it to
 * the constructor, then runs the members injector on the new object before returning it. create()
 * only wraps the constructor.
 */
package com.talvivia.android.solo.batteryapp.common.data;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * DataStore binding; each get() builds a new DataStore, so the component scopes it itself.
 */
public final class DataStoreFactory implements Factory<DataStore> {
    private final MembersInjector<DataStore> membersInjector;
    private final Provider<Context> contextProvider;

    public DataStoreFactory(MembersInjector<DataStore> membersInjector, Provider<Context> contextProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // accepted here and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DataStore get() {
        DataStore dataStore = new DataStore(contextProvider.get());
        membersInjector.injectMembers(dataStore);
        return dataStore;
    }

    public static Factory<DataStore> create(MembersInjector<DataStore> membersInjector,
            Provider<Context> contextProvider) {
        return new DataStoreFactory(membersInjector, contextProvider);
    }
}
