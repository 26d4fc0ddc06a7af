/*
 * Shows the report for a finished practice session: answer counts, score or rank, time used, an
 * answer card split into three question-type grids, and a per-chapter knowledge list, with buttons
 * that open the analysis screen. The report comes either from the launching extras under "data"
 * or, when that is absent, from AnswerReportPresenter by exam id, which answers through
 * getAnswerReprot; both paths end in setData. The question-type extra decides which summary blocks
 * initView hides and which numbers setData writes into them. Opening analysis takes two steps:
 * jumpToAnalysis picks question ids and asks the presenter for their collection state, then
 * getIsCollect merges that with the user's answers and starts TkObjectiveQuestionActivity, with
 * questionIdList carrying the selection between the two calls.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.BarUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.AnalysisCardGvAdapter;
import com.pelrolio.communitycomponent.adapter.AnswerReportLvAdapter;
import com.pelrolio.communitycomponent.entity.AnswerCardEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportCollectionEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.presenter.AnswerReportPresenter;
import com.pelrolio.communitycomponent.presenter.impl.AnswerReportPresenterImpl;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.communitycomponent.view.AnswerReportView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.pelrolio.library.widgets.WrapHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷题报告界面
 */
public class TkAnswerReportActivity extends BaseActivity implements AnswerReportView, View.OnClickListener {

    /**
     * Extras key for the exam id that initData loads the report by when no report object was
     * passed in; getBundleExtras reads it.
     */
    public static String EXAM_ID = "exam_id";

    private TextView tvLy;
    private TextView tvSubmitTime; // 提交时间

    /**
     * The three round blocks show right, wrong and unanswered counts for the ZTSS_ZT, ZTSS_MNT and
     * TASKCARD types. For the score-based types initView hides blocks 1 and 3 and block 2 shows
     * the score instead.
     */
    private TextView tvRound1;
    private TextView tvUseRoundTip1;
    private FrameLayout flRound1;

    private TextView tvRound2;
    private TextView tvUseRoundTip2;
    private FrameLayout flRound2;

    private TextView tvRound3;
    private TextView tvUseRoundTip3;
    private FrameLayout flRound3;

    private TextView tvRightAnswer; // 正确答题
    private TextView tvErrorAnswer; // 错误答题
    private TextView tvUncompleteAnswer; // 未完成答题
    /**
     * Holds the three text lines with right, wrong and unfinished counts; initView hides it for
     * the types whose round blocks already show those counts.
     */
    private LinearLayout llRightAnswerParent;

    private TextView tvUseTime; // 用时
    private TextView tvUseTimeTip;
    private LinearLayout llUseTimeParent;

    private TextView tvEqullyTime; // 平均每题用时
    private TextView tvEqullyTimeTip;
    private LinearLayout llEqullyTimeParent;

    /**
     * Shows the total question count or the rank, depending on questionType; WRMK hides the whole
     * block.
     */
    private TextView tvBeat;
    private TextView tvBeatTip;
    private LinearLayout llBeat;

    /**
     * One grid per question type "1", "2" and "3"; setData hides a grid's parent when that type
     * has no questions.
     */
    private TextView tvType1;
    private WrapHeightGridView answerCardGv1;
    private LinearLayout llCardParent1;

    private TextView tvType2;
    private WrapHeightGridView answerCardGv2;
    private LinearLayout llCardParent2;

    private TextView tvType3;
    private WrapHeightGridView answerCardGv3;
    private LinearLayout llCardParent3;

    private LinearLayout llKnowledgeParent;
    private TextView tvKnowledge;
    private WrapHeightListView lvKnowledge;
    /**
     * Receives the category list after setData has attached each category's knowledge items to it.
     */
    private AnswerReportLvAdapter lvAdapter;

    private RelativeLayout rlAnalysisParent;
    private View analysisLine;
    private TextView tvAnalysisError;
    private TextView tvAnalysisAll;

