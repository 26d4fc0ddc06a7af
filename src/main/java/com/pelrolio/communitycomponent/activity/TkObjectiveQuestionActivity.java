/*
 * Shows a paged run of objective questions in practice or analysis mode, and the launch extras for
 * page type and question type decide which presenter loader runs. Setup runs in a fixed order:
 * views are bound, theme and font events are posted, data loading starts, the knowledge-point
 * table is read, and text-to-speech is created. The presenter hands the questions back through
 * getQuestions. That method builds one fragment per question for the pager and a parallel
 * answer-card list, which the fragments keep current through the update methods. Page changes
 * refresh the collection icon and write a practice-history record. The answer card opens for a
 * result that moves the pager, and flags raised by deletes or collection toggles are broadcast as
 * events in onStop.
 */
package com.pelrolio.communitycomponent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import androidx.fragment.app.Fragment;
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
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.AnswerCardEntity;
import com.pelrolio.communitycomponent.entity.DataTableEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveNbztQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.TaskCardObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.fragment.TkObjectiveQuestionFragment;
import com.pelrolio.communitycomponent.fragment.TkObjectiveQuestionMaterialFragment;
import com.pelrolio.communitycomponent.interactor.NotesManagerInteract;
import com.pelrolio.communitycomponent.presenter.CollectionPresenter;
import com.pelrolio.communitycomponent.presenter.ObjectiveQuestionPresenter;
import com.pelrolio.communitycomponent.presenter.impl.CollectionPresenterImpl;
import com.pelrolio.communitycomponent.presenter.impl.ObjectiveQuestionPresenterImpl;
import com.pelrolio.communitycomponent.util.BitmapUtils;
import com.pelrolio.communitycomponent.util.DataTableUtils;
import com.pelrolio.communitycomponent.view.CollectionView;
import com.pelrolio.communitycomponent.view.ObjectiveQuestionView;
import com.pelrolio.communitycomponent.widget.FloatingBallView;
import com.pelrolio.communitycomponent.widget.timer.TimerView;
import com.pelrolio.library.base.BaseAppCompatActivity;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as the view for both the question presenter and the collection presenter. It also listens
 * for pager changes and for the font radio group, and handles the toolbar clicks itself, so one
 * instance holds all paging, speech, popup and history state.
 */
