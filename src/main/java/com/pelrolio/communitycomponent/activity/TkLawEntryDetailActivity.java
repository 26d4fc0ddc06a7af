/*
 * Hosts one screen that pages through law-entry questions in practice, collection or notes mode,
 * chosen by the extras read in getBundleExtras. initViewsAndEvents wires the views, applies the
 * saved theme and font events, then asks a LawEntryPresenter for questions. The getQuestions
 * callback builds one TkLawEntryFragment per question into an XViewPager. Later actions all act on
 * the shared questionList and the page index currentPosition that onPageSelected keeps. These
 * actions are the floating notes ball, sharing, collecting, the settings popup and the back flow.
 * Theme and font size live in shared preferences under "theme_style" and "text_size", and changes
 * are broadcast on EventBus so the fragments can restyle.
 */
package com.pelrolio.communitycomponent.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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
import com.pelrolio.communitycomponent.dbEntity.DBLawEntryEntity;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.fragment.TkLawEntryFragment;
import com.pelrolio.communitycomponent.interactor.NotesManagerInteract;
import com.pelrolio.communitycomponent.presenter.CollectionPresenter;
import com.pelrolio.communitycomponent.presenter.LawEntryPresenter;
import com.pelrolio.communitycomponent.presenter.impl.CollectionPresenterImpl;
import com.pelrolio.communitycomponent.presenter.impl.LawEntryPresenterImpl;
import com.pelrolio.communitycomponent.util.BitmapUtils;
import com.pelrolio.communitycomponent.view.CollectionView;
import com.pelrolio.communitycomponent.view.LawEntryView;
import com.pelrolio.communitycomponent.widget.FloatingBallView;
import com.pelrolio.communitycomponent.widget.timer.TimerView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * 分析模式，练习，法条收藏
 */
public class TkLawEntryDetailActivity extends BaseShareActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, CollectionView, LawEntryView, View.OnClickListener {
    /**
     * Intent extra keys, and the values some of them can take. PAGE_TYPE takes "1", "2" or "3";
     * QUESTION_TYPE takes one of the three question_type_* strings.
     */
    public static String PAGE_TYPE = "page_type";
    public static String PAGE_TYPE_PRACTICE = "1";
    public static String PAGE_TYPE_ANALYSIS = "2";
    public static String PAGE_TYPE_ACTIVE_SHOW = "3";
    public static String QUESTION_TYPE = "question_type";
    public static String QUESTION_TYPE_NOTES = "question_type_notes";
    public static String QUESTION_TYPE_PRACTICE = "question_type_practice";
    public static String QUESTION_TYPE_COLLECTION = "question_type_collection";
    public static String LAW_ID = "law_id";
    public static String GROUP_ID = "group_id";
    public static String CHAPTER_ID = "chapter_id";
    public static String HOME_SHOW_NAME = "home_showname";
    public static String LAST_POSITION = "last_position";
    public static String IS_CONTINUE = "is_continue";
    public static String COLLECTIN_PARAMS = "collection_params";
    /**
     * Copied from the launching extras in getBundleExtras. A missing string extra leaves the field
     * null, so none of the TextUtils.equals checks below match it.
     */
    private String pageType;
    private String questionType;
    private String lawId;
    private String groupId;
    private String chapterId;
    private String collectionParams;
    private String homeShowName;
    /**
     * Passed unchanged to every fragment created in getQuestions.
     */
    private boolean isContinue = false;
    /**
     * Page index to open once questions arrive; it is 0 when the extra is absent.
     */
    private int lastPosition = 0;
    /**
     * Stays null until getQuestions receives a non-empty list, which is why most handlers first
     * check for null and size.
     */
    private ArrayList<DBLawEntryEntity> questionList;
    private TimerView practiceTime;
    private ImageView practiceBack;
    private ImageView practiceQuestionCard;
    private ImageView practiceShar;
    private ImageView practiceCollection;
    private ImageView practiceSetting;
    private RelativeLayout rlPracticeParent;
    private XViewPager subjectiveVp;
    /**
     * Public so code outside this class can reach the notes ball.
     */
    public FloatingBallView subjectiveQuestionFloatBall;
    private VPFragmentAdapter vpFragmentAdapter;
    /**
     * Index of the selected pager page, updated only in onPageSelected. Every per-question action
     * reads the question at this index.
     */
    private int currentPosition = 0;
    /**
     * Public flag; when true, onStop posts EVENT_NOTE_DELETE on EventBus.
     */
    public boolean deletedNotes = false;
    /**
     * Set once any collect or cancel result arrives and never cleared, so every later onStop posts
     * EVENT_COLLECT_CHANGE.
     */
    private boolean collected = false;
    private LawEntryPresenter presenter;
    private CollectionPresenter collectionPresenter;
    /**
     * Cached copy of the "theme_style" preference. Only setTheme refreshes it, so it must run
     * before any code that picks icons by theme.
     */
    private String themeStyle;
    /**
     * Built lazily on the first settings tap and reused on every later tap.
     */
    private PopupWindow popupWindow;
    private LinearLayout popParent;
    private RadioGroup popRadioGroupFont;
    private RadioButton popRadioButtonSmallText;
    private RadioButton popRadioButtonMiddleText;
    private RadioButton popRadioButtonLargeText;
    private ImageView popIvDay;
    private ImageView popIvNight;
    private TextView popTvDay;
    private TextView popTvNight;
    private TextView popLineFirst;
    private TextView popLineSecond;
    private TextView popProtectEyesTv;
    private ImageView popProtectEyesIv;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString gives null for missing keys, and getBoolean and getInt give false and
        // 0.
        pageType = extras.getString(PAGE_TYPE);
        questionType = extras.getString(QUESTION_TYPE);
        lawId = extras.getString(LAW_ID);
        groupId = extras.getString(GROUP_ID);
        chapterId = extras.getString(CHAPTER_ID);
        homeShowName = extras.getString(HOME_SHOW_NAME);
        isContinue = extras.getBoolean(IS_CONTINUE);
        lastPosition = extras.getInt(LAST_POSITION);
        collectionParams = extras.getString(COLLECTIN_PARAMS);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_subjective_practice;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Order matters here. initView must bind the views before setTheme styles them. setTheme runs
     * before initData, so themeStyle is set by the time getQuestions picks the collection icon.
     */
    @Override
    protected void initViewsAndEvents() {
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        initView();
        // Only the raw analysis page type shows the notes ball at start. After loading,
        // onPageSelected shows or hides it per page.
        if (TextUtils.equals(pageType, PAGE_TYPE_ANALYSIS)) {
            subjectiveQuestionFloatBall.setVisibility(View.VISIBLE);
        }
        initFloatBallView();
        setTheme();
        setTextSize();
        initData();
    }

