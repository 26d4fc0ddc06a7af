/*
 * Binds the tk_zx_activity_ai_list layout, a LinearLayout root holding two RecyclerViews, to
 * fields. inflate builds the tree and calls bind, which requires both lists by id and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkZxActivityAiListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ameSelectLawRv;

  @NonNull
  public final RecyclerView recyclerview;

  private TkZxActivityAiListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ameSelectLawRv, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.ameSelectLawRv = ameSelectLawRv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxActivityAiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxActivityAiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.tk_zx_activity_ai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxActivityAiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ame_select_law_rv is checked first, so if both lists are missing the message names it, not
    // recyclerview.
    missingId: {
      id = R.id.ame_select_law_rv;
      RecyclerView ameSelectLawRv = rootView.findViewById(id);
      if (ameSelectLawRv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so any other root type throws a ClassCastException after
      // both lookups succeed.
      return new TkZxActivityAiListBinding((LinearLayout) rootView, ameSelectLawRv, recyclerview);
    }
    // Places the resource name of the id that failed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
