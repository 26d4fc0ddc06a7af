/*
 * Shows one subjective question: its material text, its list of sub-questions in an adapter-backed
 * list, a source and score header, an answer timer and a bottom submit bar, and switches the page
 * from practice to analysis once the answer is shown or submitted. Its arguments come from a
 * Bundle built by getInstance and are read back in init, where the JSON string is parsed into
 * dataEntity. initViewsAndEvents must run the setup steps in order, because each one reads fields
 * or views set by the step before. After that, pageType is the shared state: showSubmit,
 * initAnalysis and the adapter all read it, and showAnalysis, postSc and submitSuccess each
 * overwrite it and then rerun those readers. Submitting either broadcasts a commit event or builds
 * a request for the presenter, whose success callback persists the cleared answers and redraws the
 * page.
 */
package com.pelrolio.communitycomponent.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity;
import com.pelrolio.communitycomponent.adapter.SubjectiveQuestionLvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.SubjectiveDao;
import com.pelrolio.communitycomponent.dbEntity.DBSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.interactor.NotesManagerInteract;
import com.pelrolio.communitycomponent.presenter.SubjectiveQuestionPresenter;
import com.pelrolio.communitycomponent.presenter.impl.SubjectiveQuestionPresenterImpl;
import com.pelrolio.communitycomponent.util.ListCoppyUtil;
import com.pelrolio.communitycomponent.util.NotesRequestUtils;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.communitycomponent.view.SubjectiveQuestionView;
import com.pelrolio.communitycomponent.widget.functionpop.TextViewUtil;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.WrapHeightListView;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主观题详情
 */
public class TkSubjectiveQuestionFragment extends BaseFragment implements SubjectiveQuestionView, SubjectiveQuestionLvAdapter.SpeechView, View.OnClickListener, NotesManagerInteract, SubjectiveQuestionLvAdapter.DeleteNotesInterface {

    /**
     * Holds the sub-questions; its adapter is created in initData and not in init, so it is null
     * until initData runs.
     */
    private WrapHeightListView subjectiveQuestionList;
    private TextView tvUseTime, tvAnalysisType, tvAnalysisCount, tvAnalysisLy, tvAnalysisScroe,
            tvAnalysisError, tvAnalysisContent, tvUseTimeTip, tvSubjectiveQuestionTip, tvRelationChartTip,
            submitTip, submitNum, submitSize, submitButton;
    private FrameLayout flAnalysisUseTime;
    private ImageView ivPull;
    private ScrollView materialCurrencyHeadParent, svSubjectiveQuestionFoot;
    private RelativeLayout rlSbpTitle, submitParent, subjectiveQuestionParent;
    private View spiltBg, submitLine;

    /**
     * Raw JSON of the question as passed in the arguments; init parses it once into dataEntity.
     */
    private String data;
    /**
     * Parsed question shared by every method here; its answer time and user answers are changed in
     * place and written to the database by saveDb.
     */
    private SubjectiveQuestionEntity dataEntity;
    private SubjectiveQuestionLvAdapter adapter;
    /**
     * Index of this question, compared with size to find the last one (position == size), so it is
     * 1-based; it is shown as "position/size" and passed to the activity as position - 1.
     */
    private int position;
    private int size;
    /**
     * Starts as the argument value and is switched to the analysis value by showAnalysis, postSc
     * and submitSuccess; showSubmit, initAnalysis and the adapter all branch on it.
     */
    private String pageType;
    private String questionType;
    /**
     * Records whether the submit bar should be visible, so the keyboard listener only hides and
     * restores the bar when this is true.
     */
    private boolean isShowSubmit = false;
    private boolean isContinue = false;
    /**
     * Seconds spent on the question, computed from startTimeStamp when answering or submitting and
     * copied into dataEntity by submitSuccess.
     */
    private int useTime;
    /**
     * -1 means no score was passed in; initData then takes the score from dataEntity instead.
     */
    private int score = -1;
    private SubjectiveQuestionPresenter presenter;
    private String year;
    private String chapter;
    private String law;
    private String qway;
    private String planId;
    private String qtype;

