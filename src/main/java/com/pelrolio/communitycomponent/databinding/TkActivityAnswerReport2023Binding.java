/*
 * Binds a view hierarchy built from the tk_activity_answer_report_2023 layout to one object whose
 * fields hold its child views as typed references. Callers either inflate the layout through one
 * of the two inflate overloads, or pass an existing root to bind. Both paths end in bind. bind
 * looks up every child by id, checks each one in turn, and stops at the first that is absent. When
 * all are found, it passes them to the private constructor, so a binding exists only with every
 * field set. No state is shared between instances, and nothing here sets text, adapters or
 * listeners; callers do that through the public fields.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

/**
 * Holds final references only; once bind returns, which views it points at never changes. The
 * layout can be inflated again, but that yields a separate binding object. Because every field is
 * final and set only by the private constructor, a caller holding an instance can read any field
 * without a null check.
 */
public final class TkActivityAnswerReport2023Binding implements ViewBinding {
    /**
     * The outer view passed to bind, cast to LinearLayout there; kept private and exposed only
     * through getRoot so the ViewBinding contract has one root accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view reference is stored; nothing here assigns an adapter or layout manager, so
     * code using these RecyclerView fields must set both before any items appear.
     */
    @NonNull
    public final RecyclerView aarAnswerCardGv1;

    @NonNull
    public final RecyclerView aarAnswerCardGv2;

    @NonNull
    public final RecyclerView aarAnswerCardGv3;

    @NonNull
    public final ConstraintLayout aarBtnLayout;

    @NonNull
    public final LinearLayout aarFlRound1;

    @NonNull
    public final LinearLayout aarFlRound2;

    @NonNull
    public final LinearLayout aarFlRound3;

    @NonNull
    public final LinearLayout aarFovIndefiniteLayout;

    @NonNull
    public final LinearLayout aarFovMultipleLayout;

    @NonNull
    public final LinearLayout aarFovSingleLayout;

    /**
     * These seven fields are typed as plain View, so bind accepts any view class under their ids,
     * and callers get only View methods without a cast of their own.
     */
    @NonNull
    public final View aarLines1;

    @NonNull
    public final View aarLines2;

    @NonNull
    public final View aarLines3;

    @NonNull
    public final View aarLines4;

    @NonNull
    public final View aarLines5;

    @NonNull
    public final View aarLines6;

    @NonNull
    public final View aarLines7;

    @NonNull
    public final RelativeLayout aarLlBeat;

    @NonNull
    public final ConstraintLayout aarLlCardParent1;

    @NonNull
    public final View aarLlCardParent1Lines;

    @NonNull
    public final LinearLayout aarLlKnowledgeParent;

    /**
     * The NestedScrollView is looked up like the others, so callers can reach its scroll position
     * directly. bind itself does not alter its children or scroll state.
     */
    @NonNull
    public final NestedScrollView aarLlParent;

    @NonNull
    public final RecyclerView aarLvKnowledge;

    @NonNull
    public final LinearLayout aarMkLayout;

    /**
     * FontTextView is a project widget. bind accepts the view under this id only if it is
     * assignable to FontTextView, otherwise the typed assignment fails with a ClassCastException.
     */
    @NonNull
    public final FontTextView aarMkScore;

    @NonNull
    public final TextView aarMkScoreTip;

    @NonNull
    public final FontTextView aarMkUseTime;

    @NonNull
    public final TextView aarMkUseTimeTip;

    @NonNull
    public final LinearLayout aarNumLayout;

    @NonNull
    public final TextView aarPlanDate;

    @NonNull
    public final FontTextView aarQuestionCard;

    /**
     * The tip views here and at questionErrorTip and questionRightTip are plain View, each beside
     * a TextView field whose name adds a Text suffix. The pairs are looked up independently and
     * share no link in this class.
     */
    @NonNull
    public final View aarQuestionNullTip;

    @NonNull
    public final TextView aarQuestionNullTipText;

    @NonNull
    public final RecyclerView aarQuestionScoreAnalysis;

    /**
     * aarRoot is a ConstraintLayout, while the binding root is cast to LinearLayout, and no view
     * can be both. So when bind succeeds, aarRoot is always a different view from rootView, found
     * among its descendants.
     */
    @NonNull
    public final ConstraintLayout aarRoot;

