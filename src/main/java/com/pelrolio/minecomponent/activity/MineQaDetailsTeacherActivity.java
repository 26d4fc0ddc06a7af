/*
 * Shows the follow-up thread for one question id and lets the user reply with typed text,
 * hold-to-talk voice, gallery images or a recorded video. Thread data and submit results arrive
 * through the ViewModel's LiveData observers, and each successful submit clears the shared
 * TeacherAskEntity and reloads the thread. Picked or recorded files go through submitQuestion,
 * which uploads each one or reuses its cached server URL, joins the URLs with semicolons and
 * submits once every file has reported back. Voice input drives the shared RecordManager from
 * touch events, caps length with a self-rescheduling one-second Handler tick, and uses two
 * finger-position flags to decide whether a finished recording is dropped, converted to text or
 * sent as audio. The bundle must carry the question id, and views must be looked up before
 * initView measures them and creates the adapter and popup that later setup code uses.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.cclogin.CcLoginHelper;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.AudioModeSwitcher;
import com.pelrolio.app.utils.CustomPictureSelectorStyle;
import com.pelrolio.app.utils.GlideEngine;
import com.pelrolio.app.utils.MyTextUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.CustomVideoSimple;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.QaDetailsAdapterNew;
import com.pelrolio.minecomponent.entity.MineQuestionDetailsListEntity;
import com.pelrolio.minecomponent.entity.TeacherAskEntity;
import com.pelrolio.minecomponent.utils.UploadImgUtil;
import com.pelrolio.minecomponent.viewmodel.MineQaServiceQuestionDetailsViewModel;
import com.pelrolio.minecomponent.widgets.VoicePopupWindow;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 追问详情
 */
public class MineQaDetailsTeacherActivity extends BaseActivity implements OnResultCallbackListener<LocalMedia> {

    /**
     * Cap on timer ticks: timeTask stops the recording once currentVoiceTime reaches it, so a
     * recording ends at about 55 seconds; the first tick can be shorter because ticks align to
     * wall-clock seconds.
     */
    private static final int maxVoiceTime = 55;
    //接收问题id
    public static final String ID_QUESTION = "questionId";
    //获取请求数据
    public static final int QA_SERVICE_DETAILS_RESULT = 1011;

    //已上传文件：本地路径 -> 服务器地址
    private static ConcurrentHashMap<String, String> successList = new ConcurrentHashMap<>();

    /**
     * Chat list, also returned as the target view for the base class loading, error and empty
     * views.
     */
    private RecyclerView qaDetailsRecycler;

    private QaDetailsAdapterNew adapter;
    /**
     * One request body reused for every reply: getBundleExtras stamps the question id, each submit
     * path fills content, img or voice plus ifFirst, and the success observer clears it.
     */
    private TeacherAskEntity teacherAskEntity;
    /**
     * Display names of files whose upload failed in the current batch; listed in the success toast
     * and compared with voices to decide on the resend dialog.
     */
    private Set<String> failedFiles;
    private String questionId;
    /**
     * Set by the text submit paths so the success observer clears the input box instead of
     * reporting upload failures.
     */
    private boolean lastSubmitIsText = false;
    private boolean setResult = false;
    /**
     * URL last handed to the player; openAdapterUrl compares a tapped URL with it to choose
     * between pause and play.
     */
    private String currentUrl = null;

    /**
     * One-element list reused each time a single network image is previewed.
     */
    private ArrayList<LocalMedia> previewImages = new ArrayList<>(1);
    private TextView maqdt_speak;
    private EditText maqdt_et;
    private ImageView maqdt_change_speak;
    private ImageView maqdt_change_input;
    private TextView maqdt_menu_send_text;
    private LinearLayout maqdt_menu_parent;
    private ImageView maqdt_menu_picture;
    private ImageView maqdt_menu_camera;
    private ImageView maqdt_menu_more;

    /**
     * Holds the one recorded file being sent; submitWithFile compares lists against this exact
     * object to tell a voice batch from a picker batch.
     */
    private ArrayList<LocalMedia> voices = new ArrayList<>(1);
    /**
     * Files of the current batch that have reported back, successful or failed; reset by
     * submitQuestion.
     */
    private int successCount = 0;
    /**
     * Semicolon-joined server URLs of the batch, built by recordSourceUrl; voiceSb below does the
     * same for mp3 URLs.
     */
    private StringBuilder imgSb = new StringBuilder();
    private StringBuilder voiceSb = new StringBuilder();

    /**
     * Refreshed in onStart and set by the permission callback; the speak button will not record
     * while it is false.
     */
    private boolean hasAudioPermission = false;
    private volatile RecordManager recordManager = RecordManager.getInstance();

    private ConstraintLayout qa_speak_tips_parent;
    private FrameLayout qa_speak_bg_speeking_fill;
    private FrameLayout qa_speak_bg_speeking;
    private ImageButton qa_speak_cancel;
    private ImageView qa_speak_to_text;
    private ImageView qa_speak_recording;
    private ImageButton qa_speak_send_voice;
    private ImageButton qa_speak_send_text;
    private TextView qa_speak_tips;
    private TextView qa_speak_show_text;
    private ImageView qa_speak_loading;
    private TextView qa_speak_text_1;
    private TextView qa_speak_text_2;
    private TextView qa_speak_text_3;
    private TextView qa_speak_text_4;

    /**
     * True while the finger is over the cancel button, or after a recorder error; together with
     * is2Text it decides what the finished recording becomes.
     */
    private volatile Boolean isOutSide = false;
    /**
     * True while the finger is over the to-text button; it also keeps the overlay open when the
     * recorder reports idle, stop or finish so the conversion can be shown.
     */
    private volatile Boolean is2Text = false;

    private VoicePopupWindow popupWindow;

    /**
     * Screen coordinates of the cancel button centre, measured once after layout in initView and
     * compared with raw touch coordinates.
     */
    private int cancelCenterX, cancelCenterY;

    private int toTextCenterX, toTextCenterY;

