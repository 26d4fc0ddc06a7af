/*
 * Shows one question stem (a shared passage) with its sub-questions as swipeable child pages, and
 * gathers their answers for submission. getInstance packs the stem JSON and paging data into
 * arguments. initViewsAndEvents then parses them, binds views, builds one
 * ZxAIQuestionChildFragment per sub-question and wires the keyboard listener, in that order, since
 * each step reads fields set by the one before. The public save, delete, hasAnswer and getAnswers
 * methods walk the child pages by index. Visible time is summed into useTime across the visibility
 * callbacks and written into the answer bean.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.TvMenuUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;
import com.pelrolio.communitycomponent.util.TipsUtils;
import com.pelrolio.communitycomponent.view.QuestionStateView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.communitycomponent.zx_ai.DoQuestionEntity;
import com.pelrolio.communitycomponent.zx_ai.RequestSubmitEntity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class ZxAIQuestionFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Header widget that receives the question type, the stem count and this stem's index in
     * initData.
     */
    private QuestionStateView questionStateView;
    /*
     * 题干部分*/
    private TextView tvStemTip;
    private TextView tvStemContent;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private VPFragmentAdapter vpFragmentAdapter;

    /**
     * Index of this stem and the total number of stems, from arguments. The submit bar is shown
     * only when position equals size; e.g. with size 5 it shows at position 5 and is gone at 4.
     */
    private int position;
    private int size;


    private DoQuestionEntity dataEntity;
    private String volumeId;
    private FontTextView tvSubmit;
    private FrameLayout flSubmit;
    /**
     * Whole seconds this page has been visible, summed over each visible span. startTimeStamp
     * marks the start of the current span, and isVisible says whether a span is open.
     */
    private int useTime = 0;
    private long startTimeStamp;
    private boolean isVisible = false;
    /**
     * Passed unchanged to every child page.
     */
    private boolean isContinue;

    /**
     * Builds the fragment with its inputs stored in arguments. data must be the JSON of a
     * DoQuestionEntity, and volumeId must parse as an int for getAnswers to work.
     */
    public static ZxAIQuestionFragment getInstance(String data, String volumeId, int position, int size, boolean isContinue) {
        ZxAIQuestionFragment zxQuestionFragment = new ZxAIQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("volumeId", volumeId);
        bundle.putInt("position", position);
        bundle.putInt("size", size);
        bundle.putBoolean("isContinue", isContinue);
        zxQuestionFragment.setArguments(bundle);
        return zxQuestionFragment;
    }

    @Override
    protected void initViewsAndEvents() {
        init();
        initView();
        initData();
        initInputChanged();
    }

    /**
     * Must run first, because every later step reads dataEntity, position and size set here.
     */
    private void init() {
        String data = getArguments().getString("data");
        volumeId = getArguments().getString("volumeId");
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isContinue = getArguments().getBoolean("isContinue");
        dataEntity = (DoQuestionEntity) GsonUtils.getResultObject(data, DoQuestionEntity.class);
    }

    private void initView() {
        questionStateView = view.findViewById(R.id.qs_view);

        tvStemTip = view.findViewById(R.id.tv_stem_tip);
        tvStemContent = view.findViewById(R.id.tv_stem_content);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
        flSubmit = view.findViewById(R.id.fl_submit);

        tvSubmit = view.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);

        // Uses the same position == size test as the keyboard listener, so only that stem ever
        // shows the bar.
        if (position == size)
            flSubmit.setVisibility(View.VISIBLE);
        else
            flSubmit.setVisibility(View.GONE);
    }

    private void initData() {
        questionStateView.setQuestionType(dataEntity.getTypeName());
        questionStateView.setCountNum(size);
        questionStateView.setCurrentIndex(position);

        // When TipsUtils returns an array, element 0 goes to the tip line and element 1 becomes
        // the stem text. A null result hides the tip line and shows the whole content as the stem.
        String[] tipsText = TipsUtils.getTipsText(dataEntity.getContent());
        String contentText;
        if (tipsText != null) {
            tvStemTip.setVisibility(View.VISIBLE);
            tvStemTip.setText(tipsText[0]);
            contentText = tipsText[1];
        } else {
            tvStemTip.setVisibility(View.GONE);
            contentText = dataEntity.getContent();
        }
        tvStemContent.setText(contentText);

        TvMenuUtils.showCopyAndMarkingMenu(tvStemContent);

        List<DoQuestionEntity.QuestionListBean> questionList = dataEntity.getQuestionList();
        ArrayList<BaseLazyFragment> fragmentList = new ArrayList<>();
        // One child page per sub-question, titled by its 1-based number; e.g. the third page gets
        // "问题3". Each child receives its question as JSON plus isContinue, the stem id and the
        // volume id.
        for (int i = 0; i < questionList.size(); i++) {
            fragmentList.add(ZxAIQuestionChildFragment.getInstance("问题" + (i + 1), GsonUtils.getJson(questionList.get(i)),
                    isContinue,
                    dataEntity.getId(),
                    volumeId));
        }
        // Keeps every child page attached once created, so pages are not destroyed while the user
        // swipes between sub-questions.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setEnableScroll(true);
        vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_zx_fragment_ai_question;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Both visibility callbacks open a new timing span, and onUserInvisible closes it.
     */
    @Override
    protected void onFirstUserVisible() {
        startTimeStamp = System.currentTimeMillis();
        isVisible = true;
    }

    @Override
    protected void onUserVisible() {
        startTimeStamp = System.currentTimeMillis();
        isVisible = true;
    }

    /**
     * Adds the closed span in whole seconds; e.g. 7.9 s visible adds 7, because the integer
     * division drops the remainder.
     */
    @Override
    protected void onUserInvisible() {
        isVisible = false;
        useTime += (int) ((System.currentTimeMillis() - startTimeStamp) / 1000);
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.sub_parent);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_submit) {
            submit();

        }
    }

    /**
     * Asks for confirmation before submitting. Confirm delegates submission to the host, which
     * must be a ZxAIQuestionActivity or the cast throws ClassCastException. Cancel does nothing.
     */
    private void submit() {
        TkDialog.showCurrencyDialog(mContext, "提交之后不可修改,是否确认提交?", "再想想", "确认提交", false, new TkDialog.DialogClickListener() {
            @Override
            public void confirm() {
                ((ZxAIQuestionActivity) mContext).submit();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Forwards the call to each child page in question-list order. Adapter index i lines up with
     * question index i because initData built the pages in that order.
     */
    public void saveUserAnswerHistory() {
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ZxAIQuestionChildFragment currentFragment = (ZxAIQuestionChildFragment) vpFragmentAdapter.getItem(i);
            currentFragment.saveUserAnswerHistory();
        }
    }

    public void deleteUserAnswerHistory() {
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ZxAIQuestionChildFragment currentFragment = (ZxAIQuestionChildFragment) vpFragmentAdapter.getItem(i);
            currentFragment.deleteUserAnswerHistory();
        }
    }

    /**
     * Returns true as soon as any child reports an answer. Returns false when none does or when
     * the question list is empty.
     */
    public boolean hasAnswer() {
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ZxAIQuestionChildFragment currentFragment = (ZxAIQuestionChildFragment) vpFragmentAdapter.getItem(i);
            if (currentFragment.hasAnswer()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assembles this stem's submission: volume and stem ids, elapsed seconds, and one entry per
     * sub-question holding the child's answer. Integer.parseInt throws NumberFormatException when
     * either id is not a decimal integer.
     */
    public RequestSubmitEntity.AnswerListBean getAnswers() {
        RequestSubmitEntity.AnswerListBean answerListBean = new RequestSubmitEntity.AnswerListBean();
        answerListBean.setVolumnId(Integer.parseInt(volumeId));
        answerListBean.setStemId(Integer.parseInt(dataEntity.getId()));

        // If the page is visible now, the open span is counted and restarted at now. A later
        // onUserInvisible or another call then adds only the time after this point, so no span is
        // counted twice.
        if (isVisible) {
            long now = System.currentTimeMillis();
            useTime += (int) ((now - startTimeStamp) / 1000);
            startTimeStamp = now;
        }

        answerListBean.setAnswerTime(useTime);

        List<RequestSubmitEntity.AnswerListBean.QuestionListBean> questionListBeans = new ArrayList<>();
        List<DoQuestionEntity.QuestionListBean> doQuestionInfoList = dataEntity.getQuestionList();
        for (int i = 0; i < doQuestionInfoList.size(); i++) {
            RequestSubmitEntity.AnswerListBean.QuestionListBean questionListBean = new RequestSubmitEntity.AnswerListBean.QuestionListBean();
            // Each entry pairs a question id with the answer from the child page at the same
            // index.
            questionListBean.setId(doQuestionInfoList.get(i).getId());
            ZxAIQuestionChildFragment currentFragment = (ZxAIQuestionChildFragment) vpFragmentAdapter.getItem(i);
            questionListBean.setAnswer(currentFragment.getUserAnswer());
            questionListBeans.add(questionListBean);
        }

        answerListBean.setQuestionList(questionListBeans);
        return answerListBean;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置软键入监听
     */
    private void initInputChanged() {
        // On the last stem, hides the submit bar while the soft keyboard is up and restores it 100
        // ms after the keyboard closes. Other stems are left alone, since their bar is already
        // gone.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (position == size)
                    flSubmit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (position == size)
                    flSubmit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flSubmit.setVisibility(View.VISIBLE);
                        }
                    }, 100);
            }
        });
    }
}
