/*
 * Binds the dialog_broken_net layout, which is a single ImageView that serves as both the root and
 * the only exposed view. bind does no id lookup: it casts the given view and stores it twice, so
 * rootView and dialogBrokenNet always refer to the same object.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class DialogBrokenNetBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView dialogBrokenNet;

  private DialogBrokenNetBinding(@NonNull ImageView rootView, @NonNull ImageView dialogBrokenNet) {
    this.rootView = rootView;
    this.dialogBrokenNet = dialogBrokenNet;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrokenNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrokenNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_broken_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrokenNetBinding bind(@NonNull View rootView) {
    // There is no child to look up, so a null root is rejected explicitly here instead of failing
    // inside findViewById.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    ImageView dialogBrokenNet = (ImageView) rootView;

    return new DialogBrokenNetBinding((ImageView) rootView, dialogBrokenNet);
  }
}
