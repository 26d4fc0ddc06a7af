/*
 * Binds the WrapHeightGridView and title TextView of the answer card rv layout to typed fields,
 * alongside its LinearLayout root. bind looks up answer_card_gv and then tv_title. It builds the
 * binding only if both exist, and otherwise throws naming the first missing id.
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
import com.pelrolio.library.widgets.WrapHeightGridView;

public final class TkItemAnswerCardRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapHeightGridView answerCardGv;

  @NonNull
  public final TextView tvTitle;

  private TkItemAnswerCardRvBinding(@NonNull LinearLayout rootView,
      @NonNull WrapHeightGridView answerCardGv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.answerCardGv = answerCardGv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemAnswerCardRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemAnswerCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root rather than parent; attaching
    // is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tk_item_answer_card_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemAnswerCardRvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.answer_card_gv;
      WrapHeightGridView answerCardGv = rootView.findViewById(id);
      if (answerCardGv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's class, and it happens after both
      // lookups.
      return new TkItemAnswerCardRvBinding((LinearLayout) rootView, answerCardGv, tvTitle);
    }
    // If answer_card_gv is missing, tv_title is never looked up and the message names
    // answer_card_gv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
