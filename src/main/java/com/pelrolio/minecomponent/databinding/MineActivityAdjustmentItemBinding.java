/*
 * Wraps one row of the adjustment list: a BLLinearLayout root holding a CheckedTextView and two
 * text views for content and score. Rows come either from inflate or from bind on an already
 * inflated row. In both cases bind resolves all three children once, so callers avoid repeated
 * findViewById calls.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLLinearLayout;

public final class MineActivityAdjustmentItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final CheckedTextView check;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScore;

  private MineActivityAdjustmentItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull CheckedTextView check, @NonNull TextView tvContent, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.check = check;
    this.tvContent = tvContent;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAdjustmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. With false,
   * parent may be null and only shapes the layout params of the root.
   */
  @NonNull
  public static MineActivityAdjustmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_adjustment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAdjustmentItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the block and skips construction. id then names the
    // failing view in the thrown exception.
    missingId: {
      id = R.id.check;
      CheckedTextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a BLLinearLayout; any other root type
      // throws ClassCastException here.
      return new MineActivityAdjustmentItemBinding((BLLinearLayout) rootView, check, tvContent,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
