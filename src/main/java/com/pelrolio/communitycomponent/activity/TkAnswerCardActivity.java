/*
 * Shows the answer card for an objective question set: the grouped cards come in through the
 * "data" extra and are listed by AnswerCardRvAdapter. Tapping a card or the toolbar back button
 * returns a "position" result to the caller. The submit path runs submit → goSubmit → commit. It
 * checks how many cards are answered, builds a request sorted by question order, and chooses the
 * presenter call by questionType. When the presenter calls submitSuccess, the card sign flags are
 * copied onto the report, the history is recorded, an EventBus event is posted and the report
 * screen opens. questionType and the ids from the extras drive every branch.
 */
package com.pelrolio.communitycomponent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.AnswerCardRvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.AnswerCardEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.MockVipEntry;
import com.pelrolio.communitycomponent.entity.RequestAnswerCardEntity;
import com.pelrolio.communitycomponent.entity.RequestMockTestQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.UserAnswersBean;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.presenter.AnswerCardPresenter;
import com.pelrolio.communitycomponent.presenter.impl.AnswerCardPresenterImpl;
import com.pelrolio.communitycomponent.view.AnswerCardView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡详情
 */

public class TkAnswerCardActivity extends BaseActivity implements AnswerCardView, AnswerCardRvAdapter.OnClick {
    private LinearLayout llParent;
    private RecyclerView recyclerView;
    private TextView tvSubmit;
    private String questionType;
    private String homeShowName;
    /**
     * When this is "2", the submit bar is hidden and submitting is not possible from this screen.
     */
    private String pageType;
    /**
     * Created lazily by submit(). commit() and the retry handlers depend on submit() having run
     * first.
     */
    private AnswerCardPresenter presenter;
    /**
     * Card groups from the extras, each holding its own list of cards. It is read for the list,
     * for the answered check, for the request and for the sign flags.
     */
    private ArrayList<AnswerCardEntity> data;
    private String exerciseId;
    private String year;// 年份
    private String chapterId;// 章id
    private String lawId;// 法律id
    private String chapterName;
    private RelativeLayout rlParent;
    /**
     * JSON from the extras. commit() parses it into a different type for ZJMC, ZJMK and TASKCARD.
     */
    private String zjmcRequestJson;
    /**
     * Theme code read in setTheme and passed to the adapter, so setTheme must run before
     * initRecyclerView.
     */
    private String themeStyle;
    private RelativeLayout rlSubmitParent;
    private View line;

