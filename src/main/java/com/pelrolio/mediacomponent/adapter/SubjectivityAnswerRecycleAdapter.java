/*
 * Shows fill-in-the-blank answers in a RecyclerView, one row per TgsBean. The constructor rewrites
 * every {...} placeholder to "(________)", and each bind finds the bracketed blanks with a regex.
 * Before submission the blanks are blue and clickable, and a tap reports the row, the blank's
 * bounds and its inner text through ClickListener. Each bind also hands the fragment a SendAnswer.
 * Its sendUserAnswer splices "( answer )" into the row text, and its sendSubmitAnswer sets flag so
 * later binds colour each blank green or red against getAns().
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.utils.TLog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.PracticeSubjectiveQuestionEntity;
import com.pelrolio.mediacomponent.fragment.PracticeSubjectiveFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 多空题 主观题用户答案设置的adapter
 */
public class SubjectivityAnswerRecycleAdapter extends RecyclerView.Adapter<SubjectivityAnswerRecycleAdapter.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<PracticeSubjectiveQuestionEntity.TgsBean> tgsList;
    ClickListener clickListener;
    /**
     * False while blanks are being filled; sendSubmitAnswer sets it to true, and it chooses which
     * branch onBindViewHolder renders. Nothing in this class sets it back.
     */
    boolean flag = false;
    private PracticeSubjectiveFragment fragmentContext;
    /**
     * Holds "start,blankText" entries for the row currently being bound only, because it is
     * cleared at the start of each bind.
     */
    List<String> userAnswerList = new ArrayList<>();
    private String afterAnswer;
    private int afterStart = -1;
    private int afterEnd = -1;
    private int afterPosition = -1;

    /**
     * 将答案中的{...}占位替换为可点击填写的空(________)
     */
    public SubjectivityAnswerRecycleAdapter(Context context, List<PracticeSubjectiveQuestionEntity.TgsBean> tgsList, ClickListener clickListener, PracticeSubjectiveFragment fragmentContext) {
        this.context = context;
        this.tgsList = tgsList;
        this.clickListener = clickListener;
        this.fragmentContext = fragmentContext;
        inflater = LayoutInflater.from(this.context);
        for (int i = 0; i < tgsList.size(); i++) {
            String answer = tgsList.get(i).getAnswer();
            // The placeholder may hold whitespace, '+', '_', ASCII letters or digits and CJK
            // ideographs, so "x = {ans1}" becomes "x = (________)". The beans are changed in
            // place, so the list passed in holds the rewritten text afterwards.
            answer = answer.replaceAll("\\{[\\s+_0-9a-zA-Z\\u4e00-\\u9fa5]*\\}", "(________)");
            tgsList.get(i).setAnswer(answer);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.practice_subjective_lv_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //把试题的题目内容和题目的选项分别设置给holder中的两个textView
        holder.tvContent.setText(tgsList.get(position).getContent());
        final String answer = tgsList.get(position).getAnswer();
        // Cleared so the i-th entry below is the i-th blank of this row and not of an earlier
        // bound row.
        userAnswerList.clear();
        if (flag) {
            TLog.i("onBindViewHolder", "---true---" + flag);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(answer);
            // A filled blank has the "( answer )" form and may hold any text but parentheses. The
            // split on "," below keeps everything after the first comma as the blank.
            Pattern pattern = Pattern.compile("\\((?: [^()]* |[\\s+_0-9a-zA-Z\\u4e00-\\u9fa5]*)\\)");
            Matcher matcher = pattern.matcher(answer);
            List<String> ansList = tgsList.get(position).getAns();
            while (matcher.find()) {
                String temp = matcher.group();
                int start = matcher.start();
                int end = start + temp.length();
                // Unfilled blanks are drawn as underscores already, so only filled ones get an
                // underline.
                if (!temp.contains("_")) {
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Stores the match offset with the matched text, e.g. a blank "( 5 )" at offset 12
                // gives "12,( 5 )".
                userAnswerList.add(start + "," + temp);
            }
            // Pairs the i-th expected answer with the i-th blank found above, by order of
            // appearance in the text.
            for (int i = 0; i < ansList.size(); i++) {
                // The padding matches the "( answer )" form that sendUserAnswer writes. An entry
                // that is already padded is left as is, so binding again never pads it twice.
                if (!ansList.get(i).startsWith(" ") || !ansList.get(i).endsWith(" ")) {
                    ansList.set(i, " " + ansList.get(i) + " ");
                }
                // The limit of 2 keeps any comma inside the filled text as part of the blank.
                String[] split = userAnswerList.get(i).split(",", 2);
                int i1 = Integer.decode(split[0]);
                // Strips only the outer parentheses, so "( 5 )" yields " 5 " with its padding,
                // which is why ansList entries are padded before the comparison. An unfilled
                // "________" has no padding and lands in the red branch.
                String s = split[1].substring(1, split[1].length() - 1);
                TLog.i("userAnswerList", s + "---" + s.length() + "--" + ansList.get(i) + "--" + ansList.get(i).length());
                if (s.equals(ansList.get(i))) {
                    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.GREEN);
                    // Colours only the inner text. With i1 = 12 and s = " 5 " (length 3), it
                    // covers 13 to 16, and the two calls below paint the '(' at 12 and the ')' at
                    // 16 white.
                    spannableString.setSpan(foregroundColorSpan1, i1 + 1, i1 + 1 + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setSpannableString(spannableString, i1, i1 + 1);
                    setSpannableString(spannableString, i1 + s.length() + 1, i1 + s.length() + 2);
                } else {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(foregroundColorSpan, i1 + 1, i1 + 1 + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setSpannableString(spannableString, i1, i1 + 1);
                    setSpannableString(spannableString, i1 + s.length() + 1, i1 + s.length() + 2);
                }
            }
            holder.tvTest.setText(spannableString);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(answer);
            Pattern pattern = Pattern.compile("\\((?: [^()]* |[\\s+_0-9a-zA-Z\\u4e00-\\u9fa5]*)\\)");
            Matcher matcher = pattern.matcher(answer);

            while (matcher.find()) {
                final String temp = matcher.group();
                final int start = matcher.start();
                final int end = start + temp.length();

                // The empty updateDrawState drops the default link styling, so the look comes from
                // the spans set below.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // Strips the outer parentheses, giving "________" for an unfilled blank or
                        // " answer " with its padding for a filled one.
                        String substring = answer.substring(start + 1, end - 1);
                        // start and end span the whole match including the parentheses, which is
                        // the range sendUserAnswer replaces when given them as answerStart and
                        // answerEnd.
                        clickListener.click(position, start, end, substring);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                    }
                };
                builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!temp.contains("_")) {
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    builder.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvTest.setLinkTextColor(Color.BLUE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
                // Blue covers the text between the parentheses, and the next two calls paint the
                // parentheses themselves white.
                builder.setSpan(foregroundColorSpan, start + 1, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setSpannableString(builder, end - 1, end);
                setSpannableString(builder, start, start + 1);

            }
            // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
            // highlight hides the tap highlight.
            holder.tvTest.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tvTest.setHighlightColor(Color.TRANSPARENT);
            holder.tvTest.setText(builder);
        }
        //接收fragment中用户设置的答案
        fragmentContext.setSendAnswer(new PracticeSubjectiveFragment.SendAnswer() {
            @Override
            public void sendUserAnswer(String userAnswer, int setPosition, int answerStart, int answerEnd) {
                afterAnswer = userAnswer;
                afterStart = answerStart;
                afterEnd = answerStart + userAnswer.length();
                afterPosition = setPosition;
                // Example: the answer "a (________) b" with answerStart 2, answerEnd 12 and
                // userAnswer "5" gives before "a " and after " b", and the row becomes "a ( 5 )
                // b".
                String before = tgsList.get(setPosition).getAnswer().substring(0, answerStart);
                String affter = tgsList.get(setPosition).getAnswer().substring(answerEnd, tgsList.get(setPosition).getAnswer().length());
                //用户设置的答案在括号中间
                tgsList.get(setPosition).setAnswer(before + "( " + userAnswer + " )" + affter);
                // Rebinds every row, so the new text is parsed again and the filled blank is
                // matched by the " [^()]* " branch of the pattern.
                notifyDataSetChanged();
            }

            @Override
            public void sendSubmitAnswer() {
                // From the next bind on, every row is drawn in the graded view with no clickable
                // spans.
                flag = true;
                notifyDataSetChanged();
            }
        });
        holder.tvContent.setTextColor(context.getResources().getColor(R.color.title_text_bg));
        holder.tvTest.setTextColor(context.getResources().getColor(R.color.title_text_bg));
    }

    @Override
    public int getItemCount() {
        return tgsList == null ? 0 : tgsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTest;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.question_content);
            tvTest = (TextView) itemView.findViewById(R.id.question_answers);
        }
    }

    public interface ClickListener {
        void click(int position, int index, int end, String userAnswer);
    }

    /**
     * Paints the given range white, and the binds use it on the parentheses around each blank.
     */
    private void setSpannableString(SpannableStringBuilder spannableString, int start, int end) {
        //foregroundColorSpan颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.WHITE);
        //利用setSpan添加前景颜色
        spannableString.setSpan(foregroundColorSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