    /**
     * Raw screen position of ACTION_DOWN, compared with the touch slop so small jitter does not
     * start hit testing.
     */
    private int downX, downY;

    private MineQaServiceQuestionDetailsViewModel viewModel;
    private ConstraintLayout video_simple_parent;
    private CustomVideoSimple video_simple;
    private ImageView audioIcon;

    /**
     * Ticks counted since the current recording started; reset on ACTION_DOWN and compared with
     * maxVoiceTime.
     */
    private volatile int currentVoiceTime = 0;
    private Handler timeTaskHandler;
    /**
     * Runs on the main-looper handler once per tick and schedules its own next run, so stopping
     * the timer only needs its pending post removed.
     */
    private final Runnable timeTask = () -> {
        currentVoiceTime++;
        if (currentVoiceTime >= maxVoiceTime) {
            // At the cap the timer is removed before the recorder is stopped, so no further tick
            // is scheduled.
            stopTimeTask();
            doStop();
        } else {
            System.out.println("mytimeTask --> 计时器准备下一次计时," + "currentVoiceTime" + currentVoiceTime + ",time:" + System.currentTimeMillis());
            startTimeTask();
        }
    };

    private void startTimeTask() {
        long currentTime = System.currentTimeMillis();
        // Delay to the next whole wall-clock second: a time ending in 1234 ms gives 1234 % 1000 =
        // 234 and a delay of 766 ms; exactly on a boundary the delay is 1000, never 0.
        long nextTime = 1000 - currentTime % 1000;
        System.out.println("mytimeTask --> 距离下一次计时时间,currentTime:" + currentTime + ",nextTime:" + nextTime);
        timeTaskHandler.postDelayed(timeTask, nextTime);
    }

    private void stopTimeTask() {
        // removeCallbacksAndMessages(null) also drops every other message still pending on this
        // handler.
        timeTaskHandler.removeCallbacks(timeTask);
        timeTaskHandler.removeCallbacksAndMessages(null);
    }

    private ConstraintLayout question_material_layout;
    private TextView question_material;
    private LinearLayout class_name_layout;
    private TextView class_name;
    private LinearLayout question_material_look;

