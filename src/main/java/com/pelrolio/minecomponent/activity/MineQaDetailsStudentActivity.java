/*
 * Shows one question-and-answer thread to a student and lets them rate the teacher's reply, ask a
 * follow-up, collect the question and play or preview the media in the thread.
 * `initViewsAndEvents` finds views, then builds adapters and the popup, then attaches listeners,
 * then starts the load and observes the view model. That order matters because each step
 * dereferences fields set by the one before. The loaded details decide which context block, rating
 * row and follow-up button appear, and fill the answer list. A single `CustomVideoSimple` player
 * serves both voice clips and videos, with `audioIcon` and `currentUrl` recording which voice item
 * is playing. The collect state lives as a "1"/"0" string in `rightBtn`'s tag, which is shared by
 * the click handler, the collect-result observer and `finish`.
 */
package com.pelrolio.minecomponent.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.cclogin.CcLoginHelper;
import com.pelrolio.app.utils.AudioModeSwitcher;
import com.pelrolio.app.utils.CustomPictureSelectorStyle;
import com.pelrolio.app.utils.GlideEngine;
import com.pelrolio.app.utils.MyTextUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.CustomVideoSimple;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.QaDetailsAdapterNew;
import com.pelrolio.minecomponent.entity.MineQuestionDetailsListEntity;
import com.pelrolio.minecomponent.viewmodel.MineQaServiceQuestionDetailsViewModel;
import com.pelrolio.minecomponent.widgets.VoicePopupWindow;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

