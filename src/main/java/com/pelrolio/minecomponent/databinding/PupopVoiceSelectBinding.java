/*
 * Binds the two TextViews of the pupop_voice_select layout to fields, under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind finds pvs_to_receiver and then pvs_to_text
 * and builds the binding only if both exist. Otherwise it throws, naming the first ID that was not
 * found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

/**
 * A view binding class for the layout pupop_voice_select.xml.
 * 
 * It provides type-safe access to all views in the layout.
 */
public final class PupopVoiceSelectBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    private final LinearLayout rootView;

    /** The view with ID pvs_to_receiver. */
    @NonNull
    public final TextView pvsToReceiver;

    /** The view with ID pvs_to_text. */
    @NonNull
    public final TextView pvsToText;

    /**
     * Only bind calls this, so both text fields are always non-null.
     */
    private PupopVoiceSelectBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pvsToReceiver, @NonNull TextView pvsToText) {
        this.rootView = rootView;
        this.pvsToReceiver = pvsToReceiver;
        this.pvsToText = pvsToText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is left detached with no parent layout params until the caller attaches it.
     */
    @NonNull
    public static PupopVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false; otherwise addView fails.
     */
    @NonNull
    public static PupopVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the LinearLayout root, so bind's
        // cast applies to the right view.
        View root = inflater.inflate(R.layout.pupop_voice_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for a missing TextView, or ClassCastException if the root is not
     * a LinearLayout.
     */
    @NonNull
    public static PupopVoiceSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pvs_to_receiver;
            TextView pvsToReceiver = rootView.findViewById(id);
            if (pvsToReceiver == null) {
                break missingId;
            }

            id = R.id.pvs_to_text;
            TextView pvsToText = rootView.findViewById(id);
            if (pvsToText == null) {
                break missingId;
            }

            return new PupopVoiceSelectBinding((LinearLayout) rootView, pvsToReceiver, pvsToText);
        }
        // Example: a tree with pvs_to_receiver but no pvs_to_text leaves id at R.id.pvs_to_text,
        // and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
