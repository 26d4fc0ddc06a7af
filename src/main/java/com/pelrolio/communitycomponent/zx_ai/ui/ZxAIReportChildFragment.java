/*
 * Shows the AI review of one sub-question. It parses the question JSON from its arguments, fills
 * in the stem, the standard and user answers, the score and the comment, and shows the audio,
 * video and image explanation blocks only when each has an http URL. Clicks on speech, audio and
 * video are passed to a `ChildStatusListener` that the parent sets. The speech and audio play
 * flags live on the bean (`isPlay`, `isAudioPlay`), and the icons are always redrawn from those
 * flags. The parent resets them through `pauseSpeech` and `pauseAudio`, which change only this
 * page's state and icons and never call back.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.zx_ai.ReportAIEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;

/**
 * ai点评
 */
public class ZxAIReportChildFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvStem;
    private TextView tvYourAnswer;
    private FontTextView tvCorrectScore;
    private FontTextView tvCorrectTotalScore;

    private LinearLayout llCorrectRoot;
    private TextView tvCorrectContent;

    private LinearLayout llPlayVoiceRoot;
    private ImageView ivPlayVoiceImage;
    private TextView tvPlayVoice;

    private TextView tvStandardAnswer;

    private LinearLayout llAudioRoot;
    private TextView tvAudio;
    private ImageView ivAudioImg;

    private RelativeLayout rlAudio;

    private LinearLayout llVideoRoot;
    private ImageView ivVideoBg;
    private ImageView ivVideoStart;

    private LinearLayout llImageRoot;
    private FrameLayout flImgAnalysis;
    private ImageView ivImageAnalysis;

    private LinearLayout llCommentRoot;
    private FontTextView tvCorrectAll;


    /**
     * Content width in pixels: the screen width minus 40dp, which matches the 20dp side margins.
     * Both the video frame and the image frame use it.
     */
    private int finalWidth;
    /**
     * Parsed question bean. Besides the display data, it carries the speech and audio play flags
     * that the click handlers toggle.
     */
    private ReportAIEntity.QuestionListBean dataEntity;
    /**
     * Stays null until `setChildStatusListener` is called; while it is null, every click in
     * `onClick` is ignored.
     */
    private ChildStatusListener childStatusListener;

    private String commentAll;
    /**
     * True only for the last page. The overall comment block can appear only when this is set.
     */
    private boolean isLast;
    /**
     * Shown in place of the comment box when the question has no comment, so exactly one of the
     * two is visible.
     */
    private View correctTag;

    /**
     * The question travels as a JSON string in the arguments and is parsed back in `init`. `name`
     * goes to `setName` rather than into the bundle.
     */
    public static ZxAIReportChildFragment getInstance(String name, String data, String commentAll, boolean isLast) {
        ZxAIReportChildFragment fragment = new ZxAIReportChildFragment();
        fragment.setName(name);

        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("commentAll", commentAll);
        bundle.putBoolean("isLast", isLast);
        fragment.setArguments(bundle);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViewsAndEvents() {
        // The order is required: `initView` reads `isLast` and `commentAll`, and `initData` reads
        // `dataEntity`, all of which `init` sets.
        init();
        initView();
        initData();
    }

    private void init() {
        // Assumes the arguments exist, as they do when the fragment is built through
        // `getInstance`.
        String content = getArguments().getString("data");
        commentAll = getArguments().getString("commentAll");
        isLast = getArguments().getBoolean("isLast");
        dataEntity = (ReportAIEntity.QuestionListBean) GsonUtils.getResultObject(content,
                ReportAIEntity.QuestionListBean.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        tvStem = view.findViewById(R.id.tv_stem);
        tvYourAnswer = view.findViewById(R.id.tv_analysis_your_answer);
        tvCorrectScore = view.findViewById(R.id.tv_correct_score);
        tvCorrectTotalScore = view.findViewById(R.id.tv_correct_total_score);
        llCorrectRoot = view.findViewById(R.id.ll_correct_root);
        tvCorrectContent = view.findViewById(R.id.tv_correct_content);
        llPlayVoiceRoot = view.findViewById(R.id.ll_play_voice_root);
        ivPlayVoiceImage = view.findViewById(R.id.iv_play_voice_image);
        tvPlayVoice = view.findViewById(R.id.tv_play_voice);
        tvStandardAnswer = view.findViewById(R.id.tv_standard_answer);
        llAudioRoot = view.findViewById(R.id.ll_audio_root);
        tvAudio = view.findViewById(R.id.tv_audio);
        ivAudioImg = view.findViewById(R.id.iv_audio_img);
        rlAudio = view.findViewById(R.id.rl_audio);
        llVideoRoot = view.findViewById(R.id.ll_video_root);
        FrameLayout flVideoAnalysis = view.findViewById(R.id.fl_video_analysis);
        ivVideoBg = view.findViewById(R.id.iv_video_bg);
        ivVideoStart = view.findViewById(R.id.iv_video_start);
        llImageRoot = view.findViewById(R.id.ll_img_root);
        flImgAnalysis = view.findViewById(R.id.fl_img_analysis);
        ivImageAnalysis = view.findViewById(R.id.iv_img_analysis);
        llCommentRoot = view.findViewById(R.id.ll_comment_root);
        tvCorrectAll = view.findViewById(R.id.tv_correct_content_all);
        correctTag = view.findViewById(R.id.correct_tag);

        tvPlayVoice.setOnClickListener(this);
        rlAudio.setOnClickListener(this);
        ivVideoStart.setOnClickListener(this);

        // The overall comment shows only when this is the last page and the comment is non-empty;
        // every other page hides it.
        if (isLast) {
            if (TextUtils.isEmpty(commentAll)) {
                llCommentRoot.setVisibility(View.GONE);
            } else {
                llCommentRoot.setVisibility(View.VISIBLE);
                tvCorrectAll.setText(commentAll);
            }
        } else {
            llCommentRoot.setVisibility(View.GONE);
        }

        // Example: a 1080px screen at density 3 gives 40dp = 120px, so `finalWidth` is 960. The
        // height is 960 × 0.563 = 540.48, which is cast to 540, close to a 16:9 frame.
        finalWidth = ScreenUtils.getScreenWidth() - DensityUtils.dip2px(mContext, 40);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(finalWidth,
                (int) (finalWidth * 0.563));
        lp.setMargins(DensityUtils.dip2px(mContext, 20), 0, DensityUtils.dip2px(mContext, 20), 0);
        flVideoAnalysis.setLayoutParams(lp);
    }

    private void initData() {
        tvStem.setText(dataEntity.getContent());

        SubjectiveHelper.setZxStandardAnswerAI(false, tvStandardAnswer, dataEntity.getAnswerAi());

        SubjectiveHelper.setZxUserAnswerAITop(tvYourAnswer, dataEntity.getUserAnswerAi());

        // The user's score and the full mark are shown side by side, e.g. "8" followed by " /10".
        tvCorrectScore.setText(String.valueOf(dataEntity.getUserScore()));
        tvCorrectTotalScore.setText(" /" + dataEntity.getScore());

        if (TextUtils.isEmpty(dataEntity.getComment())) {
            llCorrectRoot.setVisibility(View.GONE);
            correctTag.setVisibility(View.VISIBLE);
        } else {
            llCorrectRoot.setVisibility(View.VISIBLE);
            correctTag.setVisibility(View.GONE);
            tvCorrectContent.setText(dataEntity.getComment());
        }

        // `isEmpty` is checked first, so a null URL never reaches `startsWith`. Anything not
        // starting with "http" (https included) hides the block.
        if (TextUtils.isEmpty(dataEntity.getAudioParsing()) || !dataEntity.getAudioParsing().startsWith("http")) {
            llAudioRoot.setVisibility(View.GONE);
        } else {
            llAudioRoot.setVisibility(View.VISIBLE);
            // The duration is read from the remote source off the main thread.
            String audioPath = dataEntity.getAudioParsing();
            // Copies to locals so the lambda captures them. The result is posted back because the
            // view may only be updated on the main thread.
            TextView audioTv = tvAudio;
            new Thread(() -> {
                String duration = SubjectiveHelper.getAudioDuration(audioPath);
                audioTv.post(() -> audioTv.setText(duration));
            }).start();
        }

        if (TextUtils.isEmpty(dataEntity.getVideoParsing()) || !dataEntity.getVideoParsing().startsWith("http")) {
            llVideoRoot.setVisibility(View.GONE);
        } else {
            llVideoRoot.setVisibility(View.VISIBLE);
            // Only a plain background drawable is shown; no frame of the video is loaded as a
            // thumbnail.
            ivVideoBg.setImageDrawable(getResources().getDrawable(R.drawable.bg_black_radio_10));
        }

        if (TextUtils.isEmpty(dataEntity.getImageParsing()) || !dataEntity.getImageParsing().startsWith("http")) {
            llImageRoot.setVisibility(View.GONE);
        } else {
            llImageRoot.setVisibility(View.VISIBLE);
            // The first load is used only to measure the image's intrinsic size, so the frame can
            // be sized before the rounded image is drawn.
            Glide.with(mContext).load(dataEntity.getImageParsing()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Height-to-width ratio. Example: an 800×400 image gives 0.5, so with
                    // `finalWidth` 960 the frame becomes 960×480.
                    float finalHeight = ((float) resource.getIntrinsicHeight()) / resource.getIntrinsicWidth();

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(finalWidth,
                            (int) (finalWidth * finalHeight));
                    lp.setMargins(DensityUtils.dip2px(mContext, 20), 0, DensityUtils.dip2px(mContext, 20), 0);
                    flImgAnalysis.setLayoutParams(lp);

                    // A second load puts the image into the view with 8dp rounded corners inside
                    // the frame sized above.
                    GlideUtils.loadCornerImage(mContext, dataEntity.getImageParsing(),
                            ivImageAnalysis, DensityUtils.dip2px(mContext, 8));
                }
            });
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_zx_fragment_ai_report_child;
    }

    @Override
    protected View getLoadingTargetView() {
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
        // The speech flag is flipped and the icon redrawn before the listener hears the new state,
        // so the listener sees the page already in that state. The answer text is what gets sent.
        if (v.getId() == R.id.tv_play_voice) {
            if (childStatusListener != null) {
                if (dataEntity.isPlay()) {
                    dataEntity.setPlay(false);
                    setSpeechImage();
                    childStatusListener.onSpeechClick(dataEntity.getAnswer(), false);
                } else {
                    dataEntity.setPlay(true);
                    setSpeechImage();
                    childStatusListener.onSpeechClick(dataEntity.getAnswer(), true);
                }
            }
        } else if (v.getId() == R.id.rl_audio) {
            // The audio flag is toggled, but the listener gets only the URL and no state. The icon
            // is redrawn after the callback.
            if (childStatusListener != null) {
                if (dataEntity.isAudioPlay()) {
                    dataEntity.setAudioPlay(false);
                } else {
                    dataEntity.setAudioPlay(true);
                }
                childStatusListener.onAudioClick(dataEntity.getAudioParsing());
                setAudioImage();
            }
        } else if (v.getId() == R.id.iv_video_start) {
            if (childStatusListener != null) {
                childStatusListener.onVideoClick(dataEntity.getVideoParsing());
            }
        }
    }

    /**
     * Resets the state only if it is playing, and never notifies the listener.
     */
    public void pauseSpeech() {
        if (dataEntity.isPlay()) {
            dataEntity.setPlay(false);
            setSpeechImage();
        }
    }

    private void setSpeechImage() {
        if (dataEntity.isPlay()) {
            // An animated GIF from the app's assets marks playback in progress; the label switches
            // to the pause text.
            Glide.with(mContext).asGif().load("file:///android_asset/voice_playing.gif").into(ivPlayVoiceImage);
            tvPlayVoice.setText("暂停播放");
        } else {
            ivPlayVoiceImage.setImageDrawable(getResources().getDrawable(R.mipmap.tk_icon_question_voice));
            tvPlayVoice.setText("语音播放");
        }
    }

    public void pauseAudio() {
        if (dataEntity.isAudioPlay()) {
            dataEntity.setAudioPlay(false);
            setAudioImage();
        }
    }

    /**
     * Shows the pause icon while audio is flagged as playing, and the start icon otherwise.
     */
    private void setAudioImage() {
        if (dataEntity.isAudioPlay()) {
            ivAudioImg.setImageDrawable(getResources().getDrawable(R.mipmap.tk_icon_voice_pause));
        } else {
            ivAudioImg.setImageDrawable(getResources().getDrawable(R.mipmap.tk_icon_voice_start));
        }
    }

    /**
     * Implemented by the parent report fragment, which relays these events to its activity.
     */
    protected interface ChildStatusListener {
        void onAudioClick(String url);

        void onSpeechClick(String content, boolean isPlay);

        void onVideoClick(String url);
    }

    public void setChildStatusListener(ChildStatusListener childStatusListener) {
        this.childStatusListener = childStatusListener;
    }
}
