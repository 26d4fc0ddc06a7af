/*
 * Runs a timed answering session for one volume's subjective questions graded by AI. It reads the
 * volume id, resume position, continue flag and an optional tip from the launch extras, asks
 * DoQuestionPresenter for the questions, and shows one ZxAIQuestionFragment per question in a
 * ViewPager. The presenter answers through the DoQuestionView callbacks getQuestions, showError
 * and submitSuccess. currentPosition, updated on page changes, drives moving to the next page and
 * is the position stored with a draft. On leaving with any answer typed, each page saves its
 * answers and a history record for the volume is written; a successful submit clears both and
 * opens the report screen with the returned uuid.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.communitycomponent.zx_ai.DoQuestionEntity;
import com.pelrolio.communitycomponent.zx_ai.RequestSubmitEntity;
import com.pelrolio.communitycomponent.zx_ai.net.DoQuestionPresenter;
import com.pelrolio.communitycomponent.zx_ai.net.DoQuestionPresenterImpl;
import com.pelrolio.communitycomponent.zx_ai.net.DoQuestionView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主观题-360AI批改-答题页面
 */
@RouteNode(path = "/ZxAIQuestion", desc = "360AI主观题")
public class ZxAIQuestionActivity extends BaseActivity implements QuestionBarView.OnBarClickListener, ViewPager.OnPageChangeListener, DoQuestionView {
    /**
     * Keys of the launch extras read in getBundleExtras; LAST_POSITION is the page opened first
     * and IS_CONTINUE is handed to every question page.
     */
    public static String VOLUME_ID = "volumeId";
    public static String LAST_POSITION = "lastPosition";
    public static String IS_CONTINUE = "isContinue";
    public static String TIP_STR = "tip_str";
    private String volumeId;
    private String tipStr;
    private QuestionBarView titleBar;
    private XViewPager viewPager;
    private VPFragmentAdapter vpFragmentAdapter;
    private ArrayList<DoQuestionEntity> questionList;
    private DoQuestionPresenter presenter;
    /**
     * Index of the page on screen, kept by onPageSelected; cutNext and saveHistory read it.
     */
    private int currentPosition = 0;
    private int lastPosition = 0;
    private boolean isContinue = false;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_zx_activity_ai_question;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_root);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing LAST_POSITION gives 0 and a missing IS_CONTINUE gives false, so by default the
        // first page opens with continue off.
        volumeId = extras.getString(VOLUME_ID);
        lastPosition = extras.getInt(LAST_POSITION);
        isContinue = extras.getBoolean(IS_CONTINUE);
        tipStr = extras.getString(TIP_STR);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run first, because initQuestion posts the load through titleBar and
        // getQuestions later uses the title bar timer and viewPager.
        initView();
        initQuestion();

        showTipDialog();
    }

    private void initView() {
        // The base toolbar is hidden; QuestionBarView supplies the back button, timer and draft
        // button instead.
        mToolbar.setVisibility(View.GONE);
        titleBar = findViewById(R.id.title_bar);
        viewPager = findViewById(R.id.viewpager);

        titleBar.showTimer();
        titleBar.addDraftView();
        titleBar.setListener(this);

        viewPager.addOnPageChangeListener(this);

        titleBar.getIqbBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and routed through back() so the draft prompt appears
        // here too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view, QuestionBarView.TYPE type) {
        // Only the draft button is handled; other bar types are ignored.
        if (type == QuestionBarView.TYPE.DRAFT) {
            //草稿
            Dialog2023.showPaintDialog(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initQuestion() {
        // Created once and reused by every retry listener below.
        if (presenter == null) {
            presenter = new DoQuestionPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // Posting with zero delay runs the load after the current message is handled rather
            // than inside initViewsAndEvents.
            if (titleBar != null)
                titleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, volumeId);
                    }
                }, 0);
        } else {
            // Offline, an error view is shown and clicking it retries the same load.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, volumeId);
                }
            });
        }
    }

    @Override
    public void showError(String message) {
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, volumeId);
            }
        });
    }

    @Override
    public void getQuestions(ArrayList<DoQuestionEntity> questionEntities) {
        // A null or empty list is ignored: no pages are built, the timer stays stopped and the
        // adapter stays null, which back() treats as nothing answered.
        if (questionEntities == null || questionEntities.size() <= 0) return;
        questionList = questionEntities;
        titleBar.getIqbTimer().startTimer();

        ArrayList<BaseLazyFragment> objects = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            // Each page gets its question as JSON plus a 1-based number and the total; the third
            // of five questions gets 3 and 5.
            objects.add(ZxAIQuestionFragment.getInstance(GsonUtils.getJson(questionList.get(i)), volumeId, i + 1, questionList.size(), isContinue));
        }
        // Keeping as many offscreen pages as there are questions stops ViewPager from destroying
        // pages away from the current one, so submit, back and saveHistory can read every page.
        viewPager.setOffscreenPageLimit(objects.size());
        viewPager.setEnableScroll(true);
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), objects);
        viewPager.setAdapter(vpFragmentAdapter);
        // Jumps straight to the resume page without animation.
        viewPager.setCurrentItem(lastPosition, false);
    }

    /**
     * Needs getQuestions to have built the adapter. On the last page it only shows a toast: with 4
     * pages, currentPosition 3 stops there while 2 moves to page 3.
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

    /**
     * Needs the adapter; answers are gathered in page order, so the list order matches the
     * question order, and the whole request is sent to the presenter as JSON.
     */
    public void submit() {
        RequestSubmitEntity entity = new RequestSubmitEntity();
        List<RequestSubmitEntity.AnswerListBean> answerList = new ArrayList<>();
        for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
            ZxAIQuestionFragment fragment = (ZxAIQuestionFragment) vpFragmentAdapter.getItem(i);
            answerList.add(fragment.getAnswers());
        }

        entity.setAnswerList(answerList);
        presenter.submit(TAG_LOG, GsonUtils.getJson(entity));
    }

    @Override
    public void submitSuccess(String uuid) {
        //清除本地历史记录
        QuestionHistoryDao.deleteZxHistory(volumeId);
        // After the volume's history record is deleted, every page also drops its stored answers,
        // so no draft of this volume remains once submitted.
        for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
            ZxAIQuestionFragment fragment = (ZxAIQuestionFragment) vpFragmentAdapter.getItem(i);
            fragment.deleteUserAnswerHistory();
        }
        // The report screen receives the uuid returned by the submit.
        Bundle bundle = new Bundle();
        bundle.putString(ZxAIReportActivity.UUID, uuid);
        readyGoThenKill(ZxAIReportActivity.class, bundle);
    }

    //判断是否显示提示保存草稿的弹框
    private void back() {
        // Before questions load the adapter is null, so hasAnswer stays false and the screen
        // simply closes.
        boolean hasAnswer = false;
        //判断是否做了答案
        if (vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                ZxAIQuestionFragment fragment = (ZxAIQuestionFragment) vpFragmentAdapter.getItem(i);
                if (fragment.hasAnswer()) {
                    //hashAnswer有item返回值为true时,说明已经输入了内容
                    hasAnswer = true;
                    break;
                }
            }
        }
        if (hasAnswer) {
            // Only the dialog's cancel callback saves and leaves; confirm does nothing, so the
            // user stays on the questions.
            TkDialog.showCurrencyDialog(this, "确定要退出练习？退出后未完成的练习会保存在练习历史中", "确认返回", "继续做题", false, new TkDialog.DialogClickListener() {
                @Override
                public void cancel() {
                    saveHistory();
                }

                @Override
                public void confirm() {
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Reached only from back() after some page had an answer, so the adapter and questionList are
     * already set.
     */
    private void saveHistory() {
        if (vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                ZxAIQuestionFragment fragment = (ZxAIQuestionFragment) vpFragmentAdapter.getItem(i);
                fragment.saveUserAnswerHistory();
            }
        }
        // Any earlier record for this volume is deleted before the new one is saved.
        QuestionHistoryDao.deleteZxHistory(volumeId);
        DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        entity.setTimeStamp(System.currentTimeMillis());
        entity.setZkgType("ZGT");
        entity.setQuestionType("ZX_AI");
        entity.setCorrectType("correct_type_ai");
        entity.setSpare1(volumeId);
        // Stores the page on screen and the question count; leaving on the second of six pages
        // saves position 1 and size 6.
        entity.setPosition(currentPosition);
        entity.setSize(questionList.size());
        entity.save();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The title bar timer is released before the base teardown.
        titleBar.getIqbTimer().release();
        super.onDestroy();
    }

    //显示提示内容
    private void showTipDialog() {
        // No dialog when no tip was passed or it is empty.
        if (TextUtils.isEmpty(tipStr)) return;
        Dialog2023.showCurrencyDialogSingle(this, tipStr, "确定", null);
    }
}
