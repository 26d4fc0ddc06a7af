/*
 * Binds a layout whose root is a ScrollView by finding each of its child views once and keeping
 * them in final, non-null fields. Callers either inflate the layout resource through one of the
 * two inflate methods or pass an already inflated root to bind; both paths end in bind, which
 * looks up every id in a fixed order. If any lookup comes back empty, no instance is created and a
 * NullPointerException names the missing resource. The root ScrollView is held twice, as rootView
 * and as scrollBottom, so both fields point at the same view.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.FillTextView;

/**
 * 主观题
 */
public final class TkFragmentSubjectiveQuestionChild2023Binding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind fills it by casting the view it was given, not
     * by an id lookup.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Like every public view field, this holds the view bind found under the matching id, and is
     * never null because bind refuses to build an instance when any lookup fails.
     */
    @NonNull
    public final EditText etSubZzAnswer;

    @NonNull
    public final FrameLayout flEditRoot;

    @NonNull
    public final FrameLayout flStem;

    @NonNull
    public final FrameLayout flSubTkAnswer;

    @NonNull
    public final ImageView ivPlayVoiceImage;

    /**
     * The six line fields are typed as plain View, so only View methods such as visibility changes
     * are available on them without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final LinearLayout llAnalysisRoot;

    @NonNull
    public final LinearLayout llAnswerRoot;

    @NonNull
    public final LinearLayout llCorrectRoot;

    @NonNull
    public final LinearLayout llDtdb;

    @NonNull
    public final LinearLayout llNote;

    @NonNull
    public final LinearLayout llPlayVoiceRoot;

    @NonNull
    public final LinearLayout llXzfx;

    @NonNull
    public final LinearLayout llYourAnswerRoot;

    /**
     * Holds the same ScrollView object as rootView, because bind casts the root instead of
     * searching for a separate view; hiding or scrolling this field acts on the whole layout.
     */
    @NonNull
    public final ScrollView scrollBottom;

    @NonNull
    public final TextView tvAddNote;

    @NonNull
    public final TextView tvAnalysisYourAnswer;

    /**
     * FontTextView fields are stored as found; the binding adds no behaviour to them and only
     * keeps the references.
     */
    @NonNull
    public final FontTextView tvAnalysisYourAnswerTip;

    @NonNull
    public final TextView tvCorrectContent;

    @NonNull
    public final FontTextView tvCorrectScore;

    @NonNull
    public final TextView tvCorrectTip;

    @NonNull
    public final FontTextView tvCorrectTotalScore;

    @NonNull
    public final TextView tvDtdb;

    @NonNull
    public final FontTextView tvDtdbTip;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final FontTextView tvNoteTip;

    @NonNull
    public final TextView tvPlayVoice;

    @NonNull
    public final TextView tvStandardAnswer;

    @NonNull
    public final FontTextView tvStandardTip;

    @NonNull
    public final TextView tvStem;

    /**
     * Declared as FillTextView, so the view under tv_sub_tk_answer must be of that class;
     * otherwise the assignment in bind fails with a ClassCastException instead of the missing-view
     * message.
     */
    @NonNull
    public final FillTextView tvSubTkAnswer;

    @NonNull
    public final TextView tvXzfx;

    @NonNull
    public final FontTextView tvXzfxTip;

    /**
     * Private so that bind is the only way to create an instance, which makes its null checks
     * cover every field passed here.
     */
    private TkFragmentSubjectiveQuestionChild2023Binding(@NonNull ScrollView rootView,
            @NonNull EditText etSubZzAnswer, @NonNull FrameLayout flEditRoot,
            @NonNull FrameLayout flStem, @NonNull FrameLayout flSubTkAnswer,
            @NonNull ImageView ivPlayVoiceImage, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
            @NonNull LinearLayout llAnalysisRoot, @NonNull LinearLayout llAnswerRoot,
            @NonNull LinearLayout llCorrectRoot, @NonNull LinearLayout llDtdb,
            @NonNull LinearLayout llNote, @NonNull LinearLayout llPlayVoiceRoot,
            @NonNull LinearLayout llXzfx, @NonNull LinearLayout llYourAnswerRoot,
            @NonNull ScrollView scrollBottom, @NonNull TextView tvAddNote,
            @NonNull TextView tvAnalysisYourAnswer, @NonNull FontTextView tvAnalysisYourAnswerTip,
            @NonNull TextView tvCorrectContent, @NonNull FontTextView tvCorrectScore,
            @NonNull TextView tvCorrectTip, @NonNull FontTextView tvCorrectTotalScore,
            @NonNull TextView tvDtdb, @NonNull FontTextView tvDtdbTip, @NonNull TextView tvNote,
            @NonNull FontTextView tvNoteTip, @NonNull TextView tvPlayVoice,
            @NonNull TextView tvStandardAnswer, @NonNull FontTextView tvStandardTip,
            @NonNull TextView tvStem, @NonNull FillTextView tvSubTkAnswer, @NonNull TextView tvXzfx,
            @NonNull FontTextView tvXzfxTip) {
        this.rootView = rootView;
        this.etSubZzAnswer = etSubZzAnswer;
        this.flEditRoot = flEditRoot;
        this.flStem = flStem;
        this.flSubTkAnswer = flSubTkAnswer;
        this.ivPlayVoiceImage = ivPlayVoiceImage;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.llAnalysisRoot = llAnalysisRoot;
        this.llAnswerRoot = llAnswerRoot;
        this.llCorrectRoot = llCorrectRoot;
        this.llDtdb = llDtdb;
        this.llNote = llNote;
        this.llPlayVoiceRoot = llPlayVoiceRoot;
        this.llXzfx = llXzfx;
        this.llYourAnswerRoot = llYourAnswerRoot;
        this.scrollBottom = scrollBottom;
        this.tvAddNote = tvAddNote;
        this.tvAnalysisYourAnswer = tvAnalysisYourAnswer;
        this.tvAnalysisYourAnswerTip = tvAnalysisYourAnswerTip;
        this.tvCorrectContent = tvCorrectContent;
        this.tvCorrectScore = tvCorrectScore;
        this.tvCorrectTip = tvCorrectTip;
        this.tvCorrectTotalScore = tvCorrectTotalScore;
        this.tvDtdb = tvDtdb;
        this.tvDtdbTip = tvDtdbTip;
        this.tvNote = tvNote;
        this.tvNoteTip = tvNoteTip;
        this.tvPlayVoice = tvPlayVoice;
        this.tvStandardAnswer = tvStandardAnswer;
        this.tvStandardTip = tvStandardTip;
        this.tvStem = tvStem;
        this.tvSubTkAnswer = tvSubTkAnswer;
        this.tvXzfx = tvXzfx;
        this.tvXzfxTip = tvXzfxTip;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods
     * without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; with a null parent the inflater has no container
     * to turn the root's layout attributes into LayoutParams.
     */
    @NonNull
    public static TkFragmentSubjectiveQuestionChild2023Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it
     * directly.
     */
    @NonNull
    public static TkFragmentSubjectiveQuestionChild2023Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams suited to that parent
        // while leaving the view detached; the inflated root, not the parent, is what comes back
        // for bind.
        View root = inflater.inflate(R.layout.tk_fragment_subjective_question_child_2023, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root as the layout's own ScrollView, which
            // bind needs for its cast.
            parent.addView(root);
        }
        // Both inflate variants finish here, so a layout missing any id fails at inflation time
        // rather than later in use.
        return bind(root);
    }

    /**
     * rootView must be the ScrollView root of this layout; findViewById searches the root and all
     * its descendants. The first id with no match decides the failure, and a root of another type
     * fails at the cast after the LinearLayout lookups.
     */
    @NonNull
    public static TkFragmentSubjectiveQuestionChild2023Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // Any break out of this labelled block skips the constructor call and falls through to the
        // error path, with id still holding the id that failed.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in this sequence is reported; for example, if both ll_note and tv_stem are
            // absent, the message names ll_note.
            id = R.id.et_sub_zz_answer;
            EditText etSubZzAnswer = rootView.findViewById(id);
            if (etSubZzAnswer == null) {
                break missingId;
            }

            id = R.id.fl_edit_root;
            FrameLayout flEditRoot = rootView.findViewById(id);
            if (flEditRoot == null) {
                break missingId;
            }

            id = R.id.fl_stem;
            FrameLayout flStem = rootView.findViewById(id);
            if (flStem == null) {
                break missingId;
            }

            id = R.id.fl_sub_tk_answer;
            FrameLayout flSubTkAnswer = rootView.findViewById(id);
            if (flSubTkAnswer == null) {
                break missingId;
            }

            id = R.id.iv_play_voice_image;
            ImageView ivPlayVoiceImage = rootView.findViewById(id);
            if (ivPlayVoiceImage == null) {
                break missingId;
            }

            id = R.id.line_1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line_3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line_4;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line_5;
            View line5 = rootView.findViewById(id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line_6;
            View line6 = rootView.findViewById(id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.ll_analysis_root;
            LinearLayout llAnalysisRoot = rootView.findViewById(id);
            if (llAnalysisRoot == null) {
                break missingId;
            }

            id = R.id.ll_answer_root;
            LinearLayout llAnswerRoot = rootView.findViewById(id);
            if (llAnswerRoot == null) {
                break missingId;
            }

            id = R.id.ll_correct_root;
            LinearLayout llCorrectRoot = rootView.findViewById(id);
            if (llCorrectRoot == null) {
                break missingId;
            }

            id = R.id.ll_dtdb;
            LinearLayout llDtdb = rootView.findViewById(id);
            if (llDtdb == null) {
                break missingId;
            }

            id = R.id.ll_note;
            LinearLayout llNote = rootView.findViewById(id);
            if (llNote == null) {
                break missingId;
            }

            id = R.id.ll_play_voice_root;
            LinearLayout llPlayVoiceRoot = rootView.findViewById(id);
            if (llPlayVoiceRoot == null) {
                break missingId;
            }

            id = R.id.ll_xzfx;
            LinearLayout llXzfx = rootView.findViewById(id);
            if (llXzfx == null) {
                break missingId;
            }

            id = R.id.ll_your_answer_root;
            LinearLayout llYourAnswerRoot = rootView.findViewById(id);
            if (llYourAnswerRoot == null) {
                break missingId;
            }

            // No id lookup here, so id still holds ll_your_answer_root's value; a root that is not
            // a ScrollView throws ClassCastException at this cast, not the missing-view exception.
            ScrollView scrollBottom = (ScrollView) rootView;

            id = R.id.tv_add_note;
            TextView tvAddNote = rootView.findViewById(id);
            if (tvAddNote == null) {
                break missingId;
            }

            id = R.id.tv_analysis_your_answer;
            TextView tvAnalysisYourAnswer = rootView.findViewById(id);
            if (tvAnalysisYourAnswer == null) {
                break missingId;
            }

            id = R.id.tv_analysis_your_answer_tip;
            FontTextView tvAnalysisYourAnswerTip = rootView.findViewById(id);
            if (tvAnalysisYourAnswerTip == null) {
                break missingId;
            }

            id = R.id.tv_correct_content;
            TextView tvCorrectContent = rootView.findViewById(id);
            if (tvCorrectContent == null) {
                break missingId;
            }

            id = R.id.tv_correct_score;
            FontTextView tvCorrectScore = rootView.findViewById(id);
            if (tvCorrectScore == null) {
                break missingId;
            }

            id = R.id.tv_correct_tip;
            TextView tvCorrectTip = rootView.findViewById(id);
            if (tvCorrectTip == null) {
                break missingId;
            }

            id = R.id.tv_correct_total_score;
            FontTextView tvCorrectTotalScore = rootView.findViewById(id);
            if (tvCorrectTotalScore == null) {
                break missingId;
            }

            id = R.id.tv_dtdb;
            TextView tvDtdb = rootView.findViewById(id);
            if (tvDtdb == null) {
                break missingId;
            }

            id = R.id.tv_dtdb_tip;
            FontTextView tvDtdbTip = rootView.findViewById(id);
            if (tvDtdbTip == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_note_tip;
            FontTextView tvNoteTip = rootView.findViewById(id);
            if (tvNoteTip == null) {
                break missingId;
            }

            id = R.id.tv_play_voice;
            TextView tvPlayVoice = rootView.findViewById(id);
            if (tvPlayVoice == null) {
                break missingId;
            }

            id = R.id.tv_standard_answer;
            TextView tvStandardAnswer = rootView.findViewById(id);
            if (tvStandardAnswer == null) {
                break missingId;
            }

            id = R.id.tv_standard_tip;
            FontTextView tvStandardTip = rootView.findViewById(id);
            if (tvStandardTip == null) {
                break missingId;
            }

            id = R.id.tv_stem;
            TextView tvStem = rootView.findViewById(id);
            if (tvStem == null) {
                break missingId;
            }

            id = R.id.tv_sub_tk_answer;
            FillTextView tvSubTkAnswer = rootView.findViewById(id);
            if (tvSubTkAnswer == null) {
                break missingId;
            }

            id = R.id.tv_xzfx;
            TextView tvXzfx = rootView.findViewById(id);
            if (tvXzfx == null) {
                break missingId;
            }

            id = R.id.tv_xzfx_tip;
            FontTextView tvXzfxTip = rootView.findViewById(id);
            if (tvXzfxTip == null) {
                break missingId;
            }

            // Casts the root a second time and passes it as both rootView and scrollBottom, which
            // is why the two fields refer to one object.
            return new TkFragmentSubjectiveQuestionChild2023Binding((ScrollView) rootView,
                    etSubZzAnswer, flEditRoot, flStem, flSubTkAnswer, ivPlayVoiceImage, line1,
                    line2, line3, line4, line5, line6, llAnalysisRoot,
                    llAnswerRoot, llCorrectRoot, llDtdb, llNote, llPlayVoiceRoot,
                    llXzfx, llYourAnswerRoot, scrollBottom, tvAddNote, tvAnalysisYourAnswer,
                    tvAnalysisYourAnswerTip, tvCorrectContent, tvCorrectScore, tvCorrectTip,
                    tvCorrectTotalScore, tvDtdb, tvDtdbTip, tvNote, tvNoteTip,
                    tvPlayVoice, tvStandardAnswer, tvStandardTip, tvStem,
                    tvSubTkAnswer, tvXzfx, tvXzfxTip);
        }
        // Reached only through a break, so id is always a real resource id that failed to match;
        // getResourceName turns it into a package:type/entry string, such as one ending in
        // id/tv_note when tv_note is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a binding with some fields
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
