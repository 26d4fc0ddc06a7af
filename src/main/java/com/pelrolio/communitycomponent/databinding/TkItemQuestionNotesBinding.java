/*
 * Binds the tk_item_question_notes layout, whose root is a ConstraintLayout, to three TextView
 * fields. The inflate overloads create the tree and hand it to bind. bind finds each ID in turn
 * and either returns a filled holder or throws, naming the first ID it could not find.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemQuestionNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notesDelete;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView notesTitle;

  private TkItemQuestionNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notesDelete, @NonNull TextView notesText, @NonNull TextView notesTitle) {
    this.rootView = rootView;
    this.notesDelete = notesDelete;
    this.notesText = notesText;
    this.notesTitle = notesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemQuestionNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemQuestionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below. A true flag
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.tk_item_question_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemQuestionNotesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order delete, text, title. The first null leaves id on that ID and jumps
    // past the return to the throw below.
    missingId: {
      id = R.id.notes_delete;
      TextView notesDelete = (TextView) rootView.findViewById(id);
      if (notesDelete == null) {
        break missingId;
      }

      id = R.id.notes_text;
      TextView notesText = (TextView) rootView.findViewById(id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = (TextView) rootView.findViewById(id);
      if (notesTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new TkItemQuestionNotesBinding((ConstraintLayout) rootView, notesDelete, notesText,
          notesTitle);
    }
    // Reached only after a break. The message carries the full resource name of the first missing
    // ID rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
