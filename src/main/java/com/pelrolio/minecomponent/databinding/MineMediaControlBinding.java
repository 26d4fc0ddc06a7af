/*
 * Binds a set of playback controls that are inflated straight into a caller's container rather
 * than under a root of their own. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that container and every lookup searches its whole subtree. bind
 * resolves thirteen children: four ImageViews, two LinearLayouts, a ProgressBar, a FrameLayout,
 * three TextViews, a SeekBar and a FontTextView. It throws a NullPointerException naming the first
 * ID it cannot find.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineMediaControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack15Ver;

  @NonNull
  public final ImageView ivFast15Ver;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final ProgressBar kCtrlLayerPartBuffer;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final LinearLayout kCtrlLayerPartTop;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final TextView partTipsTv;

  @NonNull
  public final FontTextView tkPartTitle;

  private MineMediaControlBinding(@NonNull View rootView, @NonNull ImageView ivBack15Ver,
      @NonNull ImageView ivFast15Ver, @NonNull LinearLayout kCtrlLayerPartBottom,
      @NonNull ProgressBar kCtrlLayerPartBuffer, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull LinearLayout kCtrlLayerPartTop, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull TextView partTipsTv,
      @NonNull FontTextView tkPartTitle) {
    this.rootView = rootView;
    this.ivBack15Ver = ivBack15Ver;
    this.ivFast15Ver = ivFast15Ver;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPartTop = kCtrlLayerPartTop;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.partTipsTv = partTipsTv;
    this.tkPartTitle = tkPartTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other holders, there is no parentless or attachToParent overload. This layout is
   * only ever inflated into a parent, so a parent is required and attaching always happens.
   */
  @NonNull
  public static MineMediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This explicit check fails fast, with a
    // message naming the argument, before inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value would be parent
    // itself, so it is ignored.
    inflater.inflate(R.layout.mine_media_control, parent);
    // Binding parent means each lookup spans all of parent's descendants. If parent already held
    // views with these IDs before this call, findViewById may return one of those instead of the
    // newly added ones.
    return bind(parent);
  }

  @NonNull
  public static MineMediaControlBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // If bind is called on a container holding none of these views, this first check fails and
      // the message names iv_back_15_ver.
      id = R.id.iv_back_15_ver;
      ImageView ivBack15Ver = rootView.findViewById(id);
      if (ivBack15Ver == null) {
        break missingId;
      }

      id = R.id.iv_fast_15_ver;
      ImageView ivFast15Ver = rootView.findViewById(id);
      if (ivFast15Ver == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = rootView.findViewById(id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_buffer;
      ProgressBar kCtrlLayerPartBuffer = rootView.findViewById(id);
      if (kCtrlLayerPartBuffer == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = rootView.findViewById(id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_top;
      LinearLayout kCtrlLayerPartTop = rootView.findViewById(id);
      if (kCtrlLayerPartTop == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = rootView.findViewById(id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = rootView.findViewById(id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = rootView.findViewById(id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = rootView.findViewById(id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = rootView.findViewById(id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.part_tips_tv;
      TextView partTipsTv = rootView.findViewById(id);
      if (partTipsTv == null) {
        break missingId;
      }

      id = R.id.tk_part_title;
      FontTextView tkPartTitle = rootView.findViewById(id);
      if (tkPartTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as long as all thirteen
      // IDs resolve somewhere beneath it.
      return new MineMediaControlBinding(rootView, ivBack15Ver, ivFast15Ver, kCtrlLayerPartBottom,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPartTop, kDurationTv, kPause,
          kPlay, kPositionTv, kProgressBar, partTipsTv, tkPartTitle);
    }
    // getResourceName gives the package:type/entry name of the ID that was last assigned, which is
    // the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
