/*
 * Shows one material-based objective question: the shared material text on top, then the stem and
 * four options, and in analysis mode the user's answer, correct answer, difficulty, resolution,
 * knowledge points and the user's notes. initViewsAndEvents runs init, theme, text size, page
 * state, data, click wiring and the keyboard listener in that order, because each later step reads
 * views or the dataEntity that init sets up. Option taps in practice mode update the answers list,
 * redraw the adapter, report to the host activity's answer card and persist the choice through
 * dataEntity.save(). showAnalysis switches the page from practice to analysis in place. Time on
 * the page accumulates in useTime between visibility callbacks, and mContext is cast to
 * TkObjectiveQuestionActivity for answer-card, favorite, speech and knowledge-point calls.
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
 * Describe：   客观题材料题页面（做题与解析）
 */
public class TkObjectiveQuestionMaterialFragment extends BaseFragment implements ShareView, AdapterView.OnItemClickListener, NotesManagerInteract, View.OnClickListener {

    /**
     * Submit-bar label used in practice mode for the ZJMC and WRMK question types; initPageState
     * sets it only there, and the click opens the host's answer card instead of showing the
     * analysis.
     */
    private String SUBMIT_TEXT = "提交并查看答案";
    /**
     * Submit-bar label for practice mode of every other question type; clicking it calls
     * showAnalysis, which switches this same page to analysis mode.
     */
    private String SHOW_ANSWER = "显示答案";
    /**
     * Submit-bar label in analysis mode; clicking it asks the host activity to move to the
     * following page through cutNext.
     */
    private String NEXT_TEXT = "下一题";

    /**
     * Returns the current mode rather than the launch argument, because showAnalysis overwrites
     * pageType with "2" after the user reveals the answer.
     */
    public String getPageType() {
        return pageType;
    }

    // 页面模式：1-做题模式 2 解析模式
    private String pageType;
    // 题目来源类型，如ZJMC、WRMK、SC、CTB、notes等
    private String questionType;
    // 题目序号
    private int pagePosition;
    // 是否恢复用户之前的作答
    private boolean isContinue;
    // 数据源
    private String data;
    /**
     * Parsed from the data JSON in init; every later step reads it, and option taps, favorite
     * toggles and time updates change it and call save() on it.
     */
    private DBObjectiveQuestionEntity dataEntity;
    // 题目总数
    private int size;
    // 材料部分
    private ScrollView materialTextHeadParent;
    private TextView tvMaterialContent;
    // 材料和题目分割线
    private View spiltBg;
    /**
     * Pull handle drawn between the material and the question; only its image changes here, per
     * theme.
     */
    private ImageView ivPull;
    // 题目部分
    private RelativeLayout rlSbpTitle;
    // 题型
    private TextView tvQuestionType;
    // 题目的位置
    private TextView tvQuestionCount;
    // 来源或分数
    private TextView tvQuestionLy;
    // 提示
    private TextView tvQuestionTip;
    // 题目
    private TextView tvQuestionContent;
    // 选项
    private WrapHeightListView lvQuestionList;
    /**
     * Entry to the error-report panel; hidden in practice mode and, in analysis mode, shown only
     * when the VIP preference read in setAnalysis equals "1".
     */
    private TextView tvObjection;
    private ImageView ivSgin;
    private TextView tvSgin;
    private LinearLayout llSgin;
    /**
     * Error-report text; onClick trims it and accepts only lengths from 10 to 200 characters
     * before sending.
     */
    private EditText etObjection;
    private LinearLayout llObjectionEtParent;
    private TextView tvObjectionCancle;
    private TextView tvObjectionSubmit;
    /**
     * Error-report panel, opened by tvObjection and closed by the cancel button; onSuccess clears
     * etObjection only while this panel is visible.
     */
    private LinearLayout llObjectionParent;
    private TextView tvRightAnswer;
    private TextView tvDifficulty;
    private TextView tvAnalysis;
    private TextView tvTopic;
    private TextView tvTopicContent;
    /**
     * Footer scroll container; only its background changes, per theme.
     */
    private ScrollView objectiveFootParent;
    private View submitLine;
    private TextView submitTip;
    /**
     * Shows the one-based page position, next to submitSize which shows "/" plus the total and the
     * question-count suffix.
     */
    private TextView submitNum;
    private TextView submitSize;
    private TextView submitButton;
    /**
     * Bottom submit bar; initPageState decides its visibility and label, and the keyboard listener
     * hides it while the soft keyboard is up.
     */
    private RelativeLayout submitParent;
    // 是否显示"提交并查看答案"或者"显示答案"，因为在解析页面不显示，在做题页面的时候，如果键盘弹起不显示
    private boolean isShowSubmit = false;
    /**
     * Returned from getLoadingTargetView, so the base class shows its loading state over this
     * container.
     */
    private LinearLayout objectiveQuestionParent;
    /**
     * Analysis block; initData hides it in practice mode and setAnalysis makes it visible.
     */
    private LinearLayout objectiveAnalysisParent;
    /**
     * User-answer row; init hides it when questionType is "notes".
     */
    private TextView tvYourAnswer;
    private TextView tvAnalysisWord;
    /**
     * Its text doubles as the speech state: "语音朗读" means idle and "暂停朗读" means reading, which
     * onClick and changeVoiceStatusClose compare against.
     */
    private TextView tvAnalysisVoice;
    // 播放语音
    private ImageView ivAnalysisVoiceImg;
    // 选项adapter
    private ObjectiveOptionLvAdapter adapter;
    // 客观题答案实体列表，方便判断是否选中
    private List<ObjectiveAnswerEntity> answers;
    //存储知识点后台返回的值
    private Set<String> pointsInfo;

