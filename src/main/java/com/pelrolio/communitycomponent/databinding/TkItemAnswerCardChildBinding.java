/*
 * Binds the three views of the answer card child layout (a frame, an image and a text view) to
 * typed fields. inflate produces the root and passes it to bind. bind checks fl_card_parent,
 * iv_sign and tv_num in that order and throws on the first one missing, so a built binding always
 * holds all three.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * Reference to 'tk_item_answer_card_child.xml' layout.
 */
public final class TkItemAnswerCardChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCardParent;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tvNum;

  private TkItemAnswerCardChildBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCardParent, @NonNull ImageView ivSign, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flCardParent = flCardParent;
    this.ivSign = ivSign;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemAnswerCardChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemAnswerCardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. parent, when given, only
    // supplies layout params before the addView call, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tk_item_answer_card_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemAnswerCardChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_card_parent;
      FrameLayout flCardParent = rootView.findViewById(id);
      if (flCardParent == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; the root itself must be a LinearLayout
      // or this cast throws a ClassCastException.
      return new TkItemAnswerCardChildBinding((LinearLayout) rootView, flCardParent, ivSign, tvNum);
    }
    // Example: if iv_sign is absent, fl_card_parent is found, id is set to iv_sign, the block
    // breaks and the message names iv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
