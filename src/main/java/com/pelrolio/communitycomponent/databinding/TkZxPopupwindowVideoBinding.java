/*
 * Binds the views of the layout tk_zx_popupwindow_video to final fields, among them a PlayerView,
 * a ControlGroupView and a ControlLayerView from the kmedia video library. inflate inflates the
 * layout and passes its root to bind. bind looks up six children by ID, casts each to its declared
 * class, and throws a NullPointerException naming the first ID that is absent.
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

public final class TkZxPopupwindowVideoBinding implements ViewBinding {
  /**
   * The FrameLayout bind received; it is separate from playerParent, which bind finds by ID among
   * the root's descendants.
   */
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

  @NonNull
  public final FrameLayout playerParent;

  /**
   * Stores views that bind has found and cast; callers cannot construct an instance any other way.
   */
  private TkZxPopupwindowVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ControlGroupView kCtrlGroup, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull PlayerView kPlayerView, @NonNull ImageView kShutter,
      @NonNull FrameLayout playerParent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPlayerView = kPlayerView;
    this.kShutter = kShutter;
    this.playerParent = playerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxPopupwindowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView itself after an unattached inflate, so the returned binding's root is the
   * layout's FrameLayout and not the parent; attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static TkZxPopupwindowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_zx_popupwindow_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in the order iv_close, k_ctrl_group, k_ctrl_layer_port, k_player_view,
   * k_shutter, player_parent, and the first null one decides the reported ID.
   */
  @NonNull
  public static TkZxPopupwindowVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      // The cast makes the layout's element with this ID a ControlGroupView or a subclass; any
      // other class throws ClassCastException before the null check runs.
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

      id = R.id.player_parent;
      FrameLayout playerParent = (FrameLayout) rootView.findViewById(id);
      if (playerParent == null) {
        break missingId;
      }

      // Reached only if all six children were found; the root is then cast to FrameLayout, which
      // fails if the layout's top element is of another class.
      return new TkZxPopupwindowVideoBinding((FrameLayout) rootView, ivClose, kCtrlGroup,
          kCtrlLayerPort, kPlayerView, kShutter, playerParent);
    }
    // Turns the ID of the absent view into its resource name so the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
