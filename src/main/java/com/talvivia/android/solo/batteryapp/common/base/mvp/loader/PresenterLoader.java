/*
 * Loader that holds a single presenter so it survives configuration changes. Starting delivers the
 * cached presenter or, if there is none, creates one through the factory. Resetting releases the
 * presenter and drops it.
 */
package com.talvivia.android.solo.batteryapp.common.base.mvp.loader;

import android.content.Context;
import android.support.v4.content.Loader;

import com.talvivia.android.solo.batteryapp.common.base.mvp.Presenter;

public final class PresenterLoader<T extends Presenter> extends Loader<T> {

    private final PresenterFactory<T> factory;
    private T presenter;

    public PresenterLoader(Context context, PresenterFactory<T> factory) {
        super(context);
        this.factory = factory;
    }

    @Override protected void onStartLoading() {
        if (presenter != null) {
            deliverResult(presenter);
        } else {
            // forceLoad leads to onForceLoad, which builds and delivers the presenter
            // synchronously on the calling thread.
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        presenter = factory.createPresenter();
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter != null) {
            presenter.onRelease();
            presenter = null;
        }
    }

}
