/*
 * Holds references to the six views of mine_activity_activation_result under a LinearLayout root.
 * inflate creates the root detached, adds it to a parent only on request, and passes it to bind.
 * bind looks up the image, button, result text, tip group and both tip texts in that order, and
 * returns a binding only when every one is found. Otherwise it throws, naming the first absent ID.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityActivationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mineActivationResultImg;

  /**
   * Typed Button, so the view carrying this ID must be a Button or subclass, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button mineActivationResultStart;

  @NonNull
  public final TextView mineActivationResultText;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility and elevation apply to the views
   * it references, so changes made through this field reach several views at once.
   */
  @NonNull
  public final Group mineActivationResultTip;

  @NonNull
  public final TextView mineActivationResultTips1;

  @NonNull
  public final TextView mineActivationResultTips2;

  private MineActivityActivationResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mineActivationResultImg, @NonNull Button mineActivationResultStart,
      @NonNull TextView mineActivationResultText, @NonNull Group mineActivationResultTip,
      @NonNull TextView mineActivationResultTips1, @NonNull TextView mineActivationResultTips2) {
    this.rootView = rootView;
    this.mineActivationResultImg = mineActivationResultImg;
    this.mineActivationResultStart = mineActivationResultStart;
    this.mineActivationResultText = mineActivationResultText;
    this.mineActivationResultTip = mineActivationResultTip;
    this.mineActivationResultTips1 = mineActivationResultTips1;
    this.mineActivationResultTips2 = mineActivationResultTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityActivationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a root with no parent and no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityActivationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.mine_activity_activation_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityActivationResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.mine_activation_result_img;
      ImageView mineActivationResultImg = rootView.findViewById(id);
      if (mineActivationResultImg == null) {
        break missingId;
      }

      id = R.id.mine_activation_result_start;
      Button mineActivationResultStart = rootView.findViewById(id);
      if (mineActivationResultStart == null) {
        break missingId;
      }

      id = R.id.mine_activation_result_text;
      TextView mineActivationResultText = rootView.findViewById(id);
      if (mineActivationResultText == null) {
        break missingId;
      }

      // Found by ID like a normal view, so the Group must sit in the same tree below the root to
      // be bound.
      id = R.id.mine_activation_result_tip;
      Group mineActivationResultTip = rootView.findViewById(id);
      if (mineActivationResultTip == null) {
        break missingId;
      }

      id = R.id.mine_activation_result_tips1;
      TextView mineActivationResultTips1 = rootView.findViewById(id);
      if (mineActivationResultTips1 == null) {
        break missingId;
      }

      id = R.id.mine_activation_result_tips2;
      TextView mineActivationResultTips2 = rootView.findViewById(id);
      if (mineActivationResultTips2 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a missing view is reported before a
      // wrong root type.
      return new MineActivityActivationResultBinding((LinearLayout) rootView,
          mineActivationResultImg, mineActivationResultStart, mineActivationResultText,
          mineActivationResultTip, mineActivationResultTips1, mineActivationResultTips2);
    }
    // Example: if the image, button and text are found but mine_activation_result_tip is not, id
    // still holds that ID, so the message names it and the two tip texts are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
