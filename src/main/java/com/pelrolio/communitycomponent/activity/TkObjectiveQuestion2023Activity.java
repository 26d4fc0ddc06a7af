/*
 * Runs an answer session over a list of objective questions, with one page per question in a
 * ViewPager. ObjectiveQuestionViewModel holds the data and does the loading, submitting,
 * collecting, blacklisting and deleting, and this activity observes its LiveData and draws each
 * result. The current page index and startTime form a timing window: addUsedTime credits the
 * elapsed milliseconds to the question on screen whenever the page changes, the answer card opens,
 * or the activity stops or submits. The bottom button's label decides what a click does. The
 * activity also switches between the pager and an answer-card fragment, slides an ad image in and
 * out, runs the bar timer, and holds a media player and a wake lock. getBundleExtras must create
 * the view model before initViewsAndEvents uses it.
 */
package com.pelrolio.communitycomponent.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.DailyExercisesUtil;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.ObjectFragmentAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.QuestionAdEntity;
import com.pelrolio.communitycomponent.fragment.TkObjectiveCardFragment;
import com.pelrolio.communitycomponent.fragment.TkObjectiveQuestion2023Fragment;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.util.TkSettingPopupWindow;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.communitycomponent.view.QuestionStateView;
import com.pelrolio.communitycomponent.viewmodel.ObjectiveQuestionViewModel;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.communitycomponent.widget.timer.OnCountDownTimerListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 答题
 */
