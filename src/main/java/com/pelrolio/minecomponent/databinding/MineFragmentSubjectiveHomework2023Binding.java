/*
 * Binds the mine_fragment_subjective_homework_2023 layout, whose root is a LinearLayout holding a
 * list, a refresh layout, a ConstraintLayout and a FreedomSlidingTabLayout from the project's
 * widget library. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up the four children in order and returns an instance only if each is present, otherwise it
 * throws naming the first missing id. Instances only keep these references, so each inflated copy
 * of the layout needs its own binding.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentSubjectiveHomework2023Binding implements ViewBinding {

    /**
     * Returned by getRoot typed as LinearLayout; it is the view bind received.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView correctRecyclerView; // 问题列表
    @NonNull
    public final SmartRefreshLayout correctRoot; // 内容区域
    /**
     * A required ConstraintLayout; bind fails if it is absent, even though no other field depends
     * on it.
     */
    @NonNull
    public final ConstraintLayout correctTargetView;
    @NonNull
    public final FreedomSlidingTabLayout mascControllerTab; // tab

    /**
     * Private, so instances are created only by bind after every argument has passed its null
     * check.
     */
    private MineFragmentSubjectiveHomework2023Binding(@NonNull LinearLayout rootView,
                                                      @NonNull RecyclerView correctRecyclerView,
                                                      @NonNull SmartRefreshLayout correctRoot,
                                                      @NonNull ConstraintLayout correctTargetView,
                                                      @NonNull FreedomSlidingTabLayout mascControllerTab) {
        this.rootView = rootView;
        this.correctRecyclerView = correctRecyclerView;
        this.correctRoot = correctRoot;
        this.correctTargetView = correctTargetView;
        this.mascControllerTab = mascControllerTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentSubjectiveHomework2023Binding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form: the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentSubjectiveHomework2023Binding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root; when attachToParent is true, the
        // root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_fragment_subjective_homework_2023, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentSubjectiveHomework2023Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup, so the break leaves it pointing at the first view that
        // was not found and skips the remaining lookups.
        missingId: {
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

            id = R.id.masc_controller_tab;
            // The assignment casts to FreedomSlidingTabLayout, so a view with this id but another
            // class throws a ClassCastException rather than being treated as missing.
            FreedomSlidingTabLayout mascControllerTab = rootView.findViewById(id);
            if (mascControllerTab == null) {
                break missingId;
            }

            // All four children were found; the cast requires the layout's root to be a
            // LinearLayout.
            return new MineFragmentSubjectiveHomework2023Binding((LinearLayout) rootView, correctRecyclerView, correctRoot, correctTargetView, mascControllerTab);
        }
        // Only reached through a break; for example, if correct_root is missing, the list lookup
        // succeeds, id becomes R.id.correct_root, and the message names correct_root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
