/*
 * Shows a minimal BaseDialogFragment inside a running MainActivity and checks what the base class
 * sets up. The dialog must be showing without a title view and must not cancel on outside touches.
 * Its window must be 78 percent of the screen width, and initViews must be called with the
 * inflated root view.
 */
package com.talvivia.android.solo.batteryapp.common.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatDialog;
import android.view.View;

import com.nbt.battery.keeper.R;
import com.talvivia.android.solo.batteryapp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    public static class TestDialog extends BaseDialogFragment {
        View initialized;

        @Override public int getLayoutResId() {
            return R.layout.fragment_main;
        }

        @Override protected void initViews(View view) {
            initialized = view;
        }
    }

    @Test
    public void showsTitleLessDialogThatKeepsOutsideTouchesAt78PercentOfTheWidth() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDialog fragment = new TestDialog();
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        // show() only commits a transaction; running it here lets getDialog() return the created
        // dialog.
        activity.getSupportFragmentManager().executePendingTransactions();

        AppCompatDialog dialog = (AppCompatDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertNull(dialog.findViewById(android.support.v7.appcompat.R.id.title));
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // The int cast truncates, so a screen 1080 pixels wide expects 842, not 842.4.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.78),
                dialog.getWindow().getAttributes().width);
        // initViews must receive the same view the base class keeps as rootView, not a child of
        // it.
        assertSame(fragment.rootView, fragment.initialized);
    }
}
