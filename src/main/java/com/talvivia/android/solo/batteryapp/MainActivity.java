/*
 * Hosts the app's single screen on top of BaseActivity. It supplies the activity_main layout, an
 * injection step that uses nothing from the component, and a factory for an empty presenter. On a
 * first creation it also adds a MainFragment to R.id.container.
 */
package com.talvivia.android.solo.batteryapp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nbt.battery.keeper.R;
import com.talvivia.android.solo.batteryapp.common.base.di.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.mvp.loader.PresenterFactory;
import com.talvivia.android.solo.batteryapp.common.base.mvp.presenter.BasePresenter;

/**
 * The launcher: one container that shows MainFragment.
 */
public class MainActivity extends BaseActivity<MainActivity.MainPresenter, MainActivity> {

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // commit() only schedules the transaction, so the fragment is in the container only
            // once pending transactions have run, as they have by the time StartTest's setup()
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MainFragment()).commit();
        }
    }

    @Override protected void injectComponent(AppComponent component) {
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override protected PresenterFactory<MainPresenter> createPresenterFactory() {
        return MainPresenter::new;
    }

    public static class MainPresenter extends BasePresenter<MainActivity> {
    }
}
