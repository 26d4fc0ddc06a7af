/*
 * Binds the libs_popupwindow_filter_layout layout, which has a RelativeLayout root and one
 * RecyclerView child. inflate builds the tree and bind looks up that RecyclerView by id, returning
 * a binding only if it is present. If it is missing, bind throws a NullPointerException naming the
 * id lpfl_rv.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class LibsPopupwindowFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lpflRv;

  /**
   * Private; bind is the only caller, so lpflRv is never null.
   */
  private LibsPopupwindowFilterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lpflRv) {
    this.rootView = rootView;
    this.lpflRv = lpflRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibsPopupwindowFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibsPopupwindowFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the RelativeLayout root, which bind casts.
    View root = inflater.inflate(R.layout.libs_popupwindow_filter_layout, parent, false);
    // A null parent makes this throw when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibsPopupwindowFilterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With one lookup, a break always leaves id as R.id.lpfl_rv.
    missingId: {
      id = R.id.lpfl_rv;
      // A view with this id that is not a RecyclerView fails here with ClassCastException.
      RecyclerView lpflRv = rootView.findViewById(id);
      if (lpflRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LibsPopupwindowFilterLayoutBinding((RelativeLayout) rootView, lpflRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
