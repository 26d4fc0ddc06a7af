/*
 * Drives a question screen that runs either as practice or as analysis of earlier answers.
 * getBundleExtras must run first: it copies the launch Bundle into request fields and restores
 * saved answers. getQuestionList then asks ObjectiveQuestionModel to load questions for the chosen
 * question type. Results come back through onSuccess, keyed by the request codes below, and are
 * posted to SingleLiveEvent fields that the UI observes. Answers and time spent are kept per
 * question id in userAnswer, which feeds submit() and the local history records. A TextToSpeech
 * engine reads question resolutions aloud, and EventBus events keep the play buttons in step.
 */
package com.pelrolio.communitycomponent.viewmodel;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.communitycomponent.activity.TkAnswerReport2023Activity;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.DataTableEntity;
import com.pelrolio.communitycomponent.entity.MockVipEntry;
import com.pelrolio.communitycomponent.entity.ObjectiveNbztQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.QuestionAdEntity;
import com.pelrolio.communitycomponent.entity.RequestAnswerCardEntity;
import com.pelrolio.communitycomponent.entity.RequestMockTestQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.UserAnswer2023Entity;
import com.pelrolio.communitycomponent.entity.UserAnswersBean;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.model.ObjectiveQuestionModel;
import com.pelrolio.communitycomponent.util.DataTableUtils;
import com.pelrolio.communitycomponent.view.SingleLiveEvent;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the model's listener: each model call later reports back through onSuccess with one of
 * the request codes declared below, or through onError.
 */
public class ObjectiveQuestionViewModel extends AndroidViewModel implements BaseMultiLoadedListener<TkBaseResultEntity> {

    /**
     * Bundle key for a flag that is passed to the ZJMC, ZJMK and TASKCARD loaders.
     */
    public final static String IS_CONTINUE = "is_continue";

    /**
     * Bundle key whose value picks the mode; only PAGE_TYPE_ANALYSIS makes isAnalysis() true and
     * switches getQuestionList to its analysis branch.
     */
    public static final String PAGE_TYPE = "page_type";
    public static final String PAGE_TYPE_PRACTICE = "1";//练习
    public static final String PAGE_TYPE_ANALYSIS = "2";//解析

    /**
     * Bundle key for the question type; its value selects the load call, the submit fields and
     * endpoint, and the history branch.
     */
    public static final String QUESTION_TYPE = "question_type";
    public static final String QUESTION_TYPE_CTB = "CTB";//从头背
    public static final String QUESTION_TYPE_SCB = "SCB"; //收藏本
    public static final String QUESTION_TYPE_ZJMK = "ZJMK";//章节模考
    public static final String QUESTION_TYPE_ZJMC = "ZJMC";//章节模测
    /**
     * Held as one combined string, so isHdmk() and the switch cases match only a type value equal
     * to the whole string "WM,MN".
     */
    public static final String QUESTION_TYPE_HDMK = "WM,MN";//名卷模考，名卷模测
    public static final String QUESTION_TYPE_NBZT = "NBZT";//年编真题
    public static final String QUESTION_TYPE_ZTSS_MNT = "ZTSS_MNT";//真题搜索的章节模拟题
    public static final String QUESTION_TYPE_ZTSS_ZT = "ZTSS_ZT";//真题搜索的按章真题
    public static final String QUESTION_TYPE_ZTSS_ZXT = "FFBX";//真题搜索的分年编真题
    public static final String QUESTION_TYPE_NOTES = "notes";//习题笔记
    public static final String QUESTION_TYPE_WRMK = "WRMK";//我错了
    public static final String QUESTION_TYPE_BLACK = "blackList";//黑名单
    public static final String QUESTION_TYPE_ZNCT_DK = "ZNDK";//智能刷题专项训练
    public static final String QUESTION_TYPE_ZNCT_ZJ = "ZNZJ";//智能刷题指定章节
    public final static String QUESTION_TYPE_SS = "SS";//搜索记录
    public static final String QUESTION_TYPE_TASKCARD = "TASKCARD";//每日任务


    /**
     * Bundle keys read in getBundleExtras; each fills the private field of similar name.
     */
    public static final String HOME_SHOW_NAME = "home_show_name";
    public static final String YEAR = "year";
    public static final String LAST_POSITION = "last_position";
    public static final String QUESTION_ID_JSON = "question_id_json";
    public static final String ZJMC_REQUEST_JSON = "zjmc_request_json";
    public static final String COLLECTIN_PARAMS = "collection_params";
    public static final String ANALYSIS_DATA = "analysis_data";
    public static final String ANALYSIS_POSITION = "analysis_position";
    public static final String SEARCH_QUESTION_JSON = "search_question_json";

    /**
     * Bundle key for a JSON map of question id to UserAnswer2023Entity, merged into userAnswer on
     * launch.
     */
    public static final String USER_ANSWER = "userAnswer";

    //nbzt
    public static final String EXERCISE_ID = "exercise_id";
    public static final String Q_TYPE = "qtype";
    public static final String CHAPTER_ID = "chapter_id";
    public static final String LAW_ID = "law_id";


    //请求码
    public final static int GET_QUESTION_LIST = 141601;
    /**
     * Request codes matched by the switch in onSuccess to route each result to its LiveData; they
     * must stay distinct from one another.
     */
    public final static int COLLECT = 141602;
    public final static int DELETE = 141603;
    public final static int SAVE_NOTE = 141604;
    public final static int SUBMIT_ASK = 141605;
    public final static int ADD_REMOVE_BLACK_LIST = 141606;
    public final static int SUBMIT_QUESTION = 141607;
    public final static int GET_AD_URL = 141608;

    /**
     * Built in the constructor with this view model as listener; submit() rebuilds it if it is
     * ever null.
     */
    private ObjectiveQuestionModel model;

    //解析专用
    private ArrayList<ObjectiveQuestionIdEntity> analysisIdList;//解析的题
    /**
     * Ids of single questions switched to analysis display during practice; being a set, adding
     * the same id twice has no effect.
     */
    private final HashSet<String> analysisFragment = new HashSet<>();//解析后的题

