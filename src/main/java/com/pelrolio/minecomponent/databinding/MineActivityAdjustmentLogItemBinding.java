/*
 * Binds the adjustment-log row layout, whose BLLinearLayout root holds a check mark and two text
 * views, to final fields. A caller either inflates the row or binds an existing one. bind checks
 * check, tv_content and tv_score in that order, then either returns the filled holder or throws
 * for the first id it cannot find.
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

public final class MineActivityAdjustmentLogItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final CheckedTextView check;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScore;

  private MineActivityAdjustmentLogItemBinding(@NonNull BLLinearLayout rootView,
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
  public static MineActivityAdjustmentLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAdjustmentLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the row root itself; the
    // manual addView below then performs any requested attachment.
    View root = inflater.inflate(R.layout.mine_activity_adjustment_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAdjustmentLogItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null wins. If both check and tv_score are absent, the message
    // names check, because check is searched first.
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

      return new MineActivityAdjustmentLogItemBinding((BLLinearLayout) rootView, check, tvContent,
          tvScore);
    }
    // getResourceName resolves the int id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
