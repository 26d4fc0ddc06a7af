/*
 * Shows one subjective question item: the stem, a tab strip and pager with one child fragment per
 * sub-question, a bottom submit bar, and after submission an analysis area with time, scores and
 * material entries. The arguments packed by getInstance are read in init, then views are bound,
 * themed and filled, the bottom bar is configured, and the presenter is created last. Submitting
 * depends on the question type: one kind hands off to the host activity, one builds a request
 * through post and getAnswers and sends it through the presenter, and one switches to analysis
 * locally. After a server result, pageType becomes "2" and every child is refreshed. In
 * correct_type_zz mode the user then adjusts each sub-question's score with add and delete buttons
 * and sends the scores through submitScore. The shared state is dataEntity, currentPosition (kept
 * in step with the pager), isCorrecting, and a seconds counter fed by the visibility callbacks.
 */
package com.pelrolio.communitycomponent.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkQuestionDataActivity;
import com.pelrolio.communitycomponent.activity.TkQuestionFeedActivity;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity2023;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.RequestSubmitScoreEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.presenter.SubjectiveFragmentPresenter2023;
import com.pelrolio.communitycomponent.presenter.impl.SubjectiveFragmentPresenterImpl2023;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.util.NotesRequestUtils;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.communitycomponent.util.TipsUtils;
import com.pelrolio.communitycomponent.util.UserPerHelper;
import com.pelrolio.communitycomponent.view.QuestionStateView;
import com.pelrolio.communitycomponent.view.SubjectiveFragmentView2023;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 主观题题主fragment
 */
public class TkSubjectiveQuestionFragment2023 extends BaseFragment implements View.OnClickListener, SubjectiveFragmentView2023, ViewPager.OnPageChangeListener, TkSubjectiveQuestionChildFragment2023.ChildStatusListener {
    private QuestionStateView questionStateView;
    private ScrollView scrollTop;
    private LinearLayout llAnalysisRoot;
    private FrameLayout flScoreRoot;
    private LinearLayout llScoreSecondRoot;
    private FontTextView tvUseTime;
    private TextView tvUseTimeTip;
    private View lineUseTime;
    private FrameLayout flScoreAll;
    private FrameLayout flScoreThis;
    private FontTextView tvScoreAllUser;
    private FontTextView tvScoreAll;
    private TextView tvScoreAllTip;
    private View lineScoreAll;
    private FontTextView tvScoreUser;
    private FontTextView tvScore;
    private TextView tvScoreTip;
    private LinearLayout llDataRoot;
    private RelativeLayout rlAnalysisVideo;
    private RelativeLayout rlAnalysisMeans;
    private RelativeLayout rlAnalysisImage;
    private TextView tvAnalysisVideo;
    private TextView tvAnalysisMeans;
    private TextView tvAnalysisImage;
    private LinearLayout llSteamRoot;
    private TextView tvStemTip;
    private TextView tvStemContent;
    private ImageView ivPull;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;

    private LinearLayout llSubmit;
    private FrameLayout flCorrectRoot;
    //纠错前状态
    private RelativeLayout rlCorrect;
    private FontTextView tvCorrectTip;
    private ImageView ivCorrectAdd;
    private ImageView ivCorrectDelete;
    private FontTextView tvCorrectNum;
    private TextView tvDefen;
    //纠错后结果状态
    private RelativeLayout rlCorrectResult;
    private FontTextView tvCorrectTipResult;
    private FontTextView tvCorrectNumResult;
    private TextView tvDefenResult;

    private FrameLayout flSubmit;
    private LinearLayout question_feed_parent;
    private FontTextView tvSubmit;
    private View lineSubmit;


    /**
     * Child fragments in question-list order: adapter item i belongs to
     * dataEntity.getQuestionList().get(i). The loops in saveUserAnswerHistory, getAnswers,
     * setChildNotes and the voice methods rely on this, cast each item and index both lists with
     * the same i. It is null until initData builds it.
     */
    private VPFragmentAdapter vpFragmentAdapter;
    /**
     * Index of the selected pager page, set in onPageSelected and starting at 0 for the first
     * page. The correction buttons, score tips and feedback entry use it to pick the sub-question
     * they act on.
     */
    private int currentPosition = 0;
    /**
     * Created at the very end of initViewsAndEvents, so nothing in the init chain may call it;
     * submit and post use it only in response to later taps.
     */
    private SubjectiveFragmentPresenter2023 presenter;
    /**
     * Parsed from the "data" argument in init and replaced by the server result in
     * submitQuestionSuccess. Most methods read its question list without a null check.
     * setMeanStatus is the only one that checks it for null.
     */
    private SubjectiveQuestionEntity dataEntity;
    /**
     * Built only by initRequestScoreData. It holds one entry per sub-question in question-list
     * order, so correct() can write into it by currentPosition. correct() dereferences it, so it
     * must exist before the add and delete buttons are used.
     */
    private RequestSubmitScoreEntity requestSubmitScoreEntity;
    /**
     * Read only when initBottomStatus starts correction on an analysis page. Because that happens
     * inside initViewsAndEvents, setUuid has to be called before the views are set up.
     */
    private String uuid;
    /**
     * Compared against the strings "1" and "2". Both submit (for the no-submit type) and
     * submitQuestionSuccess switch it to "2", after which the submit button no longer submits.
     */
    private String pageType;//页面类型，1-题目页，2-解析页
    private String questionType;//题目类型
    private String correctType;//批改类型
    private boolean isContinue;//是否连续做题模式
    /**
     * Starts from the argument. initRequestScoreData sets it to true and submitScoreSuccess sets
     * it back to false. It decides whether a tap on tvSubmit sends scores or moves to the next
     * question, and whether the add and delete images are refreshed.
     */
    private boolean isCorrecting = false;//是否开启纠错
    /**
     * Treated as 1-based. The last item has position == size in initBottomStatus, and onVoiceClick
     * passes position - 1 to the host.
     */
    private int position;
    private int size;
    /**
     * planId and cardType are set through setVipCardParams and read only by post for the VipSingle
     * type, where cardType is mapped by getCardTypeStr.
     */
    private String planId;//方案id
    private String cardType;//章节练商品类型
    /**
     * Seconds added up across visible periods. onUserInvisible and getAnswers each add the time
     * since startTimeStamp. For example, 30 s visible, then hidden, then 45 s visible before
     * submitting gives 75.
     */
    private int useTime = 0;
    private long startTimeStamp;
    /**
     * Lets getAnswers add only time counted while the page is showing. Without it, time spent
     * hidden since the last onUserVisible would be counted too.
     */
    private boolean isVisible = false;
    /**
     * Filled by requestNotes and updated only after a successful save. onNoteEditClick turns null
     * into "" before passing it to the dialog.
     */
    private String noteStr;//笔记内容
    /**
     * One-shot flag: the note-delete event is posted at most once for this fragment, the first
     * time a successful save leaves the note empty.
     */
    private boolean refreshNote = true;

