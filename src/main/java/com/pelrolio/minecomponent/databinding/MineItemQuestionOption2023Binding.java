/*
 * Binds a layout whose root is a LinearLayout holding two required children, a TextView and a
 * FontTextView, into final fields. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up each child by id and builds the instance only when both are found; otherwise
 * it throws, naming the first id that came back null.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemQuestionOption2023Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemQuestionContent;

  @NonNull
  public final FontTextView itemQuestionXh;

  private MineItemQuestionOption2023Binding(@NonNull LinearLayout rootView,
      @NonNull TextView itemQuestionContent, @NonNull FontTextView itemQuestionXh) {
    this.rootView = rootView;
    this.itemQuestionContent = itemQuestionContent;
    this.itemQuestionXh = itemQuestionXh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQuestionOption2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQuestionOption2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root, while the
    // add happens below only on request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_item_question_option_2023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQuestionOption2023Binding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      id = R.id.item_question_content;
      TextView itemQuestionContent = rootView.findViewById(id);
      if (itemQuestionContent == null) {
        break missingId;
      }

      id = R.id.item_question_xh;
      FontTextView itemQuestionXh = rootView.findViewById(id);
      if (itemQuestionXh == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other type throws
      // ClassCastException.
      return new MineItemQuestionOption2023Binding((LinearLayout) rootView, itemQuestionContent,
          itemQuestionXh);
    }
    // Reached only when a break skipped the return above; getResourceName turns the numeric id
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