    /**
     * Builds the extras for opening this screen; getBundleExtras reads the same key back.
     */
    public static Bundle getBundle(String questionId) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_QUESTION, questionId);
        return bundle;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The question id is copied into the request entity here, so every later submit targets
        // this question.
        questionId = extras.getString(ID_QUESTION);
        teacherAskEntity = new TeacherAskEntity();
        teacherAskEntity.setQuestionId(questionId);
        failedFiles = new HashSet<>(9);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_question_details_teacher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK for QA_SERVICE_DETAILS_RESULT reloads the thread; every other result goes
        // to the base class.
        if (requestCode == QA_SERVICE_DETAILS_RESULT) {
            if (resultCode == RESULT_OK) {
                setResult = true;
                initData();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // findviews must run before initView, which measures views and creates the adapter and
        // popup that initModel and initClick then use.
        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceQuestionDetailsViewModel.class);
        findviews();
        initView();
        initData();
        initModel();
        initClick();
    }

    @Override
    protected View getLoadingTargetView() {
        return qaDetailsRecycler;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initData() {
        showDialogLoading();
        viewModel.getQuestionInfoTeacher(questionId);
    }

    private void initModel() {
        // Errors carry a type tag: a failed submit shows its message, while any other error
        // replaces the screen with a retry view that reloads.
        viewModel.errorMsg.observe(this, modelErrorEntity -> {
            hideDialogLoading();
            ModelErrorEntity mEntity = modelErrorEntity;
            switch (mEntity.getType()) {
                case "submitTeacherAsk":
                    // The failure list is emptied so the next batch starts without stale names.
                    failedFiles.clear();
                    showToast(mEntity.getMessage());
                    showMp3ReturnDialog();
                    break;
                default:
                    toggleShowError(true, "", v -> initData());
                    break;
            }

        });
        viewModel.getQuestionList().observe(this, entity -> {
            toggleRestore();
            hideDialogLoading();
            if (entity != null) {
                // The header depends on askSource: "3" and "4" show the shortened question text
                // linking to the question screens, "2" shows a class name linking to the login
                // helper, and other values show no header.
                switch (entity.getAskSource()) {
                    case "3":
                        initQuestionContent(entity.getAskSource(), entity.getAskEntityId(), entity.getAskContent());
                        break;
                    case "4":
                        initQuestionContent(entity.getAskSource(), entity.getAskEntityId(), entity.getAskContent());
                        break;
                    case "2":
                        initClassVideo(entity.getAskContent(), entity.getLiveId());
                        break;
                }
                adapter.setData(entity.getAdapterList());
                // Posted so the scroll runs after the RecyclerView has taken the new data, landing
                // on the newest message.
                qaDetailsRecycler.post(() -> qaDetailsRecycler.scrollToPosition(adapter.getItemCount() - 1));
                // ifFirst becomes "0" when the last message is from the teacher side and "1"
                // otherwise; each submit path recomputes it the same way right before sending.
                if (teacherAskEntity != null && adapter.theLastIsTeacher()) {
                    teacherAskEntity.setIfFirst("0");
                } else {
                    teacherAskEntity.setIfFirst("1");
                }
            } else {
                // A null result keeps existing messages and only shows a toast; the full empty
                // view with retry appears only when the list has nothing.
                if (adapter.getItemCount() > 0) {
                    showToast("数据刷新失败");
                } else {
                    toggleShowEmpty(true, "服务器走神啦，请稍候再试。", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            }
        });
        // Fires after a successful submit: text replies clear the input box, media replies toast
        // the server message and each failed file name on its own line; both then reset the
        // entity, reload the thread and mark the result OK for the caller.
        viewModel.getTeacherAskResult().observe(this, s -> {
            hideDialogLoading();
            if (lastSubmitIsText) {
                lastSubmitIsText = false;
                maqdt_et.setText("");
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(s);
                if (failedFiles.size() > 0) {
                    sb.append("，").append("以下文件上传失败").append("\n");
                }
                for (String ss : failedFiles) {
                    sb.append(ss).append("\n");
                }
                showToast(sb.toString());
                failedFiles.clear();
                imgSb = new StringBuilder();
            }
            teacherAskEntity.clear();
            viewModel.getQuestionInfoTeacher(questionId);
            setResult(RESULT_OK);
        });
        // The converted text is dropped if the overlay was dismissed meanwhile, for example by
        // cancel or back; otherwise the overlay moves to the result layout showing the text.
        viewModel.getVoice2TextResult().observe(this, s -> {
            hideDialogLoading();
            if (qa_speak_tips_parent.getVisibility() == View.GONE) {
                return;
            }
            changeSpeakViewState(3);
            qa_speak_show_text.setText(s);
        });
    }

    /**
     * Moves the voice overlay through four layouts: 1 opens it with the recording animation, 2
     * switches to the converting look with a loading animation, 3 shows the result with
     * send-as-voice and send-as-text buttons, and 4 hides it and resets every child so the next
     * press starts clean. It is synchronized because recorder listener callbacks reach it as well
     * as view listeners.
     */
    private synchronized void changeSpeakViewState(int viewState) {
        switch (viewState) {
            case 1:
                qa_speak_tips_parent.setVisibility(View.VISIBLE);
                Glide.with(mContext).asGif().load("file:///android_asset/mine_icon_voice_white.gif").into(qa_speak_recording);
                break;
            case 2:
                qa_speak_bg_speeking_fill.setVisibility(View.VISIBLE);
                qa_speak_bg_speeking.setVisibility(View.INVISIBLE);
                qa_speak_recording.setVisibility(View.GONE);
                qa_speak_tips.setVisibility(View.GONE);
                qa_speak_text_1.setVisibility(View.VISIBLE);
                qa_speak_text_4.setVisibility(View.VISIBLE);
                qa_speak_to_text.setSelected(true);
                qa_speak_cancel.setSelected(false);
                qa_speak_show_text.setVisibility(View.VISIBLE);
                Glide.with(mContext).asGif().load("file:///android_asset/voice_to_text.gif").into(qa_speak_loading);
                qa_speak_loading.setVisibility(View.VISIBLE);
                break;
            case 3:
                qa_speak_to_text.setSelected(false);
                qa_speak_cancel.setSelected(false);
                qa_speak_send_voice.setVisibility(View.VISIBLE);
                qa_speak_send_text.setVisibility(View.VISIBLE);
                qa_speak_text_2.setVisibility(View.VISIBLE);
                qa_speak_text_3.setVisibility(View.VISIBLE);
                qa_speak_text_4.setVisibility(View.GONE);
                qa_speak_to_text.setVisibility(View.GONE);
                qa_speak_loading.setVisibility(View.GONE);
                break;
            case 4:
                qa_speak_tips_parent.setVisibility(View.GONE);
                qa_speak_bg_speeking_fill.setVisibility(View.GONE);
                qa_speak_bg_speeking.setVisibility(View.VISIBLE);
                qa_speak_send_voice.setVisibility(View.GONE);
                qa_speak_send_text.setVisibility(View.GONE);
                qa_speak_cancel.setSelected(false);
                qa_speak_to_text.setSelected(false);
                qa_speak_recording.setVisibility(View.VISIBLE);
                qa_speak_to_text.setVisibility(View.VISIBLE);
                qa_speak_tips.setVisibility(View.VISIBLE);
                qa_speak_text_1.setVisibility(View.GONE);
                qa_speak_text_2.setVisibility(View.GONE);
                qa_speak_text_3.setVisibility(View.GONE);
                qa_speak_text_4.setVisibility(View.GONE);
                qa_speak_show_text.setVisibility(View.GONE);
                break;
        }
    }

    private void openPhotoAlbum() {
        // The gallery opens only after the storage permission is granted; picks come back to
        // onResult because this activity is passed as the callback.
        requestPermission2(() -> getPictureSelector().forResult(MineQaDetailsTeacherActivity.this), getString(R.string.mine_permission_photo), "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void openCamera() {
        requestPermission2(() -> getPictureCamera().forResult(MineQaDetailsTeacherActivity.this), getString(R.string.mine_permission_camera), Constants.PERMISSION_CAMERA);
    }

    /**
     * A null argument toggles the menu by its current visibility; true or false force it.
     */
    private void showOrHideMenu(Boolean show) {
        if (show == null) {
            show = maqdt_menu_parent.getVisibility() == View.GONE;
        }
        if (show) {
            maqdt_menu_parent.setVisibility(View.VISIBLE);
        } else {
            maqdt_menu_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps between the hold-to-talk button and the text box; in text mode the send button shows
     * only if the box already has text, matching what the TextWatcher does while typing.
     */
    private void changeSpeakInput(boolean show2Speak) {
        if (show2Speak) {
            maqdt_et.setVisibility(View.GONE);
            maqdt_menu_send_text.setVisibility(View.GONE);
            maqdt_menu_more.setVisibility(View.VISIBLE);
            maqdt_speak.setVisibility(View.VISIBLE);
            maqdt_change_input.setVisibility(View.VISIBLE);
            maqdt_change_speak.setVisibility(View.GONE);
        } else {
            maqdt_et.setVisibility(View.VISIBLE);
            if (maqdt_et.getText().length() > 0) {
                maqdt_menu_send_text.setVisibility(View.VISIBLE);
                maqdt_menu_more.setVisibility(View.GONE);
            } else {
                maqdt_menu_send_text.setVisibility(View.GONE);
                maqdt_menu_more.setVisibility(View.VISIBLE);
            }
            maqdt_speak.setVisibility(View.GONE);
            maqdt_change_speak.setVisibility(View.VISIBLE);
            maqdt_change_input.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the video overlay, stopping playback, then dismisses the voice
        // overlay; only when neither is open does the base class handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (closeVideoView()) {
                return true;
            } else {
                if (qa_speak_tips_parent.getVisibility() == View.VISIBLE) {
                    changeSpeakViewState(4);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initClick() {
        // When playback ends the animated voice icon goes back to the static image and is
        // forgotten, so the next play does not reset it again.
        video_simple.setOnVideoPlayListener(new CustomVideoSimple.OnVideoPlayListener() {
            @Override
            public void onComplete() {
                if (audioIcon != null) {
                    Glide.with(mContext).load(getVoiceResId()).into(audioIcon);
                    audioIcon = null;
                }
            }
        });
        adapter.setOnItemClickListener((view, o, i) -> {
            openAdapterUrl(view, (String) o, i);
        });
        adapter.setOnItemLongClickListener((view, s, i, rX, rY) -> {
            // Long press opens the voice popup at the item using the touch coordinates the adapter
            // reports.
            popupWindow.show(view, s, i, rX, rY);
        });
        popupWindow.setOnItemClickListener(new VoicePopupWindow.OnItemClickListener() {
            @Override
            public void switchAudio(View view, String url, int isChecked) {
                playMp3(view, url, isChecked);
            }

            @Override
            public void speakToText(View view, String url, int isChecked) {
                adapter.showV2ToText(url);
            }
        });
        maqdt_change_speak.setOnClickListener(v -> changeSpeakInput(true));
        maqdt_change_input.setOnClickListener(v -> changeSpeakInput(false));
        maqdt_menu_more.setOnClickListener(v -> showOrHideMenu(null));
        // Both picker buttons require a network connection because picked files are uploaded right
        // away.
        maqdt_menu_picture.setOnClickListener(v -> {
            if (NetUtils.isNetworkConnected(mContext)) {
                openPhotoAlbum();
            } else {
                showToast("暂无网络，无法使用该功能。");
            }
        });
        maqdt_menu_camera.setOnClickListener(v -> {
            if (NetUtils.isNetworkConnected(mContext)) {
                openCamera();
            } else {
                showToast("暂无网络，无法使用该功能。");
            }
        });
        maqdt_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (maqdt_menu_send_text == null) {
                    return;
                }
                // Visibility is switched only when it actually changes, and trimmed text is tested
                // so whitespace-only input keeps the more button.
                synchronized (maqdt_menu_send_text) {
                    if (charSequence.toString().trim().length() > 0) {
                        if (maqdt_menu_send_text.getVisibility() == View.GONE) {
                            maqdt_menu_send_text.setVisibility(View.VISIBLE);
                            maqdt_menu_more.setVisibility(View.GONE);
                        }
                    } else {
                        if (maqdt_menu_send_text.getVisibility() == View.VISIBLE) {
                            maqdt_menu_send_text.setVisibility(View.GONE);
                            maqdt_menu_more.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        maqdt_menu_send_text.setOnClickListener(v -> submitWithContent());
        video_simple_parent.setOnClickListener(v -> closeVideoView());
        initSpeakTouchListener();
        initSpeekClick();
    }

    private void initSpeekClick() {
        qa_speak_cancel.setOnClickListener(v -> {
            changeSpeakViewState(4);
        });
        // Send-as-voice hides the overlay, then either resends a local file named in an
        // upload-failure message or submits the voice reference held by the ViewModel.
        qa_speak_send_voice.setOnClickListener(v -> {
            showDialogLoading();
            changeSpeakViewState(4);
            String showText = qa_speak_show_text.getText().toString();
            // When the shown text carries the upload-failure marker, the last bracketed segment is
            // taken as a local path; for "…:[/cache/voice/a.mp3]" start and end are the last
            // brackets and source is "/cache/voice/a.mp3", which goes through the normal upload
            // path as voices.
            if (!TextUtils.isEmpty(showText) && showText.contains("文件上传失败:[")) {
                int start = showText.lastIndexOf("[");
                int end = showText.lastIndexOf("]");
                String source = "";
                if (start != -1 && end != -1 && start < end) {
                    source = showText.substring(start + 1, end);
                }
                if (TextUtils.isEmpty(source)) {
                    showToast("语音文件不存在。");
                    return;
                }
                voices.clear();
                LocalMedia m = new LocalMedia();
                m.setRealPath(source);
                voices.add(m);
                submitQuestion(voices);
                return;
            }
            // Otherwise the voice field takes what getOriginalDocument returns and the entity is
            // submitted directly, without any upload here.
            teacherAskEntity.setVoice(viewModel.getOriginalDocument());
            if (adapter.theLastIsTeacher()) {
                teacherAskEntity.setIfFirst("0");
            } else {
                teacherAskEntity.setIfFirst("1");
            }
            viewModel.submitTeacherAsk(teacherAskEntity);
        });
        qa_speak_send_text.setOnClickListener(v -> {
            showDialogLoading();
            changeSpeakViewState(4);
            String showText = qa_speak_show_text.getText().toString();
            if (adapter.theLastIsTeacher()) {
                teacherAskEntity.setIfFirst("0");
            } else {
                teacherAskEntity.setIfFirst("1");
            }
            // Send-as-text posts the recognised text as content and sets the text flag so the
            // success observer clears the input box.
            lastSubmitIsText = true;
            teacherAskEntity.setContent(showText);
            viewModel.submitTeacherAsk(teacherAskEntity);
        });
    }

    /**
     * Returns true only if the overlay was visible, which lets onKeyDown consume the back key.
     */
    private boolean closeVideoView() {
        if (video_simple.isPlaying()) {
            stopMp3(audioIcon, currentUrl, -1);
        }
        if (video_simple_parent.getVisibility() == View.VISIBLE) {
            video_simple_parent.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void openAdapterUrl(View view, String url, int pos) {
        // Routes by URL suffix: ".mp3" plays inline through the shared player, ".mp4" opens the
        // full-width overlay on the loudspeaker, and anything else is previewed as an image.
        if (url.endsWith(".mp3")) {
            // Tapping the URL that is currently playing pauses it; a different URL, or nothing
            // playing, starts playback from the beginning.
            if (video_simple.isPlaying() && TextUtils.equals(currentUrl, url)) {
                stopMp3(view, url, pos);
            } else {
                playMp3(view, url, pos);
            }
        } else if (url.endsWith(".mp4")) {
            video_simple_parent.setVisibility(View.VISIBLE);
            video_simple.setVideoPath(url);
            AudioModeSwitcher.getInstance(mContext).switchToLoudspeaker();
        } else {
            previewImages.clear();
            LocalMedia m = LocalMedia.generateHttpAsLocalMedia(url);
            previewImages.add(m);
            getPicturePreview().startFragmentPreview(0, false, previewImages);
        }
    }

    private void playMp3(View view, String url, int pos) {
        // The previous icon is reset only when it belongs to another view and another URL, so
        // tapping the same item again does not redraw it.
        if (audioIcon != null && audioIcon != view && !TextUtils.equals(currentUrl, url)) {
            Glide.with(mContext).load(getVoiceResId()).into(audioIcon);
        }
        audioIcon = (ImageView) view;
        currentUrl = url;
        if (audioIcon != null) {
            Glide.with(mContext).asGif().load(getVoiceGifResId()).into(audioIcon);
        }
        // Audio and video share one CustomVideoSimple, so starting either replaces whatever was
        // loaded.
        video_simple.setVideoPath(url);
        video_simple.seekTo(0);
    }

    private int getVoiceResId() {
        // Adapter type 1 takes the white icon, any other type the black one; getVoiceGifResId
        // picks the matching animation the same way.
        if (adapter.getAdapterType() == 1) {
            return R.mipmap.mine_icon_voice_white;
        } else {
            return R.mipmap.mine_icon_voice_black;
        }
    }

    private String getVoiceGifResId() {
        if (adapter.getAdapterType() == 1) {
            return "file:///android_asset/mine_icon_voice_white.gif";
        } else {
            return "file:///android_asset/mine_icon_voice_black.gif";
        }

    }

    private void stopMp3(View view, String url, int pos) {
        video_simple.pause();
        if (audioIcon != null) {
            Glide.with(mContext).load(getVoiceResId()).into(audioIcon);
            audioIcon = null;
        }
        // currentUrl stays set after a pause, but because isPlaying is then false the next tap on
        // it plays again.
        currentUrl = url;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked again on each start so a permission granted in system settings is seen when the
        // user returns.
        hasAudioPermission = EasyPermissions.hasPermissions(this, Constants.PERMISSION_AUDIO);
    }

    private void initSpeakTouchListener() {
        // Platform touch slop: movement within it counts as holding still, so hit testing starts
        // only after a deliberate drag.
        int touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        maqdt_speak.setOnTouchListener((v, event) -> {
            // Without permission the touch only asks for it and returns false, so the gesture is
            // not consumed and nothing is recorded; in the callback any denied entry shows a toast
            // and stops the loop.
            if (!hasAudioPermission) {
                startRequestPermissions(getString(R.string.mine_permission_audio), Constants.PERMISSION_AUDIO, permissionResult -> {
                    for (String permission : permissionResult.keySet()) {
                        if (!permissionResult.get(permission)) {
                            showToast("未获取到权限，请稍候手动设置。");
                            break;
                        } else {
                            hasAudioPermission = true;
                        }
                    }
                });
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Flags from the previous gesture are cleared here; the tick timer is not
                    // started yet but only when the recorder reports RECORDING.
                    changeSpeakViewState(1);
                    currentVoiceTime = 0;
                    is2Text = false;
                    isOutSide = false;
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    System.out.println("initSpeakTouchListener -> MotionEvent.ACTION_DOWN");
                    doPlay();
                    break;
                case MotionEvent.ACTION_UP:
                    System.out.println("initSpeakTouchListener -> MotionEvent.ACTION_UP");
                    // The timer stops before the recorder; the result listener then decides from
                    // the flags what happens to the file.
                    stopTimeTask();
                    doStop();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    System.out.println("initSpeakTouchListener -> MotionEvent.ACTION_MOVE -> " + x + "," + y);
                    // Hit testing compares the distance from each button centre with that button's
                    // width; cancel at (200,1500) and finger at (230,1540) give sqrt(30²+40²) =
                    // 50, below a width of 120, so cancel is selected. Cancel is tested first, so
                    // it wins where the two areas overlap.
                    if (Math.abs(y - downY) > touchSlop || Math.abs(x - downX) > touchSlop) {
                        double pow1 = Math.sqrt(Math.pow(cancelCenterX - x, 2) + Math.pow(cancelCenterY - y, 2));
                        double pow2 = Math.sqrt(Math.pow(toTextCenterX - x, 2) + Math.pow(toTextCenterY - y, 2));
                        if (pow1 < qa_speak_cancel.getWidth()) {
                            if (!isOutSide) {
                                isOutSide = true;
                                qa_speak_cancel.setSelected(true);
                            }
                            System.out.println("initSpeakTouchListener -> MotionEvent.ACTION_MOVE -> outside");
                        } else if (pow2 < qa_speak_to_text.getWidth()) {
                            if (!is2Text) {
                                is2Text = true;
                                qa_speak_to_text.setSelected(true);
                            }
                            System.out.println("initSpeakTouchListener -> MotionEvent.ACTION_MOVE -> outside");
                        } else {
                            // Outside both buttons, whichever selection was on is cleared.
                            if (isOutSide) {
                                isOutSide = false;
                                qa_speak_cancel.setSelected(false);
                            }
                            if (is2Text) {
                                is2Text = false;
                                qa_speak_to_text.setSelected(false);
                            }
                            System.out.println("initSpeakTouchListener -> MotionEvent.ACTION_MOVE -> inside");
                        }
                    }
                    break;
            }
            // Returning true consumes the gesture so this view keeps receiving MOVE and UP events.
            return true;
        });
    }

    /**
     * Configures the shared recorder for MP3 at 16-bit PCM and 16000 Hz from the microphone,
     * writing under cache/voice/, then attaches this screen's listeners.
     */
    private void recordVoice() {
        recordManager.init(getApplication(), false);
        recordManager.changeRecordDir(getCacheDir().getAbsolutePath() + File.separator + "voice" + File.separator);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.setSource(RecordConfig.SOURCE_MIC);
        initRecordEvent();
    }

    private void initRecordEvent() {
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    case IDLE:
                        System.out.println("initSpeakTouchListener -> 空闲中");
                        // In to-text mode the overlay stays open here, because readyVoice2Text
                        // moves it to the converting layout and later to the result.
                        if (!is2Text) {
                            changeSpeakViewState(4);
                        }
                        break;
                    case RECORDING:
                        System.out.println("initSpeakTouchListener -> 录音中");
                        System.out.println("mytimeTask --> 录音准备下一次计时,time:" + System.currentTimeMillis());
                        // Counting starts only once the recorder confirms it is recording, so
                        // start-up time does not count toward the cap.
                        startTimeTask();
                        break;
                    case PAUSE:
                        System.out.println("initSpeakTouchListener -> 暂停中");
                        break;
                    case STOP:
                        System.out.println("initSpeakTouchListener -> 停止");
                        if (!is2Text) {
                            changeSpeakViewState(4);
                        }
                        break;
                    case FINISH:
                        System.out.println("initSpeakTouchListener -> 录音结束");
                        if (!is2Text) {
                            changeSpeakViewState(4);
                        }
                        break;
                }
            }

            @Override
            public void onError(String error) {
                // Setting the cancel flag makes the result listener drop any file from this
                // recording unless to-text is also set.
                isOutSide = true;
                showToast(error);
            }
        });
        recordManager.setRecordResultListener(result -> {
            System.out.println(result.getAbsolutePath());
            // The two flags pick the outcome: cancel alone gives a toast, to-text alone starts
            // conversion, neither sends the file as voice; with both true none of the branches
            // runs and the file is left alone.
            if (isOutSide && !is2Text) {
                showToast("已取消");
            } else if (!isOutSide && is2Text) {
                readyVoice2Text(result.getAbsolutePath());
            } else if (!isOutSide && !is2Text) {
                voices.clear();
                LocalMedia m = new LocalMedia();
                m.setRealPath(result.getAbsolutePath());
                voices.add(m);
                submitQuestion(voices);
            }
        });
    }

    /**
     * Uploads the recording first and asks the ViewModel to convert the server URL; on upload
     * failure it sends an empty URL with the local path instead.
     */
    private void readyVoice2Text(String filePath) {
        changeSpeakViewState(2);
        File file = new File(filePath);
        UploadImgUtil.INSTANCE.acquireIcon(mContext, file, new BaseMultiLoadedListener<String>() {
            @Override
            public void onSuccess(int event_tag, String result) {
                Object data3 = result;
                String content = data3.toString();
                // Caching by local path lets a later resend through submitQuestion reuse the URL
                // without uploading again.
                successList.put(file.getAbsolutePath(), content);
                recordSourceUrl(content);
                viewModel.submitVoice2Text(content, null);
            }

            @Override
            public void onException(String errorInfo) {
                viewModel.submitVoice2Text("", filePath);
            }

            @Override
            public void onError(String reason) {
                viewModel.submitVoice2Text("", filePath);
            }
        });
    }

    private void doPlay() {
        // Starts only from IDLE and resumes only from PAUSE; in any other state the press does not
        // start a new recording.
        if (recordManager.getState() == RecordHelper.RecordState.IDLE) {
            recordManager.start();
            System.out.println("initSpeakTouchListener -> start");
        } else if (recordManager.getState() == RecordHelper.RecordState.PAUSE) {
            recordManager.resume();
            System.out.println("initSpeakTouchListener -> resume");
        }
    }

    private void doPause() {
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
            recordManager.pause();
            System.out.println("initSpeakTouchListener -> pause");
        }
    }

    private void doStop() {
        // Stops only from RECORDING or PAUSE, so both the tick cap and ACTION_UP can call it; in
        // any other state it does nothing.
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING || recordManager.getState() == RecordHelper.RecordState.PAUSE) {
            recordManager.stop();
            System.out.println("initSpeakTouchListener -> stop");
        }
    }

    private void initView() {
        setTitle("详情");
        // Posted so measuring runs after layout; getLocationOnScreen gives the top-left, so a
        // button at x 150 with width 100 has centre x 200. The overlay is then reset to hidden.
        qa_speak_tips_parent.post(() -> {
            int[] location = new int[2];
            qa_speak_cancel.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            cancelCenterX = x + qa_speak_cancel.getWidth() / 2;
            cancelCenterY = y + qa_speak_cancel.getHeight() / 2;
            qa_speak_to_text.getLocationOnScreen(location);
            int x1 = location[0];
            int y1 = location[1];
            toTextCenterX = x1 + qa_speak_to_text.getWidth() / 2;
            toTextCenterY = y1 + qa_speak_to_text.getHeight() / 2;
            changeSpeakViewState(4);
        });
        popupWindow = new VoicePopupWindow(this);
        // Bound to the main looper, so timeTask and the doStop it may call run on the UI thread.
        timeTaskHandler = new Handler(getMainLooper());
        qaDetailsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        qaDetailsRecycler.setAdapter(adapter = new QaDetailsAdapterNew(this, 2));
        // Recorder setup comes last because its listeners update views and the adapter created
        // above.
        recordVoice();
    }

    /**
     * 相册选择：仅图片，最多9张
     */
    private PictureSelectionModel getPictureSelector() {
        // The multi-select gallery hands its list to onResult, which uploads it through
        // submitQuestion.
        return PictureSelector.create(this)
                .openGallery(1)
                .setImageEngine(new GlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(new CustomPictureSelectorStyle(mContext))
                .isPreviewImage(true) // 是否可预览图片
                .setMaxSelectNum(9)
                .isMaxSelectEnabledMask(true)
                .setQueryOnlyMimeType("image/jpeg", "image/png");
    }

    /**
     * 拍摄视频，最长5分钟
     */
    private PictureSelectionCameraModel getPictureCamera() {
        // The recorded video is written to the cache directory and delivered to onResult, where a
        // single mp4 asks for confirmation.
        return PictureSelector.create(this)
                .openCamera(2)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setCameraVideoFormat("video/mp4")
                .setRecordVideoMaxSecond(5 * 60)
                .setOutputCameraDir(getCacheDir().getAbsolutePath());
    }

    /**
     * 图片/视频预览
     */
    private PictureSelectionPreviewModel getPicturePreview() {
        // Preview-only selector used by openAdapterUrl to show one network image.
        return PictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(new GlideEngine())
                .setSelectorUIStyle(new CustomPictureSelectorStyle(mContext))
                .isVideoPauseResumePlay(true);
    }

    private void findviews() {
        qaDetailsRecycler = (RecyclerView) findViewById(R.id.qa_details_recycler);

        maqdt_et = (EditText) findViewById(R.id.maqdt_et);
        maqdt_speak = (TextView) findViewById(R.id.maqdt_speak);
        maqdt_change_speak = (ImageView) findViewById(R.id.maqdt_change_speak);
        maqdt_menu_send_text = (TextView) findViewById(R.id.maqdt_menu_send_text);
        maqdt_change_input = (ImageView) findViewById(R.id.maqdt_change_input);
        maqdt_menu_more = (ImageView) findViewById(R.id.maqdt_menu_more);
        maqdt_menu_parent = (LinearLayout) findViewById(R.id.maqdt_menu_parent);
        maqdt_menu_camera = (ImageView) findViewById(R.id.maqdt_menu_camera);
        maqdt_menu_picture = (ImageView) findViewById(R.id.maqdt_menu_picture);

        qa_speak_tips_parent = (ConstraintLayout) findViewById(R.id.qa_speak_tips_parent);
        qa_speak_bg_speeking_fill = (FrameLayout) findViewById(R.id.qa_speak_bg_speeking_fill);
        qa_speak_bg_speeking = (FrameLayout) findViewById(R.id.qa_speak_bg_speeking);
        qa_speak_cancel = (ImageButton) findViewById(R.id.qa_speak_cancel);
        qa_speak_to_text = (ImageView) findViewById(R.id.qa_speak_to_text);
        qa_speak_recording = (ImageView) findViewById(R.id.qa_speak_recording);
        qa_speak_send_voice = (ImageButton) findViewById(R.id.qa_speak_send_voice);
        qa_speak_send_text = (ImageButton) findViewById(R.id.qa_speak_send_text);
        qa_speak_tips = (TextView) findViewById(R.id.qa_speak_tips);
        qa_speak_show_text = (TextView) findViewById(R.id.qa_speak_show_text);
        qa_speak_loading = (ImageView) findViewById(R.id.qa_speak_loading);
        qa_speak_text_1 = (TextView) findViewById(R.id.qa_speak_text_1);
        qa_speak_text_2 = (TextView) findViewById(R.id.qa_speak_text_2);
        qa_speak_text_3 = (TextView) findViewById(R.id.qa_speak_text_3);
        qa_speak_text_4 = (TextView) findViewById(R.id.qa_speak_text_4);

        video_simple_parent = (ConstraintLayout) findViewById(R.id.video_simple_parent);
        video_simple = (CustomVideoSimple) findViewById(R.id.video_simple);
        // Posted so it runs after the first layout; width becomes the screen width and height 9/16
        // of it in integer math, so 1080 gives 9720 / 16 = 607.
        video_simple.post(() -> {
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            video_simple.getLayoutParams().width = screenWidth;
            video_simple.getLayoutParams().height = (screenWidth * 9) / 16;
        });
    }

    //班级名称
    private void initClassVideo(String askContent, String liveId) {
        // Views are looked up on every data load and the click listener replaced each time; login
        // starts only when isFastDoubleShake returns true.
        class_name_layout = (LinearLayout) findViewById(R.id.class_name_layout);
        class_name_layout.setVisibility(View.VISIBLE);
        class_name = (TextView) findViewById(R.id.class_name);
        class_name.setText(askContent);
        class_name_layout.setOnClickListener(v -> {
            if (isFastDoubleShake()) {
                CcLoginHelper.login(mContext, false, liveId, null, false, null);
            }
        });
    }

    //追问的问题内容
    private void initQuestionContent(String askSource, String askEntityId, String askContent) {
        question_material_layout = (ConstraintLayout) findViewById(R.id.question_material_layout);
        question_material_layout.setVisibility(View.VISIBLE);
        // The "\\s*" pattern removes every whitespace character, line breaks included, before the
        // text is measured.
        String formatQuestionMaterial = askContent.replaceAll("\\s*", "");
        question_material_layout.post(() -> {
            question_material_look = (LinearLayout) findViewById(R.id.question_material_look);
            question_material = (TextView) findViewById(R.id.question_material);
            TextPaint paint = question_material.getPaint();
            int paddingLeft = question_material.getPaddingLeft();
            int paddingRight = question_material.getPaddingRight();
            // Twice the width of the look area is reserved out of the text budget.
            float width = question_material_look.getWidth() * 2;
            float availableTextViewWidParams = question_material.getWidth() - paddingLeft - paddingRight;

            // 最多显示两行，中间省略
            int lineCount = MyTextUtils.calculateLineCountForTextView(question_material, formatQuestionMaterial);
            // Rows are capped at two; with a TextView 600 wide and 20 padding on each side, three
            // lines give 560 × 2 = 1120, minus 2 × 80 for an 80-wide look area leaves 960 pixels.
            int row = (lineCount <= 2) ? lineCount : 2;
            float availableContentWid = availableTextViewWidParams * row - width;
            // The whole text is cut in the middle to fit that budget as one run, so two lines are
            // treated as a single combined width.
            CharSequence ellipsize = TextUtils.ellipsize(formatQuestionMaterial, paint, availableContentWid, TextUtils.TruncateAt.MIDDLE);
            question_material.setText(ellipsize);
            question_material_layout.setOnClickListener(v -> {
                ArrayList<String> idList = new ArrayList<>(1);
                idList.add(askEntityId);
                // The entity id goes in a one-element list; "3" and "4" open different question
                // screens and any other source only shows a toast.
                if (TextUtils.equals(askSource, "3")) {//客观题
                    readyGo(MineObjectQuestion2023Activity.class, MineObjectQuestion2023Activity.getBundle(idList));
                } else if (TextUtils.equals(askSource, "4")) {//主观题
                    readyGo(MineSubjectiveQuestion2023Activity.class, MineSubjectiveQuestion2023Activity.getQaBundle(idList));
                } else {
                    showToast("类型错误");
                }
            });
        });
    }

    /**
     * Each file reaches submitWithFile exactly once: cached paths call it at once, others from an
     * upload callback. With three images where two upload and one fails, the third report brings
     * the count to 3 and the request goes out with two URLs joined by ";", the failed name listed
     * in the toast.
     */
    private void submitQuestion(ArrayList<LocalMedia> imglist) {
        showDialogLoading();
        // Counter, failure list and both URL buffers are reset at the start of every batch.
        successCount = 0;
        failedFiles.clear();
        imgSb = new StringBuilder();
        voiceSb = new StringBuilder();
        for (LocalMedia img : imglist) {
            File file = new File(img.getRealPath());
            if (successList.containsKey(file.getAbsolutePath())) {
                recordSourceUrl(successList.get(file.getAbsolutePath()));
                submitWithFile(imglist);
            } else {
                UploadImgUtil.INSTANCE.acquireIcon(mContext, file, new BaseMultiLoadedListener<String>() {
                    @Override
                    public void onSuccess(int event_tag, String result) {
                        Object data3 = result;
                        String content = data3.toString();
                        successList.put(file.getAbsolutePath(), content);
                        recordSourceUrl(content);
                        submitWithFile(imglist);
                    }

                    @Override
                    public void onException(String errorInfo) {
                        // A failed file still counts toward the batch so the submit is not held
                        // back; only its name is recorded.
                        failedFiles.add(img.getFileName());
                        submitWithFile(imglist);

                    }

                    @Override
                    public void onError(String reason) {
                        failedFiles.add(img.getFileName());
                        submitWithFile(imglist);
                    }
                });
            }
        }
    }

    /**
     * URLs ending in "mp3" or "MP3" go to the voice buffer, all others to the image buffer, each
     * separated by ";": "a.jpg" then "b.png" give "a.jpg;b.png".
     */
    private void recordSourceUrl(String url) {
        if (url.endsWith("mp3") || url.endsWith("MP3")) {
            if (!TextUtils.isEmpty(voiceSb)) {
                voiceSb.append(";");
            }
            voiceSb.append(url);
        } else {
            if (!TextUtils.isEmpty(imgSb)) {
                imgSb.append(";");
            }
            imgSb.append(url);
        }
    }

    private void submitWithFile(ArrayList<LocalMedia> imglist) {
        showDialogLoading();
        // Only the call that makes the count equal the list size submits; earlier calls just keep
        // the loading dialog up.
        successCount++;
        if (successCount == imglist.size()) {
            // A voice batch whose single file failed shows the resend dialog instead of
            // submitting.
            if (imglist == voices && showMp3ReturnDialog()) return;
            // An empty buffer leaves that field of the entity as it is.
            if (!TextUtils.isEmpty(imgSb)) {
                teacherAskEntity.setImg(imgSb.toString());
            }
            if (!TextUtils.isEmpty(voiceSb)) {
                teacherAskEntity.setVoice(voiceSb.toString());
            }
            if (adapter.theLastIsTeacher()) {
                teacherAskEntity.setIfFirst("0");
            } else {
                teacherAskEntity.setIfFirst("1");
            }
            viewModel.submitTeacherAsk(teacherAskEntity);
        }
    }

    private boolean showMp3ReturnDialog() {
        // Shows the dialog and returns true only when voices holds exactly one local ".mp3" file
        // and every file in the batch failed; confirming uploads the same voices list again.
        if (failedFiles.size() == voices.size() && voices.size() == 1 && voices.get(0).getRealPath().endsWith(".mp3")) {
            hideDialogLoading();
            Dialog2023.showCurrencyDialog(mContext, "语音发送失败，是否重新发送", "重新发送", "取消", new Dialog2023.DialogClickListener() {
                @Override
                public void confirm() {
                    submitQuestion(voices);
                }

                @Override
                public void cancel() {
                }
            });
            return true;
        }
        return false;
    }


    private void submitWithContent() {
        showDialogLoading();
        if (adapter.theLastIsTeacher()) {
            teacherAskEntity.setIfFirst("0");
        } else {
            teacherAskEntity.setIfFirst("1");
        }
        lastSubmitIsText = true;
        // The typed text is sent as is, with no trimming.
        teacherAskEntity.setContent(maqdt_et.getText().toString());
        viewModel.submitTeacherAsk(teacherAskEntity);
    }

    @Override
    protected void onDestroy() {
        // Recorder and timer stop before the player is released, so no tick or record callback
        // runs on a torn-down screen.
        doStop();
        stopTimeTask();
        if (audioIcon != null) {
            audioIcon = null;
        }
        if (video_simple != null) {
            video_simple.release();
        }
        super.onDestroy();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A single ".mp4" result is confirmed in a dialog before uploading; any other selection is
        // uploaded at once.
        if (result.size() == 1 && result.get(0).getRealPath().endsWith(".mp4")) {
            Dialog2023.showCurrencyDialog(this, "是否上传视频", "取消", "确定", new Dialog2023.DialogClickListener() {
                @Override
                public void confirm() {
                    submitQuestion(result);
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            submitQuestion(result);
        }

    }
}