    private LinearLayout llParent;
    /**
     * Set by setTheme and handed to every adapter in initAdapters, so setTheme has to run first.
     */
    private String themeStyle;

    /**
     * Drives both initView and setData; a null or unlisted value hides nothing, and setData then
     * writes no counts, score or rank.
     */
    private String questionType;

    /**
     * Created lazily in initData or jumpToAnalysis, because initData skips it when the report
     * arrived through the extras.
     */
    private AnswerReportPresenter presenter;

    /**
     * Read by setData, jumpToAnalysis and getIsCollect. setData also writes the checked flag and
     * sort number into its answer-card beans, and jumpToAnalysis later reads those fields.
     */
    private AnswerReportEntity dataEntity;

    private String examId;

    private AnalysisCardGvAdapter gvAdapter1;
    private AnalysisCardGvAdapter gvAdapter2;
    private AnalysisCardGvAdapter gvAdapter3;

    /**
     * Rebuilt by each jumpToAnalysis call and read by getIsCollect when the collection result
     * arrives; its order becomes the order of questions on the analysis screen.
     */
    private ArrayList<String> questionIdList;

    private ArrayList<AnswerCardEntity> cardData;

    /**
     * Sent to the analysis screen as ANALYSIS_POSITION.
     */
    private int analysisPosition = 0; // 试题解析的默认位置选中0

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_answer_report;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // BaseActivity's loading, network-error and error views are shown over this view.
        return findViewById(R.id.answer_report_loading);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The "data" extra is optional; when it is missing, dataEntity stays null and initData
        // fetches the report by examId instead.
        questionType = extras.getString(TkObjectiveQuestionActivity.QUESTION_TYPE);
        dataEntity = (AnswerReportEntity) extras.getSerializable("data");
        examId = extras.getString(EXAM_ID);

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        // initView must run first because setTheme, initAdapters and initData all use the view
        // fields it fills. setTheme must run before initAdapters because the adapters are built
        // with themeStyle.
        initView();
        setTheme(); // 主题

        initAdapters();

        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        tvLy = findViewById(R.id.tv_ly);
        tvSubmitTime = findViewById(R.id.tv_submit_time);

        tvRound1 = findViewById(R.id.tv_round_1);
        tvUseRoundTip1 = findViewById(R.id.tv_use_round_tip1);
        flRound1 = findViewById(R.id.fl_round_1);

        tvRound2 = findViewById(R.id.tv_round_2);
        tvUseRoundTip2 = findViewById(R.id.tv_use_round_tip2);
        flRound2 = findViewById(R.id.fl_round_2);

        tvRound3 = findViewById(R.id.tv_round_3);
        tvUseRoundTip3 = findViewById(R.id.tv_use_round_tip3);
        flRound3 = findViewById(R.id.fl_round_3);

        tvRightAnswer = findViewById(R.id.tv_right_answer);
        tvErrorAnswer = findViewById(R.id.tv_error_answer);
        tvUncompleteAnswer = findViewById(R.id.tv_uncomplete_answer);
        llRightAnswerParent = findViewById(R.id.ll_right_answer_parent);

        tvUseTime = findViewById(R.id.tv_use_time);
        tvUseTimeTip = findViewById(R.id.tv_use_time_tip);
        llUseTimeParent = findViewById(R.id.ll_use_time_parent);

        tvEqullyTime = findViewById(R.id.tv_eqully_time);
        tvEqullyTimeTip = findViewById(R.id.tv_eqully_time_tip);
        llEqullyTimeParent = findViewById(R.id.ll_eqully_time_parent);

        tvBeat = findViewById(R.id.tv_beat);
        tvBeatTip = findViewById(R.id.tv_beat_tip);
        llBeat = findViewById(R.id.ll_beat);

        tvType1 = findViewById(R.id.tv_type1);
        answerCardGv1 = findViewById(R.id.answer_card_gv1);
        llCardParent1 = findViewById(R.id.ll_card_parent1);

