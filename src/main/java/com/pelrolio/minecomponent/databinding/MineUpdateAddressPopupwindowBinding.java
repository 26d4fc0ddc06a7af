/*
 * Wraps the mine_update_address_popupwindow layout, whose LinearLayout root contains a close
 * ImageButton and a WrapHeightGridView. bind finds the two children by ID. It then uses the root
 * itself as popParent, so rootView and popParent always point to the same object. The inflate
 * overloads only create the tree and pass it to bind.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightGridView;
import com.pelrolio.minecomponent.R;

/**
 * A view binding class for the layout mine_update_address_popupwindow.xml.
 * 
 * It provides type-safe access to all views in the layout.
 */
public final class MineUpdateAddressPopupwindowBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    private final LinearLayout rootView;

    /** The view with ID express_close. */
    @NonNull
    public final ImageButton expressClose;

    /** The view with ID express_list. */
    @NonNull
    public final WrapHeightGridView expressList;

    /** The view with ID pop_parent. */
    @NonNull
    public final LinearLayout popParent;

    /**
     * popParent receives the same reference as rootView; a change made through either field
     * affects the one root view.
     */
    private MineUpdateAddressPopupwindowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton expressClose, @NonNull WrapHeightGridView expressList,
            @NonNull LinearLayout popParent) {
        this.rootView = rootView;
        this.expressClose = expressClose;
        this.expressList = expressList;
        this.popParent = popParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineUpdateAddressPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true; the parent is used only for layout
     * params and, if requested, the later addView.
     */
    @NonNull
    public static MineUpdateAddressPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_update_address_popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if express_close or express_list is missing, and
     * ClassCastException if the root is not a LinearLayout.
     */
    @NonNull
    public static MineUpdateAddressPopupwindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.express_close;
            ImageButton expressClose = rootView.findViewById(id);
            if (expressClose == null) {
                break missingId;
            }

            id = R.id.express_list;
            WrapHeightGridView expressList = rootView.findViewById(id);
            if (expressList == null) {
                break missingId;
            }

            // pop_parent is the root's own ID, so no lookup is needed. The cast reuses rootView
            // rather than searching for a child.
            LinearLayout popParent = (LinearLayout) rootView;

            return new MineUpdateAddressPopupwindowBinding((LinearLayout) rootView, expressClose,
                    expressList, popParent);
        }
        // Only the two looked-up IDs can reach this path, because popParent comes from the root
        // and never fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