    /**
     * Overload without a score; it passes -1 so that initData falls back to the question's own
     * score.
     */
    public static TkSubjectiveQuestionFragment getInstance(String pageType, String questionType, String data, int position, int size, boolean isContinue, String year, String law, String chapter, String qway, String planId, String qtype) {
        return getInstance_(pageType, questionType, data, position, size, isContinue, year, law, chapter, qway, planId, qtype, -1);
    }

    public static TkSubjectiveQuestionFragment getInstance(String pageType, String questionType, String data, int position, int size, boolean isContinue, String year, String law, String chapter, String qway, String planId, String qtype, int score) {
        return getInstance_(pageType, questionType, data, position, size, isContinue, year, law, chapter, qway, planId, qtype, score);
    }

    /**
     * Packs every parameter into the fragment's arguments; the keys must match the ones init reads
     * back. Because the values travel as arguments and not as fields, they are restored with the
     * fragment when Android recreates it.
     */
    private static TkSubjectiveQuestionFragment getInstance_(String pageType, String questionType, String data, int position, int size, boolean isContinue, String year, String law, String chapter, String qway, String planId, String qtype, int score) {
        TkSubjectiveQuestionFragment fragment = new TkSubjectiveQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, pageType);
        bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, questionType);
        bundle.putString("data", data);
        bundle.putInt("position", position);
        bundle.putInt("size", size);
        bundle.putBoolean("isContinue", isContinue);
        bundle.putString("year", year);
        bundle.putString("law", law);
        bundle.putString("chapter", chapter);
        bundle.putString("qway", qway);
        bundle.putString("planId", planId);
        bundle.putString("qtype", qtype);
        bundle.putInt("score", score);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Reacts to broadcast events: a theme or font change reapplies styling here and in the
     * adapter, and a show-analysis event stores the given answer time and switches the page to
     * analysis.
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
            case TkConstants.EVENT_SUBJECTIVE_SHOW_ANALYSIS:
                // The event data must be a Long holding the answer time; it is narrowed to int
                // because the entity stores an int.
                final long time = (Long) eventCenter.getData();
                if (dataEntity != null) {
                    dataEntity.setAnswerTime((int) time);
                }
                showAnalysis();
                break;
            default:
                break;
        }
    }

    /**
     * Switches to analysis without any submission. showSubmit must run before initAnalysis,
     * because for notes questions initAnalysis forces the bar visible again after showSubmit may
     * have hidden it; the adapter is then told the new page type and redrawn.
     */
    public void showAnalysis() {
        pageType = TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS;
        showSubmit();
        initAnalysis();
        if (adapter != null) {
            adapter.setPageType(pageType);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_subjective_practice;
    }

    @Override
    protected View getLoadingTargetView() {
        return subjectiveQuestionParent;
    }

    /**
     * The presenter is created only once, even if the views are rebuilt. The order matters: init
     * reads the arguments and binds the views, setTheme and setTextSize style those views,
     * showSubmit needs pageType and questionType, and initData creates the adapter that
     * initAnalysis uses.
     */
    @Override
    protected void initViewsAndEvents() {
        if (presenter == null) {
            presenter = new SubjectiveQuestionPresenterImpl(mContext, this);
        }
        init();
        setTheme();
        setTextSize();
        showSubmit();
        initData();
        initInputChanged();
    }

    private void init() {
        // Every field is reset from the arguments here, so rebuilding the view restores the page
        // type given at creation, even if it was later switched to analysis.
        pageType = getArguments().getString(TkSubjectiveQuestionActivity.PAGE_TYPE);
        questionType = getArguments().getString(TkSubjectiveQuestionActivity.QUESTION_TYPE);
        data = getArguments().getString("data");
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isContinue = getArguments().getBoolean("isContinue");
        year = getArguments().getString("year");
        law = getArguments().getString("law");
        chapter = getArguments().getString("chapter");
        qway = getArguments().getString("qway");
        planId = getArguments().getString("planId");
        qtype = getArguments().getString("qtype");
        score = getArguments().getInt("score");
        // Every later use of dataEntity depends on this parse, including the relation-chart check
        // a few lines below.
        dataEntity = (SubjectiveQuestionEntity) GsonUtils.getResultObject(data, SubjectiveQuestionEntity.class);
        tvUseTime = (TextView) view.findViewById(R.id.tv_use_time);
        flAnalysisUseTime = (FrameLayout) view.findViewById(R.id.fl_analysis_use_time);
        tvAnalysisType = (TextView) view.findViewById(R.id.tv_analysis_type);
        tvAnalysisCount = (TextView) view.findViewById(R.id.tv_analysis_count);
        tvAnalysisLy = (TextView) view.findViewById(R.id.tv_analysis_ly);
        tvAnalysisError = (TextView) view.findViewById(R.id.tv_analysis_error);
        tvAnalysisScroe = (TextView) view.findViewById(R.id.tv_analysis_scroe);
        tvAnalysisContent = (TextView) view.findViewById(R.id.tv_analysis_content);
        ivPull = (ImageView) view.findViewById(R.id.iv_pull);
        rlSbpTitle = (RelativeLayout) view.findViewById(R.id.rl_sbp_title);
        subjectiveQuestionList = (WrapHeightListView) view.findViewById(R.id.subjective_question_list);
        svSubjectiveQuestionFoot = (ScrollView) view.findViewById(R.id.sv_subjective_question_foot);
        tvUseTimeTip = (TextView) view.findViewById(R.id.tv_use_time_tip);
        materialCurrencyHeadParent = (ScrollView) view.findViewById(R.id.material_currency_head_parent);
        spiltBg = view.findViewById(R.id.spilt_bg);
        tvSubjectiveQuestionTip = (TextView) view.findViewById(R.id.tv_subjective_question_tip);
        tvRelationChartTip = (TextView) view.findViewById(R.id.tv_subjective_question_tip2);
        submitLine = view.findViewById(R.id.submit_line);
        submitTip = (TextView) view.findViewById(R.id.submit_tip);
        submitNum = (TextView) view.findViewById(R.id.submit_num);
        submitSize = (TextView) view.findViewById(R.id.submit_size);
        submitButton = (TextView) view.findViewById(R.id.submit_button);
        submitParent = (RelativeLayout) view.findViewById(R.id.submit_parent);
        subjectiveQuestionParent = (RelativeLayout) view.findViewById(R.id.subjective_question_parent);
        submitButton.setOnClickListener(this);
        // The relation-chart tip is offered only when this stored flag equals "1" and the question
        // has a relation image. Otherwise it is made INVISIBLE and not GONE, so it keeps its space
        // in the layout and nothing shifts.
        String isVip = (String) SharePreferencesUtil.getPreferences(TkConstants.VIP_IS_ZG_VIP, TkConstants.VIP_IS_ZG_VIP, mContext);
        if (TextUtils.equals(isVip, "1") && !TextUtils.isEmpty(dataEntity.getRelationImg())) {
            tvRelationChartTip.setVisibility(View.VISIBLE);
            tvRelationChartTip.setOnClickListener(this);
        } else {
            tvRelationChartTip.setVisibility(View.INVISIBLE);
        }
        // The host must be TkSubjectiveQuestionActivity, because its floating ball is reached
        // through a cast: the ball is hidden while practising and shown during analysis.
        if (TextUtils.equals(pageType, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE)) {
            ((TkSubjectiveQuestionActivity) mContext).subjectiveQuestionFloatBall.hideFloatingBall();
        } else if (TextUtils.equals(pageType, TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS)) {
            ((TkSubjectiveQuestionActivity) mContext).subjectiveQuestionFloatBall.showFloatingBall();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSpeechClick(int pos) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<SubjectiveQuestionEntity.QuestionListBean> mDatas = adapter.getData();

            String text = mDatas.get(pos).getAnswer();

            for (int i = 0; i < mDatas.size(); i++) {
                if (i == pos) {
                    if (mDatas.get(i).isPlay()) {
                        mDatas.get(i).setPlay(false);
                        // 停止播放语音
                        ((TkSubjectiveQuestionActivity) mContext).speechStartStop(position - 1, text, false);
                    } else {
                        mDatas.get(i).setPlay(true);
                        // 开始播放语音
                        ((TkSubjectiveQuestionActivity) mContext).speechStartStop(position - 1, text, true);
                    }

                } else {
                    mDatas.get(i).setPlay(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears every play flag without calling the activity, so the list only mirrors a stop that
     * happened elsewhere; any other flags are left untouched.
     */
    public void changeVoiceStatusClose() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<SubjectiveQuestionEntity.QuestionListBean> mDatas = adapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isPlay()) {
                    mDatas.get(i).setPlay(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置主题样式
     */
    private void setTheme() {
        // The stored theme defaults to "1". "2" uses the *_night resources and "3" the *_green
        // ones, and any other value leaves all colours as they were. Each branch must set the same
        // views, or a switch between themes would leave colours from the previous one.
        String theme = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        if (TextUtils.equals(theme, "1")) {
            materialCurrencyHeadParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            tvUseTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_type_bg, null));
            // Unlike the other branches, theme "1" gives the type label a literal colour instead
            // of a resource colour.
            tvAnalysisType.setTextColor(Color.parseColor("#7b878f"));
            tvAnalysisCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisScroe.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            spiltBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_day_light, null));
            ivPull.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.iv_pull_new, null));
            svSubjectiveQuestionFoot.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_day_light, null));
            tvSubjectiveQuestionTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvRelationChartTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvRelationChartTip.setBackgroundResource(R.drawable.tk_bg_tv_subjective_question_tip2_day);
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        } else if (TextUtils.equals(theme, "2")) {
            materialCurrencyHeadParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            tvUseTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysisType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_type_bg_night, null));
            tvAnalysisType.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysisLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysisScroe.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            tvAnalysisContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            spiltBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night_light, null));
            ivPull.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.iv_pull_new_night, null));
            svSubjectiveQuestionFoot.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night_light, null));
            tvSubjectiveQuestionTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvRelationChartTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            tvRelationChartTip.setBackgroundResource(R.drawable.tk_bg_tv_subjective_question_tip2_night);
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven_night, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        } else if (TextUtils.equals(theme, "3")) {
            materialCurrencyHeadParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            tvUseTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_question_type_bg, null));
            tvAnalysisType.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisLy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisScroe.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            tvAnalysisContent.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            spiltBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green_light, null));
            ivPull.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.iv_pull_new_green, null));
            svSubjectiveQuestionFoot.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green_light, null));
            tvSubjectiveQuestionTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvRelationChartTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            tvRelationChartTip.setBackgroundResource(R.drawable.tk_bg_tv_subjective_question_tip2_green);
            submitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_green, null));
            submitLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            submitTip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_gray, null));
            submitNum.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitSize.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven, null));
            submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        }
    }

    /**
     * 设置字体大小
     */
    private void setTextSize() {
        // The stored size level defaults to 0, and this local shadows the size field.
        // setTextSize(float) takes sp units: level 0 uses 12/14/16, level 1 adds 2 to each, and
        // level 2 adds 6. Any other level leaves the sizes unchanged.
        int size = SharePreferencesUtil.getPreferences("text_size", 0, mContext).intValue();
        if (size == 0) {
            tvAnalysisType.setTextSize(12);
            tvAnalysisCount.setTextSize(14);
            tvAnalysisLy.setTextSize(14);
            tvAnalysisScroe.setTextSize(14);
            tvAnalysisContent.setTextSize(16);
            tvSubjectiveQuestionTip.setTextSize(16);
            tvRelationChartTip.setTextSize(16);
        } else if (size == 1) {
            tvAnalysisType.setTextSize(14);
            tvAnalysisCount.setTextSize(16);
            tvAnalysisLy.setTextSize(16);
            tvAnalysisScroe.setTextSize(16);
            tvAnalysisContent.setTextSize(18);
            tvSubjectiveQuestionTip.setTextSize(18);
            tvRelationChartTip.setTextSize(18);
        } else if (size == 2) {
            tvAnalysisType.setTextSize(18);
            tvAnalysisCount.setTextSize(20);
            tvAnalysisLy.setTextSize(20);
            tvAnalysisScroe.setTextSize(20);
            tvAnalysisContent.setTextSize(22);
            tvSubjectiveQuestionTip.setTextSize(22);
            tvRelationChartTip.setTextSize(22);
        }
    }

    /**
     * Decides the bottom bar. It does nothing before init binds the views. In analysis, SC and
     * NOTES questions relabel the button "下一题" and keep their current visibility, while others
     * hide it. In practice, SC shows "显示答案"; NBZT, ZJMC, ZJMK and task cards with qtype "2" show
     * the bar only on the last question (position 5 of size 5), and every other type always shows
     * it.
     */
    private void showSubmit() {
        if (submitParent != null) {
            if (TextUtils.equals(pageType, TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS)) {
                if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_SC) || TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_NOTES)) {
                    submitButton.setText("下一题");
                } else {
                    submitParent.setVisibility(View.GONE);
                    isShowSubmit = false;
                }
            } else {
                if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_SC)) {
                    submitButton.setText("显示答案");
                    submitParent.setVisibility(View.VISIBLE);
                    isShowSubmit = true;
                } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_NBZT) || TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMC)||TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMK)||(TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_TASKCARD)&&TextUtils.equals(qtype,"2"))) {
                    // For these types the whole set is committed at once, so the commit button
                    // exists only on the final page.
                    if (position == size) {
                        submitParent.setVisibility(View.VISIBLE);
                        isShowSubmit = true;
                    } else {
                        submitParent.setVisibility(View.GONE);
                        isShowSubmit = false;
                    }
                } else {
                    submitParent.setVisibility(View.VISIBLE);
                    isShowSubmit = true;
                }
            }
        }
    }

    private void initData() {
        // Only ZJMC with qway "JM" adds a marker to the type label: an isOption of "0" gives
        // "必做题", and any other value, including null, gives "选做题".
        if(TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMC)&&TextUtils.equals(qway, "JM")){
            String isOption=dataEntity.getIsOption();
            tvAnalysisType.setText(dataEntity.getType()+"【"+(TextUtils.equals(isOption,"0")?"必做题":"选做题")+"】");
        }else{
            tvAnalysisType.setText(dataEntity.getType());
        }
        // With position 3 and size 10, the counter reads "3/10", the bar number "3" and the size
        // label "/10题".
        tvAnalysisCount.setText(position + "/" + size);
        submitNum.setText(position + "");
        submitSize.setText("/" + size + "题");
        // Task cards and ZJMK hide the source line; all other types show it with the question's
        // source text.
        if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_TASKCARD) || TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMK)) {
            tvAnalysisLy.setVisibility(View.GONE);
        } else {
            tvAnalysisLy.setVisibility(View.VISIBLE);
            tvAnalysisLy.setText(dataEntity.getLy());
        }
        // A passed-in score above zero wins. Otherwise, with the -1 default or 0, the question's
        // own score is shown, for example "20分".
        if(score<=0){
            score = dataEntity.getScore();
        }
        tvAnalysisScroe.setText(score + "分");
        String content = dataEntity.getContent();
        if (!TextUtils.isEmpty(content)) {
            content = content.replaceAll("\n", "\n\u3000\u3000");
            tvAnalysisContent.setText("\u3000\u3000" + content);
        }
        TextViewUtil.functionPop(mContext, tvAnalysisContent, TextViewUtil.QT_TYPE_ZGT, dataEntity.getId(), TextViewUtil.WS_MATERIAL);

        // A new adapter is configured with page type, question type and question id before the
        // data is added, and only then is initAnalysis called, since initAnalysis dereferences the
        // adapter in analysis mode.
        adapter = new SubjectiveQuestionLvAdapter(mContext, isContinue);
        adapter.setPageType(pageType);
        adapter.setQuestionType(questionType);
        adapter.setQuestionid(dataEntity.getId());
        subjectiveQuestionList.setAdapter(adapter);
        adapter.addData(dataEntity.getQuestionList());
        initAnalysis();
    }

    /**
     * Sets up the analysis header and callbacks. It returns early while the views are unbound,
     * which covers showAnalysis being reached through an event before the view exists.
     */
    private void initAnalysis() {
        if (flAnalysisUseTime == null || tvUseTime == null) {
            return;
        }
        if (TextUtils.equals(pageType, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE)) {
            flAnalysisUseTime.setVisibility(View.GONE);
            ((TkSubjectiveQuestionActivity) mContext).subjectiveQuestionFloatBall.hideFloatingBall();
        } else if (TextUtils.equals(pageType, TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS)) {
            // This branch tests qtype and not questionType. For notes it hides the timer and
            // forces the "下一题" bar visible, overriding anything showSubmit did just before.
            if (TextUtils.equals(qtype, TkSubjectiveQuestionActivity.QUESTION_TYPE_NOTES)) {
                flAnalysisUseTime.setVisibility(View.GONE);
                submitButton.setText("下一题");
                submitParent.setVisibility(View.VISIBLE);
                isShowSubmit = true;
            } else {
                flAnalysisUseTime.setVisibility(View.VISIBLE);
                // Shows the stored answer time in seconds, formatted by TimeUtil; this is the
                // value set by the event, postSc or submitSuccess.
                tvUseTime.setText(TimeUtil.getTimeNum(dataEntity.getAnswerTime()));
            }
            // Speech and note-deletion callbacks are wired only in analysis mode, so in practice
            // mode the adapter has neither.
            adapter.setSpeechView(this);
            adapter.setDeleteNotesClick(this);
            ((TkSubjectiveQuestionActivity) mContext).subjectiveQuestionFloatBall.showFloatingBall();
        }
    }

    /**
     * 监听软键盘的显示与隐藏
     */
    private void initInputChanged() {
        // Keeps the bottom bar out of the way of the soft keyboard, but only when isShowSubmit
        // says the bar belongs on screen.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // 显示键盘
                if (isShowSubmit) {
                    submitParent.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (isShowSubmit) {
                    // 隐藏键盘
                    submitParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitParent.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                }
            }
        });
    }

    /**
     * Set when the fragment first becomes visible to the user; answer time is measured from it in
     * whole seconds.
     */
    private long startTimeStamp;

    /**
     * Local answer reveal with no network call. It records the elapsed time (95,400 ms after
     * startTimeStamp gives 95 s) and then follows the same showSubmit, initAnalysis and adapter
     * refresh order as showAnalysis.
     */
    private void postSc() {
        pageType = TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS;
        int nowTime = (int) ((System.currentTimeMillis() - startTimeStamp) / 1000);
        useTime = nowTime;
        dataEntity.setAnswerTime(useTime);
        showSubmit();
        initAnalysis();
        if (adapter != null) {
            adapter.setPageType(pageType);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the submit request. Type "1" sends atype ZX with the year, and type "2" sends LX with
     * the chapter. Type "3" maps the stored qtype "2" to JC, "3" to TS and anything else to RW,
     * and adds planId. The law is set in every case.
     */
    private void postZtMnt(String type) {
        RequestSubjectiveSubmitEntity submitEntity = new RequestSubjectiveSubmitEntity();
        switch (type) {
            case "1":
                submitEntity.setAtype("ZX");
                submitEntity.setYear(year);
                break;
            case "2":
                submitEntity.setAtype("LX");
                submitEntity.setChapter(chapter);
                break;
            case "3":
                switch (qtype) {
                    case "2":
                        submitEntity.setQtype("JC");
                        break;
                    case "3":
                        submitEntity.setQtype("TS");
                        break;
                    default:

                        submitEntity.setQtype("RW");
                        break;
                }
                submitEntity.setPlanId(planId);
                break;
        }
        submitEntity.setLaw(law);
        List<RequestSubjectiveSubmitEntity.AnswerListBean> answerList = new ArrayList<>();
        RequestSubjectiveSubmitEntity.AnswerListBean answerListBean = new RequestSubjectiveSubmitEntity.AnswerListBean();
        // The question id must be a numeric string, since Integer.parseInt throws on anything
        // else.
        answerListBean.setItemId(Integer.parseInt(dataEntity.getId()));
        // useTime is stored here so that submitSuccess can later copy the same elapsed seconds
        // into dataEntity.
        int nowTime = (int) ((System.currentTimeMillis() - startTimeStamp) / 1000);
        useTime = nowTime;
        answerListBean.setAnswerTime(useTime);
        List<RequestSubjectiveSubmitEntity.QuestionListBean> questionList = new ArrayList<>();
        List<SubjectiveQuestionEntity.QuestionListBean> mQuestion = dataEntity.getQuestionList();
        // Copies each sub-question's id and current user answer into the request, one entry per
        // sub-question and in list order.
        for (int i = 0; i < mQuestion.size(); i++) {
            RequestSubjectiveSubmitEntity.QuestionListBean mQuestionListBean = new RequestSubjectiveSubmitEntity.QuestionListBean();
            mQuestionListBean.setId(mQuestion.get(i).getId());
            mQuestionListBean.setAnswer(mQuestion.get(i).getUserAnswer());
            questionList.add(mQuestionListBean);
        }
        answerListBean.setQuestionList(questionList);
        answerList.add(answerListBean);
        submitEntity.setAnswerList(answerList);
        // Task cards are sent only if at least one sub-question has a non-empty answer; otherwise
        // a toast explains that nothing was filled in. The break leaves only the inner loop, which
        // is enough because the list holds a single answer entry.
        if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_TASKCARD)) {
            boolean isWriteAnswer = false;
            List<RequestSubjectiveSubmitEntity.AnswerListBean> mAnswerList = submitEntity.getAnswerList();
            for (RequestSubjectiveSubmitEntity.AnswerListBean mAnswerListBean : mAnswerList) {
                for (RequestSubjectiveSubmitEntity.QuestionListBean mQuestionListBean : mAnswerListBean.getQuestionList()) {
                    if (!TextUtils.isEmpty(mQuestionListBean.getAnswer())) {
                        isWriteAnswer = true;
                        break;
                    }
                }
            }

            if (isWriteAnswer) {
                presenter.submit(BaseLazyFragment.TAG_LOG, submitEntity);
            } else {
                showToast("您还没有填写答案，暂时不能提交。");
            }

        } else {
            presenter.submit(BaseLazyFragment.TAG_LOG, submitEntity);
        }
    }

    /**
     * Shows the error view with a retry that resubmits with the same type code onClick would use.
     * For any other question type, the retry does nothing.
     */
    @Override
    public void showError(String error) {
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_ZT)) {
                    postZtMnt("1");
                } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_MNT)) {
                    postZtMnt("2");
                } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_TASKCARD)) {
                    postZtMnt("3");
                }
            }
        });
    }

    /**
     * Left empty: the question arrives through the arguments and not from the presenter.
     */
    @Override
    public void getQuestions(ArrayList<SubjectiveQuestionEntity> mData) {

    }

    /**
     * Called by the presenter after a successful submit. It switches to analysis with the time
     * recorded by postZtMnt. The sub-questions are then deep-copied before their answers are
     * cleared, so the adapter still shows what was written, while the cleared entity is what
     * saveDb stores.
     */
    @Override
    public void submitSuccess(String uuid) {
        pageType = TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS;
        dataEntity.setAnswerTime(useTime);
        showSubmit();
        initAnalysis();
        if (adapter != null) {
            adapter.setPageType(pageType);
            adapter.notifyDataSetChanged();
        }
        //提交后深拷贝一份题目数据，用于显示
        List<SubjectiveQuestionEntity.QuestionListBean> mData = ListCoppyUtil.deepCopy(dataEntity.getQuestionList());
        //备份之后，清空
        List<SubjectiveQuestionEntity.QuestionListBean> questionList = dataEntity.getQuestionList();
        for (int i = 0; i < questionList.size(); i++) {
            questionList.get(i).setUserAnswer("");
        }
        // Persists the entity with emptied answers; reversing this and the clearing loop would
        // save the submitted answers instead.
        saveDb();
        adapter.addData(mData);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Runs the first time the page is shown, so the timer starts when the user sees the question
     * and not when it is created; it also loads the saved note.
     */
    @Override
    protected void onFirstUserVisible() {
        startTimeStamp = System.currentTimeMillis();
        requestNotes();
    }

    /**
     * Stores the whole entity as JSON under its id, replacing the earlier record through
     * SubjectiveDao.update. The log line reads the first sub-question, so the list must not be
     * empty.
     */
    public void saveDb() {
        if (dataEntity != null) {
            DBSubjectiveQuestionEntity dbSubjectiveQuestionEntity = new DBSubjectiveQuestionEntity();
            dbSubjectiveQuestionEntity.setId(dataEntity.getId());
            dbSubjectiveQuestionEntity.setDataJson(GsonUtils.getJson(dataEntity));
            SubjectiveDao.update(dbSubjectiveQuestionEntity);
            String message = "saveDB:" + position + dataEntity.getQuestionList().get(0).getUserAnswer();
        }
    }

    @Override
    public void onClick(View v) {
        // For SC and NOTES questions the button toggles between revealing the answer in practice
        // and moving to the next page in analysis. Other types are dispatched by question type
        // below.
        if (v.getId() == R.id.submit_button) {
            if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_SC) || TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_NOTES)) {
                if (TextUtils.equals(pageType, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE)) {
                    showAnalysis();
                } else {
                    ((TkSubjectiveQuestionActivity) mContext).toNextPage();
                }
            } else {
                // These types commit the whole set together, so the button only broadcasts a
                // commit event on the default EventBus and leaves the submission to whoever
                // handles it.
                if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_NBZT) || TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMC) ||TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMK) ||(TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_TASKCARD)&&TextUtils.equals(qtype,"2"))) {
                    EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_SUBJECTIVE_COMMIT, Boolean.TRUE));
                } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_ZT)) {
                    postZtMnt("1");
                } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_MNT)) {
                    postZtMnt("2");
                } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_TASKCARD)) {
                    postZtMnt("3");
                } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_SC)) {
                    postSc();
                } else if (TextUtils.equals(questionType, TkSubjectiveQuestionActivity.QUESTION_TYPE_SS)) {
                    postSc();
                }
            }
        } else if (v.getId() == R.id.tv_subjective_question_tip2) {
            // Opens the relation image full-screen through the component router, passing its URL
            // under "imageUrl".
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", dataEntity.getRelationImg());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/BigImageSingle", bundle);
        }
    }


    /**
     * Lets the host read the current mode, which may differ from the mode given at creation once
     * analysis is shown.
     */
    public String getPageType() {
        return pageType;
    }

    public SubjectiveQuestionEntity getDataEntity() {
        return dataEntity;
    }

    /**
     * Saves whatever note text the adapter holds. Saving empty text counts as a deletion, so the
     * host's deletedNotes flag is set just as deleteNotes sets it. The callback returns null
     * because its interface expects a return value.
     */
    @Override
    public void saveNotes(String callBack) {
        String content = getNotes();
        NotesRequestUtils.INSTANCE.saveNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "1", content), b -> {
            if (b) {
                showToast("保存成功.");
                if (TextUtils.isEmpty(content)) {
                    if (getContext() instanceof TkSubjectiveQuestionActivity) {
                        ((TkSubjectiveQuestionActivity) getContext()).deletedNotes = true;
                    }
                }
            } else {
                showToast("保存失败，请重试.");
            }
            return null;
        });
    }

    /**
     * Reads the note from the adapter, so this is only valid after initData has created it.
     */
    @Override
    public String getNotes() {
        return adapter.getNoteStr();
    }

    @Override
    public void refreshNotes(String str) {
        adapter.setNoteStr(str);
    }

    /**
     * Loads the saved note for this question and puts it into the adapter; it is first called from
     * onFirstUserVisible, after the adapter exists.
     */
    @Override
    public void requestNotes() {
        NotesRequestUtils.INSTANCE.requestNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "1"), notes -> {
            adapter.setNoteStr(notes);
            return null;
        });
    }

    /**
     * Asks for confirmation first, and cancelling does nothing. On confirm it shows a
     * non-cancellable loading view, sends an empty note as the delete request and hides the
     * loading view when the result arrives; on success it clears the adapter's note and tells the
     * host that a note was deleted.
     */
    @Override
    public void deleteNotes() {
        Dialog.showSelectDialog(mContext, "是否删除笔记？", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                showLoading("", false);
                NotesRequestUtils.INSTANCE.deleteNotes(getContext(), new QuestionNotesEntity(dataEntity.getId(), "1", ""), b -> {
                    hideLoading();
                    if (b) {
                        adapter.setNoteStr("");
                        showToast("删除成功.");
                        if (getContext() instanceof TkSubjectiveQuestionActivity) {
                            ((TkSubjectiveQuestionActivity) getContext()).deletedNotes = true;
                        }
                    } else {
                        showToast("删除失败，请重试.");
                    }
                    return null;
                });

            }

            @Override
            public void cancel() {

            }
        });
    }
}
