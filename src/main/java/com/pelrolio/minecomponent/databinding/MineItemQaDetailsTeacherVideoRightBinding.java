/*
 * Binds the right-hand video row layout: a RelativeLayout root with six required children,
 * including a ConstraintLayout container, an ImageView and a text view for the time. It uses the
 * same ids, field types and bind order as the video-left binding, but inflates its own layout
 * resource. Inflation always goes through bind, so any instance has all six children present. A
 * child that cannot be found stops construction with a NullPointerException naming that child's
 * id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemQaDetailsTeacherVideoRightBinding implements ViewBinding {
    /**
     * getRoot returns this with its concrete type, narrowing the ViewBinding interface's return
     * type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView miqdtvDate;

    @NonNull
    public final RoundImageView miqdtvHead;

    @NonNull
    public final FontTextView miqdtvName;

    /**
     * Must be an ImageView or a subclass of it, or bind fails when assigning the found view.
     */
    @NonNull
    public final ImageView miqdtvVideo;

    @NonNull
    public final ConstraintLayout miqdtvVideoParent;

    @NonNull
    public final TextView miqdtvVideoTime;

    /**
     * Private; bind is the only way to obtain an instance, and it validates every argument first.
     */
    private MineItemQaDetailsTeacherVideoRightBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView miqdtvDate, @NonNull RoundImageView miqdtvHead,
            @NonNull FontTextView miqdtvName, @NonNull ImageView miqdtvVideo,
            @NonNull ConstraintLayout miqdtvVideoParent, @NonNull TextView miqdtvVideoTime) {
        this.rootView = rootView;
        this.miqdtvDate = miqdtvDate;
        this.miqdtvHead = miqdtvHead;
        this.miqdtvName = miqdtvName;
        this.miqdtvVideo = miqdtvVideo;
        this.miqdtvVideoParent = miqdtvVideoParent;
        this.miqdtvVideoTime = miqdtvVideoTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemQaDetailsTeacherVideoRightBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemQaDetailsTeacherVideoRightBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attach is kept false so the inflater returns the
        // row and not the parent.
        View root = inflater.inflate(R.layout.mine_item_qa_details_teacher_video_right, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemQaDetailsTeacherVideoRightBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Order matters only for reporting. Example: with both name and video_time absent, name is
        // checked first, so the exception reports name and video_time is never looked up.
        missingId: {
            id = R.id.miqdtv_date;
            TextView miqdtvDate = rootView.findViewById(id);
            if (miqdtvDate == null) {
                break missingId;
            }

            id = R.id.miqdtv_head;
            RoundImageView miqdtvHead = rootView.findViewById(id);
            if (miqdtvHead == null) {
                break missingId;
            }

            id = R.id.miqdtv_name;
            FontTextView miqdtvName = rootView.findViewById(id);
            if (miqdtvName == null) {
                break missingId;
            }

            id = R.id.miqdtv_video;
            ImageView miqdtvVideo = rootView.findViewById(id);
            if (miqdtvVideo == null) {
                break missingId;
            }

            id = R.id.miqdtv_video_parent;
            // A view under this id of another type ends in a ClassCastException, not in the
            // missing-view exception below.
            ConstraintLayout miqdtvVideoParent = rootView.findViewById(id);
            if (miqdtvVideoParent == null) {
                break missingId;
            }

            id = R.id.miqdtv_video_time;
            TextView miqdtvVideoTime = rootView.findViewById(id);
            if (miqdtvVideoTime == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast fails after all children were
            // found.
            return new MineItemQaDetailsTeacherVideoRightBinding((RelativeLayout) rootView,
                    miqdtvDate, miqdtvHead, miqdtvName, miqdtvVideo, miqdtvVideoParent,
                    miqdtvVideoTime);
        }
        // id still holds the id of the lookup that returned null; getResourceName maps it back to
        // its package, type and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
