/*
 * Binds the question_toolbar layout, whose root is an androidx Toolbar, to four typed children: a
 * back ImageButton, two ImageViews and a timer TextView. inflate creates the tree and passes it to
 * bind. bind resolves each child by ID in order and builds the binding only when all four are
 * found. getRoot returns the Toolbar itself, which callers can add to a container or set up as an
 * app bar.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

/**
 * A view binding class for the layout question_toolbar.xml.
 * 
 * It provides type-safe access to all views in the layout.
 */
public final class QuestionToolbarBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    private final Toolbar rootView;

    /** The view with ID iv_back. */
    @NonNull
    public final ImageButton ivBack;

    /** The view with ID iv_collect. */
    @NonNull
    public final ImageView ivCollect;

    /** The view with ID iv_question_card. */
    @NonNull
    public final ImageView ivQuestionCard;

    /** The view with ID tv_timmer. */
    @NonNull
    public final TextView tvTimmer;

    /**
     * Private, so the four child fields are filled only by bind after successful lookups.
     */
    private QuestionToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton ivBack,
            @NonNull ImageView ivCollect, @NonNull ImageView ivQuestionCard,
            @NonNull TextView tvTimmer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivQuestionCard = ivQuestionCard;
        this.tvTimmer = tvTimmer;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    /**
     * With no parent, the Toolbar root gets no container layout params and stays detached.
     */
    @NonNull
    public static QuestionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static QuestionToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced false so the returned view is the Toolbar root; the optional
        // attach happens on the next line.
        View root = inflater.inflate(R.layout.question_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root is not an androidx Toolbar, and NullPointerException
     * naming the first child ID that is absent.
     */
    @NonNull
    public static QuestionToolbarBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched for, so the error path can name the one that
        // failed.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageButton ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_question_card;
            ImageView ivQuestionCard = rootView.findViewById(id);
            if (ivQuestionCard == null) {
                break missingId;
            }

            id = R.id.tv_timmer;
            TextView tvTimmer = rootView.findViewById(id);
            if (tvTimmer == null) {
                break missingId;
            }

            return new QuestionToolbarBinding((Toolbar) rootView, ivBack, ivCollect, ivQuestionCard,
                    tvTimmer);
        }
        // Example: if iv_collect is absent, the lookup stops after iv_back, id is R.id.iv_collect,
        // and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
