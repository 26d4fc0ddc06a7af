/*
 * Runs one subjective-question session: either practice, where answers are written against a
 * timer, or analysis, which shows a submitted result, chosen by the page_type extra. Extras pick a
 * loader on the presenter, and its callback turns each returned question into one fragment page in
 * the view pager. The activity then sends theme, text size, speech, scoring and answer collection
 * to every page by index through the adapter. On submit it gathers every page's answers, sends
 * them, and then reopens itself in analysis mode with the returned uuid. Leaving practice may save
 * a resumable history record to the database and to shared preferences.
 */
package com.pelrolio.communitycomponent.activity;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.MeansStatusEntity;
import com.pelrolio.communitycomponent.entity.QuestionAdEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.VipSubjectiveQuestionEntry;
import com.pelrolio.communitycomponent.fragment.TkSubjectiveQuestionFragment2023;
import com.pelrolio.communitycomponent.presenter.CollectionPresenter;
import com.pelrolio.communitycomponent.presenter.SubjectiveQuestionPresenter2023;
import com.pelrolio.communitycomponent.presenter.impl.CollectionPresenterImpl;
import com.pelrolio.communitycomponent.presenter.impl.SubjectiveQuestionPresenterImpl2023;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.util.TkSettingPopupWindow;
import com.pelrolio.communitycomponent.view.CollectionView;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.communitycomponent.view.SubjectiveQuestionView2023;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.communitycomponent.widget.TkVideoPopupWindow;
import com.pelrolio.communitycomponent.widget.timer.OnCountDownTimerListener;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 题库--主观题刷题报告
 *
 * 日间/护眼模式/夜间模式主题、收藏、设置、分享、下一题
 */
public class TkSubjectiveQuestionActivity2023 extends BaseShareActivity implements QuestionBarView.OnBarClickListener, TkSettingPopupWindow.OnPopClickListener, SubjectiveQuestionView2023, ViewPager.OnPageChangeListener, CollectionView, OnCountDownTimerListener {
    private QuestionBarView titleBar;
    private XViewPager viewPager;
    private VPFragmentAdapter vpFragmentAdapter;
    private ArrayList<SubjectiveQuestionEntity> questionList;
    /**
     * Request filters and JSON parameter strings from the launching bundle; loadData, submit and
     * saveHistory pick among them by questionType, so each is only meaningful for the types that
     * read it.
     */
    private String questionType, correctType, requestQtype, requestYear, requestLaw, requestChapter, requestVolumeId, requestUuid, collectionParams, searchParams, noteParams,vipParams;
    private VipSubjectiveQuestionEntry vipParamsEntity;
    private String pageType;//是刷题或解析
    /**
     * Bundle keys shared with callers that start this activity; submitSuccess reuses UUID,
     * VOLUME_ID and IS_CORRECTING when it relaunches this activity for analysis.
     */
    public static String YEAR = "year", LAW = "law", CHAPTER = "chapter", VOLUME_ID = "volume_id", UUID = "uuid", Q_TYPE = "qtype";
    public static String COLLECTION_PARAMS = "collection_params";
    public static String SEARCH_PARAMS = "search_params";
    public static String NOTE_PARAMS = "note_params";
    public static String VIP_PARAMS = "vip_params";
    public static String IS_CONTINUE = "is_continue";
    public static String HOME_SHOW_NAME = "home_show_name";
    public static String LAST_POSITION = "last_position";
    public static String IS_CORRECTING = "is_correcting";
    private String homeShowName;
    private TkSettingPopupWindow mPop;
    /**
     * Page to open first once the questions load; saveHistory stores currentPosition so a resumed
     * session can pass it back here.
     */
    private int lastPosition = 0;
    private boolean isContinue = false;
    private boolean isCorrecting = false;
    private SubjectiveQuestionPresenter2023 presenter;
    private CollectionPresenter collectionPresenter;
    private TextToSpeech textToSpeech;
    /**
     * Page whose text was last sent to text-to-speech; it starts at 0, so the first call for page
     * 0 takes the same-page branch of speechStartStop.
     */
    private int speechPosition = 0;
    /**
     * Index of the visible page, updated only by onPageSelected; collect, share, next and history
     * all read it.
     */
    private int currentPosition = 0;
    /**
     * Makes collectionOrCancle post the collect event at most once for each activity instance,
     * however many collect responses arrive.
     */
    private boolean refreshCollect = true;
    private TkVideoPopupWindow videoPopupWindow;

    //广告
    private ImageView ivAdImage;

