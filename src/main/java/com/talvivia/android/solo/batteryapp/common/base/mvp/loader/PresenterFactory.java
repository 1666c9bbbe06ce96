/*
 * Creates a new presenter whenever a PresenterLoader needs one.
 */
package com.talvivia.android.solo.batteryapp.common.base.mvp.loader;

import com.talvivia.android.solo.batteryapp.common.base.mvp.Presenter;

public interface PresenterFactory <T extends Presenter>{
    T createPresenter();
}