public class TkObjectiveQuestionActivity extends BaseShareActivity implements ObjectiveQuestionView, CollectionView, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Values of the PAGE_TYPE extra. Practice shows the timer and is the only mode in which
     * saveQuestiohHistory writes anything; analysis hides the timer and exits on back without a
     * dialog.
     */
    public static final String PAGE_TYPE_PRACTICE = "1";
    public static final String PAGE_TYPE_ANALYSIS = "2";
    public static String PAGE_TYPE = "page_type";
    public static String ANALYSIS_POSITION = "analysis_position";
    public static String ANALYSIS_DATA = "analysis_data";
    public static String COLLECTIN_PARAMS = "collection_params";
    /**
     * Values of the QUESTION_TYPE extra. Each value picks a loader in loadData, a back-button
     * behaviour in back, the toolbar buttons that initView hides, and the history record shape in
     * saveQuestiohHistory.
     */
    public static final String QUESTION_TYPE_NBZT = "NBZT";
    public static final String QUESTION_TYPE_ZTSS_ZT = "ZTSS_ZT";
    public static final String QUESTION_TYPE_ZTSS_MNT = "ZTSS_MNT";
    public static final String QUESTION_TYPE_ZJMC = "ZJMC";
    public static final String QUESTION_TYPE_ZJMK = "ZJMK";
    public static final String QUESTION_TYPE_SC = "SC";
    public static final String QUESTION_TYPE_WRMK = "WRMK";
    public static final String QUESTION_TYPE_NOTES = "notes";
    public static final String QUESTION_TYPE_CTB = "CTB";
    public static final String QUESTION_TYPE_SS = "SS";
    public static final String QUESTION_TYPE_TASKCARD = "TASKCARD";
    public static String QUESTION_TYPE = "question_type";
    /**
     * Set to an empty string in getBundleExtras when the extra is absent, so it is never null when
     * it is forwarded to fragments or to the answer-card bundle.
     */
    private String questionType;
    /**
     * Request code for the answer-card activity. onActivityResult only acts on results carrying
     * this code.
     */
    private int REQUEST_CARD = 1001;
    private VPFragmentAdapter vpFragmentAdapter;
    private ObjectiveQuestionPresenter presenter;
    /**
     * Question ids for analysis mode, passed unchanged to loadAnalysisData. The notes type ignores
     * it and loads from zjmcRequestJson instead.
     */
    private ArrayList<ObjectiveQuestionIdEntity> analysisIdList;
    public static String EXERCISE_ID = "exercise_id";
    public static String YEAR = "year";
    public static String CHAPTER_ID = "chapter_id";
    public static String LAW_ID = "law_id";
    public static String Q_TYPE = "qtype";
    public static String LAST_POSITION = "last_position";//上次学习到的位置
    public static String IS_CONTINUE = "is_continue";//是否是继续做题
    public static String HOME_SHOW_NAME = "home_show_name";//保存历史记录时用到
    public static String ZJMC_REQUEST_JSON = "zjmc_request_json";//保存历史记录时用到
    public static String ZJMk_REQUEST_JSON = "zjmk_request_json";
    public static String QUESTION_ID_JSON = "question_id_json";
    public static String SEARCH_QUESTION_JSON = "search_question_json";
    /**
     * Request parameters read only from the launch extras. Depending on questionType they are
     * forwarded to the presenter loaders, the answer-card bundle and the saved history record.
     */
    private String requestExerciseId, requestYear, requestChapterId, requestLawId, requestQtype, homeShowName, zjmcRequestJson, questionIdJson, searchQuestionJson;
    /**
     * Page to open first once questions arrive. getQuestions resets it to 0 when it is not below
     * the question count.
     */
    private int lastPosition = 0;
    /**
     * When true, initAnswerCardData seeds each card from the answer already stored on the
     * question, and every fragment also receives the flag.
     */
    private boolean isContinue = false;
    // 当前语音播放的位置
    private int speechPosition = 0;
    private TextToSpeech textToSpeech;
    private String pageType;
    /**
     * themeStyle holds "1", "2" or "3" from the theme_style preference, defaulting to "1". Any
     * other value leaves the themed icons untouched in setTheme, initPopTheme and the
     * collection-icon code.
     */
    private String collectionParams, themeStyle;
    private CollectionPresenter collectionPresenter;
    private PopupWindow popupWindow;
    private RadioGroup popRadioGroupFont;
    private RadioButton popRadioButtonSmallText;
    private RadioButton popRadioButtonMiddleText;
    private RadioButton popRadioButtonLargeText;
    private LinearLayout popParent;
    private ImageView popIvDay, popIvNight, popProtectEyesIv;
    private TextView popTvDay, popTvNight, popLineFirst, popLineSecond, popProtectEyesTv;
    /**
     * Knowledge-point id to text map. It stays null when initZsd finds neither a stored nor a
     * bundled data table.
     */
    private Map<String, String> knowledgePoint;

    /**
     * Copies the launch extras into fields. Missing strings stay null, except questionType, which
     * becomes empty. A missing position or continue flag reads as 0 and false under Bundle
     * defaults. analysisIdList is cast from the serializable extra without a type check.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        pageType = extras.getString(PAGE_TYPE);
        analysisIdList = (ArrayList<ObjectiveQuestionIdEntity>) extras.getSerializable(ANALYSIS_DATA);
        questionType = extras.getString(QUESTION_TYPE);
        if (questionType == null) {
            questionType = "";
        }
        requestExerciseId = extras.getString(EXERCISE_ID);
        requestYear = extras.getString(YEAR);
        requestChapterId = extras.getString(CHAPTER_ID);
        requestLawId = extras.getString(LAW_ID);
        requestQtype = extras.getString(Q_TYPE);
        homeShowName = extras.getString(HOME_SHOW_NAME);
        zjmcRequestJson = extras.getString(ZJMC_REQUEST_JSON);
        questionIdJson = extras.getString(QUESTION_ID_JSON);
        collectionParams = extras.getString(COLLECTIN_PARAMS);
        searchQuestionJson = extras.getString(SEARCH_QUESTION_JSON);
        lastPosition = extras.getInt(LAST_POSITION);
        isContinue = extras.getBoolean(IS_CONTINUE);
    }

    /**
     * Closes the page once an objective submission reports success. Any other event code is
     * ignored here.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == TkConstants.EVENT_OBJECTIVE_SUBMIT_SUCCESS) {
            finish();
        }
    }

    /**
     * Opts this activity into the base class's event-bus binding, which is the path onEventComming
     * is served through.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Order matters. initView binds the views that setTheme recolours. setTheme reads themeStyle
     * before any collection icon is chosen. initData starts the load only after both have run, and
     * uses the extras already copied into fields.
     */
    @Override
    protected void initViewsAndEvents() {
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        initView();
        setTheme();
        setTextSize();
        initData();
        initZsd();
        initTextSpeech();
    }

    /**
     * The engine initialises asynchronously. onInit selects Chinese only after a successful start
     * and shows a toast when the language data is missing or unsupported. Utterance ids are page
     * positions as strings, which lets onDone find the fragment whose voice icon must be reset.
     */
    private void initTextSpeech() {
        textToSpeech = new TextToSpeech(TkObjectiveQuestionActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // SUCCESS is the static status constant, read through the instance. A failed start
                // skips language selection, and no message is shown for it.
                if (status == textToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINESE);
                    if ((result == TextToSpeech.LANG_MISSING_DATA)
                            || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                        ToastUtils.showShortToast(mContext, "不支持语音朗读");
                    }
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String s) {
                String message = "start" + s;
            }

            @Override
            public void onDone(final String s) {
                String message = "done" + s;
                // The reset is posted to the main thread so that the fragment's views are changed
                // from the UI thread, wherever the engine delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The utterance id is parsed back to a page index; for example, id "3"
                        // resets page 3. The fragment class is chosen the same way getQuestions
                        // built it: empty stuff means the plain question fragment, otherwise the
                        // material fragment. The cast relies on that pairing.
                        if (TextUtils.isEmpty(questionList.get(Integer.parseInt(s)).getStuff())) {
                            ((TkObjectiveQuestionFragment) vpFragmentAdapter.getItem(Integer.parseInt(s))).changeVoiceStatusClose();
                        } else {
                            ((TkObjectiveQuestionMaterialFragment) vpFragmentAdapter.getItem(Integer.parseInt(s))).changeVoiceStatusClose();
                        }
                    }
                });
            }

            @Override
            public void onError(String s) {
                String message = "error" + s;
            }
        });
    }

    /**
     * Toggles speech per page. On the same page it stops if speaking and otherwise speaks the
     * content. On another page it stops any current speech, speaks the new content and closes the
     * voice icon of the previous page. For example, while page 2 is speaking, a call for page 5
     * stops it, queues page 5 under id "5", resets page 2's icon and records 5. The four-argument
     * speak needs API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void speechStartStop(int position, String content) {
        if (textToSpeech != null) {
            if (position == speechPosition) {
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                } else {
                    // QUEUE_ADD appends to the engine queue. Here nothing is speaking, so the
                    // content starts right away, tagged with the page index for onDone.
                    textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, position + "");
                }
            } else {
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                }
                textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, position + "");
                if (TextUtils.isEmpty(questionList.get(speechPosition).getStuff())) {
                    ((TkObjectiveQuestionFragment) vpFragmentAdapter.getItem(speechPosition)).changeVoiceStatusClose();
                } else {
                    ((TkObjectiveQuestionMaterialFragment) vpFragmentAdapter.getItem(speechPosition)).changeVoiceStatusClose();
                }
            }
            // Recorded after both branches, so the next call can tell whether it targets the page
            // already in use.
            speechPosition = position;
        }
    }

    /**
     * Binds the toolbar, pager and floating ball, then disables the card, share, collect and
     * setting buttons. getQuestions turns them back on, so taps made before data arrive do
     * nothing. Button visibility then follows the page type and question type.
     */
    private void initView() {
        mToolbar.setVisibility(View.GONE);
        practiceTime = (TimerView) findViewById(R.id.practice_time);
        practiceBack = (ImageView) findViewById(R.id.practice_back);
        practiceQuestionCard = (ImageView) findViewById(R.id.practice_question_card);
        practiceShar = (ImageView) findViewById(R.id.practice_shar);
        practiceCollection = (ImageView) findViewById(R.id.practice_collection);
        practiceSetting = (ImageView) findViewById(R.id.practice_setting);
        rlPracticeParent = (RelativeLayout) findViewById(R.id.rl_practice_parent);
        objectiveVp = (XViewPager) findViewById(R.id.subjective_vp);
        subjectiveQuestionFloatBall = (FloatingBallView) findViewById(R.id.subjective_question_floatBall);
        practiceBack.setOnClickListener(this);
        practiceQuestionCard.setOnClickListener(this);
        practiceShar.setOnClickListener(this);
        practiceCollection.setOnClickListener(this);
        practiceSetting.setOnClickListener(this);
        objectiveVp.addOnPageChangeListener(this);
        practiceQuestionCard.setClickable(false);
        practiceShar.setClickable(false);
        practiceCollection.setClickable(false);
        practiceSetting.setClickable(false);
        // In analysis mode the timer is hidden, and the notes type also hides the answer-card
        // button. In practice mode, SC and SS hide the timer and card button, CTB hides only the
        // timer, and WRMK hides collect and share.
        if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {
            practiceTime.setVisibility(View.GONE);
            if (TextUtils.equals(questionType, QUESTION_TYPE_NOTES)) {
                practiceQuestionCard.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            if (TextUtils.equals(questionType, QUESTION_TYPE_SC) || TextUtils.equals(questionType, QUESTION_TYPE_SS)) {
                practiceTime.setVisibility(View.GONE);
                practiceQuestionCard.setVisibility(View.GONE);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_CTB)) {
                practiceTime.setVisibility(View.GONE);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_WRMK)) {
                practiceCollection.setVisibility(View.GONE);
                practiceShar.setVisibility(View.GONE);
            }
        }
        // Note editing from the floating ball goes to the fragment at currentPosition, which must
        // implement NotesManagerInteract or the cast fails. note keeps the last edited text for
        // saveNotes.
        subjectiveQuestionFloatBall.setOnClick(new FloatingBallView.OnClickListener() {
            private Editable note;

            @Override
            public void saveNotes() {
                // Until the text has been edited at least once, there is nothing to save and the
                // current page's notes are left alone.
                if (note == null) {
                    return;
                }
                ((NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition)).saveNotes(note.toString());
            }

            @Override
            public String preTextForEditText() {
                NotesManagerInteract notesManagerInteract = ((NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition));
                return notesManagerInteract.getNotes();
            }

            @Override
            public void onEditTextChange(@Nullable Editable str) {
                // Each edit is pushed straight to the current page's fragment so it can show the
                // text live, before any save.
                note = str;
                ((NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition)).refreshNotes(note.toString());
            }
        });

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * Posts the theme-change event first, then reads the theme_style preference and recolours the
     * status bar, background and toolbar icons. The collected icon is the same in every theme; the
     * uncollected and card icons have night variants. The settings popup calls this again after it
     * writes a new style.
     */
    protected void setTheme() {
        EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_THEME_CHAGEDE, true));
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        // Forces the card button visible for CTB in either page type, because that button acts as
        // the delete-from-error-book action there.
        if (TextUtils.equals(questionType, QUESTION_TYPE_CTB)) {
            practiceQuestionCard.setVisibility(View.VISIBLE);
        }
        // Style "1" uses a white background with the light icon set.
        if (TextUtils.equals(themeStyle, "1")) {
            BarUtils.setStatusBarColor(TkObjectiveQuestionActivity.this, ResourcesCompat.getColor(getResources(), R.color.white, null));
            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color, null));
            // Before questions load, the uncollected icon is shown. Afterwards the icon follows
            // the collection flag of the question currently on screen.
            if (questionList != null && questionList.size() > 0) {
                if (questionList.get(currentPosition).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                }
            } else {
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
            }
            if (TextUtils.equals(questionType, QUESTION_TYPE_CTB)) {
                practiceQuestionCard.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_delete, null));
            } else {
                practiceQuestionCard.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_answer_card_new, null));
            }
        } else if (TextUtils.equals(themeStyle, "2")) {
            BarUtils.setStatusBarColor(TkObjectiveQuestionActivity.this, ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_night, null));
            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new_night, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new_night, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting_night, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            if (questionList != null && questionList.size() > 0) {
                if (questionList.get(currentPosition).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
                }
            } else {
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
            }
            if (TextUtils.equals(questionType, QUESTION_TYPE_CTB)) {
                practiceQuestionCard.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_delete_night, null));
            } else {
                practiceQuestionCard.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_answer_card_new_night, null));
            }
        } else if (TextUtils.equals(themeStyle, "3")) {
            BarUtils.setStatusBarColor(TkObjectiveQuestionActivity.this, ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_green, null));
            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color, null));
            if (questionList != null && questionList.size() > 0) {
                if (questionList.get(currentPosition).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                }
            } else {
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
            }
            if (TextUtils.equals(questionType, QUESTION_TYPE_CTB)) {
                practiceQuestionCard.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_delete, null));
            } else {
                practiceQuestionCard.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_answer_card_new, null));
            }
        }
    }

    /**
     * Only broadcasts the font-change event. The chosen size index itself is stored in the
     * text_size preference by onCheckedChanged.
     */
    private void setTextSize() {
        EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_FONT_CHAGEDE, true));
    }

    /**
     * Routes toolbar taps by view id. Back goes through the same back logic as the hardware key.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.practice_back) {
            back();
        } else if (id == R.id.practice_question_card) {
            // For CTB the card button removes the current question from the error book after
            // confirmation. The result comes back through deleteQuestionSuccess.
            if (TextUtils.equals(questionType, QUESTION_TYPE_CTB)) {
                Dialog.showSelectDialog(TkObjectiveQuestionActivity.this, "确定将本题移除错题本吗？", new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        if (presenter != null) {
                            presenter.deleteErrorQuestion(TAG_LOG, questionList.get(currentPosition).getId());
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                showAnswerCard();
            }
        } else if (id == R.id.practice_shar) {
            // Sharing is offered only after questions exist. The shared link carries the id of the
            // question on screen when the chosen platform is picked.
            if (questionList != null && questionList.size() > 0) {
                Dialog.showShareDialog(TkObjectiveQuestionActivity.this, new Dialog.DialogCertificateClickListener() {
                    @Override
                    public void share(String type) {
                        shareH5ForPlatform(type, "http://share.example/app/static/page/kgtH5.html?id=" + questionList.get(currentPosition).getId(), getString(R.string.share_title), getString(R.string.share_des));
                    }
                });
            }
        } else if (id == R.id.practice_collection) {
            collectionQuestion();
        } else if (id == R.id.practice_setting) {
            // Opens the settings popup, which is built on the first tap and reused afterwards.
            initPop();
        }
    }

    /**
     * Creates the presenter once. When the network is connected, the load is posted with zero
     * delay so it runs on a later pass of the main looper, after setup returns. Offline, the
     * network error view appears, and its retry calls loadData directly without checking the
     * network again.
     */
    private void initData() {
        if (presenter == null) {
            presenter = new ObjectiveQuestionPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (objectiveVp != null) {
                objectiveVp.postDelayed(new Runnable() {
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

    /**
     * Picks the presenter loader from page type and question type. ZJMC, ZJMK and TASKCARD share
     * the same continue flag and JSON pair. The two ZTSS types share one loader. An unknown type,
     * or an unknown page type, starts no request at all.
     */
    private void loadData() {
        String message = System.currentTimeMillis() + "";
        if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)) {
                presenter.loadNBZTData(TAG_LOG, requestExerciseId, requestYear);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC)) {
                presenter.loadZJMCData(TAG_LOG, isContinue, zjmcRequestJson, questionIdJson);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                presenter.loadZJMKData(TAG_LOG, isContinue, zjmcRequestJson, questionIdJson);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_WRMK)) {
                //不加载数据
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT) || TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {
                presenter.loadZTSSData(TAG_LOG, requestYear, requestQtype, requestLawId, requestChapterId);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_CTB)) {
                presenter.loadCTBData(TAG_LOG, requestChapterId);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_SC)) {
                presenter.loadCollectionData(TAG_LOG, collectionParams);

            } else if (TextUtils.equals(questionType, QUESTION_TYPE_SS)) {
                presenter.loadSearchData(TAG_LOG, searchQuestionJson);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                presenter.loadTaskCardData(TAG_LOG, isContinue, zjmcRequestJson, questionIdJson);
            }
        } else if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {
            //解析页面
            if (TextUtils.equals(questionType, QUESTION_TYPE_NOTES)) {
                presenter.loadNotesData(TAG_LOG, zjmcRequestJson);
            } else {
                // Every analysis type except notes loads from the id list passed in the extras.
                presenter.loadAnalysisData(TAG_LOG, analysisIdList);
            }

        }
    }

    /**
     * Presenter failure callback. The error overlay's retry repeats loadData with the same page
     * type and question type.
     */
    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and false is returned without calling the superclass, so the page
        // closes only when back decides to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With no questions loaded the page always just closes. Analysis closes directly. Practice
     * types differ: NBZT and both ZTSS types confirm and return RESULT_OK; ZJMC and ZJMK confirm
     * and close with no result; WRMK, SC, CTB, SS and unknown types close at once; TASKCARD
     * confirms with a message based on plan type.
     */
    private void back() {
        if (questionList == null || questionList.size() == 0) {
            finish();
            return;
        }
        final String hintExitPractice = "确定要退出练习？退出后未完\n成的练习会保存在练习历史中";
        if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {
            finish();
        } else if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)) {
                //弹窗提示用户
                Dialog.showSelectDialog(TkObjectiveQuestionActivity.this, hintExitPractice, new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        TkObjectiveQuestionActivity.this.setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC) || TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                //弹窗提示用户
                Dialog.showSelectDialog(TkObjectiveQuestionActivity.this, hintExitPractice, new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_WRMK)) {
                //直接跳转
                finish();
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT)) {
                //弹窗提示用户
                Dialog.showSelectDialog(TkObjectiveQuestionActivity.this, hintExitPractice, new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        TkObjectiveQuestionActivity.this.setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {
                //弹窗提示用户
                Dialog.showSelectDialog(TkObjectiveQuestionActivity.this, hintExitPractice, new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        TkObjectiveQuestionActivity.this.setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_SC) || TextUtils.equals(questionType, QUESTION_TYPE_CTB) || TextUtils.equals(questionType, QUESTION_TYPE_SS)) {
                finish();
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                // For TASKCARD, zjmcRequestJson must parse to a VipObjectiveSubmitEntry. Its plan
                // type selects the exit message.
                VipObjectiveSubmitEntry vipObjectiveSubmitEntry = (VipObjectiveSubmitEntry) GsonUtils.getResultObject(zjmcRequestJson, VipObjectiveSubmitEntry.class);
                // Plan type "7" shows a different warning and closes without saving history. Other
                // plan types save first.
                if (TextUtils.equals(vipObjectiveSubmitEntry.getPlanType(), "7")) {
                    Dialog.showSelectDialog(TkObjectiveQuestionActivity.this, "确定要退出练习？错题重练不会保存做题记录，请先提交后再退出", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    Dialog.showSelectDialog(TkObjectiveQuestionActivity.this, hintExitPractice, new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            // Saves again at exit, so the stored record carries the page the user
                            // left on, not just the last page change.
                            saveQuestiohHistory();
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

            } else {
                finish();
            }
        }
    }

    /**
     * Presenter success callback. A non-empty list enables the toolbar, builds answer cards before
     * any fragment, and gives each page a fragment with its question as JSON, its 1-based number
     * and the total. The fragment kind depends on whether the question has stuff. Then the pager
     * is attached, the timer starts and the start page is chosen.
     */
    @Override
    public void getQuestions(ArrayList<DBObjectiveQuestionEntity> questionList) {
        String message = System.currentTimeMillis() + "";
        if (questionList != null && questionList.size() > 0) {
            // A null card button means the views are not bound, so the result is dropped.
            if (practiceQuestionCard == null) {
                return;
            }
            practiceQuestionCard.setClickable(true);
            practiceShar.setClickable(true);
            practiceCollection.setClickable(true);
            practiceSetting.setClickable(true);
            this.questionList = questionList;
            initAnswerCardData();
            List<BaseLazyFragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < this.questionList.size(); i++) {
                if (TextUtils.isEmpty(this.questionList.get(i).getStuff())) {
                    fragmentList.add(TkObjectiveQuestionFragment.getInstance(pageType, questionType, GsonUtils.getJson(this.questionList.get(i)), i + 1, this.questionList.size(), isContinue));
                } else {
                    fragmentList.add(TkObjectiveQuestionMaterialFragment.getInstance(pageType, questionType, GsonUtils.getJson(this.questionList.get(i)), i + 1, this.questionList.size(), isContinue));
                }
            }
            objectiveVp.setEnableScroll(true);
            // Using the question count as the offscreen limit keeps every page's fragment alive
            // rather than only its neighbours. The code then casts into any page by index.
            objectiveVp.setOffscreenPageLimit(this.questionList.size());
            vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
            objectiveVp.setAdapter(vpFragmentAdapter);
            practiceTime.startTimer();
            // Clamps a stale resume position. With 10 questions and a stored position of 12, the
            // pager opens at page 0.
            if (lastPosition >= this.questionList.size()) {
                lastPosition = 0;
            }
            objectiveVp.setCurrentItem(lastPosition,false);
            //停留在第一页时不会回调onPageSelected，所以在这里设置收藏状态并保存记录
            if (lastPosition == 0) {
                // Themes "1" and "3" share the light uncollected icon. Theme "2" uses the night
                // one.
                if (this.questionList.get(0).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                        practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                    } else if (TextUtils.equals(themeStyle, "2")) {
                        practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
                    }
                }
                saveQuestiohHistory();
            }
        } else {
            // A null or empty result hides the floating note ball and shows the retry overlay.
            subjectiveQuestionFloatBall.setVisibility(View.GONE);
            showError("获取数据失败。");
        }
    }

    /**
     * Called after a CTB removal succeeds. The question stays in the pager, and the flag makes
     * onStop broadcast the delete event.
     */
    @Override
    public void deleteQuestionSuccess(String msg) {
        showToast(msg);
        deleted = true;
    }

    /**
     * Reads the stored data table and falls back to the copy in assets. If neither exists,
     * knowledgePoint stays null.
     */
    private void initZsd() {
        DataTableEntity dataTableEntity = (DataTableEntity) DataTableUtils.getObject(mContext);
        if (dataTableEntity == null) {
            dataTableEntity = (DataTableEntity) DataTableUtils.getAssetsObject(mContext);
        }
        if (dataTableEntity != null) {
            knowledgePoint = dataTableEntity.getTK_KNOWLEDGE_POINT();
        }
    }

    /**
     * Returns the text for a knowledge-point id, or null for an unknown id. It needs initZsd to
     * have found a table.
     */
    public String getKnowledge(String id) {
        return knowledgePoint.get(id);
    }

    /**
     * Moves to the next page without animation. On the last page, analysis, CTB, SC and SS show a
     * last-question toast, and every other mode opens the answer card. For example, with 20
     * questions, calling this on page 19 opens the card.
     */
    public void cutNext() {
        if (currentPosition + 1 < questionList.size()) {
            objectiveVp.setCurrentItem(currentPosition + 1, false);
        } else {
            if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS) || TextUtils.equals(questionType, QUESTION_TYPE_CTB) || TextUtils.equals(questionType, QUESTION_TYPE_SC) || TextUtils.equals(questionType, QUESTION_TYPE_SS)) {
                //解析页面、错题本、收藏、搜索不需要显示答题卡
                showToast("已经是最后一题了");
                return;
            }
            showAnswerCard();
        }
    }

    /**
     * One card per question, indexed by page position, kept in step by the update methods the
     * fragments call.
     */
    private ArrayList<AnswerCardEntity.Card> answerCardList;

    /**
     * Rebuilds the cards from questionList. The sort label is the 1-based index as text. When
     * continuing and a stored answer exists, the card is marked checked, and right only when the
     * answer string equals the resolution exactly. For example, "AB" against "BA" counts as wrong.
     * The stored answer time is restored too.
     */
    private void initAnswerCardData() {
        answerCardList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            AnswerCardEntity.Card card = new AnswerCardEntity.Card();
            card.setPosition(i);
            card.setQuestionSort((i + 1) + "");
            card.setQtype(questionList.get(i).getType());
            card.setQuestionId(questionList.get(i).getId());
            card.setSign(questionList.get(i).isSgin());
            if (isContinue && !TextUtils.isEmpty(questionList.get(i).getUserAnswer())) {
                card.setChecked(true);
                card.setUserAnswer(questionList.get(i).getUserAnswer());
                if (TextUtils.equals(questionList.get(i).getQuestionResolution(), questionList.get(i).getUserAnswer())) {
                    card.setRight(true);
                } else {
                    card.setRight(false);
                }
                card.setUseTime(questionList.get(i).getAnswerTime());
            }
            answerCardList.add(card);
        }
    }

    /**
     * Called with a 0-based page position. Calls made before questions load are ignored because no
     * card list exists yet.
     */
    public void updataAnswerCard(int position, String userAnswer, boolean isChecked, boolean isRight) {
        String message = "updataAnswerCard: " + position + userAnswer + isChecked + isRight;
        if (answerCardList != null) {
            answerCardList.get(position).setUserAnswer(userAnswer);
            answerCardList.get(position).setChecked(isChecked);
            answerCardList.get(position).setRight(isRight);
        }
    }

    /**
     * Mirrors a page's mark flag onto its card so the answer card shows it.
     */
    public void updateSignStatus(int position, boolean isSign) {
        String message = "updateSignStatus:" + position + isSign;
        if (answerCardList != null) {
            answerCardList.get(position).setSign(isSign);
        }
    }

    /**
     * Stores the time spent on a page, in the units its fragment reports.
     */
    public void updateAnswerTime(int position, int time) {
        String message = "updateAnswerTime position:" + position + " time:" + time;
        if (answerCardList != null) {
            answerCardList.get(position).setUseTime(time);
        }
    }

    /**
     * Asks the current page's fragment, chosen by the stuff check, to record its time before the
     * card is built. That way the card includes time for the page the user is leaving.
     */
    public void showAnswerCard() {
        if (TextUtils.isEmpty(questionList.get(currentPosition).getStuff())) {
            ((TkObjectiveQuestionFragment) vpFragmentAdapter.getItem(currentPosition)).setUseTime();
        } else {
            ((TkObjectiveQuestionMaterialFragment) vpFragmentAdapter.getItem(currentPosition)).setUseTime();
        }
        jumpToAnswerCardActivity();
    }

    /**
     * Reused between openings and cleared each time, so sections from a previous opening do not
     * pile up.
     */
    private ArrayList<AnswerCardEntity> finalCardList;

    /**
     * Groups cards by qtype "1", "2" and "3" into single-choice, multiple-choice and
     * indefinite-choice sections, in that order. Empty groups are left out, and cards with any
     * other qtype are dropped. For example, qtypes 1, 1, 3 give two sections holding two cards and
     * one card.
     */
    private void jumpToAnswerCardActivity() {
        //在这里将数据分类！
        if (finalCardList == null) {
            finalCardList = new ArrayList<>();
        } else {
            finalCardList.clear();
        }
        ArrayList<AnswerCardEntity.Card> cards1 = new ArrayList<>();
        ArrayList<AnswerCardEntity.Card> cards2 = new ArrayList<>();
        ArrayList<AnswerCardEntity.Card> cards3 = new ArrayList<>();
        for (int i = 0; i < answerCardList.size(); i++) {
            if (TextUtils.equals(answerCardList.get(i).getQtype(), "1")) {
                cards1.add(answerCardList.get(i));
            } else if (TextUtils.equals(answerCardList.get(i).getQtype(), "2")) {
                cards2.add(answerCardList.get(i));
            } else if (TextUtils.equals(answerCardList.get(i).getQtype(), "3")) {
                cards3.add(answerCardList.get(i));
            }
        }
        if (cards1.size() > 0) {
            AnswerCardEntity entity = new AnswerCardEntity();
            entity.setQuestionType("单项选择题");
            entity.setCards(cards1);
            finalCardList.add(entity);
        }
        if (cards2.size() > 0) {
            AnswerCardEntity entity = new AnswerCardEntity();
            entity.setQuestionType("多项选择题");
            entity.setCards(cards2);
            finalCardList.add(entity);
        }
        if (cards3.size() > 0) {
            AnswerCardEntity entity = new AnswerCardEntity();
            entity.setQuestionType("不定项选择题");
            entity.setCards(cards3);
            finalCardList.add(entity);
        }

        // Adds the request identifiers that each question type needs. The type, page type and show
        // name are then added for every type, so the TASKCARD show name is written twice with the
        // same value.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(questionType)) {
            if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)) {
                bundle.putString(EXERCISE_ID, requestExerciseId);
                bundle.putString(YEAR, requestYear);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT) || TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {
                bundle.putString(LAW_ID, requestLawId);
                bundle.putString(CHAPTER_ID, requestChapterId);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC) || TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                bundle.putString(ZJMC_REQUEST_JSON, zjmcRequestJson);
            } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                bundle.putString(ZJMC_REQUEST_JSON, zjmcRequestJson);
                bundle.putString(HOME_SHOW_NAME, homeShowName);
            }
        }
        bundle.putString(QUESTION_TYPE, questionType);
        bundle.putString(PAGE_TYPE, pageType);
        bundle.putString(HOME_SHOW_NAME, homeShowName);
        bundle.putSerializable("data", finalCardList);
        // Opens the card for a result. onActivityResult reads the chosen position from it.
        readyGoForResult(TkAnswerCardActivity.class, REQUEST_CARD, bundle);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Set by a successful CTB removal; onStop posts the delete event while it is true.
     */
    private boolean deleted = false;
    /**
     * Public so other code can raise it. onStop posts the note-delete event while it is true.
     */
    public boolean deletedNotes = false;

    /**
     * Updates currentPosition before anything else reads it, refreshes the collection icon, and
     * saves history (which only acts in practice mode). It then shows the floating note ball only
     * when the selected page's fragment reports page type "2".
     */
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
            saveQuestiohHistory();
            Fragment f = vpFragmentAdapter.getItem(position);
            String type = null;
            if (f instanceof TkObjectiveQuestionMaterialFragment) {
                type = ((TkObjectiveQuestionMaterialFragment) f).getPageType();
            } else if (f instanceof TkObjectiveQuestionFragment) {
                type = ((TkObjectiveQuestionFragment) f).getPageType();
            }
            if (TextUtils.equals(type, "2")) {
                subjectiveQuestionFloatBall.showFloatingBall();
            } else {
                subjectiveQuestionFloatBall.hideFloatingBall();
            }
        }
    }

    /**
     * Tells a drag that settled from a drag that went straight to idle. The second case happens
     * when the pager cannot move, such as dragging past the last page.
     */
    private boolean mIsScrolled;

    @Override
    public void onPageScrollStateChanged(int state) {
        // A new drag clears the flag. Settling means the pager is animating to a page.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mIsScrolled = false;
        } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
            mIsScrolled = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Idle with no settling in between means the drag did not change pages. Outside the
            // first page, and in modes that use the card, this opens the answer card. Dragging
            // past the last question is the typical trigger.
            if (!mIsScrolled) {
                if (currentPosition != 0 && !TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS) && !TextUtils.equals(questionType, QUESTION_TYPE_CTB) && !TextUtils.equals(questionType, QUESTION_TYPE_SC) && !TextUtils.equals(questionType, QUESTION_TYPE_SS)) {
                    showAnswerCard();
                }
            }
            // Set back to true so a later idle that no drag started does not open the card again.
            mIsScrolled = true;
        }
    }

    /**
     * The answer card returns the page to jump to under "position". A value of -1 or a missing
     * extra leaves the pager where it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && REQUEST_CARD == requestCode) {
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                objectiveVp.setCurrentItem(position, false);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout that holds the toolbar, pager and floating ball bound in initView.
        return R.layout.tk_activity_subjective_practice;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, network-error and retry overlays from the base class cover the pager.
        return objectiveVp;
    }

    private XViewPager objectiveVp;
    public FloatingBallView subjectiveQuestionFloatBall;
    private TimerView practiceTime;
    private ImageView practiceBack, practiceQuestionCard, practiceShar, practiceCollection,
            practiceSetting;
    /**
     * Null until getQuestions stores a non-empty list, so methods that read it first check for
     * null or emptiness.
     */
    private ArrayList<DBObjectiveQuestionEntity> questionList;
    private RelativeLayout rlPracticeParent;
    /**
     * Index of the page on screen, set only by onPageSelected. It starts at 0 because the first
     * page fires no selection.
     */
    private int currentPosition = 0;

    /**
     * Dims the whole window by changing its alpha. The popup sets 0.7 while it is shown, and its
     * dismiss listener restores 1.
     */
    public void setBackgroudAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the settings popup only on the first call. Each theme entry writes theme_style,
     * reapplies the theme and dismisses after 100 ms. The width is 36% of the screen; on a
     * 1080-pixel screen that is 388, giving an x offset of 1080 - 388 - 24 = 668 and keeping the
     * right edge 24 pixels in from the edge.
     */
    private void initPop() {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.tk_pop_setting, null);
            popParent = (LinearLayout) view.findViewById(R.id.pop_setting_parent);
            popRadioGroupFont = (RadioGroup) view.findViewById(R.id.pop_setting_font_group);
            popRadioButtonSmallText = (RadioButton) view.findViewById(R.id.button_one);
            popRadioButtonMiddleText = (RadioButton) view.findViewById(R.id.button_two);
            popRadioButtonLargeText = (RadioButton) view.findViewById(R.id.button_three);
            LinearLayout popLlDayParent = (LinearLayout) view.findViewById(R.id.ll_day_parent);
            LinearLayout popLlNightParent = (LinearLayout) view.findViewById(R.id.ll_night_parent);
            popIvDay = (ImageView) view.findViewById(R.id.iv_day);
            popIvNight = (ImageView) view.findViewById(R.id.iv_night);
            popTvDay = (TextView) view.findViewById(R.id.tv_day);
            popTvNight = (TextView) view.findViewById(R.id.tv_night);
            popLineFirst = (TextView) view.findViewById(R.id.tv_line_first);
            popLineSecond = (TextView) view.findViewById(R.id.tv_line_second);
            LinearLayout popllhuyanParent = (LinearLayout) view.findViewById(R.id.ll_celected);
            popProtectEyesTv = (TextView) view.findViewById(R.id.tv_protect_eyes);
            popProtectEyesIv = (ImageView) view.findViewById(R.id.iv_protect_eyes);
            popRadioGroupFont.setOnCheckedChangeListener(this);
            popLlDayParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferencesUtil.putPreferences("theme_style", "1", mContext);
                    setTheme();
                    popParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 100);
                }
            });
            popLlNightParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferencesUtil.putPreferences("theme_style", "2", mContext);
                    setTheme();
                    popParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 100);
                }
            });
            popllhuyanParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferencesUtil.putPreferences("theme_style", "3", mContext);
                    setTheme();
                    popParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 100);
                }
            });
            popupWindow = new PopupWindow(view, (int) (mScreenWidth * 0.36), WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable lets outside touches dismiss the window, which older platform
            // versions need for setOutsideTouchable to work.
            popupWindow.setBackgroundDrawable(BitmapUtils.INSTANCE.createNullBitmapDrawable(getResources()));
        }
        // Restyled on every opening so it matches the current themeStyle, including a change made
        // from the popup itself.
        initPopTheme();
        int systemBar = 24;
        int xOffset = mScreenWidth - popupWindow.getWidth() - 24;
        int yOffset = systemBar;
        setBackgroudAlpha(0.7f);
        popupWindow.showAsDropDown(rlPracticeParent, xOffset, yOffset);
        // The dismiss listener is set on every opening. Each one only restores full window alpha,
        // so replacing it has no other effect.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroudAlpha(1f);
            }
        });
    }

    /**
     * Restyles the popup for the current theme. Styles "1" and "3" share the light look and differ
     * in which entry icons are marked; style "2" uses night resources. It then checks the font
     * button saved in preferences.
     */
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
        int num = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
        // The listener is removed while restoring the checked button. Otherwise the restore would
        // fire onCheckedChanged, rewrite the preference, post the font event and close the popup
        // as it opens.
        popRadioGroupFont.setOnCheckedChangeListener(null);
        // Sizes 0, 1 and 2 map to the three buttons. Any other stored value leaves the group's
        // current check as it is.
        if (num == 0) {
            popRadioGroupFont.check(R.id.button_one);
        } else if (num == 1) {
            popRadioGroupFont.check(R.id.button_two);
        } else if (num == 2) {
            popRadioGroupFont.check(R.id.button_three);
        }
        popRadioGroupFont.setOnCheckedChangeListener(this);
    }

    /**
     * Only the popup's font group is handled. It stores index 0, 1 or 2, broadcasts the font
     * change, and closes the popup after 100 ms.
     */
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
            setTextSize();
            popParent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 100);

        }
    }

    /**
     * Stores no state and does not call the superclass, so nothing is written into the outgoing
     * bundle here.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Set once any collect or uncollect request reports back. onStop then posts the
     * collection-change event.
     */
    private boolean collected = false;

    /**
     * Toggles collection for the question on screen. The boolean sent is the state before the
     * toggle. The local flag and icon change right away, without waiting for the request to report
     * back. Before questions load it does nothing.
     */
    private void collectionQuestion() {
        if (questionList != null && questionList.size() > 0) {
            if (collectionPresenter == null) {
                collectionPresenter = new CollectionPresenterImpl(mContext, TkObjectiveQuestionActivity.this);
            }
            if (questionList.get(currentPosition).isCollection()) {
                collectionPresenter.collect(TAG_LOG, true, "1", questionList.get(currentPosition).getId());
                questionList.get(currentPosition).setCollection(false);
                if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                } else if (TextUtils.equals(themeStyle, "2")) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
                }
            } else {
                collectionPresenter.collect(TAG_LOG, false, "1", questionList.get(currentPosition).getId());
                questionList.get(currentPosition).setCollection(true);
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
            }
        }
    }

    /**
     * Presenter callback for a collect or uncollect request. It raises the flag for onStop and
     * shows the returned message.
     */
    @Override
    public void collectionOrCancle(String msg) {
        collected = true;
        showToast(msg);
    }

    /**
     * Acts only in practice mode. It builds a record with the user id, time, the "KGT" kind, the
     * current position and the question count, removes any earlier record with the same keys, and
     * saves the new one. It runs on every page change, so the stored position tracks the page on
     * screen.
     */
    private void saveQuestiohHistory() {
        if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
            DBQuestionHistoryEntity dbQuestionHistoryEntity = new DBQuestionHistoryEntity();
            dbQuestionHistoryEntity.setUserId(AppApplication.getInstance().getUserId_2());
            dbQuestionHistoryEntity.setTimeStamp(System.currentTimeMillis());
            dbQuestionHistoryEntity.setZkgType("KGT");
            dbQuestionHistoryEntity.setPosition(currentPosition);
            dbQuestionHistoryEntity.setSize(questionList.size());
            //时间+userid+上次做到的位置、所有题目的信息等
            dbQuestionHistoryEntity.setHomeShowName(homeShowName);
            // NBZT and both ZTSS types are keyed by their request identifiers, and their record
            // JSON is also kept in the last-history preference. NBZT replaces the show name with
            // the year plus a fixed suffix.
            if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT) || TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT) || TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {
                if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT)) {
                    QuestionHistoryDao.deleteObjectiveNbztHistory(requestYear, requestExerciseId);
                    dbQuestionHistoryEntity.setQuestionType("NBZT");
                    dbQuestionHistoryEntity.setYear(requestYear);
                    dbQuestionHistoryEntity.setExerciseId(requestExerciseId);
                    dbQuestionHistoryEntity.setHomeShowName(requestYear + "客观年编真题");
                } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT)) {
                    QuestionHistoryDao.deleteObjectiveZtHistory(requestLawId, requestChapterId);
                    dbQuestionHistoryEntity.setQuestionType("ZT");
                    dbQuestionHistoryEntity.setQtype(requestQtype);
                    dbQuestionHistoryEntity.setYear(requestYear);
                    dbQuestionHistoryEntity.setLaw(requestLawId);
                    dbQuestionHistoryEntity.setChapter(requestChapterId);
                } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {
                    QuestionHistoryDao.deleteObjectiveMntHistory(requestLawId, requestChapterId);
                    dbQuestionHistoryEntity.setQuestionType("MNT");
                    dbQuestionHistoryEntity.setQtype(requestQtype);
                    dbQuestionHistoryEntity.setYear(requestYear);
                    dbQuestionHistoryEntity.setLaw(requestLawId);
                    dbQuestionHistoryEntity.setChapter(requestChapterId);
                }
                SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(dbQuestionHistoryEntity), mContext);
            } else {
                // For the remaining types the record carries every question id, with its
                // collection flag written as the text "true" or "false".
                ArrayList<ObjectiveQuestionIdEntity> questionIdList = new ArrayList<>();
                for (int i = 0; i < questionList.size(); i++) {
                    ObjectiveQuestionIdEntity objectiveQuestionIdEntity = new ObjectiveQuestionIdEntity();
                    objectiveQuestionIdEntity.setQuestionId(questionList.get(i).getId());
                    if (questionList.get(i).isCollection()) {
                        objectiveQuestionIdEntity.setIsCollected("true");
                    } else {
                        objectiveQuestionIdEntity.setIsCollected("false");
                    }
                    questionIdList.add(objectiveQuestionIdEntity);
                }
                // ZJMC and ZJMK remove the earlier record by show name and store the id list and
                // request JSON. ZJMC also writes the record into the last-history preference.
                if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMC)) {
                    ObjectiveNbztQuestionIdEntity objectiveNbztQuestionIdEntity = new ObjectiveNbztQuestionIdEntity();
                    objectiveNbztQuestionIdEntity.setQuestions(questionIdList);
                    QuestionHistoryDao.deleteObjectiveZjmcHistory(homeShowName);
                    dbQuestionHistoryEntity.setQuestionType("ZJMC");
                    dbQuestionHistoryEntity.setQuestionIdJson(GsonUtils.getJson(objectiveNbztQuestionIdEntity));
                    dbQuestionHistoryEntity.setZjmcRequestJson(zjmcRequestJson);
                    SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(dbQuestionHistoryEntity), mContext);
                } else if (TextUtils.equals(questionType, QUESTION_TYPE_ZJMK)) {
                    ObjectiveNbztQuestionIdEntity objectiveNbztQuestionIdEntity = new ObjectiveNbztQuestionIdEntity();
                    objectiveNbztQuestionIdEntity.setQuestions(questionIdList);
                    QuestionHistoryDao.deleteObjectiveZjmcHistory(homeShowName);
                    dbQuestionHistoryEntity.setQuestionType("ZJMK");
                    dbQuestionHistoryEntity.setQuestionIdJson(GsonUtils.getJson(objectiveNbztQuestionIdEntity));
                    dbQuestionHistoryEntity.setZjmcRequestJson(zjmcRequestJson);
                } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
                    TaskCardObjectiveQuestionIdEntity taskCardObjectiveQuestionIdEntity = new TaskCardObjectiveQuestionIdEntity();
                    taskCardObjectiveQuestionIdEntity.setQuestions(questionIdList);
                    VipObjectiveSubmitEntry vipObjectiveSubmitEntry = (VipObjectiveSubmitEntry) GsonUtils.getResultObject(zjmcRequestJson, VipObjectiveSubmitEntry.class);
                    QuestionHistoryDao.deleteObjectiveTaskCardHistory(vipObjectiveSubmitEntry.getPlanId(), vipObjectiveSubmitEntry.getPlanType());
                    dbQuestionHistoryEntity.setQuestionType("TASKCARD");
                    dbQuestionHistoryEntity.setVipPlanId(vipObjectiveSubmitEntry.getPlanId());
                    dbQuestionHistoryEntity.setVipPlanType(vipObjectiveSubmitEntry.getPlanType());
                    dbQuestionHistoryEntity.setQuestionIdJson(GsonUtils.getJson(taskCardObjectiveQuestionIdEntity));
                    dbQuestionHistoryEntity.setZjmcRequestJson(zjmcRequestJson);
                    dbQuestionHistoryEntity.setSpare1(homeShowName);
                } else {
                    // WRMK, SC, CTB, SS and unknown types stop here, before anything is saved.
                    return;
                }
            }
            dbQuestionHistoryEntity.save();
        }
    }

    /**
     * Tells other screens about removals, note deletions and collection changes. The flags are
     * left set afterwards, so each later stop posts the events again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (deleted) {
            EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_CTB_DELETE, true));
        }
        if (deletedNotes) {
            EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_NOTE_DELETE, true));
        }
        if (collected) {
            EventBus.getDefault().post(new EventCenter<Boolean>(TkConstants.EVENT_COLLECT_CHANGE, true));
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping and shutting down releases the speech engine. Clearing the field makes
        // speechStartStop skip any call that arrives afterwards.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if (presenter != null) {
            // Pending presenter requests are cancelled before the activity is torn down, so their
            // callbacks do not reach destroyed views.
            presenter.cancelAll();
        }
        super.onDestroy();
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // Returns no transition mode; toggleOverridePendingTransition below also returns false.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