    /**
     * Created lazily on the first error report that passes validation, with this fragment as its
     * ShareView, so the result comes back through onSuccess, onFail or onError.
     */
    private HotPostPresenter presenter;

    /**
     * Wall-clock time in milliseconds when the page last became visible; updateUseTime measures
     * elapsed time from it.
     */
    private long startTime;
    /**
     * Total seconds spent on this question, summed over every updateUseTime call and written to
     * the answer card and to dataEntity.
     */
    private long useTime = 0;

    /**
     * Theme code "1", "2" or "3" read in setTheme; click handlers later treat "1" and "3" as day
     * icons and anything else as night icons.
     */
    private String themeStyle;

    /**
     * Packs the arguments into a Bundle under the keys init reads back; data must be the JSON of a
     * DBObjectiveQuestionEntity. pagePosition is used as one-based: it is shown as
     * "position/size", compared with size to find the last page, and passed as pagePosition - 1 to
     * the host activity.
     */
    public static TkObjectiveQuestionMaterialFragment getInstance(String pageType, String questionType, String data, int pagePosition, int size, boolean isContinue) {
        TkObjectiveQuestionMaterialFragment objectiveQuestionMaterialFragment = new TkObjectiveQuestionMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TkObjectiveQuestionActivity.PAGE_TYPE, pageType);
        bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, questionType);
        bundle.putString("data", data);
        bundle.putInt("position", pagePosition);
        bundle.putInt("size", size);
        bundle.putBoolean("isContinue", isContinue);
        objectiveQuestionMaterialFragment.setArguments(bundle);
        return objectiveQuestionMaterialFragment;
    }

    /**
     * Returning true makes the base class register this fragment for EventCenter events, which
     * arrive in onEventComming.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Re-applies theme or text size at runtime; the adapter checks are needed because the adapter
     * exists only after initAdapterData has run.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        // 1272：主题切换；1273：字号切换
        if (eventCode == 1272) {
            setTheme();
            if (adapter != null) {
                adapter.updateThemeStyle();
            }
        } else if (eventCode == 1273) {
            setTextSize();
            if (adapter != null) {
                adapter.updateTextSize();
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return objectiveQuestionParent;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout that holds every view id looked up in init, including the notes block.
        return R.layout.tk_fragment_objective_practice_material;
    }

    @Override
    protected void initViewsAndEvents() {

        // init must run first: it parses dataEntity and binds every view that the following steps
        // touch.
        init();
        setTheme();
        setTextSize();
        initPageState();
        initData();
        initClick();
        // 键盘弹起时隐藏提交栏
        initInputChanged();
    }

    /**
     * Deleting notes goes through a confirmation dialog; only confirm calls deleteNotes, and
     * cancel does nothing.
     */
    private void initClick() {
        notesDelete.setOnClickListener(view -> Dialog.showSelectDialog(mContext, "是否删除笔记？", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                deleteNotes();
            }

            @Override
            public void cancel() {

            }
        }));
    }

    public void deleteNotes() {
        // Shows a non-cancelable loading state that the callback hides whatever the result.
        showLoading("", false);
        // Sends the question id with the marker "2" and empty text; the callback receives a
        // success flag and returns null as its required return value.
        NotesRequestUtils.INSTANCE.deleteNotes(getContext(), new QuestionNotesEntity(dataEntity.getId(), "2", ""), b -> {
            hideLoading();
            // On success the delete button is hidden, the text cleared and the empty-state hint
            // shown, so the view matches a question with no notes.
            if (b) {
                changeNotesDeleteView("");
                notesText.setText("");
                notesText.setHint("该题目未添加笔记");
                showToast("删除成功.");
                // The host flag is set only when the context really is the host activity, so other
                // hosts are left alone.
                if (getContext() instanceof TkObjectiveQuestionActivity) {
                    ((TkObjectiveQuestionActivity) getContext()).deletedNotes = true;
                }
            } else {
                // On failure the notes text stays as it was, so the user can retry.
                showToast("删除失败，请重试.");
            }
            return null;
        });
    }

    private void init() {
        // Reads back the values stored by getInstance; getArguments() must be non-null, so the
        // fragment has to be created through getInstance.
        pageType = getArguments().getString(TkObjectiveQuestionActivity.PAGE_TYPE);
        questionType = getArguments().getString(TkObjectiveQuestionActivity.QUESTION_TYPE);
        data = getArguments().getString("data");
        pagePosition = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isContinue = getArguments().getBoolean("isContinue");
        // Everything after this, including setTheme's favorite icon and initData, reads
        // dataEntity.
        dataEntity = GsonUtils.getResultObject(data, DBObjectiveQuestionEntity.class);
        // view is the root bound by the base class; the notes views below are found through
        // getView() instead.
        materialTextHeadParent = view.findViewById(R.id.material_text_head_parent);
        tvMaterialContent = view.findViewById(R.id.tv_material_content);
        spiltBg = view.findViewById(R.id.spilt_bg);
        ivPull = view.findViewById(R.id.iv_pull);
        rlSbpTitle = view.findViewById(R.id.rl_sbp_title);
        tvQuestionType = view.findViewById(R.id.tv_question_type);
        tvQuestionCount = view.findViewById(R.id.tv_question_count);
        tvQuestionLy = view.findViewById(R.id.tv_question_ly);
        tvQuestionTip = view.findViewById(R.id.tv_question_tip);
        tvQuestionContent = view.findViewById(R.id.tv_question_content);
        lvQuestionList = view.findViewById(R.id.lv_question_list);
        tvObjection = view.findViewById(R.id.tv_objection);
        ivSgin = view.findViewById(R.id.iv_sgin);
        tvSgin = view.findViewById(R.id.tv_sgin);
        llSgin = view.findViewById(R.id.ll_sgin);
        etObjection = view.findViewById(R.id.et_objection);
        llObjectionEtParent = view.findViewById(R.id.ll_objection_et_parent);
        tvObjectionCancle = view.findViewById(R.id.tv_objection_cancle);
        tvObjectionSubmit = view.findViewById(R.id.tv_objection_submit);
        llObjectionParent = view.findViewById(R.id.ll_objection_parent);
        tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        tvDifficulty = view.findViewById(R.id.tv_difficulty);
        tvAnalysis = view.findViewById(R.id.tv_analysis);
        tvTopic = view.findViewById(R.id.tv_topic);
        tvTopicContent = view.findViewById(R.id.tv_topic_content);
        objectiveFootParent = view.findViewById(R.id.objective_foot_parent);
        submitLine = view.findViewById(R.id.submit_line);
        submitTip = view.findViewById(R.id.submit_tip);
        submitNum = view.findViewById(R.id.submit_num);
        submitSize = view.findViewById(R.id.submit_size);
        submitButton = view.findViewById(R.id.submit_button);
        submitParent = view.findViewById(R.id.submit_parent);
        objectiveQuestionParent = view.findViewById(R.id.objective_question_parent);
        objectiveAnalysisParent = view.findViewById(R.id.objective_analysis_parent);
        tvYourAnswer = view.findViewById(R.id.tv_your_answer);
        tvAnalysisWord = view.findViewById(R.id.tv_analysis_word);
        tvAnalysisVoice = view.findViewById(R.id.tv_analysis_voice);
        ivAnalysisVoiceImg = view.findViewById(R.id.iv_analysis_voice_img);
        // Kept local because it is only needed to attach the click listener for the speech toggle.
        ConstraintLayout tvAnalysisVoiceParent = view.findViewById(R.id.tv_analysis_voice_parent);
        // All six click targets share onClick, which dispatches on the view id.
        tvObjection.setOnClickListener(this);
        llSgin.setOnClickListener(this);
        tvObjectionCancle.setOnClickListener(this);
        tvObjectionSubmit.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        tvAnalysisVoiceParent.setOnClickListener(this);
        // The notes sub-views are looked up under the objective_question_notes container; setTheme
        // and setTextSize skip them while notesView is null.
        notesView = getView().findViewById(R.id.objective_question_notes);
        notesTitle = notesView.findViewById(R.id.notes_title);
        notesDelete = notesView.findViewById(R.id.notes_delete);
        notesText = notesView.findViewById(R.id.notes_text);

        // The notes question type shows no user-answer row.
        if (TextUtils.equals(questionType, "notes")) {
            tvYourAnswer.setVisibility(View.GONE);
        }
    }

    private void setTheme() {
        // The theme defaults to "1" when no preference is saved; each branch below restyles the
        // material, question, error-report, submit, analysis and notes areas, and a value outside
        // "1" to "3" leaves the layout's own styling.
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        if (TextUtils.equals(themeStyle, "1")) {
            materialTextHeadParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            tvMaterialContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            spiltBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_day_light, null));
            ivPull.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.iv_pull_new, null));
            objectiveFootParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_day_light, null));
            // 题目部分
            tvQuestionType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_type_bg, null));
            tvQuestionType.setTextColor(Color.parseColor("#7b878f"));
            tvQuestionCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionTip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_error_bg, null));
            tvQuestionContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            tvObjection.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvObjection.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_btn_objection, null));
            llObjectionEtParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_white_radio_five, null));
            etObjection.setHintTextColor(Color.parseColor("#bbc0c7"));
            etObjection.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
            tvObjectionCancle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            tvObjectionSubmit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));

            tvRightAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvDifficulty.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvTopic.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvTopicContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));

            // The favorite icon follows the saved sign flag, so a question already marked shows
            // the marked icon from the start.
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

            // The notes block is restyled only after init has bound it.
            if (notesView != null) {
                notesView.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_day_light, null));
                notesText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
                notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            }

        } else if (TextUtils.equals(themeStyle, "2")) {
            materialTextHeadParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            tvMaterialContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            spiltBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night_light, null));
            ivPull.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.iv_pull_new_night, null));
            objectiveFootParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night_light, null));
            // 题目部分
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
            etObjection.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_color_night, null));
            tvObjectionCancle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvObjectionSubmit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));

            tvRightAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvDifficulty.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysis.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvTopic.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvTopicContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));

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
                notesView.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night_light, null));
                notesText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
                notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            }
        } else if (TextUtils.equals(themeStyle, "3")) {
            materialTextHeadParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            tvMaterialContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            spiltBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green_light, null));
            ivPull.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.iv_pull_new_green, null));
            objectiveFootParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green_light, null));
            // 题目部分
            tvQuestionType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_type_bg, null));
            tvQuestionType.setTextColor(Color.parseColor("#7b878f"));
            tvQuestionCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvQuestionTip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_error_bg, null));
            tvQuestionContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            tvObjection.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvObjection.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_btn_objection, null));
            llObjectionEtParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_c7edcc_radio_five, null));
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
                notesView.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green_light, null));
                notesText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
                notesDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            }
        }
    }

    private void setTextSize() {
        // The size index defaults to 0; setTextSize(float) takes scaled pixels. Index 0 sets
        // content to 16, tags to 12 and other text to 14; index 1 adds 2 to each, and index 2 adds
        // 6, so content goes 16, 18, 22.
        int index = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
        if (index == 0) {
            tvQuestionContent.setTextSize(16);
            tvMaterialContent.setTextSize(16);
            tvQuestionType.setTextSize(12);
            tvQuestionCount.setTextSize(14);
            tvQuestionLy.setTextSize(14);
            tvQuestionTip.setTextSize(12);
            tvObjection.setTextSize(14);
            etObjection.setTextSize(14);
            tvObjectionCancle.setTextSize(14);
            tvObjectionSubmit.setTextSize(14);
            tvSgin.setTextSize(14);
            tvRightAnswer.setTextSize(14);
            tvDifficulty.setTextSize(14);
            tvAnalysis.setTextSize(14);
            tvTopic.setTextSize(14);
            tvTopicContent.setTextSize(14);
            tvYourAnswer.setTextSize(14);
            tvAnalysisWord.setTextSize(14);
            tvAnalysisVoice.setTextSize(14);
            // Notes text is resized only once init has bound the notes views.
            if (notesView != null) {
                notesTitle.setTextSize(14);
                notesDelete.setTextSize(14);
                notesText.setTextSize(14);
            }
        } else if (index == 1) {
            tvQuestionContent.setTextSize(18);
            tvMaterialContent.setTextSize(18);
            tvQuestionType.setTextSize(14);
            tvQuestionCount.setTextSize(16);
            tvQuestionLy.setTextSize(16);
            tvQuestionTip.setTextSize(14);
            tvObjection.setTextSize(16);
            etObjection.setTextSize(16);
            tvObjectionCancle.setTextSize(16);
            tvObjectionSubmit.setTextSize(16);
            tvSgin.setTextSize(16);
            tvRightAnswer.setTextSize(16);
            tvDifficulty.setTextSize(16);
            tvAnalysis.setTextSize(16);
            tvTopic.setTextSize(16);
            tvTopicContent.setTextSize(16);
            tvYourAnswer.setTextSize(16);
            tvAnalysisWord.setTextSize(16);
            tvAnalysisVoice.setTextSize(16);
            if (notesView != null) {
                notesTitle.setTextSize(16);
                notesDelete.setTextSize(16);
                notesText.setTextSize(16);
            }
        } else if (index == 2) {
            tvQuestionContent.setTextSize(22);
            tvMaterialContent.setTextSize(22);
            tvQuestionType.setTextSize(18);
            tvQuestionCount.setTextSize(20);
            tvQuestionLy.setTextSize(20);
            tvQuestionTip.setTextSize(18);
            tvObjection.setTextSize(20);
            etObjection.setTextSize(20);
            tvObjectionCancle.setTextSize(20);
            tvObjectionSubmit.setTextSize(20);
            tvSgin.setTextSize(20);
            tvRightAnswer.setTextSize(20);
            tvDifficulty.setTextSize(20);
            tvAnalysis.setTextSize(20);
            tvTopic.setTextSize(20);
            tvTopicContent.setTextSize(20);
            tvYourAnswer.setTextSize(20);
            tvAnalysisWord.setTextSize(20);
            tvAnalysisVoice.setTextSize(20);
            if (notesView != null) {
                notesTitle.setTextSize(20);
                notesDelete.setTextSize(20);
                notesText.setTextSize(20);
            }
        }
    }

    /**
     * 初始化页面模式
     */
    private void initPageState() {
        // isShowSubmit always follows the visibility chosen here, so the keyboard listener
        // restores the bar only where this method showed it.
        if (submitParent != null) {
            // 解析
            if (TextUtils.equals(pageType, "2")) {
                // Analysis mode always shows the bar as a next-question button and hides the
                // position counter.
                submitParent.setVisibility(View.VISIBLE);
                isShowSubmit = true;
                submitButton.setText(NEXT_TEXT);
                tvQuestionCount.setVisibility(View.GONE);
            } else if (TextUtils.equals(questionType, "ZJMC") || TextUtils.equals(questionType, "WRMK")) {
                // 等于最后一个就显示提交，否则不显示
                if (pagePosition == size) {
                    // For ZJMC and WRMK the bar appears only on the last page; with size 20, page
                    // 20 shows it and page 19 hides it.
                    submitParent.setVisibility(View.VISIBLE);
                    isShowSubmit = true;
                } else {
                    submitParent.setVisibility(View.GONE);
                    isShowSubmit = false;
                }
                tvQuestionCount.setVisibility(View.VISIBLE);
                submitButton.setText(SUBMIT_TEXT);
            } else {
                // Every other practice type shows the bar as a show-answer button and hides the
                // counter.
                submitParent.setVisibility(View.VISIBLE);
                isShowSubmit = true;
                submitButton.setText(SHOW_ANSWER);
                tvQuestionCount.setVisibility(View.GONE);
            }

        }

        // 以下题目类型不显示收藏按钮
        if (TextUtils.equals(questionType, "SC") || TextUtils.equals(questionType, "CTB") || TextUtils.equals(questionType, "SS") || TextUtils.equals(questionType, "notes")) {
            // These four question types hide the favorite control; the rest show it.
            llSgin.setVisibility(View.GONE);
        } else {
            llSgin.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Material text is optional; when it is empty the material view keeps the layout's text.
        String materialContent = dataEntity.getStuff();
        if (!TextUtils.isEmpty(materialContent)) {
            String newmaterialContent = materialContent.replaceAll("\n", "\n　　");
            tvMaterialContent.setText("　　" + newmaterialContent);
        }
        // Attaches the selection popup to the material text, tagged with the objective type, the
        // question id and the material section.
        TextViewUtil.functionPop(mContext, tvMaterialContent, TextViewUtil.QT_TYPE_KGT, dataEntity.getId(),TextViewUtil.WS_MATERIAL);

        // This local shadows the field: it holds the entity's choice type, while this.questionType
        // below is the source type from the arguments.
        String questionType = dataEntity.getType();
        // Choice type "1" is single choice, "2" multiple choice and "3" indefinite choice; any
        // other value leaves the label unset.
        if (TextUtils.equals(questionType, "1")) {
            tvQuestionType.setText("单选题");
        } else if (TextUtils.equals(questionType, "2")) {
            tvQuestionType.setText("多选题");
        } else if (TextUtils.equals(questionType, "3")) {
            tvQuestionType.setText("不定项");
        }
        // For page 3 of 10 the counter shows "3/10", submitNum "3" and submitSize "/10题".
        tvQuestionCount.setText(pagePosition + "/" + size);
        submitNum.setText(pagePosition + "");
        submitSize.setText("/" + size + "题");
        if (TextUtils.equals(this.questionType, "ZJMC") || TextUtils.equals(this.questionType, "WRMK")) {
            // 如果是章节模考或错题模考，分值显示
            tvQuestionLy.setText(dataEntity.getScore() + "分");
            tvQuestionTip.setVisibility(View.GONE);
            // TipsUtils returns null when there is no tip, or an array whose index 0 is the tip
            // and index 1 the remaining stem.
            String[] content = TipsUtils.getTipsText(dataEntity.getContent());
            if (content != null) {
                tvQuestionContent.setText(content[1]);
            } else {
                tvQuestionContent.setText(dataEntity.getContent());
            }
        } else if (TextUtils.equals(this.questionType, "TASKCARD") || TextUtils.equals(this.questionType, "ZJMK")) {
            // 这两种类型不展示来源
            tvQuestionLy.setVisibility(View.GONE);
        } else {
            // 如果是其他，正常显示，并且有标签提示
            tvQuestionLy.setVisibility(View.VISIBLE);
            // Other types show the source text in the same slot that mock exams use for the score.
            tvQuestionLy.setText(dataEntity.getLy());
        }

        // Outside the mock-exam types a tip, when found, is shown as a separate tag above the
        // stem.
        if (!TextUtils.equals(this.questionType, "ZJMC") && !TextUtils.equals(this.questionType, "WRMK")) {
            String[] content = TipsUtils.getTipsText(dataEntity.getContent());
            if (content != null) {
                tvQuestionTip.setVisibility(View.VISIBLE);
                tvQuestionTip.setText(content[0]);
                tvQuestionContent.setText(content[1]);
            } else {
                tvQuestionTip.setVisibility(View.GONE);
                tvQuestionContent.setText(dataEntity.getContent());
            }
        }
        // Attaches the selection popup to the stem, tagged as the stem section.
        TextViewUtil.functionPop(mContext, tvQuestionContent, TextViewUtil.QT_TYPE_KGT, dataEntity.getId(),TextViewUtil.WS_STEM);
        // The options are built after the stem so the list uses the same dataEntity and pageType.
        initAdapterData();

        // Practice mode hides both the error entry and the analysis; any other pageType fills the
        // analysis at once.
        if (TextUtils.equals(pageType, "1")) {
            tvObjection.setVisibility(View.GONE);
            objectiveAnalysisParent.setVisibility(View.GONE);
        } else {
            setAnalysis();
        }
    }

    /**
     * 设置adapter数据
     */
    private void initAdapterData() {
        // 答案列表
        answers = new ArrayList<>();
        // Options are always A to D, built in that order; onItemClick relies on positions 0 to 3
        // mapping to these letters.
        ObjectiveAnswerEntity answerA = new ObjectiveAnswerEntity("A.", dataEntity.getOptionA());
        ObjectiveAnswerEntity answerB = new ObjectiveAnswerEntity("B.", dataEntity.getOptionB());
        ObjectiveAnswerEntity answerC = new ObjectiveAnswerEntity("C.", dataEntity.getOptionC());
        ObjectiveAnswerEntity answerD = new ObjectiveAnswerEntity("D.", dataEntity.getOptionD());
        // 遍历正确答案
        String correctAnswer = dataEntity.getCorrectAnswer();
        // The correct answer is comma-separated letters; "A,C" marks A and C, and tokens other
        // than A to D are ignored.
        String[] correctAnswers = correctAnswer.split(",");
        for (int i = 0; i < correctAnswers.length; i++) {
            if (TextUtils.equals(correctAnswers[i], "A")) {
                answerA.setAnswer(true);
            } else if (TextUtils.equals(correctAnswers[i], "B")) {
                answerB.setAnswer(true);
            } else if (TextUtils.equals(correctAnswers[i], "C")) {
                answerC.setAnswer(true);
            } else if (TextUtils.equals(correctAnswers[i], "D")) {
                answerD.setAnswer(true);
            }
        }

        // 如果是从之前点击进去的，遍历用户答案
        if (isContinue) {
            String userAnswer = dataEntity.getUserAnswer();
            if (!TextUtils.isEmpty(userAnswer)) {
                String[] userAnswers = userAnswer.split(",");

                for (int i = 0; i < userAnswers.length; i++) {
                    if (TextUtils.equals(userAnswers[i], "A")) {
                        answerA.setUserAnswer(true);
                    } else if (TextUtils.equals(userAnswers[i], "B")) {
                        answerB.setUserAnswer(true);
                    } else if (TextUtils.equals(userAnswers[i], "C")) {
                        answerC.setUserAnswer(true);
                    } else if (TextUtils.equals(userAnswers[i], "D")) {
                        answerD.setUserAnswer(true);
                    }
                }
            }
        }

        // Insertion order sets the list positions the adapter and onItemClick use.
        answers.add(answerA);
        answers.add(answerB);
        answers.add(answerC);
        answers.add(answerD);

        adapter = new ObjectiveOptionLvAdapter(mContext, answers);
        // The adapter receives the current page type, and showAnalysis updates it later.
        adapter.setPageType(pageType);
        lvQuestionList.setAdapter(adapter);
        // Taps reach onItemClick, which only acts in practice mode.
        lvQuestionList.setOnItemClickListener(this);
    }

    /**
     * 处理解析页须知知识点
     */
    private void setAnalysis() {
        ((TkObjectiveQuestionActivity) mContext).subjectiveQuestionFloatBall.showFloatingBall();
        // The default value is the key itself, so only a stored "1" shows the error-report entry.
        String kgVip = SharePreferencesUtil.getPreferences(TkConstants.VIP_IS_KG_VIP, TkConstants.VIP_IS_KG_VIP, mContext);
        if (TextUtils.equals(kgVip, "1")) {
            tvObjection.setVisibility(View.VISIBLE);
        } else {
            tvObjection.setVisibility(View.GONE);
        }

        objectiveAnalysisParent.setVisibility(View.VISIBLE);

        // Fills the answer rows from the entity, so in-place analysis shows the answer just saved
        // by onItemClick.
        tvYourAnswer.setText("你的答案：" + StrUtil.isEmptyResultString(dataEntity.getUserAnswer()));
        tvRightAnswer.setText("正确答案：" + dataEntity.getCorrectAnswer());
        // 难度
        tvDifficulty.setText("难度：" + dataEntity.getDifficulty());
        // 解析
        String analysis = dataEntity.getQuestionResolution();
        if (!TextUtils.isEmpty(analysis)) {
            analysis = analysis.replaceAll("\n", "\n\n　　");
            TextColorUtil.setTextColor(tvAnalysis, "　　解析：" + analysis);
        }
        // Attaches the selection popup to the analysis text, tagged as the analysis section.
        TextViewUtil.functionPop(mContext, tvAnalysis, TextViewUtil.QT_TYPE_KGT, dataEntity.getId(),TextViewUtil.WS_ANALYSIS);
        // 处理知识点
        pointsInfo = new LinkedHashSet<>();
        pointsInfo.add(((TkObjectiveQuestionActivity) mContext).getKnowledge(dataEntity.getOptionAZhiShiDianId()));
        pointsInfo.add(((TkObjectiveQuestionActivity) mContext).getKnowledge(dataEntity.getOptionBZhiShiDianId()));
        pointsInfo.add(((TkObjectiveQuestionActivity) mContext).getKnowledge(dataEntity.getOptionCZhiShiDianId()));
        pointsInfo.add(((TkObjectiveQuestionActivity) mContext).getKnowledge(dataEntity.getOptionDZhiShiDianId()));
        StringBuilder buffer = new StringBuilder();
        int i = 0;
        for (String info : pointsInfo) {
            // Numbers the points from 1; the example above gives "1. P\n2. Q\n".
            buffer.append((++i) + ". " + info + "\n");
        }
        tvTopicContent.setText(buffer.toString());

        // The notes block becomes visible only here, so notes appear only in analysis mode.
        View notes = getView().findViewById(R.id.objective_question_notes);
        notes.setVisibility(View.VISIBLE);

        // Rebinds notesText from the same container that init used.
        notesText = notes.findViewById(R.id.notes_text);


        // Loads any saved notes for this question into the now-visible block.
        requestNotes();
    }

    /**
     * 键盘弹起时隐藏提交栏，收起后再显示
     */
    private void initInputChanged() {
        // Registered once from initViewsAndEvents; both callbacks ignore the keyboard height.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only a bar that initPageState showed is hidden, so a hidden bar is never forced
                // visible.
                if (isShowSubmit) {
                    submitParent.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (isShowSubmit) {
                    // Re-showing is posted with a 50 ms delay, so it happens after the hide
                    // callback returns rather than inside it.
                    submitParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitParent.setVisibility(View.VISIBLE);
                        }
                    }, 50);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        // Dispatches on view id for the six views registered in init.
        int i = v.getId();
        if (i == R.id.tv_objection) {// 纠错
            llObjectionParent.setVisibility(View.VISIBLE);

        } else if (i == R.id.ll_sgin) {// 收藏
            setSignStatus();

        } else if (i == R.id.tv_objection_submit) {// 纠错框中提交按钮
            // After trimming, empty input, fewer than 10 characters or more than 200 characters is
            // rejected with a toast; 9 characters fail and 10 to 200 pass.
            String content = etObjection.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("你还没有输入内容");
            } else if (content.length() < 10) {
                showToast(getString(R.string.content_less_than));
            } else if (content.length() > 200) {
                showToast(getString(R.string.content_greater_than));
            } else {
                // The keyboard is hidden and a non-cancelable loading state shown until a
                // presenter callback hides it.
                hideInputMethod();
                showLoading("正在提交", false);
                if (presenter == null) {
                    presenter = new HotPostPresenterImpl(this);
                }
                String knowledge = "";
                if (pointsInfo != null && pointsInfo.size() > 0) {
                    // Builds the knowledge text as an index, a ";" and the point, each entry
                    // ending in ";". For example, points P and Q give "1;P;2;Q;".
                    StringBuilder pointBuilder = new StringBuilder();
                    int i1 = 0;
                    for (String s : pointsInfo) {
                        i1++;
                        pointBuilder.append(i1 + ";" + s + ";");
                    }

                    knowledge = pointBuilder.toString();
                }
                // The reporter name comes from the stored login info.
                String userName = TkPreferencesUtil.getLoginInfoEntity(mContext).getNickName();
                // The trailing ";" is cut off, so "1;P;2;Q;" is sent as "1;P;2;Q", along with the
                // question id, stem, report text and current time.
                presenter.issuePost(mContext, dataEntity.getId(), dataEntity.getContent(), knowledge.substring(0, knowledge.length() - 1), userName, "", content, System.currentTimeMillis(), "ZT");

            }
        } else if (i == R.id.tv_objection_cancle) {// 取消纠错
            // Cancel only hides the panel; any typed text stays in etObjection.
            llObjectionParent.setVisibility(View.GONE);

        } else if (i == R.id.submit_button) {// 显示答案
            // Analysis mode goes to the following question; in practice mode mock exams open the
            // answer card and other types reveal the analysis here.
            if (TextUtils.equals(pageType, "2")) {
                ((TkObjectiveQuestionActivity) mContext).cutNext();

            } else {
                if (TextUtils.equals(questionType, "ZJMC") || TextUtils.equals(questionType, "WRMK")) {
                    ((TkObjectiveQuestionActivity) mContext).showAnswerCard();
                } else {
                    showAnalysis();
                }
            }

        } else if (i == R.id.tv_analysis_voice_parent) {// 语音朗读
            // Toggles between idle and reading by the label text, switching icon and color by
            // theme, with themes "1" and "3" sharing the day assets.
            if (TextUtils.equals(tvAnalysisVoice.getText(), "语音朗读")) {
                tvAnalysisVoice.setText("暂停朗读");
                if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                    ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_pause_day, null));
                    tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
                } else {
                    ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_pause_night, null));
                    tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
                }
            } else {
                tvAnalysisVoice.setText("语音朗读");
                if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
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

    public void changeVoiceStatusClose() {
        // Only resets when the label says reading, so calling it on an idle page changes nothing.
        if (TextUtils.equals(tvAnalysisVoice.getText(), "暂停朗读")) {
            tvAnalysisVoice.setText("语音朗读");
            if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_day, null));
                tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            } else {
                ivAnalysisVoiceImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_analysis_voice_start_night, null));
                tvAnalysisVoice.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            }
        }
    }

    /**
     * 显示解析，控制器更改状态
     */
    private void showAnalysis() {
        // pageType is changed first so initPageState takes the analysis branch and turns the bar
        // into a next-question button.
        pageType = "2";
        initPageState();
        // Fills the analysis, shows the notes block and requests notes for this question.
        setAnalysis();

        if (adapter != null) {
            // The adapter is given the new mode and redrawn, so the option list renders for
            // analysis.
            adapter.setPageType(pageType);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置收藏状态，图片id。并在控制器中更新数据源
     */
    private void setSignStatus() {
        // Flips the saved flag and updates the icon for the current theme; themes outside "1" to
        // "3" change the flag but leave the icon as it was.
        if (dataEntity.isSgin()) {
            dataEntity.setSgin(false);
            if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_unsgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            } else if (TextUtils.equals(themeStyle, "2")) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_unsgin_new_night, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            }
        } else {
            dataEntity.setSgin(true);
            if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_sgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            } else if (TextUtils.equals(themeStyle, "2")) {
                ivSgin.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_sgin_new, null));
                tvSgin.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            }

        }
        ((TkObjectiveQuestionActivity) mContext).updateSignStatus(pagePosition - 1, dataEntity.isSgin());
        // The host list is updated with the zero-based index, then the change is saved to the
        // entity.
        dataEntity.save();
    }

    /**
     * Loading ends first; the typed text is cleared only while the report panel is open, and the
     * panel itself stays visible.
     */
    @Override
    public void onSuccess(int tag, Object date) {
        hideLoading();

        if (llObjectionParent.getVisibility() == View.VISIBLE) {
            etObjection.setText("");
        }
        showToast("提交成功");
    }

    @Override
    public void onFail(String msg) {
        // Loading ends and the presenter's message is shown; the typed report is kept.
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onError(String msg) {
        // Same handling as onFail: loading ends and the message is shown, leaving the input for
        // another try.
        hideLoading();
        showToast(msg);
    }

    /**
     * 点击更改选择状态改变
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 如果是做题模式，点击才生效
        if (TextUtils.equals(pageType, "1")) {
            // 遍历更改选中状态
            // 如果是单选
            if (TextUtils.equals(dataEntity.getType(), "1")) {
                // Single choice (type "1") selects only the tapped option and clears the other
                // three.
                for (int i = 0; i < answers.size(); i++) {
                    if (i == position) {
                        answers.get(i).setUserAnswer(true);
                    } else {
                        answers.get(i).setUserAnswer(false);
                    }
                }
            } else {
                // Any other type toggles the tapped option, leaving the rest as they are.
                if (answers.get(position).isUserAnswer()) {
                    answers.get(position).setUserAnswer(false);
                } else {
                    answers.get(position).setUserAnswer(true);
                }
            }
            adapter.notifyDataSetChanged();
            // 取用户选择选项
            boolean isSelect = false;
            // Collects selected letters in A-to-D order regardless of tap order; tapping C and
            // then A gives ["A", "C"].
            List<String> answerList = new ArrayList<>();
            for (int i = 0; i < answers.size(); i++) {
                if (answers.get(i).isUserAnswer()) {
                    isSelect = true;
                    if (i == 0) {
                        answerList.add("A");
                    } else if (i == 1) {
                        answerList.add("B");
                    } else if (i == 2) {
                        answerList.add("C");
                    } else if (i == 3) {
                        answerList.add("D");
                    }
                }
            }
            // This local string shadows the answers list field; it stays "" when nothing is
            // selected.
            String answers = "";
            if (answerList.size() == 1) {
                answers = answerList.get(0);
            } else if (answerList.size() > 1) {
                // Two or more letters are joined with commas, e.g. "A,C", matching the format of
                // the correct answer.
                answers = TextUtils.join(",", answerList);
            }

            // 这里表示是做题模式
            boolean isRight = TextUtils.equals(answers, dataEntity.getCorrectAnswer());
            ((TkObjectiveQuestionActivity) mContext).updataAnswerCard(pagePosition - 1, answers, isSelect, isRight);
            // The answer card is updated even with nothing selected, but the entity is saved only
            // when at least one option is chosen, so clearing all options keeps the last saved
            // answer there.
            if (isSelect) {
                dataEntity.setUserAnswer(answers);
                dataEntity.save();
            }
        }

    }

    /**
     * 更新答题用时
     */
    public void setUseTime() {
        // Public entry that adds the time since startTime, the same as when the page becomes
        // invisible.
        updateUseTime();
    }


    /**
     * Starts timing when the page is first shown to the user.
     */
    @Override
    protected void onFirstUserVisible() {
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onUserVisible() {
        // Restarts timing each time the page returns to view, so hidden time is not counted.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onUserInvisible() {
        // Adds the visible time to the total when the page leaves view.
        updateUseTime();
    }

    private void updateUseTime() {
        // If timing never started, startTime is set to now, so the interval is zero and counts as
        // one second.
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        // 不足1秒按1秒累加
        if (l < 1000) {
            this.useTime += 1;
        } else {
            // Whole seconds are added, rounding down; 2500 ms adds 2, while 400 ms adds 1 through
            // the branch above.
            this.useTime += l / 1000;
        }
        // 更新答题卡
        ((TkObjectiveQuestionActivity) mContext).updateAnswerTime(pagePosition - 1, (int) this.useTime);
        dataEntity.setAnswerTime((int) this.useTime);
        dataEntity.save();
    }

    /**
     * Notes views bound in init; setAnalysis rebinds notesText from the same container.
     */
    private TextView notesDelete;
    private TextView notesText;
    private TextView notesTitle;
    private View notesView;

    @Override
    public void saveNotes(String text) {
        // The text parameter is not read; the saved value is whatever notesText currently shows.
        String notes = getNotes();
        NotesRequestUtils.INSTANCE.saveNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "2", notes), b -> {
            if (b) {
                showToast("保存成功.");
                // Saving empty notes counts as deleting them, so the host's deletedNotes flag is
                // set as deleteNotes would.
                if (TextUtils.isEmpty(notes) && getContext() instanceof TkObjectiveQuestionActivity) {
                    ((TkObjectiveQuestionActivity) getContext()).deletedNotes = true;
                }
            } else {
                showToast("保存失败，请重试.");
            }
            return null;
        });
    }

    @Override
    public String getNotes() {
        // Returns the displayed notes text, which saveNotes sends.
        return notesText.getText().toString();
    }

    @Override
    public void refreshNotes(String text) {
        // Shows the delete button only for non-empty text, then shows the text.
        changeNotesDeleteView(text);
        notesText.setText(text);
    }

    @Override
    public void requestNotes() {
        // Requests notes by question id and the marker "2"; the callback receives the stored text
        // and returns null as its required return value.
        NotesRequestUtils.INSTANCE.requestNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "2"), s -> {
            changeNotesDeleteView(s);
            notesText.setText(s);
            return null;
        });
    }

    private void changeNotesDeleteView(String text) {
        // Empty or null text hides the delete button, since there are no notes to delete.
        if (TextUtils.isEmpty(text)) {
            notesDelete.setVisibility(View.GONE);
        } else {
            notesDelete.setVisibility(View.VISIBLE);
        }
    }
}
