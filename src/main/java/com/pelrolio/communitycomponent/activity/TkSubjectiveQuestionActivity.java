/*
 * Hosts a pager of subjective-question fragments in two modes, practice and answer analysis. The
 * extras choose the mode and the question source; loadData asks the presenter for questions, and
 * getQuestions builds one TkSubjectiveQuestionFragment per entry. While practising, each page
 * change flushes every fragment's answers to the local database and records a resume point in the
 * question history. A commit event gathers the stored answers into a submit request, and on
 * success the activity switches itself into analysis mode rather than opening a new screen. It
 * also drives text-to-speech for pages, collection toggling, a floating notes ball and a settings
 * popup whose theme and font choices live in shared preferences and reach the fragments as
 * EventBus events.
 */
package com.pelrolio.communitycomponent.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.db.SubjectiveDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.dbEntity.DBSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveZjmcHistoryEntity;
import com.pelrolio.communitycomponent.entity.VipSubjectiveQuestionEntry;
import com.pelrolio.communitycomponent.fragment.TkSubjectiveQuestionFragment;
import com.pelrolio.communitycomponent.interactor.NotesManagerInteract;
import com.pelrolio.communitycomponent.presenter.CollectionPresenter;
import com.pelrolio.communitycomponent.presenter.SubjectiveQuestionPresenter;
import com.pelrolio.communitycomponent.presenter.impl.CollectionPresenterImpl;
import com.pelrolio.communitycomponent.presenter.impl.SubjectiveQuestionPresenterImpl;
import com.pelrolio.communitycomponent.util.BitmapUtils;
import com.pelrolio.communitycomponent.view.CollectionView;
import com.pelrolio.communitycomponent.view.SubjectiveQuestionView;
import com.pelrolio.communitycomponent.widget.FloatingBallView;
import com.pelrolio.communitycomponent.widget.timer.TimerView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own listener for presenter callbacks, page changes, the popup's font radio group and
 * the practice-bar clicks. The fields near the bottom carry the state these share, chiefly
 * questionList, vpFragmentAdapter, currentPosition and pageType, which must stay in step with the
 * pager.
 */
