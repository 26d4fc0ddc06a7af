/*
 * Holds typed references to the nine child views of the mine_toolbar_question_2023 layout and to
 * its ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by ID
 * in a fixed order and passes them to the private constructor. An instance therefore exists only
 * when every child was found. A caller can inflate a new view tree or bind one it already has, and
 * then use getRoot to place the tree in its own hierarchy.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

/**
 * A view binding class for the layout mine_toolbar_question_2023.xml.
 * 
 * It provides type-safe access to all views in the layout.
 */
public final class MineToolbarQuestion2023Binding implements ViewBinding {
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

    /** The view with ID iv_question_paint. */
    @NonNull
    public final ImageView ivQuestionPaint;

    /** The view with ID iv_setting. */
    @NonNull
    public final ImageView ivSetting;

    /** The view with ID ll_menu_parent. */
    @NonNull
    public final LinearLayout llMenuParent;

    /** The view with ID tv_timmer. */
    @NonNull
    public final FontTextView tvTimmer;

    /** The view with ID tv_title. */
    @NonNull
    public final FontTextView tvTitle;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded; the fields are
     * final and keep the same views for the life of the binding.
     */
    private MineToolbarQuestion2023Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ivBack, @NonNull ImageView ivCollect,
            @NonNull ImageView ivQuestionCard, @NonNull ImageView ivQuestionDelete,
            @NonNull ImageView ivQuestionPaint, @NonNull ImageView ivSetting,
            @NonNull LinearLayout llMenuParent, @NonNull FontTextView tvTimmer,
            @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivQuestionCard = ivQuestionCard;
        this.ivQuestionDelete = ivQuestionDelete;
        this.ivQuestionPaint = ivQuestionPaint;
        this.ivSetting = ivSetting;
        this.llMenuParent = llMenuParent;
        this.tvTimmer = tvTimmer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached until the
     * caller adds it somewhere.
     */
    @NonNull
    public static MineToolbarQuestion2023Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because it is
     * dereferenced to add the root.
     */
    @NonNull
    public static MineToolbarQuestion2023Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // from the parent without attaching. With attachToRoot true, the inflater would return the
        // parent instead of the layout root, and bind would then search the wrong view. Attaching
        // by hand afterwards keeps bind working on the layout's own root.
        View root = inflater.inflate(R.layout.mine_toolbar_question_2023, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException naming the first absent ID, or with ClassCastException if
     * rootView is not a ConstraintLayout.
     */
    @NonNull
    public static MineToolbarQuestion2023Binding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when the labeled block is left early it still
        // holds the ID that was not found.
        int id;
        // Each break jumps to the error path after the block. Reaching the return means all nine
        // lookups returned a view.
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

            id = R.id.iv_question_paint;
            ImageView ivQuestionPaint = rootView.findViewById(id);
            if (ivQuestionPaint == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ll_menu_parent;
            LinearLayout llMenuParent = rootView.findViewById(id);
            if (llMenuParent == null) {
                break missingId;
            }

            id = R.id.tv_timmer;
            FontTextView tvTimmer = rootView.findViewById(id);
            if (tvTimmer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FontTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a missing child is
            // reported before a wrong root type.
            return new MineToolbarQuestion2023Binding((ConstraintLayout) rootView, ivBack,
                    ivCollect, ivQuestionCard, ivQuestionDelete, ivQuestionPaint, ivSetting,
                    llMenuParent, tvTimmer, tvTitle);
        }
        // Example: if iv_back and iv_collect resolve but iv_question_card does not, id is
        // R.id.iv_question_card, and the message ends with that ID's full resource name in
        // package:id/iv_question_card form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
