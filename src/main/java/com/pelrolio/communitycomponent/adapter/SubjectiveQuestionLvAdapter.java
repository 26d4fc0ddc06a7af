/*
 * Feeds a ListView with subjective questions, drawing each row either as a practice row with an
 * editable answer box or as an analysis row that shows the user's answer, the reference answer and
 * a read-aloud control. Theme and text size are read from shared preferences at construction and
 * re-read by the two update methods. Page type, question type, question id and note text are set
 * by the caller and steer every later getView. Typed answers are written straight back into the
 * beans. Analysis rows report read-aloud and note-delete taps through the two callback interfaces.
 */
package com.pelrolio.communitycomponent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.util.TextColorUtil;
import com.pelrolio.communitycomponent.widget.SolveEditTextScrollClash;
import com.pelrolio.communitycomponent.widget.functionpop.TextViewUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class SubjectiveQuestionLvAdapter extends BaseAdapter {

    /**
     * Gets the row position when that row's read-aloud area is tapped; the label drawn comes from
     * the bean's isPlay flag at draw time, so the flag must change and the list be redrawn for the
     * label to switch.
     */
    public interface SpeechView {
        void onSpeechClick(int position);
    }
    /**
     * Called with no arguments when the note delete button is tapped; the adapter itself does not
     * clear noteStr.
     */
    public interface DeleteNotesInterface{
        void deleteNotes();
    }

    /**
     * Compared against "1", "2" and "3" in getView; any other value leaves the row's colours as
     * the layout defines them.
     */
    private String themeStyle;//主题样式
    /**
     * Matched against the activity's practice and analysis constants; with neither, a row only
     * gets its title text set and keeps the layout's default visibility.
     */
    private String pageType;// 练习页面还是解析页面
    /**
     * When equal to the notes constant, the user-answer label and text are hidden on every row,
     * whatever the page type.
     */
    private String qurstionType;// 如果是笔记，只显示答案
    /**
     * Replaced by the caller's list in the first constructor, so addData then clears and refills
     * that same list object in place.
     */
    private List<SubjectiveQuestionEntity.QuestionListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * With 1 the title is drawn at 18 and body text at 16; a value outside 0 to 2 leaves the
     * layout's sizes.
     */
    private int textSize = 0;// 文字大小((0:小，1:中，2:大 默认小)
    private SpeechView speechView;
    /**
     * When true, practice rows are pre-filled with each bean's saved user answer. Otherwise they
     * start blank until the user types in them.
     */
    private boolean isContinue = false;
    /**
     * Beans whose answer was typed in this adapter, so redrawn rows show the typed text.
     */
    private final Set<SubjectiveQuestionEntity.QuestionListBean> typedBeans = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Shown only on the last row of an analysis page; null or empty hides the delete button there.
     */
    private String noteStr;
    /**
     * Passed unchanged to TextViewUtil.functionPop for both the title and the reference answer.
     */
    private String questionId;
    /**
     * Left null, taps on the note delete button do nothing.
     */
    private DeleteNotesInterface deleteNotesInterface;



    /**
     * Keeps the given list itself rather than a copy, so later changes to it show on the next
     * redraw; a null list gives a count of 0.
     */
    public SubjectiveQuestionLvAdapter(Context context, List<SubjectiveQuestionEntity.QuestionListBean> mList ,boolean isContinue) {
        this.mContext = context;
        this.list = mList;
        this.isContinue = isContinue;
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        this.textSize = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
    }

    /**
     * Leaves list as the empty ArrayList from its initializer, to be filled through addData.
     */
    public SubjectiveQuestionLvAdapter(Context context , boolean isContinue) {
        this.mContext = context;
        this.isContinue = isContinue;
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        this.textSize = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
    }

    public String getNoteStr() {
        return noteStr;
    }

    public void setNoteStr(String noteStr) {
        // Redraws at once so the last analysis row shows the new note and the delete button
        // follows its emptiness.
        this.noteStr = noteStr;
        notifyDataSetChanged();
    }

    public void setSpeechView(SpeechView view) {
        speechView = view;
    }

    public void setDeleteNotesClick(DeleteNotesInterface deleteNotesClick) {
        this.deleteNotesInterface = deleteNotesClick;
    }

    /**
     * 设置当前页面状态
     * @param pagetType
     */
    public void setPageType(String pagetType) {
        // Only stores the value without notifying, so set it before the list is shown or follow it
        // with a redraw.
        this.pageType = pagetType;
    }

    public void setQuestionid(String questionid) {
        // Stores without redrawing, like setPageType.
        this.questionId = questionid;
    }

    public void addData(List<SubjectiveQuestionEntity.QuestionListBean> addData) {
        // Clearing first makes the adapter show exactly addData's items; typedBeans is kept, so
        // beans reused in the new data still show their typed answers.
        this.list.clear();
        this.list.addAll(addData);
        notifyDataSetChanged();
    }

    public List<SubjectiveQuestionEntity.QuestionListBean> getData() {
        // Returns the live list, so answers typed into practice rows can be read back from its
        // beans.
        return list;
    }

    public void updateThemeStyle() {
        // Re-reads the theme key, default "1", and redraws every row with it.
        this.themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        notifyDataSetChanged();
    }

    public void updateTextSize() {
        // Re-reads text_size, default 0, and redraws every row at the new scale.
        this.textSize = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, possible through the first constructor, counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a bean when addData changes the
        // order.
        return position ;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each row gets fresh
        // views and no TextWatcher carries over from an earlier row.
        convertView = View.inflate(mContext,R.layout.tk_item_subjective_question_list,null);
        TextView title = convertView.findViewById(R.id.tv_item_subjective_qeustion_title);
        LinearLayout editBg = convertView.findViewById(R.id.ll_item_subjective_user_answer_parent);
        EditText editText = convertView.findViewById(R.id.et_item_subjective_user_answer);
        LinearLayout answerBg = convertView.findViewById(R.id.ll_item_subjective_analysis_parent);
        TextView userAnswerContent = convertView.findViewById(R.id.tv_item_subjective_analysis_user_answer_title);
        TextView userAnswer = convertView.findViewById(R.id.tv_item_subjective_analysis_user_answer);
        TextView rightAnswerContent = convertView.findViewById(R.id.tv_item_subjective_analysis_right_answer_title);
        TextView rightAnswer = convertView.findViewById(R.id.tv_item_subjective_analysis_right_answer);
        TextView voice  = convertView.findViewById(R.id.tv_analysis_voice);
        ImageView voiceImage = convertView.findViewById(R.id.iv_analysis_voice_img);
        LinearLayout voiceLayout = convertView.findViewById(R.id.ll_analysis_voice);
        View notes = convertView.findViewById(R.id.subject_question_notes);
        // The note views are looked up inside the note block rather than the whole row.
        TextView notesText = notes.findViewById(R.id.notes_text);
        TextView notesTitle = notes.findViewById(R.id.notes_title);
        TextView notesDelete = notes.findViewById(R.id.notes_delete);
        // Only the final row, and only on an analysis page, gets the note block shown and filled;
        // with three questions that is position 2.
        if (position == getCount() - 1){
            if (TextUtils.equals(pageType,TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS)){
                // 最后一个显示笔记
                notes.setVisibility(View.VISIBLE);
                notesText.setText(noteStr);
                if (TextUtils.isEmpty(noteStr)){
                    notesDelete.setVisibility(View.GONE);
                } else {
                    notesDelete.setVisibility(View.VISIBLE);
                }

            }
        }
        if (TextUtils.equals(qurstionType,TkSubjectiveQuestionActivity.QUESTION_TYPE_NOTES)){
            // ** 笔记逻辑
            userAnswerContent.setVisibility(View.GONE);
            userAnswer.setVisibility(View.GONE);
        }

        editText.setOnTouchListener(new SolveEditTextScrollClash(editText));

        // This exact bean object is captured, so the watcher below writes into it and typedBeans
        // can track it by identity.
        final SubjectiveQuestionEntity.QuestionListBean bean = list.get(position);

        // The score follows the content in brackets, e.g. content "Q1" and score 10 give "Q1(10)".
        title.setText(bean.getContent() +  "" + "(" + bean.getScore() +")");
        TextViewUtil.functionPop(mContext, title, TextViewUtil.QT_TYPE_ZGT,questionId,TextViewUtil.WS_ANALYSIS);
        if (TextUtils.equals(pageType,TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE)){
            // 练习页面
            answerBg.setVisibility(View.GONE);
            editBg.setVisibility(View.VISIBLE);
            // Each theme sets the title, input and note colours together.
            if (TextUtils.equals(themeStyle, "1")) {
                // 白日模式
                title.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                editBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_white_radio_five,null));
                editText.setHintTextColor(Color.parseColor("#bbc0c7"));
                editText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                notes.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_white_radio_five,null));
                notesText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                notesDelete.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
            } else if (TextUtils.equals(themeStyle, "2")) {
                // 夜间模式
                title.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
                editBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_494b4c_radio_five,null));
                editText.setHintTextColor(Color.parseColor("#a5acb5"));
                editText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
                notes.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_494b4c_radio_five,null));
                notesText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
                notesDelete.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
            }else if (TextUtils.equals(themeStyle, "3")){
                // 绿眼模式
                title.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                editBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_c7edcc_radio_five,null));
                editText.setHintTextColor(Color.parseColor("#818995"));
                editText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                notes.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_c7edcc_radio_five,null));
                notesText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                notesDelete.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));

            }

            // Sizes 0, 1 and 2 map the title to 16, 18 and 22 and the answer box to 14, 16 and 20.
            if (textSize == 0) {
                title.setTextSize(16);
                editText.setTextSize(14);
            } else if (textSize == 1) {
                title.setTextSize(18);
                editText.setTextSize(16);
            } else if (textSize == 2) {
                title.setTextSize(22);
                editText.setTextSize(20);
            }
            // The saved answer is filled in when continuing or once this bean has been typed into;
            // otherwise the box is cleared, so an earlier answer stays hidden until the user
            // edits.
            if (isContinue || typedBeans.contains(bean)){
                editText.setText(bean.getUserAnswer());
            }else {
                editText.setText("");
            }
            // Added after setText so filling the box above does not fire the watcher, which would
            // mark the bean typed and rewrite its answer.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Every edit writes the full text back into the bean and records it in
                    // typedBeans, so the next redraw of this row restores it.
                    bean.setUserAnswer(s.toString());
                    typedBeans.add(bean);

                    String content = s.toString();
                    // The note delete button is shown only while the answer box has text.
                    if (TextUtils.isEmpty(s.toString())){
                        notesDelete.setVisibility(View.GONE);
                    } else {
                        notesDelete.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else if (TextUtils.equals(pageType,TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS)){
            // 解析页面
            editBg.setVisibility(View.GONE);
            answerBg.setVisibility(View.VISIBLE);
            // Each theme picks start or pause icons and colours from the bean's isPlay flag;
            // themes 1 and 3 share the day icons and text colours and differ in background.
            if (TextUtils.equals(themeStyle, "1")) {
                // 白日模式
                title.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                answerBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_white_radio_five,null));
                userAnswer.setTextColor(Color.parseColor("#818995"));
                rightAnswer.setTextColor(Color.parseColor("#818995"));
                voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_start_day,null));
                // A playing bean shows the pause label in blue with the pause icon; an idle one
                // shows the start label in the theme's text colour.
                if (bean.isPlay()){
                    voice.setText("暂停朗读");
                    voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_blue,null));
                    voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_pause_day,null));
                }else {
                    voice.setText("语音朗读");
                    voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                    voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_start_day,null));
                }
                notes.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_white_radio_five,null));
                notesText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                notesDelete.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));

            } else if (TextUtils.equals(themeStyle, "2")) {
                // 夜间模式
                title.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
                answerBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_494b4c_radio_five,null));
                userAnswer.setTextColor(Color.parseColor("#a5acb5"));
                rightAnswer.setTextColor(Color.parseColor("#a5acb5"));
                voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
                voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_start_night,null));
                if (bean.isPlay()){
                    voice.setText("暂停朗读");
                    voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_blue_night,null));
                    voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_pause_night,null));
                }else {
                    voice.setText("语音朗读");
                    voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
                    voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_start_night,null));
                }
                notes.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_494b4c_radio_five,null));
                notesText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
                notesDelete.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));

            }else if (TextUtils.equals(themeStyle, "3")){
                // 绿眼模式
                title.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                answerBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_c7edcc_radio_five,null));
                userAnswer.setTextColor(Color.parseColor("#818995"));
                rightAnswer.setTextColor(Color.parseColor("#818995"));
                voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_start_day,null));
                if (bean.isPlay()){
                    voice.setText("暂停朗读");
                    voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_blue,null));
                    voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_pause_day,null));
                }else {
                    voice.setText("语音朗读");
                    voice.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                    voiceImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_analysis_voice_start_day,null));
                }
                notes.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_c7edcc_radio_five,null));
                notesText.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                notesDelete.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));

            }

            // Same 0 to 2 scale as practice rows, applied to every text in the analysis and note
            // blocks: e.g. 2 gives the title 22 and all the rest 20.
            if (textSize == 0) {
                title.setTextSize(16);
                userAnswerContent.setTextSize(14);
                userAnswer.setTextSize(14);
                rightAnswerContent.setTextSize(14);
                rightAnswer.setTextSize(14);
                voice.setTextSize(14);
                notesText.setTextSize(14);
                notesTitle.setTextSize(14);
                notesDelete.setTextSize(14);
            } else if (textSize == 1) {
                title.setTextSize(18);
                userAnswerContent.setTextSize(16);
                userAnswer.setTextSize(16);
                rightAnswerContent.setTextSize(16);
                rightAnswer.setTextSize(16);
                voice.setTextSize(16);
                notesText.setTextSize(16);
                notesTitle.setTextSize(16);
                notesDelete.setTextSize(16);
            } else if (textSize == 2) {
                title.setTextSize(22);
                userAnswerContent.setTextSize(20);
                userAnswer.setTextSize(20);
                rightAnswerContent.setTextSize(20);
                rightAnswer.setTextSize(20);
                voice.setTextSize(20);
                notesText.setTextSize(20);
                notesTitle.setTextSize(20);
                notesDelete.setTextSize(20);
            }
            // The listener captures this row's position and passes it on only when a SpeechView is
            // set.
            voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SubjectiveQuestionLvAdapter.this.speechView != null){
                        speechView.onSpeechClick(position);
                    }
                }
            });
            notesDelete.setOnClickListener(v -> {
                if (deleteNotesInterface != null){
                    deleteNotesInterface.deleteNotes();
                }
            });
            // Shows the bean's answer as stored, which includes text typed on a practice page when
            // the same beans are reused.
            userAnswer.setText(bean.getUserAnswer());
            // Each paragraph is indented with two full-width spaces, so "a\nb" becomes two spaces,
            // a, a newline, two spaces, b; getAnswer must not be null here.
            TextColorUtil.setTextColor(rightAnswer, "　　" + bean.getAnswer().replaceAll("\n", "\n　　"));
            TextViewUtil.functionPop(mContext, rightAnswer, TextViewUtil.QT_TYPE_ZGT,questionId,TextViewUtil.WS_ANALYSIS);
        }
        return convertView;
    }

    public void setQuestionType(String questionType) {
        // Stores without redrawing, like setPageType.
        this.qurstionType = questionType;
    }

    class ViewHolder {
        TextView content;
        LinearLayout editBg;
        EditText editText;
        LinearLayout answerBg;
        TextView userAnswer;
        TextView userAnswerContent;
        TextView rightAnswer;
        TextView rightAnswerContent;
    }
}
