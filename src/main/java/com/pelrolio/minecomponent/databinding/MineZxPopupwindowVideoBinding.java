/*
 * Maps the mine_zx_popupwindow_video layout to six typed views inside a FrameLayout root. Four of
 * them are a player view, a control group, a control layer and a shutter image, and the player
 * view, control group and control layer come from the kmedia video library. There is also a close
 * button and a nested FrameLayout container. Inflation and binding follow one path: inflate builds
 * the tree, bind resolves every ID in order, and the constructor stores the results. A missing
 * view stops binding with a NullPointerException that names it.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

/**
 * A view binding class for the layout mine_zx_popupwindow_video.xml.
 * 
 * It provides type-safe access to all views in the layout.
 */
public final class MineZxPopupwindowVideoBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    private final FrameLayout rootView;

    /** The view with ID iv_close. */
    @NonNull
    public final ImageView ivClose;

    /** The view with ID k_ctrl_group. */
    @NonNull
    public final ControlGroupView kCtrlGroup;

    /** The view with ID k_ctrl_layer_port. */
    @NonNull
    public final ControlLayerView kCtrlLayerPort;

    /** The view with ID k_player_view. */
    @NonNull
    public final PlayerView kPlayerView;

    /** The view with ID k_shutter. */
    @NonNull
    public final ImageView kShutter;

    /** The view with ID player_parent. */
    @NonNull
    public final FrameLayout playerParent;

    /**
     * Private so that a binding cannot exist with any player or control view unset.
     */
    private MineZxPopupwindowVideoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivClose, @NonNull ControlGroupView kCtrlGroup,
            @NonNull ControlLayerView kCtrlLayerPort, @NonNull PlayerView kPlayerView,
            @NonNull ImageView kShutter, @NonNull FrameLayout playerParent) {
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

    /**
     * Produces a detached tree with no parent layout params, which suits content the caller will
     * place in a window or container itself.
     */
    @NonNull
    public static MineZxPopupwindowVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static MineZxPopupwindowVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attaching is done separately so that bind
        // gets the layout root and not the parent.
        View root = inflater.inflate(R.layout.mine_zx_popupwindow_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root to be a FrameLayout; the cast happens only after all six lookups succeed.
     */
    @NonNull
    public static MineZxPopupwindowVideoBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this block either through the return, with all six views found, or
        // through a break, with id naming the absent view.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.k_ctrl_group;
            ControlGroupView kCtrlGroup = rootView.findViewById(id);
            if (kCtrlGroup == null) {
                break missingId;
            }

            id = R.id.k_ctrl_layer_port;
            ControlLayerView kCtrlLayerPort = rootView.findViewById(id);
            if (kCtrlLayerPort == null) {
                break missingId;
            }

            id = R.id.k_player_view;
            PlayerView kPlayerView = rootView.findViewById(id);
            if (kPlayerView == null) {
                break missingId;
            }

            id = R.id.k_shutter;
            ImageView kShutter = rootView.findViewById(id);
            if (kShutter == null) {
                break missingId;
            }

            // player_parent is looked up as a descendant, so it is a FrameLayout distinct from the
            // root, unlike root-ID fields in other bindings.
            id = R.id.player_parent;
            FrameLayout playerParent = rootView.findViewById(id);
            if (playerParent == null) {
                break missingId;
            }

            return new MineZxPopupwindowVideoBinding((FrameLayout) rootView, ivClose, kCtrlGroup,
                    kCtrlLayerPort, kPlayerView, kShutter, playerParent);
        }
        // Example: if the layout has no k_shutter, the first four lookups pass, id is
        // R.id.k_shutter, and the exception carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
