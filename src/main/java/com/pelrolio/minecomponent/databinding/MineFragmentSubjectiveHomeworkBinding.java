/*
 * Binds the mine_fragment_subjective_homework layout: a LinearLayout root holding a filter group
 * made of a ConstraintLayout, an image and a text view, plus a refreshable list and a target
 * ConstraintLayout. Both inflate overloads inflate the layout and then call bind. bind looks up
 * six ids in a fixed order, with the filter views first, and returns an instance only if all six
 * exist. Otherwise it throws, naming the first missing id. Apart from the other binding with the
 * same list, refresh and target ids, this one adds the filter views and has no tab layout.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentSubjectiveHomeworkBinding implements ViewBinding {

    /**
     * The view passed to bind, returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The filter group container; bind requires it together with its image and text, so a layout
     * without the filter cannot be bound here.
     */
    @NonNull
    public final ConstraintLayout correctFilter;
    @NonNull
    public final AppCompatImageView correctFilterImg;
    @NonNull
    public final TextView correctFilterText;
    @NonNull
    public final RecyclerView correctRecyclerView; // 问题列表
    @NonNull
    public final SmartRefreshLayout correctRoot; // 内容区域
    @NonNull
    public final ConstraintLayout correctTargetView;

    /**
     * Private, so instances come only from bind, which has already null-checked all six children.
     */
    private MineFragmentSubjectiveHomeworkBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ConstraintLayout correctFilter,
                                                  @NonNull AppCompatImageView correctFilterImg,
                                                  @NonNull TextView correctFilterText,
                                                  @NonNull RecyclerView correctRecyclerView,
                                                  @NonNull SmartRefreshLayout correctRoot,
                                                  @NonNull ConstraintLayout correctTargetView) {
        this.rootView = rootView;
        this.correctFilter = correctFilter;
        this.correctFilterImg = correctFilterImg;
        this.correctFilterText = correctFilterText;
        this.correctRecyclerView = correctRecyclerView;
        this.correctRoot = correctRoot;
        this.correctTargetView = correctTargetView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentSubjectiveHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentSubjectiveHomeworkBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater only uses parent for layout params;
        // attaching is done below and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_fragment_subjective_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentSubjectiveHomeworkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The first null lookup breaks out with id still set to that view's id; later lookups are
        // skipped, so only one missing view is ever reported.
        missingId: {
            id = R.id.correct_filter;
            ConstraintLayout correctFilter = rootView.findViewById(id);
            if (correctFilter == null) {
                break missingId;
            }

            id = R.id.correct_filter_img;
            // The result is cast to AppCompatImageView on assignment, so a view with this id of
            // another class fails with a ClassCastException, not the missing-view exception.
            AppCompatImageView correctFilterImg = rootView.findViewById(id);
            if (correctFilterImg == null) {
                break missingId;
            }

            id = R.id.correct_filter_text;
            TextView correctFilterText = rootView.findViewById(id);
            if (correctFilterText == null) {
                break missingId;
            }

            id = R.id.correct_recyclerView;
            RecyclerView correctRecyclerView = rootView.findViewById(id);
            if (correctRecyclerView == null) {
                break missingId;
            }

            id = R.id.correct_root;
            SmartRefreshLayout correctRoot = rootView.findViewById(id);
            if (correctRoot == null) {
                break missingId;
            }

            id = R.id.correct_targetView;
            ConstraintLayout correctTargetView = rootView.findViewById(id);
            if (correctTargetView == null) {
                break missingId;
            }

            // All six lookups passed; the cast requires the layout's root to be a LinearLayout.
            return new MineFragmentSubjectiveHomeworkBinding((LinearLayout) rootView, correctFilter,
                    correctFilterImg, correctFilterText, correctRecyclerView, correctRoot,
                    correctTargetView);
        }
        // Only reached through a break; for example, if correct_filter_text is missing, the filter
        // and image lookups pass, id becomes R.id.correct_filter_text, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