    /**
     * Starting index read from the Bundle; getInt gives 0 when the key is absent.
     */
    private int lastPosition = 0;
    /**
     * Passed to the ZJMC, ZJMK and TASKCARD loaders; getBoolean gives false when absent.
     */
    private boolean isContinue = false;
    private String pageType;//解析或练习
    /**
     * Set to "" instead of null in getBundleExtras, because a switch on a null String throws; the
     * switches here depend on that.
     */
    private String questionType;//必传
    /**
     * Title used for history records and some submissions; for NBZT the history code replaces it
     * with a year-based title.
     */
    private String homeShowName;//非必传,传了  清历史保存用

    private String requestExerciseId;
    private String requestYear;
    private String requestChapterId;
    private String requestLawId;
    private String requestQtype;
    private String zjmcRequestJson;
    /**
     * Parsed only for TASKCARD; the code reads it only on TASKCARD branches and in canFinish's
     * TASKCARD case.
     */
    private VipObjectiveSubmitEntry vipEntry;

    /**
     * Raw JSON strings from the Bundle, passed through unchanged to the model loaders.
     */
    private String questionIdJson;
    private String collectionParams;
    private String searchQuestionJson;
    //做题应作答和list
    private final HashMap<String, UserAnswer2023Entity> userAnswer = new HashMap<>();

    /**
     * Cache of knowledge-point names per question id, filled lazily by getPoints.
     */
    private final HashMap<String, Set<String>> pointsMap = new HashMap<>();
    /**
     * Replaced each time a question list arrives in onSuccess; getPoints looks option ids up in
     * it.
     */
    private Map<String, String> knowledgePoint;//知识点映射

    /**
     * Each private mutable event has a public read-only LiveData view of the same object, so only
     * this class can post values.
     */
    private final SingleLiveEvent<String> error_ = new SingleLiveEvent<>();
    public LiveData<String> error = error_;
    private final SingleLiveEvent<ArrayList<DBObjectiveQuestionEntity>> questionList_ = new SingleLiveEvent<>();
    public LiveData<ArrayList<DBObjectiveQuestionEntity>> questionList = questionList_;
    private final SingleLiveEvent<Integer> jumpFragment_ = new SingleLiveEvent<>();
    public LiveData<Integer> jumpFragment = jumpFragment_;
    private final SingleLiveEvent<Boolean> collectResult_ = new SingleLiveEvent<>();
    public LiveData<Boolean> collectResult = collectResult_;
    private final SingleLiveEvent<Boolean> delete_ = new SingleLiveEvent<>();
    public LiveData<Boolean> delete = delete_;
    private final SingleLiveEvent<String> saveNote_ = new SingleLiveEvent<>();
    public LiveData<String> saveNote = saveNote_;
    private final SingleLiveEvent<String> submitAsk_ = new SingleLiveEvent<>();
    public LiveData<String> submitAsk = submitAsk_;
    private final SingleLiveEvent<String> blackList_ = new SingleLiveEvent<>();
    public LiveData<String> blackList = blackList_;
    private final SingleLiveEvent<Bundle> submitSuccess_ = new SingleLiveEvent<>();
    public LiveData<Bundle> submitSuccess = submitSuccess_;
    private final SingleLiveEvent<QuestionAdEntity> adUrl_ = new SingleLiveEvent<>();
    public LiveData<QuestionAdEntity> adUrl = adUrl_;

    /**
     * Set to null by destroySpeaking; every speech method checks for null before using it.
     */
    private TextToSpeech textToSpeech;
    //当前语音播放的position
    private int speechPosition = -1;

    // 最后一次跳转的时间戳
    private long lastJumpTime = 0;

    /**
     * The TextToSpeech engine starts here, and its language is set later in an asynchronous init
     * callback.
     */
    public ObjectiveQuestionViewModel(@NonNull Application application) {
        super(application);
        model = new ObjectiveQuestionModel(getApplication(), this);
        initTextSpeech();
    }

