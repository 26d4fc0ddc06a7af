/*
 * Binds a voice row layout: a RelativeLayout root with eight required children. These include two
 * LinearLayout containers, an ImageView icon and three TextViews, one of them miqdtaA2T. Each
 * inflate overload inflates the layout and passes the root to bind. bind looks up all eight ids in
 * a fixed order and constructs the binding through the private constructor only when every lookup
 * succeeds. On the first miss it throws a NullPointerException that names that id, so an instance
 * never holds a null field.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemQaDetailsTeacherVoiceLeftBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound to the id miqdta_a_2_t; the field and the id are spelled differently, so search for
     * both when renaming.
     */
    @NonNull
    public final TextView miqdtaA2T;

    /**
     * Both this field and miqdtaVoiceParent are LinearLayouts, found under two different ids.
     */
    @NonNull
    public final LinearLayout miqdtaBgParent;

    @NonNull
    public final TextView miqdtaDate;

    @NonNull
    public final RoundImageView miqdtaHead;

    @NonNull
    public final FontTextView miqdtaName;

    /**
     * Must be an ImageView or a subclass of it, or bind fails when assigning the found view.
     */
    @NonNull
    public final ImageView miqdtaVoiceIcon;

    @NonNull
    public final LinearLayout miqdtaVoiceParent;

    @NonNull
    public final TextView miqdtaVoiceTv;

    /**
     * Takes the root and the eight children in bind's lookup order; only bind calls it, after
     * every child has resolved.
     */
    private MineItemQaDetailsTeacherVoiceLeftBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView miqdtaA2T, @NonNull LinearLayout miqdtaBgParent,
            @NonNull TextView miqdtaDate, @NonNull RoundImageView miqdtaHead,
            @NonNull FontTextView miqdtaName, @NonNull ImageView miqdtaVoiceIcon,
            @NonNull LinearLayout miqdtaVoiceParent, @NonNull TextView miqdtaVoiceTv) {
        this.rootView = rootView;
        this.miqdtaA2T = miqdtaA2T;
        this.miqdtaBgParent = miqdtaBgParent;
        this.miqdtaDate = miqdtaDate;
        this.miqdtaHead = miqdtaHead;
        this.miqdtaName = miqdtaName;
        this.miqdtaVoiceIcon = miqdtaVoiceIcon;
        this.miqdtaVoiceParent = miqdtaVoiceParent;
        this.miqdtaVoiceTv = miqdtaVoiceTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemQaDetailsTeacherVoiceLeftBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the row gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemQaDetailsTeacherVoiceLeftBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the row itself, which bind needs as its search
        // root and as the view it casts to RelativeLayout.
        View root = inflater.inflate(R.layout.mine_item_qa_details_teacher_voice_left, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemQaDetailsTeacherVoiceLeftBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Eight ids are checked in turn, and the first miss skips the rest. Example: if the first
        // four resolve but name is absent, id holds the name id and the icon, voice parent and
        // voice text are never looked up.
        missingId: {
            id = R.id.miqdta_a_2_t;
            TextView miqdtaA2T = rootView.findViewById(id);
            if (miqdtaA2T == null) {
                break missingId;
            }

            id = R.id.miqdta_bg_parent;
            LinearLayout miqdtaBgParent = rootView.findViewById(id);
            if (miqdtaBgParent == null) {
                break missingId;
            }

            id = R.id.miqdta_date;
            TextView miqdtaDate = rootView.findViewById(id);
            if (miqdtaDate == null) {
                break missingId;
            }

            id = R.id.miqdta_head;
            RoundImageView miqdtaHead = rootView.findViewById(id);
            if (miqdtaHead == null) {
                break missingId;
            }

            id = R.id.miqdta_name;
            FontTextView miqdtaName = rootView.findViewById(id);
            if (miqdtaName == null) {
                break missingId;
            }

            id = R.id.miqdta_voice_icon;
            ImageView miqdtaVoiceIcon = rootView.findViewById(id);
            if (miqdtaVoiceIcon == null) {
                break missingId;
            }

            id = R.id.miqdta_voice_parent;
            // Two children share the LinearLayout type, so swapping their ids in the layout would
            // still bind without error, only to the wrong views.
            LinearLayout miqdtaVoiceParent = rootView.findViewById(id);
            if (miqdtaVoiceParent == null) {
                break missingId;
            }

            id = R.id.miqdta_voice_tv;
            TextView miqdtaVoiceTv = rootView.findViewById(id);
            if (miqdtaVoiceTv == null) {
                break missingId;
            }

            // The RelativeLayout cast applies to the view given to bind; any other root type fails
            // here after all eight lookups succeed.
            return new MineItemQaDetailsTeacherVoiceLeftBinding((RelativeLayout) rootView,
                    miqdtaA2T, miqdtaBgParent, miqdtaDate, miqdtaHead, miqdtaName, miqdtaVoiceIcon,
                    miqdtaVoiceParent, miqdtaVoiceTv);
        }
        // Only a break reaches this line; id names the failed lookup, and getResourceName converts
        // it into the text appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
