/*
 * Wraps an inflated popup_window_exit_copy layout and keeps direct references to its three
 * TextViews, so callers skip repeated lookups. Both inflate overloads end in bind, which resolves
 * each required child by id and builds the holder. bind can also wrap a root that was inflated
 * elsewhere. Every field is assigned once in the private constructor and never changes.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class PopupWindowExitCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exitTip;

  @NonNull
  public final TextView tvCancelExit;

  @NonNull
  public final TextView tvConfirmExit;

  private PopupWindowExitCopyBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitTip,
      @NonNull TextView tvCancelExit, @NonNull TextView tvConfirmExit) {
    this.rootView = rootView;
    this.exitTip = exitTip;
    this.tvCancelExit = tvCancelExit;
    this.tvConfirmExit = tvConfirmExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowExitCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowExitCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated from it. Attaching is
    // left to the explicit addView below, so a null parent with attachToParent true fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.popup_window_exit_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowExitCopyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. If both tv_cancel_exit and
    // tv_confirm_exit are missing, only tv_cancel_exit is named in the exception.
    missingId: {
      id = R.id.exit_tip;
      TextView exitTip = rootView.findViewById(id);
      if (exitTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel_exit;
      TextView tvCancelExit = rootView.findViewById(id);
      if (tvCancelExit == null) {
        break missingId;
      }

      id = R.id.tv_confirm_exit;
      TextView tvConfirmExit = rootView.findViewById(id);
      if (tvConfirmExit == null) {
        break missingId;
      }

      // This cast runs only after all three children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException, not the missing-view exception.
      return new PopupWindowExitCopyBinding((RelativeLayout) rootView, exitTip, tvCancelExit,
          tvConfirmExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
