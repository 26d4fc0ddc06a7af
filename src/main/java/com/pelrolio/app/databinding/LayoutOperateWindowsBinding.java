/*
 * Binds the layout_operate_windows layout, which has a LinearLayout root with two TextViews and a
 * plain View. inflate builds the tree and passes its root to bind. bind looks up tv_copy, tv_line
 * and tv_marked in that order and builds the binding only if all three are present. The first
 * missing one ends bind with a NullPointerException naming its id.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class LayoutOperateWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  /**
   * Held as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvMarked;

  /**
   * Reached only from bind, once all three lookups succeeded.
   */
  private LayoutOperateWindowsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
      @NonNull View tvLine, @NonNull TextView tvMarked) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvLine = tvLine;
    this.tvMarked = tvMarked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the root only when not attaching, so attachment is done by addView
    // below.
    View root = inflater.inflate(R.layout.layout_operate_windows, parent, false);
    // A true flag with a null parent throws, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this block skips the return; id then holds the id that was missing.
    missingId: {
      id = R.id.tv_copy;
      // Assigning to TextView makes a view with this id but another type fail with
      // ClassCastException.
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_marked;
      TextView tvMarked = rootView.findViewById(id);
      if (tvMarked == null) {
        break missingId;
      }

      return new LayoutOperateWindowsBinding((LinearLayout) rootView, tvCopy, tvLine, tvMarked);
    }
    // Example: if tv_copy and tv_line are found but tv_marked is not, id is R.id.tv_marked here
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