    @Override
    protected void getBundleExtras(Bundle extras) {
        pageType = extras.getString("page_type");
        questionType = extras.getString("question_type");
        correctType = extras.getString("correct_type");//correct_type_zz/tk/ai
        requestQtype = extras.getString(Q_TYPE);
        requestYear = extras.getString(YEAR);
        requestLaw = extras.getString(LAW);
        requestChapter = extras.getString(CHAPTER);
        requestVolumeId = extras.getString(VOLUME_ID);
        requestUuid = extras.getString(UUID);
        collectionParams = extras.getString(COLLECTION_PARAMS);
        searchParams = extras.getString(SEARCH_PARAMS);
        noteParams = extras.getString(NOTE_PARAMS);
        vipParams = extras.getString(VIP_PARAMS);
        // The VIP JSON is parsed here whatever the question type; only the VIP single and VIP
        // multiple branches later read vipParamsEntity.
        vipParamsEntity = (VipSubjectiveQuestionEntry) GsonUtils.getResultObject(vipParams, VipSubjectiveQuestionEntry.class);
        lastPosition = extras.getInt(LAST_POSITION);
        isContinue = extras.getBoolean(IS_CONTINUE);
        homeShowName = extras.getString(HOME_SHOW_NAME);
        isCorrecting = extras.getBoolean(IS_CORRECTING);
        // Only a null or empty correct_type is replaced, so self-review is the default correction
        // mode; any other string is kept as given.
        if (TextUtils.isEmpty(correctType)) {
            correctType = "correct_type_zz";//自阅
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.viewpager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_subjective_question_2023;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
        // Order matters: initSubTheme ends by calling titleBar.setTheme(), so initView must assign
        // titleBar first, and initQuestion expects titleBar set before it posts the load.
        initView();
        initSettingPop();
        initSubTheme(null);
        initQuestion();
        initTextSpeech();
    }

    private void initView() {
        setTitle("刷题报告");
        titleBar = findViewById(R.id.title_bar);
        viewPager = findViewById(R.id.viewpager);
        ivAdImage = findViewById(R.id.iv_ad_image);
        titleBar.showTimer();
        titleBar.addShareView();
        titleBar.addCollectView();
        titleBar.addSettingView();
        titleBar.setListener(this);
        viewPager.addOnPageChangeListener(this);
        // A page type that is neither analysis nor practice falls through, leaving both bars at
        // their layout defaults.
        if (SubjectiveHelper.isAnalysis(pageType)) {//分析时没有计时器
            titleBar.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
        } else if (SubjectiveHelper.isPractice(pageType)) {
            mToolbar.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        }
        titleBar.getIqbBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUserBack();
            }
        });
    }

    /**
     * Consumes the back key in every mode; analysis closes at once, while practice goes through
     * onUserBack so unsaved answers can be confirmed or stored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SubjectiveHelper.isAnalysis(pageType)) {
                finish();
            } else {
                onUserBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initSettingPop() {
        mPop = new TkSettingPopupWindow(mContext);
        mPop.setOnPopClickListener(this);
        // Undoes the 0.7 window dimming that the SETTING click applies before showing this popup.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void onClick(View view, QuestionBarView.TYPE type) {
        // Bar clicks do nothing until getQuestionsData has stored a non-empty list, because every
        // branch indexes questionList by currentPosition.
        if (questionList == null || questionList.size() == 0) {
            return;
        }
        if (type == QuestionBarView.TYPE.COLLECT) {//收藏
            collection();
        } else if (type == QuestionBarView.TYPE.SHARE) {//分享
            Dialog.showShareDialog(TkSubjectiveQuestionActivity2023.this, new Dialog.DialogCertificateClickListener() {
                @Override
                public void share(String platform) {
                    // The share link is built from the id of the question on the visible page.
                    shareH5ForPlatform(platform, "http://share.example/static/page/materials.html?id=" + questionList.get(currentPosition).getId(), getString(R.string.share_title), getString(R.string.share_des));
                }
            });
        } else if (type == QuestionBarView.TYPE.SETTING) {//设置
            if (mPop != null) {
                setBackgroundAlpha(0.7f);
                mPop.showAtLocation((View) findViewById(R.id.fl_root), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    private void initQuestion() {
        if (presenter == null) {
            presenter = new SubjectiveQuestionPresenterImpl2023(mContext, this);
        }
        // With no network, the error view's retry calls loadData directly and does not check
        // connectivity again.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (titleBar != null) {
                // Posting with zero delay runs loadData on a later pass of the main thread's
                // queue, after initViewsAndEvents, including initTextSpeech, has returned.
                titleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Any presenter error replaces the content with an error view whose retry repeats the same
        // loadData dispatch.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    /**
     * pageType:题库还是分析
     * 如果是题库，则根据questionType分别获取题库数据
     * 如果是分析，则获取分析数据，好多模考另获取广告
     */
    private void loadData() {
        // Only one loader runs per call; a practice questionType that matches no branch sends no
        // request, and the pager stays empty.
        if (SubjectiveHelper.isPractice(pageType)) {
            if (SubjectiveHelper.isQTypeNbzt(questionType) || SubjectiveHelper.isQTypeZt(questionType) || SubjectiveHelper.isQTypeMnt(questionType) || SubjectiveHelper.isQTypeZxt(questionType)
                    || SubjectiveHelper.isQTypeHdmk(questionType)) {
                presenter.loadQuestionData(TAG_LOG, questionType, requestQtype, requestYear, requestLaw, requestChapter, requestVolumeId);
            } else if (SubjectiveHelper.isQTypeSs(questionType)) {
                presenter.loadSearchData(TAG_LOG, searchParams);
            } else if (SubjectiveHelper.isQTypeSc(questionType)) {
                presenter.loadCollectionData(TAG_LOG, collectionParams);
            } else if (SubjectiveHelper.isQTypeNote(questionType)) {
                presenter.loadNotesData(TAG_LOG, noteParams);
            } else if (SubjectiveHelper.isQTypeVipSingle(questionType) || SubjectiveHelper.isQTypeVipMultiple(questionType)) {
                presenter.loadVipData(TAG_LOG, vipParamsEntity);
            }
        } else if (SubjectiveHelper.isAnalysis(pageType)) {
            // Analysis always loads by requestUuid; the extra ad request for this question type
            // needs requestVolumeId, which submitSuccess passes on for that type.
            presenter.loadAnalysisData(TAG_LOG, false, requestUuid);
            if (SubjectiveHelper.isQTypeHdmk(questionType)) {//获取广告
                presenter.loadHdMkAd(TAG_LOG, requestVolumeId);
            }
        }
    }

    //请求结果回调：题库数据
    @Override
    public void getQuestionsData(ArrayList<SubjectiveQuestionEntity> list) {
        // A null or empty result is ignored, so questionList stays as it was and the bar clicks
        // and back handling keep treating the session as empty.
        if (list == null || list.size() <= 0) {
            return;
        }
        questionList = list;
        if (SubjectiveHelper.isPractice(pageType)) {
            // This question type counts down from 14400 with this activity as listener, so onTick
            // and onFinish drive the reminder and the auto-submit; other types run a plain
            // count-up timer.
            if (SubjectiveHelper.isQTypeHdmk(questionType)) {//好多模考--做题时间--计时器开始
                titleBar.getIqbTimer().setDownTimerListener(14400, this);
                titleBar.getIqbTimer().startDownTimer();
            } else {
                titleBar.getIqbTimer().startTimer();//非好多模考--计时器开始
            }
        }
        ArrayList<BaseLazyFragment> questionFragments = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            // Each page gets its question as JSON, its 1-based number and the total; for three
            // questions the pages get 1/3, 2/3 and 3/3.
            TkSubjectiveQuestionFragment2023 tkSubjectiveQuestionFragment = TkSubjectiveQuestionFragment2023.getInstance(pageType, questionType, correctType, GsonUtils.getJson(questionList.get(i)), i + 1, questionList.size(), isContinue, isCorrecting);
            if (SubjectiveHelper.isQTypeZt(questionType) || SubjectiveHelper.isQTypeMnt(questionType) || SubjectiveHelper.isQTypeZxt(questionType)) {
                //专题|模考|真题需要传递筛选条件
                tkSubjectiveQuestionFragment.setZtssParams(requestYear, requestLaw, requestChapter);
            }
            if (SubjectiveHelper.isPractice(pageType) && SubjectiveHelper.isQTypeVipSingle(questionType)) {//精准重点练习下--单题传递planId
                // This reads vipParamsEntity, so VIP single practice depends on the vip_params
                // extra having been parsed.
                tkSubjectiveQuestionFragment.setVipCardParams(vipParamsEntity.getPlanId(),vipParamsEntity.getPlanType());
            }
            if (SubjectiveHelper.isAnalysis(pageType) && SubjectiveHelper.isCorrectTypeZZ(correctType) && isCorrecting) {//分析--自阅按钮--uuid传递
                tkSubjectiveQuestionFragment.setUuid(requestUuid);
            }
            questionFragments.add(tkSubjectiveQuestionFragment);
        }
        // The offscreen limit equals the page count, so the pager keeps every page around instead
        // of dropping distant ones, and the loops that call into every page by index act on pages
        // that are still held.
        viewPager.setOffscreenPageLimit(questionFragments.size());
        viewPager.setEnableScroll(true);
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), questionFragments);
        viewPager.setAdapter(vpFragmentAdapter);
        viewPager.setCurrentItem(lastPosition, false);
        // When the start page is 0 the selected item does not change, so onPageSelected is not
        // called and the collect icon is synced here; any other start page reaches it through
        // onPageSelected.
        if (lastPosition == 0) {
            titleBar.changeCollectState(questionList.get(0).isCollection());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        if (questionList != null && questionList.size() > 0) {
            titleBar.changeCollectState(questionList.get(currentPosition).isCollection());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * With three pages, positions 0 and 1 move forward by one with animation and position 2 shows
     * the last-question toast; it assumes getQuestionsData has created the adapter.
     */
    public void cutNext() {
        if (currentPosition < vpFragmentAdapter.getCount()) {
            if (currentPosition == vpFragmentAdapter.getCount() - 1) {
                showToast("已经是最后一题");
            } else {
                viewPager.setCurrentItem(currentPosition + 1);
            }
        }
    }

    //向子fragment提供，是否显示“下一题”文案
    public boolean hasNext() {
        // The second test implies the first, so this is true exactly for positions 0 to count-2;
        // with three pages, only the last page, index 2, returns false.
        return currentPosition < vpFragmentAdapter.getCount() && currentPosition < vpFragmentAdapter.getCount() - 1;
    }

    //提交答题信息
    public void submit() {
        RequestSubjectiveSubmitEntity subjectiveSubmitEntity = new RequestSubjectiveSubmitEntity();
        // getRequestCorrectType turns correctType into the numeric drill form, "1" unless teacher
        // or AI correction was chosen.
        subjectiveSubmitEntity.setDrillForm(getRequestCorrectType());//刷题方式默认自阅
        // Only these three types add extra filters; other types send just the drill form and
        // answers, and the presenter also receives questionType.
        if (SubjectiveHelper.isQTypeNbzt(questionType)) {
            subjectiveSubmitEntity.setAtype("LN");
            subjectiveSubmitEntity.setYear(requestYear);
        } else if (SubjectiveHelper.isQTypeVipMultiple(questionType)) {
            subjectiveSubmitEntity.setQtype("JC");
            subjectiveSubmitEntity.setPlanId(vipParamsEntity.getPlanId());
        } else if (SubjectiveHelper.isQTypeHdmk(questionType)) {
            subjectiveSubmitEntity.setVolumeId(requestVolumeId);
            subjectiveSubmitEntity.setQtype(requestQtype);
        }
        List<RequestSubjectiveSubmitEntity.AnswerListBean> answerList = new ArrayList<>();
        // Answers are gathered from every page in page order, so list index i matches question i,
        // whether or not that page was ever shown.
        for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
            TkSubjectiveQuestionFragment2023 tkSubjectiveQuestionFragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(i);
            answerList.add(tkSubjectiveQuestionFragment.getAnswers());
        }
        subjectiveSubmitEntity.setAnswerList(answerList);
        presenter.submit(TAG_LOG, questionType, subjectiveSubmitEntity);
    }

    //收藏操作
    private void collection() {
        // The presenter is made on first use only and then reused for later clicks.
        if (collectionPresenter == null) {
            collectionPresenter = new CollectionPresenterImpl(mContext, this);
        }
        // The boolean tells the presenter whether the question is already collected, so true
        // cancels and false adds; the local flag and icon flip before any response arrives.
        if (questionList.get(currentPosition).isCollection()) {
            collectionPresenter.collect(TAG_LOG, true, "2", questionList.get(currentPosition).getId());
            questionList.get(currentPosition).setCollection(false);
            titleBar.changeCollectState(false);
        } else {
            collectionPresenter.collect(TAG_LOG, false, "2", questionList.get(currentPosition).getId());
            questionList.get(currentPosition).setCollection(true);
            titleBar.changeCollectState(true);
        }
    }

    //收藏请求结果回调
    @Override
    public void collectionOrCancle(String msg) {
        showToast(msg);
        if (refreshCollect) {
            refreshCollect = false;
            EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_COLLECT_DELETE, true));
        }
    }

    //视频播放按钮操作
    public void playerVideo(String url) {
        // The popup is created once; its dismiss listener pauses playback and removes the 0.5
        // dimming set below each time it is shown.
        if (videoPopupWindow==null){
            videoPopupWindow = new TkVideoPopupWindow(mContext);
            videoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    videoPopupWindow.pauseVideo();
                    setBackgroundAlpha(1f);
                }
            });
        }
        setBackgroundAlpha(0.5f);
        videoPopupWindow.setVideoUrl(url);
        videoPopupWindow.showAtLocation((View) findViewById(R.id.fl_root), Gravity.CENTER, 0, 0);
    }

    //技巧使用状态回调，同步到各题
    @Override
    public void getMeansStatusData(ArrayList<MeansStatusEntity> list) {
        try {
            if (list != null && list.size() > 0) {
                // Status i is applied to page i, with "1" meaning in use; any exception, such as
                // more statuses than pages, is printed and the remaining entries are skipped.
                for (int i = 0; i < list.size(); i++) {
                    TkSubjectiveQuestionFragment2023 tkSubjectiveQuestionFragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(i);
                    tkSubjectiveQuestionFragment.setMeanStatus(TextUtils.equals(list.get(i).getStatus(), "1"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提交答题信息回调
    @Override
    public void submitSuccess(String uuid) {
        // The history is written before the relaunch, since it needs questionList and the current
        // activity state.
        saveHistoryOnSubmit(uuid);
        Bundle bundle = new Bundle();
        // The relaunch bundle carries questionType, correctType and uuid, so loadData takes the
        // analysis branch and loads this submission by uuid.
        bundle.putString("page_type", "2");//跳转到分析
        bundle.putString("question_type", questionType);
        bundle.putString("correct_type", correctType);
        bundle.putString(UUID, uuid);
        // Only self-review relaunches with correcting on, which lets analysis pages for that mode
        // receive the uuid in getQuestionsData.
        if (SubjectiveHelper.isCorrectTypeZZ(correctType)) {
            bundle.putBoolean(IS_CORRECTING, true);
        }
        if (SubjectiveHelper.isQTypeHdmk(questionType)) {
            bundle.putString(VOLUME_ID, requestVolumeId);
        }
        readyGoThenKill(TkSubjectiveQuestionActivity2023.class, bundle);
    }

    @Override
    public void getAdData(QuestionAdEntity adEntity) {
        // A missing entity or empty image URL hides the ad and leaves showAdImage false, so the
        // scroll and timer animations stay off.
        if (adEntity != null && !TextUtils.isEmpty(adEntity.getImageUrl())) {
            // The animator and its timer task must exist before showAdImage is set, because
            // hideAdImage and showAdImage call adShow.start().
            initAdAnimator();
            showAdImage = true;
            ivAdImage.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImage(mContext, adEntity.getImageUrl(), ivAdImage, DensityUtils.dip2px(mContext, 8));
            ivAdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap hands the ad's link to AdvertIntentUtils using its YZXQ target.
                    AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, adEntity.getYouzanUrl());
                }
            });
        } else {
            showAdImage = false;
            ivAdImage.setVisibility(View.GONE);
        }
    }

    /**
     * Distance in pixels, 78dp converted for the screen density, that hideAdImage slides the ad
     * along X.
     */
    private int adMoveX;
    private ObjectAnimator adShow;
    //广告图平移动画；每秒计数一次，计到5时显示广告图
    private void initAdAnimator() {
        adMoveX = DensityUtils.dip2px(mContext, 78);
        adShow = new ObjectAnimator();
        adShow.setTarget(ivAdImage);
        adShow.setPropertyName("translationX");
        adShow.setDuration(500);
        // The task runs at once and then once a second on the Timer's own thread, so the show step
        // is posted to the UI thread; since only the exact value 5 triggers it, it fires once
        // after each reset of timerCount.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (++timerCount == 5) {
                    runOnUiThread(() -> showAdImage());
                }
            }
        }, 0, 1000);
    }

    /**
     * Made with the activity and cancelled in onDestroy; initAdAnimator is its only scheduler.
     */
    Timer timer = new Timer();
    /**
     * Counts seconds since the last reset; hideAdImage sets it to 0 on a scroll, so if a page
     * scrolls at count 7 the ad returns at the fifth tick after that.
     */
    public int timerCount = 0;
    private boolean showAdImage = false;
    /**
     * Starts true so the first scroll after the ad appears slides it out; the flag then stops
     * repeated scrolls from restarting the slide-out animation.
     */
    private boolean showingAdImage = true;

    public void onChildScrollChanged() {//父页面回调，子页面滑动时，广告图动画
        hideAdImage();
    }

    private void showAdImage() {
        if (showAdImage) {
            showingAdImage = true;
            // Animates translationX back to 0, which brings the image back to its laid-out
            // position.
            adShow.setFloatValues(0);
            adShow.start();
        }
    }

    private void hideAdImage() {
        if (showAdImage) {
            // The reset happens even when the ad is already hidden, so continued scrolling keeps
            // delaying its return.
            timerCount = 0;
            if (!showingAdImage) {
                return;
            }
            showingAdImage = false;
            adShow.setFloatValues(adMoveX);
            adShow.start();
        }
    }

    //计时器-倒计时
    @Override
    public void onTick(long countTime) {
        // The reminder fires only when the tick value equals 1200 exactly, so it needs the
        // countdown to report that value once.
        if (countTime == 20 * 60) {
            TkDialog.showCurrencySingleDialog(this, "距离考试结束还有20分钟，请合理安排您的考试时间", "确认", true, new TkDialog.DialogSingleClickListener() {
                @Override
                public void confirm() {

                }
            });
        }
    }

    //计时器-倒计时结束
    @Override
    public void onFinish() {
        // When the countdown runs out, the answers are submitted with no prompt, the same as a
        // manual submit.
        submit();
    }

    /**
     * 切换主题
     */
    @Override
    public void onThemeChanged(String theme) {
        // The activity theme changes first, and then each page is told to re-read its theme.
        initSubTheme(theme);
        if (vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                TkSubjectiveQuestionFragment2023 fragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(i);
                fragment.initTheme(false);
            }
        }
    }


    /**
     * 切换字号，通知各子页面
     */
    @Override
    public void onSizeChanged(int textSize) {
        if (vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                TkSubjectiveQuestionFragment2023 fragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(i);
                fragment.initTextSize(false);
            }
        }
    }

    //初始化子主题
    private void initSubTheme(String theme) {
        // A null or empty theme means startup; the saved theme_style is used, defaulting to "1".
        if (TextUtils.isEmpty(theme)) {//本地保持主题
            theme = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        }
        //子页面：设置--主题按钮
        switch (theme) {
            case "2":
                setTheme(R.style.tk_theme_question_night);
                break;
            case "3":
                setTheme(R.style.tk_theme_question_green);
                break;
            default:
                setTheme(R.style.tk_theme_question_day);
                break;
        }
        //父页面-背景
        int bg = R.attr.tk_bg_white_171A20;
        setSystemBarTintDrawable(new ColorDrawable(getAttrColor(bg)));
        mToolbar.setBackgroundColor(getAttrColor(bg));
        StatusBarUtil.StatusBarLightMode(this);//改变状态栏颜色
        //父页面-返回按钮
        leftBtn.setImageDrawable(getAttrDrawable(R.attr.tk_home_back_icon_pink));
        //父页面-标题
        textViewTitle.setTextColor(getAttrColor(R.attr.tk_text_analysis_error));
        //父页面-父tool
        titleBar.setTheme();
    }

    /**
     * 读取当前主题下的属性颜色
     */
    private int getAttrColor(int colorResId) {
        return AttrUtils.getColor(mContext, colorResId);
    }

    private Drawable getAttrDrawable(int respId) {
        return AttrUtils.getDrawable(mContext, respId);
    }

    /**
     * 获取刷题方式--correctType类型--刷题方式（1：自阅、2:提交给老师、3:提交给AI）
     */
    private String getRequestCorrectType() {
        // Maps correctType to the submit drill form: teacher gives "2", AI gives "3", and
        // self-review or anything else gives "1".
        if (TextUtils.equals(correctType, "correct_type_tk")) {//提交老师
            return "2";
        } else if (TextUtils.equals(correctType, "correct_type_ai")) {//提交AI
            return "3";
        } else {
            return "1";
        }
    }

    /**
     * 设置窗口透明度，弹窗时使背景变暗
     */
    @Override
    public void setBackgroundAlpha(float f) {
        // Changes the alpha of the whole window, which the popups use to dim the screen behind
        // them; each dismiss listener sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * fragment回调，通知所有子页面更新总分
     */
    public void setUserScoreAll(boolean isChanged) {
        // Only applies when questionType is one that submits several questions together; otherwise
        // pages do not share a total score.
        if (SubjectiveHelper.isSubmitMultiple(questionType) && vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                TkSubjectiveQuestionFragment2023 tkSubjectiveQuestionFragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(i);
                tkSubjectiveQuestionFragment.setUserScoreAllNum(isChanged);
            }
        }
    }

    private void initTextSpeech() {
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Initialization finishes asynchronously; on success it asks for Chinese, and
                    // if that language is missing or unsupported it only shows a toast.
                    int result = textToSpeech.setLanguage(Locale.CHINESE);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        ToastUtils.showShortToast(mContext, "不支持语音朗读");
                    }
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                String utteranceId1 = "start" + utteranceId;
            }

            @Override
            public void onDone(final String utteranceId) {
                String utteranceId1 = "done" + utteranceId;
                // The progress listener is not called on the main thread, so the page update is
                // posted to the UI thread; the utterance id is the page index that speechStartStop
                // passed as a string, so it is parsed back to find the page whose voice button
                // should reset.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TkSubjectiveQuestionFragment2023 tkSubjectiveQuestionFragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(Integer.parseInt(utteranceId));
                        tkSubjectiveQuestionFragment.changeVoiceStatusClose();
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                String utteranceId1 = "error" + utteranceId;
            }
        });
    }

    //语音播放
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void speechStartStop(final int position, String text, boolean isPlay) {
        if (textToSpeech != null) {
            // Same page: play stops any current speech and queues the new text, and stop only
            // halts it. With QUEUE_ADD after stop(), the new text starts with nothing ahead of it.
            if (position == speechPosition) {
                if (isPlay) {
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(position));
                } else {
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                }
            } else {
                // A different page: the speech is stopped, the new text is queued with that page's
                // index as its id, and the previous page's voice button is reset. For example,
                // speaking page 2 and then tapping page 4 resets page 2 and sets speechPosition to
                // 4.
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                }
                textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(position));
                TkSubjectiveQuestionFragment2023 tkSubjectiveQuestionFragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(speechPosition);
                tkSubjectiveQuestionFragment.changeVoiceStatusClose();
            }
            speechPosition = position;
        }
    }

    //退出做题页面
    private void onUserBack() {
        // Types that never submit, and sessions with no loaded questions, close at once without a
        // prompt or saved history.
        if (SubjectiveHelper.isSubmitFalse(questionType)) {
            finish();
        } else {
            if (questionList == null || questionList.size() == 0) {
                finish();
            } else {
                showDialogOnBack();
            }
        }
    }

    private void showDialogOnBack() {
        boolean isSelected = false;
        // The prompt is needed if any one page reports true from showDialogOnBack; the search
        // stops at the first page that does.
        if (vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                TkSubjectiveQuestionFragment2023 fragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(i);
                if (fragment.showDialogOnBack()) {
                    isSelected = true;
                    break;
                }
            }
        }
        // This type keeps no history when leaving: when a prompt is needed only its cancel
        // callback finishes, and with no prompt it finishes at once.
        if (SubjectiveHelper.isQTypeHdmk(questionType)) {
            if (isSelected) {
                TkDialog.showCurrencyDialog(TkSubjectiveQuestionActivity2023.this, "此时返回不会保留你的做题记录，确定要返回吗？", "确认返回", "继续做题", true, new TkDialog.DialogClickListener() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            if (isSelected) {
                // For other types, the cancel callback and the no-prompt path both go through
                // saveHistory, which ends with finish(); the confirm callback leaves the user on
                // the page.
                TkDialog.showCurrencyDialog(TkSubjectiveQuestionActivity2023.this, "确定要退出练习？退出后未完成的练习会保存在练习历史中", "确认返回", "继续做题", true, new TkDialog.DialogClickListener() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancel() {
                        saveHistory();
                    }
                });
            } else {
                saveHistory();
            }
        }
    }

    /**
     * Runs only after onUserBack confirmed a non-empty questionList, so the size read below has a
     * list.
     */
    private void saveHistory() {
        if (vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            // Each page stores its own answers first, so the record written next points at answers
            // that are already saved.
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                TkSubjectiveQuestionFragment2023 fragment = (TkSubjectiveQuestionFragment2023) vpFragmentAdapter.getItem(i);
                fragment.saveUserAnswerHistory();
            }
        }
        DBQuestionHistoryEntity questionHistoryEntity = new DBQuestionHistoryEntity();
        questionHistoryEntity.setUserId(AppApplication.getInstance().getUserId_2());
        questionHistoryEntity.setTimeStamp(System.currentTimeMillis());
        questionHistoryEntity.setZkgType("ZGT");
        questionHistoryEntity.setCorrectType(correctType);
        // Each known type first deletes earlier records with the same key and correction mode, so
        // only the newest record is kept; a type not listed here saves a record with no question
        // type.
        if (SubjectiveHelper.isQTypeZt(questionType)) {
            QuestionHistoryDao.deleteSubjectiveZTHistory(requestYear, requestLaw, correctType);
            questionHistoryEntity.setQuestionType("ZT");
            questionHistoryEntity.setYear(requestYear);
            questionHistoryEntity.setQtype(requestQtype);
            questionHistoryEntity.setLaw(requestLaw);
        } else if (SubjectiveHelper.isQTypeMnt(questionType)) {
            QuestionHistoryDao.deleteSubjectiveMNTHistory(requestChapter, correctType);
            questionHistoryEntity.setQuestionType("MNT");
            questionHistoryEntity.setQtype(requestQtype);
            questionHistoryEntity.setChapter(requestChapter);
            questionHistoryEntity.setLaw(requestLaw);
        } else if (SubjectiveHelper.isQTypeZxt(questionType)) {
            QuestionHistoryDao.deleteSubjectiveZXTHistory(requestChapter, correctType);
            questionHistoryEntity.setQuestionType("ZXT");
            questionHistoryEntity.setQtype(requestQtype);
            questionHistoryEntity.setChapter(requestChapter);
            questionHistoryEntity.setLaw(requestLaw);
        } else if (SubjectiveHelper.isQTypeNbzt(questionType)) {//内部真题
            QuestionHistoryDao.deleteSubjectiveNbztHistory(requestYear, correctType);
            questionHistoryEntity.setQuestionType("NBZT");
            questionHistoryEntity.setYear(requestYear);
            questionHistoryEntity.setQtype(requestQtype);
        } else if (SubjectiveHelper.isQTypeVipSingle(questionType)) {//精准重点
            QuestionHistoryDao.deleteSubjectiveTaskCardHistory(vipParamsEntity.getPlanId(), vipParamsEntity.getPlanType());
            questionHistoryEntity.setQuestionType("CARD_SINGLE");
            questionHistoryEntity.setVipParamsJson(vipParams);
        } else if (SubjectiveHelper.isQTypeVipMultiple(questionType)) {//CARD_TEST
            QuestionHistoryDao.deleteSubjectiveTaskCardHistory(vipParamsEntity.getPlanId(), vipParamsEntity.getPlanType());
            questionHistoryEntity.setQuestionType("CARD_TEST");
            questionHistoryEntity.setVipParamsJson(vipParams);
        }
        // Saving currentPosition lets a resume reopen on the page the user left, through
        // LAST_POSITION.
        questionHistoryEntity.setPosition(currentPosition);
        questionHistoryEntity.setSize(questionList.size());
        questionHistoryEntity.setHomeShowName(homeShowName);
        questionHistoryEntity.save();
        // The same record is also stored as JSON under LAST_QUESTION_HISTORY, so the most recent
        // session can be read without a database query.
        SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(questionHistoryEntity), mContext);
        finish();
    }

    private void saveHistoryOnSubmit(String uuid) {
        // Called only from submitSuccess; it writes the record to preferences alone, since save()
        // is never called here, after removing earlier database records for the NBZT and VIP
        // multiple types.
        if (SubjectiveHelper.isQTypeHdmk(questionType)) return;//好多模考不记录最近练习
        DBQuestionHistoryEntity questionHistoryEntity = new DBQuestionHistoryEntity();
        questionHistoryEntity.setUserId(AppApplication.getInstance().getUserId_2());
        questionHistoryEntity.setTimeStamp(System.currentTimeMillis());
        questionHistoryEntity.setZkgType("ZGT");
        questionHistoryEntity.setCorrectType(correctType);
        if (SubjectiveHelper.isQTypeNbzt(questionType)) {//内部真题
            QuestionHistoryDao.deleteSubjectiveNbztHistory(requestYear, correctType);
            questionHistoryEntity.setQuestionType("NBZT");
        } else if (SubjectiveHelper.isQTypeVipMultiple(questionType)) {//精准重点
            QuestionHistoryDao.deleteSubjectiveTaskCardHistory(vipParamsEntity.getPlanId(), vipParamsEntity.getPlanType());
            questionHistoryEntity.setQuestionType("CARD_TEST");
        }
        questionHistoryEntity.setUuid(uuid);
        // Points at the last page, since the whole set was submitted; with five questions the
        // position is 4 and the size is 5.
        questionHistoryEntity.setPosition(questionList.size() - 1);
        questionHistoryEntity.setSize(questionList.size());
        questionHistoryEntity.setHomeShowName(homeShowName);
        SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(questionHistoryEntity), mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPopupWindow != null) {
            // Lets the video popup resume or pause playback along with the activity lifecycle.
            videoPopupWindow.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPopupWindow != null) {
            videoPopupWindow.onActivityPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the title-bar timer, the ad Timer thread, the video player and the speech
        // engine before the base class tears down, so none of them can call back into a destroyed
        // activity.
        titleBar.getIqbTimer().release();
        timer.cancel();
        if (videoPopupWindow != null) {
            videoPopupWindow.releaseVideo();
        }
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
