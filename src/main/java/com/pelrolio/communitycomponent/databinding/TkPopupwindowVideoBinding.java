/*
 * Binds the tk_popupwindow_video layout to final typed fields. It has a FrameLayout root holding a
 * close image, a PlayerView, a shutter image and two control views from the kmedia video library.
 * Both inflate overloads inflate the layout and delegate to bind. bind looks the five children up
 * in a fixed order and throws a NullPointerException naming the first missing id. Only after all
 * five are found does the private constructor store them, so every field of an instance is
 * non-null.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

public final class TkPopupwindowVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final PlayerView kPlayerView;

  @NonNull
  public final ImageView kShutter;

  private TkPopupwindowVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ControlGroupView kCtrlGroup, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull PlayerView kPlayerView, @NonNull ImageView kShutter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPlayerView = kPlayerView;
    this.kShutter = kShutter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkPopupwindowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkPopupwindowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but leaves attaching to the next step, so bind
    // receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.tk_popupwindow_video, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkPopupwindowVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Casts run before the null checks, so a view with the right id but another class, such as a
      // plain View under k_player_view, throws ClassCastException instead of the missing-view
      // error.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = (ControlGroupView) rootView.findViewById(id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = (ControlLayerView) rootView.findViewById(id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_player_view;
      PlayerView kPlayerView = (PlayerView) rootView.findViewById(id);
      if (kPlayerView == null) {
        break missingId;
      }

      id = R.id.k_shutter;
      ImageView kShutter = (ImageView) rootView.findViewById(id);
      if (kShutter == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, so a wrong root type is reported only after all five
      // lookups succeed.
      return new TkPopupwindowVideoBinding((FrameLayout) rootView, ivClose, kCtrlGroup,
          kCtrlLayerPort, kPlayerView, kShutter);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
