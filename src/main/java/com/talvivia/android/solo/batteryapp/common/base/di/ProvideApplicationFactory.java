/*
 * Adapts AppModule.provideApplication to Dagger's Factory interface; each get() delegates to the
 * module, and nothing is cached here.
 */
package com.talvivia.android.solo.batteryapp.common.base.di;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<SoloBatteryApplication> {

    private final AppModule module;

    public ProvideApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SoloBatteryApplication get() {
        return provideApplication();
    }

    public SoloBatteryApplication provideApplication() {
        // A null from the module is rejected at once with this message instead of being passed on
        // to callers.
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SoloBatteryApplication> create(AppModule module) {
        return new ProvideApplicationFactory(module);
    }
}
