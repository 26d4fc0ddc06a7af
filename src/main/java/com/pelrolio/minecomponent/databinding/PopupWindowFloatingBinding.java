/*
 * Wraps the popup_window_floating layout, whose only bound view is its RelativeLayout root. bind
 * does no child lookups, so rootView and floatingLayout both hold the same root. The only ways
 * bind can fail are a null rootView or a root that is not a RelativeLayout.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

/**
 * A view binding class for the layout popup_window_floating.xml.
 * 
 * It provides type-safe access to all views in the layout.
 */
public final class PopupWindowFloatingBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    private final RelativeLayout rootView;

    /** The root view of the layout. */
    @NonNull
    public final RelativeLayout floatingLayout;

    /**
     * Both arguments are the same view when called from bind.
     */
    private PopupWindowFloatingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout floatingLayout) {
        this.rootView = rootView;
        this.floatingLayout = floatingLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static PopupWindowFloatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the RelativeLayout root, which bind
        // expects.
        View root = inflater.inflate(R.layout.popup_window_floating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowFloatingBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only place a null root is
        // reported, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // floating_layout is the root's own ID, so the root itself is cast instead of searched
        // for.
        RelativeLayout floatingLayout = (RelativeLayout) rootView;

        return new PopupWindowFloatingBinding((RelativeLayout) rootView, floatingLayout);
    }
}
