/*
 * Binds the views of the mine_activity_student_manager_item layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, and callers can
 * also pass an already inflated view straight to bind. bind looks up sixteen child IDs in a fixed
 * order, stops at the first one that is absent and throws an exception naming it. Only when every
 * lookup succeeds does it cast the root to BLConstraintLayout and call the private constructor.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLConstraintLayout;

public final class MineActivityStudentManagerItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as BLConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * The five fields line through line4 are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvAddScore;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBasePhone;

  @NonNull
  public final TextView tvBaseScore;

  @NonNull
  public final TextView tvModifyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReduceScore;

  @NonNull
  public final TextView tvRewardLog;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSignLog;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private MineActivityStudentManagerItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull TextView tvAddScore, @NonNull TextView tvBase,
      @NonNull TextView tvBasePhone, @NonNull TextView tvBaseScore, @NonNull TextView tvModifyName,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvReduceScore,
      @NonNull TextView tvRewardLog, @NonNull TextView tvScore, @NonNull TextView tvSignLog) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvAddScore = tvAddScore;
    this.tvBase = tvBase;
    this.tvBasePhone = tvBasePhone;
    this.tvBaseScore = tvBaseScore;
    this.tvModifyName = tvModifyName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReduceScore = tvReduceScore;
    this.tvRewardLog = tvRewardLog;
    this.tvScore = tvScore;
    this.tvSignLog = tvSignLog;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static MineActivityStudentManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityStudentManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params are built for that
    // parent, while attaching is left to the explicit addView below. Passing true would make
    // inflate return the parent instead of the item root.
    View root = inflater.inflate(R.layout.mine_activity_student_manager_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityStudentManagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's ID,
    // so the code after the block reports the first missing view. For example, if line and line1
    // exist but line2 does not, id is R.id.line2 and the later IDs are never checked.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_add_score;
      TextView tvAddScore = rootView.findViewById(id);
      if (tvAddScore == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = rootView.findViewById(id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_base_phone;
      TextView tvBasePhone = rootView.findViewById(id);
      if (tvBasePhone == null) {
        break missingId;
      }

      id = R.id.tv_base_score;
      TextView tvBaseScore = rootView.findViewById(id);
      if (tvBaseScore == null) {
        break missingId;
      }

      id = R.id.tv_modify_name;
      TextView tvModifyName = rootView.findViewById(id);
      if (tvModifyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reduce_score;
      TextView tvReduceScore = rootView.findViewById(id);
      if (tvReduceScore == null) {
        break missingId;
      }

      id = R.id.tv_reward_log;
      TextView tvRewardLog = rootView.findViewById(id);
      if (tvRewardLog == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sign_log;
      TextView tvSignLog = rootView.findViewById(id);
      if (tvSignLog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a BLConstraintLayout. It
      // runs only after all sixteen lookups have succeeded.
      return new MineActivityStudentManagerItemBinding((BLConstraintLayout) rootView, line, line1,
          line2, line3, line4, tvAddScore, tvBase, tvBasePhone, tvBaseScore, tvModifyName, tvName,
          tvPhone, tvReduceScore, tvRewardLog, tvScore, tvSignLog);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
