/*
 * Holds typed references to the three text views and the FrameLayout root of the
 * tk_popupwindow_correct layout. inflate builds the layout, adds it to a parent only when asked,
 * and passes the root to bind. bind checks each text view in a fixed order, throws naming the
 * first one that is missing, and otherwise wraps the views with the root.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkPopupwindowCorrectBinding implements ViewBinding {
  /**
   * bind casts the view it is given, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView correctAi;

  @NonNull
  public final TextView correctTk;

  @NonNull
  public final TextView correctZz;

  /**
   * This is the same object as rootView, because bind fills it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout popParent;

  private TkPopupwindowCorrectBinding(@NonNull FrameLayout rootView, @NonNull TextView correctAi,
      @NonNull TextView correctTk, @NonNull TextView correctZz, @NonNull FrameLayout popParent) {
    this.rootView = rootView;
    this.correctAi = correctAi;
    this.correctTk = correctTk;
    this.correctZz = correctZz;
    this.popParent = popParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkPopupwindowCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkPopupwindowCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView below, so when
    // attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.tk_popupwindow_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkPopupwindowCorrectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.correct_ai;
      TextView correctAi = rootView.findViewById(id);
      if (correctAi == null) {
        break missingId;
      }

      id = R.id.correct_tk;
      TextView correctTk = rootView.findViewById(id);
      if (correctTk == null) {
        break missingId;
      }

      id = R.id.correct_zz;
      TextView correctZz = rootView.findViewById(id);
      if (correctZz == null) {
        break missingId;
      }

      // The root needs no lookup, so it has no null check either.
      FrameLayout popParent = (FrameLayout) rootView;

      return new TkPopupwindowCorrectBinding((FrameLayout) rootView, correctAi, correctTk,
          correctZz, popParent);
    }
    // Example: if correct_zz is missing but the two views before it exist, id holds
    // R.id.correct_zz and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
