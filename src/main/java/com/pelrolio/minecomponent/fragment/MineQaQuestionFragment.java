/*
 * Builds the screen where a user writes a question, picks a subject from a grid loaded through the
 * view model, attaches up to three photos or videos, and submits it. The factory methods choose
 * between a new question, which carries subject, class, source and entity ids, and an append to an
 * existing question, which carries only its id. getBundle copies these into one shared
 * MineAskSubmitEntity that submit later completes with the trimmed text. initViewsAndEvents runs a
 * fixed order: read arguments, bind views, set adapters and listeners, observe the view model,
 * then fetch subjects. A successful submit clears the form and then notifies or closes the hosting
 * activity.
 */
package com.pelrolio.minecomponent.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.entity.LawEntity;
import com.pelrolio.app.utils.CustomPictureSelectorStyle;
import com.pelrolio.app.utils.GlideEngine;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineNewQaActivity;
import com.pelrolio.minecomponent.activity.MineQaServiceActivity;
import com.pelrolio.minecomponent.entity.MineAskSubmitEntity;
import com.pelrolio.minecomponent.viewmodel.MineAskQuestionViewModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;

import java.util.ArrayList;
import java.util.List;

/*
 * Module 个人中心
 *
 * 创建、提问、提交问题
 *
 */

public class MineQaQuestionFragment extends BaseFragment {

    /**
     * Argument keys written by the factory methods and read back in getBundle, so a key renamed in
     * one place must be renamed in the other.
     */
    public static final String TYPE_SERVICE = "serviceType";
    public static final String ASK_SOURCE = "askSource";
    public static final String APPEND = "ifAppend";
    public static final String ID_LAW = "lawId";
    public static final String ID_CLASS = "classId";
    public static final String ID_ASK_ENTITY = "askEntityId";
    public static final String VIDEO_TIME = "videoTime";
    public static final String ID_QUESTION = "questionId";

