/*
 * Wraps layout tk_item_dialog_select_year_rv, a LinearLayout root holding one TextView,
 * textviewYear. Inflation goes through bind, which finds the text view or throws a
 * NullPointerException naming its resource, so a built holder always has both views.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemDialogSelectYearRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewYear;

  private TkItemDialogSelectYearRvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewYear) {
    this.rootView = rootView;
    this.textviewYear = textviewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemDialogSelectYearRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only for layout params. The view is attached
   * afterwards with addView if attachToParent is true, so a null parent works only with false.
   */
  @NonNull
  public static TkItemDialogSelectYearRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_dialog_select_year_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemDialogSelectYearRvBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.textview_year;
      TextView textviewYear = rootView.findViewById(id);
      if (textviewYear == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new TkItemDialogSelectYearRvBinding((LinearLayout) rootView, textviewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
