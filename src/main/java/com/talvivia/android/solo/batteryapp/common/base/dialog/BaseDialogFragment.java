/*
 * Base for untitled dialog fragments. Subclasses supply a layout id and can fill its views in
 * initViews. This class sizes the window to 78% of the screen width and stops outside taps from
 * dismissing the dialog.
 */
package com.talvivia.android.solo.batteryapp.common.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nbt.battery.keeper.R;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public View rootView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.iphone_progress_dialog);
    }

    @Override public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: on a 1080-pixel-wide display the dialog is 842 pixels wide (1080 × 0.78 =
            // 842.4, truncated by the cast); the height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.78), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taps outside the dialog do not cancel it; the title feature is also dropped here, on top
        // of the STYLE_NO_TITLE set in onCreate.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = View.inflate(getActivity().getApplicationContext(), getLayoutResId(), null);
        initViews(rootView);
        return rootView;
    }

    protected void initViews(View view) {}

    public abstract int getLayoutResId();
}
