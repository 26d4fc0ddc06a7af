/*
 * Gives typed access to three required child views of the mine_fragment_question_card layout and
 * to its ConstraintLayout root. Both inflate overloads inflate that layout and then hand the
 * result to bind. bind checks the three ids in a fixed order and either returns a new instance or
 * throws, naming the missing id. Instances only hold references to views owned by the inflated
 * hierarchy.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineFragmentQuestionCardBinding implements ViewBinding {

    /**
     * The same object passed to bind; getRoot returns it with the concrete ConstraintLayout type,
     * so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView cardQuestionParent; // 内容区域
    @NonNull
    public final LinearLayout cardRvParent; // 答题卡模块
    @NonNull
    public final TextView cardSubmitSee; // 提交或查看解析

    private MineFragmentQuestionCardBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull NestedScrollView cardQuestionParent,
                                            @NonNull LinearLayout cardRvParent,
                                            @NonNull TextView cardSubmitSee) {
        this.rootView = rootView;
        this.cardQuestionParent = cardQuestionParent;
        this.cardRvParent = cardRvParent;
        this.cardSubmitSee = cardSubmitSee;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is left detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached by hand below, so a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.mine_fragment_question_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentQuestionCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so control
        // falls to the throw with id still set to the view that was not found.
        missingId: {
            id = R.id.card_question_parent;
            NestedScrollView cardQuestionParent = rootView.findViewById(id);
            if (cardQuestionParent == null) {
                break missingId;
            }

            id = R.id.card_rvParent;
            LinearLayout cardRvParent = rootView.findViewById(id);
            if (cardRvParent == null) {
                break missingId;
            }

            id = R.id.card_submit_see;
            TextView cardSubmitSee = rootView.findViewById(id);
            if (cardSubmitSee == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast fails if the layout's root
            // is not a ConstraintLayout.
            return new MineFragmentQuestionCardBinding((ConstraintLayout) rootView,
                    cardQuestionParent, cardRvParent, cardSubmitSee);
        }
        // For example, if card_rvParent is absent, the first lookup succeeds, id becomes
        // R.id.card_rvParent, and the break lands here, so the message names card_rvParent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
