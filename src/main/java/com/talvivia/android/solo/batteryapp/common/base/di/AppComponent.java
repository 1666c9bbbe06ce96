/*
 * Declares the Dagger singleton component built from AppModule, which gives callers the
 * application Context and one shared AppUtils.
 */
package com.talvivia.android.solo.batteryapp.common.base.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = AppModule.class
)
public interface AppComponent {

    Context getContext();

    AppUtils getAppUtils();
}