@RouteNode(desc = "答疑服务详情页", path = "/QaDetailsStudent")
public class MineQaDetailsStudentActivity extends BaseActivity {
    /**
     * Builds launch extras with only the question id, so `canQa` stays null and the rating row and
     * follow-up button may be shown.
     */
    public static Bundle getBundle(String questionId) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_QUESTION, questionId);
        return bundle;
    }

    /**
     * A non-empty `canQa` hides the rating row and the follow-up button, because
     * `initQuestionList` shows them only when `TextUtils.isEmpty(canQa)`.
     */
    public static Bundle getBundle(String questionId, String canQa) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_QUESTION, questionId);
        bundle.putString(CAN_QA, canQa);
        return bundle;
    }

    public static final String ID_QUESTION = "questionId";
    public static final String CAN_QA = "canQa";
    private RecyclerView qaDetailsRecycler;
    private QaDetailsAdapterNew adapter;
    private VoicePopupWindow popupWindow;
    private RecyclerView maqd_appraise_rv;
    private TextView maqd_appraise_tv;
    private LinearLayout maqd_appraise_parent;
    private LinearLayout maqd_appraise_rv_parent;
    private TextView maqd_ask_addition;

    private ConstraintLayout video_simple_parent;
    private CustomVideoSimple video_simple;
    private TextView question_material;
    private ConstraintLayout question_material_layout;
    private LinearLayout question_material_look;
    private LinearLayout class_name_layout;
    private TextView class_name;
    private StarAdapter starAdapter;

    private String questionId;
    /**
     * Id of the last entry in the loaded answer list; a star rating is submitted against this id.
     */
    private String lastId;
    private MineQaServiceQuestionDetailsViewModel viewModel;
    private String canQa = null;
    /**
     * Used both as the request code when opening the follow-up screen and as the result code that
     * `finish` passes to `setResult`.
     */
    public static final int QA_SERVICE_DETAILS_RESULT = 1011;
    private boolean setResult = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        questionId = extras.getString(ID_QUESTION);
        // The null default keeps `canQa` empty when the caller used the one-argument `getBundle`.
        canQa = extras.getString(CAN_QA, null);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_question_details;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        return qaDetailsRecycler;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceQuestionDetailsViewModel.class);
        // `findviews` must run before `initView` and `initClick`, which dereference these views.
        // `initView` creates `adapter` and `popupWindow` before `initClick` registers listeners on
        // them. The request starts before observers are attached, which works because the LiveData
        // delivers its latest value to an observer once it becomes active.
        findviews();
        initView();
        initClick();
        initData();
        initModel();
    }

    private void initData() {
        // The result comes back through the observers registered in `initModel`. This is also the
        // retry action for the error and empty states, and it runs again after a follow-up returns
        // OK.
        showDialogLoading();
        viewModel.getQuestionInfoList(questionId);
    }

    private void initModel() {
        // Any error type hides the loading dialog and shows the error state; its retry callback
        // reruns `initData`.
        viewModel.errorMsg.observe(this, modelErrorEntity -> {
            hideDialogLoading();
            switch (modelErrorEntity.getType()) {
            }
            toggleShowError(true, "", v -> initData());
        });
        viewModel.getQuestionList().observe(this, this::initQuestionList);
        viewModel.getAppraiseResult().observe(this, objectInfo -> {
            hideDialogLoading();
            // "1" means the rating was saved. The label switches to rated and `setIfRating("1")`
            // locks the stars, so later taps are ignored.
            if (TextUtils.equals(objectInfo, "1")) {
                showToast("评价成功");
                maqd_appraise_tv.setText("已评价");
                starAdapter.setIfRating("1");
            } else {
                showToast("评价失败");
            }
        });
        viewModel.getCollectResult().observe(this, this::initCollectResult);
    }

    /**
     * The value has three states: null means the request failed, true means added and false means
     * removed. On failure the tag still holds the state from before the click, so it selects which
     * failure message to show.
     */
    private void initCollectResult(Boolean collectInfo) {
        if (collectInfo == null) {
            if (TextUtils.equals(rightBtn.getTag().toString(), "1")) {
                showToast("取消收藏失败");
            } else {
                showToast("收藏失败");
            }
        } else if (collectInfo) {
            showToast("收藏成功\n请在学习-我的收藏-问答查看");
            rightBtn.setTag("1");
            rightBtn.setImageResource(R.mipmap.icon_question_collect);
        } else if (!collectInfo) {
            showToast("取消收藏成功");
            rightBtn.setTag("0");
            rightBtn.setImageResource(R.mipmap.icon_question_un_collect);
        }
    }

    /**
     * With null data, an empty state with a retry is shown instead.
     */
    private void initQuestionList(MineQuestionDetailsListEntity info) {
        if (info != null) {
            // askSource: "2" = live class, "3" = objective question, "4" = subjective question
            switch (info.getAskSource()) {
                case "2":
                    initClassVideo(info.getAskContent(), info.getLiveId());
                    break;
                case "3":
                case "4":
                    initQuestionContent(info.getAskSource(), info.getAskEntityId(), info.getAskContent());
                    break;
            }
            // Requires a non-empty answer list; with zero entries, `get(-1)` throws.
            lastId = info.getQuestionAnswerList().get(info.getQuestionAnswerList().size() - 1).getId();
            // All three must hold. For example, if the teacher answered last on the viewer's own
            // question opened without `canQa`, the row shows; if the student posted last, it is
            // hidden.
            if (info.theLastIsTeacher()&& info.isOwnerQa()&& TextUtils.isEmpty(canQa)) {
                maqd_appraise_rv_parent.setVisibility(View.VISIBLE);
                if (TextUtils.equals(info.getIfRating(), "0")) {
                    maqd_appraise_tv.setText("请评价");
                } else {
                    maqd_appraise_tv.setText("已评价");
                }
                // A null star value leaves every star unlit; see `setStar`.
                starAdapter.setStar(info.getStar(), info.getIfRating());
            } else {
                maqd_appraise_rv_parent.setVisibility(View.GONE);
            }
            if (info.isOwnerQa() && TextUtils.equals(info.getAddFlag(), "1") && TextUtils.isEmpty(canQa)) {
                maqd_ask_addition.setVisibility(View.VISIBLE);
            } else {
                maqd_ask_addition.setVisibility(View.GONE);
            }
            // Adapter type 2 also switches the voice icons to the black variants through
            // `getVoiceResId` and `getVoiceGifResId`.
            if (!info.isOwnerQa()) {
                adapter.setAdapterType(2);
            }
            adapter.setData(info.getAdapterList());
            // Posted so the scroll runs after the recycler has laid out the new items, landing on
            // the newest message.
            qaDetailsRecycler.post(() -> {
                qaDetailsRecycler.scrollToPosition(adapter.getItemCount() - 1);
            });
            // Tag non-null from here on, which enables the collect button and the result reporting
            // in `finish`.
            rightBtn.setTag(info.getIfCollect());
            if (TextUtils.equals(rightBtn.getTag().toString(), "1")) {
                rightBtn.setImageResource(R.mipmap.icon_question_collect);
            } else {
                rightBtn.setImageResource(R.mipmap.icon_question_un_collect);
            }
        } else {
            toggleShowEmpty(true, "服务器走神啦，请稍候再试。", v -> initData());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the video overlay and consumes the event; only when no overlay is open
        // does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (closeVideoView()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initClick() {
        // Same rule as the back key: a visible overlay is closed instead of leaving the screen.
        leftBtn.setOnClickListener(v -> {
            if (video_simple.isPlaying()) {
                stopMp3(audioIcon, currentUrl, -1);
            }
            if (video_simple_parent.getVisibility() == View.VISIBLE) {
                video_simple_parent.setVisibility(View.GONE);
            } else {
                finish();
            }
        });
        video_simple.setOnVideoPlayListener(new CustomVideoSimple.OnVideoPlayListener() {
            @Override
            public void onComplete() {
                // On completion the playing item's icon returns to the static image, and
                // `audioIcon` is cleared so the next `playMp3` does not reset it again.
                if (audioIcon != null) {
                    Glide.with(mContext).load(getVoiceResId()).into(audioIcon);
                    audioIcon = null;
                }
            }
        });
        // The clicked item's url is dispatched by file suffix in `openAdapterUrl`.
        adapter.setOnItemClickListener((view, url, position) -> {
            openAdapterUrl(view,(String) url,position);
        });
        // Long press opens the popup, whose two actions replay the clip through `playMp3` or ask
        // the adapter to show the clip as text.
        adapter.setOnItemLongClickListener((view, url, origin, x, y) -> popupWindow.show(view, url, origin, x, y));
        popupWindow.setOnItemClickListener(new VoicePopupWindow.OnItemClickListener() {
            @Override
            public void switchAudio(View view, String url, int origin) {
                playMp3(view,url,origin);
            }

            @Override
            public void speakToText(View view, String url, int origin) {
                adapter.showV2ToText(url);
            }
        });
        maqd_ask_addition.setOnClickListener(v -> {
            // Opens the follow-up composer for a result; an OK result reloads the thread in
            // `onActivityResult`.
            readyGoForResult(MineNewQaActivity.class, QA_SERVICE_DETAILS_RESULT, MineNewQaActivity.getAskAgainBundle(questionId));
        });
        rightBtn.setOnClickListener(v -> {
            // Taps are ignored until the details have loaded and set the tag.
            if (rightBtn.getTag() == null) {
                return;
            }
            JAnalyticsUtil.answer_detail_collect(null);
            if (TextUtils.equals(rightBtn.getTag().toString(), "1")) {
                viewModel.collectQuestionCancel(questionId);
                // The icon flips before the server replies; the tag is only updated once
                // `initCollectResult` receives a success.
                rightBtn.setImageResource(R.mipmap.icon_question_un_collect);
            } else {
                viewModel.collectQuestionAdd(questionId);
                rightBtn.setImageResource(R.mipmap.icon_question_collect);
            }
        });
        video_simple_parent.setOnClickListener(v -> {
            closeVideoView();
        });
    }

    /**
     * Returns true only when the overlay was visible and is now hidden, which lets the back key
     * consume the event. Any active playback is stopped first in every case.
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

    private void openAdapterUrl(View view, String url, int index) {
        // For example, tapping "a.mp3" while it plays stops it, tapping it again plays it from the
        // start, and tapping "b.mp3" while "a.mp3" plays switches to "b.mp3".
        if (url.endsWith(".mp3")) {
            if (video_simple.isPlaying()&&TextUtils.equals(currentUrl,url)){
                stopMp3(view,url,index);
            }else {
                playMp3(view, url, index);
            }
        } else if (url.endsWith(".mp4")) {
            // Videos reuse the same player inside the overlay and route sound to the loudspeaker.
            video_simple_parent.setVisibility(View.VISIBLE);
            video_simple.setVideoPath(url);
            AudioModeSwitcher.getInstance(mContext).switchToLoudspeaker();
        } else {
            // The list is cleared first, so the preview always holds exactly this one image,
            // opened at index 0.
            selectImages.clear();
            LocalMedia mediaMessage = LocalMedia.generateHttpAsLocalMedia(url);
            selectImages.add(mediaMessage);
            PictureSelector.create(this)
                    .openPreview()
                    .setSelectorUIStyle(pictureSelectorStyle)
                    .setImageEngine(new GlideEngine())
                    .isVideoPauseResumePlay(true)
                    .startFragmentPreview(0, false, selectImages);
        }
    }

    private ArrayList<LocalMedia> selectImages = new ArrayList<>(1);
    private CustomPictureSelectorStyle pictureSelectorStyle;
    /**
     * The voice icon of the item currently playing and its url; both are null when nothing plays.
     */
    private ImageView audioIcon;
    private String currentUrl = null;

    /**
     * The view must be an `ImageView` or null because of the cast below.
     */
    private void playMp3(View view, String url, int index) {
        // When switching from another item, its icon is first set back to the static image.
        if (audioIcon != null && audioIcon != view && !TextUtils.equals(currentUrl, url)) {
            Glide.with(mContext).load(getVoiceResId()).into(audioIcon);
        }
        audioIcon = (ImageView) view;
        currentUrl = url;
        if (audioIcon != null) {
            Glide.with(mContext).asGif().load(getVoiceGifResId()).into(audioIcon);
        }
        // The clip restarts from position 0 even if the same url was loaded before.
        video_simple.setVideoPath(url);
        video_simple.seekTo(0);
    }

    private void stopMp3(View view, String url, int index) {
        // Pauses rather than releases, so the player can be reused; it is released only in
        // `onDestroy`.
        video_simple.pause();
        if (audioIcon != null) {
            Glide.with(mContext).load(getVoiceResId()).into(audioIcon);
        }
        audioIcon = null;
        currentUrl = null;
    }

    private int getVoiceResId() {
        // Adapter type 1 (the viewer's own question) uses white icons, and any other type uses
        // black ones.
        return adapter.getAdapterType() == 1 ? R.mipmap.mine_icon_voice_white : R.mipmap.mine_icon_voice_black;
    }

    private String getVoiceGifResId() {
        return adapter.getAdapterType() == 1 ? "file:///android_asset/mine_icon_voice_white.gif" : "file:///android_asset/mine_icon_voice_black.gif";
    }

    private void initView() {
        setTitle("详情");
        popupWindow = new VoicePopupWindow(this);
        rightBtn.setImageResource(R.mipmap.mine_question_uncollection);
        rightBtn.setVisibility(View.VISIBLE);
        qaDetailsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts as type 1; `initQuestionList` switches it to 2 when the viewer does not own the
        // question.
        adapter = new QaDetailsAdapterNew(this, 1);
        qaDetailsRecycler.setAdapter(adapter);
        pictureSelectorStyle = new CustomPictureSelectorStyle(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        maqd_appraise_rv.setLayoutManager(manager);
        // Value in px for a 6 dp gap to the right of each star.
        final int eightDP = DensityUtils.dip2px(this, 6);
        maqd_appraise_rv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = eightDP;
            }
        });
        starAdapter = new StarAdapter();
        maqd_appraise_rv.setAdapter(starAdapter);
    }

    /**
     * Only the views needed before data arrives are looked up here; the context-block views are
     * found when the data picks one.
     */
    private void findviews() {
        qaDetailsRecycler = (RecyclerView) findViewById(R.id.qa_details_recycler);
        maqd_appraise_parent = (LinearLayout) findViewById(R.id.maqd_ask_appraise_parent);
        maqd_appraise_rv_parent = (LinearLayout) findViewById(R.id.maqd_appraise_rv_parent);
        maqd_appraise_tv = (TextView) findViewById(R.id.maqd_appraise_tv);
        maqd_appraise_rv = (RecyclerView) findViewById(R.id.maqd_appraise_rv);
        maqd_ask_addition = (TextView) findViewById(R.id.maqd_ask_addition);

        video_simple_parent = (ConstraintLayout) findViewById(R.id.video_simple_parent);
        video_simple = (CustomVideoSimple) findViewById(R.id.video_simple);
        // Posted so the layout params exist; the player gets full screen width and a 16:9 height,
        // so a width of 1080 gives 1080*9/16 = 607 in integer division.
        video_simple.post(() -> {
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            video_simple.getLayoutParams().width = screenWidth;
            video_simple.getLayoutParams().height = screenWidth * 9 / 16;
        });
    }

    private void initClassVideo(String askContent, String liveId) {
        class_name_layout = (LinearLayout) findViewById(R.id.class_name_layout);
        class_name_layout.setVisibility(View.VISIBLE);
        class_name = (TextView) findViewById(R.id.class_name);
        class_name.setText(askContent);
        // The live class opens only when `isFastDoubleShake()` returns true, passing the `liveId`
        // captured from the loaded data.
        class_name_layout.setOnClickListener(v -> {
            if (isFastDoubleShake()) {
                CcLoginHelper.login(mContext, false, liveId, null, false, null);
            }
        });
    }

    private void initQuestionContent(String askSource, String askEntityId, String askContent) {
        question_material_layout = (ConstraintLayout) findViewById(R.id.question_material_layout);
        question_material_layout.setVisibility(View.VISIBLE);
        // Removes every whitespace character, so line breaks and spaces in the material do not
        // affect the fitted text.
        String content = askContent.replaceAll("\\s*", "");
        // Posted because the widths read below are zero until the layout pass has run.
        question_material_layout.post(() -> {
            question_material_look = (LinearLayout) findViewById(R.id.question_material_look);
            question_material = (TextView) findViewById(R.id.question_material);
            TextPaint paint = question_material.getPaint();
            int paddingLeft = question_material.getPaddingLeft();
            int paddingRight = question_material.getPaddingRight();

            // At most two lines, leaving room for the "look" button
            float lookWidth = 2 * question_material_look.getWidth();
            float textWidth = question_material.getWidth() - paddingLeft - paddingRight;
            int line = MyTextUtils.calculateLineCountForTextView(question_material, content);
            // The line count is capped at two.
            int maxLine = line > 2 ? 2 : line;
            // The width budget is the usable line width times the line count, minus twice the
            // button width. For example, a 600 px usable width with two lines and a 100 px button
            // leaves 1200 - 200 = 1000 px, and the text is elided in the middle.
            CharSequence s = TextUtils.ellipsize(content, paint, textWidth * maxLine - lookWidth, TextUtils.TruncateAt.MIDDLE);
            question_material.setText(s);
            // Opens the objective ("3") or subjective ("4") question screen with a single-id list
            // built from `askEntityId`.
            question_material_layout.setOnClickListener(v -> {
                ArrayList<String> ids = new ArrayList<>(1);
                ids.add(askEntityId);
                if (TextUtils.equals(askSource, "3")) {
                    readyGo(MineObjectQuestion2023Activity.class, MineObjectQuestion2023Activity.getBundle(ids));
                } else if (TextUtils.equals(askSource, "4")) {
                    readyGo(MineSubjectiveQuestion2023Activity.class, MineSubjectiveQuestion2023Activity.getQaBundle(ids));
                } else {
                    showToast("类型错误");
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result from the follow-up screen is handled here; every other case goes to
        // the superclass.
        if (requestCode == QA_SERVICE_DETAILS_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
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
    public void finish() {
        // When the question is not collected (tag "0"), the question id is returned with result
        // code `QA_SERVICE_DETAILS_RESULT`. The tag is set only after details arrive, so the
        // question list value was loaded by then.
        if (rightBtn.getTag() != null) {
            if (TextUtils.equals(rightBtn.getTag().toString(), "0")) {
                Intent intent = new Intent();
                intent.putExtra("id", viewModel.getQuestionList().getValue().getQuestionId());
                setResult(QA_SERVICE_DETAILS_RESULT, intent);
            }
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (video_simple != null) {
            // Releases the player shared by voice and video playback.
            video_simple.release();
        }
    }

    /**
     * Always shows five stars. `startLevel` is the zero-based index of the highest lit star, with
     * -1 meaning none, and an `ifRating` of "0" means the user may still rate.
     */
    class StarAdapter extends BaseRvAdapter<Object, StarAdapter.ViewHolder> {
        private int startLevel = -1;
        private String ifRating = "0";

        public void setIfRating(String ifRating) {
            this.ifRating = ifRating;
        }

        public int getStartLevel() {
            // Converts back to a 1-based score, so index 2 submits 3.
            return startLevel + 1;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_img;
        }

        @Override
        public ViewHolder getViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every star at or before the selected index is lit.
            if (position <= startLevel) {
                holder.startImg.setImageResource(R.mipmap.mine_icon_start_select);
            } else {
                holder.startImg.setImageResource(R.mipmap.mine_icon_start_un_select);
            }
        }

        public void setStar(Integer startLevel, String ifRating) {
            // Converts the server's 1-based score to an index: 4 becomes 3, lighting positions 0
            // to 3, and null becomes -1.
            this.startLevel = startLevel == null ? -1 : startLevel - 1;
            this.ifRating = ifRating;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return 5;
        }

        class ViewHolder extends BaseRvAdapter.ViewHolder {
            ImageView startImg;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                startImg = ((ImageView) itemView);
                startImg.setOnClickListener(v -> {
                    // Taps act only while the question is unrated. The tapped star becomes the
                    // selection and is redrawn, then a confirm dialog opens. Confirming submits
                    // the score for `lastId`, while cancelling keeps the highlighted stars without
                    // submitting.
                    if (TextUtils.equals(ifRating, "0")) {
                        if (startLevel != getLayoutPosition()) {
                            startLevel = getLayoutPosition();
                            notifyDataSetChanged();
                        }
                        JAnalyticsUtil.answer_detail_evaluate(null);
                        Dialog2023.showCurrencyDialog(MineQaDetailsStudentActivity.this, "是否提交评价", "取消", "确定", new Dialog2023.DialogClickListener() {
                            @Override
                            public void confirm() {
                                showDialogLoading();
                                viewModel.submitAppraise(lastId, getStartLevel());
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }
                });
            }
        }
    }
}