    /**
     * Binds the views and registers this activity as the listener for clicks and page changes.
     */
    private void initView() {
        practiceTime = (TimerView) findViewById(R.id.practice_time);
        practiceBack = (ImageView) findViewById(R.id.practice_back);
        practiceQuestionCard = (ImageView) findViewById(R.id.practice_question_card);
        practiceShar = (ImageView) findViewById(R.id.practice_shar);
        practiceCollection = (ImageView) findViewById(R.id.practice_collection);
        practiceSetting = (ImageView) findViewById(R.id.practice_setting);
        rlPracticeParent = (RelativeLayout) findViewById(R.id.rl_practice_parent);
        subjectiveVp = (XViewPager) findViewById(R.id.subjective_vp);
        subjectiveQuestionFloatBall = (FloatingBallView) findViewById(R.id.subjective_question_floatBall);

        practiceBack.setOnClickListener(this);
        practiceShar.setOnClickListener(this);
        practiceCollection.setOnClickListener(this);
        practiceSetting.setOnClickListener(this);
        // The base toolbar, the timer and the question-card icon are hidden; this screen uses its
        // own top bar.
        mToolbar.setVisibility(View.GONE);
        practiceTime.setVisibility(View.GONE);
        practiceQuestionCard.setVisibility(View.GONE);

        subjectiveVp.addOnPageChangeListener(this);
        // These must come after the setOnClickListener calls above, because setOnClickListener
        // makes a view clickable again. Share, collection and settings stay inert until
        // getQuestions enables them.
        practiceShar.setClickable(false);
        practiceCollection.setClickable(false);
        practiceSetting.setClickable(false);

    }