    @NonNull
    public final LinearLayout aarScoreAnalysisLayout;

    @NonNull
    public final RecyclerView aarSubjectScoreAnalysis;

    @NonNull
    public final TextView aarTvAnalysisAll;

    @NonNull
    public final TextView aarTvAnalysisError;

    @NonNull
    public final FontTextView aarTvKnowledge;

    @NonNull
    public final FontTextView aarTvLy;

    @NonNull
    public final FontTextView aarTvRound1;

    @NonNull
    public final FontTextView aarTvRound2;

    @NonNull
    public final FontTextView aarTvRound3;

    @NonNull
    public final TextView aarTvSubmitTime;

    /**
     * Typed as AppCompatImageView rather than ImageView, so an id that resolves to a plain
     * ImageView would fail the assignment in bind.
     */
    @NonNull
    public final AppCompatImageView aarTvSubmitTimeImg;

    @NonNull
    public final LinearLayout aarTvSubmitTimeLayout;

    @NonNull
    public final TextView aarTvSubmitTimeTxt;

    @NonNull
    public final TextView aarTvType1;

    @NonNull
    public final TextView aarTvType2;

    @NonNull
    public final TextView aarTvType3;

    @NonNull
    public final TextView aarTvUseRoundTip1;

    @NonNull
    public final TextView aarTvUseRoundTip2;

    @NonNull
    public final TextView aarTvUseRoundTip3;

    @NonNull
    public final FontTextView aarTvUseTime;

    @NonNull
    public final TextView aarTvUseTime2;

    @NonNull
    public final LinearLayout aarTvUseTime2Layout;

    @NonNull
    public final LinearLayout aarTvUseTimeLayout;

    @NonNull
    public final TextView aarTvUseTimeTip;

    @NonNull
    public final TextView aarTvUseTimeTip2;

    /**
     * These four fields have no aar prefix but are bound the same way and are just as required: a
     * missing one makes bind throw like any other.
     */
    @NonNull
    public final View questionErrorTip;

    @NonNull
    public final TextView questionErrorTipText;

    @NonNull
    public final View questionRightTip;