    /**
     * Shuts down the speech engine when the view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        destroySpeaking();
    }

    /**
     * Routes each result by request code; results of unknown codes are ignored.
     */
    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity entity) {
        switch (event_tag) {
            case GET_QUESTION_LIST:
                // The model is expected to deliver an ArrayList of question entities for this
                // code; the cast is unchecked.
                ArrayList<DBObjectiveQuestionEntity> dataList = (ArrayList<DBObjectiveQuestionEntity>) entity.getData();
                // Looks for the stored data table first and falls back to the one bundled in
                // assets; if both are null, knowledgePoint keeps its earlier value.
                DataTableEntity dataTableEntity = (DataTableEntity) DataTableUtils.getObject(getApplication());
                if (dataTableEntity == null) {
                    dataTableEntity = (DataTableEntity) DataTableUtils.getAssetsObject(getApplication());
                }
                if (dataTableEntity != null) {
                    knowledgePoint = dataTableEntity.getTK_KNOWLEDGE_POINT();
                }
                // postValue sets the value later on the main thread, so getQuestionCount() and
                // getQuestionEntity() keep seeing the old list until that happens.
                questionList_.postValue(dataList);
                break;
            case COLLECT:
                // The EventBus event is sent only while the LiveData has never held a value, so
                // only the first successful collect toggle announces itself; later results just
                // update the value.
                if (collectResult_.getValue() == null) {
                    EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_COLLECT_DELETE, true));
                }
                collectResult_.postValue(true);
                break;
            case DELETE:
                if (delete_.getValue() == null) {
                    EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_CTB_DELETE, true));
                }
                delete_.postValue(true);
                break;
            case SAVE_NOTE:
                // Sends the event whenever the current note value is empty, meaning the first save
                // and any save following an empty result.
                if (TextUtils.isEmpty(saveNote_.getValue())) {
                    EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_NOTE_DELETE, true));
                }
                saveNote_.postValue((String) entity.getData());
                break;
            case SUBMIT_ASK:
                submitAsk_.postValue((String) entity.getData());
                break;
            case ADD_REMOVE_BLACK_LIST:
                if (TextUtils.isEmpty(blackList_.getValue())) {
                    EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_BLACK_DELETE, true));
                }
                blackList_.postValue((String) entity.getData());
                break;
            case SUBMIT_QUESTION:
                submitSuccess((AnswerReportEntity) entity.getData());
                break;
            case GET_AD_URL:
                // A null result posts null, and getAdUrl() then returns "".
                if (entity == null) {
                    adUrl_.postValue(null);
                } else {
                    adUrl_.postValue((QuestionAdEntity) entity.getData());
                }
                break;
        }

    }

    @Override
    public void onError(String msg) {
        // Both the message and the failed request share this single error stream, so observers
        // cannot tell which call failed.
        error_.postValue(msg);
    }

    @Override
    public void onException(String msg) {

    }

    //1. 基础参数
    public void getBundleExtras(Bundle bundle) {
        // Must run before getQuestionList(), submit() or saveQuestionHistory(), because they
        // switch on questionType, which is only set here.
        pageType = bundle.getString(PAGE_TYPE);
        analysisIdList = (ArrayList<ObjectiveQuestionIdEntity>) bundle.getSerializable(ANALYSIS_DATA);
        // Runs straight after analysisIdList is read; the USER_ANSWER JSON is merged later, so its
        // entries replace these for the same question id.
        initUserAnswer();
        questionType = bundle.getString(QUESTION_TYPE);
        if (questionType == null) {
            questionType = "";
        }
        requestExerciseId = bundle.getString(EXERCISE_ID);
        requestYear = bundle.getString(YEAR);
        requestChapterId = bundle.getString(CHAPTER_ID);
        requestLawId = bundle.getString(LAW_ID);
        requestQtype = bundle.getString(Q_TYPE);
        homeShowName = bundle.getString(HOME_SHOW_NAME);
        zjmcRequestJson = bundle.getString(ZJMC_REQUEST_JSON);
        // vipEntry stays null for every other type.
        if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD))
            vipEntry = (VipObjectiveSubmitEntry) GsonUtils.getResultObject(zjmcRequestJson, VipObjectiveSubmitEntry.class);
        questionIdJson = bundle.getString(QUESTION_ID_JSON);
        collectionParams = bundle.getString(COLLECTIN_PARAMS);
        searchQuestionJson = bundle.getString(SEARCH_QUESTION_JSON);
        lastPosition = bundle.getInt(LAST_POSITION);
        isContinue = bundle.getBoolean(IS_CONTINUE);
        // Restores answers kept from an earlier session; putAll overwrites any entry with the same
        // question id.
        String db = bundle.getString(USER_ANSWER);
        if (!TextUtils.isEmpty(db)) {
            HashMap<String, UserAnswer2023Entity> dbQuestionsHashMap = (HashMap<String, UserAnswer2023Entity>) GsonUtils.getResultObject(db,
                    new TypeToken<HashMap<String, UserAnswer2023Entity>>() {
                    }.getType());
            if (dbQuestionsHashMap != null)
                userAnswer.putAll(dbQuestionsHashMap);
        }
    }


    /**
     * Turns each letter answer string into option indexes, A to 0 through D to 3, by substring
     * test: "A,C" gives {0,2}. Other characters are ignored, and items with an empty answer get no
     * entry.
     */
    private void initUserAnswer() {
        if (analysisIdList == null)
            return;
        for (ObjectiveQuestionIdEntity item : analysisIdList) {
            if (!TextUtils.isEmpty(item.getUserAnswer())) {
                UserAnswer2023Entity entity = new UserAnswer2023Entity();
                Set<Integer> answer = new HashSet<>();
                if (item.getUserAnswer().contains("A")) answer.add(0);
                if (item.getUserAnswer().contains("B")) answer.add(1);
                if (item.getUserAnswer().contains("C")) answer.add(2);
                if (item.getUserAnswer().contains("D")) answer.add(3);
                entity.setAnswer(answer);
                userAnswer.put(item.getId(), entity);
            }
        }
    }


    //2. 语音
    private void initTextSpeech() {
        // The callback reads the textToSpeech field when it fires, after construction has
        // finished; it sets Chinese and shows a toast when the language data is missing or
        // unsupported.
        textToSpeech = new TextToSpeech(getApplication(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                int isSupport = textToSpeech.setLanguage(Locale.CHINESE);
                if (isSupport == TextToSpeech.LANG_MISSING_DATA || isSupport == TextToSpeech.LANG_NOT_SUPPORTED) {
                    ToastUtils.showShortToast(getApplication(), "不支持语音朗读");
                }
            }
        });
        // Each speak call here passes the position as its utterance id, which lets onDone recover
        // which question finished.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String s) {
            }

            @Override
            public void onDone(final String part) {
                //结束本次播放，恢复ui
                int lastPosition = Integer.parseInt(part);
                speechPosition = -1;
                // Clears the playing position and posts event 1273 with the finished position so
                // the UI can reset that question's button.
                EventBus.getDefault().post(new EventCenter<>(1273, lastPosition));
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onError(String s, int i) {
            }
        });
    }

    //响应语音按钮点击
    public void speechStartStop(int position) {
        // The four-argument speak with an utterance id needs API 21, so on older devices the
        // button does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reads the question before the engine null check, so it needs the question list to be
            // loaded and the position to be in range.
            String content = getQuestionEntity(position).getQuestionResolution();
            if (textToSpeech != null) {
                //开始朗读，记录本次播放的position
                if (position == speechPosition) {
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                        int lastPosition = speechPosition;
                        speechPosition = -1;
                        EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_CHANGE_VOICE_STATUS, lastPosition));
                    } else {
                        textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, position + "");
                        speechPosition = position;
                        EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_CHANGE_VOICE_STATUS, speechPosition));
                    }
                } else {
                    // Tapping a different question stops the current one first. With 2 playing and
                    // 5 tapped, event 2 is posted, speech of 5 starts, and event 5 is posted.
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                        int lastPosition = speechPosition;
                        speechPosition = -1;
                        EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_CHANGE_VOICE_STATUS, lastPosition));
                    }
                    // stop() drops whatever was queued, so QUEUE_ADD starts this text right away.
                    textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, position + "");
                    speechPosition = position;
                    EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_CHANGE_VOICE_STATUS, speechPosition));
                }
            }
        }
    }

    /**
     * Used when the page is swiped; unlike speechStartStop it posts no status event, and it resets
     * the position only if speech was running.
     */
    public void stopSpeaking() {
        if (textToSpeech != null) {
            //滑动页面，stop播放，恢复ui
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
                speechPosition = -1;
            }
        }
    }

    /**
     * After this the engine is gone for good, because initTextSpeech runs only from the
     * constructor.
     */
    public void destroySpeaking() {
        //页面关闭，stop和destroy语音播放
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    public int getSpeechPosition() {
        return speechPosition;
    }

    //3. fragment 固定配置
    //是否是从头背模式
    public boolean isCtbPage() {
        // Compares with TextUtils.equals, which accepts null, so these checks are safe to call
        // before getBundleExtras.
        return TextUtils.equals(questionType, QUESTION_TYPE_CTB);
    }

    //是否是黑名单
    public boolean isBlackPage() {
        return TextUtils.equals(this.questionType, QUESTION_TYPE_BLACK);
    }

    public boolean isHdmk() {
        // True only when the type equals the whole string "WM,MN".
        return TextUtils.equals(this.questionType, QUESTION_TYPE_HDMK);
    }

    //是否是每日任务
    public boolean isVip() {
        return TextUtils.equals(this.questionType, QUESTION_TYPE_TASKCARD);
    }

    //是否是搜索
    public boolean isSearch() {
        return TextUtils.equals(this.questionType, QUESTION_TYPE_SS);
    }

    //是否是解析
    public boolean isAnalysis() {
        return TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS);
    }

    //fragmentIsAnalysis 是否是解析页面
    public boolean fragmentIsAnalysis(int currentFragmentIndex) {
        // True for every question in analysis mode, or for one question earlier marked by
        // setFragmentIsAnalysis; the list must be loaded.
        return isAnalysis() || analysisFragment.contains(getQuestionEntity(currentFragmentIndex).getId());
    }

    public void setFragmentIsAnalysis(int currentFragmentIndex) {
        // Marks one question to show its analysis while the rest of the page stays in practice
        // mode.
        analysisFragment.add(getQuestionEntity(currentFragmentIndex).getId());
    }

    //4. 参数getter方法
    //状态提示语
    public String canFinish() {
        // Returns the exit prompt to show, or null when the page can close without one; no prompt
        // is given in analysis mode or when no questions are loaded.
        if (isAnalysis() || getQuestionCount() == 0)
            return null;
        if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZXT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZJMC) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZJMK) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZNCT_DK) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZNCT_ZJ)
        ) {
            return "确定要退出练习？退出后未完\n成的练习会保存在练习历史中";
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD)) {
            // Needs vipEntry, which getBundleExtras parses for TASKCARD; plan type "7" gets the
            // message saying no record is kept.
            if (TextUtils.equals(vipEntry.getPlanType(), "7")) {
                return "确定要退出练习？错题重练不会保存做题记录，请先提交后再退出";
            } else {
                return "确定要退出练习？退出后未完\n成的练习会保存在练习历史中";
            }
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_HDMK)) {
            return "返回将不会保存本次做题记录，确定要退出吗？ ";
        } else {
            return null;
        }
    }

    //仅显示下一题按钮
    public boolean onlyNext() {
        // True in analysis mode and for the ZJMC, WRMK and HDMK types.
        return isAnalysis() ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZJMC) ||
                TextUtils.equals(questionType, QUESTION_TYPE_WRMK) ||
                isHdmk();
    }

    public int getLastPosition() {
        return lastPosition;
    }

    //5. 数据逻辑方法
    //防止连点
    public synchronized void jumpToDesignateFragment(int jumpPosition) {
        // Debounces jumps: only a call more than 1000 ms after the last accepted one is posted.
        // Accepted at t=0, a call at t=600 is dropped, and one at t=1200 is accepted; a dropped
        // call does not reset the timer.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastJumpTime > 1000) {
            lastJumpTime = currentTime;
            jumpFragment_.postValue(jumpPosition);
        }
    }

    //问题列表
    public int getQuestionCount() {
        // Reads the LiveData's current value, which is 0 until the posted list has reached the
        // main thread.
        if (questionList.getValue() == null)
            return 0;
        return questionList.getValue().size();
    }

    //问题类型
    public String getTypeStr(int currentFragmentIndex) {
        DBObjectiveQuestionEntity entity = getQuestionEntity(currentFragmentIndex);
        // Maps type "1", "2" and "3" to the single-choice, multiple-choice and indefinite labels;
        // any other value gives "".
        if (TextUtils.equals(entity.getType(), "1")) {
            return "单选题";
        } else if (TextUtils.equals(entity.getType(), "2")) {
            return "多选题";
        } else if (TextUtils.equals(entity.getType(), "3")) {
            return "不定项";
        }
        return "";

    }

    /**
     * Returns null before a list has arrived, and most callers here call methods on the result
     * straight away, so they need a loaded list and an index within its size.
     */
    public DBObjectiveQuestionEntity getQuestionEntity(int position) {
        if (questionList.getValue() == null)
            return null;
        return questionList.getValue().get(position);
    }

    //收藏/斩
    public boolean changeMarkState(int position) {
        // Flips the mark flag on the in-memory entity only; submitSuccess later copies it into the
        // report's answer card.
        boolean sign = getQuestionEntity(position).isSgin();
        getQuestionEntity(position).setSgin(!sign);
        return getQuestionEntity(position).isSgin();
    }

    //6. 做题逻辑
    public boolean answerEntityIsNull(String questionId) {
        // Treats a missing key and a key mapped to null alike.
        return !userAnswer.containsKey(questionId) ||
                userAnswer.get(questionId) == null;
    }

    /**
     * Creates the answer entry on the first tap. For type "1" the earlier choice is cleared first,
     * so picking A then C leaves {2}; other types add to the set, giving {0,2}.
     */
    public void addAnswer(int currentPosition, int index) {
        String questionId = getQuestionEntity(currentPosition).getId();

        if (answerEntityIsNull(questionId)) {
            UserAnswer2023Entity entity = new UserAnswer2023Entity();
            entity.addAnswer(index);
            userAnswer.put(questionId, entity);
        } else {
            if (TextUtils.equals(getQuestionEntity(currentPosition).getType(), "1")) {
                userAnswer.get(questionId).clearAnswer();
            }
            userAnswer.get(questionId).addAnswer(index);
        }
    }

    /**
     * Does nothing when the question has no answer entry yet.
     */
    public void removeAnswer(int currentFragmentIndex, int index) {
        String questionId = getQuestionEntity(currentFragmentIndex).getId();
        if (answerEntityIsNull(questionId))
            return;
        userAnswer.get(questionId).removeAnswer(index);
    }

    /**
     * Builds letters in fixed A to D order whatever order the set holds: {2,0} gives "A,C".
     * Indexes outside 0 to 3 are skipped, and no entry gives "".
     */
    public String getUserAnswer(int currentFragmentIndex) {
        StringBuilder builder = new StringBuilder();
        String questionId = getQuestionEntity(currentFragmentIndex).getId();
        if (answerEntityIsNull(questionId))
            return builder.toString();
        Set<Integer> answers = userAnswer.get(questionId).getAnswer();

        if (answers == null || answers.size() == 0) {
            return builder.toString();
        } else {
            if (answers.contains(0))
                builder.append("A,");
            if (answers.contains(1))
                builder.append("B,");
            if (answers.contains(2))
                builder.append("C,");
            if (answers.contains(3))
                builder.append("D,");
            if (builder.length() > 0)
                builder.deleteCharAt(builder.lastIndexOf(","));
            return builder.toString();
        }


    }

    /**
     * Counts entries that hold at least one chosen option; entries made only by addUsedTime hold
     * none and are not counted. It is false when nothing is answered, otherwise true once that
     * count reaches the loaded question count, e.g. 10 of 10.
     */
    public Boolean answerAll() {
        int size = 0;
        for (String key : userAnswer.keySet()) {
            UserAnswer2023Entity entity = userAnswer.get(key);
            if (entity != null && entity.getAnswer() != null && entity.getAnswer().size() > 0)
                size++;
        }
        if (size == 0)
            return false;
        else
            return size >= getQuestionCount();
    }


    //记录计时 Fragment runnable
    public void addUsedTime(int currentFragmentIndex, long uesdTime) {
        // Creates an empty entry for a question timed before it is answered. Milliseconds become
        // whole seconds per call, so 1500 ms adds 1 and 999 ms adds 0; the remainder is lost.
        String questionId = getQuestionEntity(currentFragmentIndex).getId();
        if (!userAnswer.containsKey(questionId))
            userAnswer.put(questionId, new UserAnswer2023Entity());
        int old = userAnswer.get(questionId).getTime();
        old = (int) (old + uesdTime / 1000);
        userAnswer.get(questionId).setTime(old);
    }

    /**
     * Seconds stored so far for the question, or 0 when it has no entry.
     */
    public int getUsedTime(int currentFragmentIndex) {
        String questionId = getQuestionEntity(currentFragmentIndex).getId();
        if (answerEntityIsNull(questionId))
            return 0;
        return userAnswer.get(questionId).getTime();
    }

    /**
     * Sums the stored seconds over every entry in userAnswer, including entries restored from the
     * Bundle.
     */
    public long getAllTime() {
        int size = userAnswer.size();
        long all = 0;
        if (size > 0) {
            for (String key : userAnswer.keySet()) {
                all = all + userAnswer.get(key).getTime();
            }
        }
        return all;
    }

    //7. 提交相关逻辑
    //保存做题历史，先删除同类型的旧记录
    public void saveQuestionHistory(int currentIndex) {
        // Analysis sessions never write history.
        if (isAnalysis())
            return;
        DBQuestionHistoryEntity historyEntity = new DBQuestionHistoryEntity();
        historyEntity.setUserId(AppApplication.getInstance().getUserId_2());
        historyEntity.setTimeStamp(System.currentTimeMillis());
        historyEntity.setZkgType("KGT");
        historyEntity.setPosition(currentIndex);
        historyEntity.setSize(getQuestionCount());
        historyEntity.setHomeShowName(homeShowName);
        // Stores the answer map as JSON, the same map type getBundleExtras parses from
        // USER_ANSWER; with no answers the field is left unset.
        if (userAnswer.size() > 0) {
            String json = GsonUtils.getJson(userAnswer);
            historyEntity.setSpare1(json);
        }

        //年编真题和真题搜索类型单独处理
        if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT)
                || TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZXT)
                || TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT)) {

            // For these four types the old record is found by year and exercise, or by law and
            // chapter, and deleted before the new one is filled in.
            switch (questionType) {
                case QUESTION_TYPE_NBZT:
                    QuestionHistoryDao.deleteObjectiveNbztHistory(requestYear, requestExerciseId);
                    historyEntity.setQuestionType("NBZT");
                    historyEntity.setYear(requestYear);
                    historyEntity.setExerciseId(requestExerciseId);
                    // Replaces the homeShowName set above with the year followed by a fixed label.
                    historyEntity.setHomeShowName(requestYear + "客观年编真题");
                    break;
                case QUESTION_TYPE_ZTSS_ZT:
                    QuestionHistoryDao.deleteObjectiveZtHistory(requestLawId, requestChapterId);
                    historyEntity.setQuestionType("ZT");
                    historyEntity.setQtype(requestQtype);
                    historyEntity.setYear(requestYear);
                    historyEntity.setLaw(requestLawId);
                    historyEntity.setChapter(requestChapterId);
                    break;
                case QUESTION_TYPE_ZTSS_ZXT:
                    QuestionHistoryDao.deleteObjectiveZxtHistory(requestLawId, requestChapterId);
                    historyEntity.setQuestionType("ZXT");
                    historyEntity.setQtype(requestQtype);
                    historyEntity.setYear(requestYear);
                    historyEntity.setLaw(requestLawId);
                    historyEntity.setChapter(requestChapterId);
                    break;
                case QUESTION_TYPE_ZTSS_MNT:
                    QuestionHistoryDao.deleteObjectiveMntHistory(requestLawId, requestChapterId);
                    historyEntity.setQuestionType("MNT");
                    historyEntity.setQtype(requestQtype);
                    historyEntity.setYear(requestYear);
                    historyEntity.setLaw(requestLawId);
                    historyEntity.setChapter(requestChapterId);
                    break;
            }
        } else {
            // Other types store the loaded question ids in order, with each collected flag as the
            // string "true" or "false", so the same set can be reloaded.
            ArrayList<ObjectiveQuestionIdEntity> list = new ArrayList<>();
            for (int i = 0; i < getQuestionCount(); i++) {
                ObjectiveQuestionIdEntity idEntity = new ObjectiveQuestionIdEntity();
                idEntity.setQuestionId(getQuestionEntity(i).getId());
                if (getQuestionEntity(i).isCollection())
                    idEntity.setIsCollected("true");
                else
                    idEntity.setIsCollected("false");
                list.add(idEntity);
            }
            ObjectiveNbztQuestionIdEntity entity = new ObjectiveNbztQuestionIdEntity();
            entity.setQuestions(list);
            // For a type not listed here, such as CTB or SCB, no old record is deleted and no
            // question type is set, yet the entity is still saved at the end.
            switch (questionType) {
                case QUESTION_TYPE_ZJMC:
                    QuestionHistoryDao.deleteObjectiveZjmcHistory(homeShowName);
                    historyEntity.setQuestionType("ZJMC");
                    historyEntity.setQuestionIdJson(GsonUtils.getJson(entity));
                    historyEntity.setZjmcRequestJson(zjmcRequestJson);
                    // ZJMC writes the last-history preference here; the other types that write it
                    // do so after the switch.
                    SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(historyEntity), getApplication());
                    break;
                case QUESTION_TYPE_ZJMK:
                    QuestionHistoryDao.deleteObjectiveZjmcHistory(homeShowName);
                    historyEntity.setQuestionType("ZJMK");
                    historyEntity.setQuestionIdJson(GsonUtils.getJson(entity));
                    historyEntity.setZjmcRequestJson(zjmcRequestJson);
                    break;
                case QUESTION_TYPE_ZNCT_DK:
                    QuestionHistoryDao.deleteZnctHistory(QUESTION_TYPE_ZNCT_DK);
                    historyEntity.setQuestionType("ZNDK");
                    historyEntity.setQuestionIdJson(GsonUtils.getJson(entity));
                    historyEntity.setZjmcRequestJson(zjmcRequestJson);
                    historyEntity.setLaw(requestLawId);
                    break;
                case QUESTION_TYPE_ZNCT_ZJ:
                    QuestionHistoryDao.deleteZnctHistory(QUESTION_TYPE_ZNCT_ZJ);
                    historyEntity.setQuestionType("ZNZJ");
                    historyEntity.setQuestionIdJson(GsonUtils.getJson(entity));
                    historyEntity.setZjmcRequestJson(zjmcRequestJson);
                    break;
                case QUESTION_TYPE_TASKCARD:
                    // Needs vipEntry; the old record for the same plan id and plan type is deleted
                    // first.
                    QuestionHistoryDao.deleteObjectiveTaskCardHistory(vipEntry.getPlanId(), vipEntry.getPlanType());
                    historyEntity.setQuestionType("TASKCARD");
                    historyEntity.setQuestionIdJson(GsonUtils.getJson(entity));
                    historyEntity.setVipParamsJson(zjmcRequestJson);
                    historyEntity.setVipPlanId(vipEntry.getPlanId());
                    historyEntity.setVipPlanType(vipEntry.getPlanType());
                    break;
            }

        }
        // These five types, together with ZJMC above, record this entity as the most recent
        // history in preferences.
        if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZXT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD))
            SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(historyEntity), getApplication());
        // Persists the record after any older matching record has been deleted above.
        historyEntity.save();
    }


    //存历史记录
    private void saveHistoryDB(final int size, String uuid) {
        DBQuestionHistoryEntity historyEntity = new DBQuestionHistoryEntity();
        historyEntity.setUserId(AppApplication.getInstance().getUserId_2());
        historyEntity.setTimeStamp(System.currentTimeMillis());
        historyEntity.setZkgType("KGT");
        historyEntity.setPosition(size - 1);
        historyEntity.setSize(size);

        // Links the record to the report through the log id returned by the server.
        historyEntity.setUuid(uuid);
        switch (questionType) {
            case QUESTION_TYPE_NBZT:
                QuestionHistoryDao.deleteObjectiveNbztHistory(requestYear, requestExerciseId);
                historyEntity.setQuestionType("NBZT");
                historyEntity.setHomeShowName(requestYear + "客观年编真题");
                break;
            case QUESTION_TYPE_ZTSS_ZT:
                QuestionHistoryDao.deleteObjectiveZtHistory(requestLawId, requestChapterId);
                historyEntity.setQuestionType("ZT");
                historyEntity.setHomeShowName(homeShowName);
                break;
            case QUESTION_TYPE_ZTSS_ZXT:
                QuestionHistoryDao.deleteObjectiveZxtHistory(requestLawId, requestChapterId);
                historyEntity.setQuestionType("ZXT");
                historyEntity.setHomeShowName(homeShowName);
                break;
            case QUESTION_TYPE_ZJMC:
                QuestionHistoryDao.deleteObjectiveZjmcHistory(homeShowName);
                historyEntity.setQuestionType("ZJMC");
                historyEntity.setHomeShowName(homeShowName);
                break;
            case QUESTION_TYPE_ZJMK:
                QuestionHistoryDao.deleteObjectiveZjmkHistory(homeShowName);
                historyEntity.setQuestionType("ZJMK");
                historyEntity.setHomeShowName(homeShowName);
                break;
            case QUESTION_TYPE_ZTSS_MNT:
                QuestionHistoryDao.deleteObjectiveMntHistory(requestLawId, requestChapterId);
                historyEntity.setQuestionType("MNT");
                historyEntity.setHomeShowName(homeShowName);
                break;
            case QUESTION_TYPE_TASKCARD:
                historyEntity.setQuestionType("TASKCARD");
                historyEntity.setHomeShowName(homeShowName);
                break;
        }
        SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(historyEntity), getApplication());
    }


    /**
     * Builds and caches, per question id, the set of knowledge-point names for options A to D. A
     * set merges options sharing a point, an id missing from the map adds null, and knowledgePoint
     * must be loaded when any option id is set.
     */
    public Set<String> getPoints(int currentFragmentIndex) {
        DBObjectiveQuestionEntity entity = getQuestionEntity(currentFragmentIndex);
        if (!pointsMap.containsKey(entity.getId()) || pointsMap.get(entity.getId()) == null) {
            Set<String> strings = new HashSet<>();
            if (!TextUtils.isEmpty(entity.getOptionAZhiShiDianId())) {
                strings.add(knowledgePoint.get(entity.getOptionAZhiShiDianId()));
            }
            if (!TextUtils.isEmpty(entity.getOptionBZhiShiDianId())) {
                strings.add(knowledgePoint.get(entity.getOptionBZhiShiDianId()));
            }
            if (!TextUtils.isEmpty(entity.getOptionCZhiShiDianId())) {
                strings.add(knowledgePoint.get(entity.getOptionCZhiShiDianId()));

            }
            if (!TextUtils.isEmpty(entity.getOptionDZhiShiDianId())) {
                strings.add(knowledgePoint.get(entity.getOptionDZhiShiDianId()));

            }
            pointsMap.put(entity.getId(), strings);
        }
        return pointsMap.get(entity.getId());
    }

    /**
     * Gives the ad's product URL, or "" before any ad result or after a null one.
     */
    public String getAdUrl() {
        if (adUrl.getValue() == null)
            return "";
        else
            return adUrl.getValue().getProdUrl();
    }

    //    8. 网络请求方法
    public void getQuestionList() {
        // In analysis mode, search, HDMK, black-list and notes types have their own loaders; every
        // other type reloads from analysisIdList.
        if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {
            switch (questionType) {
                case QUESTION_TYPE_SS:
                    model.loadSearchData(searchQuestionJson);
                    return;
                case QUESTION_TYPE_HDMK:
                    model.getMkQuestions(analysisIdList, requestYear, pageType);
                    return;
                case QUESTION_TYPE_BLACK:
                    model.loadBlackList(requestLawId, requestChapterId);
                    return;
                case QUESTION_TYPE_NOTES:
                    model.loadNotesData(zjmcRequestJson);
                    return;
                default:
                    model.loadAnalysisData(analysisIdList);
                    break;
            }
            return;
        }
        // Practice mode picks a loader by type; ZT, ZXT and MNT share one search loader that takes
        // year, qtype, law and chapter.
        switch (questionType) {
            case QUESTION_TYPE_CTB:
                model.loadCTBData(requestChapterId);
                return;
            case QUESTION_TYPE_SCB:
                model.loadCollectionData(collectionParams);
                return;
            case QUESTION_TYPE_NBZT:
                model.loadNBZTData(requestExerciseId, requestYear);
                return;
            case QUESTION_TYPE_ZTSS_ZXT:
            case QUESTION_TYPE_ZTSS_ZT:
            case QUESTION_TYPE_ZTSS_MNT:
                model.loadZTSSData(requestYear, requestQtype, requestLawId, requestChapterId);
                return;
            case QUESTION_TYPE_ZJMC:
                model.loadZJMCData(isContinue, zjmcRequestJson, questionIdJson);
                return;
            case QUESTION_TYPE_ZJMK:
                model.loadZJMKData(isContinue, zjmcRequestJson, questionIdJson);
                return;
            case QUESTION_TYPE_HDMK:
                model.loadMkList(requestExerciseId, requestYear, pageType);
                return;
            case QUESTION_TYPE_WRMK:
                // WRMK starts no request, so this call leaves the question list unfilled.
                return;
            case QUESTION_TYPE_ZNCT_DK:
                model.loadZnctDkList(zjmcRequestJson, questionIdJson);
                return;
            case QUESTION_TYPE_ZNCT_ZJ:
                model.loadZnctZjList(zjmcRequestJson, questionIdJson);
                return;
            case QUESTION_TYPE_TASKCARD:
                model.loadTaskCardData(isContinue, zjmcRequestJson, questionIdJson);
                return;
        }
        // Any type not matched above, including "", falls back to the analysis loader.
        model.loadAnalysisData(analysisIdList);
    }


    public void submit() {
        // Makes sure a model exists before sending, since submit may be called at any point in the
        // view model's life.
        if (model == null) {
            model = new ObjectiveQuestionModel(getApplication(), this);
        }
        RequestAnswerCardEntity submitEntity = new RequestAnswerCardEntity();
        ArrayList<UserAnswersBean> userAnswersList = new ArrayList<>();

        // One entry per loaded question in list order; unanswered questions send "" and time 0.
        for (int i = 0; i < getQuestionCount(); i++) {
            UserAnswersBean userAnswersBean = new UserAnswersBean();
            userAnswersBean.setQuestionId(getQuestionEntity(i).getId());
            userAnswersBean.setAnswer(getUserAnswer(i));
            userAnswersBean.setTime(getUsedTime(i));
            userAnswersList.add(userAnswersBean);
        }

        submitEntity.setUserAnswers(userAnswersList);

        // Adds type-specific fields. ZJMC and ZJMK parse zjmcRequestJson into different request
        // classes, and HDMK sends the qtype from the Bundle as its type.
        switch (questionType) {
            case QUESTION_TYPE_SCB://闯题斩type都一样
            case QUESTION_TYPE_CTB://闯题斩type都一样
                submitEntity.setType(questionType);
                break;
            case QUESTION_TYPE_NBZT:
                submitEntity.setExerciseId(requestExerciseId);
                submitEntity.setYear(requestYear);
                submitEntity.setType("LN");
                break;
            case QUESTION_TYPE_ZTSS_ZT:
                submitEntity.setType("ZX");
                submitEntity.setLawId(requestLawId);
                submitEntity.setChapterId(requestChapterId);
                break;
            case QUESTION_TYPE_ZTSS_ZXT:
                submitEntity.setType("FFBX");
                submitEntity.setLawId(requestLawId);
                submitEntity.setChapterId(requestChapterId);
                break;
            case QUESTION_TYPE_ZTSS_MNT:
                submitEntity.setType("LX");
                submitEntity.setLawId(requestLawId);
                submitEntity.setChapterId(requestChapterId);
                break;
            case QUESTION_TYPE_ZJMC:
                RequestMockTestQuestionIdEntity entity = (RequestMockTestQuestionIdEntity) GsonUtils.getResultObject(zjmcRequestJson, RequestMockTestQuestionIdEntity.class);
                submitEntity.setType(entity.getType());
                submitEntity.setZkg(entity.getZkg());
                submitEntity.setCode(entity.getCode());
                submitEntity.setQway(entity.getQway());
                submitEntity.setTitle(homeShowName);
                break;
            case QUESTION_TYPE_ZJMK:
                MockVipEntry mockVipEntry = (MockVipEntry) GsonUtils.getResultObject(zjmcRequestJson, MockVipEntry.class);
                submitEntity.setType(mockVipEntry.getType());
                submitEntity.setTitle(homeShowName);
                break;
            case QUESTION_TYPE_HDMK:
                submitEntity.setType(requestQtype);
                submitEntity.setExerciseId(requestExerciseId);
                submitEntity.setYear(requestYear);
                break;
            case QUESTION_TYPE_ZNCT_DK:
                submitEntity.setType("ZNDK");
                submitEntity.setLawId(requestLawId);
                break;
            case QUESTION_TYPE_TASKCARD:
                // TASKCARD moves the built answer list into vipEntry, and vipEntry is what gets
                // sent below.
                vipEntry.setUserAnswers(submitEntity.getUserAnswers());
                break;
            case QUESTION_TYPE_ZNCT_ZJ:
                submitEntity.setType("ZNZJ");
                submitEntity.setTitle(homeShowName);
                break;
        }

        // Picks the endpoint; every type not listed here goes through submitQuestion.
        switch (questionType) {
            case QUESTION_TYPE_SCB:
            case QUESTION_TYPE_CTB:
                model.submitCtbAndScb(submitEntity);
                return;
            case QUESTION_TYPE_ZJMK:
                model.submitZjmk(submitEntity);
                return;
            case QUESTION_TYPE_ZJMC:
                model.submitZjmc(submitEntity);
                return;
            case QUESTION_TYPE_HDMK:
                model.submitMkQuestion(submitEntity);
                return;
            case QUESTION_TYPE_TASKCARD:
                model.submitTaskCard(vipEntry);
                return;
        }
        model.submitQuestion(submitEntity);
    }


    /**
     * Runs after a SUBMIT_QUESTION result. It first deletes the pending history for TASKCARD or
     * the two smart-practice types, so a submitted session is no longer offered for resume.
     */
    public void submitSuccess(AnswerReportEntity entity) {

        if (TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD))
            QuestionHistoryDao.deleteObjectiveTaskCardHistory(vipEntry.getPlanId(), vipEntry.getPlanType());
        else if (TextUtils.equals(questionType, QUESTION_TYPE_ZNCT_ZJ) || TextUtils.equals(questionType, QUESTION_TYPE_ZNCT_DK)) {
            QuestionHistoryDao.deleteZnctHistory(questionType);
        }
        //把每题的标记状态同步到答题卡
        List<AnswerReportEntity.DtkBean> list = entity.getDtk();
        // Copies each question's mark flag onto the report entry with the same question id; the
        // inner loop stops at the first match, and questions missing from the report are skipped.
        for (int j = 0; j < getQuestionCount(); j++) {
            String questionId = getQuestionEntity(j).getId();
            boolean sign = getQuestionEntity(j).isSgin();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(questionId, list.get(i).getQuestionId())) {
                    list.get(i).setSign(sign);
                    break;
                }
            }
        }
        if (TextUtils.equals(questionType, QUESTION_TYPE_NBZT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_ZXT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_ZTSS_MNT) ||
                TextUtils.equals(questionType, QUESTION_TYPE_TASKCARD))
            saveHistoryDB(entity.getDtk().size(), entity.getLogId());
        EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_OBJECTIVE_SUBMIT_SUCCESS, true));
        Bundle bundle = new Bundle();
        bundle.putString(QUESTION_TYPE, questionType);
        // The report goes in under the key "data", next to the question type, for the screen that
        // observes submitSuccess.
        bundle.putSerializable("data", entity);
        // HDMK also passes year and exercise id to the report screen under its ID_TEXT key.
        if (isHdmk()) {
            bundle.putString(YEAR, requestYear);
            bundle.putString(TkAnswerReport2023Activity.ID_TEXT, requestExerciseId);
        }
        if (TextUtils.equals(questionType, QUESTION_TYPE_CTB))
            EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_CTB_SUBMIT, true));
        submitSuccess_.postValue(bundle);
    }

    public void submitAsk(int currentFragmentIndex, String content) {
        DBObjectiveQuestionEntity questionEntity = getQuestionEntity(currentFragmentIndex);
        // Reads ncName from the stored info entity to send with the question.
        String ncName = SerializeUtils.getInfoEntity(getApplication()).getNcName();
        Set<String> pointSet = getPoints(currentFragmentIndex);
        StringBuilder pointBuilder = new StringBuilder();
        if (pointSet != null && pointSet.size() > 0) {
            // Each point is written with its 1-based running number and a semicolon before and
            // after it. Set order is not defined, so the numbering can change between calls.
            int j = 0;
            for (String point : pointSet) {
                j++;
                pointBuilder.append(j).append(";").append(point).append(";");
            }
        }
        // With points {X, Y} the builder gives "1;X;2;Y;", and removing the final semicolon leaves
        // "1;X;2;Y"; with no points the string is "".
        String point = pointBuilder.toString();
        if (point.endsWith(";")) {
            point = point.substring(0, point.length() - 1);
        }
        // Sends the question id, its content, the points string, the typed text, the current time
        // and the fixed category "ZT"; the result arrives as SUBMIT_ASK.
        model.submitAsk(getApplication(), questionEntity.getId(), questionEntity.getContent(), point, ncName, content, System.currentTimeMillis(), "ZT");
    }

    public void collect(int currentFragmentIndex, boolean collect) {
        // The result returns as COLLECT; "1" is always passed as the model's second argument.
        model.collect(collect, "1", getQuestionEntity(currentFragmentIndex).getId());
    }

    public void deleteErrorQuestion(int currentFragmentIndex) {
        // The result returns as DELETE.
        model.deleteErrorQuestion(getQuestionEntity(currentFragmentIndex).getId());
    }

    public void addOrRemoveBlackList(int currentFragmentIndex, boolean add) {
        // The result returns as ADD_REMOVE_BLACK_LIST with a message string.
        model.addOrRemoveBlackList(getQuestionEntity(currentFragmentIndex).getId(), add);
    }

    public void saveNote(int currentFragmentIndex, CharSequence s) {
        // The note text is copied to a String before sending; the result returns as SAVE_NOTE.
        model.saveNote(getQuestionEntity(currentFragmentIndex).getId(), s.toString());
    }

    public void getAdData() {
        // Uses the year and exercise id from the Bundle; the result, which may be null, returns as
        // GET_AD_URL.
        model.getAdData(requestYear, requestExerciseId);
    }
}
