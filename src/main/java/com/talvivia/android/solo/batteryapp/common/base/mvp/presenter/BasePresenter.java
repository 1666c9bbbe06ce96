/*
 * Default Presenter with empty lifecycle hooks. It only keeps the attached view in a public field,
 * which is null before attach and after detach.
 */
package com.talvivia.android.solo.batteryapp.common.base.mvp.presenter;

import com.talvivia.android.solo.batteryapp.common.base.mvp.Presenter;

public abstract class BasePresenter<V> implements Presenter<V> {

    public V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void restoreState(boolean recreation) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void detachView() {
        view = null;
    }
}
