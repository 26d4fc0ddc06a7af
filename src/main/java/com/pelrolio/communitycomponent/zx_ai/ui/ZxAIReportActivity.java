/*
 * Shows the answer report for one attempt, identified by the uuid extra, as swipeable
 * ZxAIReportFragment pages, one per ReportAIEntity. ReportAIPresenter.loadData returns results
 * through getReport, which builds the pager; failures arrive through showError, which offers a
 * retry. playVideo, playAudio, speechStartStop and cutNext are public entry points keyed by page
 * index. A single ZxVideoPopupWindow serves both video and audio, and a single TextToSpeech engine
 * reads text aloud. audioPosition and speechPosition remember which page owns current playback, so
 * starting on another page pauses the previous one.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.ZxVideoPopupWindow;
import com.pelrolio.communitycomponent.zx_ai.ReportAIEntity;
import com.pelrolio.communitycomponent.zx_ai.net.ReportAIAIPresenterImpl;
import com.pelrolio.communitycomponent.zx_ai.net.ReportAIPresenter;
import com.pelrolio.communitycomponent.zx_ai.net.ReportAIView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.Locale;

@RouteNode(path = "/ZxAIReport", desc = "360AI主观题答题报告")
public class ZxAIReportActivity extends BaseShareActivity implements ViewPager.OnPageChangeListener, ReportAIView {
    /**
     * Extra key under which the caller passes the report uuid, read in getBundleExtras.
     */
    public static String UUID = "uuid";

    /**
     * Currently selected pager page, updated by onPageSelected; cutNext advances from it.
     */
    private int currentPosition = 0;
    private String uuId;
    private XViewPager viewPager;
    private VPFragmentAdapter vpFragmentAdapter;
    private ReportAIPresenter presenter;

    private ZxVideoPopupWindow videoPop;

    private TextToSpeech textToSpeech;
    /**
     * Indices of the pages whose speech and audio were last started. They are used to pause that
     * page when another page starts.
     */
    private int speechPosition = 0;
    private int audioPosition = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        uuId = extras.getString(UUID);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_zx_activity_ai_report;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * The speech engine and popup are set up before the report loads. initView binds the pager
     * that getReport later fills.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        initTextSpeech();
        initPlayerPop();
        initQuestion();
    }

    private void initView() {
        setTitle("刷题报告");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Back always finishes the activity directly rather than using the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Creates the presenter once. When online, it queues the load on the toolbar's handler so the
     * load runs on a later main-thread message; if mToolbar is null, nothing is requested. When
     * offline, it shows the network error view, whose retry calls loadData.
     */
    private void initQuestion() {
        if (presenter == null)
            presenter = new ReportAIAIPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)){
            if (mToolbar != null) {
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, uuId);
                    }
                },0);
            }
        }else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, uuId);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, uuId);
            }
        });
    }

    @Override
    public void getReport(ArrayList<ReportAIEntity> questions) {
        // A null or empty result returns early and leaves the pager without an adapter.
        if (questions == null || questions.size() <= 0) {
            return;
        }

        ArrayList<BaseLazyFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            // Each page gets its entity as JSON and its index i, which matches the pager position
            // used for getItem lookups in this class.
            fragmentList.add(ZxAIReportFragment.getInstance(GsonUtils.getJson(questions.get(i)), i));
        }
        // Keeps all report pages attached once created.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setEnableScroll(true);
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Moves to the next page, or shows a toast at the last one; e.g. with 4 pages, position 3
     * shows the toast and position 2 moves to 3. Requires getReport to have set the adapter first.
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


    private void initPlayerPop() {
        if (videoPop == null) {
            videoPop = new ZxVideoPopupWindow(mContext);

            // Dismissing the popup pauses playback and restores full window alpha, undoing the 0.4
            // dim applied in playVideo.
            videoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    videoPop.pause();
                    setBackgroundAlpha((float) 1);
                }
            });

            // When playback completes, the page that last started audio is told to pause.
            videoPop.setOnCompletionListener(new ZxVideoPopupWindow.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    ZxAIReportFragment currentFragment = (ZxAIReportFragment) vpFragmentAdapter.getItem(audioPosition);
                    currentFragment.pauseAudio();
                }
            });
        }
    }

    public void playVideo(String url) {
        setBackgroundAlpha((float) 0.4);
        videoPop.play(url);
        videoPop.showAtLocation((View) findViewById(R.id.fl_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Audio plays through the same popup without showing it. If a different page held the audio,
     * that page is paused before audioPosition moves to the new one.
     */
    public void playAudio(int position, String url) {
        if (videoPop != null) {
            videoPop.play(url);
            if (position != audioPosition) {
                ZxAIReportFragment lastFragment = (ZxAIReportFragment) vpFragmentAdapter.getItem(audioPosition);
                lastFragment.pauseAudio();
            }
            audioPosition = position;
        }
    }

    /**
     * Stops any utterance in progress, then speaks desc when isPlay is true. The page index is
     * used as the utterance id so onDone can find the page again. Calling with isPlay false only
     * stops. The four-argument speak call needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void speechStartStop(int position, String desc, boolean isPlay) {
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }

            if (isPlay) {
                textToSpeech.speak(desc, TextToSpeech.QUEUE_ADD, null, String.valueOf(position));
            }

            // Tells the page that owned the previous utterance to pause, since stop cut that
            // utterance off.
            if (position != speechPosition) {
                ZxAIReportFragment lastFragment = (ZxAIReportFragment) vpFragmentAdapter.getItem(speechPosition);
                lastFragment.pauseSpeech();
            }
            speechPosition = position;
        }
    }


    private void initTextSpeech() {
        // Engine setup is asynchronous. On success the language is set to Chinese, and a toast
        // reports when its data is missing or the language is unsupported.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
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
                String start = "start" + utteranceId;
            }

            // Progress callbacks arrive on a non-UI thread, so the page update is posted to the UI
            // thread. The utterance id is parsed back into the page index given in
            // speechStartStop.
            @Override
            public void onDone(final String utteranceId) {
                String done = "done" + utteranceId;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZxAIReportFragment currentFragment = (ZxAIReportFragment) vpFragmentAdapter.getItem(Integer.parseInt(utteranceId));
                        currentFragment.pauseSpeech();
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                String error = "error" + utteranceId;
            }
        });
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPop != null) {
            videoPop.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPop != null) {
            videoPop.onActivityPause();
        }
    }


    /**
     * Releases the video popup, then stops and shuts down the speech engine, all before the
     * superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (videoPop != null) {
            videoPop.releaseVideo();
        }

        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
