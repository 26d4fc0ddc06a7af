/*
 * Binds a layout with a ConstraintLayout root and three required children: a CheckBox and two
 * TextViews. inflate creates the tree with the given parent and passes it to bind. bind finds each
 * child by id in order and returns a new instance only when none is null; otherwise it throws,
 * naming the first missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemSecondRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemChecked;

  @NonNull
  public final TextView secondNum;

  @NonNull
  public final TextView secondTitle;

  /**
   * Private; instances are made only by bind after all three lookups succeed.
   */
  private MineItemSecondRecyclerviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemChecked, @NonNull TextView secondNum, @NonNull TextView secondTitle) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.secondNum = secondNum;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSecondRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSecondRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent supplies layout params only.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_second_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSecondRecyclerviewItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      id = R.id.item_checked;
      CheckBox itemChecked = rootView.findViewById(id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.second_num;
      TextView secondNum = rootView.findViewById(id);
      if (secondNum == null) {
        break missingId;
      }

      id = R.id.second_title;
      // The same three ids are looked up in the second-recyclerview binding, but there
      // second_title is taken as a FontTextView rather than a TextView.
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      return new MineItemSecondRecyclerviewItemBinding((ConstraintLayout) rootView, itemChecked,
          secondNum, secondTitle);
    }
    // Reached only via break; for example, a missing second_num leaves id at that value, and
    // second_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
