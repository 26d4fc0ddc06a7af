/*
 * Wraps an inflated mine_question_pop_setting tree and holds typed references to fifteen of its
 * children: three image views, two plain views, three linear layouts, three radio buttons, one
 * radio group and three text views. Both inflate overloads create the tree and pass its root to
 * bind. bind can also be called directly on a tree the caller already has. bind looks up every
 * child once and throws if any is absent, so the public fields can be read afterwards without
 * lookups or null checks.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

/**
 * Every field is final and set only by the private constructor, so a binding can only come from
 * bind and never changes which views it points to.
 */
public final class MineQuestionPopSettingBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivProtectEyes;

  @NonNull
  public final View lines1;

  @NonNull
  public final View lines2;

  @NonNull
  public final LinearLayout llDayParent;

  @NonNull
  public final LinearLayout llNightParent;

  @NonNull
  public final LinearLayout llProtectParent;

  @NonNull
  public final RadioButton textSizeMax;

  @NonNull
  public final RadioButton textSizeMiddle;

  @NonNull
  public final RadioButton textSizeMin;

  /**
   * Found by its own ID, separately from the three radio buttons; bind does not check that those
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup textSizeParent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvProtectEyes;

  /**
   * Private, so bind is the only caller and each argument has already passed a non-null check.
   */
  private MineQuestionPopSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDay, @NonNull ImageView ivNight, @NonNull ImageView ivProtectEyes,
      @NonNull View lines1, @NonNull View lines2, @NonNull LinearLayout llDayParent,
      @NonNull LinearLayout llNightParent, @NonNull LinearLayout llProtectParent,
      @NonNull RadioButton textSizeMax, @NonNull RadioButton textSizeMiddle,
      @NonNull RadioButton textSizeMin, @NonNull RadioGroup textSizeParent,
      @NonNull TextView tvDay, @NonNull TextView tvNight, @NonNull TextView tvProtectEyes) {
    this.rootView = rootView;
    this.ivDay = ivDay;
    this.ivNight = ivNight;
    this.ivProtectEyes = ivProtectEyes;
    this.lines1 = lines1;
    this.lines2 = lines2;
    this.llDayParent = llDayParent;
    this.llNightParent = llNightParent;
    this.llProtectParent = llProtectParent;
    this.textSizeMax = textSizeMax;
    this.textSizeMiddle = textSizeMiddle;
    this.textSizeMin = textSizeMin;
    this.textSizeParent = textSizeParent;
    this.tvDay = tvDay;
    this.tvNight = tvNight;
    this.tvProtectEyes = tvProtectEyes;
  }

  /**
   * Returns the same root view that was passed to bind, so changes made through it show in the
   * displayed tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params are not resolved against any container; use
   * the three-argument overload when the view is going into a known ViewGroup.
   */
  @NonNull
  public static MineQuestionPopSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineQuestionPopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout attributes are resolved against it, but attach is
    // always false here; attaching is left to the addView call below. A true attachToParent
    // therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.mine_question_pop_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID in declaration order, assigning the ID to id before each lookup. On
   * the first failure, id names the missing view. A root that is not a ConstraintLayout fails at
   * the cast only after all fifteen lookups succeed.
   */
  @NonNull
  public static MineQuestionPopSettingBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_day;
      ImageView ivDay = rootView.findViewById(id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.iv_night;
      ImageView ivNight = rootView.findViewById(id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.iv_protect_eyes;
      ImageView ivProtectEyes = rootView.findViewById(id);
      if (ivProtectEyes == null) {
        break missingId;
      }

      id = R.id.lines_1;
      View lines1 = rootView.findViewById(id);
      if (lines1 == null) {
        break missingId;
      }

      id = R.id.lines_2;
      View lines2 = rootView.findViewById(id);
      if (lines2 == null) {
        break missingId;
      }

      id = R.id.ll_day_parent;
      LinearLayout llDayParent = rootView.findViewById(id);
      if (llDayParent == null) {
        break missingId;
      }

      id = R.id.ll_night_parent;
      LinearLayout llNightParent = rootView.findViewById(id);
      if (llNightParent == null) {
        break missingId;
      }

      id = R.id.ll_protect_parent;
      LinearLayout llProtectParent = rootView.findViewById(id);
      if (llProtectParent == null) {
        break missingId;
      }

      id = R.id.textSize_max;
      RadioButton textSizeMax = rootView.findViewById(id);
      if (textSizeMax == null) {
        break missingId;
      }

      id = R.id.textSize_middle;
      RadioButton textSizeMiddle = rootView.findViewById(id);
      if (textSizeMiddle == null) {
        break missingId;
      }

      id = R.id.textSize_min;
      RadioButton textSizeMin = rootView.findViewById(id);
      if (textSizeMin == null) {
        break missingId;
      }

      id = R.id.textSize_parent;
      RadioGroup textSizeParent = rootView.findViewById(id);
      if (textSizeParent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = rootView.findViewById(id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_protect_eyes;
      TextView tvProtectEyes = rootView.findViewById(id);
      if (tvProtectEyes == null) {
        break missingId;
      }

      return new MineQuestionPopSettingBinding((ConstraintLayout) rootView, ivDay, ivNight,
          ivProtectEyes, lines1, lines2, llDayParent, llNightParent, llProtectParent, textSizeMax,
          textSizeMiddle, textSizeMin, textSizeParent, tvDay, tvNight, tvProtectEyes);
    }
    // Example: if iv_day and iv_night are found but iv_protect_eyes is not, id is
    // R.id.iv_protect_eyes, and the exception message ends with that ID's full resource name; the
    // later twelve IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
