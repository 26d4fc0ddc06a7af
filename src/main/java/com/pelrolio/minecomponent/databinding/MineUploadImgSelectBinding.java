/*
 * Gives typed access to the two AppCompatImageView children of the mine_upload_img_select layout,
 * an image and a delete control, inside a ConstraintLayout root. inflate builds the tree and hands
 * it to bind. bind finds both children by ID and constructs the binding only if both exist,
 * otherwise it throws with the missing ID's name.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

/**
 * A view binding class for the layout mine_upload_img_select.xml.
 * 
 * It provides type-safe access to all views in the layout.
 */
public final class MineUploadImgSelectBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The view with ID ask_question_img. */
    @NonNull
    public final AppCompatImageView askQuestionImg;

    /** The view with ID ask_question_img_delete. */
    @NonNull
    public final AppCompatImageView askQuestionImgDelete;

    /**
     * Reachable only from bind, after both image views have been resolved.
     */
    private MineUploadImgSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView askQuestionImg,
            @NonNull AppCompatImageView askQuestionImgDelete) {
        this.rootView = rootView;
        this.askQuestionImg = askQuestionImg;
        this.askQuestionImgDelete = askQuestionImgDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must add getRoot() to a container before it is shown.
     */
    @NonNull
    public static MineUploadImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent together with attachToParent true fails when addView is called.
     */
    @NonNull
    public static MineUploadImgSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; the parent, if given,
        // still supplies layout params.
        View root = inflater.inflate(R.layout.mine_upload_img_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ask_question_img first, then ask_question_img_delete; if both are missing, only the
     * first is reported.
     */
    @NonNull
    public static MineUploadImgSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ask_question_img;
            AppCompatImageView askQuestionImg = rootView.findViewById(id);
            if (askQuestionImg == null) {
                break missingId;
            }

            id = R.id.ask_question_img_delete;
            AppCompatImageView askQuestionImgDelete = rootView.findViewById(id);
            if (askQuestionImgDelete == null) {
                break missingId;
            }

            return new MineUploadImgSelectBinding((ConstraintLayout) rootView, askQuestionImg,
                    askQuestionImgDelete);
        }
        // Example: an item layout that lacks ask_question_img_delete leaves id at
        // R.id.ask_question_img_delete, and that name appears after "Missing required view with
        // ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
