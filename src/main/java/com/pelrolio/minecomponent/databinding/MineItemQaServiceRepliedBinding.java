/*
 * Binds the mine_item_qa_service_replied layout: a ConstraintLayout root with six children
 * covering text, a RoundImageView, a FontTextView and a plain View. inflate builds the tree and
 * passes the root to bind. bind finds the six ids in a fixed order and returns a holder only if
 * all are present; otherwise it throws, naming the first absent id.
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

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemQaServiceRepliedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemQaContent;

  @NonNull
  public final TextView itemQaDate;

  @NonNull
  public final RoundImageView itemQaHead;

  @NonNull
  public final View itemQaLines;

  @NonNull
  public final FontTextView itemQaName;

  @NonNull
  public final TextView itemQaQuestion;

  private MineItemQaServiceRepliedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemQaContent, @NonNull TextView itemQaDate,
      @NonNull RoundImageView itemQaHead, @NonNull View itemQaLines, @NonNull FontTextView itemQaName,
      @NonNull TextView itemQaQuestion) {
    this.rootView = rootView;
    this.itemQaContent = itemQaContent;
    this.itemQaDate = itemQaDate;
    this.itemQaHead = itemQaHead;
    this.itemQaLines = itemQaLines;
    this.itemQaName = itemQaName;
    this.itemQaQuestion = itemQaQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQaServiceRepliedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are made for the root and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaServiceRepliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build parent-appropriate layout
    // params while still returning the root view itself for bind.
    View root = inflater.inflate(R.layout.mine_item_qa_service_replied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQaServiceRepliedBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the code after the labeled block can report it.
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

      // itemQaHead must be a RoundImageView; a view of another class under item_qa_head makes the
      // generic findViewById assignment throw ClassCastException instead of reaching the
      // missing-id path.
      id = R.id.item_qa_head;
      RoundImageView itemQaHead = rootView.findViewById(id);
      if (itemQaHead == null) {
        break missingId;
      }

      id = R.id.item_qa_lines;
      View itemQaLines = rootView.findViewById(id);
      if (itemQaLines == null) {
        break missingId;
      }

      id = R.id.item_qa_name;
      FontTextView itemQaName = rootView.findViewById(id);
      if (itemQaName == null) {
        break missingId;
      }

      id = R.id.item_qa_question;
      TextView itemQaQuestion = rootView.findViewById(id);
      if (itemQaQuestion == null) {
        break missingId;
      }

      // All six views were found here; the root cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new MineItemQaServiceRepliedBinding((ConstraintLayout) rootView, itemQaContent,
          itemQaDate, itemQaHead, itemQaLines, itemQaName, itemQaQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
