/*
 * Wraps the item_home_view_flipper layout, a LinearLayout holding a FontTextView and a TextView
 * for a count-down number and its label. inflate builds the tree, bind checks that both views
 * exist and stores them, and getRoot hands back the LinearLayout.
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

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class ItemHomeViewFlipperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvCountDownNum;

  @NonNull
  public final TextView tvCountDownText;

  private ItemHomeViewFlipperBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvCountDownNum, @NonNull TextView tvCountDownText) {
    this.rootView = rootView;
    this.tvCountDownNum = tvCountDownNum;
    this.tvCountDownText = tvCountDownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeViewFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; it is added afterwards only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeViewFlipperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order; the first null exits the block with id still naming that view, and the
    // code after it throws with that resource name.
    missingId: {
      id = R.id.tv_count_down_num;
      FontTextView tvCountDownNum = rootView.findViewById(id);
      if (tvCountDownNum == null) {
        break missingId;
      }

      id = R.id.tv_count_down_text;
      TextView tvCountDownText = rootView.findViewById(id);
      if (tvCountDownText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHomeViewFlipperBinding((LinearLayout) rootView, tvCountDownNum,
          tvCountDownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
