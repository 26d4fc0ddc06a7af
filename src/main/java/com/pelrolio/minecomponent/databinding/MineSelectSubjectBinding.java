/*
 * Binds the mine_select_subject layout, a LinearLayout root holding one RecyclerView. Both inflate
 * overloads inflate it and pass the root to bind, which finds the RecyclerView or throws with the
 * missing ID's resource name.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineSelectSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding holds; any other views in the layout are reachable only through
   * getRoot.
   */
  @NonNull
  public final RecyclerView classList;

  private MineSelectSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classList) {
    this.rootView = rootView;
    this.classList = classList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, and the addView below attaches instead, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_select_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSelectSubjectBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.class_list;
      RecyclerView classList = rootView.findViewById(id);
      if (classList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after the RecyclerView
      // lookup succeeds.
      return new MineSelectSubjectBinding((LinearLayout) rootView, classList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
