/*
 * Lifecycle contract that a screen and its loader call on a presenter: attach and restore on
 * start, detach on stop, and onRelease when the loader discards it.
 */
package com.talvivia.android.solo.batteryapp.common.base.mvp;

/**
 * <p>mvp</p>
 * <p>Presenter 负责维护View的状态，对于View的操作都通过Presenter来维护</p>
 */
public interface Presenter<V> {

    /**
     * 绑定View到Presenter
     */
    void attachView(V view);

    /**
     * 首次绑定View时为true，之后为false
     */
    void restoreState(boolean recreation);

    void onResume();

    void onStop();

    /**
     * activity销毁之前调用
     */
    void onRelease();

    void detachView();
}