    @NonNull
    public final TextView questionRightTipText;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup returned non-null. Parameters are positional and many share a type, for example a
     * long run of TextView. Swapping two same-typed arguments in the call inside bind would still
     * compile, yet leave fields pointing at the wrong views.
     */
    private TkActivityAnswerReport2023Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView aarAnswerCardGv1, @NonNull RecyclerView aarAnswerCardGv2,
            @NonNull RecyclerView aarAnswerCardGv3, @NonNull ConstraintLayout aarBtnLayout,
            @NonNull LinearLayout aarFlRound1, @NonNull LinearLayout aarFlRound2,
            @NonNull LinearLayout aarFlRound3, @NonNull LinearLayout aarFovIndefiniteLayout,
            @NonNull LinearLayout aarFovMultipleLayout, @NonNull LinearLayout aarFovSingleLayout,
            @NonNull View aarLines1, @NonNull View aarLines2, @NonNull View aarLines3,
            @NonNull View aarLines4, @NonNull View aarLines5, @NonNull View aarLines6,
            @NonNull View aarLines7, @NonNull RelativeLayout aarLlBeat,
            @NonNull ConstraintLayout aarLlCardParent1, @NonNull View aarLlCardParent1Lines,
            @NonNull LinearLayout aarLlKnowledgeParent, @NonNull NestedScrollView aarLlParent,
            @NonNull RecyclerView aarLvKnowledge, @NonNull LinearLayout aarMkLayout,
            @NonNull FontTextView aarMkScore, @NonNull TextView aarMkScoreTip,
            @NonNull FontTextView aarMkUseTime, @NonNull TextView aarMkUseTimeTip,
            @NonNull LinearLayout aarNumLayout, @NonNull TextView aarPlanDate,
            @NonNull FontTextView aarQuestionCard, @NonNull View aarQuestionNullTip,
            @NonNull TextView aarQuestionNullTipText, @NonNull RecyclerView aarQuestionScoreAnalysis,
            @NonNull ConstraintLayout aarRoot, @NonNull LinearLayout aarScoreAnalysisLayout,
            @NonNull RecyclerView aarSubjectScoreAnalysis, @NonNull TextView aarTvAnalysisAll,
            @NonNull TextView aarTvAnalysisError, @NonNull FontTextView aarTvKnowledge,
            @NonNull FontTextView aarTvLy, @NonNull FontTextView aarTvRound1,
            @NonNull FontTextView aarTvRound2, @NonNull FontTextView aarTvRound3,
            @NonNull TextView aarTvSubmitTime, @NonNull AppCompatImageView aarTvSubmitTimeImg,
            @NonNull LinearLayout aarTvSubmitTimeLayout, @NonNull TextView aarTvSubmitTimeTxt,
            @NonNull TextView aarTvType1, @NonNull TextView aarTvType2,
            @NonNull TextView aarTvType3, @NonNull TextView aarTvUseRoundTip1,
            @NonNull TextView aarTvUseRoundTip2, @NonNull TextView aarTvUseRoundTip3,
            @NonNull FontTextView aarTvUseTime, @NonNull TextView aarTvUseTime2,
            @NonNull LinearLayout aarTvUseTime2Layout, @NonNull LinearLayout aarTvUseTimeLayout,
            @NonNull TextView aarTvUseTimeTip, @NonNull TextView aarTvUseTimeTip2,
            @NonNull View questionErrorTip, @NonNull TextView questionErrorTipText,
            @NonNull View questionRightTip, @NonNull TextView questionRightTipText) {
        // Each parameter goes to the field of the same name; the order here has no effect, but the
        // order of arguments at the call site does.
        this.rootView = rootView;
        this.aarAnswerCardGv1 = aarAnswerCardGv1;
        this.aarAnswerCardGv2 = aarAnswerCardGv2;
        this.aarAnswerCardGv3 = aarAnswerCardGv3;
        this.aarBtnLayout = aarBtnLayout;
        this.aarFlRound1 = aarFlRound1;
        this.aarFlRound2 = aarFlRound2;
        this.aarFlRound3 = aarFlRound3;
        this.aarFovIndefiniteLayout = aarFovIndefiniteLayout;
        this.aarFovMultipleLayout = aarFovMultipleLayout;
        this.aarFovSingleLayout = aarFovSingleLayout;
        this.aarLines1 = aarLines1;
        this.aarLines2 = aarLines2;
        this.aarLines3 = aarLines3;
        this.aarLines4 = aarLines4;
        this.aarLines5 = aarLines5;
        this.aarLines6 = aarLines6;
        this.aarLines7 = aarLines7;
        this.aarLlBeat = aarLlBeat;
        this.aarLlCardParent1 = aarLlCardParent1;
        this.aarLlCardParent1Lines = aarLlCardParent1Lines;
        this.aarLlKnowledgeParent = aarLlKnowledgeParent;
        this.aarLlParent = aarLlParent;
        this.aarLvKnowledge = aarLvKnowledge;
        this.aarMkLayout = aarMkLayout;
        this.aarMkScore = aarMkScore;
        this.aarMkScoreTip = aarMkScoreTip;
        this.aarMkUseTime = aarMkUseTime;
        this.aarMkUseTimeTip = aarMkUseTimeTip;
        this.aarNumLayout = aarNumLayout;
        this.aarPlanDate = aarPlanDate;
        this.aarQuestionCard = aarQuestionCard;
        this.aarQuestionNullTip = aarQuestionNullTip;
        this.aarQuestionNullTipText = aarQuestionNullTipText;
        this.aarQuestionScoreAnalysis = aarQuestionScoreAnalysis;
        this.aarRoot = aarRoot;
        this.aarScoreAnalysisLayout = aarScoreAnalysisLayout;
        this.aarSubjectScoreAnalysis = aarSubjectScoreAnalysis;
        this.aarTvAnalysisAll = aarTvAnalysisAll;
        this.aarTvAnalysisError = aarTvAnalysisError;
        this.aarTvKnowledge = aarTvKnowledge;
        this.aarTvLy = aarTvLy;
        this.aarTvRound1 = aarTvRound1;
        this.aarTvRound2 = aarTvRound2;
        this.aarTvRound3 = aarTvRound3;
        this.aarTvSubmitTime = aarTvSubmitTime;
        this.aarTvSubmitTimeImg = aarTvSubmitTimeImg;
        this.aarTvSubmitTimeLayout = aarTvSubmitTimeLayout;
        this.aarTvSubmitTimeTxt = aarTvSubmitTimeTxt;
        this.aarTvType1 = aarTvType1;
        this.aarTvType2 = aarTvType2;
        this.aarTvType3 = aarTvType3;
        this.aarTvUseRoundTip1 = aarTvUseRoundTip1;
        this.aarTvUseRoundTip2 = aarTvUseRoundTip2;
        this.aarTvUseRoundTip3 = aarTvUseRoundTip3;
        this.aarTvUseTime = aarTvUseTime;
        this.aarTvUseTime2 = aarTvUseTime2;
        this.aarTvUseTime2Layout = aarTvUseTime2Layout;
        this.aarTvUseTimeLayout = aarTvUseTimeLayout;
        this.aarTvUseTimeTip = aarTvUseTimeTip;
        this.aarTvUseTimeTip2 = aarTvUseTimeTip2;
        this.questionErrorTip = questionErrorTip;
        this.questionErrorTipText = questionErrorTipText;
        this.questionRightTip = questionRightTip;
        this.questionRightTipText = questionRightTipText;
    }

    /**
     * Satisfies ViewBinding by returning the stored LinearLayout, typed as LinearLayout rather
     * than View, so callers can use LinearLayout methods on it without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a hierarchy that is not attached anywhere: delegates with a null parent and
     * attachToParent false.
     */
    @NonNull
    public static TkActivityAnswerReport2023Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not resolve the root's layout_ attributes
        // against any parent, so the root's layout params come only from whatever container later
        // adds it.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added to it
     * directly.
     */
    @NonNull
    public static TkActivityAnswerReport2023Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching. That keeps inflate returning the inflated root
        // itself rather than the parent, which bind needs in order to cast it to LinearLayout.
        // When parent is non-null, the inflater still uses it to build the root's layout params.
        View root = inflater.inflate(R.layout.tk_activity_answer_report_2023, parent, false);
        // Attachment is done by hand after inflation. addView with no index appends the root as
        // the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and checking are the same for inflated and pre-existing hierarchies, so both
        // inflate overloads and direct callers share one path.
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout holding every listed id somewhere in itself or its
     * descendants. It throws a NullPointerException naming the first id not found, or a
     * ClassCastException if a found view or the root has an unexpected type.
     */
    @NonNull
    public static TkActivityAnswerReport2023Binding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name below.
        int id;
        // Any break out of this labeled block skips the return and lands on the exception code
        // below. At that point id holds the id of the view that was not found.
        missingId: {
            id = R.id.aar_answer_card_gv1;
            // findViewById checks rootView itself and then its descendants. The generic result is
            // cast to the declared local type on assignment, so a view of the wrong class throws
            // here instead of reaching the null check.
            RecyclerView aarAnswerCardGv1 = rootView.findViewById(id);
            // A null result means no view in the hierarchy carries this id. The block is left at
            // once, and none of the later lookups run.
            if (aarAnswerCardGv1 == null) {
                break missingId;
            }

            id = R.id.aar_answer_card_gv2;
            RecyclerView aarAnswerCardGv2 = rootView.findViewById(id);
            if (aarAnswerCardGv2 == null) {
                break missingId;
            }

            id = R.id.aar_answer_card_gv3;
            RecyclerView aarAnswerCardGv3 = rootView.findViewById(id);
            if (aarAnswerCardGv3 == null) {
                break missingId;
            }

            id = R.id.aar_btn_layout;
            ConstraintLayout aarBtnLayout = rootView.findViewById(id);
            if (aarBtnLayout == null) {
                break missingId;
            }

            id = R.id.aar_fl_round_1;
            LinearLayout aarFlRound1 = rootView.findViewById(id);
            if (aarFlRound1 == null) {
                break missingId;
            }

            id = R.id.aar_fl_round_2;
            LinearLayout aarFlRound2 = rootView.findViewById(id);
            if (aarFlRound2 == null) {
                break missingId;
            }

            id = R.id.aar_fl_round_3;
            LinearLayout aarFlRound3 = rootView.findViewById(id);
            if (aarFlRound3 == null) {
                break missingId;
            }

            id = R.id.aar_fov_indefinite_layout;
            LinearLayout aarFovIndefiniteLayout = rootView.findViewById(id);
            if (aarFovIndefiniteLayout == null) {
                break missingId;
            }

            id = R.id.aar_fov_multiple_layout;
            LinearLayout aarFovMultipleLayout = rootView.findViewById(id);
            if (aarFovMultipleLayout == null) {
                break missingId;
            }

            id = R.id.aar_fov_single_layout;
            LinearLayout aarFovSingleLayout = rootView.findViewById(id);
            if (aarFovSingleLayout == null) {
                break missingId;
            }

            // Declared as plain View, so any widget class is accepted under these line ids; only
            // their presence is checked.
            id = R.id.aar_lines_1;
            View aarLines1 = rootView.findViewById(id);
            if (aarLines1 == null) {
                break missingId;
            }

            id = R.id.aar_lines_2;
            View aarLines2 = rootView.findViewById(id);
            if (aarLines2 == null) {
                break missingId;
            }

            id = R.id.aar_lines_3;
            View aarLines3 = rootView.findViewById(id);
            if (aarLines3 == null) {
                break missingId;
            }

            id = R.id.aar_lines_4;
            View aarLines4 = rootView.findViewById(id);
            if (aarLines4 == null) {
                break missingId;
            }

            id = R.id.aar_lines_5;
            View aarLines5 = rootView.findViewById(id);
            if (aarLines5 == null) {
                break missingId;
            }

            id = R.id.aar_lines_6;
            View aarLines6 = rootView.findViewById(id);
            if (aarLines6 == null) {
                break missingId;
            }

            id = R.id.aar_lines_7;
            View aarLines7 = rootView.findViewById(id);
            if (aarLines7 == null) {
                break missingId;
            }

            id = R.id.aar_ll_beat;
            RelativeLayout aarLlBeat = rootView.findViewById(id);
            if (aarLlBeat == null) {
                break missingId;
            }

            id = R.id.aar_ll_card_parent1;
            ConstraintLayout aarLlCardParent1 = rootView.findViewById(id);
            if (aarLlCardParent1 == null) {
                break missingId;
            }

            id = R.id.aar_ll_card_parent1_lines;
            View aarLlCardParent1Lines = rootView.findViewById(id);
            if (aarLlCardParent1Lines == null) {
                break missingId;
            }

            id = R.id.aar_ll_knowledge_parent;
            LinearLayout aarLlKnowledgeParent = rootView.findViewById(id);
            if (aarLlKnowledgeParent == null) {
                break missingId;
            }

            // The scroll container is fetched by id like any other child and not assumed to be the
            // root. So the root can stay a LinearLayout while this view sits somewhere inside it.
            id = R.id.aar_ll_parent;
            NestedScrollView aarLlParent = rootView.findViewById(id);
            if (aarLlParent == null) {
                break missingId;
            }

            id = R.id.aar_lv_knowledge;
            RecyclerView aarLvKnowledge = rootView.findViewById(id);
            if (aarLvKnowledge == null) {
                break missingId;
            }

            id = R.id.aar_mk_layout;
            LinearLayout aarMkLayout = rootView.findViewById(id);
            if (aarMkLayout == null) {
                break missingId;
            }

            id = R.id.aar_mk_score;
            FontTextView aarMkScore = rootView.findViewById(id);
            if (aarMkScore == null) {
                break missingId;
            }

            id = R.id.aar_mk_score_tip;
            TextView aarMkScoreTip = rootView.findViewById(id);
            if (aarMkScoreTip == null) {
                break missingId;
            }

            id = R.id.aar_mk_use_time;
            FontTextView aarMkUseTime = rootView.findViewById(id);
            if (aarMkUseTime == null) {
                break missingId;
            }

            id = R.id.aar_mk_use_time_tip;
            TextView aarMkUseTimeTip = rootView.findViewById(id);
            if (aarMkUseTimeTip == null) {
                break missingId;
            }

            id = R.id.aar_num_layout;
            LinearLayout aarNumLayout = rootView.findViewById(id);
            if (aarNumLayout == null) {
                break missingId;
            }

            id = R.id.aar_plan_date;
            TextView aarPlanDate = rootView.findViewById(id);
            if (aarPlanDate == null) {
                break missingId;
            }

            id = R.id.aar_question_card;
            FontTextView aarQuestionCard = rootView.findViewById(id);
            if (aarQuestionCard == null) {
                break missingId;
            }

            id = R.id.aar_question_null_tip;
            View aarQuestionNullTip = rootView.findViewById(id);
            if (aarQuestionNullTip == null) {
                break missingId;
            }

            id = R.id.aar_question_null_tip_text;
            TextView aarQuestionNullTipText = rootView.findViewById(id);
            if (aarQuestionNullTipText == null) {
                break missingId;
            }

            id = R.id.aar_question_score_analysis;
            RecyclerView aarQuestionScoreAnalysis = rootView.findViewById(id);
            if (aarQuestionScoreAnalysis == null) {
                break missingId;
            }

            // If the root LinearLayout carried this id, findViewById would return the root, and
            // assigning it to ConstraintLayout would throw. Success therefore implies this is a
            // separate descendant.
            id = R.id.aar_root;
            ConstraintLayout aarRoot = rootView.findViewById(id);
            if (aarRoot == null) {
                break missingId;
            }

            id = R.id.aar_score_analysis_layout;
            LinearLayout aarScoreAnalysisLayout = rootView.findViewById(id);
            if (aarScoreAnalysisLayout == null) {
                break missingId;
            }

            id = R.id.aar_subject_score_analysis;
            RecyclerView aarSubjectScoreAnalysis = rootView.findViewById(id);
            if (aarSubjectScoreAnalysis == null) {
                break missingId;
            }

            id = R.id.aar_tv_analysis_all;
            TextView aarTvAnalysisAll = rootView.findViewById(id);
            if (aarTvAnalysisAll == null) {
                break missingId;
            }

            id = R.id.aar_tv_analysis_error;
            TextView aarTvAnalysisError = rootView.findViewById(id);
            if (aarTvAnalysisError == null) {
                break missingId;
            }

            id = R.id.aar_tv_knowledge;
            FontTextView aarTvKnowledge = rootView.findViewById(id);
            if (aarTvKnowledge == null) {
                break missingId;
            }

            id = R.id.aar_tv_ly;
            FontTextView aarTvLy = rootView.findViewById(id);
            if (aarTvLy == null) {
                break missingId;
            }

            id = R.id.aar_tv_round_1;
            FontTextView aarTvRound1 = rootView.findViewById(id);
            if (aarTvRound1 == null) {
                break missingId;
            }

            id = R.id.aar_tv_round_2;
            FontTextView aarTvRound2 = rootView.findViewById(id);
            if (aarTvRound2 == null) {
                break missingId;
            }

            id = R.id.aar_tv_round_3;
            FontTextView aarTvRound3 = rootView.findViewById(id);
            if (aarTvRound3 == null) {
                break missingId;
            }

            id = R.id.aar_tv_submit_time;
            TextView aarTvSubmitTime = rootView.findViewById(id);
            if (aarTvSubmitTime == null) {
                break missingId;
            }

            id = R.id.aar_tv_submit_time_img;
            AppCompatImageView aarTvSubmitTimeImg = rootView.findViewById(id);
            if (aarTvSubmitTimeImg == null) {
                break missingId;
            }

            id = R.id.aar_tv_submit_time_layout;
            LinearLayout aarTvSubmitTimeLayout = rootView.findViewById(id);
            if (aarTvSubmitTimeLayout == null) {
                break missingId;
            }

            id = R.id.aar_tv_submit_time_txt;
            TextView aarTvSubmitTimeTxt = rootView.findViewById(id);
            if (aarTvSubmitTimeTxt == null) {
                break missingId;
            }

            id = R.id.aar_tv_type1;
            TextView aarTvType1 = rootView.findViewById(id);
            if (aarTvType1 == null) {
                break missingId;
            }

            id = R.id.aar_tv_type2;
            TextView aarTvType2 = rootView.findViewById(id);
            if (aarTvType2 == null) {
                break missingId;
            }

            id = R.id.aar_tv_type3;
            TextView aarTvType3 = rootView.findViewById(id);
            if (aarTvType3 == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_round_tip1;
            TextView aarTvUseRoundTip1 = rootView.findViewById(id);
            if (aarTvUseRoundTip1 == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_round_tip2;
            TextView aarTvUseRoundTip2 = rootView.findViewById(id);
            if (aarTvUseRoundTip2 == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_round_tip3;
            TextView aarTvUseRoundTip3 = rootView.findViewById(id);
            if (aarTvUseRoundTip3 == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_time;
            FontTextView aarTvUseTime = rootView.findViewById(id);
            if (aarTvUseTime == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_time_2;
            TextView aarTvUseTime2 = rootView.findViewById(id);
            if (aarTvUseTime2 == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_time_2_layout;
            LinearLayout aarTvUseTime2Layout = rootView.findViewById(id);
            if (aarTvUseTime2Layout == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_time_layout;
            LinearLayout aarTvUseTimeLayout = rootView.findViewById(id);
            if (aarTvUseTimeLayout == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_time_tip;
            TextView aarTvUseTimeTip = rootView.findViewById(id);
            if (aarTvUseTimeTip == null) {
                break missingId;
            }

            id = R.id.aar_tv_use_time_tip_2;
            TextView aarTvUseTimeTip2 = rootView.findViewById(id);
            if (aarTvUseTimeTip2 == null) {
                break missingId;
            }

            // From here to the last lookup, the ids lack the aar_ prefix, but the assign, look up,
            // check and break pattern is the same, so the reporting below works for them too.
            id = R.id.question_error_tip;
            View questionErrorTip = rootView.findViewById(id);
            if (questionErrorTip == null) {
                break missingId;
            }

            id = R.id.question_error_tip_text;
            TextView questionErrorTipText = rootView.findViewById(id);
            if (questionErrorTipText == null) {
                break missingId;
            }

            id = R.id.question_right_tip;
            View questionRightTip = rootView.findViewById(id);
            if (questionRightTip == null) {
                break missingId;
            }

            // The last required lookup. Reaching the return just after it means every local is
            // non-null, which is what makes the constructor's @NonNull parameters hold.
            id = R.id.question_right_tip_text;
            TextView questionRightTipText = rootView.findViewById(id);
            if (questionRightTipText == null) {
                break missingId;
            }

            // The root is cast only after every child lookup has succeeded. So a missing child is
            // reported by name before any wrong root type surfaces as a ClassCastException. The
            // argument order must match the constructor exactly; see the note on the constructor.
            return new TkActivityAnswerReport2023Binding((LinearLayout) rootView, aarAnswerCardGv1,
                    aarAnswerCardGv2, aarAnswerCardGv3, aarBtnLayout, aarFlRound1, aarFlRound2,
                    aarFlRound3, aarFovIndefiniteLayout, aarFovMultipleLayout, aarFovSingleLayout,
                    aarLines1, aarLines2, aarLines3, aarLines4, aarLines5, aarLines6, aarLines7,
                    aarLlBeat, aarLlCardParent1, aarLlCardParent1Lines, aarLlKnowledgeParent,
                    aarLlParent, aarLvKnowledge, aarMkLayout, aarMkScore, aarMkScoreTip,
                    aarMkUseTime, aarMkUseTimeTip, aarNumLayout, aarPlanDate, aarQuestionCard,
                    aarQuestionNullTip, aarQuestionNullTipText, aarQuestionScoreAnalysis, aarRoot,
                    aarScoreAnalysisLayout, aarSubjectScoreAnalysis, aarTvAnalysisAll,
                    aarTvAnalysisError, aarTvKnowledge, aarTvLy, aarTvRound1, aarTvRound2,
                    aarTvRound3, aarTvSubmitTime, aarTvSubmitTimeImg, aarTvSubmitTimeLayout,
                    aarTvSubmitTimeTxt, aarTvType1, aarTvType2, aarTvType3, aarTvUseRoundTip1,
                    aarTvUseRoundTip2, aarTvUseRoundTip3, aarTvUseTime, aarTvUseTime2,
                    aarTvUseTime2Layout, aarTvUseTimeLayout, aarTvUseTimeTip, aarTvUseTimeTip2,
                    questionErrorTip, questionErrorTipText, questionRightTip, questionRightTipText);
        }
        // id still holds the last value assigned before the break. For example, if aar_lines_3 is
        // absent, id is set to R.id.aar_lines_3, the check that follows it fails, and the name
        // built here is for aar_lines_3, not a later id. getResourceName returns the full name in
        // the form package:type/entry. Because id is always one of the R.id constants listed
        // above, it can be resolved through the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to a fixed prefix, giving a message of the form "Missing
        // required view with ID: package:id/entry". A NullPointerException is thrown, rather than
        // a binding with a null field being returned, so every field a caller reads is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
