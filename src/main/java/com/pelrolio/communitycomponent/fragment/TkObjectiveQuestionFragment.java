/*
 * Shows one objective (choice) question of a practice set and either lets the user answer it or
 * shows its analysis, depending on the page type passed through getInstance. The JSON question in
 * the arguments is parsed into a DBObjectiveQuestionEntity, and init, initData and initAdapterData
 * turn it into the header, the stem and four A–D options. Each option tap rewrites the entity's
 * user answer, saves it and reports it to the hosting TkObjectiveQuestionActivity. The submit
 * button moves to the next question, opens the answer card, or switches this page to analysis in
 * place, which adds the correct answer, knowledge points, notes, an objection form and voice
 * reading. Theme and font size are read from shared preferences and re-applied when events arrive,
 * and each visible stretch is added to the entity's stored answer time.
 */
package com.pelrolio.communitycomponent.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkObjectiveQuestionActivity;
import com.pelrolio.communitycomponent.adapter.ObjectiveOptionLvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveAnswerEntity;
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity;
import com.pelrolio.communitycomponent.interactor.NotesManagerInteract;
import com.pelrolio.communitycomponent.presenter.HotPostPresenter;
import com.pelrolio.communitycomponent.presenter.impl.HotPostPresenterImpl;
import com.pelrolio.communitycomponent.util.NotesRequestUtils;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;
import com.pelrolio.communitycomponent.util.TextColorUtil;
import com.pelrolio.communitycomponent.util.TipsUtils;
import com.pelrolio.communitycomponent.util.TkPreferencesUtil;
import com.pelrolio.communitycomponent.view.ShareView;
import com.pelrolio.communitycomponent.widget.functionpop.TextViewUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.WrapHeightListView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Must be hosted by TkObjectiveQuestionActivity, because setAnalysis, onClick, setSignStatus,
 * onItemClick and updateUseTime cast mContext to it without checking. The fragment is also the
 * presenter's view (ShareView), the option list's click listener, the notes callback target and
 * the click listener for the objection, sign, submit and voice controls.
 */
public class TkObjectiveQuestionFragment extends BaseFragment implements ShareView, AdapterView.OnItemClickListener, NotesManagerInteract, View.OnClickListener {
    private TextView tvQuestionType;
    private TextView tvQuestionCount;
    private TextView tvQuestionLy;
    private TextView tvQuestionTip;
    private TextView tvQuestionContent;
    private WrapHeightListView lvQuestionList;
    // 异议
    private TextView tvObjection, tvObjectionCancle, tvObjectionSubmit;
    private ImageView ivSgin;// 标记图标
    private TextView tvSgin;// 标记文字
    private LinearLayout llSgin, llObjectionParent;
    private EditText etObjection;// 输入异议
    private LinearLayout llObjectionEtParent;
    private TextView tvRightAnswer, tvDifficulty, tvAnalysis, tvTopic, tvTopicContent;// 答案，难度，解析部分
    private String pageType;// 进入此界面的方式：1，答题；2，查看解析
    private LinearLayout objectiveParent;
    private ScrollView objectiveFootParent;
    private View submitLine;
    private RelativeLayout submitParent;
    private LinearLayout objectiveAnalysisParent;

    /**
     * Reads "2" once showAnalysis has run, even if the page was created with "1", because
     * showAnalysis overwrites the field.
     */
    public String getPageType() {
        return pageType;
    }

    private String questionType;// 题目类型：SC , CTB , SS , notes , ZJMC , WRMK , TASKCARD , ZJMK
    /**
     * Raw JSON of the question as passed to getInstance; init parses it once into dataEntity, and
     * only dataEntity is used after that.
     */
    private String data;
    /**
     * One-based position of this question: it is shown as "position/size" and compared with size
     * to find the last page, and every call into the activity passes pagePosition - 1 as a
     * zero-based index.
     */
    private int pagePosition;
    /**
     * Total number of questions in the set, used for the counter text and the last-page test in
     * initPageState.
     */
    private int size;

    private TextView tvYourAnswer;
    /**
     * Labels put on submitButton by initPageState: the submit text for ZJMC and WRMK answering
     * pages, the show-answer text for other answering pages, and the next text for analysis pages.
     */
    private String SUBMIT_TEXT = "提交并查看答案", SHOW_ANSWER = "显示答案", NEXT_TEXT = "下一题";
    /**
     * When true, initAdapterData pre-selects the options stored in the entity's user answer, so a
     * resumed session shows earlier choices.
     */
    private boolean isContinue;
    private TextView submitTip, submitNum, submitSize, submitButton;
    /**
     * Tracks whether initPageState chose to show the submit bar; the keyboard listener reads it so
     * hiding the keyboard never reveals a bar that this page is meant to keep hidden.
     */
    private boolean isShowSubmit = false;
    /**
     * Cached by setTheme and read later by the sign and voice toggles to choose day or night
     * drawables. It therefore stays in step only while setTheme runs on every theme event.
     */
    private String themeStyle;
    private ObjectiveOptionLvAdapter adapter;
    /**
     * Shared, mutable model of the question: option taps, the sign toggle and the timer write into
     * it and call save(), so the entity on screen and the stored row move together.
     */
    private DBObjectiveQuestionEntity dataEntity;
    /**
     * Always four entries in A, B, C, D order; onItemClick maps list positions 0–3 back to those
     * letters, so the order must not change.
     */
    private List<ObjectiveAnswerEntity> answers;
    private HotPostPresenter presenter;

    private TextView tvAnalysisWord, tvAnalysisVoice;
    private ImageView ivAnalysisVoiceImg;
    private Set<String> pointsInfo;// 提交的知识点
    private View notesView;
    private TextView notesTitle;
    private TextView notesDelete;
    private TextView notesText;

