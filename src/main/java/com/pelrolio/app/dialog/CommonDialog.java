/*
 * Shows a confirm-or-cancel question through Dialog, using layout dialog_common at 80% of the
 * screen width. The bind step sets the content text, hides the title view when the title is null
 * or empty, and registers the confirm and cancel views for clicks. A click is then passed to the
 * listener together with the dialog. The dialog stays open until the listener dismisses it.
 */
package com.pelrolio.app.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrolio.app.R;
import com.pelrolio.app.dialog.base.BindViewHolder;
import com.pelrolio.app.dialog.listener.OnBindViewListener;
import com.pelrolio.app.dialog.listener.OnViewClickListener;

/**
 * A confirm/cancel question (layout dialog_common); the listener decides when it closes.
 */
public class CommonDialog {

    /**
     * Returns the Dialog after show(), which adds it through the activity's support fragment
     * manager.
     */
    public static Dialog showCommonDialog(FragmentActivity activity, final CommonDialogListener listener, final String title, final String content) {
        return new Dialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_common)
                .setScreenWidthAspect(0.8f)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder holder) {
                        holder.setText(R.id.dialog_content, content)
                                .addOnClickListener(R.id.dialog_confirm)
                                .addOnClickListener(R.id.dialog_cancel);
                        View titleView = holder.getView(R.id.dialog_title);
                        // With no title, the view is set to GONE rather than left empty, so it
                        // takes no space in the layout.
                        if (TextUtils.isEmpty(title)) {
                            titleView.setVisibility(View.GONE);
                        } else {
                            holder.setText(R.id.dialog_title, title);
                        }
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder holder, View v, Dialog dialog) {
                        // Any registered view other than dialog_confirm is treated as cancel.
                        if (v.getId() == R.id.dialog_confirm) {
                            listener.confirmClick(dialog);
                        } else {
                            listener.cancelClick(dialog);
                        }
                    }
                })
                .create()
                .show();
    }

    public interface CommonDialogListener {
        void confirmClick(Dialog dialog);

        void cancelClick(Dialog dialog);
    }
}
