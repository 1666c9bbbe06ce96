/*
 * Implements AppComponent by wiring providers in initialize. Context and application come straight
 * from AppModule. DataStore and AppUtils are each wrapped in DoubleCheck, so each is created once
 * and then reused. AppUtils depends on the DataStore provider and DataStore on the Context
 * provider, so the assignment order in initialize matters. Instances come only from Builder, which
 * refuses to build without a module.
 */
package com.talvivia.android.solo.batteryapp.common.base.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.data.DataStore;
import com.talvivia.android.solo.batteryapp.common.data.DataStoreFactory;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.UtilsFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

    private Provider<Context> contextProvider;
    private Provider<DataStore> dataStoreProvider;
    private Provider<AppUtils> utilsProvider;
    private Provider<SoloBatteryApplication> applicationProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.contextProvider = ProvideContextFactory.create(builder.appModule);
        this.applicationProvider = ProvideApplicationFactory.create(builder.appModule);
        // DataStore gets no members injection; DoubleCheck makes the first get() create it, and
        // later calls return that same instance.
        this.dataStoreProvider =
                DoubleCheck.provider(
                        DataStoreFactory.create(MembersInjectors.noOp(), contextProvider));
        // Must run after dataStoreProvider is assigned, because UtilsFactory receives that field's
        // current value.
        this.utilsProvider = DoubleCheck.provider(
                UtilsFactory.create(dataStoreProvider));
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public AppUtils getAppUtils() {
        return utilsProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // A missing module fails here with IllegalStateException instead of surfacing later
            // inside a factory.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
