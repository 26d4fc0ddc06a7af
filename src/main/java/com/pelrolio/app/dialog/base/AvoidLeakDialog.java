/*
 * Wraps each show, cancel and dismiss listener passed to the dialog in a holder that keeps only a
 * weak reference to it, so the dialog does not keep the listener alive. The dialog calls the
 * wrapper, and the wrapper forwards to the real listener only while that listener has not been
 * garbage collected.
 */
package com.pelrolio.app.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

class AvoidLeakDialog extends Dialog {

    public AvoidLeakDialog(@NonNull Context context) {
        super(context);
    }

    public AvoidLeakDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        // Passing null still installs a wrapper whose reference yields null, so the callback does
        // nothing. The caller must keep its own strong reference to the listener, or the listener
        // may be collected and never called.
        super.setOnShowListener(new WrappedShowListener(listener));
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        super.setOnCancelListener(new WrappedOnCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(new WrappedOnDismissListener(listener));
    }

    static class WrappedOnDismissListener implements OnDismissListener {
        private WeakReference<OnDismissListener> reference;

        WrappedOnDismissListener(OnDismissListener delegate) {
            reference = new WeakReference<>(delegate);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // A collected or null delegate makes this a silent no-op rather than an error; the
            // other two wrappers follow the same rule.
            if (reference != null && reference.get() != null) {
                reference.get().onDismiss(dialog);
            }
        }
    }

    static class WrappedOnCancelListener implements OnCancelListener {
        private WeakReference<OnCancelListener> reference;

        WrappedOnCancelListener(OnCancelListener delegate) {
            reference = new WeakReference<>(delegate);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (reference != null && reference.get() != null) {
                reference.get().onCancel(dialog);
            }
        }
    }

    static class WrappedShowListener implements OnShowListener {
        private WeakReference<OnShowListener> reference;

        WrappedShowListener(OnShowListener delegate) {
            reference = new WeakReference<>(delegate);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            if (reference != null && reference.get() != null) {
                reference.get().onShow(dialog);
            }
        }
    }
}