        tvType2 = findViewById(R.id.tv_type2);
        answerCardGv2 = findViewById(R.id.answer_card_gv2);
        llCardParent2 = findViewById(R.id.ll_card_parent2);

        tvType3 = findViewById(R.id.tv_type3);
        answerCardGv3 = findViewById(R.id.answer_card_gv3);
        llCardParent3 = findViewById(R.id.ll_card_parent3);

        tvKnowledge = findViewById(R.id.tv_knowledge);
        llKnowledgeParent = findViewById(R.id.ll_knowledge_parent);

        llParent = findViewById(R.id.ll_parent);

        analysisLine = findViewById(R.id.analysis_line);
        tvAnalysisError = findViewById(R.id.tv_analysis_error);
        tvAnalysisAll = findViewById(R.id.tv_analysis_all);
        rlAnalysisParent = findViewById(R.id.rl_analysis_parent);

        lvKnowledge = findViewById(R.id.lv_knowledge);

        tvAnalysisError.setOnClickListener(this);
        tvAnalysisAll.setOnClickListener(this);

        setTitle("刷题报告");
        // These three types show the right/wrong/unanswered counts in the round blocks, so the
        // separate text lines are hidden.
        if (TextUtils.equals(questionType, "ZTSS_ZT")
                || TextUtils.equals(questionType, "ZTSS_MNT")
                || TextUtils.equals(questionType, "TASKCARD")) {
            llRightAnswerParent.setVisibility(View.GONE);
        } else if (TextUtils.equals(questionType, "NBZT")
                || TextUtils.equals(questionType, "ZJMC")
                || TextUtils.equals(questionType, "ZJMK")) {
            // These score-based types keep only the middle block, labelled as the total score, and
            // relabel the beat tip as opponents beaten.
            flRound1.setVisibility(View.GONE);
            flRound3.setVisibility(View.GONE);
            tvUseRoundTip2.setText("总得分");
            tvBeatTip.setText("击败对手");
        } else if (TextUtils.equals(questionType, "WRMK")) {
            // Same layout as the score types, but with no rank block.
            flRound1.setVisibility(View.GONE);
            flRound3.setVisibility(View.GONE);
            tvUseRoundTip2.setText("总得分");
            llBeat.setVisibility(View.GONE);
        }
    }

    private void setTheme() {
        // When the preference is missing, the default "1" selects the first look below.
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        // "1" uses the default background and text colour resources.
        if (TextUtils.equals(themeStyle, "1")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            this.textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            llParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
            tvLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvSubmitTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvRound1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvUseRoundTip1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvRound2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvUseRoundTip2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvRound3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvUseRoundTip3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvRightAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvErrorAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvUncompleteAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvUseTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvUseTimeTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvEqullyTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvEqullyTimeTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvBeat.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvBeatTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvType1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvType2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvType3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvKnowledge.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            rlAnalysisParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            analysisLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            tvAnalysisError.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_analysis_error, null));
            tvAnalysisError.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            tvAnalysisAll.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven, null));
        } else if (TextUtils.equals(themeStyle, "2")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_night, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_night, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new_night, null));
            this.textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));

            llParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            tvLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvSubmitTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvRound1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvUseRoundTip1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvRound2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvUseRoundTip2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvRound3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvUseRoundTip3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvRightAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvErrorAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvUncompleteAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvUseTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvUseTimeTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvEqullyTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvEqullyTimeTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvBeat.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvBeatTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray_night, null));
            tvType1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvType2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvType3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvKnowledge.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));

            rlAnalysisParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            analysisLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            tvAnalysisError.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_analysis_error_night, null));
            tvAnalysisError.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            tvAnalysisAll.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven_night, null));
        } else if (TextUtils.equals(themeStyle, "3")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_green, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_green, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            this.textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            llParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            tvLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvSubmitTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvRound1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvUseRoundTip1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvRound2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvUseRoundTip2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvRound3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvUseRoundTip3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvRightAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvErrorAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvUncompleteAnswer.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvUseTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvUseTimeTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvEqullyTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvEqullyTimeTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvBeat.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvBeatTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_dark_gray, null));
            tvType1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvType2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvType3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvKnowledge.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            rlAnalysisParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_green, null));
            analysisLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            tvAnalysisError.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_c7edcc_radio_seven, null));
            tvAnalysisError.setTextColor(Color.parseColor("#818995"));
            tvAnalysisAll.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven, null));
        }
    }

    /**
     * Builds the three card grids and the knowledge list, each with the current themeStyle. Each
     * grid's click handler looks up the tapped item in that grid's own adapter data, because the
     * grid position only counts questions of that type.
     */
    private void initAdapters() {
        gvAdapter1 = new AnalysisCardGvAdapter(mContext, themeStyle);
        answerCardGv1.setAdapter(gvAdapter1);
        gvAdapter2 = new AnalysisCardGvAdapter(mContext, themeStyle);
        answerCardGv2.setAdapter(gvAdapter2);
        gvAdapter3 = new AnalysisCardGvAdapter(mContext, themeStyle);
        answerCardGv3.setAdapter(gvAdapter3);

        lvAdapter = new AnswerReportLvAdapter(mContext, themeStyle);
        lvKnowledge.setAdapter(lvAdapter);

        answerCardGv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getSort is the 1-based index across the whole answer-card list set in setData,
                // so subtracting one gives a 0-based index; for example, sort "7" becomes 6.
                jumpToAnalysis("1", Integer.parseInt(gvAdapter1.getData().get(position).getSort()) - 1, gvAdapter1.getData().get(position).getQuestionId());
            }
        });
        answerCardGv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jumpToAnalysis("1", Integer.parseInt(gvAdapter2.getData().get(position).getSort()) - 1, gvAdapter2.getData().get(position).getQuestionId());
            }
        });
        answerCardGv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jumpToAnalysis("1", Integer.parseInt(gvAdapter3.getData().get(position).getSort()) - 1, gvAdapter3.getData().get(position).getQuestionId());
            }
        });
    }

    private void initData() {
        // A passed-in report is shown straight away with no network request.
        if (dataEntity != null) { // 报告数据已随页面传入
            setData();
        } else {
            if (presenter == null) {
                presenter = new AnswerReportPresenterImpl(mContext, this);
            }

            // When offline, nothing is requested; the network-error view is shown instead, and its
            // retry calls the presenter created just above.
            if (NetUtils.isNetworkConnected(mContext)) {
                if (llParent != null) {
                    // Posting with zero delay queues the request on the main thread, so it runs
                    // after initViewsAndEvents has returned rather than inside it.
                    llParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.loadData(TAG_LOG, examId);
                        }
                    }, 0L);
                }
            } else {
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadData(TAG_LOG, examId);
                    }
                });
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The message is not displayed, since an empty string is passed; the retry repeats the
        // same load by examId.
        toggleShowError(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, examId);
            }
        });
    }

    @Override
    public void getAnswerReprot(AnswerReportEntity answerReportEntity) {
        // Stores the fetched report so that jumpToAnalysis and getIsCollect can use it later, then
        // fills the screen exactly as for a passed-in report.
        dataEntity = answerReportEntity;
        setData();
    }

    private void setData() {
        // An empty or null title leaves the layout text unchanged.
        if (!TextUtils.isEmpty(dataEntity.getTitle())) {
            String title = dataEntity.getTitle();
            // Titles longer than 13 characters are cut to 12 and given an ellipsis; for example, a
            // 20-character title is shown as 12 characters plus "...". A title of exactly 13
            // characters is kept whole.
            if (title.length() > 13) {
                title = title.substring(0, 12) + "...";
            }
            tvLy.setText(title);
        }

        tvSubmitTime.setText(dataEntity.getSubmitTime());

        // TimeUtil.getTimeNum formats the raw total and average times for display.
        tvUseTime.setText(TimeUtil.getTimeNum(dataEntity.getTotalTime())); // 时间转换

        tvEqullyTime.setText(TimeUtil.getTimeNum(dataEntity.getAvgTime())); // 平均每题用时

        if (TextUtils.equals(questionType, "ZTSS_ZT")
                || TextUtils.equals(questionType, "ZTSS_MNT")
                || TextUtils.equals(questionType, "TASKCARD")) {
            // The counts are derived from three totals. For example, total 20, answered 15 and
            // right 10 give 10 right, 15 - 10 = 5 wrong, 20 - 15 = 5 unanswered, and 20 in the
            // beat block.
            tvRound1.setText(dataEntity.getRightNum() + "");
            tvRound2.setText((dataEntity.getAnswerNum() - dataEntity.getRightNum()) + "");
            tvRound3.setText((dataEntity.getTotal() - dataEntity.getAnswerNum()) + "");
            tvBeat.setText(dataEntity.getTotal() + "");
        } else if (TextUtils.equals(questionType, "NBZT") || TextUtils.equals(questionType, "ZJMC") || TextUtils.equals(questionType, "ZJMK")) {
            // Score types show the score in the middle block and the same derived counts as text
            // lines; the beat block shows getRank as returned.
            tvRound2.setText(dataEntity.getScore() + "");

            tvRightAnswer.setText("正确答题：" + dataEntity.getRightNum() + "题");
            tvErrorAnswer.setText("错误答题：" + (dataEntity.getAnswerNum() - dataEntity.getRightNum()) + "题");
            tvUncompleteAnswer.setText("未完成答题：" + (dataEntity.getTotal() - dataEntity.getAnswerNum()) + "题");
            tvBeat.setText(dataEntity.getRank());
        } else if (TextUtils.equals(questionType, "WRMK")) {
            // WRMK fills the same fields as the score types except the rank, whose block initView
            // hid.
            tvRound2.setText(dataEntity.getScore() + "");
            tvRightAnswer.setText("正确答题：" + dataEntity.getRightNum() + "题");
            tvErrorAnswer.setText("错误答题：" + (dataEntity.getAnswerNum() - dataEntity.getRightNum()) + "题");
            tvUncompleteAnswer.setText("未完成答题：" + (dataEntity.getTotal() - dataEntity.getAnswerNum()) + "题");
        }

        List<AnswerReportEntity.DtkBean> dtkList = dataEntity.getDtk();
        ArrayList<AnswerReportEntity.DtkBean> type1List = new ArrayList<>();
        ArrayList<AnswerReportEntity.DtkBean> type2List = new ArrayList<>();
        ArrayList<AnswerReportEntity.DtkBean> type3List = new ArrayList<>();
        // One pass over the full answer card marks each question, numbers it, and sorts it into a
        // type list; the beans are changed in place inside dataEntity.
        for (int index = 0; index < dtkList.size(); index++) {
            // A question counts as answered when its answer is non-empty; the wrong-question
            // filter in jumpToAnalysis depends on this flag.
            dtkList.get(index).setChecked(!TextUtils.isEmpty(dtkList.get(index).getAnswer()));

            // Numbering is 1-based over the whole list, not per type, so the first type "2"
            // question may get sort "4" if three type "1" questions come before it.
            dtkList.get(index).setSort((index + 1) + "");

            // Questions whose type is not "1", "2" or "3" go into no grid, although jumpToAnalysis
            // still includes them in the full analysis.
            if (TextUtils.equals(dtkList.get(index).getType(), "1")) {
                type1List.add(dtkList.get(index));
            } else if (TextUtils.equals(dtkList.get(index).getType(), "2")) {
                type2List.add(dtkList.get(index));
            } else if (TextUtils.equals(dtkList.get(index).getType(), "3")) {
                type3List.add(dtkList.get(index));
            }
        }

        // A type with no questions hides its whole card section rather than showing an empty grid.
        if (type1List.size() > 0) {
            gvAdapter1.addData(type1List);
        } else {
            llCardParent1.setVisibility(View.GONE);
        }
        if (type2List.size() > 0) {
            gvAdapter2.addData(type2List);
        } else {
            llCardParent2.setVisibility(View.GONE);
        }
        if (type3List.size() > 0) {
            gvAdapter3.addData(type3List);
        } else {
            llCardParent3.setVisibility(View.GONE);
        }

        List<AnswerReportEntity.CategoryBean> categoryList = dataEntity.getCategory();
        List<AnswerReportEntity.KnowledgeBean> knowledgeList = dataEntity.getKnowledge();

        // Groups knowledge items under the categories with the same chapter id. For example,
        // categories A and B with knowledge items (A), (B), (A) give A two items and B one. A null
        // or empty category list hides the knowledge section.
        if (categoryList != null && categoryList.size() > 0) {
            for (int index = 0; index < categoryList.size(); index++) {
                List<AnswerReportEntity.KnowledgeBean> knowledgeBeans = new ArrayList<>();

                String chapterId = categoryList.get(index).getChapterId();
                // The full knowledge list is scanned once per category; an item whose chapter id
                // matches no category is not shown.
                for (int index2 = 0; index2 < knowledgeList.size(); index2++) {
                    if (TextUtils.equals(chapterId, knowledgeList.get(index2).getChapterId())) {
                        knowledgeBeans.add(knowledgeList.get(index2));
                    }
                }

                categoryList.get(index).setKnowledgeList(knowledgeBeans);
            }
            lvAdapter.addData(categoryList);
        } else {
            llKnowledgeParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The wrong-answer button passes type "2" and the all-questions button passes type "3";
        // neither sends a question id.
        if (v.getId() == R.id.tv_analysis_error) { // 错题解析
            jumpToAnalysis("2", 0, null);
        } else if (v.getId() == R.id.tv_analysis_all) { // 全部解析
            jumpToAnalysis("3", 0, null);
        }
    }

    /**
     * @param type       1-点击答题卡单题跳转,2-从错题解析按钮跳转,3-从全部解析按钮跳转
     * @param position   解析页默认选中的位置
     * @param questionId 单题跳转时的试题id
     */
    private void jumpToAnalysis(String type, int position, String questionId) {
        // The loading view stays up until getIsCollect hides it, or until the branch below finds
        // no questions.
        showLoading("", false);

        // Assumes setData has already run on this report, since the checked flags used below are
        // set there.
        List<AnswerReportEntity.DtkBean> dtkList = dataEntity.getDtk();

        // A fresh list replaces the previous selection, so a new click before the earlier
        // collection result arrives changes what getIsCollect will read.
        questionIdList = new ArrayList<>();

        if (TextUtils.equals(type, "1")) { // 1-点击答题卡单题跳转
            // Only one question is passed, so the analysis starts at its first entry.
            analysisPosition = 0;

            // The single question's id is added even if it is null.
            questionIdList.add(questionId);
        } else if (TextUtils.equals(type, "2")) { // 2-从错题解析按钮跳转
            for (int index = 0; index < dtkList.size(); index++) {
                // Only answered questions that are not right count as wrong, so unanswered
                // questions are left out of the wrong-answer analysis.
                if (dtkList.get(index).isChecked() && !dtkList.get(index).isIsRight()) {
                    questionIdList.add(dtkList.get(index).getQuestionId());
                }
            }
        } else if (TextUtils.equals(type, "3")) { // 3-从全部解析按钮跳转
            for (int index = 0; index < dtkList.size(); index++) {
                // Every question is included in card order, whatever its type.
                questionIdList.add(dtkList.get(index).getQuestionId());
            }
        }

        if (questionIdList.size() > 0) {
            // Joins the ids with commas and then drops the trailing comma; for example, ids a and
            // b build "a,b," and send "a,b".
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < questionIdList.size(); index++) {
                builder.append(questionIdList.get(index) + ",");
            }
            String ids = builder.toString();

            String log = "ids: " + ids;

            // Needed here because a report passed in through the extras never creates the
            // presenter in initData.
            if (presenter == null) {
                presenter = new AnswerReportPresenterImpl(mContext, this);
            }
            // The answer comes back through getIsCollect, which finishes the jump and hides the
            // loading view.
            presenter.loadIsCollect(TAG_LOG, ids.substring(0, ids.length() - 1));
        } else {
            // With no ids there is nothing to open; only the wrong-answer case tells the user why,
            // and the loading view shown at the start is removed.
            if (TextUtils.equals(type, "2")) {
                showToast("没有错题！");
            }
            hideLoading();
            return;
        }
    }

    /**
     * Builds one entry per selected question in questionIdList order, carrying the user's stored
     * answer and a collected flag kept as the string "true" or "false". It then hides the loading
     * view and opens TkObjectiveQuestionActivity with the list. Ids missing from the answer card
     * produce no entry.
     */
    @Override
    public void getIsCollect(ArrayList<AnswerReportCollectionEntity> collectionEntityArrayList) { // 跳转到试题解析界面时的试题收藏情况
        ArrayList<ObjectiveQuestionIdEntity> questionIdEntityList = new ArrayList<>();

        List<AnswerReportEntity.DtkBean> dtkList = dataEntity.getDtk();

        for (int index = 0; index < questionIdList.size(); index++) {
            String questionId = questionIdList.get(index);

            boolean isHave = false;
            String answer = null;

            // Linear search of the answer card for each selected id; the first match supplies the
            // answer.
            for (int index2 = 0; index2 < dtkList.size(); index2++) {
                if (TextUtils.equals(questionId, dtkList.get(index2).getQuestionId())) {
                    isHave = true;
                    answer = dtkList.get(index2).getAnswer();
                    break;
                }
            }

            if (isHave) {
                ObjectiveQuestionIdEntity questionIdEntity = new ObjectiveQuestionIdEntity();
                questionIdEntity.setQuestionId(questionId);
                // Every entry starts as not collected and is only switched to "true" by a match in
                // the server result below.
                questionIdEntity.setIsCollected("false");
                questionIdEntity.setUserAnswer(answer);
                questionIdEntityList.add(questionIdEntity);
            }
        }

        // A null or empty collection result leaves every entry as not collected. A match is made
        // by comparing the collection entity's getId with the question id.
        if (collectionEntityArrayList != null && collectionEntityArrayList.size() > 0) {
            for (int index = 0; index < questionIdEntityList.size(); index++) {
                String questionId1 = questionIdEntityList.get(index).getQuestionId();
                for (int index2 = 0; index2 < collectionEntityArrayList.size(); index2++) {
                    if (TextUtils.equals(questionId1, collectionEntityArrayList.get(index2).getId())) {
                        questionIdEntityList.get(index).setIsCollected("true");
                        break;
                    }
                }
            }
        }

        // Closes the loading view opened in jumpToAnalysis before leaving this screen.
        hideLoading();

        Bundle args = new Bundle();
        // These keys and values are read by TkObjectiveQuestionActivity; this screen always sends
        // PAGE_TYPE "2" and IS_CONTINUE true.
        args.putString(TkObjectiveQuestionActivity.PAGE_TYPE, "2");
        args.putBoolean(TkObjectiveQuestionActivity.IS_CONTINUE, true);
        // A single-question jump passes that one question at position 0.
        args.putInt(TkObjectiveQuestionActivity.ANALYSIS_POSITION, analysisPosition);
        args.putSerializable(TkObjectiveQuestionActivity.ANALYSIS_DATA, questionIdEntityList);
        // Starts the analysis screen with the bundle through BaseActivity's readyGo.
        readyGo(TkObjectiveQuestionActivity.class, args);
    }
}