    /**
     * year, law and chapter are set through setZtssParams and read only by post. Which of them go
     * into the request depends on the question type.
     */
    private String year;
    private String law;
    private String chapter;


    /**
     * Packs the arguments under the keys that init reads back, so the key strings in both places
     * must stay identical. dataJson is parsed into a SubjectiveQuestionEntity. position and size
     * drive the bottom bar, and isCorrecting starts correction on an analysis page.
     */
    public static TkSubjectiveQuestionFragment2023 getInstance(String pageType, String questionType, String correctType, String dataJson, int position, int size, boolean isContinue, boolean isCorrecting) {
        TkSubjectiveQuestionFragment2023 instance = new TkSubjectiveQuestionFragment2023();
        Bundle bundle = new Bundle();
        bundle.putString("page_type", pageType);
        bundle.putString("question_type", questionType);
        bundle.putString("correct_type", correctType);
        bundle.putString("data", dataJson);
        bundle.putInt("position", position);
        bundle.putInt("size", size);
        bundle.putBoolean("isContinue", isContinue);
        bundle.putBoolean("isCorrecting", isCorrecting);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Only stores the values and touches no views, so it can be called before the fragment is laid
     * out. It must be called before submit for post to include the values.
     */
    public void setZtssParams(String year, String law, String chaps) {
        this.year = year;
        this.law = law;
        chapter = chaps;
    }

    /**
     * Same as setZtssParams: it only stores the values, which post reads when the type is
     * VipSingle.
     */
    public void setVipCardParams(String planId, String cardType) {
        this.planId = planId;
        this.cardType = cardType;
    }

    /**
     * Must be called before initViewsAndEvents runs, because initBottomStatus copies uuid into the
     * score request at that point.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Order matters here. init fills the fields that everything else reads, and initView binds the
     * views that the following steps touch. initTheme and initTextSize receive true because the
     * adapter does not exist until initData builds it; passing false here would loop over a null
     * adapter. initBottomStatus reads dataEntity's question list, and the presenter comes last
     * because none of these steps uses it.
     */
    @Override
    protected void initViewsAndEvents() {
        init();
        initView();
        initTheme(true);
        initTextSize(true);
        initData();
        initInputChanged();
        initBottomStatus();
        presenter = new SubjectiveFragmentPresenterImpl2023(mContext, this);
    }

    private void init() {
        // Assumes the arguments Bundle from getInstance exists; getArguments() returning null
        // would fail on this first read.
        pageType = getArguments().getString("page_type");
        questionType = getArguments().getString("question_type");
        correctType = getArguments().getString("correct_type");
        String dataJson = getArguments().getString("data");
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isContinue = getArguments().getBoolean("isContinue");
        isCorrecting = getArguments().getBoolean("isCorrecting");
        // Later code uses dataEntity and its question list without null checks, so the JSON must
        // parse into an entity that has a question list.
        dataEntity = GsonUtils.getResultObject(dataJson, SubjectiveQuestionEntity.class);
    }

    private void initBottomStatus() {
        // Question page: for the multi-submit type the bar appears only on the last item. For
        // example, with size 5 the positions run 1..5 and only position 5 shows it. Every other
        // type always shows the bar.
        if (TextUtils.equals(pageType, "1")) {
            //题目页
            if (SubjectiveHelper.isSubmitMultiple(questionType)) {
                //是连续答题选项
                if (position == size) {
                    flSubmit.setVisibility(View.VISIBLE);
                } else {
                    flSubmit.setVisibility(View.GONE);
                }
            } else {
                flSubmit.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(pageType, "2")) {
            //解析页
            flSubmit.setVisibility(View.VISIBLE);
            // Analysis page: correction starts only when the type is correct_type_zz and the
            // isCorrecting argument was true. initRequestScoreData then builds the score request
            // from the uuid passed in through setUuid.
            if (TextUtils.equals(correctType, "correct_type_zz") && isCorrecting) {
                //正在纠错，展示纠错扩展项
                flCorrectRoot.setVisibility(View.VISIBLE);
                //初始化纠错状态
                initRequestScoreData(uuid);
            } else {
                //未开启纠错，展示下一题按钮
                tvSubmit.setText("下一题");
            }
        }
    }

    private void initData() {
        boolean isOption = false;
        // Only these two question types read isOption; the value "1" switches the state view to
        // the optional-question style and attaches the explanation dialog to it.
        if (SubjectiveHelper.isQTypeHdmk(questionType) || SubjectiveHelper.isQTypeNbzt(questionType)) {
            //判断是否需要选做题样式的quest
            isOption = TextUtils.equals(dataEntity.getIsOption(), "1");
            questionStateView.changeQuery(isOption);
            if (isOption) {
                questionStateView.setOnQueryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TkDialog.showCurrencySingleDialog(mContext, "此题为选做题，选做题只需要选择其中一道回答即可，如若回答了两道题，则系统默认您选择了第一题", "确认", true, new TkDialog.DialogSingleClickListener() {
                            @Override
                            public void confirm() {
                            }
                        });
                    }
                });
            }
        }
        questionStateView.setQuestionType(dataEntity.getType());
        questionStateView.setCountNum(size);
        questionStateView.setCurrentIndex(position);

        String stemText = "";
        // When TipsUtils returns an array, element 0 goes into the red tip label and element 1
        // becomes the stem body. When it returns null, the whole content is the stem and the tip
        // label is hidden.
        String[] stemTip = TipsUtils.getTipsText(dataEntity.getContent());
        if (null == stemTip) {
            tvStemTip.setVisibility(View.GONE);
            stemText = dataEntity.getContent();
        } else {
            tvStemTip.setVisibility(View.VISIBLE);
            tvStemTip.setText(stemTip[0]);
            stemText = stemTip[1];
        }
        SubjectiveHelper.setIndentText(tvStemContent, stemText);

