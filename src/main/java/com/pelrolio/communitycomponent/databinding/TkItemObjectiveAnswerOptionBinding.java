/*
 * Binds the two text views of the tk_item_objective_answer_option layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and route the root through bind. bind
 * finds the two text views by id and throws a NullPointerException naming the first one missing.
 * The itemObjectiveOptionParent field is not looked up; it is the root itself, so it and getRoot()
 * return the same object.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemObjectiveAnswerOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemObjectiveOption;

  @NonNull
  public final TextView itemObjectiveOptionContent;

  /**
   * Holds the same LinearLayout as rootView rather than a separate child.
   */
  @NonNull
  public final LinearLayout itemObjectiveOptionParent;

  private TkItemObjectiveAnswerOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemObjectiveOption, @NonNull TextView itemObjectiveOptionContent,
      @NonNull LinearLayout itemObjectiveOptionParent) {
    this.rootView = rootView;
    this.itemObjectiveOption = itemObjectiveOption;
    this.itemObjectiveOptionContent = itemObjectiveOptionContent;
    this.itemObjectiveOptionParent = itemObjectiveOptionParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemObjectiveAnswerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemObjectiveAnswerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_objective_answer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemObjectiveAnswerOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_objective_option;
      TextView itemObjectiveOption = rootView.findViewById(id);
      if (itemObjectiveOption == null) {
        break missingId;
      }

      id = R.id.item_objective_option_content;
      TextView itemObjectiveOptionContent = rootView.findViewById(id);
      if (itemObjectiveOptionContent == null) {
        break missingId;
      }

      // The root is reused for this field because the layout's parent view is the root itself. A
      // root that is not a LinearLayout throws ClassCastException here, after the text lookups.
      LinearLayout itemObjectiveOptionParent = (LinearLayout) rootView;

      return new TkItemObjectiveAnswerOptionBinding((LinearLayout) rootView, itemObjectiveOption,
          itemObjectiveOptionContent, itemObjectiveOptionParent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
