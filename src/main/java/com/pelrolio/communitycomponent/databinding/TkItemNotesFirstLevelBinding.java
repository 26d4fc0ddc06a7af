/*
 * Turns an inflated tk_item_notes_first_level tree into one object with a typed field per required
 * child, so callers avoid repeated findViewById calls. Both inflate overloads inflate the layout
 * and pass the new root to bind. bind looks up the checkbox, the three text views, the nested
 * RecyclerView and its LinearLayout holder. If one is absent it throws a NullPointerException
 * naming the first missing one; otherwise it returns a binding whose fields never change.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * Every view field is final and assigned once in the private constructor, so a binding keeps
 * pointing at the views found when bind ran.
 */
public final class TkItemNotesFirstLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemChecked;

  @NonNull
  public final TextView itemLawName;

  @NonNull
  public final TextView itemQtNum;

  @NonNull
  public final TextView itemQtNumText;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final LinearLayout itemRecyclerViewParent;

  private TkItemNotesFirstLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemChecked, @NonNull TextView itemLawName, @NonNull TextView itemQtNum,
      @NonNull TextView itemQtNumText, @NonNull RecyclerView itemRecyclerView,
      @NonNull LinearLayout itemRecyclerViewParent) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.itemLawName = itemLawName;
    this.itemQtNum = itemQtNum;
    this.itemQtNumText = itemQtNumText;
    this.itemRecyclerView = itemRecyclerView;
    this.itemRecyclerViewParent = itemRecyclerViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemNotesFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemNotesFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately below so that bind receives the inflated root, since inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.tk_item_notes_first_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemNotesFirstLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw, with id still set to the lookup
    // that failed. Lookups run in this order, so if item_qtNum and item_recycler_view are both
    // absent, the message names item_qtNum.
    missingId: {
      id = R.id.item_checked;
      CheckBox itemChecked = rootView.findViewById(id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.item_law_name;
      TextView itemLawName = rootView.findViewById(id);
      if (itemLawName == null) {
        break missingId;
      }

      id = R.id.item_qtNum;
      TextView itemQtNum = rootView.findViewById(id);
      if (itemQtNum == null) {
        break missingId;
      }

      id = R.id.item_qtNum_text;
      TextView itemQtNumText = rootView.findViewById(id);
      if (itemQtNumText == null) {
        break missingId;
      }

      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = rootView.findViewById(id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_recycler_view_parent;
      LinearLayout itemRecyclerViewParent = rootView.findViewById(id);
      if (itemRecyclerViewParent == null) {
        break missingId;
      }

      return new TkItemNotesFirstLevelBinding((ConstraintLayout) rootView, itemChecked, itemLawName,
          itemQtNum, itemQtNumText, itemRecyclerView, itemRecyclerViewParent);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
