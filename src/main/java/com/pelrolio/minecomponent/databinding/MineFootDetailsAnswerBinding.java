/*
 * Binds the answer footer layout, R.layout.mine_foot_details_answer. It has a LinearLayout root
 * with three RelativeLayout sections, foot_rl_bad, foot_rl_follow and foot_rl_good, and a text
 * view foot_tv_suggest. inflate creates the tree, and bind resolves all four children into final
 * fields, so callers can set click handlers or text directly. A missing child makes bind throw, so
 * a returned holder never has a null field.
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

public final class MineFootDetailsAnswerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout footRlBad;

  @NonNull
  public final RelativeLayout footRlFollow;

  @NonNull
  public final RelativeLayout footRlGood;

  @NonNull
  public final TextView footTvSuggest;

  private MineFootDetailsAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout footRlBad, @NonNull RelativeLayout footRlFollow,
      @NonNull RelativeLayout footRlGood, @NonNull TextView footTvSuggest) {
    this.rootView = rootView;
    this.footRlBad = footRlBad;
    this.footRlFollow = footRlFollow;
    this.footRlGood = footRlGood;
    this.footTvSuggest = footTvSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFootDetailsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFootDetailsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView afterwards, so bind always receives the inflated root itself.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.mine_foot_details_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFootDetailsAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order of lookups is foot_rl_bad, foot_rl_follow, foot_rl_good, then foot_tv_suggest.
    // Only the first missing ID is reported, so fixing one may expose another.
    missingId: {
      id = R.id.foot_rl_bad;
      RelativeLayout footRlBad = rootView.findViewById(id);
      if (footRlBad == null) {
        break missingId;
      }

      id = R.id.foot_rl_follow;
      RelativeLayout footRlFollow = rootView.findViewById(id);
      if (footRlFollow == null) {
        break missingId;
      }

      id = R.id.foot_rl_good;
      RelativeLayout footRlGood = rootView.findViewById(id);
      if (footRlGood == null) {
        break missingId;
      }

      id = R.id.foot_tv_suggest;
      TextView footTvSuggest = rootView.findViewById(id);
      if (footTvSuggest == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MineFootDetailsAnswerBinding((LinearLayout) rootView, footRlBad, footRlFollow,
          footRlGood, footTvSuggest);
    }
    // getResourceName turns the int ID back into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
