/*
 * Builder collects a layout, a width share, a gravity, an animation style and two listeners, and
 * create copies them into a new Dialog; show then adds it through the builder's fragment manager.
 * When the view is made, the layout is inflated and handed to the bind listener. onStart then
 * gives the window a transparent background, the width, the gravity and the animation. Only the
 * layout, width share, gravity and animation survive a saved-state round trip; the listeners and
 * fragment manager live only in fields.
 */
package com.pelrolio.app.dialog;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelrolio.app.dialog.base.BindViewHolder;
import com.pelrolio.app.dialog.listener.OnBindViewListener;
import com.pelrolio.app.dialog.listener.OnViewClickListener;

/**
 * A dialog made from a layout through its Builder: the layout's views are handed to the
 * OnBindViewListener, and the views the holder registers for clicks to the OnViewClickListener.
 * Its width is a share of the screen's; gravity and animation are the builder's.
 */
public class Dialog extends DialogFragment {

    /**
     * The fragment tag under which show adds the dialog.
     */
    private static final String TAG = "app_dialog";

    protected FragmentManager fragmentManager;
    @LayoutRes
    protected int layoutRes;
    protected float screenWidthAspect;
    /**
     * The dialog is centred unless the builder sets another gravity.
     */
    protected int gravity = Gravity.CENTER;
    @StyleRes
    protected int dialogAnimationRes;
    protected OnBindViewListener onBindViewListener;
    protected OnViewClickListener onViewClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values written by onSaveInstanceState; each one falls back to the current
        // field value if its key is missing.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layoutRes", layoutRes);
            screenWidthAspect = savedInstanceState.getFloat("screenWidthAspect", screenWidthAspect);
            gravity = savedInstanceState.getInt("gravity", gravity);
            dialogAnimationRes = savedInstanceState.getInt("dialogAnimationRes", dialogAnimationRes);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putFloat("screenWidthAspect", screenWidthAspect);
        outState.putInt("gravity", gravity);
        outState.putInt("dialogAnimationRes", dialogAnimationRes);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layoutRes must name a layout. The view is inflated without being attached, because
        // DialogFragment attaches the view that this method returns.
        View view = inflater.inflate(layoutRes, container, false);
        bindView(view);
        return view;
    }

    /**
     * Fills the views through the OnBindViewListener and wires the registered click views.
     */
    protected void bindView(View view) {
        final BindViewHolder holder = new BindViewHolder(view);
        // Without a bind listener, the layout is shown as inflated and nothing is filled in.
        if (onBindViewListener != null) {
            onBindViewListener.bindView(holder);
        }
        // The bind listener must register its click views before this loop runs, because only the
        // views in the holder at this point get wired.
        SparseArray<View> clickViews = holder.getItemChildClickViews();
        for (int i = 0; i < clickViews.size(); i++) {
            clickViews.valueAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener is read when a click happens, so if it is null the click
                    // does nothing instead of failing.
                    if (onViewClickListener != null) {
                        onViewClickListener.onViewClick(holder, v, Dialog.this);
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        android.app.Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then no window
        // settings are applied.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The transparent background means only the layout's own background is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width times the share: 1080 px at 0.8f gives 864 px. A share of 0 or
        // less keeps the width the window already has.
        if (screenWidthAspect > 0) {
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * screenWidthAspect);
        }
        params.gravity = gravity;
        // 0 means no animation style was set, so the window keeps its default animation.
        if (dialogAnimationRes != 0) {
            params.windowAnimations = dialogAnimationRes;
        }
        window.setAttributes(params);
    }

    public Dialog show() {
        // fragmentManager is set only by the builder's apply step, so show works for dialogs made
        // through create.
        show(fragmentManager, TAG);
        return this;
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private int layoutRes;
        private float screenWidthAspect;
        /**
         * Starts as CENTER, matching the dialog's own default.
         */
        private int gravity = Gravity.CENTER;
        private int dialogAnimationRes;
        private OnBindViewListener onBindViewListener;
        private OnViewClickListener onViewClickListener;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * The dialog's width as a share of the screen's (0.8f is 80%).
         */
        public Builder setScreenWidthAspect(float screenWidthAspect) {
            this.screenWidthAspect = screenWidthAspect;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDialogAnimationRes(@StyleRes int dialogAnimationRes) {
            this.dialogAnimationRes = dialogAnimationRes;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            this.onBindViewListener = listener;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            this.onViewClickListener = listener;
            return this;
        }

        /**
         * Gives the dialog this builder's settings.
         */
        protected Dialog apply(Dialog dialog) {
            dialog.fragmentManager = fragmentManager;
            dialog.layoutRes = layoutRes;
            dialog.screenWidthAspect = screenWidthAspect;
            dialog.gravity = gravity;
            dialog.dialogAnimationRes = dialogAnimationRes;
            dialog.onBindViewListener = onBindViewListener;
            dialog.onViewClickListener = onViewClickListener;
            return dialog;
        }

        /**
         * Each call makes a new Dialog with the builder's current settings, so one builder can
         * produce several dialogs.
         */
        public Dialog create() {
            return apply(new Dialog());
        }
    }
}