        // A question page hides the analysis block. Any other page type fills it through
        // setAnalysis, which also reveals the feedback entry.
        if (TextUtils.equals(pageType, "1")) {
            //题目页
            llAnalysisRoot.setVisibility(View.GONE);
        } else {
            //解析页或提交界面，设置解析内容
            setAnalysis();
        }
        List<SubjectiveQuestionEntity.QuestionListBean> list = dataEntity.getQuestionList();
        List<BaseLazyFragment> vpList = new ArrayList<>();
        // Worked out once here and passed by value to each child, so a later change in permissions
        // does not reach children that already exist.
        boolean isZg = UserPerHelper.hasZGVIPAll(mContext) || UserPerHelper.hasZGMSAll(mContext) || UserPerHelper.hasZGWSAll(mContext) || UserPerHelper.hasZGXXBAll(mContext);
        // One child per sub-question, each titled "问题" plus its 1-based number; for example, three
        // sub-questions give the tabs 问题1, 问题2 and 问题3. Each child receives its sub-question as
        // JSON and reports back to this fragment through ChildStatusListener.
        for (int i = 0; i < list.size(); i++) {
            TkSubjectiveQuestionChildFragment2023 childFragment = TkSubjectiveQuestionChildFragment2023.getInstance("问题" + (i + 1), pageType, questionType, correctType, GsonUtils.getJson(list.get(i)), isContinue, dataEntity.getId(), isZg);
            childFragment.setChildStatusListener(this);
            vpList.add(childFragment);
        }
        // The offscreen limit equals the page count, so every child page stays within the retained
        // range while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(vpList.size());
        viewPager.setEnableScroll(true);
        vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), vpList);
        viewPager.setAdapter(vpFragmentAdapter);
        // The tab strip is attached after the adapter is set, so it can read the pages through the
        // pager.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Reapplies every colour and drawable from the current theme attributes, so calling it again
     * after a theme switch recolours the page. With initChild false it also re-themes every child,
     * which needs vpFragmentAdapter to exist; during setup true is passed because the adapter is
     * not built yet.
     */
    public void initTheme(boolean initChild) {
        questionStateView.setTheme();
        scrollTop.setBackgroundColor(getAttrColor(R.attr.tk_bg_ffffff_1b1e26_c7e5cc));
        llAnalysisRoot.setBackgroundColor(getAttrColor(R.attr.tk_bg_sub_analysis_root));
        flScoreRoot.setBackgroundColor(getAttrColor(R.attr.tk_bg_ffffff_1b1e26_c7e5cc));
        lineUseTime.setBackgroundColor(getAttrColor(R.attr.tk_bg_e4e9ef_2c2f36_c7e5cc));
        lineScoreAll.setBackgroundColor(getAttrColor(R.attr.tk_bg_e4e9ef_2c2f36_c7e5cc));
        llDataRoot.setBackgroundColor(getAttrColor(R.attr.tk_bg_ffffff_1b1e26_c7e5cc));
        tabLayout.setBackgroundColor(getAttrColor(R.attr.tk_bg_ffffff_1b1e26_c7e5cc));
        tvUseTime.setTextColor(getAttrColor(R.attr.tk_text_4095ff_d63f40_4095ff));
        tvUseTimeTip.setTextColor(getAttrColor(R.attr.tk_text_707d8c_434e5c_707d8c));
        tvScoreAllUser.setTextColor(getAttrColor(R.attr.tk_text_39c23e_216cc6_39c23e));
        tvScoreAll.setTextColor(getAttrColor(R.attr.tk_text_97a6b8_727886_97a6b8));
        tvScoreAllTip.setTextColor(getAttrColor(R.attr.tk_text_707d8c_434e5c_707d8c));
        tvScoreUser.setTextColor(getAttrColor(R.attr.tk_text_ff9128_b25903_ff9128));
        tvScore.setTextColor(getAttrColor(R.attr.tk_text_97a6b8_727886_97a6b8));
        tvScoreTip.setTextColor(getAttrColor(R.attr.tk_text_707d8c_434e5c_707d8c));
        tvAnalysisVideo.setTextColor(getAttrColor(R.attr.tk_text_707d8c_4e5965_707d8c));
        tvAnalysisMeans.setTextColor(getAttrColor(R.attr.tk_text_707d8c_4e5965_707d8c));
        tvAnalysisImage.setTextColor(getAttrColor(R.attr.tk_text_707d8c_4e5965_707d8c));
        tvStemTip.setTextColor(getAttrColor(R.attr.tk_text_f15555_d63f40_f15555));
        tvStemContent.setTextColor(getAttrColor(R.attr.tk_text_464E59_4D5A6A));

        llScoreSecondRoot.setBackground(getMyDrawable(R.drawable.tk_sub_analysis_fraction_bg));
        rlAnalysisVideo.setBackground(getMyDrawable(R.drawable.tk_bg_f5f5f5_radio_6_theme));
        rlAnalysisMeans.setBackground(getMyDrawable(R.drawable.tk_bg_f5f5f5_radio_6_theme));
        rlAnalysisImage.setBackground(getMyDrawable(R.drawable.tk_bg_f5f5f5_radio_6_theme));
        tvStemTip.setBackground(getMyDrawable(R.drawable.tk_sub_analysis_tip_bg));
        ivPull.setImageDrawable(getAttrDrawable(R.attr.tk_img_split_center));

        tabLayout.setTextSelectColor(getAttrColor(R.attr.tk_text_ff7d00_b25903_ff7d00));
        tabLayout.setTextUnselectColor(getAttrColor(R.attr.tk_text_999999_7d8998_999999));
        tabLayout.setUnderlineColor(getAttrColor(R.attr.tk_bg_f5f5f5_292c35_bad9bf));

        flSubmit.setBackgroundColor(getAttrColor(R.attr.tk_bg_ffffff_171a20_bad9bf));
        tvSubmit.setBackground(getMyDrawable(R.drawable.tk_bg_sub_submit));
        tvSubmit.setTextColor(getAttrColor(R.attr.tk_text_ffffff_d2e1f3_ffffff));
        lineSubmit.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_20242d_bad9bf));

        // The correction panel is themed only in correct_type_zz mode. On an analysis page the
        // button images and the tip icon are also refreshed, because they depend on the current
        // sub-question's scores rather than only on the theme.
        if (TextUtils.equals(correctType, "correct_type_zz")) {
            //纠错主题
            flCorrectRoot.setBackground(getMyDrawable(R.drawable.tk_bg_white_radio_22_top_theme));
            rlCorrect.setBackground(getMyDrawable(R.drawable.tk_bg_f5f5f5_radio_6_theme));
            tvCorrectTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
            tvCorrectTip.setCompoundDrawablesWithIntrinsicBounds(null, null, getAttrDrawable(R.attr.tk_icon_sub_submit_query), null);
            tvCorrectNum.setTextColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));
            tvDefen.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
            rlCorrectResult.setBackground(getMyDrawable(R.drawable.tk_bg_f5f5f5_radio_6_theme));
            tvCorrectTipResult.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
            tvCorrectNumResult.setTextColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));
            tvDefenResult.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
            if (SubjectiveHelper.isAnalysis(pageType)) {
                setCorrectImageStatus();
                setCorrectTip();
            }
        }

        if (!initChild) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                ((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).initTheme();
            }
        }
    }

    /**
     * 设置题干字号
     *
     * @param fromInit 是否为初始化调用，为false时同时刷新子fragment
     */
    public void initTextSize(boolean fromInit) {
        // The text_size preference defaults to 1. The values 0, 1 and 2 map to 14, 16 and 20 sp;
        // any other value leaves the current size unchanged. With fromInit false each child is
        // resized too, which needs the adapter to exist.
        int fontSize = SharePreferencesUtil.getPreferences("text_size", 1, mContext);
        switch (fontSize) {
            case 0:
                tvStemContent.setTextSize(14);
                break;
            case 1:
                tvStemContent.setTextSize(16);
                break;
            case 2:
                tvStemContent.setTextSize(20);
                break;
            default:
                break;
        }
        if (!fromInit) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                ((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).initTextSize();
            }
        }
    }


    /**
     * Binds every view from the inflated layout. All clickable rows and buttons route to onClick,
     * and the page listener keeps currentPosition in step with the pager.
     */
    private void initView() {
        questionStateView = (QuestionStateView) view.findViewById(R.id.qs_view);
        scrollTop = (ScrollView) view.findViewById(R.id.scroll_top);
        llAnalysisRoot = (LinearLayout) view.findViewById(R.id.ll_analysis_root);
        flScoreRoot = (FrameLayout) view.findViewById(R.id.fl_score_root);
        llScoreSecondRoot = (LinearLayout) view.findViewById(R.id.ll_score_second_root);
        tvUseTime = (FontTextView) view.findViewById(R.id.tv_use_time);
        tvUseTimeTip = (TextView) view.findViewById(R.id.tv_use_time_tip);
        lineUseTime = view.findViewById(R.id.line_use_time);
        flScoreAll = (FrameLayout) view.findViewById(R.id.fl_score_all);
        flScoreThis = (FrameLayout) view.findViewById(R.id.fl_score_this);
        tvScoreAllUser = (FontTextView) view.findViewById(R.id.tv_score_all_user);
        tvScoreAll = (FontTextView) view.findViewById(R.id.tv_score_all);
        tvScoreAllTip = (TextView) view.findViewById(R.id.tv_score_all_tip);
        lineScoreAll = view.findViewById(R.id.line_score_all);
        tvScoreUser = (FontTextView) view.findViewById(R.id.tv_score_user);
        tvScore = (FontTextView) view.findViewById(R.id.tv_score);
        tvScoreTip = (TextView) view.findViewById(R.id.tv_score_tip);
        llDataRoot = (LinearLayout) view.findViewById(R.id.ll_data_root);
        rlAnalysisVideo = (RelativeLayout) view.findViewById(R.id.rl_analysis_video);
        rlAnalysisMeans = (RelativeLayout) view.findViewById(R.id.rl_analysis_means);
        rlAnalysisImage = (RelativeLayout) view.findViewById(R.id.rl_analysis_image);
        tvAnalysisVideo = (TextView) view.findViewById(R.id.tv_analysis_video);
        tvAnalysisMeans = (TextView) view.findViewById(R.id.tv_analysis_means);
        tvAnalysisImage = (TextView) view.findViewById(R.id.tv_analysis_image);
        llSteamRoot = (LinearLayout) view.findViewById(R.id.ll_stem_root);
        tvStemTip = (TextView) view.findViewById(R.id.tv_stem_tip);
        tvStemContent = (TextView) view.findViewById(R.id.tv_stem_content);
        ivPull = (ImageView) view.findViewById(R.id.iv_pull);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (XViewPager) view.findViewById(R.id.viewpager);

        llSubmit = (LinearLayout) view.findViewById(R.id.ll_submit);
        flCorrectRoot = (FrameLayout) view.findViewById(R.id.fl_correct_root);
        rlCorrect = (RelativeLayout) view.findViewById(R.id.rl_correct);
        tvCorrectTip = (FontTextView) view.findViewById(R.id.tv_correct_tip);
        ivCorrectAdd = (ImageView) view.findViewById(R.id.iv_correct_add);
        ivCorrectDelete = (ImageView) view.findViewById(R.id.iv_correct_delete);
        tvCorrectNum = (FontTextView) view.findViewById(R.id.tv_correct_num);
        tvDefen = (TextView) view.findViewById(R.id.tv_defen);
        rlCorrectResult = (RelativeLayout) view.findViewById(R.id.rl_correct_result);
        tvCorrectTipResult = (FontTextView) view.findViewById(R.id.tv_correct_tip_result);
        tvCorrectNumResult = (FontTextView) view.findViewById(R.id.tv_correct_num_result);
        tvDefenResult = (TextView) view.findViewById(R.id.tv_defen_result);
        flSubmit = (FrameLayout) view.findViewById(R.id.fl_submit);
        question_feed_parent = (LinearLayout) view.findViewById(R.id.question_feed_parent);
        tvSubmit = (FontTextView) view.findViewById(R.id.tv_submit);
        lineSubmit = view.findViewById(R.id.line_submit);


        rlAnalysisVideo.setOnClickListener(this);
        rlAnalysisMeans.setOnClickListener(this);
        rlAnalysisImage.setOnClickListener(this);
        ivCorrectAdd.setOnClickListener(this);
        ivCorrectDelete.setOnClickListener(this);
        question_feed_parent.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCorrectTip.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Several branches cast mContext to
        // TkSubjectiveQuestionActivity2023, so this fragment must be hosted by that activity.
        int i = v.getId();
        if (i == R.id.rl_analysis_video) {
            ((TkSubjectiveQuestionActivity2023) mContext).playerVideo(dataEntity.getSpjx());
        } else if (i == R.id.rl_analysis_means) {
            Bundle bundle = new Bundle();
            bundle.putString(TkQuestionDataActivity.ZKG, TkQuestionDataActivity.ZG);
            bundle.putString(TkQuestionDataActivity.QID, dataEntity.getId());
            readyGo(TkQuestionDataActivity.class, bundle);
        } else if (i == R.id.rl_analysis_image) {
            Bundle mBundle = new Bundle();
            mBundle.putString("title", "法律关系图");
            mBundle.putString("imageUrl", dataEntity.getRelationImg());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/BigImageSingle", mBundle);
        } else if (i == R.id.iv_correct_delete) {
            correct(false);
        } else if (i == R.id.iv_correct_add) {
            correct(true);
        } else if (i == R.id.tv_submit) {
            submit();
        } else if (i == R.id.tv_correct_tip) {
            // Opens a dialog only when at least one of the two explanations is non-empty; the same
            // test decides in setCorrectTip whether the query icon is shown. The text is the words
            // explanation followed by the logic explanation.
            SubjectiveQuestionEntity.QuestionListBean bean = dataEntity.getQuestionList().get(currentPosition);
            if (TextUtils.isEmpty(bean.getWordsScoreExplain()) && TextUtils.isEmpty(bean.getLogicScoreExplain())) {
                //不需要处理
            } else {
                TkDialog.showCurrencySingleDialog(mContext, StrUtil.isEmptyResultString(bean.getWordsScoreExplain()) + StrUtil.isEmptyResultString(bean.getLogicScoreExplain()), "确认", true, new TkDialog.DialogSingleClickListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        } else if (i == R.id.question_feed_parent) {
            // Any exception from looking up the current sub-question or building the bundle is
            // printed, and the tap then does nothing.
            try {
                readyGo(TkQuestionFeedActivity.class, TkQuestionFeedActivity.getBundle("2", dataEntity.getQuestionList().get(currentPosition).getId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //    保存各子题的作答历史
    public void saveUserAnswerHistory() {
        // Loops over the question-list size and casts each adapter item, relying on the adapter
        // holding exactly one child per sub-question.
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).saveUserAnswerHistory();
        }
    }


    private void submit() {
        // Three outcomes: on a question page the question type picks how to submit, during
        // correction the adjusted scores are sent, and otherwise the host moves to the next
        // question.
        if (TextUtils.equals(pageType, "1")) {
            // 题目页
            if (SubjectiveHelper.isSubmitMultiple(questionType)) {
                // Multi-submit type: after confirmation the host activity submits the whole set;
                // cancelling does nothing.
                TkDialog.showCurrencyDialog(mContext, "提交之后不可修改,是否确认提交?", "再想想", "确认提交", true,
                        new TkDialog.DialogClickListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm() {
                                //连续做题模式
                                ((TkSubjectiveQuestionActivity2023) mContext).submit();
                            }
                        });
            } else if (SubjectiveHelper.isSubmitSingle(questionType)) {
                // Single-submit type: after confirmation post() sends only this item through the
                // presenter.
                TkDialog.showCurrencyDialog(mContext, "提交之后不可修改,是否确认提交?", "再想想", "确认提交", true,
                        new TkDialog.DialogClickListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm() {
                                //单道答题模式
                                post();
                            }
                        });
            } else if (SubjectiveHelper.isSubmitFalse(questionType)) {
                // No-submit type: the answer time is computed locally, with no server call. For
                // example, a start 95,400 ms ago gives 95 s, because the integer division
                // truncates. The page then switches to analysis, and each child is refreshed with
                // null in place of a server result.
                dataEntity.setAnswerTime((int) ((System.currentTimeMillis() - startTimeStamp) / 1000));
                pageType = "2";
                setAnalysis();
                for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
                    ((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).refreshDataOnSubmit(null);
                }
                tvSubmit.setText("下一题");
            }
        } else if (isCorrecting) {
            // 正在纠错
            presenter.submitScore(requestSubmitScoreEntity);
        } else {
            // 下一题
            ((TkSubjectiveQuestionActivity2023) mContext).cutNext();
        }
    }

    /**
     * 提交答题
     */
    private void post() {
        // Builds one request. drillForm comes from getRequestCorrectType, and atype plus the year,
        // law, chapter or plan fields depend on the question type; a type matching none of the
        // four branches sends only drillForm and answers. The answer list always holds exactly one
        // entry, this item's, built by getAnswers.
        RequestSubjectiveSubmitEntity request = new RequestSubjectiveSubmitEntity();
        request.setDrillForm(getRequestCorrectType());
        if (SubjectiveHelper.isQTypeZt(questionType)) {
            //主观题-真题
            request.setAtype("ZX");
            request.setYear(year);
            request.setLaw(law);
        } else if (SubjectiveHelper.isQTypeMnt(questionType)) {
            //主观题-模拟题
            request.setAtype("LX");
            request.setChapter(chapter);
            request.setLaw(law);
        } else if (SubjectiveHelper.isQTypeZxt(questionType)) {
            request.setAtype("FFBX");
            request.setChapter(chapter);
            request.setLaw(law);
        } else if (SubjectiveHelper.isQTypeVipSingle(questionType)) {
            //章节练
            request.setPlanId(planId);
            request.setQtype(getCardTypeStr(cardType));
        }
        List<RequestSubjectiveSubmitEntity.AnswerListBean> answerList = new ArrayList<>();
        RequestSubjectiveSubmitEntity.AnswerListBean bean = getAnswers();
        answerList.add(bean);
        request.setAnswerList(answerList);
        presenter.submitQuestion(request);
    }

    @Override
    public void showError(String msg) {
        // Shows the error state with a retry listener that does nothing when tapped.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void submitQuestionSuccess(SubjectiveQuestionEntity dataResult) {
        // Copies the local showMeans flag onto the result before replacing dataEntity, so a
        // setMeanStatus call made before submission is kept. The replacement must come before
        // initRequestScoreData, which reads the item id and sub-question ids from dataEntity.
        pageType = "2";
        dataResult.setShowMeans(dataEntity.isShowMeans());
        dataEntity = dataResult;
        if (TextUtils.equals(correctType, "correct_type_zz")) {
            initRequestScoreData(dataResult.getUuid());
            setCorrectTip();
            setCorrectImageStatus();
        } else {
            tvSubmit.setText("下一题");
        }
        //展示解析数据
        setAnalysis();
        // Each child receives the server sub-question with the same index, so the order of the
        // result list has to match the order of the children.
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).refreshDataOnSubmit(dataEntity.getQuestionList().get(i));
        }
    }


    /**
     * Reveals the analysis and feedback areas. The score area depends on the type: multi-submit
     * shows both the total and this item's score, single-submit shows only this item's, and any
     * other type hides both. Material rows appear only with at least one of the four ZG
     * permissions. Video also needs a non-empty spjx, while the image and means rows need
     * hasZGVIPAll. llDataRoot is shown only if at least one row was made visible.
     */
    private void setAnalysis() {
        llAnalysisRoot.setVisibility(View.VISIBLE);
        question_feed_parent.setVisibility(View.VISIBLE);
        if (SubjectiveHelper.isSubmitMultiple(questionType)) {
            //答题分数区展示
            flScoreAll.setVisibility(View.VISIBLE);
            tvScoreAll.setText("/" + dataEntity.getScoreAll());
            tvScoreAllUser.setText(String.valueOf(dataEntity.getUserScoreAll()));
            tvScore.setText("/" + dataEntity.getScore());
            tvScoreUser.setText(String.valueOf(dataEntity.getUserScore()));
        } else if (SubjectiveHelper.isSubmitSingle(questionType)) {
            flScoreAll.setVisibility(View.GONE);
            tvScore.setText("/" + dataEntity.getScore());
            tvScoreUser.setText(String.valueOf(dataEntity.getUserScore()));
        } else {
            flScoreAll.setVisibility(View.GONE);
            flScoreThis.setVisibility(View.GONE);
        }
        tvUseTime.setText(TimeUtil.getMinuteSecond(dataEntity.getAnswerTime()));
        //资料区域展示
        boolean isHas = false;
        boolean isAll = UserPerHelper.hasZGVIPAll(mContext) || UserPerHelper.hasZGMSAll(mContext) || UserPerHelper.hasZGWSAll(mContext) || UserPerHelper.hasZGXXBAll(mContext);
        if (isAll) {
            if (TextUtils.isEmpty(dataEntity.getSpjx())) {
                rlAnalysisVideo.setVisibility(View.GONE);
            } else {
                isHas = true;
                rlAnalysisVideo.setVisibility(View.VISIBLE);
            }
            if (UserPerHelper.hasZGVIPAll(mContext)) {
                if (TextUtils.isEmpty(dataEntity.getRelationImg())) {
                    rlAnalysisImage.setVisibility(View.GONE);
                } else {
                    isHas = true;
                    rlAnalysisImage.setVisibility(View.VISIBLE);
                }

                if (dataEntity.isShowMeans()) {
                    isHas = true;
                    rlAnalysisMeans.setVisibility(View.VISIBLE);
                } else {
                    rlAnalysisMeans.setVisibility(View.GONE);
                }
            } else {
                rlAnalysisImage.setVisibility(View.GONE);
                rlAnalysisMeans.setVisibility(View.GONE);
            }
        } else {
            // Without any of the permissions, the individual rows are left as they were and only
            // their container is hidden.
            isHas = false;
        }
        if (isHas) {
            llDataRoot.setVisibility(View.VISIBLE);
        } else {
            llDataRoot.setVisibility(View.GONE);
        }
    }

    private void initRequestScoreData(String uuid) {
        // Builds one score entry per sub-question in question-list order, so currentPosition
        // indexes both lists alike. An entry receives a score only when correct() runs while its
        // page is selected. It also sets isCorrecting, relabels the button "完成", and shows the
        // editable panel instead of the result panel.
        requestSubmitScoreEntity = new RequestSubmitScoreEntity();
        requestSubmitScoreEntity.setUuid(uuid);
        requestSubmitScoreEntity.setItemId(dataEntity.getId());
        List<RequestSubmitScoreEntity.QuestionListBean> list = new ArrayList<>();
        for (SubjectiveQuestionEntity.QuestionListBean bean : dataEntity.getQuestionList()) {
            RequestSubmitScoreEntity.QuestionListBean questionListBean = new RequestSubmitScoreEntity.QuestionListBean();
            questionListBean.setQuestionId(bean.getId());
            list.add(questionListBean);
        }
        requestSubmitScoreEntity.setQuestionList(list);
        isCorrecting = true;
        tvSubmit.setText("完成");
        flCorrectRoot.setVisibility(View.VISIBLE);
        rlCorrect.setVisibility(View.VISIBLE);
        rlCorrectResult.setVisibility(View.GONE);
    }

    private void correct(boolean isAdd) {
        // Keeps the score between 0 and the sub-question's full score. For example, with a full
        // score of 6 and a current score of 6, add does nothing, while delete gives 5, lowers the
        // label by one and tells the host. The value is written back to both lists even when it
        // did not change.
        int correctNum = dataEntity.getQuestionList().get(currentPosition).getScore();
        int thisNum = dataEntity.getQuestionList().get(currentPosition).getUserScore();
        if (isAdd) {
            if (thisNum < correctNum) {
                thisNum++;
                // Parses the label's current text, so it relies on setAnalysis having put an
                // integer there; any other text makes parseInt throw.
                tvScoreUser.setText(String.valueOf(Integer.parseInt(tvScoreUser.getText().toString()) + 1));
                ((TkSubjectiveQuestionActivity2023) mContext).setUserScoreAll(true);
            }
        } else {
            if (thisNum > 0) {
                thisNum--;
                tvScoreUser.setText(String.valueOf(Integer.parseInt(tvScoreUser.getText().toString()) - 1));
                ((TkSubjectiveQuestionActivity2023) mContext).setUserScoreAll(false);
            }
        }
        requestSubmitScoreEntity.getQuestionList().get(currentPosition).setScore(thisNum);
        dataEntity.getQuestionList().get(currentPosition).setUserScore(thisNum);

        setCorrectImageStatus();
    }

    /**
     * 更新总得分显示
     *
     * @param isAdd 是否加一分
     */
    public void setUserScoreAllNum(boolean isAdd) {
        // Moves the total label by exactly one in either direction. It parses the label's text,
        // which must hold an integer such as the one setAnalysis wrote, or NumberFormatException
        // is thrown.
        if (isAdd) {
            tvScoreAllUser.setText(String.valueOf(Integer.parseInt(tvScoreAllUser.getText().toString()) + 1));
        } else {
            tvScoreAllUser.setText(String.valueOf(Integer.parseInt(tvScoreAllUser.getText().toString()) - 1));
        }
    }

    private void setCorrectImageStatus() {
        // Picks the enabled or greyed look for each button. For example, with a full score of 4: a
        // score of 0 greys delete, 2 enables both, and 4 greys add. Only the images change;
        // correct() enforces the limits itself. The result number is updated whether or not
        // correction is active.
        SubjectiveQuestionEntity.QuestionListBean bean = dataEntity.getQuestionList().get(currentPosition);
        int allScore = bean.getScore();
        int userScore = bean.getUserScore();
        if (isCorrecting) {
            if (userScore <= 0) {
                ivCorrectDelete.setImageDrawable(getAttrDrawable(R.attr.tk_icon_sub_correct_delete_unclickable));
                ivCorrectAdd.setImageDrawable(getAttrDrawable(R.attr.tk_icon_sub_correct_add_clickable));
            } else if (userScore < allScore) {
                ivCorrectDelete.setImageDrawable(getAttrDrawable(R.attr.tk_icon_sub_correct_delete_clickable));
                ivCorrectAdd.setImageDrawable(getAttrDrawable(R.attr.tk_icon_sub_correct_add_clickable));
            } else {
                ivCorrectDelete.setImageDrawable(getAttrDrawable(R.attr.tk_icon_sub_correct_delete_clickable));
                ivCorrectAdd.setImageDrawable(getAttrDrawable(R.attr.tk_icon_sub_correct_add_unclickable));
            }
            tvCorrectNum.setText(String.valueOf(userScore));
        }
        tvCorrectNumResult.setText(String.valueOf(userScore));
    }


    @Override
    public void submitScoreSuccess(String info) {
        // Ends correction: the editable panel is swapped for the result panel, and the button now
        // goes to the next question through cutNext.
        isCorrecting = false;
        rlCorrect.setVisibility(View.GONE);
        rlCorrectResult.setVisibility(View.VISIBLE);
        tvSubmit.setText("下一题");
    }

    @Override
    protected void onFirstUserVisible() {
        // Starts the timer and loads the notes; notes are requested only on the first visible
        // time, not on later ones.
        startTimeStamp = System.currentTimeMillis();
        isVisible = true;
        requestNotes();
    }

    @Override
    protected void onUserVisible() {
        // Restarts the clock for a new visible period; onUserInvisible or getAnswers will add this
        // period to useTime.
        startTimeStamp = System.currentTimeMillis();
        isVisible = true;
    }

    @Override
    protected void onUserInvisible() {
        isVisible = false;
        // Adds this visible period in whole seconds. For example, visible from 10,000 ms to 40,500
        // ms adds 30.
        useTime = useTime + (int) ((System.currentTimeMillis() - startTimeStamp) / 1000);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Besides tracking the page, this redraws the score buttons and the tip icon for the newly
        // shown sub-question, but only on an analysis page in correct_type_zz mode.
        currentPosition = position;
        if (TextUtils.equals(correctType, "correct_type_zz") && SubjectiveHelper.isAnalysis(pageType)) {
            setCorrectImageStatus();
            setCorrectTip();
        }
    }

    private void setCorrectTip() {
        // Shows the query icon only when the sub-question has an explanation, which matches the
        // click test in onClick, so the icon appears exactly when tapping it opens a dialog.
        SubjectiveQuestionEntity.QuestionListBean bean = dataEntity.getQuestionList().get(currentPosition);
        if (TextUtils.isEmpty(bean.getWordsScoreExplain()) && TextUtils.isEmpty(bean.getLogicScoreExplain())) {
            tvCorrectTip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvCorrectTip.setCompoundDrawablesWithIntrinsicBounds(null, null, getAttrDrawable(R.attr.tk_icon_sub_submit_query), null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_subjective_question_2023;
    }


    /**
     * hint 定义Loading区域
     */
    @Override
    protected View getLoadingTargetView() {
        // Loading and error states are drawn inside the sub_parent view.
        return view.findViewById(R.id.sub_parent);
    }

    private String getRequestCorrectType() {
        // Maps correctType to the drillForm code: correct_type_tk gives "2", correct_type_ai gives
        // "3", and anything else, including correct_type_zz and null, gives "1".
        if (TextUtils.equals(correctType, "correct_type_tk")) {
            return "2";
        } else if (TextUtils.equals(correctType, "correct_type_ai")) {
            return "3";
        } else {
            return "1";
        }
    }

    private void initInputChanged() {
        // Hides the submit bar while the soft keyboard is up. When the keyboard goes away, the bar
        // is shown again after a 100 ms delay.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int i) {
                llSubmit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int i) {
                llSubmit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llSubmit.setVisibility(View.VISIBLE);
                    }
                }, 100L);
            }
        });
    }

