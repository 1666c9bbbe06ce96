/*
 * Adapts AppModule.provideContext to Dagger's Factory interface; every get() asks the module
 * again, so the result is not cached here.
 */
package com.talvivia.android.solo.batteryapp.common.base.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    public ProvideContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // A null from the module is rejected at once with this message.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new ProvideContextFactory(module);
    }

}