public class TkObjectiveQuestion2023Activity extends BaseShareActivity implements TkSettingPopupWindow.OnPopClickListener,
         OnCountDownTimerListener {
    /**
     * These labels also act as state: submitBtnClick switches on the button's current text, so
     * changing a string here changes both what is shown and which action runs.
     */
    public static final String BTN_SUBMIT_TEXT_LAST = "最后一题";
    public static final String BTN_SUBMIT_TEXT_NEXT = "下一题";
    public static final String BTN_SUBMIT_TEXT_SUBMIT = "提交答案";
    public static final String BTN_SUBMIT_TEXT_SHOW = "显示答案";
    /**
     * Pixel translationX of the ad's slid-out position, computed from 78dp in initAdAnimator.
     */
    private int adMoveX;
    /**
     * True while the ad sits at translationX 0. It starts true because the view starts
     * untranslated.
     */
    private boolean isAdShow = true;
    private ObjectAnimator adShow;
    /**
     * Created in initAdAnimator. Its thread adds 1 to timerCount every second, and the ad slides
     * in when the count reaches 5. changeAdViewState(false) resets the count to 0, so both the
     * timer thread and the UI thread write it.
     */
    private Timer timer = null;
    public int timerCount = 0;

    /**
     * Bound in findViews, which runs before any code that touches them; they are used without null
     * checks afterwards.
     */
    private ConstraintLayout aoqQuestionRoot;
    private QuestionBarView aoqBar;
    private QuestionStateView aoqState;
    private ViewPager aoqVp;
    private TextView aoqSubmit;
    private LinearLayout question_feed_parent;
    private FrameLayout aoqCardLayout;
    private View aoqLines1;
    private ImageView aoqAdView;

    /**
     * 选项状态fragment的适配器
     */
    private ObjectFragmentAdapter fragmentAdapter;
    /**
     * Settings popup. This activity is its listener and receives theme and text-size changes
     * through onThemeChanged and onSizeChanged.
     */
    private TkSettingPopupWindow mPop;

    /**
     * 当前选项状态fragment的下标
     */
    private int currentFragmentIndex = 0;

    /**
     * Start in ms of the current timing window. 0 means timing has not started yet (it is first
     * set when the pager is shown), and addUsedTime then records nothing.
     */
    private long startTime = 0L;

    /**
     * 答题卡
     */
    private TkObjectiveCardFragment cardFragment;

    /**
     * Created in getBundleExtras. initViewsAndEvents stops right after findViews if it is still
     * null.
     */
    private ObjectiveQuestionViewModel viewModel;

    /**
     * Result of viewModel.canFinish(). When non-empty, leaving by back asks for confirmation with
     * this text, and a trailing space keeps saveInStop off.
     */
    private String finishMsg;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // AndroidViewModelFactory gets the Application so the model can be an AndroidViewModel
        // scoped to this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(ObjectiveQuestionViewModel.class);
        viewModel.getBundleExtras(extras);
    }

    @Override
    protected void initViewsAndEvents() {
        // The order matters: views must be found before setMyTheme colours them, and the popup
        // must exist before the bar's SETTING button can show it. Observers attach after
        // initData's request, and LiveData still delivers the latest value once the activity is
        // started.
        mToolbar.setVisibility(View.GONE);
        setTitle("答题卡");
        findViews();
        if (viewModel == null) return;
        setMyTheme(null);
        setTextSize(null);
        initSettingPop();
        // Called only for its side effect of creating the player early.
        getPlayer();
        initData();
        initClick();
        initModel();
    }

    /**
     * Created on first use by getPlayer and released in releaseVideo.
     */
    public volatile Player player;
    private PowerMgrHelper powerMgrHelper;

    /**
     * Locks both this activity and Player.class, and builds the player only while the field is
     * null.
     */
    public synchronized Player getPlayer() {
        synchronized (Player.class) {
            if (player == null) {
                initPlayer();
            }
        }
        return player;
    }

    /**
     * Builds the helper once, with a FULL_WAKE_LOCK combined with ON_AFTER_RELEASE, on first use
     * from onResume or onPause.
     */
    private PowerMgrHelper powerMgrHelper() {
        if( powerMgrHelper == null ){
            powerMgrHelper = new PowerMgrHelper( (PowerManager) mContext.getSystemService(Context.POWER_SERVICE) );
            powerMgrHelper.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    @Override
    public void onResume() {
        // Keeps the device awake while the activity is in the foreground; onPause drops it.
        powerMgrHelper().stayAwake(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        powerMgrHelper().stayAwake(false);
        super.onPause();
    }

    private void initPlayer(){
        player = new Player(this).init(new ExoMediaPlayer(this));
    }

    private void initSettingPop(){
        mPop = new TkSettingPopupWindow(mContext);
        mPop.setOnPopClickListener(this);
        // Restores the window alpha that the SETTING branch dims to 0.7 while the popup is open.
        mPop.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    private void initModel() {
        // Each LiveData in the view model goes to exactly one handler below.
        viewModel.error.observe(this,this::errorResult);
        viewModel.questionList.observe(this,this::getQuestionList);
        viewModel.jumpFragment.observe(this,this::jumpFragment);
        viewModel.collectResult.observe(this,this::collectResult);
        viewModel.delete.observe(this,this::deleteResult);
        viewModel.blackList.observe(this,this::addBlackResult);
        viewModel.submitSuccess.observe(this,this::submitSuccess);
        viewModel.saveNote.observe(this,this::saveNoteResult);
        viewModel.submitAsk.observe(this,this::submitAskResult);
        viewModel.adUrl.observe(this,this::initAdView);
    }

    /**
     * A null entity or an empty image URL sets the ad to GONE. showOrHideAdView and
     * changeAdViewState treat GONE as "no ad" and then do nothing.
     */
    private void initAdView(QuestionAdEntity entity){
        if (entity != null && !TextUtils.isEmpty(entity.getImageUrl())) {
            GlideUtils.loadCornerImage(this, entity.getImageUrl(), aoqAdView, DensityUtils.dip2px(mContext, 8));
            // Made visible here only in analysis mode; otherwise it keeps whatever visibility it
            // already has.
            if (viewModel.isAnalysis()) {
                aoqAdView.setVisibility(View.VISIBLE);
            }
            // Posted so it runs after the view is laid out. This also starts the one-second timer
            // that slides the ad in.
            aoqAdView.post(this::initAdAnimator);
            // While slid in, a click opens the entity's getYouzanUrl through AdvertIntentUtils, or
            // shows a toast when that URL is empty. While slid out, a click only slides the ad
            // back in.
            aoqAdView.setOnClickListener(view -> {
                if (isAdShow) {
                    if (!TextUtils.isEmpty(entity.getYouzanUrl())) {
                        AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, entity.getYouzanUrl());
                    } else {
                        showToast("暂无可购商品");
                    }
                } else {
                    changeAdViewState(true);
                }
            });
        } else {
            aoqAdView.setVisibility(View.GONE);
        }
    }

    private void errorResult(String msg) {
        hideLoading();
        showToast(msg);
    }

    /**
     * A null list shows a retry view that calls initData again, and an empty list shows the empty
     * view. Only a non-empty list builds the pager, timers and answer card.
     */
    private void getQuestionList(ArrayList<DBObjectiveQuestionEntity> objectiveQuestionEntities) {
        hideLoading();
        if (objectiveQuestionEntities == null) {
            toggleShowError(true, "点击重试", v -> initData());
        } else {
            if (objectiveQuestionEntities.size() == 0) {
                showCustomTargetView("无题目", R.mipmap.tk_message_icon_empty_class);
            } else {
                initView();
                fragmentAdapter = new ObjectFragmentAdapter(getSupportFragmentManager(), viewModel.getQuestionCount());
                aoqVp.setAdapter(fragmentAdapter);
                // Deferred so the adapter is attached first. Selecting a page other than 0 fires
                // onPageSelected, which calls initCurrentFragment. Page 0 is already current and
                // fires nothing, so it is set up directly.
                aoqVp.postDelayed(() -> {
                    startTime = System.currentTimeMillis();
                    aoqState.setCountNum(viewModel.getQuestionCount());
                    if (viewModel.getLastPosition() == 0) {
                        initCurrentFragment(0);
                    } else {
                        aoqVp.setCurrentItem(viewModel.getLastPosition());
                    }
                    if (!viewModel.isAnalysis()) {
                        // In isHdmk mode a countdown starts with 10800 and this activity as
                        // listener, and onFinish submits when it ends. Otherwise the timer counts
                        // up from getAllTime().
                        if (viewModel.isHdmk()) {
                            aoqBar.getIqbTimer().setDownTimerListener(10800, TkObjectiveQuestion2023Activity.this);
                            aoqBar.getIqbTimer().startDownTimer();
                        } else {
                            aoqBar.getIqbTimer().startTimer(viewModel.getAllTime());
                        }
                    }
                    // cardFragment stays null until this point, and changeQuestionCard(true)
                    // depends on it.
                    initQuestionCard();
                }, 1);
                finishMsg = viewModel.canFinish();
                // saveInStop turns on only for a non-empty message that does not end with a space,
                // for example "x" but not "x ".
                if (!TextUtils.isEmpty(finishMsg) && !finishMsg.endsWith(" ")) {
                    saveInStop = true;
                }
            }
        }
    }

    private void submitAskResult(String s) {
        if (TextUtils.isEmpty(s)) {
            showToast("提交成功");
        } else {
            showToast(s);
        }
    }

    private void saveNoteResult(String msg) {
        showToast(msg);
    }

    /**
     * Clears saveInStop before leaving for the report, so the onStop that follows does not save
     * history for a submitted session.
     */
    private void submitSuccess(Bundle bundle) {
        saveInStop = false;
        readyGoThenKill(TkAnswerReport2023Activity.class, bundle);
    }

    private synchronized void addBlackResult(String msg) {
        hideLoading();
        if (TextUtils.isEmpty(msg)) {
            showToast("添加成功");
        } else {
            showToast(msg);
        }
    }

    private synchronized void deleteResult(Boolean bol) {
        String msg = bol ? "删除成功" : "删除失败";
        hideLoading();
        showToast(msg);
    }

    /**
     * The COLLECT branch already flipped the flag before sending the request. On success the
     * current flag picks the toast. On failure changeCollectState flips it back, and the restored
     * state picks the failure toast. Example: a question not collected flips to true; if the
     * request fails it flips back to false and "收藏失败" is shown.
     */
    private void collectResult(Boolean bol) {
        hideLoading();
        if (bol) {
            if (viewModel.getQuestionEntity(currentFragmentIndex).isCollection()) {
                showToast("收藏成功");
            } else {
                showToast("取消收藏成功");
            }
        } else {
            boolean collect = changeCollectState();
            if (collect) {
                showToast("取消收藏失败");
            } else {
                showToast("收藏失败");
            }
        }
    }

    private void jumpFragment(Integer index) {
        // Acts only when the base-class isFastDoubleShake() returns true. It then closes the card
        // before moving the pager.
        if (isFastDoubleShake()) {
            changeQuestionCard(false);
            aoqVp.setCurrentItem(index);
        }
    }

    @Override
    public void onFinish() {
        showLoading("",true);
        addUsedTime();
        DailyExercisesUtil.post(mContext);
        viewModel.submit();
    }

    private void initClick() {
        // The toolbar is visible only while the card is shown, so this button closes the card in
        // that state and finishes otherwise.
        leftBtn.setOnClickListener(view -> {
            if (aoqCardLayout.getVisibility() == View.VISIBLE) {
                changeQuestionCard(false);
            } else {
                finish();
            }
        });
        aoqBar.setListener(this::questionBarListener);
        // The view model flips and stores the mark, and the state it returns is what the view
        // shows.
        aoqState.setOnMarkClickListener(view -> {
            if (viewModel.getQuestionCount() == 0) return;
            aoqState.changeMarkState(viewModel.changeMarkState(currentFragmentIndex));
        });
        aoqSubmit.setOnClickListener(view -> submitBtnClick());
        aoqVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean mIsScrolled;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs before initCurrentFragment, while currentFragmentIndex still holds the page
                // being left, so the time goes to that question.
                addUsedTime();
                initCurrentFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // mIsScrolled is false only when IDLE follows DRAGGING with no SETTLING in
                // between. On the last question outside analysis mode, such a drag opens the
                // answer card.
                switch (state) {
                    /**0空闲 正常状态*/
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (!mIsScrolled) {
                            if (currentFragmentIndex == viewModel.getQuestionCount() - 1 && !viewModel.isAnalysis()) {
                                changeQuestionCard(true);
                            }
                        }
                        mIsScrolled = true;
                        break;
                    /**1正在拖动*/
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mIsScrolled = false;
                        break;
                    /**2固定后自动滑动完成*/
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mIsScrolled = true;
                        break;
                }
            }
        });
        question_feed_parent.setOnClickListener(v -> {
            // Opens feedback for the current question's id. Any exception here, such as an index
            // outside the list, is printed and ignored.
            try {
                readyGo(TkQuestionFeedActivity.class, TkQuestionFeedActivity.getBundle("1", viewModel.getQuestionEntity(currentFragmentIndex).getId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void questionBarListener(View view, QuestionBarView.TYPE type) {
        // With no questions loaded, only BACK does anything.
        if (viewModel.getQuestionCount() == 0) {
            if (type == QuestionBarView.TYPE.BACK) {
                finish();
            }
            return;
        }
        if (type == QuestionBarView.TYPE.BACK) {
            // keyBack returns true when it handled the press by closing the card or showing the
            // exit dialog.
            if (!keyBack()) {
                finish();
            }
        } else if (type == QuestionBarView.TYPE.SETTING) {
            if (mPop != null) {
                setBackgroundAlpha(0.7f);
                mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        } else if (type == QuestionBarView.TYPE.COLLECT) {
            showLoading("",true);
            // changeCollectState flips first and returns the new state, so the request gets the
            // state before the flip. Example: collected → flag becomes false → collect(index,
            // true).
            viewModel.collect(currentFragmentIndex, !changeCollectState());
        } else if (type == QuestionBarView.TYPE.CARD) {
            changeQuestionCard(true);
        } else if (type == QuestionBarView.TYPE.BLACK) {
            addBlack();
        } else if (type == QuestionBarView.TYPE.SHARE) {
            if (viewModel.getQuestionCount() > 0) {
                // The share URL carries the current question's id.
                String url = "http://share.example/app/static/page/kgtH5.html?id=" + viewModel.getQuestionEntity(currentFragmentIndex).getId();
                Dialog.showShareDialog(this, new Dialog.DialogCertificateClickListener() {
                    @Override
                    public void share(String platform) {
                        shareH5ForPlatform(platform, url, getString(R.string.share_title), getString(R.string.share_des));
                    }
                });
            }
        } else if (type == QuestionBarView.TYPE.DELETE) {
            TkDialog.showCurrencyDialog(this, "确定将本题移除错题本吗？", "取消", "确定", false, new TkDialog.DialogClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {
                    showLoading("",true);
                    viewModel.deleteErrorQuestion(currentFragmentIndex);
                }
            });
        }
    }

    /**
     * Flips the current entity's flag and the bar icon together, then returns the new state.
     */
    private boolean changeCollectState() {
        boolean collect = viewModel.getQuestionEntity(currentFragmentIndex).isCollection();
        viewModel.getQuestionEntity(currentFragmentIndex).setCollection(!collect);
        aoqBar.changeCollectState(!collect);
        return !collect;
    }

    private void addBlack() {
        String msg;
        String btnTxt;
        // On the blacklist page the confirm button removes the question (false); on any other page
        // it adds it (true).
        boolean isblack = viewModel.isBlackPage();
        if (!isblack) {
            msg = "是否将此题移入黑名单？\n移入后此题将不在题库出现";
            btnTxt = "确认移入";
        } else {
            msg = "确定移出黑名单吗？\n移出后的题目会恢复在您的题库里";
            btnTxt = "确认移出";
        }
        TkDialog.showCurrencyDialog(this, msg, "再想想", btnTxt, false, new TkDialog.DialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                showLoading("",true);
                viewModel.addOrRemoveBlackList(currentFragmentIndex, !isblack);
            }
        });
    }


    /**
     * Also serves as the retry action. Ads are requested only when isHdmk and isAnalysis are both
     * true.
     */
    private void initData() {
        showLoading("",true);
        viewModel.getQuestionList();
        if (viewModel.isHdmk() && viewModel.isAnalysis()) {
            viewModel.getAdData();
        }
    }


    private void initView() {
        // Analysis hides the timer. Outside isHdmk the bar gets share and collect buttons, plus
        // blacklist unless VIP or search, plus delete on the isCtbPage page. The card button
        // appears unless in search mode, and settings always appears.
        if (viewModel.isAnalysis()) {
            aoqBar.hideTimer();
        }
        if (!viewModel.isHdmk()) {
            if (!viewModel.isVip() && !viewModel.isSearch()) {
                aoqBar.addBlackView();
            }
            if (viewModel.isCtbPage()) {
                aoqBar.addDeleteView();
            }
            aoqBar.addShareView();
            aoqBar.addCollectView();
        }
        if (!viewModel.isSearch()) {
            aoqBar.addCardView();
        }
        aoqBar.addSettingView();
        aoqState.changeMark(true);
    }

    private void showOrHideAdView(boolean show) {
        // Works only in isHdmk mode with an ad present. Hiding uses INVISIBLE instead of GONE so
        // the "no ad" marker is kept. Showing also slides the ad in.
        if (!viewModel.isHdmk()) return;
        if (aoqAdView.getVisibility() == View.GONE) return;
        if (show) {
            changeAdViewState(true);
            aoqAdView.setVisibility(View.VISIBLE);
        } else {
            aoqAdView.setVisibility(View.INVISIBLE);
        }
    }

    private void initAdAnimator() {
        // The 500 ms translationX animator is reused, and each slide only changes its target
        // value. The timer's first run has zero delay, so the fifth run, which slides the ad in,
        // comes about four seconds later.
        adMoveX = DensityUtils.dip2px(mContext, 78);
        adShow = new ObjectAnimator();
        adShow.setTarget(aoqAdView);
        adShow.setPropertyName("translationX");
        adShow.setDuration(500);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerCount++;
                if (timerCount == 5) {
                    // Moved to the UI thread because the animator and the views must not be
                    // touched from the timer thread.
                    runOnUiThread(() -> changeAdViewState(true));
                }
            }
        }, 0, 1000);
    }

    /**
     * 广告滑入（true）或滑出（false）
     */
    public void changeAdViewState(boolean state) {
        // true animates to 0 and false to adMoveX. A call asking for the state the ad is already
        // in does not animate. Sliding out resets timerCount, so the timer slides the ad back in
        // after five more ticks.
        if (aoqAdView.getVisibility() == View.GONE) return;
        if (!state) {
            timerCount = 0;
        }
        if (state && !isAdShow) {
            isAdShow = true;
            adShow.setFloatValues(0.0f);
            adShow.start();
        } else if (!state && isAdShow) {
            isAdShow = false;
            adShow.setFloatValues(adMoveX);
            adShow.start();
        }
    }

    private void setMyTheme(String theme) {
        // An empty theme reads "theme_style" (default "1"): "2" selects night, "3" green, and any
        // other value day. A non-empty theme skips setTheme and only reapplies the attribute
        // colours of the current theme.
        if (TextUtils.isEmpty(theme)) {
            String themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
            switch (themeStyle) {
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
        }
        // Every colour is resolved from theme attributes, so each call picks up the active theme.
        setSystemBarTintDrawable(new ColorDrawable(getAttrColor(R.attr.tk_bg_white_171A20)));
        mToolbar.setBackgroundColor(getAttrColor(R.attr.tk_bg_white_171A20));
        StatusBarUtil.StatusBarLightMode(this);
        leftBtn.setImageDrawable(getAttrDrawable(R.attr.tk_home_back_icon_pink));
        textViewTitle.setTextColor(getAttrColor(R.attr.tk_text_analysis_error));
        aoqBar.setTheme();
        aoqState.setTheme();
        aoqSubmit.setBackground(getMyDrawable(R.drawable.tk_bg_btn_analysis_all));
        aoqSubmit.setTextColor(getAttrColor(R.attr.tk_text_analysis_all));
        aoqQuestionRoot.setBackgroundColor(getAttrColor(R.attr.tk_bg_white_171A20));
        aoqLines1.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines));
        // Null until the question list has loaded and initQuestionCard has run.
        if (cardFragment != null) {
            cardFragment.setTheme();
        }
    }

    private void findViews() {
        aoqQuestionRoot = findViewById(R.id.aoq_question_root);
        aoqBar = findViewById(R.id.aoq_bar);
        aoqState = findViewById(R.id.aoq_state);
        aoqVp = findViewById(R.id.aoq_vp);
        aoqSubmit = findViewById(R.id.aoq_submit);
        question_feed_parent = findViewById(R.id.question_feed_parent);
        aoqCardLayout = findViewById(R.id.aoq_card_layout);
        aoqLines1 = findViewById(R.id.aoq_lines_1);
        aoqAdView = findViewById(R.id.aoq_ad_view);
    }

    private void submitBtnClick() {
        // Dispatches on the trimmed label. The label is recomputed afterwards because the action
        // may have changed the page or revealed an answer.
        if (viewModel.getQuestionCount() == 0) return;
        switch (aoqSubmit.getText().toString().trim()) {
            case BTN_SUBMIT_TEXT_SUBMIT://"提交答案"
                submitQuestion();
                break;
            case BTN_SUBMIT_TEXT_SHOW://"显示答案"
                ((TkObjectiveQuestion2023Fragment) fragmentAdapter.getItem(currentFragmentIndex)).setAnalysis();
                question_feed_parent.setVisibility(View.VISIBLE);
                if (!viewModel.isVip()) {
                    aoqBar.showOrHideView(QuestionBarView.TYPE.BLACK, View.VISIBLE);
                }
                break;
            case BTN_SUBMIT_TEXT_NEXT://"下一题"
                toNextQuestion();
                break;
            case BTN_SUBMIT_TEXT_LAST:
                showToast("当前已经是最后一题");
                break;
            default:
                break;
        }
        setSubmitBtnText();
    }

    public void submitQuestion() {
        // When answerAll() is true it submits at once; otherwise it asks first. Either path
        // credits the current page's time before submit.
        if(viewModel.answerAll()){
            showLoading("",true);
            addUsedTime();
            DailyExercisesUtil.post(mContext);
            viewModel.submit();
        }else {
            TkDialog.showCurrencyDialog(this,"您还有题目没作答，确定交卷吗？","取消","确定",false,new TkDialog.DialogClickListener(){

                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {
                    showLoading("",true);
                    addUsedTime();
                    DailyExercisesUtil.post(mContext);
                    viewModel.submit();
                }
            });
        }
    }

    private void toNextQuestion() {
        // The index is raised only to test the bound and is restored before setCurrentItem, so
        // onPageSelected credits time to the page being left. Example with 3 questions: at 1, 2 <
        // 3, so the pager moves to 2; at 2, 3 is not < 3, so the index stays 2 and the card opens
        // outside analysis mode.
        currentFragmentIndex++;
        if (currentFragmentIndex < viewModel.getQuestionCount()) {
            currentFragmentIndex--;
            aoqVp.setCurrentItem(currentFragmentIndex + 1);
        } else {
            //当前fragment的坐标暂时移动到最后一个
            currentFragmentIndex--;
            showToast(BTN_SUBMIT_TEXT_LAST);
            if (!viewModel.isAnalysis()) {
                changeQuestionCard(true);
            }
        }
    }

    /**
     * 答题卡显示/隐藏
     *
     * @param isShow
     */
    public void changeQuestionCard(boolean isShow) {
        // Opening the card closes the timing window. Closing it starts a new one, so time spent on
        // the card goes to no question. Opening needs cardFragment to be non-null.
        if (isShow) {
            addUsedTime();
        } else {
            startTime = System.currentTimeMillis();
        }
        if (isShow) {
            cardFragment.notifyData();
            mToolbar.setVisibility(View.VISIBLE);
            aoqCardLayout.setVisibility(View.VISIBLE);
            aoqQuestionRoot.setVisibility(View.GONE);
        } else {
            mToolbar.setVisibility(View.GONE);
            aoqCardLayout.setVisibility(View.GONE);
            aoqQuestionRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 计时当前页面时间
     */
    private void addUsedTime() {
        // Skipped in analysis mode, before timing starts, or when the index is out of range.
        // Example: startTime 10000 and now 25000 adds 15000 ms to the current question and
        // restarts the window at 25000.
        if (viewModel.isAnalysis()) return;
        if (startTime == 0L) return;
        if (currentFragmentIndex >= viewModel.getQuestionCount()) return;
        viewModel.addUsedTime(currentFragmentIndex, System.currentTimeMillis() - startTime);
        startTime = System.currentTimeMillis();
    }

    private void initQuestionCard() {
        // Adds the card fragment into aoq_card_layout. It stays hidden until
        // changeQuestionCard(true).
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        cardFragment = TkObjectiveCardFragment.getInstance("typeQuestion");
        fragmentTransaction.add(R.id.aoq_card_layout, cardFragment);
        fragmentTransaction.commit();
    }

    /**
     * 设置当前显示为第index个fragment.
     *
     * @param index
     */
    private void initCurrentFragment(int index) {
        // Set first because every call below reads currentFragmentIndex.
        currentFragmentIndex = index;
        //当前Fragment改变，设置相关view显示隐藏
        if (viewModel.fragmentIsAnalysis(index)) {
            aoqBar.showOrHideView(QuestionBarView.TYPE.BLACK, View.VISIBLE);
            showOrHideAdView(true);
        } else {
            aoqBar.showOrHideView(QuestionBarView.TYPE.BLACK, View.GONE);
            showOrHideAdView(false);
        }
        // VIP and isHdmk sessions pass null, so no source is shown.
        if (viewModel.isVip() || viewModel.isHdmk()) {
            aoqState.setQuestionSource(null);
        } else {
            aoqState.setQuestionSource(viewModel.getQuestionEntity(currentFragmentIndex).getLy());
        }
        setSubmitBtnText();
        if (!viewModel.isHdmk()) {
            aoqBar.changeCollectState(viewModel.getQuestionEntity(currentFragmentIndex).isCollection());
        }
        aoqState.changeMarkState(viewModel.getQuestionEntity(currentFragmentIndex).isSgin());
        aoqState.setQuestionType(viewModel.getTypeStr(currentFragmentIndex));
        // Shown 1-based, so index 0 appears as 1.
        aoqState.setCurrentIndex(currentFragmentIndex + 1);
    }

    /**
     * 根据isLastQuestion和isAnalysis给"下一题"|"提交答案"|"最后一题"按钮设置文字，以及做相应的事件处理(点击事件在init方法内)
     */
    private void setSubmitBtnText() {
        // Example: not in analysis, onlyNext() false, answer not yet revealed → "显示答案"; once
        // revealed on the last question → "提交答案".
        boolean isLast = currentFragmentIndex == viewModel.getQuestionCount() - 1;
        if (viewModel.isAnalysis()) {//答案解析
            if (isLast) {//最后一道题的时候
                aoqSubmit.setText(BTN_SUBMIT_TEXT_LAST);
            } else {
                aoqSubmit.setText(BTN_SUBMIT_TEXT_NEXT);
            }
            question_feed_parent.setVisibility(View.VISIBLE);
        } else {//交卷前
            if (viewModel.onlyNext()) {//错题本收藏夹之类的，显示下一题或提交答案
                if (isLast) {//最后一道题
                    aoqSubmit.setText(BTN_SUBMIT_TEXT_SUBMIT);
                } else {
                    aoqSubmit.setText(BTN_SUBMIT_TEXT_NEXT);
                }
                question_feed_parent.setVisibility(View.GONE);
            } else {
                if (viewModel.fragmentIsAnalysis(currentFragmentIndex)) {
                    if (isLast) {
                        aoqSubmit.setText(BTN_SUBMIT_TEXT_SUBMIT);
                    } else {
                        aoqSubmit.setText(BTN_SUBMIT_TEXT_NEXT);
                    }
                    question_feed_parent.setVisibility(View.VISIBLE);
                } else {
                    aoqSubmit.setText(BTN_SUBMIT_TEXT_SHOW);
                    question_feed_parent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when keyBack handled it; otherwise the default behaviour
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (keyBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean keyBack() {
        // An open card takes priority. Otherwise a non-empty finishMsg asks before leaving, and
        // its confirm credits time and saves history before finishing.
        if (aoqCardLayout.getVisibility() == View.VISIBLE) {
            changeQuestionCard(false);
            return true;
        } else if (!TextUtils.isEmpty(finishMsg)) {
            TkDialog.showCurrencyDialog(this, finishMsg, "取消", "确定", false, new TkDialog.DialogClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {
                    addUsedTime();
                    saveUserQuestionData();
                    finish();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static, so one value is shared by every instance of this activity. It is set in
     * getQuestionList and cleared by submitSuccess and finish, and it decides whether
     * saveQuestionHistory runs.
     */
    private static boolean saveInStop;

    private void saveUserQuestionData() {
        if (saveInStop) {
            viewModel.saveQuestionHistory(currentFragmentIndex);
        }
    }

    @Override
    public void finish() {
        // Cleared so the onStop after finishing does not save again. The exit dialog already saved
        // before it called finish.
        saveInStop = false;
        super.finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_objective_question2023;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Waits about 1500 ms on a separate thread, then finishes on the UI thread.
        if (eventCenter.getEventCode() == TkConstants.EVENT_OBJECTIVE_SUBMIT_SUCCESS) {
            new Thread(() -> {
                try {
                    Thread.sleep(1500);
                    runOnUiThread(this::finish);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts a new window so time spent in the background is not credited; onStop already
        // credited time up to the stop.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        // Credits and saves only after questions have loaded; before that, addUsedTime has no
        // valid page.
        if (viewModel != null && viewModel.getQuestionCount() > 0) {
            addUsedTime();
            saveUserQuestionData();
        }
        super.onStop();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.aoq_target_layout);
    }

    @Override
    protected void onDestroy() {
        // Detaches the bar listener, releases the bar timer and speech, cancels the ad timer and
        // frees the player before the base teardown.
        aoqBar.setListener(null);
        fragmentAdapter = null;
        cardFragment = null;
        aoqBar.getIqbTimer().release();
        viewModel.destroySpeaking();
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        releaseVideo();
        super.onDestroy();
    }

    public void releaseVideo(){
        // Pauses if playing, then shuts down and releases. The field keeps its now-released
        // instance.
        if(player != null){
            if(player.isPlaying()){
                player.pause();
            }
            player.shutdown();
            player.release();
        }
    }

    @Override
    public void onThemeChanged(String theme) {
        setMyTheme(theme);
    }

    @Override
    public void onSizeChanged(int size) {
        setTextSize(size);
    }

    private void setTextSize(Integer size){
        // With null, "text_size" (default 1) is read: 0 means -2sp, 2 means +4sp, and 1 or any
        // other value changes nothing. The sp delta is converted to px and added to the current
        // size, so each call adds to the size already set. Example: value 2 gives current px +
        // sp2px(4).
        if(size == null) {
            size = SharePreferencesUtil.getPreferences("text_size", 1, mContext);
            switch (size) {
                case 0:
                    size = -2;
                    break;
                case 1:
                    return;
                case 2:
                    size = 4;
                    break;
                default:
                    return;
            }
        }
        aoqSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, aoqSubmit.getTextSize() + DensityUtils.sp2px(mContext, size));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the one-minute warning only when the timer reports exactly 60.
        if (millisUntilFinished == 60) {
            TkDialog.showCurrencySingleDialog(this, "距离考试结束还有1分钟，请合理安排您的考试时间", "确定", false, null);
        }
    }

    private int getAttrColor(int id){
        // Resolved against mContext's theme, so the result follows setMyTheme.
        return AttrUtils.getColor(mContext,id);
    }

    private Drawable getAttrDrawable(int id){
        return AttrUtils.getDrawable(mContext,id);
    }

    private Drawable getMyDrawable(int id){
        return ResourcesCompat.getDrawable(getResources(),id, mContext.getTheme());
    }

}
