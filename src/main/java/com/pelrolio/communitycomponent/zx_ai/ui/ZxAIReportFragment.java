/*
 * Shows the AI report for one question group. It parses a `ReportAIEntity` from its arguments,
 * shows the answer time, the total and per-question scores and the stem, and builds one child page
 * per sub-question in a `ViewPager` with sliding tabs. It is the listener for every child page: it
 * forwards speech, audio and video events to the hosting `ZxAIReportActivity`, which `mContext`
 * must be, and pauses the other pages. `currentPosition` follows `onPageSelected` and decides
 * which page is spared. The submit bar hides while the soft keyboard is shown.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.communitycomponent.util.TipsUtils;
import com.pelrolio.communitycomponent.zx_ai.ReportAIEntity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ai点评
 */
public class ZxAIReportFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
        ZxAIReportChildFragment.ChildStatusListener {
    private FontTextView tvUseTime;
    private TextView tvScoreAll;
    private FontTextView tvScoreAllUser;
    private TextView tvScoreThis;
    private FontTextView tvScoreThisUser;
    private TextView tvStemTip;
    private TextView tvStemContent;
    private FontTextView tvNext;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private FrameLayout flSubmit;

    private ReportAIEntity dataEntity;
    private int position; // 第position题

    private VPFragmentAdapter vpFragmentAdapter;

    /**
     * Index of the selected page. It starts at 0, matching the first page shown, and is updated by
     * `onPageSelected`.
     */
    private int currentPosition = 0;

    public static ZxAIReportFragment getInstance(String data, int position) {
        ZxAIReportFragment fragment = new ZxAIReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // `init` must run first, because `initData` reads `dataEntity`. `initView` must run before
        // `initInputChanged`, which uses `flSubmit`.
        init();
        initView();
        initInputChanged();
        initData();
    }

    private void init() {
        String content = getArguments().getString("data");
        position = getArguments().getInt("position");
        dataEntity = (ReportAIEntity) GsonUtils.getResultObject(content, ReportAIEntity.class);
    }

    private void initView() {
        tvUseTime = view.findViewById(R.id.tv_use_time);
        tvScoreAll = view.findViewById(R.id.tv_score_all);
        tvScoreAllUser = view.findViewById(R.id.tv_score_all_user);
        tvScoreThis = view.findViewById(R.id.tv_score_this);
        tvScoreThisUser = view.findViewById(R.id.tv_score_this_user);
        tvStemTip = view.findViewById(R.id.tv_stem_tip);
        tvStemContent = view.findViewById(R.id.tv_stem_content);
        tvNext = view.findViewById(R.id.tv_next);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
        flSubmit = view.findViewById(R.id.fl_submit);

        tvNext.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    private void initData() {
        // A null result means no tip was split out, so the full content is shown. Otherwise [0] is
        // the tip and [1] the remaining stem.
        String tipsText[] = TipsUtils.getTipsText(dataEntity.getContent());
        if (tipsText != null) {
            tvStemTip.setVisibility(View.VISIBLE);
            tvStemTip.setText(tipsText[0]);
            tvStemContent.setText(tipsText[1]);
        } else {
            tvStemTip.setVisibility(View.GONE);
            tvStemContent.setText(dataEntity.getContent());
        }

        tvUseTime.setText(TimeUtil.getMinuteSecond(dataEntity.getAnswerTime()));
        tvScoreAll.setText("总分:" + dataEntity.getScoreAll());
        tvScoreAllUser.setText(String.valueOf(dataEntity.getUserScoreAll()));
        tvScoreThis.setText("总分:" + dataEntity.getScore());
        tvScoreThisUser.setText(String.valueOf(dataEntity.getUserScore()));

        List<ReportAIEntity.QuestionListBean> questionList = dataEntity.getQuestionList();
        ArrayList<BaseLazyFragment> fragmentList = new ArrayList<>();
        // Each child gets its question as JSON plus the shared comment. Only the final index is
        // marked last: with 3 questions, only i = 2 passes true.
        for (int i = 0; i < questionList.size(); i++) {
            ZxAIReportChildFragment fragment = ZxAIReportChildFragment.getInstance("问题" + (i + 1),
                    GsonUtils.getJson(questionList.get(i)), dataEntity.getComment(),
                    (i + 1) == questionList.size());
            // Set before the page is added, so every child reports to this fragment.
            fragment.setChildStatusListener(this);
            fragmentList.add(fragment);
        }

        // The offscreen limit equals the page count, so all pages are kept rather than destroyed
        // when they scroll out of range.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setEnableScroll(true);
        vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_zx_fragment_ai_report;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.sub_parent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onClick(View v) {
        // Moving to the next question is left to the activity, so `mContext` must be a
        // `ZxAIReportActivity`.
        if (v.getId() == R.id.tv_next) {
            ((ZxAIReportActivity) mContext).cutNext();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSpeechClick(String content, boolean isPlay) {
        ((ZxAIReportActivity) mContext).speechStartStop(position, content, isPlay);

        // Pauses speech on every page except the selected one. Example: with 3 pages and
        // `currentPosition` 1, pages 0 and 2 are reset.
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            if (i != currentPosition) {
                ((ZxAIReportChildFragment) vpFragmentAdapter.getItem(i)).pauseSpeech();
            }
        }
    }

    @Override
    public void onVideoClick(String url) {
        ((ZxAIReportActivity) mContext).playVideo(url);
    }

    @Override
    public void onAudioClick(String url) {
        ((ZxAIReportActivity) mContext).playAudio(position, url);

        // Same as for speech: the selected page keeps its audio state, and the other pages are
        // reset.
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            if (i != currentPosition) {
                ((ZxAIReportChildFragment) vpFragmentAdapter.getItem(i)).pauseAudio();
            }
        }
    }

    /**
     * Unlike the click handlers, this resets every page, including the selected one.
     */
    public void pauseSpeech() {
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ((ZxAIReportChildFragment) vpFragmentAdapter.getItem(i)).pauseSpeech();
        }
    }

    /**
     * Resets the audio state and icon on every page, with no exception for the selected one.
     */
    public void pauseAudio() {
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ((ZxAIReportChildFragment) vpFragmentAdapter.getItem(i)).pauseAudio();
        }
    }

    private void initInputChanged() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The submit bar hides while the keyboard is up and comes back 100 ms after it
                // closes.
                flSubmit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                flSubmit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flSubmit.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the index is recorded; the pause loops above read it to skip the visible page.
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