    /**
     * Start of the current visible stretch in epoch milliseconds; 0 until the page is first shown,
     * which updateUseTime treats as "start now".
     */
    private long startTime;
    // 当前总答题时长
    private long useTime = 0;

    /**
     * Packs every argument into a Bundle under keys that init reads back by the same names, so a
     * key renamed here must be renamed there too. The data string must be the JSON form of a
     * DBObjectiveQuestionEntity.
     */
    public static TkObjectiveQuestionFragment getInstance(String pageType, String questionType, String data, int pagePosition, int size, boolean isContinue) {
        TkObjectiveQuestionFragment fragment = new TkObjectiveQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TkObjectiveQuestionActivity.PAGE_TYPE, pageType);
        bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, questionType);
        bundle.putString("data", data);
        bundle.putInt("position", pagePosition);
        bundle.putInt("size", size);
        bundle.putBoolean("isContinue", isContinue);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both branches re-read the stored preference instead of taking a value from the event, so the
     * new theme or size must be saved before the event is posted. The adapter is refreshed
     * separately because its option rows are styled by it, not by this fragment.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case TkConstants.EVENT_THEME_CHAGEDE:
                setTheme();
                if (adapter != null) {
                    adapter.updateThemeStyle();
                }
                break;
            case TkConstants.EVENT_FONT_CHAGEDE:
                setTextSize();
                if (adapter != null) {
                    adapter.updateTextSize();
                }
                break;
        }
    }

    /**
     * Order matters: init binds views and parses dataEntity, which setTheme, setTextSize,
     * initPageState and initData all dereference. initPageState runs before initData because
     * initData may call setAnalysis, which relies on the mode the page state has set.
     */
    @Override
    protected void initViewsAndEvents() {
        init();
        setTheme();
        setTextSize();
        initPageState();
        initData();
        initClick();
        initInputChanged();
    }

    /**
     * Only the notes delete button is wired here; the other controls are wired to onClick in init.
     * Deletion asks for confirmation first, and the cancel branch does nothing.
     */
    private void initClick() {
        notesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.showSelectDialog(mContext, "是否删除笔记？", new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        deleteNotes();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    /**
     * Sends a delete request for this question's notes with kind "2" and empty text, blocking the
     * page with a non-cancellable loading view until the callback arrives.
     */
    public void deleteNotes() {
        showLoading("", false);
        // dataEntity.getId() identifies the question; the same id and kind "2" are used by
        // saveNotes and requestNotes, so all three act on the same note.
        NotesRequestUtils.INSTANCE.deleteNotes(getContext(), new QuestionNotesEntity(dataEntity.getId(), "2", ""), isSuccess -> {
            hideLoading();
            if (isSuccess) {
                // On success the delete button is hidden and the text cleared, so the notes view
                // returns to its empty state with a hint instead of stale text.
                changeNotesDeleteView("");
                notesText.setText("");
                notesText.setHint("该题目未添加笔记");
                showToast("删除成功.");
                // Sets the activity flag only when the context really is
                // TkObjectiveQuestionActivity; the instanceof check keeps this callback from
                // throwing if the fragment is hosted elsewhere.
                if (getContext() instanceof TkObjectiveQuestionActivity) {
                    ((TkObjectiveQuestionActivity) getContext()).deletedNotes = true;
                }
            } else {
                showToast("删除失败，请重试.");
            }
            // The callback has to return a value, so null is returned; the result carries nothing.
            return null;
        });
    }

    /**
     * Returning true registers the fragment for events, which is how onEventComming receives the
     * theme and font changes.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Reads the arguments written by getInstance, parses the question and binds every view. It
     * must run before anything else touches a view field, since they are all null until here.
     */
    private void init() {
        pageType = getArguments().getString(TkObjectiveQuestionActivity.PAGE_TYPE);
        questionType = getArguments().getString(TkObjectiveQuestionActivity.QUESTION_TYPE);
        data = getArguments().getString("data");
        pagePosition = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isContinue = getArguments().getBoolean("isContinue");

        // Later code calls dataEntity methods without null checks, so the JSON must parse to a
        // non-null entity.
        dataEntity = (DBObjectiveQuestionEntity) GsonUtils.getResultObject(data, DBObjectiveQuestionEntity.class);
        objectiveParent = (LinearLayout) view.findViewById(R.id.objective_parent);
        tvQuestionType = (TextView) view.findViewById(R.id.tv_question_type);
        tvQuestionCount = (TextView) view.findViewById(R.id.tv_question_count);
        tvQuestionLy = (TextView) view.findViewById(R.id.tv_question_ly);
        tvQuestionTip = (TextView) view.findViewById(R.id.tv_question_tip);
        tvQuestionContent = (TextView) view.findViewById(R.id.tv_question_content);
        lvQuestionList = (WrapHeightListView) view.findViewById(R.id.lv_question_list);
        tvObjection = (TextView) view.findViewById(R.id.tv_objection);
        ivSgin = (ImageView) view.findViewById(R.id.iv_sgin);
        tvSgin = (TextView) view.findViewById(R.id.tv_sgin);
        llSgin = (LinearLayout) view.findViewById(R.id.ll_sgin);
        etObjection = (EditText) view.findViewById(R.id.et_objection);
        llObjectionEtParent = (LinearLayout) view.findViewById(R.id.ll_objection_et_parent);
        tvObjectionCancle = (TextView) view.findViewById(R.id.tv_objection_cancle);
        tvObjectionSubmit = (TextView) view.findViewById(R.id.tv_objection_submit);
        llObjectionParent = (LinearLayout) view.findViewById(R.id.ll_objection_parent);
        tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        tvDifficulty = (TextView) view.findViewById(R.id.tv_difficulty);
        tvAnalysis = (TextView) view.findViewById(R.id.tv_analysis);
        tvTopic = (TextView) view.findViewById(R.id.tv_topic);
        tvTopicContent = (TextView) view.findViewById(R.id.tv_topic_content);

        objectiveFootParent = (ScrollView) view.findViewById(R.id.objective_foot_parent);
        submitLine = view.findViewById(R.id.submit_line);
        submitTip = (TextView) view.findViewById(R.id.submit_tip);
        submitNum = (TextView) view.findViewById(R.id.submit_num);
        submitSize = (TextView) view.findViewById(R.id.submit_size);
        submitButton = (TextView) view.findViewById(R.id.submit_button);
        submitParent = (RelativeLayout) view.findViewById(R.id.submit_parent);
        objectiveAnalysisParent = (LinearLayout) view.findViewById(R.id.objective_analysis_parent);
        tvYourAnswer = (TextView) view.findViewById(R.id.tv_your_answer);
        tvAnalysisWord = (TextView) view.findViewById(R.id.tv_analysis_word);
        tvAnalysisVoice = (TextView) view.findViewById(R.id.tv_analysis_voice);
        ivAnalysisVoiceImg = (ImageView) view.findViewById(R.id.iv_analysis_voice_img);
        ConstraintLayout tvAnalysisVoiceParent = (ConstraintLayout) view.findViewById(R.id.tv_analysis_voice_parent);
        // 客观题按钮
        tvObjection.setOnClickListener(this);
        llSgin.setOnClickListener(this);
        tvObjectionCancle.setOnClickListener(this);
        tvObjectionSubmit.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        tvAnalysisVoiceParent.setOnClickListener(this);

        // The notes section is a nested layout, so its title, delete button and text are looked up
        // inside notesView rather than in the page root.
        notesView = getView().findViewById(R.id.objective_question_notes);
        notesTitle = notesView.findViewById(R.id.notes_title);
        notesDelete = notesView.findViewById(R.id.notes_delete);
        notesText = notesView.findViewById(R.id.notes_text);


        // Note-book sessions hide the "your answer" line, so even in analysis mode only the
        // correct answer is shown for these questions.
        if (TextUtils.equals(questionType, "notes")) {
            tvYourAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one of three palettes chosen by the stored "theme_style" value, defaulting to "1"
     * when nothing is stored. Any other value matches no branch and leaves every view with its
     * current colours. The sign icon colour also depends on dataEntity, so this must run after
     * init has parsed it.
     */
    private void setTheme() {
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        if (TextUtils.equals(themeStyle, "1")) {
            objectiveFootParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            tvQuestionType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_type_bg, null));
            tvQuestionType.setTextColor(Color.parseColor("#7b878f"));
            tvQuestionCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionTip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_error_bg, null));
            tvQuestionContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            tvObjection.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvObjection.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_btn_objection, null));
            llObjectionEtParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_gray_radio_five, null));
            etObjection.setHintTextColor(Color.parseColor("#bbc0c7"));
            etObjection.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvObjectionCancle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            tvObjectionSubmit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));

            tvRightAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvDifficulty.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvTopic.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));

            tvTopicContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            // The sign row mirrors the entity's marked flag; setSignStatus repeats the same choice
            // when the flag is toggled, so both places must stay in step.
            if (dataEntity != null && dataEntity.isSgin()) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_sgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            } else {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_unsgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            }
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_submit_button_light, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_submit_button_light, null));

            ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_day, null));
            tvYourAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisWord.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            // The notes views are re-coloured here too, so a theme event also restyles a notes
            // section that is already on screen.
            if (notesView != null) {
                notesView.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
                notesText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
                notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            }
        } else if (TextUtils.equals(themeStyle, "2")) {
            objectiveFootParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            tvQuestionType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_type_bg_night, null));
            tvQuestionType.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvQuestionLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvQuestionTip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_error_bg_night, null));
            tvQuestionContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));

            tvObjection.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvObjection.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_btn_objection_night, null));
            llObjectionEtParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_494b4c_radio_five, null));
            etObjection.setHintTextColor(Color.parseColor("#a5acb5"));
            etObjection.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvObjectionCancle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvObjectionSubmit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));

            tvRightAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvDifficulty.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvTopic.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvTopicContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));

            // In the night palette the marked state reuses the day icon; only the unmarked state
            // has a night variant.
            if (dataEntity != null && dataEntity.isSgin()) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_sgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            } else {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_unsgin_new_night, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            }
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_submit_button_night, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_submit_button_night, null));

            ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_night, null));
            tvYourAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysisWord.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));

            if (notesView != null) {
                notesView.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
                notesText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
                notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            }
        } else if (TextUtils.equals(themeStyle, "3")) {
            objectiveFootParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            tvQuestionType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_type_bg, null));
            tvQuestionType.setTextColor(Color.parseColor("#7b878f"));
            tvQuestionCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionTip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_error_bg, null));
            tvQuestionContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            tvObjection.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvObjection.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_btn_objection, null));
            llObjectionEtParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_d4f7d9_radio_five, null));
            etObjection.setHintTextColor(Color.parseColor("#818995"));
            etObjection.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
            tvObjectionCancle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            tvObjectionSubmit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));

            tvRightAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvDifficulty.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvTopic.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvTopicContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));

            if (dataEntity != null && dataEntity.isSgin()) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_sgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            } else {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_unsgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            }
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_green, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_submit_button_green, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_submit_button_green, null));

            ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_day, null));
            tvYourAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisWord.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            if (notesView != null) {
                notesView.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
                notesText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
                notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            }
        }
    }

    /**
     * Reads "text_size" (default 0) and sets every label in sp, since TextView.setTextSize(float)
     * uses scaled pixels. Body text is 14, 16 or 20 for sizes 0, 1 and 2, the stem 16, 18 or 22,
     * and the type and tip badges 12, 14 or 18. Any other stored value changes nothing.
     */
    private void setTextSize() {
        int tag = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
        // 0 小 ; 1 中 ; 2 大
        if (tag == 0) {
            tvQuestionContent.setTextSize(16);// 16

            tvQuestionType.setTextSize(12);// 12
            tvQuestionCount.setTextSize(14);// 14
            tvQuestionLy.setTextSize(14);// 14
            tvQuestionTip.setTextSize(12);// 12

            tvObjection.setTextSize(14);// 14
            etObjection.setTextSize(14);// 14

            tvObjectionCancle.setTextSize(14);// 14
            tvObjectionSubmit.setTextSize(14);// 14

            tvSgin.setTextSize(14);// 14

            tvRightAnswer.setTextSize(14);// 14
            tvDifficulty.setTextSize(14);// 14
            tvAnalysis.setTextSize(14);// 14
            tvTopic.setTextSize(14);// 14
            tvTopicContent.setTextSize(14);// 14
            tvYourAnswer.setTextSize(14);// 14
            tvAnalysisWord.setTextSize(14);// 14
            tvAnalysisVoice.setTextSize(14);// 14
            if (notesView != null) {
                notesTitle.setTextSize(14);
                notesDelete.setTextSize(14);
                notesText.setTextSize(14);
            }
        } else if (tag == 1) {
            tvQuestionContent.setTextSize(18);// 18

            tvQuestionType.setTextSize(14);// 14
            tvQuestionCount.setTextSize(16);// 16
            tvQuestionLy.setTextSize(16);// 16
            tvQuestionTip.setTextSize(14);// 14

            tvObjection.setTextSize(16);// 16
            etObjection.setTextSize(16);// 16

            tvObjectionCancle.setTextSize(16);// 16
            tvObjectionSubmit.setTextSize(16);// 16

            tvSgin.setTextSize(16);// 16

            tvRightAnswer.setTextSize(16);// 16
            tvDifficulty.setTextSize(16);// 16
            tvAnalysis.setTextSize(16);// 16
            tvTopic.setTextSize(16);// 16
            tvTopicContent.setTextSize(16);// 16
            tvYourAnswer.setTextSize(16);// 16
            tvAnalysisWord.setTextSize(16);// 16
            tvAnalysisVoice.setTextSize(16);// 16

            if (notesView != null) {
                notesTitle.setTextSize(16);
                notesDelete.setTextSize(16);
                notesText.setTextSize(16);
            }

        } else if (tag == 2) {
            tvQuestionContent.setTextSize(22);// 22

            tvQuestionType.setTextSize(18);// 18
            tvQuestionCount.setTextSize(20);// 20
            tvQuestionLy.setTextSize(20);// 20
            tvQuestionTip.setTextSize(18);// 18

            tvObjection.setTextSize(20);// 20
            etObjection.setTextSize(20);// 20

            tvObjectionCancle.setTextSize(20);// 20
            tvObjectionSubmit.setTextSize(20);// 20

            tvSgin.setTextSize(20);// 20

            tvRightAnswer.setTextSize(20);// 20
            tvDifficulty.setTextSize(20);// 20
            tvAnalysis.setTextSize(20);// 20
            tvTopic.setTextSize(20);// 20
            tvTopicContent.setTextSize(20);// 20
            tvYourAnswer.setTextSize(20);// 20
            tvAnalysisWord.setTextSize(20);// 20
            tvAnalysisVoice.setTextSize(20);// 20

            if (notesView != null) {
                notesTitle.setTextSize(20);
                notesDelete.setTextSize(20);
                notesText.setTextSize(20);
            }
        }
    }

    /**
     * Decides whether the bottom submit bar is shown, what it says and whether the "position/size"
     * counter is visible, and records the choice in isShowSubmit. showAnalysis calls it again
     * after switching pageType, so it must be safe to run more than once.
     */
    private void initPageState() {
        if (submitParent != null) {
            // Analysis pages always show the bar with the next-question label and hide the
            // counter.
            if (TextUtils.equals(pageType, "2")) {
                submitParent.setVisibility(View.VISIBLE);
                isShowSubmit = true;
                submitButton.setText(NEXT_TEXT);
                tvQuestionCount.setVisibility(View.GONE);
            } else {
                // ZJMC and WRMK answering pages show the bar only on the last question: with size
                // 10, only the page whose pagePosition is 10 shows it, and pages 1–9 rely on other
                // navigation.
                if (TextUtils.equals(questionType, "ZJMC") ||
                        TextUtils.equals(questionType, "WRMK")) {
                    if (pagePosition == size) {
                        submitParent.setVisibility(View.VISIBLE);
                        isShowSubmit = true;
                    } else {
                        submitParent.setVisibility(View.GONE);
                        isShowSubmit = false;
                    }
                    tvQuestionCount.setVisibility(View.VISIBLE);
                    submitButton.setText(SUBMIT_TEXT);
                } else {
                    submitParent.setVisibility(View.VISIBLE);
                    isShowSubmit = true;
                    submitButton.setText(SHOW_ANSWER);
                    tvQuestionCount.setVisibility(View.GONE);
                }

            }
        }
        // SC(收藏),SS(顺序),CTB(错题本)及笔记不显示标记
        if (!TextUtils.equals(questionType, "SC") &&
                !TextUtils.equals(questionType, "CTB") &&
                !TextUtils.equals(questionType, "SS") &&
                !TextUtils.equals(questionType, "notes")) {
            // Every question type other than SC, CTB, SS and notes shows the sign control,
            // including ZJMC, WRMK, TASKCARD and ZJMK.
            llSgin.setVisibility(View.VISIBLE);
        } else {
            llSgin.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header, counters and stem from dataEntity, builds the option list, then either
     * hides the analysis parts (page type "1") or shows them straight away through setAnalysis.
     */
    private void initData() {
        String type = dataEntity.getType();
        if (TextUtils.equals(type, "1")) {
            tvQuestionType.setText("单选题");
        } else if (TextUtils.equals(type, "2")) {
            tvQuestionType.setText("多选题");
        } else if (TextUtils.equals(type, "3")) {
            tvQuestionType.setText("不定项");
        }
        // Both counters use the one-based position, so the third of ten questions reads "3/10" in
        // the header and "3" with "/10" plus a suffix in the submit bar.
        tvQuestionCount.setText(pagePosition + "/" + size);

        submitNum.setText(pagePosition + "");
        submitSize.setText("/" + size + "题");

        if (TextUtils.equals(questionType, "ZJMC") ||
                TextUtils.equals(questionType, "WRMK")) {
            // 显示分数
            tvQuestionLy.setText(dataEntity.getScore() + "分");
            tvQuestionTip.setVisibility(View.GONE);
            // TipsUtils.getTipsText splits the content into a tip part at index 0 and the stem at
            // index 1, or returns null when there is none. In ZJMC and WRMK sessions the tip is
            // dropped and the score is shown instead, while other sessions show the tip badge.
            String[] strings = TipsUtils.getTipsText(dataEntity.getContent());
            if (strings != null) {
                tvQuestionContent.setText(strings[1]);
            } else {
                tvQuestionContent.setText(dataEntity.getContent());
            }
        } else {
            // TASKCARD,ZJMK 不显示来源
            if (TextUtils.equals(questionType, "TASKCARD")
                    || TextUtils.equals(questionType, "ZJMK")) {
                tvQuestionLy.setVisibility(View.GONE);
            } else {
                tvQuestionLy.setVisibility(View.VISIBLE);

                tvQuestionLy.setText(dataEntity.getLy());
            }
            // Same split as above; when a tip exists the badge shows strings[0], otherwise the
            // badge is hidden and the full content is shown unchanged.
            String[] strings = TipsUtils.getTipsText(dataEntity.getContent());
            if (strings != null) {
                tvQuestionTip.setVisibility(View.VISIBLE);
                tvQuestionTip.setText(strings[0]);
                tvQuestionContent.setText(strings[1]);
            } else {
                tvQuestionTip.setVisibility(View.GONE);
                tvQuestionContent.setText(dataEntity.getContent());
            }
        }
        // Attaches the text-function popup to the stem, keyed by the question id and the stem
        // marker; setAnalysis attaches the same popup to the analysis text with a different
        // marker.
        TextViewUtil.functionPop(mContext,tvQuestionContent,TextViewUtil.QT_TYPE_KGT,dataEntity.getId(),TextViewUtil.WS_STEM);
        initAdapterData();
        // Any page type other than "1" goes to analysis, so an unknown value behaves like "2".
        if (TextUtils.equals(pageType, "1")) {
            tvObjection.setVisibility(View.GONE);
            objectiveAnalysisParent.setVisibility(View.GONE);
        } else {
            setAnalysis();
        }
    }

    /**
     * Builds the four option rows, flags the correct ones from the comma-separated correct answer
     * and, when continuing, the options the user chose before.
     */
    private void initAdapterData() {
        answers = new ArrayList<>();
        ObjectiveAnswerEntity answerA = new ObjectiveAnswerEntity("A.", dataEntity.getOptionA());
        ObjectiveAnswerEntity answerB = new ObjectiveAnswerEntity("B.", dataEntity.getOptionB());
        ObjectiveAnswerEntity answerC = new ObjectiveAnswerEntity("C.", dataEntity.getOptionC());
        ObjectiveAnswerEntity answerD = new ObjectiveAnswerEntity("D.", dataEntity.getOptionD());
        String correctAnswer = dataEntity.getCorrectAnswer();
        // The correct answer must be non-null. "A,C" splits into ["A", "C"] and flags options A
        // and C; tokens other than the single letters A–D, such as "a" or " B", match nothing and
        // flag no option.
        String[] answer = correctAnswer.split(",");

        for (int i = 0; i < answer.length; i++) {
            if (TextUtils.equals(answer[i], "A")) {
                answerA.setAnswer(true);
            } else if (TextUtils.equals(answer[i], "B")) {
                answerB.setAnswer(true);
            } else if (TextUtils.equals(answer[i], "C")) {
                answerC.setAnswer(true);
            } else if (TextUtils.equals(answer[i], "D")) {
                answerD.setAnswer(true);
            }
        }
        // The saved user answer is restored only in continue mode. An empty or null saved answer
        // is skipped, and it is split by the same comma format onItemClick writes.
        if (isContinue) {// 继续做
            String userAnswer = dataEntity.getUserAnswer();
            // 查看是否做过
            if (!TextUtils.isEmpty(userAnswer)) {
                String[] userAnswerArray = userAnswer.split(",");
                for (int i = 0; i < userAnswerArray.length; i++) {
                    if (TextUtils.equals(userAnswerArray[i], "A")) {
                        answerA.setUserAnswer(true);
                    } else if (TextUtils.equals(userAnswerArray[i], "B")) {
                        answerB.setUserAnswer(true);
                    } else if (TextUtils.equals(userAnswerArray[i], "C")) {
                        answerC.setUserAnswer(true);
                    } else if (TextUtils.equals(userAnswerArray[i], "D")) {
                        answerD.setUserAnswer(true);
                    }
                }
            }
        }
        // Added in fixed A–D order, so list position 0 is A and position 3 is D, the mapping
        // onItemClick relies on.
        answers.add(answerA);
        answers.add(answerB);
        answers.add(answerC);
        answers.add(answerD);
        // The adapter gets the current page type so it can show selections while answering and the
        // correct or wrong marking in analysis; showAnalysis updates this value later.
        adapter = new ObjectiveOptionLvAdapter(mContext, answers);
        adapter.setPageType(pageType);
        lvQuestionList.setAdapter(adapter);
        lvQuestionList.setOnItemClickListener(this);
    }

    /**
     * Fills the analysis section: floating ball, objection button, user and correct answers,
     * difficulty, formatted explanation, knowledge points and notes. It runs from initData for
     * analysis pages and from showAnalysis when an answering page switches in place.
     */
    private void setAnalysis() {
        ((TkObjectiveQuestionActivity) mContext).subjectiveQuestionFloatBall.showFloatingBall();
        // The objection button appears only when the stored value equals "1"; when the preference
        // is missing, the key constant itself is returned as the default.
        if (TextUtils.equals((String) SharePreferencesUtil.getPreferences(TkConstants.VIP_IS_KG_VIP, TkConstants.VIP_IS_KG_VIP, mContext), "1")) {
            tvObjection.setVisibility(View.VISIBLE);
        } else {
            tvObjection.setVisibility(View.GONE);
        }
        objectiveAnalysisParent.setVisibility(View.VISIBLE);
        // StrUtil.isEmptyResultString supplies the display text when the user answer is empty or
        // null.
        tvYourAnswer.setText("你的答案：" + StrUtil.isEmptyResultString(dataEntity.getUserAnswer()));
        tvRightAnswer.setText("正确答案：" + dataEntity.getCorrectAnswer());
        tvDifficulty.setText("难度：" + dataEntity.getDifficulty());
        String questionResolution = dataEntity.getQuestionResolution();
        if (!TextUtils.isEmpty(questionResolution)) {
            // Each newline becomes a blank line followed by two ideographic spaces, and the same
            // two spaces open the text, so every paragraph is indented: "x\ny" turns into the
            // indent, the label, "x", a blank line, then the indent and "y". An empty or null
            // explanation leaves tvAnalysis unchanged.
            String replaceResolution = questionResolution.replaceAll("\n", "\n\n\u3000\u3000");
            TextColorUtil.setTextColor(tvAnalysis, "\u3000\u3000" + "解析：" + replaceResolution);
        }
        TextViewUtil.functionPop(mContext, tvAnalysis, TextViewUtil.QT_TYPE_KGT, dataEntity.getId(), TextViewUtil.WS_ANALYSIS);
        // A LinkedHashSet drops repeated knowledge names but keeps their first-seen order from
        // option A to D. If the four options map to X, X, Y and Z, the set is {X, Y, Z}, and both
        // this list and the objection text use three entries.
        pointsInfo = new LinkedHashSet<>();
        pointsInfo.add(((TkObjectiveQuestionActivity) mContext).getKnowledge(dataEntity.getOptionAZhiShiDianId()));
        pointsInfo.add(((TkObjectiveQuestionActivity) mContext).getKnowledge(dataEntity.getOptionBZhiShiDianId()));
        pointsInfo.add(((TkObjectiveQuestionActivity) mContext).getKnowledge(dataEntity.getOptionCZhiShiDianId()));
        pointsInfo.add(((TkObjectiveQuestionActivity) mContext).getKnowledge(dataEntity.getOptionDZhiShiDianId()));

        // Numbers the points from 1: {X, Y, Z} becomes "1. X\n2. Y\n3. Z\n", with a trailing
        // newline after the last entry.
        int index = 0;
        StringBuilder info = new StringBuilder();
        for (String name : pointsInfo) {
            index++;
            info.append(index + ". " + name + "\n");
        }
        tvTopicContent.setText(info.toString());
        // Notes appear only in analysis mode, and are fetched every time setAnalysis runs.
        notesView.setVisibility(View.VISIBLE);
        requestNotes();
    }

    /**
     * Hides the bottom submit bar while the soft keyboard is open, for example while typing an
     * objection, and restores it when the keyboard closes, but only on pages where initPageState
     * decided the bar should be visible.
     */
    private void initInputChanged() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // When the bar was never meant to be shown, both events leave it alone, so a ZJMC
                // or WRMK page that is not the last never gains a bar from the keyboard.
                if (isShowSubmit) {
                    if (submitParent != null) {
                        submitParent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (isShowSubmit) {
                    if (submitParent != null) {
                        // Restoring is posted 50 ms later instead of being done at once.
                        submitParent.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                submitParent.setVisibility(View.VISIBLE);
                            }
                        }, 50);
                    }
                }
            }
        });
    }


    /**
     * Handles all controls wired in init; the notes delete button has its own listener in
     * initClick.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_objection) {
            llObjectionParent.setVisibility(View.VISIBLE);
        } else if (id == R.id.ll_sgin) {
            setSignStatus();
        } else if (id == R.id.tv_objection_submit) {
            // The objection text is trimmed first, so leading and trailing spaces do not count
            // toward the length limits checked next.
            String content = etObjection.getText().toString().trim();
            // Accepted length is 10 to 200 characters after trimming: "" shows the empty message,
            // 9 characters shows the too-short message, 201 shows the too-long message, and only
            // 10–200 reaches the request.
            if (TextUtils.isEmpty(content)) {
                showToast("你还没有输入内容");
            } else if (content.length() < 10) {
                showToast(getString(R.string.content_less_than));
            } else if (content.length() > 200) {
                showToast(getString(R.string.content_greater_than));
            } else {
                hideInputMethod();
                showLoading("正在提交", false);
                // The presenter is created on first submission and reused afterwards; its results
                // come back through onSuccess, onFail and onError.
                if (presenter == null) {
                    presenter = new HotPostPresenterImpl(this);
                }
                // Knowledge points are flattened as number;name; pairs, so {X, Y} gives
                // "1;X;2;Y;". The final character is then cut off before sending, leaving
                // "1;X;2;Y".
                String info = "";
                if (pointsInfo != null && pointsInfo.size() > 0) {
                    int index = 0;
                    StringBuilder infoBuilder = new StringBuilder();
                    for (String name : pointsInfo) {
                        index++;
                        infoBuilder.append(index + ";" + name + ";");
                    }
                    info = infoBuilder.toString();
                }
                // The post is sent with the question id and stem, the flattened points, the
                // logged-in nickname, the objection text, the current time in milliseconds and the
                // "ZT" kind.
                String nickName = TkPreferencesUtil.getLoginInfoEntity(mContext).getNickName();
                presenter.issuePost(mContext, dataEntity.getId(), dataEntity.getContent(), info.substring(0, info.length() - 1), nickName, "", content, System.currentTimeMillis(), "ZT");
            }
        } else if (id == R.id.tv_objection_cancle) {
            llObjectionParent.setVisibility(View.GONE);
        } else if (id == R.id.submit_button) {
            // On analysis pages the button always advances to the next question through the
            // activity.
            if (TextUtils.equals(pageType, "2")) {
                ((TkObjectiveQuestionActivity) mContext).cutNext();
            } else {
                // In ZJMC and WRMK sessions answering pages hand control to the activity's answer
                // card; all other answering pages turn into analysis pages in place.
                if (TextUtils.equals(questionType, "ZJMC") ||
                        TextUtils.equals(questionType, "WRMK")) {
                    ((TkObjectiveQuestionActivity) mContext).showAnswerCard();
                } else {
                    showAnalysis();
                }
            }
        } else if (id == R.id.tv_analysis_voice_parent) {
            // The label text itself holds the play state: the read-aloud label means idle, and any
            // other text means playing. Both branches swap the icon and colour for the current
            // theme, then the activity toggles playback of this question's explanation.
            if (TextUtils.equals(tvAnalysisVoice.getText(), "语音朗读")) {
                tvAnalysisVoice.setText("暂停朗读");
                if (TextUtils.equals(themeStyle, "1") ||
                        TextUtils.equals(themeStyle, "3")) {
                    ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_pause_day, null));
                    tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
                } else {
                    ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_pause_night, null));
                    tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
                }
            } else {
                tvAnalysisVoice.setText("语音朗读");
                if (TextUtils.equals(themeStyle, "1") ||
                        TextUtils.equals(themeStyle, "3")) {
                    ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_day, null));
                    tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
                } else {
                    ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_night, null));
                    tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
                }
            }
            ((TkObjectiveQuestionActivity) mContext).speechStartStop(pagePosition - 1, dataEntity.getQuestionResolution());
        }
    }

    /**
     * Resets the voice control to the idle label and icon only when it currently shows the pause
     * label, so calling it while idle changes nothing. Unlike onClick, it does not call
     * speechStartStop.
     */
    public void changeVoiceStatusClose() {
        if (TextUtils.equals(tvAnalysisVoice.getText(), "暂停朗读")) {
            tvAnalysisVoice.setText("语音朗读");
            if (TextUtils.equals(themeStyle, "1") ||
                    TextUtils.equals(themeStyle, "3")) {
                ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_day, null));
                tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            } else {
                ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_night, null));
                tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            }
        }
    }

    /**
     * Turns an answering page into an analysis page without recreating the fragment: pageType
     * changes to "2", initPageState puts the next label on the bar, setAnalysis fills the analysis
     * section, and the adapter is redrawn in analysis mode.
     */
    private void showAnalysis() {
        pageType = "2";
        // Must run after pageType is changed, since initPageState reads it to choose the bar label
        // and counter visibility.
        initPageState();
        setAnalysis();
        if (adapter != null) {
            adapter.setPageType(pageType);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the entity's marked flag, restyles the sign row for the cached theme, reports the new
     * flag to the activity and saves the entity. With a theme value outside 1–3 the flag still
     * flips, but the icon keeps its old look.
     */
    private void setSignStatus() {
        // Reads the flag from dataEntity each time, so the entity is the single source of the
        // marked state.
        if (dataEntity.isSgin()) {
            dataEntity.setSgin(false);
            if (TextUtils.equals(themeStyle, "1") ||
                    TextUtils.equals(themeStyle, "3")) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_unsgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            } else if (TextUtils.equals(themeStyle, "2")) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_unsgin_new_night, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            }
        } else {
            dataEntity.setSgin(true);
            if (TextUtils.equals(themeStyle, "1") ||
                    TextUtils.equals(themeStyle, "3")) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_sgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            } else if (TextUtils.equals(themeStyle, "2")) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_sgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            }
        }
        ((TkObjectiveQuestionActivity) mContext).updateSignStatus(pagePosition - 1, dataEntity.isSgin());
        // Persists the toggle, so the marked state survives leaving the page even though the
        // activity has also been told.
        dataEntity.save();
    }

    /**
     * Only active in answering mode (page type "1"); in analysis mode taps are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 选择答案
        if (TextUtils.equals(pageType, "1")) {
            // Single choice (type "1") keeps exactly one selection: tapping C clears A, B and D.
            // Multiple and indefinite types toggle only the tapped row, so tapping B twice leaves
            // B unselected.
            if (TextUtils.equals(dataEntity.getType(), "1")) {// 单选
                for (int i = 0; i < answers.size(); i++) {
                    if (i == position) {
                        answers.get(i).setUserAnswer(true);
                    } else {
                        answers.get(i).setUserAnswer(false);
                    }
                }
            } else {// 多选和不定项
                // Toggles the tapped option in place; other selections stay as they are.
                if (answers.get(position).isUserAnswer()) {
                    answers.get(position).setUserAnswer(false);
                } else {
                    answers.get(position).setUserAnswer(true);
                }
            }
            adapter.notifyDataSetChanged();
            // Rebuilds the answer from scratch in A–D order after every tap, so selecting D and
            // then B produces "B,D", never "D,B".
            ArrayList<String> list = new ArrayList<>();
            boolean contains = false;
            for (int i = 0; i < answers.size(); i++) {
                if (answers.get(i).isUserAnswer()) {
                    if (i == 0) {
                        list.add("A");
                    } else if (i == 1) {
                        list.add("B");
                    } else if (i == 2) {
                        list.add("C");
                    } else if (i == 3) {
                        list.add("D");
                    }
                    contains = true;
                }
            }
            // No selection gives "", one gives the single letter, several give the letters joined
            // by commas, matching the format initAdapterData splits.
            String userAnswer = "";
            if (list.size() == 1) {
                userAnswer = list.get(0);
            } else if (list.size() > 1) {
                userAnswer = TextUtils.join(",", list);
            }
            // Correctness is exact string equality with the stored correct answer: "B,D" matches
            // "B,D", but a stored "B, D" or "D,B" would not.
            boolean isCorrect = TextUtils.equals(userAnswer, dataEntity.getCorrectAnswer());

            ((TkObjectiveQuestionActivity) mContext).updataAnswerCard(pagePosition - 1, userAnswer, contains, isCorrect);

            // The entity is saved only when at least one option is selected, so clearing every
            // option reports the empty answer to the activity but leaves the last stored answer in
            // the entity unchanged.
            if (contains) {
                dataEntity.setUserAnswer(userAnswer);
                dataEntity.save();
            }
        }
    }

    /**
     * Lets the activity fold the current visible stretch into the total, for example before the
     * set is submitted.
     */
    public void setUseTime() {
        updateUseTime();
    }

    /**
     * Both visibility callbacks reset startTime, so each stretch is measured from the moment the
     * page is shown.
     */
    @Override
    protected void onFirstUserVisible() {
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onUserVisible() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Leaving the page adds the stretch just ended to the total and saves it.
     */
    @Override
    protected void onUserInvisible() {
        updateUseTime();
    }

    /**
     * Adds the elapsed whole seconds since startTime to useTime, then writes the total to the
     * activity and to the stored entity. startTime is not reset here, so two calls within one
     * visible stretch each count from the same start.
     */
    private void updateUseTime() {
        // A page never marked visible has startTime 0; it is set to now, so the elapsed time is
        // about 0 ms and counts as one second.
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        // 不足一秒按一秒计
        if (l < 1000) {
            // Stretches shorter than one second add 1, so 450 ms counts as 1 second. Longer ones
            // use integer division: 3,700 ms adds 3 seconds and the remaining 700 ms is dropped.
            useTime += 1;
        } else {
            useTime += (l / 1000);
        }
        ((TkObjectiveQuestionActivity) mContext).updateAnswerTime(pagePosition - 1, (int) useTime);
        // useTime is cast to int for both the activity and the entity.
        dataEntity.setAnswerTime((int) useTime);
        dataEntity.save();
    }

    /**
     * Loading overlays started with showLoading cover objectiveParent, which is null until init
     * has bound it.
     */
    @Override
    protected View getLoadingTargetView() {
        return objectiveParent;
    }

    /**
     * Every view id looked up in init must exist in this layout.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_objective_practice;
    }

    /**
     * Called after the objection post succeeds. The typed text is cleared only while the objection
     * panel is still open, and the panel stays visible.
     */
    @Override
    public void onSuccess(int tag, Object date) {
        hideLoading();
        if (llObjectionParent.getVisibility() == View.VISIBLE) {
            etObjection.setText("");
        }
        showToast("提交成功");
    }

    /**
     * Failure and error paths both drop the loading view and show the message from the presenter,
     * leaving the objection text in place so it can be sent again.
     */
    @Override
    public void onFail(String error) {
        hideLoading();
        showToast(error);
    }

    @Override
    public void onError(String error) {
        hideLoading();
        showToast(error);
    }

    /**
     * Saves whatever the notes view currently shows under this question's id and kind "2". Saving
     * an empty string succeeds like any save, and then also sets the activity's deletedNotes flag,
     * the same as an explicit delete.
     */
    @Override
    public void saveNotes(@org.jetbrains.annotations.Nullable String parentCode) {
        // Captured before the request, so the empty check in the callback tests the text that was
        // sent, not text typed while the request ran.
        String notes = getNotes();
        NotesRequestUtils.INSTANCE.saveNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "2", notes), success -> {
            if (success) {
                showToast("保存成功.");
                // The flag is set only for empty notes on a successful save and only when the host
                // is TkObjectiveQuestionActivity.
                if (TextUtils.isEmpty(notes) && getContext() instanceof TkObjectiveQuestionActivity) {
                    ((TkObjectiveQuestionActivity) getContext()).deletedNotes = true;
                }
            } else {
                showToast("保存失败，请重试.");
            }
            return null;
        });
    }

    /**
     * Returns the displayed notes text, which may be empty but never null.
     */
    @Override
    public String getNotes() {
        return notesText.getText().toString();
    }

    /**
     * Updates the notes view from outside without a request, keeping the delete button in step
     * with the new text.
     */
    @Override
    public void refreshNotes(@org.jetbrains.annotations.NotNull String notes) {
        changeNotesDeleteView(notes);
        notesText.setText(notes);
    }

    /**
     * Fetches this question's notes and shows them, showing the delete button only when the
     * returned text is non-empty. setAnalysis calls it, so it runs each time analysis is shown.
     */
    @Override
    public void requestNotes() {
        NotesRequestUtils.INSTANCE.requestNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "2"), notes -> {
            changeNotesDeleteView(notes);
            notesText.setText(notes);
            return null;
        });
    }

    /**
     * The delete button is visible only while there is something to delete: empty or null text
     * hides it, and any other text shows it.
     */
    private void changeNotesDeleteView(String notes) {
        if (TextUtils.isEmpty(notes)) {
            notesDelete.setVisibility(View.GONE);
        } else {
            notesDelete.setVisibility(View.VISIBLE);
        }
    }
}
