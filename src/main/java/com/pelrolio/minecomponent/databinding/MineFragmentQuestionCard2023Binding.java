/*
 * Binds the views of the mine_fragment_question_card_2023 layout to typed fields, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up six child views by id in a fixed order and builds an instance only when every one
 * is found. If one is missing, it throws an exception that names the first id it could not find.
 * An instance only holds these view references.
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

public final class MineFragmentQuestionCard2023Binding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final View cardQuestionLines; // 线
    public final NestedScrollView cardQuestionParent; // 内容部分
    public final LinearLayout cardRvParent; // 答题卡列表部分
    public final TextView cardSubmitSee; // 提交或查看部分
    public final LinearLayout focSubmitLayout;
    public final View fqcLines1; // 线

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null before calling it.
     */
    private MineFragmentQuestionCard2023Binding(ConstraintLayout rootView, View cardQuestionLines, NestedScrollView cardQuestionParent,
                                                LinearLayout cardRvParent,
                                                TextView cardSubmitSee,
                                                LinearLayout focSubmitLayout,
                                                View fqcLines1) {
        this.rootView = rootView;
        this.cardQuestionLines = cardQuestionLines;
        this.cardQuestionParent = cardQuestionParent;
        this.cardRvParent = cardRvParent;
        this.cardSubmitSee = cardSubmitSee;
        this.focSubmitLayout = focSubmitLayout;
        this.fqcLines1 = fqcLines1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineFragmentQuestionCard2023Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static MineFragmentQuestionCard2023Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it, but
        // attaching is left to the next step; if attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.mine_fragment_question_card_2023, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static MineFragmentQuestionCard2023Binding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id, and the message below names the first missing view rather than the last one in the
        // list.
        int id = R.id.card_question_lines;
        View cardQuestionLines = rootView.findViewById(id);
        if (cardQuestionLines != null) {
            id = R.id.card_question_parent;
            NestedScrollView cardQuestionParent = (NestedScrollView)rootView.findViewById(id);
            if (cardQuestionParent != null) {
                id = R.id.card_rvParent;
                LinearLayout cardRvParent = (LinearLayout)rootView.findViewById(id);
                if (cardRvParent != null) {
                    id = R.id.card_submit_see;
                    TextView cardSubmitSee = (TextView)rootView.findViewById(id);
                    if (cardSubmitSee != null) {
                        id = R.id.foc_submit_layout;
                        LinearLayout focSubmitLayout = (LinearLayout)rootView.findViewById(id);
                        if (focSubmitLayout != null) {
                            id = R.id.fqc_lines_1;
                            View fqcLines1 = rootView.findViewById(id);
                            if (fqcLines1 != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type fails here with a ClassCastException even
                                // when all six children exist.
                                return new MineFragmentQuestionCard2023Binding((ConstraintLayout)rootView, cardQuestionLines, cardQuestionParent, cardRvParent, cardSubmitSee, focSubmitLayout, fqcLines1);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name so the message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