    /**
     * Connects the floating ball to the notes of the page on screen. Each callback casts the
     * fragment at currentPosition to NotesManagerInteract, so every pager fragment must implement
     * it.
     */
    private void initFloatBallView() {
        subjectiveQuestionFloatBall.setOnClick(new FloatingBallView.OnClickListener() {
            // Last text reported by onEditTextChange, kept on this single listener instance across
            // calls.
            private Editable note;

            @Override
            public void saveNotes() {
                // Until the user has typed at least once, there is nothing to save and the call
                // does nothing.
                if (note == null) {
                    return;
                }
                ((NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition)).saveNotes(note.toString());
            }

            @Override
            public String preTextForEditText() {

                // Supplies the current page's stored notes so the ball's edit box can start with
                // them.
                return ((NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition)).getNotes();
            }

            @Override
            public void onEditTextChange(@Nullable Editable text) {
                // Keeps the latest text for saveNotes and pushes it to the page at once so the
                // page shows the edit live.
                note = text;
                ((NotesManagerInteract) vpFragmentAdapter.getItem(currentPosition)).refreshNotes(note.toString());
            }

        });
    }


    /**
     * Applies the saved theme to the top bar and background. It also runs again from each theme
     * option in the settings popup after that option writes the new preference.
     */
    protected void setTheme() {
        // Broadcasts the theme change first so fragments restyle themselves alongside this
        // activity's own views.
        EventBus.getDefault().post(new EventCenter(TkConstants.EVENT_THEME_CHAGEDE, true));
        // With no saved value the style is "1". A value other than "1", "2" or "3" changes no view
        // here.
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        // Style "1" uses the white background and the standard icons. Style "3" below uses the
        // same icons on the green background, and style "2" swaps in the night variants.
        if (TextUtils.equals(themeStyle, "1")) {

            int color = ResourcesCompat.getColor(getResources(), R.color.white, null);
            BarUtils.setStatusBarColor(this, color);

            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));
            //设置顶部图标和时间颜色
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            //判断右上角按钮是否选中
            if (questionList != null && questionList.size() > 0) {
                // The collected icon is the same resource in every theme; only the uncollected
                // icon differs by theme. Before questions load, the else branch always shows the
                // uncollected icon.
                if (questionList.get(currentPosition).isCollection()) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
                } else {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                }
            } else {
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
            }

        } else if (TextUtils.equals(themeStyle, "2")) {
            int color = ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_night, null);
            //设置状态栏颜色
            BarUtils.setStatusBarColor(this, color);
            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_night, null));
            //设置顶部图标和时间颜色
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new_night, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new_night, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting_night, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_tv_default_color_night, null));
            //判断右上角按钮是否选中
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
            int color = ResourcesCompat.getColor(getResources(), R.color.tk_default_bg_green, null);
            BarUtils.setStatusBarColor(this, color);
            rlPracticeParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.tk_default_bg_green, null));
            //设置顶部图标和时间颜色
            practiceBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_back_new, null));
            practiceShar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_share_new, null));
            practiceSetting.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_setting, null));
            practiceTime.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_color, null));
            //判断右上角按钮是否选中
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

    /**
     * Reads no size itself. Listeners of EVENT_FONT_CHAGEDE read the "text_size" preference that
     * onCheckedChanged writes.
     */
    private void setTextSize() {
        EventBus.getDefault().post(new EventCenter(TkConstants.EVENT_FONT_CHAGEDE, true));
    }

    /**
     * Routes the top-bar taps; a disabled button never reaches here because initView made it
     * non-clickable.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.practice_back) {
            //返回
            back();
        } else if (id == R.id.practice_shar) {
            //分享
            if (questionList != null && questionList.size() > 0) {
                // Sharing is offered only once questions exist. The shared page is identified by
                // the id of the question at currentPosition when a platform is picked.
                Dialog.showShareDialog(this, new Dialog.DialogCertificateClickListener() {
                    @Override
                    public void share(String platform) {
                        shareH5ForPlatform(platform, "http://quiz.example/app/static/page/gap.html?id="
                                + questionList.get(currentPosition).getId(), getString(R.string.share_title),
                                getString(R.string.share_des));
                    }
                });
            }
        } else if (id == R.id.practice_collection) {
            //收藏
            collectionQuestion();
        } else if (id == R.id.practice_setting) {
            //设置
            initPop();
        }
    }

    /**
     * Creates the presenter once, then loads now or shows a retry view when offline.
     */
    private void initData() {
        if (presenter == null) {
            presenter = new LawEntryPresenterImpl(mContext, this);
        }
        // Connectivity is checked only here. The retry button below calls loadData directly,
        // without checking again.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (subjectiveVp != null) {
                // A zero delay still defers loadData to a later main-thread message, after the
                // current setup has returned.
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
     * Gives the base activity the pager as the view its loading and error states cover.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.subjective_vp);
    }

    /**
     * Shows an error with a retry that repeats the same loadData request.
     */
    @Override
    public void showError(final String str) {
        toggleShowError(true, str, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }


    /**
     * Picks the presenter call from questionType. Practice loads by chapterId, while collection
     * and notes both pass collectionParams. Any other questionType loads nothing.
     */
    private void loadData() {
        if (TextUtils.equals(questionType, QUESTION_TYPE_PRACTICE)) {
            presenter.loadPracticeData(TAG_LOG, chapterId);
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_COLLECTION)) {
            presenter.loadCollectionData(TAG_LOG, collectionParams);
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_NOTES)) {
            presenter.loadNotesData(TAG_LOG, collectionParams);
        }
    }

    /**
     * LawEntryView callback with the loaded questions. A null or empty list changes nothing, so
     * the pager stays empty and the buttons stay disabled.
     */
    @Override
    public void getQuestions(ArrayList<DBLawEntryEntity> list) {
        if (list != null && list.size() > 0) {
            practiceShar.setClickable(true);
            practiceCollection.setClickable(true);
            practiceSetting.setClickable(true);
            // From here on, questionList and the fragments built below share indices. Page i shows
            // questionList.get(i).
            questionList = list;
            List<BaseLazyFragment> fragmentList = new ArrayList<>();
            //因为混在练习中是当做练习处理的
            String tempPageType = pageType;
            // An active-show page is given to the fragments as a practice page, so onPageSelected
            // later hides the notes ball for it.
            if (TextUtils.equals(tempPageType, PAGE_TYPE_ACTIVE_SHOW)) {
                tempPageType = PAGE_TYPE_PRACTICE;
            }
            for (int i = 0; i < questionList.size(); i++) {
                // Each question is passed to its fragment as JSON, with a 1-based number and the
                // total. With 5 questions, page 0 gets 1 of 5 and page 4 gets 5 of 5.
                fragmentList.add(TkLawEntryFragment.getInstance(tempPageType, questionType, GsonUtils.getJson(questionList.get(i)), i + 1, questionList.size(), isContinue));
            }
            // Pager scrolling is enabled here, once the questions have loaded.
            subjectiveVp.setEnableScroll(true);
            // The limit equals the question count, so every page's fragment is kept rather than
            // torn down off screen. saveDBData and the notes ball rely on that when they reach any
            // page.
            subjectiveVp.setOffscreenPageLimit(questionList.size());
            vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
            subjectiveVp.setAdapter(vpFragmentAdapter);
            // Jumps straight to the resume page. With lastPosition 3 of 5 questions, the fourth
            // page shows and onPageSelected(3) updates currentPosition, the icon and the history.
            subjectiveVp.setCurrentItem(lastPosition, false);
            // ViewPager does not report re-selecting the page it already shows. For position 0,
            // this branch therefore repeats the icon update and history save that onPageSelected
            // would do.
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
                // Records the opening of a practice session at position 0.
                saveQuestionHistory();
            }
        }
    }

    /**
     * Public hook to move one page forward. On the last page it shows a toast instead. It expects
     * questionList to be loaded.
     */
    public void cutNext() {
        if ((currentPosition + 1) < questionList.size()) {
            subjectiveVp.setCurrentItem(currentPosition + 1, false);
        } else {
            showToast("已经是最后一题了");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is fully handed to back(), and super is skipped for it, so the default
        // handling does not close the screen behind the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Practice mode with loaded questions confirms before leaving. The collection and notes modes,
     * and practice with nothing loaded, close at once.
     */
    private void back() {
        if (TextUtils.equals(questionType, QUESTION_TYPE_PRACTICE)) {
            if (questionList != null && questionList.size() > 0) {
                // Hides the keyboard, then saves every page's state before the dialog shows.
                // Progress is stored even if the user then cancels and stays.
                hideInputMethod();
                saveDBData();
                Dialog.showSelectDialog(mContext, "确定要退出练习吗？", new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // -1 is Activity.RESULT_OK, telling the caller that the practice session
                        // was exited.
                        setResult(-1);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                finish();
            }
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_COLLECTION)) {
            finish();
        } else if (TextUtils.equals(questionType, QUESTION_TYPE_NOTES)) {
            finish();
        }
    }

    /**
     * Calls saveDB on every page's fragment. It relies on the adapter holding one
     * TkLawEntryFragment per question in questionList order.
     */
    private void saveDBData() {
        for (int i = 0; i < questionList.size(); i++) {
            TkLawEntryFragment tkFragmentSubjective = (TkLawEntryFragment) vpFragmentAdapter.getItem(i);
            tkFragmentSubjective.saveDB();
        }
    }

    /**
     * Toggles the collected state of the current question. The local flag and the icon change
     * right away, without waiting for the server result that collectionOrCancle reports.
     */
    private void collectionQuestion() {
        if (questionList != null && questionList.size() > 0) {
            if (collectionPresenter == null) {
                collectionPresenter = new CollectionPresenterImpl(mContext, this);
            }
            if (questionList.get(currentPosition).isCollection()) {
                // The presenter gets the question's state before the toggle. true here means it
                // was collected and is being removed, and false below means it is being added.
                collectionPresenter.collect(TAG_LOG, true, "3", questionList.get(currentPosition).getId());
                // Updating the entity lets onPageSelected and setTheme show the right icon when
                // the user comes back to this page.
                questionList.get(currentPosition).setCollection(false);
                if (TextUtils.equals(themeStyle, "1") || TextUtils.equals(themeStyle, "3")) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection, null));
                } else if (TextUtils.equals(themeStyle, "2")) {
                    practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_uncollection_night, null));
                }
            } else {
                collectionPresenter.collect(TAG_LOG, false, "3", questionList.get(currentPosition).getId());
                questionList.get(currentPosition).setCollection(true);
                practiceCollection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_question_collection, null));
            }
        }
    }

    /**
     * CollectionView callback with the server's message. It also marks that collections changed so
     * onStop can notify other screens.
     */
    @Override
    public void collectionOrCancle(String message) {
        collected = true;
        showToast(message);
    }


    /**
     * Builds the settings popup on first use. Each open restyles it for the current theme, selects
     * the saved font size and shows it below the top area.
     */
    private void initPop() {
        // Views inside the popup are stored in fields, because initPopTheme and onCheckedChanged
        // need them on every later open.
        if (popupWindow == null) {
            View popView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tk_pop_setting, null);
            popParent = popView.findViewById(R.id.pop_setting_parent);
            popRadioGroupFont = popView.findViewById(R.id.pop_setting_font_group);
            popRadioButtonSmallText = popView.findViewById(R.id.button_one);
            popRadioButtonMiddleText = popView.findViewById(R.id.button_two);
            popRadioButtonLargeText = popView.findViewById(R.id.button_three);
            LinearLayout llDayParent = popView.findViewById(R.id.ll_day_parent);
            LinearLayout llNightParent = popView.findViewById(R.id.ll_night_parent);
            popIvDay = popView.findViewById(R.id.iv_day);
            popIvNight = popView.findViewById(R.id.iv_night);
            popTvDay = popView.findViewById(R.id.tv_day);
            popTvNight = popView.findViewById(R.id.tv_night);
            popLineFirst = popView.findViewById(R.id.tv_line_first);
            popLineSecond = popView.findViewById(R.id.tv_line_second);

            LinearLayout llCelected = popView.findViewById(R.id.ll_celected);
            popProtectEyesTv = popView.findViewById(R.id.tv_protect_eyes);
            popProtectEyesIv = popView.findViewById(R.id.iv_protect_eyes);


            // Each theme option follows the same steps: it saves its style, reapplies the theme
            // through setTheme, and closes the popup 50 ms later so the change is visible first.
            llDayParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferencesUtil.putPreferences("theme_style", "1", mContext);
                    setTheme();
                    popParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 50);
                }
            });

            llNightParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharePreferencesUtil.putPreferences("theme_style", "2", mContext);
                    setTheme();
                    popParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 50);
                }
            });
            // This option stores style "3", the green-background theme used by setTheme.
            llCelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SharePreferencesUtil.putPreferences("theme_style", "3", mContext);
                    setTheme();

                    popParent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 50);
                }
            });
            // The popup is 36% of the screen width. On a 1080-pixel-wide screen that is 388.8,
            // which the cast truncates to 388.
            double popViewWidth = mScreenWidth * 0.36;
            popupWindow = new PopupWindow(popView, (int) popViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background is set along with outside-touchable, so a tap outside the popup closes
            // it.
            popupWindow.setBackgroundDrawable(BitmapUtils.INSTANCE.createNullBitmapDrawable(getResources()));
        }
        // initPopTheme runs before the listener is attached. On the first open, its check() call
        // from the saved size does not write the preference back or close the popup.
        initPopTheme();
        popRadioGroupFont.setOnCheckedChangeListener(this);
        //计算弹窗显示位置
        int x = mScreenWidth - popupWindow.getWidth() - 24;
        int y = 24;

        // Dims the whole window while the popup is up. The dismiss listener below restores full
        // opacity however the popup closes.
        setBackgroudAlpha(0.7f);
        popupWindow.showAsDropDown(rlPracticeParent, x, y);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroudAlpha(1.0f);
            }
        });
    }

    /**
     * Styles the popup to match themeStyle and checks the radio button for the stored font size.
     */
    @SuppressLint("ResourceType")
    private void initPopTheme() {
        // Style "1" marks the day option selected and the eye-protection option unselected.
        if (TextUtils.equals(themeStyle, "1")) {
            popParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_white_radio_five, null));
            popRadioButtonSmallText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.tk_pop_setting_font_tv_selector, null));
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
            //设置pop背景、字体、选中效果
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
            // Style "3" marks both the day option and the eye-protection option selected;
            // otherwise it matches style "1".
            popParent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_white_radio_five, null));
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
        // "text_size" holds 0, 1 or 2 for small, middle and large, defaulting to 0. Any other
        // stored value leaves the group's check as it was.
        int textSize = SharePreferencesUtil.getPreferences("text_size", 0, mContext).intValue();
        if (textSize == 0) {
            popRadioGroupFont.check(R.id.button_one);
        } else if (textSize == 1) {
            popRadioGroupFont.check(R.id.button_two);
        } else if (textSize == 2) {
            popRadioGroupFont.check(R.id.button_three);
        }
    }

    /**
     * Only practice sessions keep history. Each call saves every page's state, then replaces this
     * chapter's history record with one for the current position.
     */
    private void saveQuestionHistory() {
        if (TextUtils.equals(questionType, QUESTION_TYPE_PRACTICE)) {
            saveDBData();
            // Deleting first keeps at most one history record for this law, group and chapter from
            // this code path.
            QuestionHistoryDao.deleteLawEntryHistory(lawId, groupId, chapterId);
            DBQuestionHistoryEntity dbQuestionHistoryEntity = new DBQuestionHistoryEntity();
            dbQuestionHistoryEntity.setUserId(AppApplication.getInstance().getUserId_2());
            dbQuestionHistoryEntity.setTimeStamp(System.currentTimeMillis());
            dbQuestionHistoryEntity.setZkgType("FTSS");
            dbQuestionHistoryEntity.setLaw(lawId);
            dbQuestionHistoryEntity.setGroupId(groupId);
            dbQuestionHistoryEntity.setChapter(chapterId);
            // Position is the 0-based index of the page being viewed. Swiping to the fifth of 10
            // questions stores position 4 and size 10.
            dbQuestionHistoryEntity.setPosition(currentPosition);
            dbQuestionHistoryEntity.setSize(questionList.size());
            dbQuestionHistoryEntity.setHomeShowName(homeShowName);
            dbQuestionHistoryEntity.save();
            // The same record is also kept as JSON under LAST_QUESTION_HISTORY, so the last
            // session can be read without a database query.
            SharePreferencesUtil.putPreferences(TkConstants.LAST_QUESTION_HISTORY, GsonUtils.getJson(dbQuestionHistoryEntity), mContext);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs on every page change. It updates currentPosition, the collection icon, the stored
     * history and the notes ball for the new page.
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
            // Saving on every page change makes the stored position always match the page last
            // viewed.
            saveQuestionHistory();
            TkLawEntryFragment fragment = (TkLawEntryFragment) vpFragmentAdapter.getItem(currentPosition);
            // The ball follows the fragment's own page type. Active-show pages were built as
            // practice pages, so the ball is hidden for them.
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

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the font group of the settings popup is handled here. It stores 0, 1 or 2, notifies
        // listeners through setTextSize, and closes the popup 100 ms later.
        if (group == popRadioGroupFont) {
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

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Sets the whole activity window's alpha. It is used at 0.7 while the settings popup is shown
     * and at 1.0 once it closes.
     */
    public void setBackgroudAlpha(float value) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = value;
        getWindow().setAttributes(lp);
    }

    /**
     * Other screens are notified of note deletions and collection changes when this screen stops,
     * not at the moment each change happens.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (deletedNotes) {
            EventBus.getDefault().post(new EventCenter(TkConstants.EVENT_NOTE_DELETE, true));
        }
        if (collected) {
            EventBus.getDefault().post(new EventCenter(TkConstants.EVENT_COLLECT_CHANGE, true));
        }
    }

}
