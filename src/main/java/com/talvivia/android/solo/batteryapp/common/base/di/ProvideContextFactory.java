package com.talvivia.android.solo.batteryapp.common.base.di;

import android.content.Context;

/**
 * Context binding; each get() calls the module again, since this class holds no cached instance.
 */
public final class ProvideContextFactory implements dagger.a.b_2<Context> {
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
        return dagger.a.d.a(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.a.b_2<Context> create(AppModule module) {
        return new ProvideContextFactory(module);
    }

}