    /**
     * Builds a fragment for a new question: APPEND is false, so getBundle reads these ids, and any
     * of them may be null. A null or empty lawId makes the fragment show the subject grid and
     * fetch the list. VIDEO_TIME is not stored, so if askSource is "2", getInt falls back to 0.
     */
    public static MineQaQuestionFragment getAskFragment(@Nullable String lawId,
                                                        @Nullable String classId,
                                                        @Nullable String serviceType,
                                                        @Nullable String askSource,
                                                        @Nullable String askEntityId) {
        MineQaQuestionFragment fragment = new MineQaQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(APPEND, false);
        bundle.putString(ID_LAW, lawId);
        bundle.putString(TYPE_SERVICE, serviceType);
        bundle.putString(ID_CLASS, classId);
        bundle.putString(ASK_SOURCE, askSource);
        bundle.putString(ID_ASK_ENTITY, askEntityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the overload above, but it also stores videoTime. getBundle reads that value only
     * when askSource equals "2" and ignores it for any other source.
     */
    public static MineQaQuestionFragment getAskFragment(@Nullable String lawId,
                                                        @Nullable String classId,
                                                        @Nullable String serviceType,
                                                        @Nullable String askSource,
                                                        @Nullable String askEntityId,
                                                        @Nullable int videoTime) {
        MineQaQuestionFragment fragment = new MineQaQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(APPEND, false);
        bundle.putString(ID_LAW, lawId);
        bundle.putString(TYPE_SERVICE, serviceType);
        bundle.putString(ID_CLASS, classId);
        bundle.putString(ASK_SOURCE, askSource);
        bundle.putString(ID_ASK_ENTITY, askEntityId);
        bundle.putInt(VIDEO_TIME, videoTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment that appends to an existing question: only the question id and APPEND true
     * are stored. The subject grid is hidden and no subject is checked on submit. serviceType
     * falls back to "3" in getBundle because it is never put here.
     */
    public static MineQaQuestionFragment getAskAgainFragment(@NonNull String questionId) {
        MineQaQuestionFragment fragment = new MineQaQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(APPEND, true);
        bundle.putString(ID_QUESTION, questionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set once in getBundle. It hides the subject grid, skips subject validation and the subject
     * fetch, and is passed to submitQuestionAsk to select the append request.
     */
    private boolean isAppend = false;
    private RecyclerView mfmaq_select_subject_rv;
    private EditText askQuestionContent;
    private TextView askQuestionNumber;
    private RecyclerView mfmaq_question_img_list;
    private TextView mfmaq_submit;
    private MineAskQuestionViewModel viewModel;
    /**
     * One list shared by the thumbnail adapter, the picker (through setSelectedData) and submit.
     * The initial capacity matches the picker's limit of three; the list itself has no cap.
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<LocalMedia>(3);
    private PictureAdapter pictureAdapter = new PictureAdapter();
    /**
     * Untrimmed text length, kept current by the TextWatcher. Only the 500-character maximum uses
     * it; the 20-character minimum is checked on the trimmed text.
     */
    private int countSum = 0;
    private String lawId;
    private String serviceType;
    private String classId;
    private String askSource;
    private int videoTime;
    private String askEntityId;
    private String questionId;
    private TextView mfmaq_select_law_pre;

    /**
     * Collects fields from the arguments and, at submit, the subject and the text. clean() is
     * called after a successful submit and whenever the image selection changes.
     */
    private MineAskSubmitEntity askSubmitEntity = new MineAskSubmitEntity();
    private LawAdapter lawAdapter = new LawAdapter();
    /**
     * Set in initLawAdapter before the grid adapter is attached, because every LawAdapter holder
     * sizes its row from it. When the grid is hidden the value stays 0, but no grid holders are
     * created.
     */
    private int itemHeight;

    /**
     * Append mode reads only the question id. New-question mode reads the four ids and sets the
     * class, source and entity id on the entity, and sets the video time only for one source
     * value. serviceType is stored in both modes.
     */
    private void getBundle(@NonNull Bundle bundle) {
        isAppend = bundle.getBoolean(APPEND, false);
        serviceType = bundle.getString(TYPE_SERVICE, "3");
        if (isAppend) {
            questionId = bundle.getString(ID_QUESTION);
            askSubmitEntity.setQuestionId(questionId);
        } else {
            lawId = bundle.getString(ID_LAW);// 科目
            classId = bundle.getString(ID_CLASS);
            askSource = bundle.getString(ASK_SOURCE);
            askEntityId = bundle.getString(ID_ASK_ENTITY);
            askSubmitEntity.setClassId(classId);
            askSubmitEntity.setAskSource(askSource);
            askSubmitEntity.setAskEntityId(askEntityId);
            // TextUtils.equals returns false for a null askSource, so a missing source never reads
            // VIDEO_TIME.
            if (TextUtils.equals(askSource, "2")) {
                videoTime = bundle.getInt(VIDEO_TIME);
                askSubmitEntity.setVideoTime(videoTime);
            }
        }
        askSubmitEntity.setServiceType(serviceType);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_mine_ask_question;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments getBundle is skipped: isAppend stays false and lawId null, so the
        // subject grid is shown and fetched, while serviceType stays unset on the entity.
        if (getArguments() != null) {
            getBundle(getArguments());
        }
        // The view model is scoped to this fragment, so its LiveData and any in-flight request
        // belong to this screen alone.
        viewModel = ViewModelProviders.of(MineQaQuestionFragment.this).get(MineAskQuestionViewModel.class);
        // Views must be bound before the adapters and listeners use them. getLawList runs last,
        // after the observers exist, so its result or error is always delivered to them.
        findViews();
        initViews();
        initClick();
        initModel();
        getLawList();
    }

    /**
     * Uses the same condition as initLawAdapter, so subjects are fetched only when the grid is
     * visible. The loading dialog shown here is hidden by the law-list observer or the error
     * observer.
     */
    private void getLawList() {
        if (isAppend || !TextUtils.isEmpty(lawId)) {
            return;
        }
        showDialogLoading();
        viewModel.getLawListData();
    }

    private void initModel() {
        // Every error closes the loading dialog. Only an error typed "getLawList" swaps in the
        // empty view with a retry click that calls getLawListData again without reopening the
        // dialog; any other error, such as a failed submit, only shows its message.
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity errorEntity) {
                hideDialogLoading();
                if (TextUtils.equals(errorEntity.getType(), "getLawList")) {
                    toggleShowEmpty(true, "获取法列表失败，请点击重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewModel.getLawListData();
                        }
                    });
                } else {
                    showToast(errorEntity.getMessage());
                }
            }
        });
        // On success the entity, text and images are cleared. setText("") fires the TextWatcher,
        // which resets countSum to 0 and the counter to "0/500". The two host checks are
        // independent: a MineQaServiceActivity host is told through submitSuccess, and a
        // MineNewQaActivity host gets RESULT_OK and finishes.
        viewModel.getSubmitResult().observe(this, s -> {
            // 发送成功，清空数据
            askSubmitEntity.clean();
            askQuestionContent.setText("");
            selectImages.clear();
            pictureAdapter.notifyDataSetChanged();
            hideDialogLoading();
            showToast(s);

            if (MineQaQuestionFragment.this.requireActivity() instanceof MineQaServiceActivity) {
                ((MineQaServiceActivity) MineQaQuestionFragment.this.requireActivity()).submitSuccess();// 通知Activity
            }

            if (MineQaQuestionFragment.this.requireActivity() instanceof MineNewQaActivity) {
                MineQaQuestionFragment.this.requireActivity().setResult(Activity.RESULT_OK);
                MineQaQuestionFragment.this.requireActivity().finish();// 关闭页面
            }
        });
        // Hides the dialog and any earlier retry view, then hands the list to the grid.
        // currentPosition starts at 0, so the first subject is preselected.
        viewModel.getLawList().observe(this, list -> {
            hideDialogLoading();
            toggleShowEmpty(false, null, null);
            lawAdapter.setData(list);
        });
    }

    private void initClick() {
        // For a new question the subject comes from the fixed lawId argument or, if that is empty,
        // from the grid's selected item. For example, with no lawId and the third chip tapped,
        // currentPosition is 2 and the id of the item at index 2 is sent. Despite its name,
        // lawName holds an id in both cases.
        mfmaq_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAppend) {
                    // 科目处理
                    String lawName;
                    if (TextUtils.isEmpty(lawId)) {
                        lawName = lawAdapter.getLawName();
                    } else {
                        lawName = lawId;
                    }
                    if (TextUtils.isEmpty(lawName)) {
                        showToast("请选择科目");
                        return;
                    }
                    askSubmitEntity.setLawId(lawName);
                }

                // The allowed length is 20 to 500 characters, inclusive. The minimum is checked
                // against the trimmed text, which is what submit sends.
                if (askQuestionContent.getText().toString().trim().length() < 20)
                    ToastUtils.showShortToast(mContext, "字数少于20");
                else if (countSum > 500)
                    ToastUtils.showShortToast(mContext, "超出最大字数限制");
                else {
                    // Example: a 498-character question with five trailing spaces has a countSum
                    // of 503 and is rejected as too long, although the trimmed text sent would be
                    // 498 characters.
                    submit();
                }
            }
        });
        // onTextChanged runs for typed edits and for programmatic setText alike, so the counter
        // and countSum always follow the field's full, untrimmed length.
        askQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 37 characters typed give a countSum of 37 and a counter of "37/500".
                countSum = s.length();
                askQuestionNumber.setText(countSum + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Continues only when isFastDoubleShake() returns true, so a rejected repeat tap neither shows
     * the dialog nor sends a second request. The entity receives the trimmed text, and the current
     * selectImages list is passed alongside it.
     */
    private void submit() {
        if (!isFastDoubleShake()) {
            return;
        }
        showDialogLoading();
        askSubmitEntity.setContent(askQuestionContent.getText().toString().trim());
        viewModel.submitQuestionAsk(isAppend, askSubmitEntity, selectImages);
    }

    private void initViews() {
        initLawAdapter();
        initPictureAdapter();
    }

    /**
     * Used when an existing thumbnail is tapped: it opens a viewer over selectImages at the tapped
     * position rather than the gallery.
     */
    private PictureSelectionPreviewModel getPicturePreview() {
        // 预览界面样式(仅用于预览界面)
        return PictureSelector.create(this)
                .openPreview()
                .setSelectorUIStyle(new CustomPictureSelectorStyle(mContext))
                .setImageEngine(new GlideEngine())
                .isVideoPauseResumePlay(true);
    }

    /**
     * Opens the gallery with the camera enabled for up to three items, limited to mp4, jpeg and
     * png. setSelectedData seeds it with the current list, so the result that onResult receives is
     * the whole new selection, not an addition to it.
     */
    private PictureSelectionModel getPictureSelector() {
        return PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                // 相册UI(非必需)
                .setSelectorUIStyle(new CustomPictureSelectorStyle(mContext))
                // 图片加载引擎
                .setImageEngine(new GlideEngine())
                // 是否显示预览-图片
                .isPreviewImage(true)
                // 是否显示拍照按钮
                .isDisplayCamera(true)
                // 最大选择数量
                .setMaxSelectNum(3)
                // 拍照是否旋转
                .isCameraRotateImage(true)
                // 是否显示预览-视频
                .isPreviewVideo(true)
                // 视频是否支持暂停与恢复
                .isVideoPauseResumePlay(true)
                // 设置已选数据 配合预览删除使用
                .setSelectedData(selectImages)
                // 达到限制时是否禁用
                .isMaxSelectEnabledMask(true)
                // 视频格式
                .setCameraVideoFormat("video/mp4")
                // 屏幕方向
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxVideoSelectNum(3)
                .setRecordVideoMaxSecond(300)
                .setSelectMaxDurationSecond(300)
                .setQueryOnlyMimeType("video/mp4", "image/jpeg", "image/png")
                .isWithSelectVideoImage(true);
    }

    /**
     * A horizontal strip of thumbnails with 18dp to the right of each cell.
     */
    private void initPictureAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mfmaq_question_img_list.setLayoutManager(manager);
        mfmaq_question_img_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = ScreenUtil.dip2px(mContext, 18f);
            }
        });
        mfmaq_question_img_list.setAdapter(pictureAdapter);
    }

    /**
     * Hides the label and the grid when appending or when the subject came in as an argument; in
     * both cases the submit click never reads the grid. Otherwise it builds a four-column grid.
     */
    private void initLawAdapter() {
        if (isAppend || !TextUtils.isEmpty(lawId)) {
            mfmaq_select_law_pre.setVisibility(View.GONE);
            mfmaq_select_subject_rv.setVisibility(View.GONE);
            return;
        }
        itemHeight = DensityUtils.dip2px(mContext, 22f);
        int rect18 = DensityUtils.dip2px(mContext, 18f);
        int rect6 = DensityUtils.dip2px(mContext, 6f);
        int rect12 = DensityUtils.dip2px(mContext, 12f);
        int rectTop = DensityUtils.dip2px(mContext, 10f);
        mfmaq_select_subject_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mfmaq_select_subject_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Each column's left plus right offset totals 18dp, so all four cells get the same
                // width. The gap between neighbours is always 24dp: 18+6, 12+12, 6+18. Example:
                // position 6 is column 2, so it gets 12dp left and 6dp right.
                switch (childAdapterPosition % 4) {
                    case 0:
                        outRect.right = rect18;
                        break;
                    case 1:
                        outRect.left = rect6;
                        outRect.right = rect12;
                        break;
                    case 2:
                        outRect.left = rect12;
                        outRect.right = rect6;
                        break;
                    case 3:
                        outRect.left = rect18;
                        break;

                }
                // Positions 0 to 3 form the first row and get no top offset; from position 4 on
                // each row is spaced 10dp below the one above.
                if (childAdapterPosition / 4 != 0) {
                    outRect.top = rectTop;
                }
            }
        });
        mfmaq_select_subject_rv.setAdapter(lawAdapter);
    }

    /**
     * Reads from the inflated root view, which must exist before initViewsAndEvents calls this.
     */
    private void findViews() {
        this.mfmaq_select_law_pre = view.findViewById(R.id.mfmaq_select_law_pre);
        this.mfmaq_select_subject_rv = view.findViewById(R.id.mfmaq_select_law_rv);
        this.askQuestionContent = view.findViewById(R.id.mfmaq_question_content);
        this.askQuestionNumber = view.findViewById(R.id.mfmaq_question_number);
        this.mfmaq_question_img_list = view.findViewById(R.id.mfmaq_question_img_list);
        this.mfmaq_submit = view.findViewById(R.id.mfmaq_submit);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Deletes the picker's cached files, but only when write-storage permission is granted;
     * otherwise they stay on disk.
     */
    private void clearPictureCache() {
        // 清除所有缓存图片
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureCacheManager.deleteAllCacheDirFile(mContext);
        }
    }

    /**
     * Empties the entity's success list, calls clean(), drops the reference and removes the
     * picker's cache before the base class tears down.
     */
    @Override
    public void onDestroy() {
        askSubmitEntity.getSuccessList().clear();
        askSubmitEntity.clean();
        askSubmitEntity = null;
        clearPictureCache();
        super.onDestroy();
    }

    /**
     * Shows one cell per selected item plus a trailing add cell while fewer than three are
     * selected.
     */
    private class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mine_qa_service_ask_img_select, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                // Positions past the end of selectImages throw IndexOutOfBoundsException, and the
                // catch renders the add cell. With two items, positions 0 and 1 load media and
                // position 2 becomes the add cell with its delete icon hidden.
                LocalMedia media = selectImages.get(position);
                Glide.with(holder.itemView.getContext())
                        .load(media.getPath())
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL)
                        .into(holder.askQuestionImg);
                holder.askQuestionImgDelete.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                Glide.with(holder.itemView.getContext())
                        .load(R.mipmap.add_img)
                        .into(holder.askQuestionImg);
                holder.askQuestionImgDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Example: 0 items give 1 cell, 2 give 3, and 3 give 3 because no add cell is shown at
            // the limit.
            int size = selectImages.size();

            if (size < 3)
                size += 1;

            return size;
        }

        /**
         * Handles clicks on a cell and also receives the picker's result when this holder opened
         * it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnResultCallbackListener<LocalMedia> {

            AppCompatImageView askQuestionImg;
            AppCompatImageView askQuestionImgDelete;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                askQuestionImg = itemView.findViewById(R.id.ask_question_img);
                askQuestionImgDelete = itemView.findViewById(R.id.ask_question_img_delete);
                askQuestionImg.setOnClickListener(this);
                askQuestionImgDelete.setOnClickListener(this);
            }

            @Override
            public void onClick(final View v) {
                // The view id is captured before the permission request, and the position is read
                // inside the callback, after permission has been granted.
                final int id = v.getId();
                requestPermission(() -> {
                    int layoutPosition = getLayoutPosition();
                    if (id == R.id.ask_question_img) {
                        requestPermission2(() -> {
                            // The delete icon's visibility tells the two cell types apart: hidden
                            // means the add cell, which opens the picker; visible means a
                            // thumbnail, which opens the preview at that position.
                            if (askQuestionImgDelete.getVisibility() == View.GONE)
                                getPictureSelector().forResult(this);
                            else
                                getPicturePreview().startFragmentPreview(layoutPosition, false, selectImages);
                        }, getString(R.string.mine_permission_photo_camera), Constants.PERMISSION_CAMERA);

                    } else if (id == R.id.ask_question_img_delete) {
                        // Example: with three items, deleting position 1 leaves two. The removal
                        // is signalled at 1, then the returning add cell is signalled at index 2,
                        // so the adapter's count of 3 matches getItemCount.
                        askSubmitEntity.clean();
                        selectImages.remove(layoutPosition);
                        PictureAdapter.this.notifyItemRemoved(layoutPosition);
                        if (selectImages.size() == 2)
                            PictureAdapter.this.notifyItemInserted(selectImages.size());
                    }
                }, Constants.PERMISSION_CAMERA);
            }

            // 选择后
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Replaces the list rather than appending, because the picker was seeded with the
                // previous selection. The refresh is posted to the thumbnail list's message queue
                // instead of being run directly.
                askSubmitEntity.clean();
                selectImages.clear();
                selectImages.addAll(result);
                mfmaq_question_img_list.post(() -> pictureAdapter.notifyDataSetChanged());
            }

            @Override
            public void onCancel() {

            }
        }
    }

    /**
     * A single-choice subject grid. currentPosition starts at 0, so the first item counts as
     * selected until another one is tapped.
     */
    class LawAdapter extends BaseRvAdapter<LawEntity, LawAdapter.ViewHolder> {

        private int currentPosition = 0;

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.ait_tv.setText(mData.get(position).getName());
            // Only the selected position gets the highlighted background and text colour; every
            // other position is reset, so recycled holders never keep an old highlight.
            if (currentPosition == position) {
                holder.ait_tv.setBackgroundResource(R.drawable.bg_f2f8ff_radio_15);
                holder.ait_tv.setTextColor(Color.parseColor("#217ff3"));
            } else {
                holder.ait_tv.setBackgroundResource(R.drawable.bg_f5f5f5_radio_17);
                holder.ait_tv.setTextColor(Color.parseColor("#999999"));
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.app_item_tv;
        }

        @Override
        public ViewHolder getViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        /**
         * Returns the id of the selected entity, not its name. The submit click calls it only when
         * lawId is empty, which is when the list was fetched into mData.
         */
        public String getLawName() {
            return mData.get(currentPosition).getId();
        }

        public class ViewHolder extends BaseRvAdapter.ViewHolder {
            TextView ait_tv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Row height comes from itemHeight, which initLawAdapter set to 22dp before
                // attaching this adapter; the text size is fixed at 12sp.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = itemHeight;
                itemView.setLayoutParams(layoutParams);
                ait_tv = itemView.findViewById(R.id.ait_tv);
                ait_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // A tap stores the layout position as the selection and rebinds every item, so the
                // previously highlighted chip is redrawn unselected.
                itemView.setOnClickListener(v -> {
                    currentPosition = getLayoutPosition();
                    notifyDataSetChanged();
                });
            }
        }
    }
}
