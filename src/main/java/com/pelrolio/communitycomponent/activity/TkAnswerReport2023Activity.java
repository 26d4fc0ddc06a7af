/*
 * Shows the report for a finished practice run: header figures, answer-card grids split by
 * question type, an optional score breakdown for the "WM,MN" question type, and knowledge points
 * grouped under their chapters. It then opens the analysis screen for the questions the user
 * picks. initViewsAndEvents binds the views, builds the adapters and applies the theme. It then
 * renders report data passed in the extras, or asks AnswerReportPresenter to load it, which calls
 * back getAnswerReprot. Card taps and the two analysis buttons go through jumpToAnalysis. "WM,MN"
 * runs go straight to toQuestion; other types first ask the presenter for collection state and
 * resume in getIsCollect, so dataEntity and questionIdList must stay in place between those calls.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.AnalysisCardRvAdapter;
import com.pelrolio.communitycomponent.adapter.AnswerReportRvAdapter;
import com.pelrolio.communitycomponent.adapter.ReportScoreAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.AnswerReportCollectionEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.ReportScoreEntity;
import com.pelrolio.communitycomponent.presenter.AnswerReportPresenter;
import com.pelrolio.communitycomponent.presenter.impl.AnswerReportPresenterImpl;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.communitycomponent.view.AnswerReportView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class TkAnswerReport2023Activity extends BaseActivity implements AnswerReportView, View.OnClickListener {
    /**
     * Extra keys that callers use for the exam id (passed to presenter.loadData) and the exercise
     * id (forwarded as "exercise_id" in the "WM,MN" branch of toQuestion).
     */
    public static String ID_EXAM = "exam_id";
    public static String ID_TEXT = "text_id";
    private AnswerReportPresenter presenter;
    private RecyclerView aarLvKnowledge;
    /**
     * Ids picked by the latest jumpToAnalysis call. getIsCollect reads this field later, so it
     * must still hold the list from the call that started the collection request.
     */
    private ArrayList<String> questionIdList;
    private String year, examId, text_id, questionType;
    private LinearLayout aarMkLayout, aarTvUseTimeLayout, aarScoreAnalysisLayout, aarFovSingleLayout, aarFovMultipleLayout, aarFovIndefiniteLayout;
    private ReportScoreAdapter subjectAdapter, questionAdapter;
    /**
     * Sent as "analysis_position" to the analysis screen. Only the single-card branch of
     * jumpToAnalysis assigns it, and it assigns 0.
     */
    private int analysisPosition = 0;

    /**
     * Report being shown, taken from the "data" extra or from the presenter callback. setData,
     * jumpToAnalysis and getIsCollect all read it and assume it is non-null.
     */
    private AnswerReportEntity dataEntity;
    private ConstraintLayout aarBtnLayout;
    private RecyclerView aarAnswerCardGv1, aarAnswerCardGv2, aarAnswerCardGv3, aarSubjectScoreAnalysis, aarQuestionScoreAnalysis;
    private LinearLayout aarNumLayout, aarLlKnowledgeParent;
    private TextView aarMkScore, aarMkScoreTip, aarMkUseTime, aarMkUseTimeTip, aarTvUseTime, aarTvUseTimeTip, aarTvSubmitTimeTxt, aarTvSubmitTime, aarTvUseTimeTip2, aarTvUseTime2, aarPlanDate, questionRightTipText, questionErrorTipText, aarQuestionNullTipText, aarTvType1, aarTvType2, aarTvType3, aarTvKnowledge, aarTvAnalysisError, aarTvAnalysisAll, aarTvUseRoundTip1, aarTvRound1, aarTvRound2, aarTvRound3, aarTvUseRoundTip2, aarTvUseRoundTip3, aarLy, aarQuestionCard;
    private View aarLines1, aarLines2, aarLines3, aarQuestionNullTip, aarLines7, questionRightTip, questionErrorTip, aarLines4, aarLines5, aarLlCardParent1Lines, aarLines6;
    private AppCompatImageView aarTvSubmitTimeImg;
    private NestedScrollView aarLlParent;
    private ConstraintLayout aarRoot;
    private AnswerReportRvAdapter lvAdapter;
    private AnalysisCardRvAdapter gvAdapter1, gvAdapter2, gvAdapter3;
    /**
     * Shared by all three answer-card grids. The sort it parses is the 1-based position that
     * setData writes into every dtk item before any grid gets data, so a tapped card always has a
     * parseable sort.
     */
    private final AnalysisCardRvAdapter.OnItemClickListener listener = (view, bean) -> {
        jumpToAnalysis("1", Integer.parseInt(bean.getSort()) - 1, bean.getQuestionId());
    };

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // No transition mode is supplied here, and toggleOverridePendingTransition below also
        // returns false.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The recognised values are "WM,MN" and "TASKCARD". Any other value gets the default
        // layout and no extra bundle keys in toqQuestion's branches.
        questionType = extras.getString("question_type");
        // May be null. initData then loads the report through the presenter instead of rendering
        // it straight away.
        dataEntity = (AnswerReportEntity) extras.getSerializable("data");
        examId = extras.getString(ID_EXAM);
        text_id = extras.getString(ID_TEXT);
        year = extras.getString("year");
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Needed so onEventComming receives the theme-change event.
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_answer_report_2023;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Lets a theme switch made elsewhere recolor this screen while it is open, without
        // recreating it.
        if (eventCenter.getEventCode() == TkConstants.EVENT_THEME_CHAGEDE) {
            setMyTheme();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.aar_ll_parent);
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters. Every later step uses the views bound here. setMyTheme notifies
        // gvAdapter1-3 and lvAdapter, so initAdapters must run before it. initData comes last so
        // that data lands in views that are already themed.
        findView();
        initView();
        initAdapters();
        setMyTheme();
        initData();
    }

    private void initView() {
        View questionHeaderBlankView = findViewById(R.id.iv_title_line);
        questionHeaderBlankView.setVisibility(View.GONE);
        setTitle("刷题报告");
        // "WM,MN" runs show the score-and-time block instead of the plain time block and hide the
        // separator beside it.
        if (TextUtils.equals(questionType, "WM,MN")) {
            aarMkLayout.setVisibility(View.VISIBLE);
            aarTvUseTimeLayout.setVisibility(View.GONE);
            aarLines1.setVisibility(View.GONE);
        }
        // Task-card reports hide the submit-time icon. setData shows the plan date for them
        // instead.
        if (TextUtils.equals(questionType, "TASKCARD")) {
            aarTvSubmitTimeImg.setVisibility(View.GONE);
        }
        aarTvAnalysisError.setOnClickListener(this);
        aarTvAnalysisAll.setOnClickListener(this);
    }

    /**
     * Binds every view field. Nothing else in the activity looks views up, so a field added to
     * setMyTheme or setData must also be bound here.
     */
    public void findView() {
        aarRoot = findViewById(R.id.aar_root);
        aarLlParent = findViewById(R.id.aar_ll_parent);
        aarLines2 = findViewById(R.id.aar_lines_2);
        aarLy = findViewById(R.id.aar_tv_ly);
        aarMkLayout = findViewById(R.id.aar_mk_layout);
        aarMkUseTime = findViewById(R.id.aar_mk_use_time);
        aarMkUseTimeTip = findViewById(R.id.aar_mk_use_time_tip);
        aarLines3 = findViewById(R.id.aar_lines_3);
        aarMkScore = findViewById(R.id.aar_mk_score);
        aarMkScoreTip = findViewById(R.id.aar_mk_score_tip);
        aarNumLayout = findViewById(R.id.aar_num_layout);
        aarTvUseTimeLayout = findViewById(R.id.aar_tv_use_time_layout);
        aarTvUseTime = findViewById(R.id.aar_tv_use_time);
        aarTvUseTimeTip = findViewById(R.id.aar_tv_use_time_tip);
        aarLines1 = findViewById(R.id.aar_lines_1);
        aarTvRound1 = findViewById(R.id.aar_tv_round_1);
        aarTvUseRoundTip1 = findViewById(R.id.aar_tv_use_round_tip1);
        aarLines4 = findViewById(R.id.aar_lines_4);
        aarTvRound2 = findViewById(R.id.aar_tv_round_2);
        aarTvUseRoundTip2 = findViewById(R.id.aar_tv_use_round_tip2);
        aarLines5 = findViewById(R.id.aar_lines_5);
        aarTvRound3 = findViewById(R.id.aar_tv_round_3);
        aarTvUseRoundTip3 = findViewById(R.id.aar_tv_use_round_tip3);
        aarPlanDate = findViewById(R.id.aar_plan_date);
        aarTvSubmitTimeImg = findViewById(R.id.aar_tv_submit_time_img);
        aarTvSubmitTimeTxt = findViewById(R.id.aar_tv_submit_time_txt);
        aarTvSubmitTime = findViewById(R.id.aar_tv_submit_time);
        aarTvUseTimeTip2 = findViewById(R.id.aar_tv_use_time_tip_2);
        aarTvUseTime2 = findViewById(R.id.aar_tv_use_time_2);
        aarScoreAnalysisLayout = findViewById(R.id.aar_score_analysis_layout);
        aarLines7 = findViewById(R.id.aar_lines_7);
        aarSubjectScoreAnalysis = findViewById(R.id.aar_subject_score_analysis);
        aarQuestionScoreAnalysis = findViewById(R.id.aar_question_score_analysis);
        aarLlCardParent1Lines = findViewById(R.id.aar_ll_card_parent1_lines);
        aarQuestionCard = findViewById(R.id.aar_question_card);
        questionRightTip = findViewById(R.id.question_right_tip);
        questionRightTipText = findViewById(R.id.question_right_tip_text);
        questionErrorTip = findViewById(R.id.question_error_tip);
        questionErrorTipText = findViewById(R.id.question_error_tip_text);
        aarQuestionNullTip = findViewById(R.id.aar_question_null_tip);
        aarQuestionNullTipText = findViewById(R.id.aar_question_null_tip_text);
        aarFovSingleLayout = findViewById(R.id.aar_fov_single_layout);
        aarTvType1 = findViewById(R.id.aar_tv_type1);
        aarAnswerCardGv1 = findViewById(R.id.aar_answer_card_gv1);
        aarFovMultipleLayout = findViewById(R.id.aar_fov_multiple_layout);
        aarTvType2 = findViewById(R.id.aar_tv_type2);
        aarAnswerCardGv2 = findViewById(R.id.aar_answer_card_gv2);
        aarFovIndefiniteLayout = findViewById(R.id.aar_fov_indefinite_layout);
        aarTvType3 = findViewById(R.id.aar_tv_type3);
        aarAnswerCardGv3 = findViewById(R.id.aar_answer_card_gv3);
        aarLines6 = findViewById(R.id.aar_lines_6);
        aarLlKnowledgeParent = findViewById(R.id.aar_ll_knowledge_parent);
        aarTvKnowledge = findViewById(R.id.aar_tv_knowledge);
        aarLvKnowledge = findViewById(R.id.aar_lv_knowledge);
        aarBtnLayout = (ConstraintLayout) findViewById(R.id.aar_btn_layout);
        aarTvAnalysisError = findViewById(R.id.aar_tv_analysis_error);
        aarTvAnalysisAll = findViewById(R.id.aar_tv_analysis_all);
    }

    private void initAdapters() {
        // Each answer-card section is a five-column grid. Change animations are turned off so that
        // the notifyItemRangeChanged calls in setMyTheme rebind cells without a cross-fade.
        aarAnswerCardGv1.setLayoutManager(new GridLayoutManager(mContext, 5));
        gvAdapter1 = new AnalysisCardRvAdapter();
        aarAnswerCardGv1.setAdapter(gvAdapter1);
        ((SimpleItemAnimator) aarAnswerCardGv1.getItemAnimator()).setSupportsChangeAnimations(false);

        aarAnswerCardGv2.setLayoutManager(new GridLayoutManager(mContext, 5));
        gvAdapter2 = new AnalysisCardRvAdapter();
        aarAnswerCardGv2.setAdapter(gvAdapter2);
        ((SimpleItemAnimator) aarAnswerCardGv2.getItemAnimator()).setSupportsChangeAnimations(false);

        aarAnswerCardGv3.setLayoutManager(new GridLayoutManager(mContext, 5));
        gvAdapter3 = new AnalysisCardRvAdapter();
        aarAnswerCardGv3.setAdapter(gvAdapter3);
        ((SimpleItemAnimator) aarAnswerCardGv3.getItemAnimator()).setSupportsChangeAnimations(false);

        // One listener serves all three grids because the tap handling depends only on the tapped
        // bean, not on which section it came from.
        gvAdapter1.setOnItemClickListener(listener);
        gvAdapter2.setOnItemClickListener(listener);
        gvAdapter3.setOnItemClickListener(listener);

        // The knowledge adapter gets questionType too, so it can vary its rows by report type.
        lvAdapter = new AnswerReportRvAdapter(mContext, questionType);
        aarLvKnowledge.setLayoutManager(new LinearLayoutManager(mContext));
        aarLvKnowledge.setAdapter(lvAdapter);
    }

    private void initData() {
        // Data passed in the extras skips the network entirely.
        if (dataEntity != null) {
            setData();
        } else {
            if (presenter == null) {
                presenter = new AnswerReportPresenterImpl(mContext, this);
            }
            if (NetUtils.isNetworkConnected(mContext)) {
                if (aarLlParent != null) {
                    // A zero-delay post defers the request to a later pass of the main message
                    // loop, after initViewsAndEvents has returned. The null check skips loading if
                    // the scroll view was not found.
                    aarLlParent.postDelayed(() -> presenter.loadData(TAG_LOG, examId), 0);
                }
            } else {
                // When offline, the base error view is shown with a retry that issues the same
                // load.
                toggleNetworkError(true, view -> presenter.loadData(TAG_LOG, examId));
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Any load error shows the generic error state with no message; tapping it retries the
        // same exam id.
        toggleShowError(true, "", view -> {
            presenter.loadData(TAG_LOG, examId);
        });
    }

    @Override
    public void getAnswerReprot(AnswerReportEntity answerReportEntity) {
        dataEntity = answerReportEntity;
        setData();
    }

    private void setData() {
        // A load callback can arrive after the user has left; returning early avoids filling views
        // of an activity that is closing.
        if (isFinishing()) {
            return;
        }
        // 顶部练习设置
        String useTime;
        // The title view keeps its layout text unless the report supplies a non-empty title.
        if (!TextUtils.isEmpty(dataEntity.getTitle())) {
            aarLy.setText(dataEntity.getTitle());
        }

        aarTvSubmitTime.setText(dataEntity.getSubmitTime());

        // One formatted duration fills the main time view, the secondary time row and, for
        // "WM,MN", the score block.
        useTime = TimeUtil.getMinuteSecond(dataEntity.getTotalTime());
        aarTvUseTime.setText(useTime);
        aarTvUseTime2.setText(useTime);

        aarTvRound1.setText(String.valueOf(dataEntity.getRightNum()));
        // Wrong count is answered minus right, e.g. answerNum 20 and rightNum 15 give 5.
        // Unanswered questions are counted separately below.
        aarTvRound2.setText(String.valueOf(dataEntity.getAnswerNum() - dataEntity.getRightNum()));
        aarTvRound3.setText(String.valueOf(dataEntity.getNoAnswerNum()));

        if (TextUtils.equals(questionType, "TASKCARD")) {
            aarPlanDate.setVisibility(View.VISIBLE);
            aarPlanDate.setText("计划日期：" + dataEntity.getPlanDate());
        } else if (TextUtils.equals(questionType, "WM,MN")) {
            aarMkScore.setText(String.valueOf(dataEntity.getScore()));
            aarMkUseTime.setText(useTime);
            // The score breakdown is built only for "WM,MN" reports.
            setScoreReport();
        }
        // 答题卡
        List<AnswerReportEntity.DtkBean> dtk = dataEntity.getDtk();
        ArrayList<AnswerReportEntity.DtkBean> type1s = new ArrayList<>();
        ArrayList<AnswerReportEntity.DtkBean> type2s = new ArrayList<>();
        ArrayList<AnswerReportEntity.DtkBean> type3s = new ArrayList<>();

        // Sort numbers run across the whole dtk list, not per type. With types 1,2,1 the sorts are
        // "1","2","3", and grid 1 shows cards 1 and 3. Items whose type is not "1", "2" or "3" get
        // no card, but they stay in dtk for the "all" analysis.
        for (int i = 0; i < dtk.size(); i++) {
            // "Checked" here means the user gave a non-empty answer. jumpToAnalysis uses it to
            // keep unanswered questions out of the wrong-answer list.
            dtk.get(i).setChecked(!TextUtils.isEmpty(dtk.get(i).getAnswer()));
            dtk.get(i).setSort((i + 1) + "");
            if (TextUtils.equals(dtk.get(i).getType(), "1")) {
                type1s.add(dtk.get(i));
            } else if (TextUtils.equals(dtk.get(i).getType(), "2")) {
                type2s.add(dtk.get(i));
            } else if (TextUtils.equals(dtk.get(i).getType(), "3")) {
                type3s.add(dtk.get(i));
            }
        }
        // Each section is hidden when it has no cards, so an exam with only single-choice
        // questions shows one grid.
        if (type1s.size() > 0) {
            gvAdapter1.addData(type1s);
        } else {
            aarFovSingleLayout.setVisibility(View.GONE);
        }
        if (type2s.size() > 0) {
            gvAdapter2.addData(type2s);
        } else {
            aarFovMultipleLayout.setVisibility(View.GONE);
        }
        if (type3s.size() > 0) {
            gvAdapter3.addData(type3s);
        } else {
            aarFovIndefiniteLayout.setVisibility(View.GONE);
        }

        // 知识点
        List<AnswerReportEntity.CategoryBean> category = dataEntity.getCategory();
        List<AnswerReportEntity.KnowledgeBean> knowledge = dataEntity.getKnowledge();
        // 判断条件二级目录不为空
        if (category != null && category.size() > 0) {
            // Each chapter gets the knowledge points whose chapterId equals its own, in
            // knowledge-list order. Points matching no chapter are not shown, and a chapter with
            // no match gets an empty list.
            for (int i = 0; i < category.size(); i++) {
                List<AnswerReportEntity.KnowledgeBean> knowledgeList = new ArrayList<>();
                String categoryId = category.get(i).getChapterId();
                for (int j = 0; j < knowledge.size(); j++) {
                    if (TextUtils.equals(categoryId, knowledge.get(j).getChapterId())) {
                        knowledgeList.add(knowledge.get(j));
                    }
                }
                category.get(i).setKnowledgeList(knowledgeList);
            }

            // The adapter receives chapters whose knowledge lists are already filled in.
            lvAdapter.addData(category);
        } else {
            // Without chapters the whole knowledge section is hidden, even if knowledge items
            // exist.
            aarLlKnowledgeParent.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two tables: per-subject scores and per-question-type scores summed over subjects. It
     * creates subjectAdapter and questionAdapter only when lawCount is non-null, which is why
     * setMyTheme checks for adapters before notifying them.
     */
    private void setScoreReport() {
        List<AnswerReportEntity.LawCountBean> lawCount = dataEntity.getLawCount();
        if (lawCount != null) {
            aarScoreAnalysisLayout.setVisibility(View.VISIBLE);
            List<ReportScoreEntity> subjectList = new ArrayList<>();
            List<ReportScoreEntity> questionList = new ArrayList<>();

            // The first row of each list is a labelled row ("subject" and "question type") with -1
            // as both score and total, which sets it apart from the data rows that follow.
            ReportScoreEntity reportScoreEntity = new ReportScoreEntity();
            reportScoreEntity.setName("科目");
            reportScoreEntity.setScore(-1);
            reportScoreEntity.setTotalScore(-1);
            subjectList.add(reportScoreEntity);

            ReportScoreEntity reportScoreEntity1 = new ReportScoreEntity();
            reportScoreEntity1.setName("题型");
            reportScoreEntity1.setScore(-1);
            reportScoreEntity1.setTotalScore(-1);
            questionList.add(reportScoreEntity1);

            // The three type rows are always added, even when no subject qualifies, so the
            // question table always has four rows.
            ReportScoreEntity type1Entity = new ReportScoreEntity();
            type1Entity.setName("单项选择题");

            ReportScoreEntity type2Entity = new ReportScoreEntity();
            type2Entity.setName("多项选择题");

            ReportScoreEntity type3Entity = new ReportScoreEntity();
            type3Entity.setName("不定项选择题");

            for (AnswerReportEntity.LawCountBean lawCountBean : lawCount) {
                // Subjects with a null score are left out of the subject table and add nothing to
                // the type totals.
                if (lawCountBean.getScore() != null) {
                    ReportScoreEntity subjectScoreEntity = new ReportScoreEntity();
                    subjectScoreEntity.setName(lawCountBean.getLawName());
                    subjectScoreEntity.setScore(lawCountBean.getScore());
                    subjectScoreEntity.setTotalScore(lawCountBean.getTotal());
                    subjectList.add(subjectScoreEntity);

                    // Totals build up on each entity's starting values. If those start at 0, two
                    // subjects with single-choice scores 4 and 6 out of 10 each give a
                    // single-choice row of 10 out of 20.
                    type1Entity.setScore(type1Entity.getScore() + lawCountBean.getSingleScore());
                    type1Entity.setTotalScore(type1Entity.getTotalScore() + lawCountBean.getSingle());

                    type2Entity.setScore(type2Entity.getScore() + lawCountBean.getMultScore());
                    type2Entity.setTotalScore(type2Entity.getTotalScore() + lawCountBean.getMultiple());

                    type3Entity.setScore(type3Entity.getScore() + lawCountBean.getIndefScore());
                    type3Entity.setTotalScore(type3Entity.getTotalScore() + lawCountBean.getIndefinite());
                }
            }

            questionList.add(type1Entity);
            questionList.add(type2Entity);
            questionList.add(type3Entity);

            aarSubjectScoreAnalysis.setLayoutManager(new LinearLayoutManager(mContext));
            subjectAdapter = new ReportScoreAdapter(mContext, subjectList);
            aarSubjectScoreAnalysis.setAdapter(subjectAdapter);
            ((SimpleItemAnimator) aarSubjectScoreAnalysis.getItemAnimator()).setSupportsChangeAnimations(false);

            aarQuestionScoreAnalysis.setLayoutManager(new LinearLayoutManager(mContext));
            questionAdapter = new ReportScoreAdapter(mContext, questionList);
            aarQuestionScoreAnalysis.setAdapter(questionAdapter);
            ((SimpleItemAnimator) aarQuestionScoreAnalysis.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons start from the first question, passing position 0 and no id; only a card
        // tap sends a specific id.
        if (v.getId() == R.id.aar_tv_analysis_error) {
            jumpToAnalysis("2", 0, null);
        } else if (v.getId() == R.id.aar_tv_analysis_all) {
            jumpToAnalysis("3", 0, null);
        }
    }

    /**
     * Status "1" is one tapped question, "2" is answered-but-wrong questions, "3" is every
     * question in dtk. The loading dialog shown first is hidden on every path: directly when
     * nothing is selected, in toQuestion, or in getIsCollect after the collection request.
     */
    private void jumpToAnalysis(String status, int position, String id) {
        showDialogLoading();
        List<AnswerReportEntity.DtkBean> dtk = dataEntity.getDtk();
        questionIdList = new ArrayList<>();
        if (TextUtils.equals(status, "1")) {
            analysisPosition = 0;
            questionIdList.add(id);
        } else if (TextUtils.equals(status, "2")) {
            for (int i = 0; i < dtk.size(); i++) {
                // Only answered questions marked not right count as wrong; unanswered ones are
                // excluded.
                if (dtk.get(i).isChecked() && !dtk.get(i).isIsRight()) {
                    questionIdList.add(dtk.get(i).getQuestionId());
                }
            }
        } else if (TextUtils.equals(status, "3")) {
            for (int i = 0; i < dtk.size(); i++) {
                questionIdList.add(dtk.get(i).getQuestionId());
            }
        }

        if (questionIdList.size() > 0) {
            // "WM,MN" runs skip the collection lookup and carry each question's answer and sign
            // from dtk. The list follows dtk order, and the year comes from the extras.
            if (TextUtils.equals(questionType, "WM,MN")) {
                ArrayList<ObjectiveQuestionIdEntity> myQuestionIdEntities = new ArrayList<>();
                for (AnswerReportEntity.DtkBean bean : dtk) {
                    String mId = bean.getQuestionId();
                    if (questionIdList.contains(mId)) {
                        ObjectiveQuestionIdEntity entity = new ObjectiveQuestionIdEntity();
                        entity.setId(mId);
                        entity.setUserAnswer(bean.getAnswer());
                        entity.setSign(bean.isSign());
                        myQuestionIdEntities.add(entity);
                    }
                }
                toQuestion(myQuestionIdEntities, year);
            } else {
                // Other types join the ids with commas and strip the trailing comma, e.g.
                // ["a","b"] becomes "a,b," then "a,b". The list is non-empty here, so there is
                // always a comma to strip.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < questionIdList.size(); i++) {
                    builder.append(questionIdList.get(i));
                    builder.append(",");
                }
                String ids = builder.toString();
                // The presenter may not exist yet when the report came in through the extras,
                // because initData then never creates it.
                if (presenter == null) {
                    presenter = new AnswerReportPresenterImpl(mContext, this);
                }
                presenter.loadIsCollect(TAG_LOG, ids.substring(0, ids.length() - 1));
            }
        } else {
            // The toast appears only for the wrong-answer button. "All" on an empty card list just
            // closes the dialog.
            if (TextUtils.equals(status, "2")) {
                showToast("没有错题！");
            }
            hideDialogLoading();
        }
    }

    @Override
    public void getIsCollect(ArrayList<AnswerReportCollectionEntity> collectEntities) {
        ArrayList<ObjectiveQuestionIdEntity> myQuestionIdEntities = new ArrayList<>();
        List<AnswerReportEntity.DtkBean> dtk = dataEntity.getDtk();
        for (int i = 0; i < questionIdList.size(); i++) {
            String id = questionIdList.get(i);
            for (int j = 0; j < dtk.size(); j++) {
                if (TextUtils.equals(id, dtk.get(j).getQuestionId())) {
                    ObjectiveQuestionIdEntity entity = new ObjectiveQuestionIdEntity();
                    entity.setId(id);
                    entity.setIsCollected("false");
                    entity.setUserAnswer(dtk.get(j).getAnswer());
                    entity.setSign(dtk.get(j).isSign());
                    myQuestionIdEntities.add(entity);
                    break;
                }
            }
        }

        if (collectEntities != null && collectEntities.size() > 0) {
            for (int i = 0; i < myQuestionIdEntities.size(); i++) {
                String id = myQuestionIdEntities.get(i).getId();
                for (int j = 0; j < collectEntities.size(); j++) {
                    if (TextUtils.equals(id, collectEntities.get(j).getId())) {
                        myQuestionIdEntities.get(i).setIsCollected("true");
                        break;
                    }
                }
            }
        }

        hideDialogLoading();

        // An empty year sends toQuestion past the "WM,MN" branch, so only task-card reports get a
        // question_type here.
        toQuestion(myQuestionIdEntities, "");
    }

    /**
     * Packs the chosen questions into the analysis screen's bundle with page_type "2" and
     * is_continue true. A non-empty year marks a "WM,MN" run and also forwards the year and
     * exercise id; otherwise only task cards set question_type.
     */
    private void toQuestion(ArrayList<ObjectiveQuestionIdEntity> finalList, String year) {
        hideDialogLoading();
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "2");
        bundle.putBoolean("is_continue", true);
        // analysisPosition changes only on a single-card tap, which sends one question and sets
        // it to 0, so every path starts at the first entry of finalList.
        bundle.putInt("analysis_position", analysisPosition);
        bundle.putSerializable("analysis_data", finalList);
        if (!TextUtils.isEmpty(year)) {
            bundle.putString("question_type", "WM,MN");
            bundle.putString("year", year);
            bundle.putString("exercise_id", text_id);
        } else if (TextUtils.equals(questionType, "TASKCARD")) {
            bundle.putString("question_type", "TASKCARD");
        }

        readyGo(TkObjectiveQuestion2023Activity.class, bundle);
    }

    private void setMyTheme() {
        // The "theme_style" preference picks the style, with "1" as the default; any unknown value
        // falls through to the day theme.
        String theme_style = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        switch (theme_style) {
            case "1":
            default:
                setTheme(R.style.tk_theme_question_day);
                break;
            case "2":
                setTheme(R.style.tk_theme_question_night);
                break;
            case "3":
                setTheme(R.style.tk_theme_question_green);
                break;
        }
        // The style is switched first so that the attribute lookups from here on resolve against
        // the chosen style.
        setSystemBarTintDrawable(new ColorDrawable(getAttrColor(R.attr.tk_bg_white_171A20)));
        mToolbar.setBackgroundColor(getAttrColor(R.attr.tk_bg_white_1B1E26));
        StatusBarUtil.StatusBarLightMode(this);
        leftBtn.setImageDrawable(getAttrDrawable(R.attr.tk_home_back_icon_pink));
        textViewTitle.setTextColor(getAttrColor(R.attr.tk_text_analysis_error));

        aarRoot.setBackgroundColor(getAttrColor(R.attr.tk_bg_question_root));
        aarLines2.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines));
        aarLy.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        aarMkLayout.setBackground(getMyDrawable(R.drawable.tk_bg_f4f6f9_radio_10_theme));
        aarMkUseTime.setTextColor(getAttrColor(R.attr.tk_text_blue));
        aarMkUseTimeTip.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        aarLines3.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines_2));
        aarMkScore.setTextColor(getAttrColor(R.attr.tk_text_blue));
        aarMkScoreTip.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));

        aarNumLayout.setBackground(getMyDrawable(R.drawable.tk_bg_f4f6f9_radio_10_theme));
        aarTvUseTime.setTextColor(getAttrColor(R.attr.tk_text_blue));
        aarTvUseTimeTip.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        aarLines1.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines_2));
        aarTvRound1.setTextColor(getAttrColor(R.attr.tk_text_green));
        aarTvUseRoundTip1.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        aarLines4.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines_2));
        aarTvRound2.setTextColor(getAttrColor(R.attr.tk_text_red));
        aarTvUseRoundTip2.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        aarLines5.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines_2));
        aarTvRound3.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        aarTvUseRoundTip3.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));

        aarTvSubmitTimeImg.setImageDrawable(getAttrDrawable(R.attr.tk_icon_time));
        aarPlanDate.setTextColor(getAttrColor(R.attr.tk_text_97A6B7_4D5A6A));
        aarTvSubmitTimeTxt.setTextColor(getAttrColor(R.attr.tk_text_97A6B7_4D5A6A));
        aarTvSubmitTime.setTextColor(getAttrColor(R.attr.tk_text_97A6B7_4D5A6A));
        aarTvUseTimeTip2.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        aarTvUseTime2.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        aarLines7.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines));
        aarSubjectScoreAnalysis.setBackground(getMyDrawable(R.drawable.tk_bg_f4f6f9_stroke));
        aarQuestionScoreAnalysis.setBackground(getMyDrawable(R.drawable.tk_bg_f4f6f9_stroke));

        aarLlCardParent1Lines.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines));

        aarQuestionCard.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        questionRightTip.setBackground(getMyDrawable(R.drawable.tk_bg_question_right));
        questionRightTipText.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        questionErrorTip.setBackground(getMyDrawable(R.drawable.tk_bg_question_error));
        questionErrorTipText.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        aarQuestionNullTip.setBackground(getMyDrawable(R.drawable.tk_bg_question_null));
        aarQuestionNullTipText.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));

        aarTvType1.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        aarTvType2.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        aarTvType3.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));

        aarLines6.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines));
        aarTvKnowledge.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));

        aarBtnLayout.setBackgroundColor(getAttrColor(R.attr.tk_bg_white_171A20));
        aarTvAnalysisError.setBackground(getMyDrawable(R.drawable.tk_bg_btn_analysis_error));
        aarTvAnalysisError.setTextColor(getAttrColor(R.attr.tk_text_analysis_error));

        aarTvAnalysisAll.setBackground(getMyDrawable(R.drawable.tk_bg_btn_analysis_all));

        // Rebinding every item lets the grids and the knowledge list redraw with the new colors.
        // An empty adapter gives a zero-length range and nothing is rebound.
        gvAdapter1.notifyItemRangeChanged(0, gvAdapter1.getItemCount());
        gvAdapter2.notifyItemRangeChanged(0, gvAdapter2.getItemCount());
        gvAdapter3.notifyItemRangeChanged(0, gvAdapter3.getItemCount());
        lvAdapter.refresh();

        // These adapters exist only after setScoreReport has run, and it never runs when
        // setMyTheme is first called from initViewsAndEvents before data arrives.
        if (aarSubjectScoreAnalysis.getAdapter() != null) {
            subjectAdapter.notifyItemRangeChanged(0, subjectAdapter.getItemCount());
        }
        if (aarQuestionScoreAnalysis.getAdapter() != null) {
            questionAdapter.notifyItemRangeChanged(0, questionAdapter.getItemCount());
        }
    }

    /**
     * Resolves a theme attribute to a color for the current style through AttrUtils.
     */
    private int getAttrColor(int attr) {
        return AttrUtils.getColor(mContext, attr);
    }

    private Drawable getAttrDrawable(int attr) {
        return AttrUtils.getDrawable(mContext, attr);
    }

    private Drawable getMyDrawable(int attr) {
        // Takes a drawable resource id and loads it with mContext's theme, so drawables that use
        // theme attributes follow the current style.
        return ResourcesCompat.getDrawable(getResources(), attr, mContext.getTheme());
    }

    @Override
    protected void onDestroy() {
        // The retry lambdas and jumpToAnalysis read this field. jumpToAnalysis and initData are
        // the places that create a presenter when it is null.
        presenter = null;
        super.onDestroy();
    }
}
