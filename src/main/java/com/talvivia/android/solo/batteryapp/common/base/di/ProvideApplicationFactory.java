package com.talvivia.android.solo.batteryapp.common.base.di;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

/**
 * SoloBatteryApplication binding; each get() calls AppModule.provideApplication() again, since
 * this class keeps no instance of its own.
 */
public final class ProvideApplicationFactory implements dagger.a.b_2<SoloBatteryApplication> {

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
        return dagger.a.d.a(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.a.b_2<SoloBatteryApplication> create(AppModule module) {
        return new ProvideApplicationFactory(module);
    }
}
