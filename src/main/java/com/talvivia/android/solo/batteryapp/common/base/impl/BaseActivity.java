/*
 * Base activity that inflates its layout, binds views, tints the status bar, injects the app
 * component and gets its presenter from a PresenterLoader. The loader id and a recreating flag are
 * saved in the instance state, so after a configuration change initLoader finds the same loader
 * and presenter. The loader can deliver before or after onStart, so pendingAttach records an
 * attach that onPresenterLoaded completes later. The presenter is attached in onStart and detached
 * in onStop.
 */
package com.talvivia.android.solo.batteryapp.common.base.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.nbt.battery.keeper.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.base.di.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.mvp.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.mvp.loader.PresenterFactory;
import com.talvivia.android.solo.batteryapp.common.base.mvp.loader.PresenterLoader;
import com.talvivia.android.solo.batteryapp.common.utils.StatusBarUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseActivity<P extends Presenter<V>, V> extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<P> {

    public P presenter;

    private static final String RECREATION_STATE = "recreation_state";
    private static final String LOADER_ID = "loader_id_state";
    /**
     * Shared with BaseFragment, so activities and fragments draw loader ids from one counter; the
     * first id handed out is 1.
     */
    static final AtomicInteger nextLoaderId = new AtomicInteger(0);
    private final AtomicBoolean pendingAttach = new AtomicBoolean(false);
    /**
     * True until the first attach, then false; it is passed to restoreState so a presenter can
     * tell its first attach from later ones.
     */
    private boolean recreating;
    private int loaderId;

    /**
     * The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
     * Context, such as the application or a service.
     */
    public static void startActivity(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static <T extends Parcelable> void startActivityWithExtra(Context context, Class cls, String key, T
            extra) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Setting the extras class loader lets the receiving side unmarshal a Parcelable class
        // defined in this app.
        intent.setExtrasClassLoader(extra.getClass().getClassLoader());
        intent.putExtra(key, extra);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recreating = savedInstanceState == null || savedInstanceState.getBoolean(RECREATION_STATE);
        // A new activity takes the next id, e.g. 3 if ids 1 and 2 are already used; a recreated
        // one reuses its saved id, so initLoader returns the existing loader.
        loaderId = savedInstanceState == null ? nextLoaderId.incrementAndGet() : savedInstanceState.getInt(LOADER_ID);
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        ButterKnife.bind(this);
        if (getStatusBarColorRes() != 0) {
            setStatusBarColor(getStatusBarColorRes());
        }
        // Injection must precede initLoader, because onCreateLoader calls createPresenterFactory,
        // which may use injected fields.
        initComponent();
        LoaderManager loaderManager = getSupportLoaderManager();
        // initLoader calls onCreateLoader only when no loader with this id exists; startLoading
        // then delivers the kept presenter or creates a new one.
        loaderManager.initLoader(loaderId, null, this).startLoading();
    }

    private void initComponent() {
        injectComponent(((SoloBatteryApplication) getApplication()).getAppComponent());
    }

    @Override protected void onStart() {
        super.onStart();
        // The presenter has not arrived yet, so onPresenterLoaded will do the attach.
        if (presenter == null) {
            pendingAttach.set(true);
        } else {
            attachPresenter();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onNavigateBack();
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        onNavigateBack();
        super.onBackPressed();
    }

    protected void onNavigateBack() {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    protected int getStatusBarColorRes() {
        return R.color.common_safe_color;
    }

    public void setStatusBarColor(@ColorRes int colorRes) {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, colorRes), 51);
    }

    @SuppressWarnings("unchecked")
    private void attachPresenter() {
        assert presenter != null;
        presenter.attachView((V) this);
        presenter.restoreState(recreating);
        recreating = false;
    }

    @Override public void onLoadFinished(Loader<P> loader, P data) {
        onPresenterLoaded(loader, data);
    }

    @Override
    public final void onLoaderReset(Loader<P> loader) {
        // Forget the presenter once its loader is reset, so it is not used afterwards.
        this.presenter = null;
    }

    // 重写loader的onCreateLoader方法，返回我们自定义的PresenterLoader实例
    @Override public final Loader<P> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(this, createPresenterFactory());
    }

    // 当loader完成工作后会回调该方法，此处把loader返回的presenter赋值给类变量
    public final void onPresenterLoaded(Loader<P> loader, P presenter) {
        this.presenter = presenter;
        // compareAndSet clears the flag, so a pending attach runs once even if the loader delivers
        // again.
        if (pendingAttach.compareAndSet(true, false)) {
            attachPresenter();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onStop() {
        // The presenter outlives the activity inside its loader, so it must drop the view here
        // rather than keep a stopped activity.
        if (presenter != null) {
            presenter.onStop();
            // 在view断开连接后,及时清除view引用
            presenter.detachView();
        }
        super.onStop();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(RECREATION_STATE, recreating);
        outState.putInt(LOADER_ID, loaderId);
    }

    protected abstract void injectComponent(AppComponent component);

    protected abstract int getLayoutResId();

    /**
     * Called from onCreateLoader only when no loader with this id exists yet.
     */
    protected abstract PresenterFactory<P> createPresenterFactory();
}
