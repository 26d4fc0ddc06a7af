/*
 * Shows one fill-in-the-blank law-article question, then checks the answers and manages a note for
 * it. The question JSON from the arguments becomes an entity, and its {…} placeholders become
 * empty "(          )" blanks. Each blank is clickable: a tap records its character range and
 * opens an input bar, and the validated input is spliced back into question, after which the spans
 * are rebuilt. Showing the answer turns the placeholders into "( answer )" text and colors each of
 * the user's blanks, matched by order, green or red. Theme and text size come from preferences,
 * notes are loaded the first time the page becomes visible, and saveDB stores question as the
 * user's answer.
 */
package com.pelrolio.communitycomponent.fragment;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkLawEntryDetailActivity;
import com.pelrolio.communitycomponent.dbEntity.DBLawEntryEntity;
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity;
import com.pelrolio.communitycomponent.interactor.NotesManagerInteract;
import com.pelrolio.communitycomponent.util.NotesRequestUtils;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;
import com.pelrolio.communitycomponent.util.TipsUtils;
import com.pelrolio.communitycomponent.widget.functionpop.TextViewUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * Description: 法条页面
 */
public class TkLawEntryFragment extends BaseFragment implements NotesManagerInteract, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Switched to PAGE_TYPE_ANALYSIS by showAnalysis, so the submit button's role can change while
     * the fragment lives.
     */
    private String pageType;//页面类型：答题，解析
    private String questionType;//问题类型
    /**
     * Raw JSON of the entry; init parses it into dataEntity.
     */
    private String data;
    /**
     * Shown as the numerator of the "n/size题" progress label.
     */
    private int pagePosition;//当前的页码
    private int size;//总题目数
    /**
     * When true and the entity has a stored user answer, initData restores that answer instead of
     * building fresh blanks.
     */
    private boolean isContinue;//是否继续上次做题
    private TextView submitButton;
    private LinearLayout parentBg, llAnalysisParent;
    /**
     * Submit-button labels chosen by initPageState from pageType and questionType.
     */
    private String SUBMIT_TEXT = "提交并查看答案";
    private String SUBMIT_LOOK = "显示答案";
    private String NEXT_TEXT = "下一题";
    /**
     * Working question text with every blank written in parentheses; initAnswer, setAnalysis and
     * saveDB all read it.
     */
    String question = "";
    private DBLawEntryEntity dataEntity;
    private TextView tvTitle, tvTip, tvQuestion, tvAnalysisTip, tvAnalysis, submitTip, submitNum, submitSize, tvNotesTip, notesDelete, tvNotes;
    private RatingBar ratingBar;
    private View submitLine;
    private RelativeLayout submitParent;
    /**
     * Start index of the tapped blank in question, with -1 meaning no blank tapped yet;
     * onCompleteClick ignores input until a tap sets it.
     */
    private int clichStart = -1;
    /**
     * Exclusive end index of the tapped blank, one past its closing parenthesis.
     */
    private int clickEnd;
    private EditText editText;
    private LinearLayout llInputParent;
    private RelativeLayout rlEditParent;
    private Button btnInput;
    /**
     * Theme id "1", "2" or "3" read from preferences; setSpannableString reads it, so setTheme
     * must run before any spans are built.
     */
    private String themeStyle;
    /**
     * When true, keyBoardShow leaves the input bar hidden.
     */
    private boolean isNotes = false;

    public String getPageType() {
        return pageType;
    }

    /**
     * @param pageType 页面类型：答题，解析
     * @param data     实体类
     */
    public static TkLawEntryFragment getInstance(String pageType, String questionType, String data, int pagePosition, int size, boolean isContinue) {
        // Packs every argument into a Bundle so that init can read it back after the fragment is
        // recreated.
        TkLawEntryFragment fragment = new TkLawEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TkLawEntryDetailActivity.PAGE_TYPE, pageType);
        bundle.putString(TkLawEntryDetailActivity.QUESTION_TYPE, questionType);
        bundle.putString("data", data);
        bundle.putInt("position", pagePosition);
        bundle.putInt("size", size);
        bundle.putBoolean("isContinue", isContinue);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Code 1272 reapplies the theme colors and 1273 reapplies the text sizes; other codes are
        // ignored.
        int i = eventCenter.getEventCode();
        if (i == 1272) {
            setTheme();
        } else if (i == 1273) {
            setTextSize();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: init binds the views and parses dataEntity, which every later step uses,
        // and setTheme fills themeStyle before initData builds the question spans.
        init();
        setTheme();
        setTextSize();
        initPageState();
        initData();
        initClick();
        initInputChanged();
    }


    /**
     * 初始化数据
     */
    private void init() {
        // getArguments() is assumed non-null, which holds only when the fragment comes from
        // getInstance.
        pageType = getArguments().getString(TkLawEntryDetailActivity.PAGE_TYPE);
        questionType = getArguments().getString(TkLawEntryDetailActivity.QUESTION_TYPE);
        data = getArguments().getString("data");
        pagePosition = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isContinue = getArguments().getBoolean("isContinue");
        // Every later access to dataEntity assumes this parse succeeded.
        dataEntity = GsonUtils.getResultObject(data, DBLawEntryEntity.class);
        // The base fragment's inflated view is used for every lookup, so this runs only after the
        // layout exists.
        ratingBar = view.findViewById(R.id.rating_bar);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTip = view.findViewById(R.id.tv_tip);
        tvQuestion = view.findViewById(R.id.tv_question);
        tvAnalysisTip = view.findViewById(R.id.tv_analysis_tip);
        tvAnalysis = view.findViewById(R.id.tv_analysis);
        llAnalysisParent = view.findViewById(R.id.ll_analysis_parent);
        parentBg = view.findViewById(R.id.parent_bg);
        submitLine = view.findViewById(R.id.submit_line);
        submitTip = view.findViewById(R.id.submit_tip);
        submitNum = view.findViewById(R.id.submit_num);
        submitSize = view.findViewById(R.id.submit_size);
        submitButton = view.findViewById(R.id.submit_button);
        submitParent = view.findViewById(R.id.submit_parent);
        tvNotesTip = view.findViewById(R.id.tv_notes_tip);
        notesDelete = view.findViewById(R.id.notes_delete);
        tvNotes = view.findViewById(R.id.tv_notes);
        editText = view.findViewById(R.id.edit_text);
        rlEditParent = view.findViewById(R.id.rl_edit_parent);
        btnInput = view.findViewById(R.id.tk_btn_law_input_text);
        llInputParent = view.findViewById(R.id.ll_input_parent);
        // The fragment handles submit clicks, input-button clicks and IME actions itself, through
        // onClick and onEditorAction.
        submitButton.setOnClickListener(this);
        btnInput.setOnClickListener(this);
        editText.setOnEditorActionListener(this);
        // The submit bar starts visible; the keyboard listener hides it while the keyboard is up.
        submitParent.setVisibility(View.VISIBLE);
    }

    /**
     * 设置主题
     */
    private void setTheme() {
        // Defaults to "1" when no theme has been saved.
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        // Light theme; each branch sets the same set of views, so adding a view means touching all
        // three.
        if (TextUtils.equals(themeStyle, "1")) {
            parentBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            tvTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvTip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_error_bg, null));
            tvQuestion.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            llInputParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
            rlEditParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_white_radio_five, null));
            editText.setHintTextColor(Color.parseColor("#bbc0c7"));
            editText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
            btnInput.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_blue_radio_five, null));
            tvNotes.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
        } else if (TextUtils.equals(themeStyle, "2")) {
            parentBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            tvTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvTip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_error_bg_night, null));
            tvQuestion.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysisTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven_night, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            llInputParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            rlEditParent.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_494b4c_radio_five, null));
            editText.setHintTextColor(Color.parseColor("#a5acb5"));
            editText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_color_night, null));
            btnInput.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_five_night, null));
            tvNotes.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
        } else if (TextUtils.equals(themeStyle, "3")) {
            parentBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            tvTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvTip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_error_bg, null));
            tvQuestion.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_green, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            llInputParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_green, null));
            rlEditParent.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_bg_c7edcc_radio_five, null));
            editText.setHintTextColor(Color.parseColor("#818995"));
            editText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
            btnInput.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_blue_radio_five, null));
            tvNotes.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
        }
    }


    /**
     * 设置字号大小
     */
    private void setTextSize() {
        // Size level 0, 1 or 2, defaulting to 0; other values leave the sizes unchanged.
        int textSize = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
        // setTextSize(float) is in sp. Each level adds 2sp to every view, for example the title
        // goes 18, 20, 22.
        if (textSize == 0) {
            tvTitle.setTextSize(18);
            tvTip.setTextSize(12);
            tvQuestion.setTextSize(16);
            tvAnalysisTip.setTextSize(16);
            tvAnalysis.setTextSize(16);
            tvNotesTip.setTextSize(16);
            notesDelete.setTextSize(16);
            tvNotes.setTextSize(16);
        } else if (textSize == 1) {
            tvTitle.setTextSize(20);
            tvTip.setTextSize(14);
            tvQuestion.setTextSize(18);
            tvAnalysisTip.setTextSize(18);
            tvAnalysis.setTextSize(18);
            tvNotesTip.setTextSize(18);
            notesDelete.setTextSize(18);
            tvNotes.setTextSize(18);
        } else if (textSize == 2) {
            tvTitle.setTextSize(22);
            tvTip.setTextSize(16);
            tvQuestion.setTextSize(20);
            tvAnalysisTip.setTextSize(20);
            tvAnalysis.setTextSize(20);
            tvNotesTip.setTextSize(20);
            notesDelete.setTextSize(20);
            tvNotes.setTextSize(20);
        }
    }

    private void initPageState() {
        // In analysis mode the button moves to the next question; otherwise it reveals the answer,
        // labelled differently for the collection question type.
        if (TextUtils.equals(pageType, TkLawEntryDetailActivity.PAGE_TYPE_ANALYSIS)) {
            submitButton.setText(NEXT_TEXT);
        } else {
            if (TextUtils.equals(questionType, TkLawEntryDetailActivity.QUESTION_TYPE_COLLECTION)) {//收藏
                submitButton.setText(SUBMIT_LOOK);
            } else {
                submitButton.setText(SUBMIT_TEXT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        String page_pager = v.getId() + "";
        // While answering, the submit button switches this page to analysis in place; in analysis
        // it asks the host activity to move to the next question.
        if (v.getId() == R.id.submit_button) {
            if (TextUtils.equals(pageType, TkLawEntryDetailActivity.PAGE_TYPE_ANALYSIS)) {
                ((TkLawEntryDetailActivity) mContext).cutNext();
            } else {
                showAnalysis();
            }
        } else if (v.getId() == R.id.tk_btn_law_input_text) {
            // The input bar's button and the IME "done" action both go through onCompleteClick.
            onCompleteClick();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the done action; other actions fall through to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {  //点击完成
            onCompleteClick();
            return true;
        }
        return false;
    }

    private void onCompleteClick() {
        // Input given before any blank was tapped is dropped.
        if (clichStart < 0) {
            return;
        }
        // Trimmed, so leading and trailing spaces are allowed but inner spaces are not.
        String ETData = editText.getText().toString().trim();//获取输入的内容
        // The input must be one or more ASCII letters, digits or CJK ideographs in U+4E00–U+9FA5,
        // so an empty string fails too and shows the toast.
        String regex = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(ETData);
        // With ^ and $ anchors, find() here means the whole string matches.
        if (m.find()) {
            // Splices the input over the tapped blank. For "A (          ) B", clichStart is 2 and
            // clickEnd is 14, so typing "xyz" gives "A ( xyz ) B".
            String start = question.substring(0, clichStart);
            String end = question.substring(clickEnd, question.length());
            // The spaces inside the parentheses keep the answer inside the blank pattern that
            // initAnswer and setAnalysis match.
            question = start + "( " + ETData + " )" + end;
            // Rebuilds every span, because the splice shifts the positions of all later blanks.
            initAnswer();
            // Clears the box and hides the keyboard; the keyboard listener then brings the submit
            // bar back.
            editText.setText("");
            hideInputMethod(editText);//隐藏键盘
        } else {
            ToastUtils.showShortToast(mContext, "不能输入特殊字符哦~");
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Shows the difficulty level, the title and the "position/size题" progress.
        ratingBar.setRating(dataEntity.getLev());
        tvTitle.setText(dataEntity.getTitle());
        submitNum.setText(pagePosition + "");
        submitSize.setText("/" + size + "题");
        String content;
        // A non-null result carries the tip text at index 0 and the remaining content at index 1;
        // null means the content has no tip.
        String[] strings = TipsUtils.getTipsText(dataEntity.getContent());
        // The tip is shown only when present, and in that case the question is built from the text
        // after it.
        if (strings != null) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(strings[0]);
            content = strings[1];
        } else {
            tvTip.setVisibility(View.GONE);
            content = dataEntity.getContent();
        }
        // A stored user answer is the full question text saved earlier by saveDB, with the blanks
        // already filled in.
        if (isContinue) {//继续上次做题
            if (TextUtils.isEmpty(dataEntity.getUserAnswer())) {//用户没选过这题
                // Each {…} placeholder whose characters are whitespace, '+', '_', letters, digits
                // or CJK becomes a blank of ten spaces in parentheses, and the answer inside is
                // dropped.
                question = content.replaceAll("\\{[\\s+_0-9a-zA-Z\\u4e00-\\u9fa5]*\\}", "(          )");
            } else {
                question = dataEntity.getUserAnswer();
            }
        } else {
            question = content.replaceAll("\\{[\\s+_0-9a-zA-Z\\u4e00-\\u9fa5]*\\}", "(          )");
        }
        initAnswer();
    }

    private void initAnswer() {
        // Builds clickable, underlined blanks over the current question; run again after every
        // edit.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(question);
        // Matches parenthesized runs made only of the placeholder character set, so other
        // parenthesized text containing punctuation is not treated as a blank.
        Pattern pattern = Pattern.compile("\\([\\s+_0-9a-zA-Z\\u4e00-\\u9fa5]*\\)");
        Matcher matcher = pattern.matcher(question);
        while (matcher.find()) {
            String group = matcher.group();
            int start = matcher.start();
            // Exclusive end, one past the closing parenthesis.
            int end = start + group.length();
            ClickableSpan clickableSpan = new ClickableSpan() {//点击事件
                @Override
                public void onClick(@NonNull View widget) {
                    // Reads question at tap time. The text is current because each edit rebuilds
                    // the spans, so start and end still match it.
                    String clickContent = question.substring(start + 1, end - 1);
                    clichStart = start;
                    clickEnd = end;
                    editText.requestFocus();//获取焦点
                    // Spaces are stripped, so an empty blank yields "" and fails the check below,
                    // leaving the box empty.
                    clickContent = clickContent.replaceAll(" ", "");
                    String regex = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(clickContent);
                    // Refills the box with the blank's current answer and puts the cursor at its
                    // end, so the user edits rather than retypes.
                    if (m.find()) {
                        editText.setText(clickContent);
                        if (!TextUtils.isEmpty(clickContent)) {
                            editText.setSelection(clickContent.length());
                        }
                    } else {
                        editText.setText("");
                    }
                    // Showing the keyboard triggers keyBoardShow, which swaps the submit bar for
                    // the input bar.
                    showInputMethod(editText);//显示键盘
                }

                // Left empty so the span applies no default link color or underline; the separate
                // spans below style the blank instead.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                }
            };
            // All spans are exclusive at both ends, so text inserted at a blank's edges does not
            // pick them up.
            spannableString.setSpan(clickableSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
            // Inner answer text is blue, and only inside the parentheses (start + 1 to end - 1).
            tvQuestion.setLinkTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
            spannableString.setSpan(foregroundColorSpan, start + 1, end - 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            // Makes both parentheses transparent for themes "1" to "3", leaving only the
            // underlined answer visible.
            setSpannableString(spannableString, end - 1, end);
            setSpannableString(spannableString, start, start + 1);
            // Without LinkMovementMethod the ClickableSpans receive no taps.
            tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
            // Removes the highlight the movement method draws on the tapped span.
            tvQuestion.setHighlightColor(Color.TRANSPARENT);
        }
        // Set once after the loop, so a question without blanks is shown as plain text.
        tvQuestion.setText(spannableString);
    }

    /**
     * 设置括号的颜色
     *
     * @param spannableString
     */
    private void setSpannableString(SpannableStringBuilder spannableString, int start, int end) {
        // Covers the range with a transparent foreground span when themeStyle is "1", "2" or "3";
        // with any other value the range stays visible.
        if (TextUtils.equals(themeStyle, "1")) {
            ForegroundColorSpan foreColorSpan1 = new ForegroundColorSpan(Color.TRANSPARENT);
            spannableString.setSpan(foreColorSpan1, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (TextUtils.equals(themeStyle, "3")) {
            ForegroundColorSpan foreColorSpan1 = new ForegroundColorSpan(Color.TRANSPARENT);
            spannableString.setSpan(foreColorSpan1, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (TextUtils.equals(themeStyle, "2")) {
            ForegroundColorSpan foreColorSpan1 = new ForegroundColorSpan(Color.TRANSPARENT);
            spannableString.setSpan(foreColorSpan1, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void showAnalysis() {
        // Switches the mode before initPageState so the button relabels to the next-question text.
        pageType = TkLawEntryDetailActivity.PAGE_TYPE_ANALYSIS;//修改页面状态
        initPageState();
        setAnalysis();
    }

    private void setAnalysis() {
        llAnalysisParent.setVisibility(View.VISIBLE);
        // Uses the same tip split as initData so the parenthesized groups line up with the
        // question's blanks.
        String[] strings = TipsUtils.getTipsText(dataEntity.getContent());
        String a;
        if (strings != null) {
            a = strings[1];
        } else {
            a = dataEntity.getContent();
        }
        List<String> list = new ArrayList<>();
        // Keeps each placeholder's answer as "( answer )", so the analysis shows the correct text
        // inside the blanks.
        a = a.replaceAll("\\{([\\s+_0-9a-zA-Z\\u4e00-\\u9fa5]*)\\}", "( $1 )");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(a);
        // Matches every parenthesized group lazily, in order; each one becomes an underlined
        // answer with hidden parentheses.
        Pattern pattern = Pattern.compile("\\((.*?)\\)");
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            String group = matcher.group();
            if (group != null) {
                int start = matcher.start();
                int end = start + group.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, SPAN_EXCLUSIVE_EXCLUSIVE);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
                // Collects the answer with parentheses and all spaces removed, in order, so list
                // index n is the nth answer.
                list.add(removeSymbol(group));//保存正确的答案记录
            }
        }
        tvAnalysis.setText(spannableString);
        ((TkLawEntryDetailActivity) mContext).subjectiveQuestionFloatBall.showFloatingBall();
        // Attaches TextViewUtil.functionPop to the analysis text, passing this entry's id.
        TextViewUtil.functionPop(mContext, tvAnalysis, TextViewUtil.QT_TYPE_FTSS, dataEntity.getId(), TextViewUtil.WS_ANALYSIS);
        // Rebuilds the question from the user's current text without ClickableSpans, so the blanks
        // can no longer be edited after the answer is shown.
        SpannableStringBuilder spannableString1 = new SpannableStringBuilder(question);
        Pattern pattern1 = Pattern.compile("\\([\\s+_0-9a-zA-Z\\u4e00-\\u9fa5]*\\)");
        Matcher matcher1 = pattern1.matcher(question);
        // Pairs the nth blank in the question with the nth collected answer.
        int index = 0;
        while (matcher1.find()) {
            String group = matcher1.group();
            int start = matcher1.start();
            int end = start + group.length();
            //匹配的文本内容
            String cutGroup = question.substring(start + 1, end - 1);
            spannableString1.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, SPAN_EXCLUSIVE_EXCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString1.setSpan(underlineSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
            // Compares the trimmed inner text with the stored answer. "( abc )" against "abc" is
            // green; an empty blank trims to "" and is red unless the answer is empty.
            if (TextUtils.equals(cutGroup.trim(), list.get(index))) {
                tvQuestion.setLinkTextColor(Color.GREEN);
                ForegroundColorSpan foreColorSpan1 = new ForegroundColorSpan(Color.GREEN);
                spannableString1.setSpan(foreColorSpan1, start + 1, end - 1, SPAN_EXCLUSIVE_EXCLUSIVE);
                setSpannableString(spannableString1, end - 1, end);
                setSpannableString(spannableString1, start, start + 1);
            } else {
                // Wrong answer: the inner text turns red, with the same transparent parentheses as
                // the correct case.
                tvQuestion.setLinkTextColor(Color.RED);
                ForegroundColorSpan foreColorSpan1 = new ForegroundColorSpan(Color.RED);
                spannableString1.setSpan(foreColorSpan1, start + 1, end - 1, SPAN_EXCLUSIVE_EXCLUSIVE);
                setSpannableString(spannableString1, end - 1, end);
                setSpannableString(spannableString1, start, start + 1);
            }
            index++;
        }
        tvQuestion.setText(spannableString1);
    }

    /**
     * 监听键盘的显示与隐藏
     */
    private void initInputChanged() {
        // Swaps the submit bar and the input bar as the keyboard appears and disappears.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                if (submitParent != null && llInputParent != null) {
                    submitParent.setVisibility(View.GONE);
                    // When the keyboard opens for notes, the question input bar stays hidden.
                    if (!isNotes) {
                        llInputParent.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (submitParent != null && llInputParent != null) {
                    // Delayed 50 ms before the submit bar reappears and the input bar hides.
                    submitParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitParent.setVisibility(View.VISIBLE);
                            llInputParent.setVisibility(View.GONE);
                        }
                    }, 50);
                }
            }
        });
    }

    private String removeSymbol(String str) {
        // Null or empty input returns "".
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        str = str.replace("(", "");
        str = str.replace(")", "");
        // Strips ASCII parentheses and every space, for example "( a b )" becomes "ab".
        return str.replaceAll(" ", "");
    }

    /**
     * 保存用户的作答
     */
    public void saveDB() {
        // Skipped while question is empty or the entity is missing; otherwise question with its
        // filled blanks is stored as the user answer, which initData restores when isContinue is
        // set.
        if (!TextUtils.isEmpty(question) && dataEntity != null) {
            dataEntity.setUserAnswer(question);
            dataEntity.save();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Notes are fetched only the first time the page becomes visible.
        requestNotes();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
        // Hides the keyboard when the page leaves view, which also restores the submit bar through
        // the keyboard listener.
        hideInputMethod(editText);//隐藏键盘
    }

    @Override
    protected View getLoadingTargetView() {
        // The title view is the anchor the base fragment uses for its loading display.
        return tvTitle;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_law_entry;
    }

    @Override
    public void saveNotes(final String path) {
        final String content = tvNotes.getText().toString();
        // Saves the note text for this entry's id. The callback is a Kotlin function, so the Java
        // lambda returns null in place of Unit.
        NotesRequestUtils.INSTANCE.saveNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "3", content), b -> {
            if (b) {
                showToast("保存成功.");
                // Saving an empty note counts as a deletion and sets the host activity's
                // deletedNotes flag.
                if (TextUtils.isEmpty(content) && getContext() instanceof TkLawEntryDetailActivity) {//笔记为空，说明删除
                    ((TkLawEntryDetailActivity) getContext()).deletedNotes = true;
                }
            } else {
                showToast("保存失败，请重试.");
            }
            // Required return value for the Kotlin Unit-returning callback.
            return null;
        });
    }

    @Override
    public String getNotes() {
        return tvNotes.getText().toString();
    }

    @Override
    public void refreshNotes(String content) {
        // Shows the delete control only when the content is not empty.
        changeNotesDeleteView(content);
        tvNotes.setText(content);
    }

    @Override
    public void requestNotes() {
        // The fetched note replaces the current text and toggles the delete control.
        NotesRequestUtils.INSTANCE.requestNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "3"), notes -> {
            changeNotesDeleteView(notes);
            tvNotes.setText(notes);
            return null;
        });
    }


    private void changeNotesDeleteView(String content) {
        // Null or empty content hides the delete control.
        if (TextUtils.isEmpty(content)) {
            notesDelete.setVisibility(View.GONE);
        } else {
            notesDelete.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        notesDelete.setOnClickListener(view -> {
            // Deletion happens only after the user confirms; cancel does nothing.
            Dialog.showSelectDialog(mContext, "是否删除笔记？", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    deleteNotes();
                }

                @Override
                public void cancel() {
                }
            });
        });
    }

    public void deleteNotes() {
        // Non-cancelable loading stays up until the delete callback calls hideLoading.
        showLoading("", false);
        // Deletes by sending an empty note for this entry's id.
        NotesRequestUtils.INSTANCE.deleteNotes(getContext(), new QuestionNotesEntity(dataEntity.getId(), "3", ""), b -> {
            hideLoading();
            if (b) {
                // On success the note text and the delete control are cleared, the empty-note hint
                // is shown, and the host activity's deletedNotes flag is set.
                changeNotesDeleteView("");
                tvNotes.setText("");
                tvNotes.setHint("该题目未添加笔记");
                showToast("删除成功.");
                if (getContext() instanceof TkLawEntryDetailActivity) {
                    ((TkLawEntryDetailActivity) getContext()).deletedNotes = true;
                }
            } else {
                showToast("删除失败，请重试.");
            }
            return null;
        });
    }

    /**
     * Returns whether the caller runs on the main thread, by comparing the current Looper with the
     * main Looper.
     */
    private boolean checkOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
