/*
 * Wraps tk_dialog_set_years, whose root is a FrameLayout, exposing two TextViews, an ImageView and
 * a RecyclerView as required final fields. inflate turns the layout into views and forwards to
 * bind. bind is the only creator of instances and throws with the view's resource name as soon as
 * one id is missing.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkDialogSetYearsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names match the layout ids cancle, close, ok and recycler_view, with the last converted
   * to camel case.
   */
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView;

  private TkDialogSetYearsBinding(@NonNull FrameLayout rootView, @NonNull TextView cancle,
      @NonNull ImageView close, @NonNull TextView ok, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.close = close;
    this.ok = ok;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogSetYearsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogSetYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only influences layout params. Attaching, if asked, happens in the
    // next step and then requires that parent to exist.
    View root = inflater.inflate(R.layout.tk_dialog_set_years, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogSetYearsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked as cancle, close, ok, then recycler_view. If only recycler_view is absent,
    // the exception names it after three successful lookups.
    missingId: {
      id = R.id.cancle;
      TextView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TkDialogSetYearsBinding((FrameLayout) rootView, cancle, close, ok, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
