/*
 * Fragment counterpart of BaseActivity with the same loader-backed presenter lifecycle. Its loader
 * lives in the host activity's LoaderManager, and its id comes from BaseActivity's shared counter.
 * Injection runs in onCreate, the loader starts in onActivityCreated, and views are bound in
 * onViewCreated. The presenter is attached on start and detached on stop. Its loader is destroyed
 * when the fragment is destroyed outside a configuration change.
 */
package com.talvivia.android.solo.batteryapp.common.base.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.base.di.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.mvp.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.mvp.loader.PresenterFactory;
import com.talvivia.android.solo.batteryapp.common.base.mvp.loader.PresenterLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseFragment<P extends Presenter<V>, V> extends Fragment
        implements LoaderManager.LoaderCallbacks<P> {
    protected P presenter;

    private static final String RECREATION_STATE = "recreation_state";
    private static final String LOADER_ID = "loader_id_state";
    private boolean recreating;
    private int loaderId;

    private final AtomicBoolean pendingAttach = new AtomicBoolean(false);

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recreating = savedInstanceState == null || savedInstanceState.getBoolean(RECREATION_STATE);
        // A recreated fragment keeps its saved id, so the activity's LoaderManager hands back the
        // existing loader.
        loaderId = savedInstanceState == null ? BaseActivity.nextLoaderId.incrementAndGet() : savedInstanceState
                .getInt
                        (LOADER_ID);
        initComponent();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Using the activity's LoaderManager ties the loader and its presenter to the host
        // activity.
        LoaderManager loaderManager = getActivity().getSupportLoaderManager();
        loaderManager.initLoader(loaderId, null, this).startLoading();
    }

    private void initComponent() {
        // onCreate runs after the fragment is attached, so getActivity() is available here.
        injectComponent(((SoloBatteryApplication) getActivity().getApplication()).getAppComponent());
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        if (getLayoutResId() != 0) {
            // With a null root, the layout params declared on the layout's root element are not
            // applied.
            return inflater.inflate(getLayoutResId(), null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view exists, unlike the activity, which binds in onCreate.
        ButterKnife.bind(this, view);
    }

    @SuppressWarnings("unchecked")
    private void attachPresenter() {
        assert presenter != null;
        presenter.attachView((V) this);
        presenter.restoreState(recreating);
        recreating = false;
    }

    @Override public void onStart() {
        super.onStart();
        // The loader has not delivered yet, so onPresenterLoaded performs the attach later.
        if (presenter == null) {
            pendingAttach.set(true);
        } else {
            attachPresenter();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override public void onStop() {
        // The presenter lives on in the activity's loader, so it is detached on every stop.
        if (presenter != null) {
            presenter.onStop();
            presenter.detachView();
        }
        super.onStop();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Removed for good: the activity's LoaderManager would otherwise keep the presenter.
        if (!getActivity().isChangingConfigurations()) {
            getActivity().getSupportLoaderManager().destroyLoader(loaderId);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys as the activity, but stored in this fragment's own state bundle.
        outState.putBoolean(RECREATION_STATE, recreating);
        outState.putInt(LOADER_ID, loaderId);
    }

    protected abstract PresenterFactory<P> createPresenterFactory();

    protected abstract void injectComponent(AppComponent component);

    protected abstract int getLayoutResId();

    @Override
    public final Loader<P> onCreateLoader(int id, Bundle args) {
        // The activity serves as the loader's context.
        return new PresenterLoader<>(getActivity(), createPresenterFactory());
    }

    public final void onPresenterLoaded(Loader<P> loader, P presenter) {
        this.presenter = presenter;
        // Attach only if onStart already asked for it; otherwise onStart will attach.
        if (pendingAttach.compareAndSet(true, false)) {
            attachPresenter();
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // Cleared when the loader is reset, for example after destroyLoader in onDestroy.
        presenter = null;
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P data) {
        onPresenterLoaded(loader, data);
    }
}
