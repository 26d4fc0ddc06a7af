/*
 * Gives typed access to the checkbox and three text views of the tk_item_notes_second_level
 * layout. The inflate overloads create the layout and hand its root to bind. bind finds each child
 * by id and stops at the first one missing with a NullPointerException that names it; otherwise it
 * returns a binding with final fields. Unlike TkItemNotesFirstLevelBinding, it looks up no
 * RecyclerView or holder layout.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemNotesSecondLevelBinding implements ViewBinding {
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

  private TkItemNotesSecondLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemChecked, @NonNull TextView itemLawName, @NonNull TextView itemQtNum,
      @NonNull TextView itemQtNumText) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.itemLawName = itemLawName;
    this.itemQtNum = itemQtNum;
    this.itemQtNumText = itemQtNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemNotesSecondLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemNotesSecondLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_notes_second_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemNotesSecondLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means one lookup returned null. id then holds that lookup's id;
    // for example, a missing item_law_name leaves id at R.id.item_law_name.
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

      return new TkItemNotesSecondLevelBinding((ConstraintLayout) rootView, itemChecked,
          itemLawName, itemQtNum, itemQtNumText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