public class TkSubjectiveQuestionActivity extends BaseShareActivity implements SubjectiveQuestionView, CollectionView, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_subjective_practice;
    }

    @Override
    protected View getLoadingTargetView() {
        return subjectiveVp;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true has the base class bind this activity to EventBus; onEventComming relies
        // on it to hear the commit event.
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing string key leaves its field null, since Bundle.getString returns null, so
        // requestJson also loses its empty-string default when its key is absent. lastPosition
        // falls back to 0 and isContinue to false. Which keys matter depends on pageType and
        // questionType, as loadData shows.
        pageType = extras.getString(PAGE_TYPE);
        questionType = extras.getString(QUESTION_TYPE);
        requestQtype = extras.getString(Q_TYPE);
        requestYear = extras.getString(YEAR);
        requestLaw = extras.getString(LAW);
        requestChapter = extras.getString(CHAPTER);
        requestUuid = extras.getString(UUID);
        collectionParams = extras.getString(COLLECTIN_PARAMS);
        searchQuestionJson = extras.getString(SEARCH_QUESTION_JSON);
        requestQway = extras.getString(QWAY);
        questionIdJson = extras.getString(QUESTION_ID_JSON);
        homeShowName = extras.getString(HOME_SHOW_NAME);
        lastPosition = extras.getInt(LAST_POSITION);
        isContinue = extras.getBoolean(IS_CONTINUE);
        mockVolumeId = extras.getString(MOCKVOLUMEID);
        requestJson = extras.getString(REQUEST_JSON);
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters here: initView looks up the views before setTheme and loading touch them.
        // setTheme runs while questionList is still null, so the collection icon starts in its
        // uncollected form.
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        initView();
        setTheme();
        setTextSize();
        initData();
        initTextSpeech();
    }

    private void initTextSpeech() {
        // The engine starts asynchronously. Chinese is selected only after onInit reports SUCCESS,
        // and a missing or unsupported language only shows a toast; textToSpeech stays set, so
        // later speak calls still reach the engine.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    int isSupport = textToSpeech.setLanguage(Locale.CHINESE);
                    if (isSupport == TextToSpeech.LANG_MISSING_DATA
                            || isSupport == TextToSpeech.LANG_NOT_SUPPORTED) {
                        ToastUtils.showShortToast(mContext, "不支持语音朗读");
                    }
                }
            }
        });
        // Utterance ids are page positions as strings, assigned in speechStartStop. onDone parses
        // the id back to find the fragment whose voice control should return to its closed state.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                String s = "start" + utteranceId;
            }

            @Override
            public void onDone(final String utteranceId) {
                String s = "done" + utteranceId;
                // Progress callbacks may arrive off the main thread, so the fragment update is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Integer.parseInt would throw for an id that is not a decimal number; ids
                        // built as position + "" always parse.
                        TkSubjectiveQuestionFragment fragment = (TkSubjectiveQuestionFragment) vpFragmentAdapter.getItem(Integer.parseInt(utteranceId));
                        fragment.changeVoiceStatusClose();
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                String s = "error" + utteranceId;
            }


        });
    }

    /**
     * Requires API 21 because the four-argument speak overload, which takes an utterance id,
     * appeared there. On the same page as the last call, play restarts reading from the start
     * (stop, then queue the content) and pause only stops. On another page, whatever is playing
     * stops, the new content is queued, and the previous page's fragment is told to close its
     * voice control. For example, reading page 2 and then pressing play on page 4 speaks page 4
     * and resets page 2's control.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void speechStartStop(int position, String content, boolean isPlay) {
        if (textToSpeech != null) {
            if (position == speechPosition) {
                if (isPlay) {
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    // stop() clears the queue, so QUEUE_ADD leaves this utterance alone in it and
                    // reading starts at once.
                    textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, position + "");
                } else {
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                }
            } else {
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                }
                textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, position + "");
                // speechPosition still holds the previous page here, because it is updated only
                // after this block.
                TkSubjectiveQuestionFragment fragment = (TkSubjectiveQuestionFragment) vpFragmentAdapter.getItem(speechPosition);
                fragment.changeVoiceStatusClose();
            }
            // Recorded on pause as well, so the next call compares against this page. It starts at
            // 0, so the first play on page 0 takes the same-page branch.
            speechPosition = position;
        }
    }

    /**
     * Looks up the practice-bar views and wires their clicks to onClick and the pager to
     * onPageSelected. It then chooses between the base toolbar and the practice bar according to
     * the mode.
     */
    private void initView() {
        findViewById(R.id.iv_title_line).setVisibility(View.GONE);
        practiceTime = findViewById(R.id.practice_time);
        practiceBack = findViewById(R.id.practice_back);
        practiceQuestionCard = findViewById(R.id.practice_question_card);
        practiceShar = findViewById(R.id.practice_shar);
        practiceCollection = findViewById(R.id.practice_collection);
        practiceSetting = findViewById(R.id.practice_setting);
        rlPracticeParent = findViewById(R.id.rl_practice_parent);
        subjectiveVp = findViewById(R.id.subjective_vp);
        subjectiveQuestionFloatBall = findViewById(R.id.subjective_question_floatBall);

        practiceBack.setOnClickListener(this);
        practiceShar.setOnClickListener(this);
        practiceCollection.setOnClickListener(this);
        practiceSetting.setOnClickListener(this);
        setTitle("刷题结果");
        practiceQuestionCard.setVisibility(View.GONE);

        subjectiveVp.addOnPageChangeListener(this);
        // Analysis mode shows the base toolbar and hides the practice bar, except for notes, which
        // keep the practice bar without the timer. Practice mode always uses the practice bar, and
        // SC practice hides the timer. Any other pageType keeps the layout's default visibility.
        if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {
            rlPracticeParent.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (TextUtils.equals(questionType, QUESTION_TYPE_NOTES)) {
                mToolbar.setVisibility(View.GONE);
                rlPracticeParent.setVisibility(View.VISIBLE);
                practiceTime.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            mToolbar.setVisibility(View.GONE);
            rlPracticeParent.setVisibility(View.VISIBLE);
            if (TextUtils.equals(questionType, QUESTION_TYPE_SC)) {
                practiceTime.setVisibility(View.GONE);
            }
        }
        // leftBtn sits on the base toolbar, which is visible only in analysis mode, so this path
        // exits with RESULT_OK and skips the practice exit dialogs.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAnalysis();
            }
        });
        // The floating ball edits the note of whichever page is current. Each callback looks up
        // the fragment through currentPosition at call time, so a page change between typing and
        // saving sends the save to the newly shown page.
        subjectiveQuestionFloatBall.setOnClick(new FloatingBallView.OnClickListener() {
            @Override
            public String preTextForEditText() {
                NotesManagerInteract fragment = (NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition);
                return fragment.getNotes();
            }

            // Holds the last Editable passed to onEditTextChange. The listener object is created
            // once, so this value outlives page changes.
            private Editable note;

            @Override
            public void onEditTextChange(@Nullable Editable editable) {
                // Each edit goes to the fragment at once through refreshNotes; nothing is
                // persisted until saveNotes.
                note = editable;
                NotesManagerInteract fragment = (NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition);
                fragment.refreshNotes(note.toString());
            }

            @Override
            public void saveNotes() {
                // Nothing has been typed since the listener was created, so there is no text to
                // save.
                if (note == null) {
                    return;
                }
                NotesManagerInteract fragment = (NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition);
                fragment.saveNotes(note.toString());
            }
        });
    }

    /**
     * Cached copy of the theme_style preference, read by setTheme. The collection-icon updates
     * elsewhere pick their day or night variant from it, so setTheme must have run before they do.
     */
    private String themeStyle;

    /**
     * 设置主题
     */
    protected void setTheme() {
        // The event carries only true and is posted before the preference is read, so receivers
        // must read the stored style themselves.
        EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_THEME_CHAGEDE, true));
        // Defaults to "1" when nothing is stored. Styles "1" and "3" share day icons and text
        // colours and differ only in background colour, "2" uses night resources, and any other
        // value changes no view.
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        if (TextUtils.equals(themeStyle, "1")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.white, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            // The collected icon is the same in every theme; only the uncollected icon has a night
            // variant. Before questions load, the icon shows the uncollected state.
            if (questionList != null && questionList.size() > 0) {
                if (questionList.get(currentPosition).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                }
            } else {
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
            }
        } else if (TextUtils.equals(themeStyle, "2")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_night, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_night, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new_night, null));
            textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new_night, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new_night, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting_night, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));

            // Same choice as the day branch, except that the uncollected state uses the night
            // icon.
            if (questionList != null && questionList.size() > 0) {
                if (questionList.get(currentPosition).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
                }
            } else {
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
            }
        } else if (TextUtils.equals(themeStyle, "3")) {
            BarUtils.setStatusBarColor(this, ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_green, null));
            mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_green, null));
            leftBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));

            if (questionList != null && questionList.size() > 0) {
                if (questionList.get(currentPosition).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                }
            } else {
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
            }
        }
    }

    private void setTextSize() {
        // The event carries no size. Receivers read text_size from preferences, which
        // onCheckedChanged writes before calling this.
        EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_FONT_CHAGEDE, true));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.practice_back) {
            back();
        } else if (id == R.id.practice_shar) {
            Dialog.showShareDialog(this, new Dialog.DialogCertificateClickListener() {
                @Override
                public void share(String type) {
                    // The shared page is keyed by the current question's id, read when a platform
                    // is picked, so it follows whatever page is showing at that moment.
                    shareH5ForPlatform(type, "http://share.example/app/static/page/materials.html?id="
                            + questionList.get(currentPosition).getId(), getString(R.string.share_title), getString(R.string.share_des));
                }
            });
        } else if (id == R.id.practice_collection) {
            collectionQuestion();
        } else if (id == R.id.practice_setting) {
            initPop();
        }
    }


    /**
     * The presenter is created once and reused by retries. With a network, the load is posted to
     * the pager's message queue with zero delay, so it runs after initViewsAndEvents returns
     * rather than inside it. Without a network, the retry view calls loadData directly and does
     * not check connectivity again.
     */
    private void initData() {
        if (presenter == null) {
            presenter = new SubjectiveQuestionPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (subjectiveVp != null) {
                subjectiveVp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    /**
     * Dispatches on pageType and questionType to one of the presenter's loaders, each of which
     * reports back through getQuestions or showError. A combination not listed, such as practice
     * with the notes type, sends no request and leaves the pager empty.
     */
    private void loadData() {
        if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)
                    || TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT)
                    || TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {
                presenter.loadQuestionData(TAG_LOG, questionType, requestQtype, requestYear, requestLaw, requestChapter);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_SS)) {
                presenter.loadSearchData(TAG_LOG, searchQuestionJson);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC)) {
                presenter.loadZjmcData(TAG_LOG, requestQway, isContinue, questionIdJson);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                presenter.loadZjmkData(TAG_LOG, mockVolumeId, isContinue, questionIdJson);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                presenter.loadTaskCardData(TAG_LOG, mockVolumeId, isContinue, questionIdJson);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_SC)) {
                presenter.loadCollectionData(TAG_LOG, collectionParams);
            }
        } else if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {
            // ZJMK and TASKCARD analyses use the VIP loader, notes are read from requestJson, and
            // every other analysis type loads by requestUuid.
            if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)
                    || TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                presenter.loadVipAnalysisData(TAG_LOG, requestUuid);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_NOTES)) {
                presenter.loadNotesData(TAG_LOG, requestJson);
            } else {
                presenter.loadAnalysisData(TAG_LOG, requestUuid);
            }
        }
    }

    @Override
    public void showError(final String message) {
        // The retry handler tells a failed submission from a failed load only by comparing the
        // message with the exact submit-failure text. That text and the presenter's message must
        // stay identical, or a failed submit would be retried as a reload.
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(message, "提交失败，请稍后重试")) {
                    submit();
                } else {
                    loadData();
                }
            }
        });
    }

    @Override
    public void getQuestions(ArrayList<SubjectiveQuestionEntity> entities) {
        // A null or empty result is ignored: the timer stays stopped and no adapter is set.
        // Otherwise the list replaces questionList, and one fragment is built per question, each
        // given its JSON, its 1-based number and the total count.
        if (entities != null && entities.size() > 0) {
            questionList = entities;
            practiceTime.startTimer();
            List<BaseLazyFragment> fragmentList = new ArrayList<>();
            VipSubjectiveQuestionEntry entry = new VipSubjectiveQuestionEntry();
            // Only task-card sessions carry a plan. For them mockVolumeId holds the JSON of a
            // VipSubjectiveQuestionEntry, and a null parse leaves planType and planId at their
            // empty defaults.
            if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                entry = GsonUtils.getResultObject(mockVolumeId, VipSubjectiveQuestionEntry.class);
                if (entry != null) {
                    planType = entry.getPlanType();
                    planId = entry.getPlanId();
                }
            }
            ArrayList<Integer> scoreList = new ArrayList<>();
            // Rescaled scores are used only for plan type "2"; every other session passes -1 as
            // each page's score.
            if (TextUtils.equals(planType, "2")) {
                scoreList.addAll(getScoreList());
            }
            for (int i = 0; i < questionList.size(); i++) {
                int score = -1;
                // The size check guards against a score list that does not match the question
                // count. The second check reads the parsed entry, which outside task-card mode is
                // the freshly constructed one.
                if (scoreList.size() == questionList.size() && TextUtils.equals(entry.getPlanType(), "2")) {
                    score = scoreList.get(i);
                }
                String type = pageType;
                // SC pages always open in practice mode, whatever pageType says. For notes,
                // planType is replaced with the notes type before the first fragment is created,
                // so every notes page receives it.
                if (TextUtils.equals(questionType, QUESTION_TYPE_SC)) {
                    type = PAGE_TYPE_PRACTICE;
                } else if (TextUtils.equals(questionType, QUESTION_TYPE_NOTES)) {
                    planType = QUESTION_TYPE_NOTES;
                }
                fragmentList.add(TkSubjectiveQuestionFragment.getInstance(type, questionType, GsonUtils.getJson(questionList.get(i)),
                        i + 1, questionList.size(), isContinue, requestYear, requestLaw,
                        requestChapter, requestQway, planId, planType, score));
            }
            subjectiveVp.setEnableScroll(true);
            // The pager keeps this many pages on each side of the current one alive, so with the
            // full count every fragment stays created. saveDBData, saveAnswerResult and the other
            // loops over all positions rely on this.
            subjectiveVp.setOffscreenPageLimit(questionList.size());
            vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
            subjectiveVp.setAdapter(vpFragmentAdapter);
            // Restores a resumed position without animation.
            subjectiveVp.setCurrentItem(lastPosition, false);
            // ViewPager reports onPageSelected only when the item changes, so opening on page 0
            // gets no callback; the icon and history save are done here by hand. For any
            // lastPosition above 0, setCurrentItem triggers onPageSelected, which does the same
            // work.
            if (lastPosition == 0) {
                if (questionList.get(0).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                        practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                    } else if (TextUtils.equals(themeStyle, "2")) {
                        practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
                    }
                }
                saveQuestionHistory();
            }
        }
    }

    /**
     * Rescales question scores so the session totals 180. Required questions (isOption "0") count
     * in full, and the optional ones count once, by their integer average. The first
     * size-minus-optionalCount positions get score × 180 / (average + required total), truncated;
     * every later position gets 180 minus the sum of those truncated values. Example: required 30,
     * 30 then optional 40, 40 gives an average of 40 and a factor of 1.8, so the result is [54,
     * 54, 72, 72].
     */
    private ArrayList<Integer> getScoreList() {
        ArrayList<Integer> list = new ArrayList<>();
        //总分180
        int totalScore = 180;
        //得到平均分
        int averageScore = 0;
        int count = 0;
        int totalScoreA = 0;
        //必做题总分
        int BZScore = 0;
        for (int j = 0; j < questionList.size(); j++) {
            if (TextUtils.equals(questionList.get(j).getIsOption(), "0")) {
                BZScore += questionList.get(j).getScore();
            } else {
                count++;
                averageScore += questionList.get(j).getScore();
            }
        }
        if (count != 0) {
            averageScore = averageScore / count;
        }
        List<Integer> listBZ = new ArrayList<>();
        // Float division keeps the fractional factor; integer division would turn 180 / 100 into
        // 1.
        float temp = ((float) totalScore) / ((float) (averageScore + BZScore));
        // count keeps the number of optional questions from the loop above
        for (int j = 0; j < questionList.size(); j++) {
            // Slots are assigned by list order, not by isOption, so the scaled slots are simply
            // the first ones. With no optional questions every slot is scaled and the last takes
            // the remainder: scores 50, 40, 30 give a factor of 1.5 and the list [75, 60, 45].
            if (count < questionList.size()) {
                if (j == questionList.size() - 1) {
                    // Absorbs the truncation loss, so that with no optional questions the slots
                    // sum to exactly 180.
                    listBZ.add(totalScore - totalScoreA);
                } else {
                    listBZ.add((int) (questionList.get(j).getScore() * temp));
                }
                totalScoreA += (int) (questionList.get(j).getScore() * temp);
                count++;
            } else {
                // totalScoreA stops growing once this branch is reached, so every later slot gets
                // the same remainder.
                listBZ.add(totalScore - totalScoreA);
            }
        }
        for (int j = 0; j < listBZ.size(); j++) {
            list.add(j, listBZ.get(j));
        }
        return list;
    }

    /**
     * Flushes every fragment to the database first, then builds the answers from the stored rows
     * rather than from questionList. Rows are matched back in questionList order, and a question
     * without a stored row is skipped. When none are found, nothing is sent and the timer keeps
     * running.
     */
    private void submit() {
        saveDBData();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            ids.add(questionList.get(i).getId());
        }
        List<DBSubjectiveQuestionEntity> dbSubjectives = new ArrayList<>();
        List<DBSubjectiveQuestionEntity> dbList = SubjectiveDao.getSubjectiveQuestionList(ids);
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            for (int j = 0; j < dbList.size(); j++) {
                if (TextUtils.equals(id, dbList.get(j).getId())) {
                    dbSubjectives.add(dbList.get(j));
                    break;
                }
            }
        }
        if (dbSubjectives.size() > 0) {
            // The elapsed time is read before the countdown is cancelled. It is kept in useTime
            // for the analysis event posted after a successful submit.
            useTime = practiceTime.getTime();
            practiceTime.cancelDownTimer();
            RequestSubjectiveSubmitEntity requestEntity = new RequestSubjectiveSubmitEntity();
            // Request fields depend on the session type. Types not listed, and task cards outside
            // plan type "2", send only the answer list.
            if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)) {
                requestEntity.setAtype("LN");
                requestEntity.setYear(requestYear);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC)) {
                requestEntity.setAtype("MC");
                requestEntity.setQway(requestQway);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                requestEntity.setQtype("MK");
                requestEntity.setMockVolumeId(mockVolumeId);
                requestEntity.setTitle(homeShowName);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                if (TextUtils.equals(planType, "2")) {
                    requestEntity.setQtype("JC");
                    requestEntity.setPlanId(planId);
                    requestEntity.setLaw(requestLaw);
                }
            }
            List<RequestSubjectiveSubmitEntity.AnswerListBean> answerListBeans = new ArrayList<>();
            List<Integer> scoreList = new ArrayList<>();
            scoreList.addAll(getScoreList());
            int score;
            for (int i = 0; i < dbSubjectives.size(); i++) {
                SubjectiveQuestionEntity entity = GsonUtils.getResultObject(dbSubjectives.get(i).getDataJson(), SubjectiveQuestionEntity.class);
                RequestSubjectiveSubmitEntity.AnswerListBean answerListBean = new RequestSubjectiveSubmitEntity.AnswerListBean();
                // Question ids must be decimal integers here; Integer.parseInt throws
                // NumberFormatException otherwise.
                answerListBean.setItemId(Integer.parseInt(entity.getId()));
                score = entity.getScore();
                // Plan scores replace the stored score only when every question had a stored row,
                // because i indexes dbSubjectives while scoreList follows questionList.
                if (TextUtils.equals(QUESTION_TYPE_TASKCARD, questionType) && TextUtils.equals("2", planType)) {
                    if (scoreList.size() == dbSubjectives.size()) {
                        score = scoreList.get(i);
                    }
                }
                answerListBean.setScore(score);
                answerListBean.setIsOption(entity.getIsOption());
                // Every answer carries the whole session's elapsed time, cast to int.
                answerListBean.setAnswerTime((int) useTime);
                List<RequestSubjectiveSubmitEntity.QuestionListBean> questionListBeans = new ArrayList<>();
                List<SubjectiveQuestionEntity.QuestionListBean> questionListBeanList = entity.getQuestionList();
                // Sub-answers come from the stored JSON, so they reflect what saveDb wrote, not
                // the in-memory entities.
                for (int j = 0; j < questionListBeanList.size(); j++) {
                    RequestSubjectiveSubmitEntity.QuestionListBean questionListBean = new RequestSubjectiveSubmitEntity.QuestionListBean();
                    questionListBean.setId(questionListBeanList.get(j).getId());
                    questionListBean.setAnswer(questionListBeanList.get(j).getUserAnswer());
                    questionListBean.setScore(questionListBeanList.get(j).getScore());
                    questionListBeans.add(questionListBean);
                }
                answerListBean.setQuestionList(questionListBeans);
                answerListBeans.add(answerListBean);
            }
            requestEntity.setAnswerList(answerListBeans);
            presenter.submit(TAG_LOG, requestEntity);
        }
    }

    @Override
    public void submitSuccess(String uuId) {
        if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)) {
            DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
            entity.setUserId(AppApplication.getInstance().getUserId_2());
            entity.setTimeStamp(System.currentTimeMillis());
            entity.setZkgType("ZGT");
            entity.setQuestionType("NBZT");
            entity.setPosition(questionList.size() - 1);
            entity.setSize(questionList.size());
            entity.setHomeShowName(requestYear + "主观年编真题");
            entity.setUuid(uuId);
            SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(entity), mContext);
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC)) {
            QuestionHistoryDao.deleteSubjectiveZjmcHistory(homeShowName);
            DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
            entity.setUserId(AppApplication.getInstance().getUserId_2());
            entity.setTimeStamp(System.currentTimeMillis());
            entity.setZkgType("ZGT");
            entity.setQuestionType("ZJMC");
            entity.setPosition(questionList.size() - 1);
            entity.setSize(questionList.size());
            entity.setHomeShowName(homeShowName);
            entity.setUuid(uuId);
            SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(entity), mContext);
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
            QuestionHistoryDao.deleteSubjectiveZjmkHistory(homeShowName);
            DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
            entity.setUserId(AppApplication.getInstance().getUserId_2());
            entity.setTimeStamp(System.currentTimeMillis());
            entity.setZkgType("ZGT");
            entity.setQuestionType("ZJMK");
            entity.setPosition(questionList.size() - 1);
            entity.setSize(questionList.size());
            entity.setHomeShowName(homeShowName);
            entity.setUuid(uuId);

        }
        // The activity switches itself into analysis mode: the toolbar replaces the practice bar,
        // the fragments are told through the event together with the elapsed time, and pageType
        // becomes analysis, so later page changes stop saving history. setCurrentItem(0) triggers
        // onPageSelected only when another page was showing.
        rlPracticeParent.setVisibility(View.GONE);
        mToolbar.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new EventCenter<Long>(TkConstants.EVENT_SUBJECTIVE_SHOW_ANALYSIS, useTime));
        pageType = PAGE_TYPE_ANALYSIS;
        currentPosition = 0;
        subjectiveVp.setCurrentItem(0, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed by which bar is showing. A visible toolbar means analysis mode, which
        // leaves at once with RESULT_OK; otherwise back() may ask first. super is skipped for this
        // key, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mToolbar.getVisibility() == View.VISIBLE) {
                backAnalysis();
            } else {
                back();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Flushes answers, then picks an exit by session type. A confirmed NBZT exit and the ZTSS
     * types return RESULT_OK; SC, SS and notes finish without setting a result; ZJMC and ZJMK ask
     * before saving a resumable history. A type not listed leaves the activity open. Without
     * loaded questions it simply finishes.
     */
    private void back() {
        if (questionList != null && questionList.size() > 0) {
            hideInputMethod();
            saveDBData();
            if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)) {
                Dialog.showSelectDialog(this, "确定要退出练习？退出后未完\n成的练习会保存在练习历史中", new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC)) {
                saveAnswerResultDialog();
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT)) {
                setResult(RESULT_OK);
                finish();
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {
                setResult(RESULT_OK);
                finish();
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_SC)) {
                finish();
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_SS)) {
                finish();
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                saveAnswerResultDialog();
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                // Task cards whose pages are all in analysis mode leave at once; otherwise the
                // user is asked before the unfinished pages are saved.
                if (theQuestionUserAnswerEmpty()) {
                    finish();
                } else {
                    saveAnswerResultDialog();
                }
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_NOTES)) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Confirming saves the resumable history and then finishes; cancelling keeps the user on the
     * page.
     */
    private void saveAnswerResultDialog() {
        Dialog.showSelectDialog(TkSubjectiveQuestionActivity.this, "确定要退出练习？退出后未完\n成的练习会保存在练习历史中", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                saveAnswerResult();
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Returns true only when every page's fragment reports analysis mode, and stops at the first
     * page that does not; with no questions it returns true.
     */
    private boolean theQuestionUserAnswerEmpty() {
        boolean empty = true;
        for (int i = 0; i < questionList.size(); i++) {
            TkSubjectiveQuestionFragment fragment = (TkSubjectiveQuestionFragment) vpFragmentAdapter.getItem(i);
            if (!TextUtils.equals(fragment.getPageType(), PAGE_TYPE_ANALYSIS)) {
                empty = false;
                break;
            }
        }
        return empty;
    }

    /**
     * Copies the stored sub-question lists, which hold the user's answers, back onto the entries
     * of questionList, so the history JSON captures the answers typed so far. Matching is by id,
     * and entries without a stored row keep their current lists.
     */
    private void saveAnswerResult() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            ids.add(questionList.get(i).getId());
        }
        List<DBSubjectiveQuestionEntity> dbList = SubjectiveDao.getSubjectiveQuestionList(ids);
        if (dbList != null && dbList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                SubjectiveQuestionEntity questionEntity = questionList.get(i);
                for (int j = 0; j < dbList.size(); j++) {
                    if (TextUtils.equals(questionEntity.getId(), dbList.get(j).getId())) {
                        SubjectiveQuestionEntity entity = GsonUtils.getResultObject(dbList.get(j).getDataJson(), SubjectiveQuestionEntity.class);
                        List<SubjectiveQuestionEntity.QuestionListBean> QuestionList = entity.getQuestionList();
                        questionEntity.setQuestionList(QuestionList);
                        break;
                    }
                }
            }
        }
        SubjectiveZjmcHistoryEntity historyEntity = new SubjectiveZjmcHistoryEntity();
        historyEntity.setQuestions(questionList);
        // ZJMK and ZJMC replace any earlier entry with the same homeShowName, keeping one per
        // name; task cards add a new entry each time.
        if (!TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
            if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                QuestionHistoryDao.deleteSubjectiveZjmkHistory(homeShowName);
            } else {
                QuestionHistoryDao.deleteSubjectiveZjmcHistory(homeShowName);
            }
        }
        DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        entity.setTimeStamp(System.currentTimeMillis());
        entity.setZkgType("ZGT");
        if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
            // already answered questions are not kept in the history
            for (int i = 0; i < questionList.size(); i++) {
                TkSubjectiveQuestionFragment fragment = (TkSubjectiveQuestionFragment) vpFragmentAdapter.getItem(i);
                if (TextUtils.equals(fragment.getPageType(), PAGE_TYPE_ANALYSIS)) {
                    List<SubjectiveQuestionEntity> entityList = historyEntity.getQuestions();
                    // The break right after remove is required: continuing a for-each over a list
                    // such as ArrayList after removing from it throws
                    // ConcurrentModificationException on the next step.
                    for (SubjectiveQuestionEntity temp : entityList) {
                        if (TextUtils.equals(temp.getId(), fragment.getDataEntity().getId())) {
                            historyEntity.getQuestions().remove(temp);
                            break;
                        }
                    }
                }
            }
            // When every task-card question is already finished, no history is stored.
            if (historyEntity.getQuestions().size() <= 0) {
                return;
            }
            entity.setQuestionType("TASKCARD");
            entity.setZjmcRequestJson(mockVolumeId);
            entity.setQuestionIdJson(GsonUtils.getJson(historyEntity));
            // The saved position is the page on screen at exit. size stays the full question count
            // even after task-card removals.
            entity.setPosition(currentPosition);
            entity.setSize(questionList.size());
            entity.setHomeShowName(homeShowName);
            entity.save();
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
            entity.setQuestionType("ZJMK");
            entity.setZjmcRequestJson(mockVolumeId);
            entity.setQuestionIdJson(GsonUtils.getJson(historyEntity));
            entity.setPosition(currentPosition);
            entity.setSize(questionList.size());
            entity.setHomeShowName(homeShowName);
            entity.save();
        } else {
            entity.setQuestionType("ZJMC");
            entity.setZjmcRequestJson(requestQway);
            entity.setQuestionIdJson(GsonUtils.getJson(historyEntity));
            entity.setPosition(currentPosition);
            entity.setSize(questionList.size());
            entity.setHomeShowName(homeShowName);
            entity.save();
            SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(entity), mContext);
        }
    }

    private void backAnalysis() {
        // Reached from the toolbar button and from the back key in analysis mode.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The popup views are kept as fields because initPopTheme restyles them on every show, while
     * the popup itself is built only once.
     */
    private PopupWindow popupWindow;
    private LinearLayout popParent;
    private RadioGroup popRadioGroupFont;
    private RadioButton popRadioButtonSmallText, popRadioButtonMiddleText, popRadioButtonLargeText;
    private ImageView popIvDay, popIvNight;
    private TextView popTvDay, popTvNight;
    private ImageView popProtectEyesIv;
    private TextView popProtectEyesTv;
    private TextView popLineFirst, popLineSecond;

    private void initPop() {
        // Built lazily on the first settings tap and reused afterwards, so the listeners below are
        // attached only once.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.tk_pop_setting, null);
            popParent = view.findViewById(R.id.pop_setting_parent);
            popRadioGroupFont = view.findViewById(R.id.pop_setting_font_group);
            popRadioButtonSmallText = view.findViewById(R.id.button_one);
            popRadioButtonMiddleText = view.findViewById(R.id.button_two);
            popRadioButtonLargeText = view.findViewById(R.id.button_three);
            LinearLayout llTheme1 = view.findViewById(R.id.ll_day_parent);
            LinearLayout llTheme2 = view.findViewById(R.id.ll_night_parent);
            popIvDay = view.findViewById(R.id.iv_day);
            popIvNight = view.findViewById(R.id.iv_night);
            popTvDay = view.findViewById(R.id.tv_day);
            popTvNight = view.findViewById(R.id.tv_night);
            popLineFirst = view.findViewById(R.id.tv_line_first);
            popLineSecond = view.findViewById(R.id.tv_line_second);
            LinearLayout llTheme3 = view.findViewById(R.id.ll_celected);
            popProtectEyesTv = view.findViewById(R.id.tv_protect_eyes);
            popProtectEyesIv = view.findViewById(R.id.iv_protect_eyes);

            popRadioGroupFont.setOnCheckedChangeListener(this);

            // Each theme row stores its style and calls setTheme, which re-reads the preference,
            // restyles the activity and posts the theme event.
            llTheme1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferencesUtil.putPreferences("theme_style", "1", mContext);
                    setTheme();
                    popupWindow.dismiss();
                }
            });
            llTheme2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferencesUtil.putPreferences("theme_style", "2", mContext);
                    setTheme();
                    popupWindow.dismiss();
                }
            });
            llTheme3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferencesUtil.putPreferences("theme_style", "3", mContext);
                    setTheme();
                    popupWindow.dismiss();
                }
            });
            // The width is 36% of mScreenWidth, truncated. Focusable and outside-touchable,
            // together with a background drawable, make a tap outside dismiss the popup.
            popupWindow = new PopupWindow(view, (int) (mScreenWidth * 0.36), LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(BitmapUtils.INSTANCE.createNullBitmapDrawable(getResources()));
        }
        // The popup is restyled and reselected on every show, so it reflects theme or font changes
        // made since the last one.
        initPopTheme();
        // Right-aligns the popup with a 24-pixel margin. On a 1080-pixel screen the width is 388
        // and the x offset 668.
        int xpos = mScreenWidth - popupWindow.getWidth() - 24;
        // Dims the whole window while the popup is open, and the dismiss listener restores full
        // opacity. The listener is set again on each show, replacing the previous one.
        setBackgroudAlpha(0.7f);
        popupWindow.showAsDropDown(rlPracticeParent, xpos, 24);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroudAlpha(1.0f);
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initPopTheme() {
        if (TextUtils.equals(themeStyle, "1")) {
            popParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_white_radio_five, null));
            popRadioButtonSmallText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector, null));
            popRadioButtonMiddleText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector, null));
            popRadioButtonLargeText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector, null));
            popIvDay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_day_checked_new, null));
            popTvDay.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            popIvNight.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_night_unchecked_new, null));
            popTvNight.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            popLineFirst.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
            popLineSecond.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
            popProtectEyesIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_huyan_unchecked, null));
            popProtectEyesTv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
        } else if (TextUtils.equals(themeStyle, "2")) {
            popParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_black_radio_five, null));
            popRadioButtonSmallText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector_night, null));
            popRadioButtonMiddleText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector_night, null));
            popRadioButtonLargeText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector_night, null));
            popIvDay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_day_unchecked_new, null));
            popTvDay.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            popIvNight.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_night_checked_new, null));
            popTvNight.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue_night, null));
            popLineFirst.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line_night, null));
            popLineSecond.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_line_night, null));
            popProtectEyesIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_huyan_unchecked_night, null));
            popProtectEyesTv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
        } else if (TextUtils.equals(themeStyle, "3")) {
            popParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tk_bg_white_radio_five, null));
            popRadioButtonSmallText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector, null));
            popRadioButtonMiddleText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector, null));
            popRadioButtonLargeText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector, null));
            popIvDay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_day_checked_new, null));
            popTvDay.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
            popIvNight.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_night_unchecked_new, null));
            popTvNight.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            popLineFirst.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
            popLineSecond.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
            popProtectEyesIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_huyan_checked, null));
            popProtectEyesTv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_blue, null));
        }
        // text_size defaults to 0, and values outside 0–2 leave the group unchanged. check() fires
        // onCheckedChanged only when the selection changes, and that call writes the same size
        // again and reposts the font event.
        int textSize = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
        if (textSize == 0) {
            popRadioGroupFont.check(R.id.button_one);
        } else if (textSize == 1) {
            popRadioGroupFont.check(R.id.button_two);
        } else if (textSize == 2) {
            popRadioGroupFont.check(R.id.button_three);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (radioGroup == popRadioGroupFont) {
            if (checkedId == R.id.button_one) {
                SharePreferencesUtil.putPreferences("text_size", 0, mContext);
            } else if (checkedId == R.id.button_two) {
                SharePreferencesUtil.putPreferences("text_size", 1, mContext);
            } else if (checkedId == R.id.button_three) {
                SharePreferencesUtil.putPreferences("text_size", 2, mContext);
            }
            popupWindow.dismiss();
            setTextSize();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        if (questionList != null && questionList.size() > 0) {
            if (questionList.get(currentPosition).isCollection()) {
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
            } else {
                if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                } else if (TextUtils.equals(themeStyle, "2")) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
                }
            }
            saveQuestionHistory();
            TkSubjectiveQuestionFragment fragment = (TkSubjectiveQuestionFragment) vpFragmentAdapter.getItem(currentPosition);
            if (TextUtils.equals(fragment.getPageType(), PAGE_TYPE_PRACTICE)) {
                subjectiveQuestionFloatBall.hideFloatingBall();
            } else if (TextUtils.equals(fragment.getPageType(), PAGE_TYPE_ANALYSIS)) {
                subjectiveQuestionFloatBall.showFloatingBall();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Asks every fragment, not only the visible one, to write its answers to the database. It
     * needs questionList and vpFragmentAdapter, which getQuestions sets together.
     */
    private void saveDBData() {
        for (int i = 0; i < questionList.size(); i++) {
            TkSubjectiveQuestionFragment fragment = (TkSubjectiveQuestionFragment) vpFragmentAdapter.getItem(i);
            fragment.saveDb();
        }
    }

    /**
     * Runs only in practice mode, so it stops once submitSuccess switches pageType. It flushes
     * answers, then writes a DBQuestionHistoryEntity describing how to resume the session; the
     * fields stored differ by type. NBZT, ZJMC and both ZTSS types also mirror the entry into the
     * last-history preference, while SC, SS and notes sessions write nothing.
     */
    private void saveQuestionHistory() {
        if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            saveDBData();
            if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)) {
                // NBZT and the two ZTSS types store their request parameters and the current
                // position, not the answers.
                DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
                entity.setUserId(AppApplication.getInstance().getUserId_2());
                entity.setTimeStamp(System.currentTimeMillis());
                entity.setZkgType("ZGT");
                entity.setQuestionType("NBZT");
                entity.setYear(requestYear);
                entity.setQtype(requestQtype);
                entity.setPosition(currentPosition);
                entity.setSize(questionList.size());
                entity.setHomeShowName(requestYear + "主观年编真题");
                entity.save();
                SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(entity), mContext);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC)) {
                long startTime = System.currentTimeMillis();
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < questionList.size(); i++) {
                    ids.add(questionList.get(i).getId());
                }
                // ZJMC, ZJMK and TASKCARD instead serialize questionList with answers merged from
                // the database. ZJMC and ZJMK delete the previous entry with the same homeShowName
                // first, so only one remains; TASKCARD deletes nothing here, so each page change
                // adds an entry.
                List<DBSubjectiveQuestionEntity> dbList = SubjectiveDao.getSubjectiveQuestionList(ids);
                SubjectiveZjmcHistoryEntity historyEntity = new SubjectiveZjmcHistoryEntity();
                if (dbList != null && dbList.size() > 0) {
                    for (int i = 0; i < questionList.size(); i++) {
                        SubjectiveQuestionEntity questionEntity = questionList.get(i);
                        for (int j = 0; j < dbList.size(); j++) {
                            if (TextUtils.equals(questionEntity.getId(), dbList.get(j).getId())) {
                                SubjectiveQuestionEntity entity = GsonUtils.getResultObject(dbList.get(j).getDataJson(), SubjectiveQuestionEntity.class);
                                List<SubjectiveQuestionEntity.QuestionListBean> QuestionList = entity.getQuestionList();
                                questionEntity.setQuestionList(QuestionList);
                                break;
                            }
                        }
                    }
                }
                historyEntity.setQuestions(questionList);
                QuestionHistoryDao.deleteSubjectiveZjmcHistory(homeShowName);
                DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
                entity.setUserId(AppApplication.getInstance().getUserId_2());
                entity.setTimeStamp(System.currentTimeMillis());
                entity.setZkgType("ZGT");
                entity.setQuestionType("ZJMC");
                entity.setZjmcRequestJson(requestQway);
                entity.setQuestionIdJson(GsonUtils.getJson(historyEntity));
                entity.setPosition(currentPosition);
                entity.setSize(questionList.size());
                entity.setHomeShowName(homeShowName);
                entity.save();
                SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(entity), mContext);
                long endTime = System.currentTimeMillis();
                String date = "" + (startTime - endTime);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                long startTime = System.currentTimeMillis();
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < questionList.size(); i++) {
                    ids.add(questionList.get(i).getId());
                }
                List<DBSubjectiveQuestionEntity> dbList = SubjectiveDao.getSubjectiveQuestionList(ids);
                SubjectiveZjmcHistoryEntity historyEntity = new SubjectiveZjmcHistoryEntity();
                if (dbList != null && dbList.size() > 0) {
                    for (int i = 0; i < questionList.size(); i++) {
                        SubjectiveQuestionEntity questionEntity = questionList.get(i);
                        for (int j = 0; j < dbList.size(); j++) {
                            if (TextUtils.equals(questionEntity.getId(), dbList.get(j).getId())) {
                                SubjectiveQuestionEntity entity = GsonUtils.getResultObject(dbList.get(j).getDataJson(), SubjectiveQuestionEntity.class);
                                List<SubjectiveQuestionEntity.QuestionListBean> QuestionList = entity.getQuestionList();
                                questionEntity.setQuestionList(QuestionList);
                                break;
                            }
                        }
                    }
                }
                historyEntity.setQuestions(questionList);
                QuestionHistoryDao.deleteSubjectiveZjmkHistory(homeShowName);
                DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
                entity.setUserId(AppApplication.getInstance().getUserId_2());
                entity.setTimeStamp(System.currentTimeMillis());
                entity.setZkgType("ZGT");
                entity.setQuestionType("ZJMK");
                entity.setZjmcRequestJson(mockVolumeId);
                entity.setQuestionIdJson(GsonUtils.getJson(historyEntity));
                entity.setPosition(currentPosition);
                entity.setSize(questionList.size());
                entity.setHomeShowName(homeShowName);
                entity.save();

            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT)) {
                DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
                entity.setUserId(AppApplication.getInstance().getUserId_2());
                entity.setTimeStamp(System.currentTimeMillis());
                entity.setZkgType("ZGT");
                entity.setQuestionType("ZT");
                entity.setYear(requestYear);
                entity.setQtype(requestQtype);
                entity.setLaw(requestLaw);
                entity.setPosition(currentPosition);
                entity.setSize(questionList.size());
                // getLawName returns null for an unmapped code, and string concatenation then
                // renders it as the text null at the start of the name.
                entity.setHomeShowName(getLawName(requestLaw) + requestYear + "主观题");
                entity.save();
                SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(entity), mContext);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {
                DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
                entity.setUserId(AppApplication.getInstance().getUserId_2());
                entity.setTimeStamp(System.currentTimeMillis());
                entity.setZkgType("ZGT");
                entity.setQuestionType("MNT");
                entity.setQtype(requestQtype);
                entity.setChapter(requestChapter);
                entity.setLaw(requestLaw);
                entity.setPosition(currentPosition);
                entity.setSize(questionList.size());
                entity.setHomeShowName("模拟主观题");
                entity.save();
                SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(entity), mContext);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                long startTime = System.currentTimeMillis();
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < questionList.size(); i++) {
                    ids.add(questionList.get(i).getId());
                }
                List<DBSubjectiveQuestionEntity> dbList = SubjectiveDao.getSubjectiveQuestionList(ids);
                SubjectiveZjmcHistoryEntity historyEntity = new SubjectiveZjmcHistoryEntity();
                if (dbList != null && dbList.size() > 0) {
                    for (int i = 0; i < questionList.size(); i++) {
                        SubjectiveQuestionEntity questionEntity = questionList.get(i);
                        for (int j = 0; j < dbList.size(); j++) {
                            if (TextUtils.equals(questionEntity.getId(), dbList.get(j).getId())) {
                                SubjectiveQuestionEntity entity = GsonUtils.getResultObject(dbList.get(j).getDataJson(), SubjectiveQuestionEntity.class);
                                List<SubjectiveQuestionEntity.QuestionListBean> QuestionList = entity.getQuestionList();
                                questionEntity.setQuestionList(QuestionList);
                                break;
                            }
                        }
                    }
                }
                historyEntity.setQuestions(questionList);
                DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
                entity.setUserId(AppApplication.getInstance().getUserId_2());
                entity.setTimeStamp(System.currentTimeMillis());
                entity.setZkgType("ZGT");
                entity.setQuestionType("TASKCARD");
                entity.setZjmcRequestJson(mockVolumeId);
                entity.setQuestionIdJson(GsonUtils.getJson(historyEntity));
                entity.setPosition(currentPosition);
                entity.setSize(questionList.size());
                entity.setHomeShowName(homeShowName);
                entity.save();
                long endTime = System.currentTimeMillis();
                String date = "" + (startTime - endTime);
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case TkConstants.EVENT_SUBJECTIVE_COMMIT:
                submit();
                break;
        }
    }

    /**
     * Flips the current question's collected flag and icon at once, without waiting for the
     * presenter; the boolean passed is the state before the flip. collectionOrCancle later records
     * that something changed.
     */
    private void collectionQuestion() {
        if (questionList != null && questionList.size() > 0) {
            if (collectionPresenter == null) {
                collectionPresenter = new CollectionPresenterImpl(mContext, this);
            }
            if (questionList.get(currentPosition).isCollection()) {
                collectionPresenter.collect(TAG_LOG,
                        true, "2", questionList.get(currentPosition).getId());
                questionList.get(currentPosition).setCollection(false);
                if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                } else if (TextUtils.equals(themeStyle, "2")) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
                }
            } else {
                collectionPresenter.collect(TAG_LOG,
                        false, "2", questionList.get(currentPosition).getId());
                questionList.get(currentPosition).setCollection(true);
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
            }
        }
    }

    @Override
    public void collectionOrCancle(String msg) {
        collected = true;
        showToast(msg);
    }

    /**
     * Changes the alpha of the whole activity window; initPop uses it to dim the screen behind the
     * settings popup.
     */
    public void setBackgroudAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Maps the law codes of ZTSS_ZT sessions to the display names used in history labels. Any
     * other code, null included, returns null.
     */
    private String getLawName(String lawId) {
        String lawName = null;
        if (TextUtils.equals(lawId, "MF")) {
            lawName = "民法";
        } else if (TextUtils.equals(lawId, "XF")) {
            lawName = "刑法";
        } else if (TextUtils.equals(lawId, "XZF")) {
            lawName = "行政法";
        } else if (TextUtils.equals(lawId, "MS")) {
            lawName = "民诉";
        } else if (TextUtils.equals(lawId, "XS")) {
            lawName = "刑诉";
        } else if (TextUtils.equals(lawId, "SJF")) {
            lawName = "商经法";
        } else if (TextUtils.equals(lawId, "LLF")) {
            lawName = "理论法";
        } else if (TextUtils.equals(lawId, "RH")) {
            lawName = "学科融合";
        }
        return lawName;
    }

    /**
     * Request parameters copied from the extras in getBundleExtras; each loader and history writer
     * uses its own subset.
     */
    private String requestUuid;
    private String requestYear;
    private String requestLaw;
    private String requestChapter;
    private String requestQtype;
    private String requestQway;
    private String pageType;
    private String homeShowName;
    private String questionType;
    private String collectionParams;
    private String searchQuestionJson;
    private String questionIdJson;
    private String mockVolumeId;
    /**
     * Page to open after loading. A value of 0 also tells getQuestions to do the first-page work
     * itself.
     */
    private int lastPosition = 0;
    private boolean isContinue = false;
    private VPFragmentAdapter vpFragmentAdapter;
    private SubjectiveQuestionPresenter presenter;
    /**
     * Set by getQuestions and changed in place afterwards (collection flags, merged sub-answers).
     * It is null until then, which the guards around it check.
     */
    private ArrayList<SubjectiveQuestionEntity> questionList;
    private TimerView practiceTime;
    private RelativeLayout rlPracticeParent;
    private ImageView practiceBack;
    private ImageView practiceQuestionCard;
    private ImageView practiceShar;
    private ImageView practiceCollection;
    private ImageView practiceSetting;
    private CollectionPresenter collectionPresenter;
    /**
     * Extra keys and the values held by pageType and questionType. Comparisons use
     * TextUtils.equals, so a null field matches none of them.
     */
    public static String PAGE_TYPE = "page_type";
    public static String PAGE_TYPE_PRACTICE = "1";
    public static String PAGE_TYPE_ANALYSIS = "2";
    public static String QUESTION_TYPE = "question_type";
    public static String Q_TYPE = "qtype";
    public static String UUID = "uuid";
    public static String YEAR = "year";
    public static String LAW = "law";
    public static String CHAPTER = "chapter";
    public static String COLLECTIN_PARAMS = "collection_params";
    public static String SEARCH_QUESTION_JSON = "search_question_json";
    public static String QWAY = "qway";
    public static String QUESTION_ID_JSON = "question_id_json";
    public static String QUESTION_TYPE_NBZT = "NBZT";
    public static String QUESTION_TYPE_ZTSS_ZT = "ZTSS_ZT";
    public static String QUESTION_TYPE_ZTSS_MNT = "ZTSS_MNT";
    public static String QUESTION_TYPE_SC = "SC";
    public static String QUESTION_TYPE_SS = "SS";
    public static String QUESTION_TYPE_ZJMC = "ZJMC";
    public static String QUESTION_TYPE_ZJMK = "ZJMK";
    public static String QUESTION_TYPE_TASKCARD = "TASKCARD";
    public static String QUESTION_TYPE_NOTES = "notes";
    public static String HOME_SHOW_NAME = "home_show_name";
    public static String LAST_POSITION = "last_position";
    public static String IS_CONTINUE = "is_continue";
    public static String MOCKVOLUMEID = "mockVolumeId";
    public static String REQUEST_JSON = "requestJson";

    @Override
    protected void onStop() {
        super.onStop();
        if (deletedNotes) {
            EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_NOTE_DELETE, true));
        }
        if (collected) {
            EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_COLLECT_CHANGE, true));
        }
    }

    /**
     * Timer reading taken in submit; sent with each answer and with the analysis event.
     */
    private long useTime;
    /**
     * Index of the page on screen, updated by onPageSelected and reset to 0 after a successful
     * submit.
     */
    private int currentPosition = 0;
    public FloatingBallView subjectiveQuestionFloatBall;
    private XViewPager subjectiveVp;
    private TextToSpeech textToSpeech;
    /**
     * Page of the last speechStartStop call; its fragment's voice control is closed when another
     * page starts reading.
     */
    private int speechPosition = 0;

    /**
     * Public, and read in this class only by onStop.
     */
    public boolean deletedNotes = false;
    private boolean collected = false;

    /**
     * Empty until a task-card entry supplies them, so comparisons with "2" fail by default.
     */
    private String planType = "";
    private String planId = "";
    private String requestJson = "";

    @Override
    protected void onDestroy() {
        // Stops and shuts down the speech engine to release it, and cancels the presenter's
        // pending requests before super.onDestroy.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if (presenter != null) {
            presenter.cancelAll();
        }
        super.onDestroy();
    }

    /**
     * Advances the pager by one page with the default smooth scroll, or shows a last-question
     * toast on the final page; onPageSelected then updates currentPosition. It needs
     * vpFragmentAdapter to be set.
     */
    public void toNextPage() {
        if (currentPosition < vpFragmentAdapter.getCount()) {
            if (currentPosition == vpFragmentAdapter.getCount() - 1) {
                showToast("已经是最后一题");
            } else {
                subjectiveVp.setCurrentItem(currentPosition + 1);
            }
        }
    }
}
