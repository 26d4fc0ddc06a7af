/*
 * Shows one objective question at a page index and, once that index is in analysis state, also
 * shows the answer, difficulty, resolution, extra text, video, knowledge points and notes. All
 * question data and per-index state (answers, analysis flags, speech position, notes, asks) live
 * in an ObjectiveQuestionViewModel scoped to the host activity, which sibling fragments share.
 * initViewsAndEvents reads the index, gets the ViewModel, binds views, then runs initView,
 * initAnalysis and initClick in that order. setAnalysis can later switch a shown question into
 * analysis. The video Player is created lazily only for analysis and released in onDestroy, and
 * event-bus events re-apply theme, text size and voice state.
 */
package com.pelrolio.communitycomponent.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkObjectiveQuestion2023Activity;
import com.pelrolio.communitycomponent.activity.TkQuestionDataActivity;
import com.pelrolio.communitycomponent.adapter.KnowledgePointsAdapter;
import com.pelrolio.communitycomponent.adapter.ObjectiveOption2023Adapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.util.NotesRequestUtils;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.util.TipsUtils;
import com.pelrolio.communitycomponent.util.UserPerHelper;
import com.pelrolio.communitycomponent.viewmodel.ObjectiveQuestionViewModel;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Split2023View;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick handles the ask, note, voice and data-page views and the video control buttons, told
 * apart by view id.
 */
