/*
 * Binds a video row layout: a RelativeLayout root and six required children, including a
 * ConstraintLayout container, an ImageView and a text view for the video's time. Each inflate
 * overload produces the root view and passes it to bind. bind checks the six ids in a fixed order
 * and constructs the binding only when all of them resolve; otherwise it throws a
 * NullPointerException that names the first missing id. Callers then work with the public final
 * fields and with getRoot.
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

public final class MineItemQaDetailsTeacherVideoLeftBinding implements ViewBinding {
    /**
     * Kept private; getRoot exposes it with the concrete RelativeLayout type.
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
     * Typed as ImageView, so the view found under this id must be an ImageView or a subclass of
     * it.
     */
    @NonNull
    public final ImageView miqdtvVideo;

    /**
     * Typed as ConstraintLayout; findViewById's generic result is cast to this type on assignment
     * in bind.
     */
    @NonNull
    public final ConstraintLayout miqdtvVideoParent;

    @NonNull
    public final TextView miqdtvVideoTime;

    /**
     * Callable only from bind, after all six lookups have succeeded.
     */
    private MineItemQaDetailsTeacherVideoLeftBinding(@NonNull RelativeLayout rootView,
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
    public static MineItemQaDetailsTeacherVideoLeftBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Produces a row with no parent and no layout params from a container; the caller attaches
        // it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemQaDetailsTeacherVideoLeftBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the row itself. Attaching here would make it
        // return the parent, and bind would then look up ids and cast against the wrong view.
        View root = inflater.inflate(R.layout.mine_item_qa_details_teacher_video_left, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent is not supported; a parent is required
            // whenever attaching is asked for.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemQaDetailsTeacherVideoLeftBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Children are searched in the root and its descendants in a fixed order. Example: if
        // date, head and name resolve but the video id does not, the break leaves id set to that
        // video id.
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
            // A view under this id that is not a ConstraintLayout fails with ClassCastException
            // here, not with the missing-view exception.
            ConstraintLayout miqdtvVideoParent = rootView.findViewById(id);
            if (miqdtvVideoParent == null) {
                break missingId;
            }

            id = R.id.miqdtv_video_time;
            TextView miqdtvVideoTime = rootView.findViewById(id);
            if (miqdtvVideoTime == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all six children are found, so a wrong root
            // type surfaces last.
            return new MineItemQaDetailsTeacherVideoLeftBinding((RelativeLayout) rootView,
                    miqdtvDate, miqdtvHead, miqdtvName, miqdtvVideo, miqdtvVideoParent,
                    miqdtvVideoTime);
        }
        // Only the break path reaches this line; id holds the lookup that failed, and
        // getResourceName resolves it into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