    @Override
    protected void getBundleExtras(Bundle extras) {
        pageType = extras.getString(TkObjectiveQuestionActivity.PAGE_TYPE);
        questionType = extras.getString(TkObjectiveQuestionActivity.QUESTION_TYPE);
        data = (ArrayList<AnswerCardEntity>) extras.getSerializable("data");
        year = extras.getString(TkObjectiveQuestionActivity.YEAR);
        exerciseId = extras.getString(TkObjectiveQuestionActivity.EXERCISE_ID);
        chapterId = extras.getString(TkObjectiveQuestionActivity.CHAPTER_ID);
        lawId = extras.getString(TkObjectiveQuestionActivity.LAW_ID);
        // chapterName and homeShowName both read the same HOME_SHOW_NAME key, so they hold the
        // same value.
        chapterName = extras.getString(TkObjectiveQuestionActivity.HOME_SHOW_NAME);
        zjmcRequestJson = extras.getString(TkObjectiveQuestionActivity.ZJMC_REQUEST_JSON);
        homeShowName = extras.getString(TkObjectiveQuestionActivity.HOME_SHOW_NAME);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_answer_card;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }
    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.TOP;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return llParent;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        initView();
        setTheme();
        initRecyclerView();

    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        line = findViewById(R.id.line);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        rlSubmitParent = findViewById(R.id.rl_submit_parent);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        setTitle("答题卡");
        // -1 tells the caller that no question was picked.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(-1);
            }
        });
        // The submit listener is attached only in the else branch, so a hidden bar also has no
        // click handler.
        if (TextUtils.equals(pageType, "2")) {//不可提交试卷
            rlSubmitParent.setVisibility(View.GONE);
        } else {
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
    }

    //设置皮肤
    private void setTheme() {
        // Defaults to "1" when nothing is stored. A value other than "1", "2" or "3" changes no
        // colours and leaves the layout's own ones.
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        //1-默认 2-夜间模式 3-绿色
        if (TextUtils.equals(themeStyle, "1")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            llParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
            rlSubmitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            line.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            tvSubmit.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven, null));

        } else if (TextUtils.equals(themeStyle, "2")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_night, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_night, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new_night, null));
            textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));

            llParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            rlSubmitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            line.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_night, null));
            tvSubmit.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven_night, null));

        } else if (TextUtils.equals(themeStyle, "3")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_green, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_green, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            llParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            rlSubmitParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_commit_parent_bg_green, null));
            line.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line, null));
            tvSubmit.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_blue_radio_seven, null));

        }
    }

    private void initRecyclerView() {
        AnswerCardRvAdapter answerCardRvAdapter = new AnswerCardRvAdapter(data, themeStyle, this);
        answerCardRvAdapter.setContext(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is fully transparent (#00000000), so it only adds vertical spacing between
        // the groups.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 32));
        recyclerView.setAdapter(answerCardRvAdapter);
    }

    @Override
    public void onClick(int position) {
        //跳转到指定的题
        back(position);
    }

    /**
     * Any path that leaves this screen returns RESULT_OK with the chosen index, or -1, and then
     * finishes.
     */
    private void back(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void submit() {
        // Created here, not when the views are set up, so screens that never submit never build a
        // presenter.
        if (presenter == null) {
            presenter = new AnswerCardPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (llParent != null) {
                // A zero delay still posts goSubmit to the end of the main thread's message queue,
                // so it runs after the current click finishes instead of inside it.
                llParent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goSubmit();
                    }
                }, 0);
            }
        } else {
            // When offline, the error view's retry calls goSubmit directly and does not check the
            // network again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goSubmit();
                }
            });
        }

    }

    private void goSubmit() {
        //判断是否全部未选择或有未选择的
        if (data != null && data.size() > 0) {
            boolean hasChecked = false,//标记，是否有选择的
                    hasNotChecked = false;//标记，是否有未选择的
            for (int i = 0; i < data.size(); i++) {//双重循环，
                // Stops as soon as both flags are true. Example: for cards [checked, unchecked,
                // checked, …], both flags are set after the second card and both loops break.
                if (!hasChecked || !hasNotChecked) {
                    ArrayList<AnswerCardEntity.Card> cards = data.get(i).getCards();
                    for (int j = 0; j < cards.size(); j++) {
                        if (!hasChecked || !hasNotChecked) {//两种都已找到时提前跳出循环
                            if (cards.get(j).isChecked()) {
                                hasChecked = true;
                            } else {
                                hasNotChecked = true;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            // Three outcomes follow. Nothing answered shows a toast. Some answered but not all
            // asks for confirmation first. All answered commits at once.
            if (!hasChecked) {
                showToast("请做题后提交");
            } else {
                if (hasNotChecked) {
                    Dialog.showSelectDialog(mContext, "你还有题目没做完，确认交卷吗？", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            commit();
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                } else {
                    commit();

                }
            }
        }

    }

    private void commit() {
        RequestAnswerCardEntity entity = new RequestAnswerCardEntity();//提交的实体类
        ArrayList<UserAnswersBean> userAnswersBeen = new ArrayList<>();//提交的list
        ArrayList<AnswerCardEntity.Card> dataList = new ArrayList<>();
        // Flattens the cards of every group into one list so that the answers can be sent in a
        // single ordered list.
        for (int i = 0; i < data.size(); i++) {
            dataList.addAll(data.get(i).getCards());
        }
        // Sorts by questionSort parsed as an integer, so "10" comes after "2" rather than before
        // it as plain text order would give. A questionSort that is not numeric makes
        // Integer.valueOf throw NumberFormatException.
        Collections.sort(dataList, new Comparator<AnswerCardEntity.Card>() {
            public int compare(AnswerCardEntity.Card p1, AnswerCardEntity.Card p2) {
                return Integer.valueOf(p1.getQuestionSort()) - Integer.valueOf(p2.getQuestionSort());
            }
        });
        // Each answer sent carries its question id, the user's answer and the time used.
        for (int i = 0; i < dataList.size(); i++) {
            UserAnswersBean userAnswersBean = new UserAnswersBean();
            userAnswersBean.setQuestionId(dataList.get(i).getQuestionId());
            userAnswersBean.setAnswer(dataList.get(i).getUserAnswer());
            userAnswersBean.setTime(dataList.get(i).getUseTime());
            userAnswersBeen.add(userAnswersBean);
        }
        entity.setUserAnswers(userAnswersBeen);

        // Each question type sets its own request type code and ids, and the first three types
        // share presenter.submit.
        if (TextUtils.equals(questionType, "NBZT")) {
            //年编真题
            entity.setExerciseId(exerciseId);
            entity.setYear(year);
            entity.setType("LN");
            presenter.submit(TAG_LOG, entity);
        } else if (TextUtils.equals(questionType, "ZTSS_ZT")) {
            //章题
            entity.setType("ZX");
            entity.setLawId(lawId);
            entity.setChapterId(chapterId);
            presenter.submit(TAG_LOG, entity);
        } else if (TextUtils.equals(questionType, "ZTSS_MNT")) {
            //模拟题
            entity.setType("LX");
            entity.setLawId(lawId);
            entity.setChapterId(chapterId);
            presenter.submit(TAG_LOG, entity);
        } else if (TextUtils.equals(questionType, "ZJMC")) {
            //专家名卷
            RequestMockTestQuestionIdEntity requestMockTestQuestionIdEntity = (RequestMockTestQuestionIdEntity) GsonUtils.getResultObject(zjmcRequestJson, RequestMockTestQuestionIdEntity.class);
            entity.setType(requestMockTestQuestionIdEntity.getType());
            entity.setZkg(requestMockTestQuestionIdEntity.getZkg());
            entity.setCode(requestMockTestQuestionIdEntity.getCode());
            entity.setQway(requestMockTestQuestionIdEntity.getQway());
            entity.setTitle(chapterName);

            presenter.submitZjmc(TAG_LOG, entity);
        } else if (TextUtils.equals(questionType, "ZJMK")) {
            //专家秘卷
            MockVipEntry mockVipEntry = (MockVipEntry) GsonUtils.getResultObject(zjmcRequestJson, MockVipEntry.class);
            entity.setType(mockVipEntry.getType());
            entity.setTitle(chapterName);

            presenter.submitZjmk(TAG_LOG, entity);
        } else if (TextUtils.equals(questionType, "WRMK")) {
            //万人秘卷

        } else if (TextUtils.equals(questionType, "TASKCARD")) {
            //带上 scheduleId
            VipObjectiveSubmitEntry submitEntry = (VipObjectiveSubmitEntry) GsonUtils.getResultObject(zjmcRequestJson, VipObjectiveSubmitEntry.class);
            submitEntry.setUserAnswers(entity.getUserAnswers());

            presenter.submitTaskCard(TAG_LOG, submitEntry);


        }


    }

    @Override
    public void showError(String msg) {
        // Failures reuse the network-error view, and its retry runs the whole goSubmit check
        // again.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSubmit();
            }
        });
    }

    @Override
    public void submitSuccess(AnswerReportEntity answerReportEntity) {
//        1.跳转答题报告
//        2.记录做题历史
//        3.删除同类型的旧记录，保证同类型的历史只有一份
//        4.通知首页更新
        if (TextUtils.equals(questionType, "TASKCARD")) {
        }

        // Copies each card's sign flag onto the report entry with the same question id. The inner
        // loop stops at the first match, so if a question id repeats in the report, only its first
        // entry gets the flag.
        List<AnswerReportEntity.DtkBean> dataList = answerReportEntity.getDtk();
        for (int i = 0; i < data.size(); i++) {
            ArrayList<AnswerCardEntity.Card> cards = data.get(i).getCards();
            for (int j = 0; j < cards.size(); j++) {
                String questionId = cards.get(j).getQuestionId();
                boolean sign = cards.get(j).isSign();
                for (int k = 0; k < dataList.size(); k++) {
                    if (TextUtils.equals(questionId, dataList.get(k).getQuestionId())) {
                        dataList.get(k).setSign(sign);
                        break;
                    }
                }
            }
        }
        hideLoading();
        // The report entry count becomes the stored history size, and the report's log id becomes
        // its uuid.
        saveHistoryDB(answerReportEntity.getDtk().size(), answerReportEntity.getLogId());
        // Posted on the default EventBus so that other screens listening for
        // EVENT_OBJECTIVE_SUBMIT_SUCCESS can refresh.
        EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_OBJECTIVE_SUBMIT_SUCCESS, true));
        Bundle bundle = new Bundle();
        bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, questionType);
        bundle.putSerializable("data", answerReportEntity);
        // Passes questionType and the whole report to TkAnswerReportActivity.
        readyGoThenKill(TkAnswerReportActivity.class, bundle);
    }

    /**
     * Clears the stored objective history for the same question set through QuestionHistoryDao,
     * then fills a new history entity. The entity is written as JSON to preferences under
     * LAST_QUESTION_HISTORY, but not for ZJMK or TASKCARD.
     */
    private void saveHistoryDB(int size, String uuid) {

        DBQuestionHistoryEntity dbQuestionHistoryEntity = new DBQuestionHistoryEntity();
        dbQuestionHistoryEntity.setUserId(AppApplication.getInstance().getUserId_2());
        dbQuestionHistoryEntity.setTimeStamp(System.currentTimeMillis());
        dbQuestionHistoryEntity.setZkgType("KGT");
        // The position points at the last question, index size - 1. Example: a report with 20
        // entries stores position 19 and size 20.
        dbQuestionHistoryEntity.setPosition(size - 1);
        dbQuestionHistoryEntity.setSize(size);
        dbQuestionHistoryEntity.setUuid(uuid);
        if (TextUtils.equals(questionType, "NBZT")) {//年编真题
            // NBZT history is keyed by year and exercise id, and its display name is the year
            // followed by a fixed suffix.
            QuestionHistoryDao.deleteObjectiveNbztHistory(year, exerciseId);
            dbQuestionHistoryEntity.setQuestionType("NBZT");
            dbQuestionHistoryEntity.setHomeShowName(year + "客观年编真题");
        } else if (TextUtils.equals(questionType, "ZTSS_ZT")) {//章题
            QuestionHistoryDao.deleteObjectiveZtHistory(lawId, chapterId);
            dbQuestionHistoryEntity.setQuestionType("ZT");
            dbQuestionHistoryEntity.setHomeShowName(chapterName);
        } else if (TextUtils.equals(questionType, "ZTSS_MNT")) {//模拟题
            QuestionHistoryDao.deleteObjectiveMntHistory(lawId, chapterId);
            dbQuestionHistoryEntity.setQuestionType("MNT");
            dbQuestionHistoryEntity.setHomeShowName(chapterName);
        } else if (TextUtils.equals(questionType, "ZJMC")) {//专家名卷
            // ZJMC and ZJMK history is keyed only by the paper name in chapterName.
            QuestionHistoryDao.deleteObjectiveZjmcHistory(chapterName);
            dbQuestionHistoryEntity.setQuestionType("ZJMC");
            dbQuestionHistoryEntity.setHomeShowName(chapterName);
        } else if (TextUtils.equals(questionType, "ZJMK")) {//专家秘卷
            QuestionHistoryDao.deleteObjectiveZjmkHistory(chapterName);
            dbQuestionHistoryEntity.setQuestionType("ZJMK");
            dbQuestionHistoryEntity.setHomeShowName(chapterName);
        } else if (TextUtils.equals(questionType, "WRMK")) {//万人秘卷


        }
        // ZJMK and TASKCARD skip this step, so the last stored history entry stays as it was.
        if (!TextUtils.equals(questionType, "ZJMK") && !TextUtils.equals(questionType, "TASKCARD")) {
            SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(dbQuestionHistoryEntity), mContext);
        }

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
