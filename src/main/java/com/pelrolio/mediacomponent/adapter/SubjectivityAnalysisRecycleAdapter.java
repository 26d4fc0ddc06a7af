/*
 * Lists the analysis text of each subjective question as numbered rows and turns brace-marked
 * answers into underlined bracketed spans. onBindViewHolder builds the string, then changeColor
 * finds each bracket pair with a regular expression and applies spans before setting the text.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.PracticeSubjectiveQuestionEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubjectivityAnalysisRecycleAdapter extends RecyclerView.Adapter<SubjectivityAnalysisRecycleAdapter.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<PracticeSubjectiveQuestionEntity.TgsBean> tgsList;

    public SubjectivityAnalysisRecycleAdapter(Context context, List<PracticeSubjectiveQuestionEntity.TgsBean> list) {
        this.context = context;
        tgsList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root layout parameters are not resolved
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.practice_subjective_lv_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvContent.setVisibility(View.GONE);
        String answer =(position + 1)+"."+tgsList.get(position).getAnalysis();
        // Braces become parentheses padded with spaces. For example, position 0 with analysis
        // A{x}B gives 1.A( x )B.
        String openParensReplaced = answer.replace("{", "( ");
        answer = openParensReplaced.replace("}", " )");
        holder.analysis.setTextColor(context.getResources().getColor(R.color.title_text_bg));
        changeColor(answer, holder);
    }

    private void changeColor(String answer, ViewHolder holder) {
        SpannableStringBuilder builder = new SpannableStringBuilder(answer);

        // The lazy group stops at the first closing parenthesis, so ( a )( b ) gives two matches.
        // Parentheses already in the analysis text are matched the same way.
        Pattern pattern = Pattern.compile("\\((.*?)\\)");

        Matcher matcher = pattern.matcher(builder);

        while (matcher.find()) {

            String answers = matcher.group();

            if (answers != null) {

                int start = matcher.start();
                //颜色结束位置就是字符串长度 加当前字符在字符串中的起始位置
                int end = answers.length() + start;

                // Only the two bracket characters turn white, at 3 and 7 in that example, while
                // the underline covers the whole match from 3 to 8. The rest of the text keeps the
                // title_text_bg colour set in onBindViewHolder.
                builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.WHITE), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        holder.analysis.setText(builder);
    }

    @Override
    public int getItemCount() {
        return tgsList == null ? 0 : tgsList.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent, analysis;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.question_content);
            analysis = (TextView) itemView.findViewById(R.id.question_answers);
        }
    }
}
