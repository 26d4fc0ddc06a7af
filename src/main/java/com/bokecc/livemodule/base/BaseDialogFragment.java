/*
 * A base dialog fragment that inflates the subclass's layout, hands the root to bindView, and on
 * each start sizes and places the dialog window from overridable hooks. The title bar is removed
 * in onCreate and the window background made transparent, so only the layout's own drawing shows.
 * show(manager) uses the subclass's simple name as tag.
 */
package com.bokecc.livemodule.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment whose subclass names its layout, binds its views, and may set the window's
 * size, gravity and animation. show(manager) shows it under its class name.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set from the runtime class, so each subclass gets its own simple name, not
     * "BaseDialogFragment".
     */
    protected String tag = getClass().getSimpleName();

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void bindView(View v);

    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** A window animation style, or 0 for none. */
    protected int getDialogAnimationRes() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, which happens after onCreate; a call once the
        // dialog exists would not change it.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getDialogWidth(), getDialogHeight());
            window.setGravity(getGravity());
            // 0 means no animation, so the window keeps its default transitions.
            if (getDialogAnimationRes() != 0) {
                window.setWindowAnimations(getDialogAnimationRes());
            }
        }
    }

    /**
     * With this tag, a fragment manager lookup by getClass().getSimpleName() finds the shown
     * dialog.
     */
    public void show(FragmentManager manager) {
        show(manager, tag);
    }
}
