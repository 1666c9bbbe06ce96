/*
 * Drives BaseActivity and BaseFragment under Robolectric with a Recorder presenter that logs each
 * callback. This pins the presenter lifecycle the base classes follow: each screen's factory makes
 * a presenter, which is kept across recreation, reattached to the new view, and released when the
 * activity finishes or a fragment is removed. The file also checks the static start helpers, the
 * two back paths and the status bar colour.
 */
package com.talvivia.android.solo.batteryapp.common.base.impl;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;

import com.nbt.battery.keeper.R;
import com.talvivia.android.solo.batteryapp.common.base.di.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.mvp.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.mvp.loader.PresenterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /** Fresh start, stop, recreation with the same presenter, then finish. */
    private static final List<String> LIFE = asList("attachView", "restoreState true", "onResume",
            "onStop", "detachView", "attachView", "restoreState false", "onResume", "onStop", "detachView",
            "onRelease");

    /**
     * The calls log is what tests compare against LIFE, and view holds the last attached screen,
     * so a test can check that the presenter points at the new instance after recreation.
     */
    public static class Recorder implements Presenter<Object> {
        final List<String> calls = new ArrayList<>();
        Object view;

        @Override public void attachView(Object view) {
            this.view = view;
            calls.add("attachView");
        }

        /**
         * The flag is logged as text so that a swapped value breaks the list comparison; LIFE
         * expects true on the first attach and false after recreation.
         */
        @Override public void restoreState(boolean recreation) {
            calls.add("restoreState " + recreation);
        }

        @Override public void onResume() {
            calls.add("onResume");
        }

        @Override public void onStop() {
            calls.add("onStop");
        }

        @Override public void onRelease() {
            calls.add("onRelease");
        }

        @Override public void detachView() {
            calls.add("detachView");
        }
    }

    public static class TestActivity extends BaseActivity<Recorder, Object> {
        /**
         * Static, so it counts factory calls across every TestActivity instance, including the one
         * recreate() builds; the test that reads it resets it first because other tests also build
         * this activity.
         */
        static int created;
        int navigatedBack;

        @Override protected void injectComponent(AppComponent component) {
        }

        @Override protected int getLayoutResId() {
            return R.layout.activity_main;
        }

        @Override protected PresenterFactory<Recorder> createPresenterFactory() {
            return () -> {
                created++;
                return new Recorder();
            };
        }

        @Override protected void onNavigateBack() {
            navigatedBack++;
        }
    }

    /**
     * Returning 0 here gives the status bar test a screen that must not end up with the darkened
     * colour.
     */
    public static class PlainBarActivity extends TestActivity {
        @Override protected int getStatusBarColorRes() {
            return 0;
        }
    }

    public static class TestFragment extends BaseFragment<Recorder, Object> {
        @Override protected PresenterFactory<Recorder> createPresenterFactory() {
            return Recorder::new;
        }

        @Override protected void injectComponent(AppComponent component) {
        }

        @Override protected int getLayoutResId() {
            return R.layout.fragment_main;
        }
    }

    /**
     * Calling finish() before the destroy steps separates this final teardown from the destroy
     * inside recreate(). LIFE expects onRelease only at this point, while recreate() must keep the
     * presenter.
     */
    private static void finish(ActivityController<? extends TestActivity> controller) {
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    @Test
    public void activityPresenterIsMadeOnceAndOutlivesRecreation() {
        TestActivity.created = 0;
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        Recorder presenter = controller.get().presenter;
        assertSame(controller.get(), presenter.view);

        // recreate() destroys the activity and builds a new one from saved state; the presenter
        // must survive and be attached to the new instance.
        controller.recreate();
        assertSame(presenter, controller.get().presenter);
        assertSame(controller.get(), presenter.view);
        finish(controller);

        // A single factory call across both instances shows that the recreated activity reused the
        // presenter instead of making one.
        assertEquals(1, TestActivity.created);
        assertEquals(LIFE, presenter.calls);
    }

    @Test
    public void fragmentPresenterGoesThroughTheSameStepsUnderItsOwnLoaderId() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new TestFragment()).commitNow();
        TestFragment fragment = (TestFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container);
        Recorder presenter = fragment.presenter;
        assertNotSame(controller.get().presenter, presenter);

        controller.recreate();
        // After recreation the fragment manager restores a new fragment instance, so it has to be
        // looked up again.
        fragment = (TestFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertSame(presenter, fragment.presenter);
        assertSame(fragment, presenter.view);
        finish(controller);

        assertEquals(LIFE, presenter.calls);
    }

    @Test
    public void fragmentRemovedFromARunningActivityReleasesItsPresenter() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestFragment fragment = new TestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        Recorder presenter = fragment.presenter;
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        // Index 3 skips attachView, restoreState and onResume from the add; because the activity
        // keeps running, removal must then stop, detach and release the presenter.
        assertEquals(asList("onStop", "detachView", "onRelease"), presenter.calls.subList(3, presenter.calls.size()));
    }

    @Test
    public void startsScreensAndNavigatesBack() {
        Application application = RuntimeEnvironment.getApplication();
        // Started from an application context, the intent needs FLAG_ACTIVITY_NEW_TASK because
        // there is no caller task to join; only that bit is compared, since other flags may also
        // be set.
        BaseActivity.startActivity(application, TestActivity.class);
        assertEquals(FLAG_ACTIVITY_NEW_TASK, shadowOf(application).getNextStartedActivity().getFlags()
                & FLAG_ACTIVITY_NEW_TASK);

        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        Point extra = new Point(3, 4);
        BaseActivity.startActivityWithExtra(activity, TestActivity.class, "point", extra);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, started.getFlags() & FLAG_ACTIVITY_NEW_TASK);
        assertEquals(extra, started.getParcelableExtra("point"));

        // The home item must finish the activity and reach onNavigateBack; onBackPressed brings
        // the count to 2.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(2, activity.navigatedBack);
    }

    @Test
    public void statusBarIsTheSafeColourDarkenedByAFifthUnlessTheScreenReturnsZero() {
        // Expected opaque bar colour. StatusBarUtils.setColor with alpha 51 multiplies each
        // channel by 0.8, so a channel of 200 would become 160.
        int darkened = 0xFF28A050;
        assertEquals(darkened, Robolectric.buildActivity(TestActivity.class).setup().get()
                .getWindow().getStatusBarColor());
        assertNotEquals(darkened, Robolectric.buildActivity(PlainBarActivity.class).setup().get()
                .getWindow().getStatusBarColor());
    }
}
