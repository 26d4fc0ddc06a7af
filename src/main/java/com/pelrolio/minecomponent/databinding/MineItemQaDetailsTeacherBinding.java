/*
 * Wraps an item layout whose root is itself a RecyclerView and which has no child views to look
 * up, so the binding holds only that root. inflate creates the view, optionally attaches it, and
 * passes it to bind.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemQaDetailsTeacherBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private MineItemQaDetailsTeacherBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQaDetailsTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaDetailsTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_qa_details_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No lookups follow, so bind succeeds for any non-null root of the right type.
    return bind(root);
  }

  @NonNull
  public static MineItemQaDetailsTeacherBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException naming rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a RecyclerView, or it throws ClassCastException.
    return new MineItemQaDetailsTeacherBinding((RecyclerView) rootView);
  }
}
