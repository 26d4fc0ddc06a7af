/*
 * Binds the mine_toolbar_question layout to six typed child views under a ConstraintLayout root.
 * The inflate overloads create the view tree and pass it to bind, which resolves each child by ID
 * and builds the instance only when all six are present. Otherwise bind throws, naming the first
 * missing ID. Unlike the 2023 variant, the timer here is a plain TextView, and there is no paint
 * button, menu container or title view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

/**
 * A view binding class for the layout mine_toolbar_question.xml.
 * 
 * It provides type-safe access to all views in the layout.
 */
public final class MineToolbarQuestionBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The view with ID iv_back. */
    @NonNull
    public final ImageButton ivBack;

    /** The view with ID iv_collect. */
    @NonNull
    public final ImageView ivCollect;

    /** The view with ID iv_question_card. */
    @NonNull
    public final ImageView ivQuestionCard;

    /** The view with ID iv_question_delete. */
    @NonNull
    public final ImageView ivQuestionDelete;

    /** The view with ID iv_setting. */
    @NonNull
    public final ImageView ivSetting;

    /** The view with ID tv_timmer. */
    @NonNull
    public final TextView tvTimmer;

    /**
     * Only bind calls this, so every field holds a view that was actually found.
     */
    private MineToolbarQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ivBack, @NonNull ImageView ivCollect,
            @NonNull ImageView ivQuestionCard, @NonNull ImageView ivQuestionDelete,
            @NonNull ImageView ivSetting, @NonNull TextView tvTimmer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivQuestionCard = ivQuestionCard;
        this.ivQuestionDelete = ivQuestionDelete;
        this.ivSetting = ivSetting;
        this.tvTimmer = tvTimmer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without parent-derived layout params; the caller decides
     * where it goes.
     */
    @NonNull
    public static MineToolbarQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails when addView is called, so a parent is required
     * in that case.
     */
    @NonNull
    public static MineToolbarQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the returned view is the layout root and not
        // the parent; attaching, when asked for, happens on the next line.
        View root = inflater.inflate(R.layout.mine_toolbar_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order and stop at the first miss. A root that is not a
     * ConstraintLayout causes a ClassCastException only after all six children are found.
     */
    @NonNull
    public static MineToolbarQuestionBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched for, so the code after the block knows which one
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

            id = R.id.iv_question_delete;
            ImageView ivQuestionDelete = rootView.findViewById(id);
            if (ivQuestionDelete == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.tv_timmer;
            TextView tvTimmer = rootView.findViewById(id);
            if (tvTimmer == null) {
                break missingId;
            }

            return new MineToolbarQuestionBinding((ConstraintLayout) rootView, ivBack, ivCollect,
                    ivQuestionCard, ivQuestionDelete, ivSetting, tvTimmer);
        }
        // Example: if only tv_timmer is absent, the first five lookups pass, id ends as
        // R.id.tv_timmer, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
