/*
 * Lists the questions of one subjective homework in one of three modes fixed at construction.
 * Practice mode gives each question an editable answer box and reports every edit to the listener
 * as an Editable. Submitted mode shows the user's answer read-only. Analysis mode also shows the
 * reference answer. For every mode, onBindViewHolder writes the numbered question text into the
 * row and shows the heading views only on the first row.
 */
package com.pelrolio.minecomponent.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity;

public class MineSubjectiveQuestionFragmentAdapter extends BaseRecyclerViewAdapter<MineHomeWorkEntity.QuestionsDTO, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Practice rows use the editable layout. Submitted and analysis rows share the read-only
     * layout and differ only in whether the analysis group is visible.
     */
    public static final String PAGE_TYPE_PRACTICE = "-1";
    public static final String PAGE_TYPE_SUBMITED = "1";
    public static final String PAGE_TYPE_ANALYSIS = "2";

    private String pageType = PAGE_TYPE_PRACTICE;

    /**
     * The page type set here decides the layout for every row for the adapter's whole life.
     */
    public MineSubjectiveQuestionFragmentAdapter(String questionPageType) {
        super();
        this.pageType = questionPageType;
    }

    /**
     * The listener is typed with Editable so the answer text, rather than a question, arrives as
     * the item argument.
     */
    protected OnRecyclerClickListener<Editable> onClickListener;

    /**
     * Stores the listener in this class's Editable-typed field, which the practice watcher reads.
     */
    @Override
    public void setOnClickListener(OnRecyclerClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            View itemView = inflater.inflate(R.layout.mine_item_homework_content_practice, parent, false);
            return new PractiveViewHolder(itemView);
        } else if (TextUtils.equals(pageType, PAGE_TYPE_SUBMITED) ||
                TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {

            View itemView = inflater.inflate(R.layout.mine_item_homework_content_analysis, parent, false);
            return new AnalysisViewHolder(itemView);
        }

        // Any page type other than the three constants yields a null holder, which
        // onBindViewHolder skips at its null check.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        MineHomeWorkEntity.QuestionsDTO question = mData.get(position);

        // The text is built as sort, ".", content, a tab and the score in brackets; sort 3,
        // content "Q" and score 10 give "3.Q\t(10)".
        StringBuilder contentBuilder = new StringBuilder();
        contentBuilder.append(question.getSort());
        contentBuilder.append(".");
        contentBuilder.append(question.getContent());
        contentBuilder.append("\t");
        contentBuilder.append("(");
        contentBuilder.append(question.getScore());
        contentBuilder.append(")");
        // A null user answer is shown as an empty string.
        String myAnswer = question.getUserAnswer() == null ? "" : question.getUserAnswer();

        // In practice mode, putting the stored answer into the EditText also fires its
        // TextWatcher, so the listener receives the bound answer for this position as well.
        if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            // Only row 0 shows the title and heading views. Other rows hide them explicitly
            // because a recycled first-row view would otherwise keep them visible.
            if (position == 0) {
                ((PractiveViewHolder) holder).questionTitle.setVisibility(View.VISIBLE);
                ((PractiveViewHolder) holder).questionYy.setVisibility(View.VISIBLE);
            } else {
                ((PractiveViewHolder) holder).questionTitle.setVisibility(View.GONE);
                ((PractiveViewHolder) holder).questionYy.setVisibility(View.GONE);
            }
            ((PractiveViewHolder) holder).mineItemHomeworkContentContent.setText(contentBuilder);
            ((PractiveViewHolder) holder).mineItemHomeworkContentAnwserEdit.setText(myAnswer);
        } else {
            // The read-only rows follow the same first-row rule for the heading views.
            if (position == 0) {
                ((AnalysisViewHolder) holder).questionTitle.setVisibility(View.VISIBLE);
                ((AnalysisViewHolder) holder).questionYy.setVisibility(View.VISIBLE);
            } else {
                ((AnalysisViewHolder) holder).questionTitle.setVisibility(View.GONE);
                ((AnalysisViewHolder) holder).questionYy.setVisibility(View.GONE);
            }
            ((AnalysisViewHolder) holder).mineItemHomeworkContentContent.setText(contentBuilder);
            ((AnalysisViewHolder) holder).mineItemHomeworkAlaysisMyAnwser.setText(myAnswer);
            // Analysis mode shows the group and fills in the reference answer. Submitted mode
            // hides the group, which also resets a recycled view.
            if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {
                ((AnalysisViewHolder) holder).mineItemHomeworkAlaysisGroup.setVisibility(View.VISIBLE);
                ((AnalysisViewHolder) holder).mineItemHomeworkAlaysisAlaysis.setText(question.getAnswer());
            } else {
                ((AnalysisViewHolder) holder).mineItemHomeworkAlaysisGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the views of an editable practice row.
     */
    class PractiveViewHolder extends RecyclerView.ViewHolder {

        TextView mineItemHomeworkContentContent;
        EditText mineItemHomeworkContentAnwserEdit;
        TextView questionTitle;
        TextView questionYy;

        public PractiveViewHolder(View itemView) {
            super(itemView);
            mineItemHomeworkContentContent = (TextView) itemView.findViewById(R.id.mine_item_homework_content_content);
            mineItemHomeworkContentAnwserEdit = (EditText) itemView.findViewById(R.id.mine_item_homework_content_anwserEdit);
            questionTitle = (TextView) itemView.findViewById(R.id.question_title);
            questionYy = (TextView) itemView.findViewById(R.id.question_yy);
            // Only afterTextChanged acts: after each change it reports the EditText, the row's
            // current layout position and the live Editable.
            mineItemHomeworkContentAnwserEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (MineSubjectiveQuestionFragmentAdapter.this.onClickListener != null) {
                        onClickListener.onClick(mineItemHomeworkContentAnwserEdit, getLayoutPosition(), s);
                    }
                }
            });
        }
    }

    /**
     * Holds the views of a read-only row. The Group toggles the reference-answer views as one
     * unit.
     */
    class AnalysisViewHolder extends RecyclerView.ViewHolder {

        TextView mineItemHomeworkContentContent;
        TextView mineItemHomeworkAlaysisMyAnwser;
        TextView questionTitle;
        TextView questionYy;
        Group mineItemHomeworkAlaysisGroup;
        TextView mineItemHomeworkAlaysisAlaysis;

        public AnalysisViewHolder(View itemView) {
            super(itemView);
            mineItemHomeworkContentContent = (TextView) itemView.findViewById(R.id.mine_item_homework_alaysis_content);
            mineItemHomeworkAlaysisMyAnwser = (TextView) itemView.findViewById(R.id.mine_item_homework_alaysis_myAnwser);
            questionTitle = (TextView) itemView.findViewById(R.id.question_title);
            questionYy = (TextView) itemView.findViewById(R.id.question_yy);
            mineItemHomeworkAlaysisGroup = (Group) itemView.findViewById(R.id.mine_item_homework_alaysis_group);
            mineItemHomeworkAlaysisAlaysis = (TextView) itemView.findViewById(R.id.mine_item_homework_alaysis_alaysis);
        }
    }
}
