/*
 * Gives typed access to the five required children of the right-hand text row layout, held under a
 * RelativeLayout root. It matches the text-left binding field for field, with the same view types
 * and ids, but inflates its own layout resource. Both inflate overloads end in bind, which
 * validates every child before the private constructor runs and throws if any child is absent.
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

public final class MineItemQaDetailsTeacherTextRightBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout, so callers need no cast.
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

    /**
     * Private so that an instance exists only after bind has found every child view.
     */
    private MineItemQaDetailsTeacherTextRightBinding(@NonNull RelativeLayout rootView,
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
    public static MineItemQaDetailsTeacherTextRightBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Builds a detached row; no parent is consulted for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemQaDetailsTeacherTextRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the call returns the row itself rather than the parent. Attaching
        // happens afterwards, and only when requested.
        View root = inflater.inflate(R.layout.mine_item_qa_details_teacher_text_right, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemQaDetailsTeacherTextRightBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Example: if bg_parent and content are found but date is absent, id holds the date id at
        // the break, and the exception names the date view.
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

            // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
            return new MineItemQaDetailsTeacherTextRightBinding((RelativeLayout) rootView,
                    miqdttBgParent, miqdttContent, miqdttDate, miqdttHead, miqdttName);
        }
        // getResourceName needs the view's Resources to turn the numeric id back into the name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
