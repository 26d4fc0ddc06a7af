/*
 * Wraps one inflated row layout as a RelativeLayout root plus five required child views, so
 * callers reach those views through final fields instead of repeated lookups. Both inflate
 * overloads turn the layout into a view and pass it to bind. bind finds each child by id, builds
 * the instance through the private constructor, and throws on the first child it cannot find. bind
 * can also be called directly on a view inflated somewhere else.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemQaDetailsTeacherTextLeftBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout miqdttBgParent;

    @NonNull
    public final TextView miqdttContent;

    @NonNull
    public final TextView miqdttDate;

    @NonNull
    public final RoundImageView miqdttHead;

    @NonNull
    public final FontTextView miqdttName;

    private MineItemQaDetailsTeacherTextLeftBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout miqdttBgParent, @NonNull TextView miqdttContent,
            @NonNull TextView miqdttDate, @NonNull RoundImageView miqdttHead,
            @NonNull FontTextView miqdttName) {
        this.rootView = rootView;
        this.miqdttBgParent = miqdttBgParent;
        this.miqdttContent = miqdttContent;
        this.miqdttDate = miqdttDate;
        this.miqdttHead = miqdttHead;
        this.miqdttName = miqdttName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemQaDetailsTeacherTextLeftBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached; the
        // caller adds it to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemQaDetailsTeacherTextLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params, while
        // attach stays false. Inflating with attach true would return the parent instead of the
        // row, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.mine_item_qa_details_teacher_text_left, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemQaDetailsTeacherTextLeftBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // The lookups run in a fixed order, so when several ids are missing, the first one in this
        // order is the one reported.
        missingId: {
            id = R.id.miqdtt_bg_parent;
            LinearLayout miqdttBgParent = rootView.findViewById(id);
            if (miqdttBgParent == null) {
                break missingId;
            }

            id = R.id.miqdtt_content;
            TextView miqdttContent = rootView.findViewById(id);
            if (miqdttContent == null) {
                break missingId;
            }

            id = R.id.miqdtt_date;
            TextView miqdttDate = rootView.findViewById(id);
            if (miqdttDate == null) {
                break missingId;
            }

            id = R.id.miqdtt_head;
            RoundImageView miqdttHead = rootView.findViewById(id);
            if (miqdttHead == null) {
                break missingId;
            }

            id = R.id.miqdtt_name;
            FontTextView miqdttName = rootView.findViewById(id);
            if (miqdttName == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root view fails here once
            // all five children are found.
            return new MineItemQaDetailsTeacherTextLeftBinding((RelativeLayout) rootView,
                    miqdttBgParent, miqdttContent, miqdttDate, miqdttHead, miqdttName);
        }
        // Reached only through a break, with id still holding the failed lookup; getResourceName
        // turns it into that id's package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
