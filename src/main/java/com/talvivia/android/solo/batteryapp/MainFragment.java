/*
 * Gives MainActivity its content by supplying BaseFragment with the fragment_main layout, an empty
 * injection step and a factory for a presenter with no members of its own.
 */
package com.talvivia.android.solo.batteryapp;

import com.nbt.battery.keeper.R;
import com.talvivia.android.solo.batteryapp.common.base.di.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseFragment;
import com.talvivia.android.solo.batteryapp.common.base.mvp.loader.PresenterFactory;
import com.talvivia.android.solo.batteryapp.common.base.mvp.presenter.BasePresenter;

/**
 * MainActivity's content: the app's name.
 */
public class MainFragment extends BaseFragment<MainFragment.MainPresenter, MainFragment> {

    @Override protected void injectComponent(AppComponent component) {
    }

    /**
     * StartTest casts this fragment's root view to TextView, so the root of this layout must stay
     * a TextView.
     */
    @Override protected int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override protected PresenterFactory<MainPresenter> createPresenterFactory() {
        return MainPresenter::new;
    }

    public static class MainPresenter extends BasePresenter<MainFragment> {
    }
}