//    笔记部分

    /**
     * 请求笔记内容
     */
    public void requestNotes() {
        // Asks for this item's note with the value "1" and the item id; the result goes to
        // handleRequestNotesResult.
        NotesRequestUtils.INSTANCE.requestNotes(mContext, new QuestionNotesEntity(dataEntity.getId(), "1"), this::handleRequestNotesResult);
    }

    /**
     * Returns null where the Kotlin callback type expects Unit. It stores the note and pushes it
     * to every child.
     */
    private Unit handleRequestNotesResult(String notes) {
        noteStr = notes;
        setChildNotes(notes);
        return null;
    }

    /**
     * 请求保存笔记
     *
     * @param noteStr 保存内容
     */
    public void saveNotes(final String noteStr) {
        // noteStr is captured by the lambda, so the handler receives the text that was sent rather
        // than whatever the field holds when the reply arrives.
        NotesRequestUtils.INSTANCE.saveNotes(mContext,
                new QuestionNotesEntity(dataEntity.getId(), "1", noteStr), (isSuccess) -> handleSaveNotesResult(noteStr, isSuccess));
    }

    private Unit handleSaveNotesResult(String noteStr, Boolean isSuccess) {
        // On success the saved text becomes the note and is pushed to the children. If the saved
        // text is empty, the delete event is posted once, guarded by refreshNote. On failure the
        // note is left unchanged and only a toast appears.
        if (isSuccess) {
            this.noteStr = noteStr;
            setChildNotes(noteStr);
            showToast("保存成功.");
            if (TextUtils.isEmpty(this.noteStr) && refreshNote) {
                refreshNote = false;
                EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_NOTE_DELETE, Boolean.TRUE));
            }
        } else {
            showToast("保存失败，请重试.");
        }
        return null;
    }


    /**
     * 更新各子题的笔记状态
     */
    private void setChildNotes(String noteStr) {
        // Loops over the question-list size and casts each adapter item, so the adapter must hold
        // one child per sub-question.
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).setNoteStatus(noteStr);
        }
    }

    /**
     * 笔记编辑
     */
    @Override
    public void onNoteEditClick() {
        // A null note becomes "" so the dialog always gets a string. A save from the dialog goes
        // through saveNotes, which updates the field only on success.
        if (TextUtils.isEmpty(noteStr)) {
            noteStr = "";
        }
        TkDialog.showNoteDialogHeightEqualsView(view.findViewById(R.id.ll_sub_root), noteStr, new TkDialog.DialogNoteListener() {
            @Override
            public void save(String noteStr) {
                saveNotes(noteStr);
            }

            @Override
            public void noteStrChange(CharSequence charSequence) {
            }
        });
    }

    public void setMeanStatus(boolean show) {
        // Tolerates a null dataEntity. Showing the means entry takes an analysis page and
        // hasZGVIPAll; hiding only stores the flag, and the row changes only the next time
        // setAnalysis runs.
        if (null != dataEntity) {
            dataEntity.setShowMeans(show);
            if (show) {
                if (SubjectiveHelper.isAnalysis(pageType)) {
                    //解析页且拥有主观题VIP全部权限时展示资料入口
                    boolean isAll = UserPerHelper.hasZGVIPAll(mContext);
                    if (isAll) {
                        if (llDataRoot.getVisibility() == View.GONE) {
                            llDataRoot.setVisibility(View.VISIBLE);
                        }
                        if (rlAnalysisMeans.getVisibility() == View.GONE) {
                            rlAnalysisMeans.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    public RequestSubjectiveSubmitEntity.AnswerListBean getAnswers() {
        RequestSubjectiveSubmitEntity.AnswerListBean bean = new RequestSubjectiveSubmitEntity.AnswerListBean();
        // The item id is parsed as an int, so a non-numeric id throws NumberFormatException here.
        bean.setItemId(Integer.parseInt(dataEntity.getId()));

        //        获取用时
        if (isVisible) {
            useTime = useTime + (int) ((System.currentTimeMillis() - startTimeStamp) / 1000);
            startTimeStamp = System.currentTimeMillis();
        }
        bean.setAnswerTime(useTime);
        List<RequestSubjectiveSubmitEntity.QuestionListBean> questionList = new ArrayList<>();
        List<SubjectiveQuestionEntity.QuestionListBean> list = dataEntity.getQuestionList();
        for (int i = 0; i < list.size(); i++) {
            RequestSubjectiveSubmitEntity.QuestionListBean questionListBean = new RequestSubjectiveSubmitEntity.QuestionListBean();
            questionListBean.setId(list.get(i).getId());
            // correct_type_tk sends each child's filling list; every other correction type sends
            // the child's text answer.
            if (TextUtils.equals(correctType, "correct_type_tk")) {
                questionListBean.setFillingList(((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).getUserAnswerTk());
            } else {
                questionListBean.setAnswer(((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).getUserAnswer());
            }
            questionList.add(questionListBean);
        }
        bean.setQuestionList(questionList);
        return bean;
    }

    /**
     * 语音书写模式下，点击语音按钮后的处理
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onVoiceClick(String answer, boolean play) {
        ((TkSubjectiveQuestionActivity2023) mContext).speechStartStop(position - 1, answer, play);
        // The host receives position - 1, the zero-based form of this item's position, along with
        // the answer and the play flag. Every child except the selected page is then paused, so
        // only the visible one keeps its voice state.
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            if (i != currentPosition) {
                ((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).onVoicePause();
            }
        }
    }

    /**
     * 子fragment的scrollView被滑动
     */
    @Override
    public void onScrollChanged() {
        ((TkSubjectiveQuestionActivity2023) mContext).onChildScrollChanged();
    }

    /**
     * 语音书写关闭后，隐藏语音部分元素（包括动画）
     */
    public void changeVoiceStatusClose() {
        // Pauses every child, including the one on the selected page.
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).onVoicePause();
        }
    }

    /**
     * 正在语音书写
     */
    public boolean showDialogOnBack() {
        // An analysis page returns false at once. Otherwise the result is true as soon as any
        // child reports true, and the loop stops at that child.
        boolean show = false;
        if (SubjectiveHelper.isAnalysis(pageType)) {//解析界面不存在语音书写
            return show;
        }
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            if (((TkSubjectiveQuestionChildFragment2023) vpFragmentAdapter.getItem(i)).showDialogOnBack()) {
                show = true;
                break;
            }
        }
        return show;
    }

    /**
     * 处理章节练商品类型字符串
     */
    public String getCardTypeStr(String type) {
        // "1" maps to "RW" and "3" maps to "TS". Any other value, including null, gives "".
        if (TextUtils.equals(type, "1")) {
            return "RW";
        } else if (TextUtils.equals(type, "3")) {
            return "TS";
        } else {
            return "";
        }
    }

    //        颜色相关
    protected int getAttrColor(int resId) {
        // Resolves a theme attribute against mContext, so the colour follows whichever theme is
        // current when it is called.
        return AttrUtils.getColor(mContext, resId);
    }

    /**
     * Resolves a drawable from a theme attribute; initTheme and the correction methods use it for
     * the theme-dependent icons.
     */
    protected Drawable getAttrDrawable(int resId) {
        return AttrUtils.getDrawable(mContext, resId);
    }

    /**
     * Loads a drawable resource through mContext's theme, so attributes referenced inside the
     * drawable are resolved for the current theme.
     */
    protected Drawable getMyDrawable(int resId) {
        return ResourcesCompat.getDrawable(getResources(), resId, mContext.getTheme());
    }
}
