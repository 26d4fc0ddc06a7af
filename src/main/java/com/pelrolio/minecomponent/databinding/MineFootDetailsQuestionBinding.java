/*
 * Binds the question footer layout, R.layout.mine_foot_details_question. It has a LinearLayout
 * root holding three RelativeLayout sections, foot_rl_cancle, foot_rl_update and foot_rl_warn, and
 * a text view foot_tv_warn. inflate creates the tree, then bind resolves the four children by ID
 * and stores them in final fields for callers. Any missing child makes bind throw instead of
 * returning a holder.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineFootDetailsQuestionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout footRlCancle;

  @NonNull
  public final RelativeLayout footRlUpdate;

  @NonNull
  public final RelativeLayout footRlWarn;

  @NonNull
  public final TextView footTvWarn;

  private MineFootDetailsQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout footRlCancle, @NonNull RelativeLayout footRlUpdate,
      @NonNull RelativeLayout footRlWarn, @NonNull TextView footTvWarn) {
    this.rootView = rootView;
    this.footRlCancle = footRlCancle;
    this.footRlUpdate = footRlUpdate;
    this.footRlWarn = footRlWarn;
    this.footTvWarn = footTvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFootDetailsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so no container layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFootDetailsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The root is added afterwards with
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_foot_details_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFootDetailsQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checked in order: foot_rl_cancle, foot_rl_update, foot_rl_warn, foot_tv_warn. If
    // foot_rl_update and foot_tv_warn are both missing, only foot_rl_update is reported.
    missingId: {
      id = R.id.foot_rl_cancle;
      RelativeLayout footRlCancle = rootView.findViewById(id);
      if (footRlCancle == null) {
        break missingId;
      }

      id = R.id.foot_rl_update;
      RelativeLayout footRlUpdate = rootView.findViewById(id);
      if (footRlUpdate == null) {
        break missingId;
      }

      id = R.id.foot_rl_warn;
      RelativeLayout footRlWarn = rootView.findViewById(id);
      if (footRlWarn == null) {
        break missingId;
      }

      id = R.id.foot_tv_warn;
      TextView footTvWarn = rootView.findViewById(id);
      if (footTvWarn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MineFootDetailsQuestionBinding((LinearLayout) rootView, footRlCancle, footRlUpdate,
          footRlWarn, footTvWarn);
    }
    // The reported name comes from the id value held when the labelled block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
