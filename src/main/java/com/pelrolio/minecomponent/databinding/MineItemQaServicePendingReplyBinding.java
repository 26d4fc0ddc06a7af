/*
 * Binds the mine_item_qa_service_pending_reply layout, whose ConstraintLayout root holds three
 * text views and one plain View. inflate builds the tree and delegates to bind, which resolves the
 * four ids in turn and either builds the holder or throws, naming the first id it cannot find.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemQaServicePendingReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemQaContent;

  @NonNull
  public final TextView itemQaDate;

  @NonNull
  public final View itemQaLines;

  @NonNull
  public final TextView itemQaRemind;

  private MineItemQaServicePendingReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemQaContent, @NonNull TextView itemQaDate, @NonNull View itemQaLines,
      @NonNull TextView itemQaRemind) {
    this.rootView = rootView;
    this.itemQaContent = itemQaContent;
    this.itemQaDate = itemQaDate;
    this.itemQaLines = itemQaLines;
    this.itemQaRemind = itemQaRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQaServicePendingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater makes no layout params for the root and the root is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaServicePendingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_qa_service_pending_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQaServicePendingReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_qa_content;
      TextView itemQaContent = rootView.findViewById(id);
      if (itemQaContent == null) {
        break missingId;
      }

      id = R.id.item_qa_date;
      TextView itemQaDate = rootView.findViewById(id);
      if (itemQaDate == null) {
        break missingId;
      }

      id = R.id.item_qa_lines;
      // Declared as a plain View, so a widget of any type carrying item_qa_lines passes. The
      // TextView lookups instead throw ClassCastException if their id is found on a view of
      // another type.
      View itemQaLines = rootView.findViewById(id);
      if (itemQaLines == null) {
        break missingId;
      }

      id = R.id.item_qa_remind;
      TextView itemQaRemind = rootView.findViewById(id);
      if (itemQaRemind == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children have been found.
      return new MineItemQaServicePendingReplyBinding((ConstraintLayout) rootView, itemQaContent,
          itemQaDate, itemQaLines, itemQaRemind);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
