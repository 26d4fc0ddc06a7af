/*
 * Wraps the mine_item_evaluate_type_slider layout, a LinearLayout root with a SeekBar and two text
 * views. The inflate overloads inflate that layout and defer to bind, which resolves the three
 * children in order and builds the instance only if none is missing. Fields are final, so one
 * instance stays tied to one inflated view tree.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemEvaluateTypeSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar mineEvaluateSliderItemSeekbar;

  @NonNull
  public final TextView mineEvaluateSliderItemTv;

  @NonNull
  public final TextView mineEvaluateSliderSeekbarNum;

  /**
   * Only bind calls this, passing the root and the three views it has already checked for null.
   */
  private MineItemEvaluateTypeSliderBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar mineEvaluateSliderItemSeekbar, @NonNull TextView mineEvaluateSliderItemTv,
      @NonNull TextView mineEvaluateSliderSeekbarNum) {
    this.rootView = rootView;
    this.mineEvaluateSliderItemSeekbar = mineEvaluateSliderItemSeekbar;
    this.mineEvaluateSliderItemTv = mineEvaluateSliderItemTv;
    this.mineEvaluateSliderSeekbarNum = mineEvaluateSliderSeekbarNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemEvaluateTypeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemEvaluateTypeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind gets the inflated root itself; had the inflater
    // attached it, it would return the parent instead.
    View root = inflater.inflate(R.layout.mine_item_evaluate_type_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemEvaluateTypeSliderBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    // Example: on a root that has the seekbar and mine_evaluate_slider_item_tv but lacks
    // mine_evaluate_slider_seekbar_num, two lookups succeed, the third breaks, and the exception
    // names mine_evaluate_slider_seekbar_num.
    missingId: {
      id = R.id.mine_evaluate_slider_item_seekbar;
      SeekBar mineEvaluateSliderItemSeekbar = rootView.findViewById(id);
      if (mineEvaluateSliderItemSeekbar == null) {
        break missingId;
      }

      id = R.id.mine_evaluate_slider_item_tv;
      TextView mineEvaluateSliderItemTv = rootView.findViewById(id);
      if (mineEvaluateSliderItemTv == null) {
        break missingId;
      }

      id = R.id.mine_evaluate_slider_seekbar_num;
      TextView mineEvaluateSliderSeekbarNum = rootView.findViewById(id);
      if (mineEvaluateSliderSeekbarNum == null) {
        break missingId;
      }

      // Cast fails with ClassCastException unless the root is a LinearLayout.
      return new MineItemEvaluateTypeSliderBinding((LinearLayout) rootView,
          mineEvaluateSliderItemSeekbar, mineEvaluateSliderItemTv, mineEvaluateSliderSeekbarNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