public class TkObjectiveQuestion2023Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Stores the index under the "index" key, the same key initViewsAndEvents reads back and
     * refreshIndex rewrites.
     */
    public static TkObjectiveQuestion2023Fragment getInstance(int index) {
        TkObjectiveQuestion2023Fragment fragment = new TkObjectiveQuestion2023Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also serves as the loading target view; its top part holds the stuff text and is hidden when
     * the stuff is empty.
     */
    private Split2023View foqSplitView;
    private TextView foqQuestionStuff;
    private TextView foqTips1;
    private View foq_tips_1_bootom;
    /**
     * Its scroll listener is attached only in isHdmk mode, where scrolling asks the host activity
     * to hide its ad view.
     */
    private NestedScrollView foq_content_root;
    private TextView foqQuestionContent;
    private TextView foqQuestionAsk;
    private RecyclerView foqQuestionOption;
    /**
     * Container for the whole analysis section; initAnalysis makes it visible only when the index
     * is in analysis state.
     */
    private ConstraintLayout foq_analysis_root;
    private TextView foq_user_answer_text;
    private TextView foqUserAnswer;
    private TextView foq_right_answer_text;
    private TextView foqRightAnswer;
    private FrameLayout foqInformationLayout;
    private TextView foqInformation;
    private ConstraintLayout foqDifficultyRoot;
    private TextView foqStarLayoutText;
    private TextView foqStarSimple;
    private TextView foqStarMedium;
    private TextView foqStarDifficult;
    private View foq_lines_1;
    private TextView foq_analysis_text_tip;
    private LinearLayout foqVoiceLayout;
    private AppCompatImageView foqVoiceImg;
    private TextView foqVoiceText;
    private TextView foqAnalysisText;
    private View foq_lines_2;
    private ConstraintLayout foqDialTextRoot;
    private TextView foq_dial_text_tip;
    private TextView foqDialText;
    private View foq_lines_3;
    private LinearLayout foqVideoRoot;
    private TextView foqVideoPlayerTip;
    private PlayerView playerView;
    private View foq_lines_4;
    private ConstraintLayout foqPointsRoot;
    private TextView foq_points_rv_tip;

    private RecyclerView foqPointsRv;
    private View foq_lines_5;
    private TextView foq_edit_note_layout_tip;
    private ConstraintLayout foqNoteRoot;
    private LinearLayout foqEditNoteLayout;
    private AppCompatImageView foq_edit_note_img;
    private TextView foq_edit_note_text;
    private NestedScrollView foq_note_text_NSV;
    private TextView foqNoteText;

    /**
     * 客观题Fragment页面下标
     */
    private int index;
    /**
     * Created in initView and refreshed by initAnalysis, setTheme and setTextSize; set to null in
     * onDestroy.
     */
    private ObjectiveOption2023Adapter optionAdapter;
    private KnowledgePointsAdapter pointsAdapter;
    private ObjectiveQuestionViewModel viewModel;
    /**
     * Volatile because getPlayer builds it with double-checked locking; it stays null until
     * initPlayer runs, so click handlers test it first.
     */
    public volatile Player player;

    /**
     * Assigned in initPlayer; the gesture proxy callbacks read its height and show or hide its
     * tips overlay through it.
     */
    private ControlGroupView ctrlGroup;
    /**
     * 播放组件的上级容器
     */
    private FrameLayout flPlayerParent;

    /**
     * setTextSize catches any exception itself, so a call before the views are bound leaves text
     * sizes unchanged and does not throw.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTextSize();
    }

    /**
     * Returns false when already in analysis, so initAnalysis runs at most once per switch. The
     * ViewModel flag is set first because initAnalysis and showOrHideQuestionView test isAnalysis
     * through the ViewModel.
     */
    public synchronized boolean setAnalysis() {
        if (isAnalysis()) {
            return false;
        }
        viewModel.setFragmentIsAnalysis(index);
        initAnalysis();
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states from the base class, such as showError below, are drawn over
        // the split view.
        return foqSplitView;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        // Reads back the index written by getInstance or refreshIndex.
        index = arguments.getInt("index");

        // Scoped to the activity rather than the fragment, so every question page works on the
        // same ViewModel and its state keyed by index.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(ObjectiveQuestionViewModel.class);

        // Must run before anything touches the view fields, including the entity check's error
        // display.
        findViews();
        DBObjectiveQuestionEntity questionEntity = viewModel.getQuestionEntity(index);
        // A missing entity or empty content shows an error message and skips all three init steps,
        // so no click listeners are attached for that page.
        if (questionEntity == null || TextUtils.isEmpty(questionEntity.getContent())) {
            showError("抱歉，这道小题出现了一点问题");
        } else {
            // Must precede initAnalysis, which calls notifyItemRangeChanged on the optionAdapter
            // created here.
            initView();

            initAnalysis();

            initClick();
        }
    }

    /**
     * Lazily builds one Player backed by ExoMediaPlayer. The method is synchronized and also locks
     * Player.class around a second null check, so concurrent callers get the same instance.
     */
    public synchronized Player getPlayer(){
        if (player == null){
            synchronized (Player.class){
                if (player == null){
                    player = new Player(requireContext()).init(new ExoMediaPlayer(requireContext()));
                }
            }
        }
        return player;
    }

    /**
     * Called only from initAnalysis, inside a try/catch. It creates the player, wires the
     * 15-second seek and play/pause buttons to onClick, sizes the container, installs brightness
     * and volume gestures, loads a cover image and attaches the orientation helper.
     */
    private void initPlayer() {

        getPlayer();

        // Looked up in the fragment root view; these buttons belong to the player's control layer.
        ImageView iv_back_15_ver = view.findViewById(R.id.iv_back_15_ver);
        ImageView iv_fast_15_ver = view.findViewById(R.id.iv_fast_15_ver);
        ImageView k_play = view.findViewById(R.id.k_play);
        ImageView k_pause = view.findViewById(R.id.k_pause);

        iv_back_15_ver.setOnClickListener(this);
        iv_fast_15_ver.setOnClickListener(this);
        k_play.setOnClickListener(this);
        k_pause.setOnClickListener(this);

        /*
         * 播放器容器按屏幕宽度设置高度
         */
        flPlayerParent.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the view is laid out. The height is 58% of mScreenWidth, cast to int:
                // a 1080 px width gives 1080 × 0.58 = 626.4, so 626 px.
                flPlayerParent.setLayoutParams(new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth * 0.58)));
            }
        });

        // Binds the view to the lazily created player; releaseVideo later detaches it by passing
        // null.
        playerView.setPlayer(this.player);

        ctrlGroup = view.findViewById(R.id.k_ctrl_group);
        // [GestureDetectorHelper.SimpleGestureListenerExtendProxy] 带有上下、左右滑动的手势代理 for video
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            // Set by either vertical-scroll gesture, so that the next ACTION_UP knows a tips
            // overlay is showing and must be hidden.
            boolean isAdjustsShowTipsView;
            // A value of -1 means the maximum volume has not been read yet; it is fetched once, on
            // the first volume gesture.
            private int vMax = -1;
            // Last whole-step increment acted on. The volume changes only when the integer
            // increment moves to a new value, and it resets to 0 on finger up.
            private int lastValidIncrementalPartTag;

            // Always returns false, so the event still goes through normal touch handling after
            // the overlay cleanup.
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // onScroll 的结束需要在 onTouchEvent 中通过 MotionEvent.ACTION_UP 执行
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isAdjustsShowTipsView) {
                        isAdjustsShowTipsView = false;
                        ctrlGroup.showTipsView(false, null, -1);
                        lastValidIncrementalPartTag = 0;
                    }
                }
                return false;
            }

            // Vertical scroll on the left side changes window brightness. diff is the e3–e2
            // vertical distance as a fraction of the control height: 60 px on a 600 px view gives
            // 0.1. A diff of exactly 0 changes nothing in the overlay.
            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                float diff = e3.getY() - e2.getY();
                diff = diff / ctrlGroup.getHeight();
                float brightness = BrightnessHelper.setBrightness(ActivityUtils.getActivityByContext(requireContext()).getWindow(), diff, true);
                if (diff < 0) {
                    // Brightness is shown as a rounded percentage, for example 0.456 becomes
                    // "46%"; a negative diff uses the down icon and a positive one uses the up
                    // icon.
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.tk_media_ic_brightness_down);
                } else if (diff > 0) {
                    ctrlGroup.showTipsView(true, Math.round(brightness * 100) + "%", R.drawable.tk_media_ic_brightness_up);
                }
                return true;
            }

            // Vertical scroll on the right side changes volume. The increment scales the e1–e2
            // drag by vMax and truncates it: with vMax 15 on a 600 px view, a 120 px drag gives
            // (120/600)×15 = 3.
            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                int increment = (int) (((e1.getY() - e2.getY()) / ctrlGroup.getHeight()) * vMax);
                if (increment != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = increment;
                    // Flips the sign so it follows the latest movement (e3 against e2) rather than
                    // the total drag from e1, so reversing the finger mid-gesture reverses the
                    // step.
                    if (((e3.getY() - e2.getY()) < 0 && increment > 0) || ((e3.getY() - e2.getY()) > 0 && increment < 0)) {
                        increment = -increment;
                    }
                    // Only the sign of increment is passed, as +1 or −1; the returned value is the
                    // new volume index used for the overlay.
                    int nowIndexVolume = AudioMgrHelper.i().setVolume(increment > 0 ? 1 : -1, 0, true);
                    if (nowIndexVolume == 0) {
                        // The integer division runs before Math.round, so the percentage is
                        // already truncated: volume 7 of 15 gives 700/15 = 46, shown as "46%".
                        ctrlGroup.showTipsView(true, Math.round((nowIndexVolume * 100) / vMax) + "%", R.drawable.k_ic_volume_mute);
                    } else {
                        if (increment <= 0) {
                            ctrlGroup.showTipsView(true, Math.round((nowIndexVolume * 100) / vMax) + "%", R.drawable.k_ic_volume_down);
                        } else {
                            ctrlGroup.showTipsView(true, Math.round((nowIndexVolume * 100) / vMax) + "%", R.drawable.k_ic_volume_up);
                        }
                    }
                }
                return true;
            }
        });

        /*开启控制器*/
        ctrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);

        /*设置视频封面默认图*/
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.default_picture)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads a bundled default cover into the player's shutter view, with a crossfade, a
        // placeholder and error drawables, and full disk caching.
        Glide.with(requireContext())
                .load(R.mipmap.tk_media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into((ImageView) playerView.getShutterView());

        /*设置转屏助手*/
        playerView.setOrientationHelper(ActivityUtils.getActivityByContext(requireContext()), 0);

    }

    @Override
    public void onDestroyView() {
        // Video resources are released in onDestroy, not when the view is destroyed.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Video is released before the base class tears down; the adapter reference is then
        // dropped.
        releaseVideo();
        optionAdapter = null;
        super.onDestroy();
    }

    /**
     * The null checks let this run for pages that never entered analysis, where neither the player
     * nor its binding was set up. The view is detached before the player is paused, shut down and
     * released.
     */
    public void releaseVideo() {
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView.setSurfaceView(null);
            playerView.finish();
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.shutdown();
            player.release();
        }
    }

    /**
     * Called only when the question entity loaded; the voice, ask, note and data-page views all
     * route to onClick.
     */
    private void initClick() {
        foqEditNoteLayout.setOnClickListener(this);
        foqQuestionAsk.setOnClickListener(this);
        foqVoiceLayout.setOnClickListener(this);

        foqInformationLayout.setOnClickListener(this);

        if (viewModel.isHdmk()) {
            foq_content_root.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                //Fragment滑动时隐藏底部广告
                Context mContext = getContext();
                // The ad view is hidden only when the host is TkObjectiveQuestion2023Activity;
                // under any other host, scrolling does nothing.
                if (mContext instanceof TkObjectiveQuestion2023Activity) {
                    ((TkObjectiveQuestion2023Activity) requireContext()).changeAdViewState(false);
                }
            });
        }
    }


    /**
     * Branches on the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.foq_question_ask) {
            showAskDialog();
        } else if (i == R.id.foq_edit_note_layout) {
            showNoteEdit();
        } else if (i == R.id.foq_voice_layout) {
            // Pauses video before toggling speech for this index; the k_play branch does the
            // reverse by stopping speech, so the two don't play together.
            if (player != null) {
                player.pause();
            }
            viewModel.speechStartStop(index);
        } else if (i == R.id.foq_information_layout) {
            // Opens the data page with the KG type constant and this question's id.
            Bundle bundle = new Bundle();
            bundle.putString(TkQuestionDataActivity.ZKG, TkQuestionDataActivity.KG);
            bundle.putString(TkQuestionDataActivity.QID, viewModel.getQuestionEntity(index).getId());
            readyGo(TkQuestionDataActivity.class, bundle);
        } else if (i == R.id.iv_fast_15_ver) { //快进
            // Seeks only while playing. At 50 s of a 60 s video, 50 000 + 15 000 = 65 000 is not
            // below the 60 000 duration, so no seek happens.
            if (player != null && player.isPlaying()) {
                long ms = player.getCurrentPosition() + 15000;
                long duration = player.getDuration();
                if (ms < duration) {
                    player.seekTo(ms);
                }
            }
        } else if (i == R.id.iv_back_15_ver) { //快退
            // Seeks back only while playing and only to a positive target: at 10 s the target is
            // −5000 and at exactly 15 s it is 0, and both are ignored.
            if (player != null && player.isPlaying()) {
                long ms = player.getCurrentPosition() - 15000;
                if (ms > 0) {
                    player.seekTo(ms);
                }
            }

        } else if (i == R.id.k_play) { //播放
            if (player != null) {
                player.play();
                viewModel.stopSpeaking();
            }

        } else if (i == R.id.k_pause) { //暂停
            player.pause();

        }
    }

    /**
     * 编辑笔记
     */
    private void showNoteEdit() {
        // The dialog starts from the current note text. save stores foqNoteText's text, kept in
        // step with the input through noteStrChange, instead of its content argument.
        TkDialog.showNoteDialogHeightEqualsTop(view, foqNoteText.getText(), new TkDialog.DialogNoteListener() {
            @Override
            public void save(String content) {
                viewModel.saveNote(index, foqNoteText.getText());
            }

            @Override
            public void noteStrChange(CharSequence str) {
                setNoteText(str);
            }
        });
    }


    /**
     * Empty or null text shows the add-note icon and label; any other text shows the note icon
     * with the edit label. The label and icon are set before the text itself.
     */
    private void setNoteText(CharSequence str) {
        if (TextUtils.isEmpty(str)) {
            foq_edit_note_img.setImageDrawable(getAttrDrawable(R.attr.tk_icon_add_note));
            foq_edit_note_text.setText("添加笔记");
        } else {
            foq_edit_note_img.setImageDrawable(getAttrDrawable(R.attr.tk_icon_question_note));
            foq_edit_note_text.setText("编辑笔记");
        }
        foqNoteText.setText(str);
    }

    /**
     * The flag is read from the ViewModel on every call, not cached in the fragment.
     */
    private boolean isAnalysis() {
        return viewModel.fragmentIsAnalysis(index);
    }

    /**
     * 题目已作答时显示解析，否则隐藏解析区域
     */
    private void initAnalysis() {
        // Runs at creation and again from setAnalysis. Outside analysis it only hides the analysis
        // root, so later state changes need setAnalysis to show it.
        if (isAnalysis()) {
            try {
                // A failure in player setup is caught and logged, so the text parts of the
                // analysis still show.
                initPlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }

            showOrHideQuestionView();

            foq_analysis_root.setVisibility(View.VISIBLE);
            // Rebinds every option row; the adapter holds the ViewModel and index, so it can draw
            // the answered state.
            optionAdapter.notifyItemRangeChanged(0, optionAdapter.getItemCount());

            DBObjectiveQuestionEntity questionEntity = viewModel.getQuestionEntity(index);

            foqUserAnswer.setText(viewModel.getUserAnswer(index));
            foqRightAnswer.setText(questionEntity.getCorrectAnswer());
            // The data-page entry shows only when the question status equals "1" and hasKGVIPAll
            // is true for this user.
            if (TextUtils.equals(questionEntity.getStatus(), "1") && UserPerHelper.hasKGVIPAll(requireContext())) {
                foqInformationLayout.setVisibility(View.VISIBLE);
            } else {
                foqInformationLayout.setVisibility(View.GONE);
            }

            if (viewModel.isHdmk()) {
                foqDifficultyRoot.setVisibility(View.GONE);
            } else {
                TextView starSimpleMediumDiff;
                // Maps the difficulty label to one star view, with two labels sharing the hardest
                // star. An unmatched label marks no star. getDifficulty must not be null, because
                // a switch on a null String throws NullPointerException.
                switch (questionEntity.getDifficulty()) {
                    case "简单":
                        starSimpleMediumDiff = foqStarSimple;
                        break;
                    case "中等":
                        starSimpleMediumDiff = foqStarMedium;
                        break;
                    case "难":
                    case "困难":
                        starSimpleMediumDiff = foqStarDifficult;
                        break;
                    default:
                        starSimpleMediumDiff = null;
                }
                if (starSimpleMediumDiff != null) {
                    starSimpleMediumDiff.setCompoundDrawablesWithIntrinsicBounds(null, getAttrDrawable(R.attr.tk_icon_question_star_select), null, null);
                }
            }
            // Syncs the voice button with whichever index the ViewModel is currently speaking.
            changeVoiceStatus();

            SubjectiveHelper.setIndentText(foqAnalysisText, questionEntity.getQuestionResolution());

            if (viewModel.isHdmk()) {
                foqDialTextRoot.setVisibility(View.GONE);
                foqVideoRoot.setVisibility(View.GONE);
                foqPointsRoot.setVisibility(View.GONE);
                foqNoteRoot.setVisibility(View.GONE);
            } else {
                // The extra explanation and the video show only when hasKGAllVIP is true;
                // otherwise both sections are hidden.
                if (UserPerHelper.hasKGAllVIP(requireContext())) {

                    String dtdb = questionEntity.getDtdb();
                    if (TextUtils.isEmpty(dtdb)) {
                        foqDialTextRoot.setVisibility(View.GONE);
                    } else {
                        SubjectiveHelper.setIndentText(foqDialText, dtdb);
                    }

                    String spjx = questionEntity.getSpjx();
                    if (viewModel.isHdmk() || TextUtils.isEmpty(spjx)) {
                        foqVideoRoot.setVisibility(View.GONE);
                    } else {
                        foqVideoRoot.setVisibility(View.VISIBLE);
                        // Depends on initPlayer having created the player above; a non-empty spjx
                        // is parsed as the video URI.
                        player.prepare(Uri.parse(spjx));
                    }
                } else {
                    foqDialTextRoot.setVisibility(View.GONE);
                    foqVideoRoot.setVisibility(View.GONE);
                }

                // Knowledge points and notes are loaded only outside isHdmk mode, where their
                // sections stay visible.
                initKnowledgePoints();

                /*如果显示解析就获取笔记内容*/
                requestNotes();
            }
        } else {
            foq_analysis_root.setVisibility(View.GONE);
        }

    }

    /**
     * Requests notes for this question id with type "2". The callback's try/catch covers a reply
     * that arrives after the fragment is detached, when requireContext inside setNoteText throws
     * IllegalStateException; it returns null to satisfy the callback's return type.
     */
    public void requestNotes() {
        NotesRequestUtils.INSTANCE.requestNotes(requireContext(), new QuestionNotesEntity(viewModel.getQuestionEntity(index).getId(), "2"), s -> {
            try {
                setNoteText(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        });
    }

    /**
     * Copies the ViewModel's points into a new list. An empty list hides the whole points section,
     * and in that case no adapter is created.
     */
    private void initKnowledgePoints() {
        List<String> pointsList = new ArrayList<>();
        for (String point : viewModel.getPoints(index)) {
            pointsList.add(point);
        }
        if (pointsList.size() > 0) {
            foqPointsRv.setLayoutManager(new LinearLayoutManager(requireContext()));
            pointsAdapter = new KnowledgePointsAdapter(requireContext(), pointsList);
            foqPointsRv.setAdapter(pointsAdapter);
            ((SimpleItemAnimator) foqPointsRv.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            foqPointsRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the option list, splits the question text, sets ask visibility and fills or hides
     * the stuff section.
     */
    private void initView() {
        DBObjectiveQuestionEntity questionEntity = viewModel.getQuestionEntity(index);

        foqQuestionOption.setLayoutManager(new LinearLayoutManager(requireContext()));
        optionAdapter = new ObjectiveOption2023Adapter(viewModel, mContext, index);
        foqQuestionOption.setAdapter(optionAdapter);
        ((SimpleItemAnimator) foqQuestionOption.getItemAnimator()).setSupportsChangeAnimations(false);

        // A non-null result is read as two parts: index 0 is the tip text and index 1 the
        // remaining question content. A null result shows the full content with the tip views
        // hidden.
        String[] tipText = TipsUtils.getTipsText(questionEntity.getContent());
        if (tipText != null) {
            foqTips1.setVisibility(View.VISIBLE);
            foq_tips_1_bootom.setVisibility(View.VISIBLE);
            foqTips1.setText(tipText[0]);
            foqQuestionContent.setText(tipText[1]);
        } else {
            foqTips1.setVisibility(View.GONE);
            foq_tips_1_bootom.setVisibility(View.GONE);
            foqQuestionContent.setText(questionEntity.getContent());
        }

        showOrHideQuestionView();

        if (TextUtils.isEmpty(questionEntity.getStuff())) {
            foqSplitView.showOrHideTopView(false);
        } else {
            SubjectiveHelper.setIndentText(foqQuestionStuff, questionEntity.getStuff());
        }
    }

    /**
     * 根据一些状态，判断是否显示问答和提问
     */
    private void showOrHideQuestionView() {
        // The ask button needs all three conditions: hasKGVIP, analysis state for this index, and
        // not isHdmk mode.
        if (UserPerHelper.hasKGVIP(requireContext()) && isAnalysis() && !viewModel.isHdmk()) {
            foqQuestionAsk.setVisibility(View.VISIBLE);
        } else {
            foqQuestionAsk.setVisibility(View.GONE);
        }
    }

    private void showAskDialog() {
        // The subject the user enters is submitted through the ViewModel under this index.
        TkDialog.showAskQuestionDialog(getActivity(), (mSubject) -> viewModel.submitAsk(index, mSubject));
    }

    /**
     * Looks up every view from the base class root view; it must run before any method that uses
     * these fields.
     */
    private void findViews() {
        foqSplitView = view.findViewById(R.id.foq_splitView);
        foqQuestionStuff = view.findViewById(R.id.foq_question_stuff);
        foqTips1 = view.findViewById(R.id.foq_tips_1);
        foq_tips_1_bootom = view.findViewById(R.id.foq_tips_1_bootom);
        foq_content_root = view.findViewById(R.id.foq_content_root);
        foqQuestionContent = view.findViewById(R.id.foq_question_content);
        foqQuestionAsk = view.findViewById(R.id.foq_question_ask);
        foqQuestionOption = view.findViewById(R.id.foq_question_option);
        foq_analysis_root = view.findViewById(R.id.foq_analysis_root);
        foq_user_answer_text = view.findViewById(R.id.foq_user_answer_text);
        foqUserAnswer = view.findViewById(R.id.foq_user_answer);
        foq_right_answer_text = view.findViewById(R.id.foq_right_answer_text);
        foqRightAnswer = view.findViewById(R.id.foq_right_answer);
        foqInformationLayout = view.findViewById(R.id.foq_information_layout);
        foqInformation = view.findViewById(R.id.foq_information);
        foqDifficultyRoot = view.findViewById(R.id.foq_difficulty_root);
        foqStarLayoutText = view.findViewById(R.id.foq_star_layout_text);
        foqStarSimple = view.findViewById(R.id.foq_star_simple);
        foqStarMedium = view.findViewById(R.id.foq_star_medium);
        foqStarDifficult = view.findViewById(R.id.foq_star_difficult);
        foq_lines_1 = view.findViewById(R.id.foq_lines_1);
        foq_analysis_text_tip = view.findViewById(R.id.foq_analysis_text_tip);
        foqVoiceLayout = view.findViewById(R.id.foq_voice_layout);
        foqVoiceImg = view.findViewById(R.id.foq_voice_img);
        foqVoiceText = view.findViewById(R.id.foq_voice_text);
        foqAnalysisText = view.findViewById(R.id.foq_analysis_text);
        foq_lines_2 = view.findViewById(R.id.foq_lines_2);
        foqDialTextRoot = view.findViewById(R.id.foq_dial_text_root);
        foq_dial_text_tip = view.findViewById(R.id.foq_dial_text_tip);
        foqDialText = view.findViewById(R.id.foq_dial_text);
        foq_lines_3 = view.findViewById(R.id.foq_lines_3);
        foqVideoRoot = view.findViewById(R.id.foq_video_root);
        foqVideoPlayerTip = view.findViewById(R.id.foq_video_player_tip);
        playerView = view.findViewById(R.id.foq_video_player);
        foq_lines_4 = view.findViewById(R.id.foq_lines_4);
        foqPointsRoot = view.findViewById(R.id.foq_points_root);
        foq_points_rv_tip = view.findViewById(R.id.foq_points_rv_tip);
        foqPointsRv = view.findViewById(R.id.foq_points_rv);
        foq_lines_5 = view.findViewById(R.id.foq_lines_5);
        foq_edit_note_layout_tip = view.findViewById(R.id.foq_edit_note_layout_tip);
        foqNoteRoot = view.findViewById(R.id.foq_note_root);
        foqEditNoteLayout = view.findViewById(R.id.foq_edit_note_layout);
        foq_edit_note_img = view.findViewById(R.id.foq_edit_note_img);
        foq_edit_note_text = view.findViewById(R.id.foq_edit_note_text);
        foq_note_text_NSV = view.findViewById(R.id.foq_note_text_NSV);
        foqNoteText = view.findViewById(R.id.foq_note_text);

        flPlayerParent = (FrameLayout) view.findViewById(R.id.fl_player_view);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_ojective_question_2023;
    }

    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Theme and font events apply to every page. The voice-status event carries an index, and
        // only the page with that index refreshes.
        switch (eventCenter.getEventCode()) {
            case TkConstants.EVENT_THEME_CHAGEDE:
                this.setTheme();
                break;
            case TkConstants.EVENT_FONT_CHAGEDE:
                this.setTextSize();
                break;
            case TkConstants.EVENT_CHANGE_VOICE_STATUS:
                // This local index shadows the field, which is why the comparison below uses
                // this.index.
                int index = (int) eventCenter.getData();
                if (index == this.index) {
                    changeVoiceStatus();
                }
                break;
            default:
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true has the base class register this fragment for event-bus delivery, which
        // onEventComming relies on.
        return true;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showLoading(String msg, boolean force) {
        ((TkObjectiveQuestion2023Activity) getActivity()).showLoading("",false);
    }

    public void changeVoiceStatus() {
        // Returns early when the root view is null.
        if (view == null) {
            return;
        }
        // The update is posted to the view's queue. When this index is the one being spoken, it
        // shows the animated GIF from assets and the pause label; otherwise it shows the static
        // voice icon and play label.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Catches failures such as requireContext throwing once the fragment is detached
                // before the posted task runs.
                try {
                    if (viewModel.getSpeechPosition() == index) {
                        Glide.with(requireContext()).load("file:///android_asset/voice_playing.gif").into(foqVoiceImg);
                        foqVoiceText.setText("暂停播放");
                    } else {
                        foqVoiceImg.setImageDrawable(getAttrDrawable(R.attr.tk_icon_question_voice));
                        foqVoiceText.setText("语音播放");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Re-resolves every themed color and drawable from the current theme attributes, re-marks the
     * stars, picks the note icon from the current text, and redraws the options. Any exception
     * skips the rest of the method.
     */
    public void setTheme() {
        try {
            foqSplitView.setBackgroundColor(getAttrColor(R.attr.tk_bg_white_171A20));
            foqSplitView.setThemeStyle();
            foqQuestionStuff.setTextColor(getAttrColor(R.attr.tk_text_464E59_4D5A6A));
            foqQuestionContent.setTextColor(getAttrColor(R.attr.tk_text_464E59_4D5A6A));
            foqQuestionAsk.setTextColor(getAttrColor(R.attr.tk_text_blue));

            foqQuestionAsk.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_question_ask), null, null, null);


            foq_user_answer_text.setTextColor(getAttrColor(R.attr.tk_text_red));
            foqUserAnswer.setTextColor(getAttrColor(R.attr.tk_text_red));
            foq_right_answer_text.setTextColor(getAttrColor(R.attr.tk_text_blue));
            foqRightAnswer.setTextColor(getAttrColor(R.attr.tk_text_blue));


            foqInformationLayout.setBackground(getMyDrawable(R.drawable.tk_bg_question_information));
            foqInformation.setBackground(getMyDrawable(R.drawable.tk_bg_f5f5f5_radio_6_theme));
            foqInformation.setTextColor(getAttrColor(R.attr.tk_text_707d8c_4e5965_707d8c));
            foqInformation.setCompoundDrawablesWithIntrinsicBounds(getMyDrawable(R.mipmap.tk_icon_question_information), null, getMyDrawable(R.mipmap.tk_right_arrow_gray), null);


            // The stars are recomputed only outside isHdmk mode, where the difficulty section is
            // visible. Each star is set to selected or unselected, so a star marked under an old
            // theme is cleared.
            if (!viewModel.isHdmk()) {
                foqStarLayoutText.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));

                DBObjectiveQuestionEntity questionEntity = viewModel.getQuestionEntity(index);

                Drawable starSelectDrawable = getAttrDrawable(R.attr.tk_icon_question_star_select);
                Drawable starUnselectDrawable = getAttrDrawable(R.attr.tk_icon_question_star_un_select);

                if (TextUtils.equals("简单", questionEntity.getDifficulty())) {
                    foqStarSimple.setCompoundDrawablesWithIntrinsicBounds(null, starSelectDrawable, null, null);
                } else {
                    foqStarSimple.setCompoundDrawablesWithIntrinsicBounds(null, starUnselectDrawable, null, null);
                }

                if (TextUtils.equals("中等", questionEntity.getDifficulty())) {
                    foqStarMedium.setCompoundDrawablesWithIntrinsicBounds(null, starSelectDrawable, null, null);
                } else {
                    foqStarMedium.setCompoundDrawablesWithIntrinsicBounds(null, starUnselectDrawable, null, null);
                }


                if (TextUtils.equals("困难", questionEntity.getDifficulty())) {
                    foqStarDifficult.setCompoundDrawablesWithIntrinsicBounds(null, starSelectDrawable, null, null);
                } else {
                    foqStarDifficult.setCompoundDrawablesWithIntrinsicBounds(null, starUnselectDrawable, null, null);
                }
            }

            foq_lines_1.setBackgroundColor(getAttrColor(R.attr.tk_color_f5f5f5_bad9bf_13151b));

            foq_analysis_text_tip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));


            foqVoiceLayout.setBackground(getMyDrawable(R.drawable.tk_bg_f2f8ff_radio_6_theme));

            changeVoiceStatus();

            foqVoiceText.setTextColor(getAttrColor(R.attr.tk_text_blue));

            foqAnalysisText.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));

            foq_lines_2.setBackgroundColor(getAttrColor(R.attr.tk_color_f5f5f5_bad9bf_13151b));

            foq_dial_text_tip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));

            foqDialText.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));

            foq_lines_3.setBackgroundColor(getAttrColor(R.attr.tk_color_f5f5f5_bad9bf_13151b));


            foqVideoPlayerTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));

            foq_lines_4.setBackgroundColor(getAttrColor(R.attr.tk_color_f5f5f5_bad9bf_13151b));


            foq_points_rv_tip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));

            foq_lines_5.setBackgroundColor(getAttrColor(R.attr.tk_color_f5f5f5_bad9bf_13151b));

            foq_edit_note_layout_tip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));

            foqEditNoteLayout.setBackground(getMyDrawable(R.drawable.tk_bg_fff8f0_radio_6_theme));
            // The note icon follows the text already shown, because theme drawables must be
            // fetched again after a theme change.
            if (TextUtils.isEmpty(foqNoteText.getText().toString())) {
                foq_edit_note_img.setImageDrawable(getAttrDrawable(R.attr.tk_icon_add_note));
            } else {
                foq_edit_note_img.setImageDrawable(getAttrDrawable(R.attr.tk_icon_question_note));
            }
            foq_edit_note_text.setTextColor(getAttrColor(R.attr.tk_text_brown));

            foq_note_text_NSV.setBackground(getMyDrawable(R.drawable.tk_bg_f5f5f5_radio_10_theme));
            foqNoteText.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));


            optionAdapter.notifyItemRangeChanged(0, optionAdapter.getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "text_size" preference, which defaults to 1. A value of 0 gives −2 and 2 gives +4;
     * any other value leaves sizes unchanged.
     */
    public void setTextSize() {
        try {
            int textType = SharePreferencesUtil.getPreferences("text_size", 1, requireContext());
            int sizeOffset = 0;
            if (textType == 0) {
                sizeOffset = -2;
            } else if (textType == 2) {
                sizeOffset = 4;
            }


            // Body text starts at 16 sp, giving 14, 16 or 20 sp; it is converted to pixels with
            // sp2px and applied in px units.
            foqQuestionStuff.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(requireContext(), 16 + sizeOffset));
            foqQuestionContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(requireContext(), 16 + sizeOffset));
            foqAnalysisText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(requireContext(), 16 + sizeOffset));
            foqDialText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(requireContext(), 16 + sizeOffset));
            // Note text starts at 14 sp, so it becomes 12, 14 or 18 sp.
            foqNoteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(requireContext(), 14 + sizeOffset));
            // Null checks cover adapters not created yet: options before initView, points when the
            // list was empty or outside analysis.
            if (optionAdapter != null) {
                optionAdapter.setGap();
            }

            if (pointsAdapter != null) {
                pointsAdapter.setGap();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates both the arguments and the field so they agree; no view content is rebuilt here.
     */
    public void refreshIndex(int newPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", newPosition);
        setArguments(bundle);
        index = newPosition;
    }

    /**
     * Resolves a theme attribute to a color for the current theme; like the two helpers below, it
     * needs an attached context.
     */
    private int getAttrColor(int resId) {
        return AttrUtils.getColor(requireContext(), resId);
    }

    private Drawable getAttrDrawable(int resId) {
        return AttrUtils.getDrawable(requireContext(), resId);
    }

    /**
     * Loads a drawable resource using the context's current theme, so themed drawables pick up the
     * active theme.
     */
    private Drawable getMyDrawable(int resId) {
        return ResourcesCompat.getDrawable(getResources(), resId, requireContext().getTheme());
    }

}
