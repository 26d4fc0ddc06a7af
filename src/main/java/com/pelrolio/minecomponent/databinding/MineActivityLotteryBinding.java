/*
 * Binds a layout with a LinearLayout root to eleven child references, mixing platform widgets with
 * a WrapHeightListView and a WheelSurfView from project libraries. Both inflate overloads end in
 * bind, which resolves the eleven ids one at a time and calls the private constructor only after
 * the last one succeeds. The first id that findViewById does not find ends the search, and its
 * resource name becomes the exception message, so a returned binding never carries a null field.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.widgets.wheelsurf.WheelSurfView;

public final class MineActivityLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dial;

  @NonNull
  public final ImageView img;

  @NonNull
  public final WrapHeightListView listview;

  /**
   * findViewById also matches the view it is called on, but the root is cast to LinearLayout. A
   * successful bind therefore means sl_root resolved to a ScrollView below the root.
   */
  @NonNull
  public final ScrollView slRoot;

  @NonNull
  public final TextView tvAnnouncements;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final WheelSurfView wheelSurfView;

  private MineActivityLotteryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dial,
      @NonNull ImageView img, @NonNull WrapHeightListView listview, @NonNull ScrollView slRoot,
      @NonNull TextView tvAnnouncements, @NonNull TextView tvBtn, @NonNull TextView tvExplain,
      @NonNull TextView tvHow, @NonNull TextView tvRecord, @NonNull TextView tvScore,
      @NonNull WheelSurfView wheelSurfView) {
    this.rootView = rootView;
    this.dial = dial;
    this.img = img;
    this.listview = listview;
    this.slRoot = slRoot;
    this.tvAnnouncements = tvAnnouncements;
    this.tvBtn = tvBtn;
    this.tvExplain = tvExplain;
    this.tvHow = tvHow;
    this.tvRecord = tvRecord;
    this.tvScore = tvScore;
    this.wheelSurfView = wheelSurfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root's layout_ attributes are ignored and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; when
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.mine_activity_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLotteryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in field order, so when several are missing the message names whichever
      // comes first, for example dial ahead of wheelSurfView.
      id = R.id.dial;
      LinearLayout dial = rootView.findViewById(id);
      if (dial == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.listview;
      WrapHeightListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.sl_root;
      ScrollView slRoot = rootView.findViewById(id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.tv_announcements;
      TextView tvAnnouncements = rootView.findViewById(id);
      if (tvAnnouncements == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_how;
      TextView tvHow = rootView.findViewById(id);
      if (tvHow == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.wheelSurfView;
      // As with every lookup here, a view with this id that is not a WheelSurfView throws
      // ClassCastException at the assignment, not the missing-view exception.
      WheelSurfView wheelSurfView = rootView.findViewById(id);
      if (wheelSurfView == null) {
        break missingId;
      }

      // This cast requires the bound view itself to be a LinearLayout, even when all eleven
      // children were found.
      return new MineActivityLotteryBinding((LinearLayout) rootView, dial, img, listview, slRoot,
          tvAnnouncements, tvBtn, tvExplain, tvHow, tvRecord, tvScore, wheelSurfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
