/*
 * Holds typed references to the edit field, save text and title of the tk_popupwindow_notes
 * layout, whose root must be a ConstraintLayout. inflate builds the layout, adds it to parent only
 * when asked, and passes the root to bind. bind looks up the three views in a fixed order and
 * throws naming the first one not found; otherwise it wraps them with the root.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkPopupwindowNotesBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so a root of another type fails with
   * ClassCastException once the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText popupNotesEdit;

  @NonNull
  public final TextView popupNotesSave;

  @NonNull
  public final TextView popupNotesTitle;

  private TkPopupwindowNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText popupNotesEdit, @NonNull TextView popupNotesSave,
      @NonNull TextView popupNotesTitle) {
    this.rootView = rootView;
    this.popupNotesEdit = popupNotesEdit;
    this.popupNotesSave = popupNotesSave;
    this.popupNotesTitle = popupNotesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn layout attributes on the layout's root into
   * layout parameters.
   */
  @NonNull
  public static TkPopupwindowNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkPopupwindowNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; addView below does the attaching
    // instead, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.tk_popupwindow_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkPopupwindowNotesBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw, with id still set to that view's ID.
    missingId: {
      id = R.id.popup_notes_edit;
      EditText popupNotesEdit = rootView.findViewById(id);
      if (popupNotesEdit == null) {
        break missingId;
      }

      id = R.id.popup_notes_save;
      TextView popupNotesSave = rootView.findViewById(id);
      if (popupNotesSave == null) {
        break missingId;
      }

      id = R.id.popup_notes_title;
      TextView popupNotesTitle = rootView.findViewById(id);
      if (popupNotesTitle == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing view is reported before a wrong root
      // type.
      return new TkPopupwindowNotesBinding((ConstraintLayout) rootView, popupNotesEdit,
          popupNotesSave, popupNotesTitle);
    }
    // Example: if popup_notes_title is missing, id holds R.id.popup_notes_title and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
