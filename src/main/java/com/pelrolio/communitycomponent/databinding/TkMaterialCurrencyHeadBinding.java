/*
 * Binds the tk_material_currency_head layout, whose root is a ScrollView, to a FrameLayout and
 * eight TextViews. inflate creates the tree and passes its root to bind. bind looks up each child
 * in a fixed order and throws with the resource name of the first one absent. It also exposes the
 * root a second time as materialCurrencyHeadParent, so a returned instance has every field set and
 * none can be null.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkMaterialCurrencyHeadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flAnalysisUseTime;

  /**
   * Taken from the root itself by a cast in bind, not found by id, so no missing-view check covers
   * it.
   */
  @NonNull
  public final ScrollView materialCurrencyHeadParent;

  @NonNull
  public final TextView tvAnalysisContent;

  @NonNull
  public final TextView tvAnalysisCount;

  @NonNull
  public final TextView tvAnalysisError;

  @NonNull
  public final TextView tvAnalysisLy;

  @NonNull
  public final TextView tvAnalysisScroe;

  @NonNull
  public final TextView tvAnalysisType;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUseTimeTip;

  private TkMaterialCurrencyHeadBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flAnalysisUseTime, @NonNull ScrollView materialCurrencyHeadParent,
      @NonNull TextView tvAnalysisContent, @NonNull TextView tvAnalysisCount,
      @NonNull TextView tvAnalysisError, @NonNull TextView tvAnalysisLy,
      @NonNull TextView tvAnalysisScroe, @NonNull TextView tvAnalysisType,
      @NonNull TextView tvUseTime, @NonNull TextView tvUseTimeTip) {
    this.rootView = rootView;
    this.flAnalysisUseTime = flAnalysisUseTime;
    this.materialCurrencyHeadParent = materialCurrencyHeadParent;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvAnalysisCount = tvAnalysisCount;
    this.tvAnalysisError = tvAnalysisError;
    this.tvAnalysisLy = tvAnalysisLy;
    this.tvAnalysisScroe = tvAnalysisScroe;
    this.tvAnalysisType = tvAnalysisType;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeTip = tvUseTimeTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TkMaterialCurrencyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkMaterialCurrencyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the later addView does the attach and fails
    // with a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.tk_material_currency_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its children, and a null from any of them ends the
   * search at that view.
   */
  @NonNull
  public static TkMaterialCurrencyHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Every break lands after this block, on the throw, with id set to the lookup that failed;
    // success leaves through the return inside.
    missingId: {
      id = R.id.fl_analysis_use_time;
      FrameLayout flAnalysisUseTime = rootView.findViewById(id);
      if (flAnalysisUseTime == null) {
        break missingId;
      }

      // This cast sits between lookups: if fl_analysis_use_time is present but the root is not a
      // ScrollView, ClassCastException is thrown before tv_analysis_content or any later view is
      // checked.
      ScrollView materialCurrencyHeadParent = (ScrollView) rootView;

      // From here on, order sets the report: if tv_analysis_count and tv_use_time are both absent,
      // the message names tv_analysis_count.
      id = R.id.tv_analysis_content;
      TextView tvAnalysisContent = rootView.findViewById(id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tv_analysis_count;
      TextView tvAnalysisCount = rootView.findViewById(id);
      if (tvAnalysisCount == null) {
        break missingId;
      }

      id = R.id.tv_analysis_error;
      TextView tvAnalysisError = rootView.findViewById(id);
      if (tvAnalysisError == null) {
        break missingId;
      }

      id = R.id.tv_analysis_ly;
      TextView tvAnalysisLy = rootView.findViewById(id);
      if (tvAnalysisLy == null) {
        break missingId;
      }

      id = R.id.tv_analysis_scroe;
      TextView tvAnalysisScroe = rootView.findViewById(id);
      if (tvAnalysisScroe == null) {
        break missingId;
      }

      id = R.id.tv_analysis_type;
      TextView tvAnalysisType = rootView.findViewById(id);
      if (tvAnalysisType == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_use_time_tip;
      TextView tvUseTimeTip = rootView.findViewById(id);
      if (tvUseTimeTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; the earlier cast already made sure it is
      // a ScrollView.
      return new TkMaterialCurrencyHeadBinding((ScrollView) rootView, flAnalysisUseTime,
          materialCurrencyHeadParent, tvAnalysisContent, tvAnalysisCount, tvAnalysisError,
          tvAnalysisLy, tvAnalysisScroe, tvAnalysisType, tvUseTime, tvUseTimeTip);
    }
    // Builds the message from the resource name of whichever id made the last break, not from a
    // fixed list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
