/*
 * Wraps layout tk_item_mk_list, a ConstraintLayout root holding a rank TextView, a RecyclerView
 * and a FontTextView. inflate creates the tree and passes it to bind. bind looks the three
 * children up in that order and throws a NullPointerException naming the first missing one, so
 * each field of a built holder is non-null.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemMkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMkRank;

  /**
   * Only the view is bound; it displays nothing until the caller gives it a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView itemMkRv;

  @NonNull
  public final FontTextView itemMkType;

  private TkItemMkListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemMkRank,
      @NonNull RecyclerView itemMkRv, @NonNull FontTextView itemMkType) {
    this.rootView = rootView;
    this.itemMkRank = itemMkRank;
    this.itemMkRv = itemMkRv;
    this.itemMkType = itemMkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemMkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so that parent, if any, only supplies layout params. The addView below
   * attaches the view when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static TkItemMkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_mk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemMkListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_mk_rank;
      TextView itemMkRank = rootView.findViewById(id);
      if (itemMkRank == null) {
        break missingId;
      }

      id = R.id.item_mk_rv;
      RecyclerView itemMkRv = rootView.findViewById(id);
      if (itemMkRv == null) {
        break missingId;
      }

      id = R.id.item_mk_type;
      FontTextView itemMkType = rootView.findViewById(id);
      if (itemMkType == null) {
        break missingId;
      }

      // Casting rootView assumes a ConstraintLayout root; any other root type throws
      // ClassCastException here.
      return new TkItemMkListBinding((ConstraintLayout) rootView, itemMkRank, itemMkRv,
          itemMkType);
    }
    // id is left at the ID of the failed lookup; for example, it is R.id.item_mk_rv when the
    // RecyclerView is absent but the rank text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
