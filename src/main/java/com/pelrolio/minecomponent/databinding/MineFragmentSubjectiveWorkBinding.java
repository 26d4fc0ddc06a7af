/*
 * Wraps the tree inflated from R.layout.mine_fragment_subjective_work, exposing its LinearLayout
 * root, one FrameLayout and two TextViews as final fields. inflate hands the inflated root to
 * bind, which looks up the three ids in order and either builds the binding or throws an exception
 * naming the first absent id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineFragmentSubjectiveWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout subjectiveWorkFramelayout;

  @NonNull
  public final TextView subjectiveWorkMyWorkTv;

  @NonNull
  public final TextView subjectiveWorkTv;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private MineFragmentSubjectiveWorkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout subjectiveWorkFramelayout, @NonNull TextView subjectiveWorkMyWorkTv,
      @NonNull TextView subjectiveWorkTv) {
    this.rootView = rootView;
    this.subjectiveWorkFramelayout = subjectiveWorkFramelayout;
    this.subjectiveWorkMyWorkTv = subjectiveWorkMyWorkTv;
    this.subjectiveWorkTv = subjectiveWorkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentSubjectiveWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentSubjectiveWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a
    // non-null parent only contributes layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mine_fragment_subjective_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentSubjectiveWorkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // With the FrameLayout present but subjective_work_tv absent, the first two checks pass and
      // id is left at R.id.subjective_work_tv when the block is exited.
      id = R.id.subjective_work_framelayout;
      FrameLayout subjectiveWorkFramelayout = rootView.findViewById(id);
      if (subjectiveWorkFramelayout == null) {
        break missingId;
      }

      id = R.id.subjective_work_my_work_tv;
      TextView subjectiveWorkMyWorkTv = rootView.findViewById(id);
      if (subjectiveWorkMyWorkTv == null) {
        break missingId;
      }

      id = R.id.subjective_work_tv;
      TextView subjectiveWorkTv = rootView.findViewById(id);
      if (subjectiveWorkTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new MineFragmentSubjectiveWorkBinding((LinearLayout) rootView,
          subjectiveWorkFramelayout, subjectiveWorkMyWorkTv, subjectiveWorkTv);
    }
    // Only reached by a break; the id left by the failed lookup becomes a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
