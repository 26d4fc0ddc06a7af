/*
 * Collects either a new after-class question or a follow-up to an existing one, with text and up
 * to three images, and hands it to the view model for submission. getBundleExtras picks the mode.
 * Follow-up mode fills askSubmitEntity with the append flag, user id and question id and hides the
 * subject and class rows; new-question mode keeps the package type, id and code and loads the
 * class list. initViewsAndEvents runs findViews first because every later step uses those views,
 * and initViews creates the class dialog that the class-list observer fills. askSubmitEntity is
 * the shared state written by the subject result, the class observer, the dialog and submit(), and
 * the submit observer ends the screen with RESULT_OK.
 */
package com.pelrolio.minecomponent.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SingleListDialog;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineAskSubmitEntity;
import com.pelrolio.minecomponent.entity.MineUserClassesEntity;
import com.pelrolio.minecomponent.viewmodel.MineAskQuestionViewModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 ：课后答疑-提问界面
 */
@Deprecated
public class MineAskQuestionActivity extends BaseActivity {

    /**
     * Request code passed to readyGoForResult when opening the subject picker and matched again in
     * onActivityResult.
     */
    public static final int SELECT_SUBJECT_REQUEST = 1203;

    /**
     * Extra keys read in getBundleExtras; SUBJECT_ID and SUBJECT_NAME are also used both for the
     * bundle sent to the subject picker and for reading its result intent.
     */
    public static final String CODE = "code";
    public static final String ID_QUESTION = "questionId";
    public static final String SUBJECT_ID = "subjectId";
    public static final String SUBJECT_NAME = "subjectName";
    public static final String APPEND = "ifAppend";
    public static final String PACAGEID = "packageId";
    public static final String PACAGETYPE = "packageType";


    private RelativeLayout askSelectSubjectParent;
    private TextView askSelectSubject;
    private ConstraintLayout askSelectClassParent;
    private TextView askSelectClass;
    private EditText askQuestionContent;
    private TextView askQuestionNumber;
    private RecyclerView askQuestionImgList;

    private MineAskQuestionViewModel viewModel;
    private SingleListDialog singleListDialog;

    /**
     * Images attached to the question; submit() passes this list to the view model, and
     * PictureAdapter draws one cell per entry plus an add cell while there are fewer than three.
     */
    private List<LocalMedia> selectImages = new ArrayList<>(3);
    private PictureAdapter pictureAdapter = new PictureAdapter();
    /**
     * Untrimmed length of the content field, kept current by the text watcher and used only for
     * the upper length check.
     */
    private int countSum = 0;

    /**
     * Request body built up across the screen: subject id from the picker result, class id and
     * title from the class list or dialog, content in submit().
     */
    private MineAskSubmitEntity askSubmitEntity = new MineAskSubmitEntity();
    private String code;
    private String questionId;
    private String packageId;
    private String packageType;
    private boolean isAppend;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getBoolean yields false when APPEND is absent, so a missing extra opens the new-question
        // mode.
        isAppend = extras.getBoolean(APPEND);
        if (isAppend) {
            questionId = extras.getString(ID_QUESTION);
            askSubmitEntity.setIfAppend("1");
            // Only follow-ups set the user id and question id here; new questions are identified
            // by subject and class instead.
            askSubmitEntity.setUserId(AppApplication.getInstance().getUserId_2());
            askSubmitEntity.setQuestionId(questionId);
        } else {
            packageType = extras.getString(PACAGETYPE);
            packageId = extras.getString(PACAGEID);
            code = extras.getString(CODE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_ask_question;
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
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineAskQuestionViewModel.class);
        findViews();
        initViews();
        initData();
        initClick();
        initModel();
    }

    private void initModel() {

        // Any model error hides the loading dialog that submit() opened and shows the error
        // message.
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity entity) {
                hideDialogLoading();
                showToast(entity.getMessage());
            }
        });

        viewModel.getClassList().observe(this, new Observer<ArrayList<MineUserClassesEntity>>() {
            @Override
            public void onChanged(@Nullable final ArrayList<MineUserClassesEntity> mineUserClassesEntities) {
                // Null, empty or multi-entry lists fill the dialog with class names so the user
                // must choose; exactly one class is chosen automatically. For a single class named
                // "A" the label shows "A", classId is its id and the title becomes "A:" plus the
                // user's nickname plus "的问题".
                if (mineUserClassesEntities == null || mineUserClassesEntities.size() != 1) {
                    ArrayList<String> list = new ArrayList<>();
                    if (mineUserClassesEntities != null) {
                        for (MineUserClassesEntity entity : mineUserClassesEntities) {
                            list.add(entity.getName());
                        }
                    }
                    singleListDialog.setPicker(list);
                } else {
                    askSelectClass.setText(mineUserClassesEntities.get(0).getName());
                    askSubmitEntity.setClassId(mineUserClassesEntities.get(0).getId() + "");
                    // Same title format as certainClick in initDialog, so both ways of choosing a
                    // class give the same title.
                    askSubmitEntity.setTitle(mineUserClassesEntities.get(0).getName() + ":" + SerializeUtils.getInfoEntity(mContext).getNcName() + "的问题");
                }
            }
        });

        viewModel.getSubmitResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Success hides the loading dialog, shows the returned text and returns RESULT_OK
                // to the caller before closing.
                hideDialogLoading();
                showToast(s);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initData() {
        // Follow-ups skip loading classes, because the class row is hidden and the class is not
        // validated for them.
        if (!isAppend) {
            // 班级数据
            viewModel.getClassData(packageType);
        }
    }

    private void initClick() {
        // 提交
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subject and class are required only for new questions; a follow-up needs just
                // the content.
                if (!isAppend) {
                    // 验证科目
                    if (TextUtils.isEmpty(askSubmitEntity.getLawId())) {
                        showToast("请选择科目");
                        return;
                    }
                    // 验证班级
                    if (TextUtils.isEmpty(askSubmitEntity.getClassId())) {
                        showToast("请选择班级");
                        return;
                    }
                }
                // The allowed range is 20 to 100 inclusive. The minimum is checked against the
                // trimmed content, which is what submit() sends.
                if (askQuestionContent.getText().toString().trim().length() < 20) {
                    ToastUtils.showShortToast(mContext, "字数少于20");
                } else if (countSum > 100) {
                    ToastUtils.showShortToast(mContext, "字数超出");
                } else {
                    submit();
                }

            }
        });
        // 字数监听
        askQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is not capped, so typing 120 characters shows "120/100" until the
                // submit check rejects it.
                countSum = s.length();
                askQuestionNumber.setText(countSum + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 选择班级
        askSelectClassParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows whatever names the class-list observer last set; before the
                // data arrives it has no entries.
                singleListDialog.show();
            }
        });
        // 选择科目
        askSelectSubjectParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The subject picker receives packageId under SUBJECT_ID and the currently shown
                // subject name under SUBJECT_NAME.
                bundle.putString(SUBJECT_ID, packageId);
                bundle.putString(SUBJECT_NAME, askSelectSubject.getText().toString().trim());
                readyGoForResult(MineSelectSubjectActivity.class, SELECT_SUBJECT_REQUEST, bundle);
            }
        });
    }

    private void submit() {
        // When isFastDoubleShake() returns false the tap is dropped, so no content is set and no
        // request is sent.
        if (!isFastDoubleShake()) {
            return;
        }
        // The content is trimmed before it is stored, which is why the lower length check also
        // uses the trimmed text.
        askSubmitEntity.setContent(askQuestionContent.getText().toString().trim());
        // The loading dialog is closed by either the submit-result observer or the error observer.
        showDialogLoading();
        viewModel.submitQuestionAsk(isAppend, askSubmitEntity, selectImages);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //  选择科目
                case SELECT_SUBJECT_REQUEST:
                    String subjectName = data.getStringExtra(SUBJECT_NAME);
                    String subjectId = data.getStringExtra(SUBJECT_ID);
                    // A result lacking either the name or the id leaves the previous subject and
                    // lawId unchanged.
                    if (TextUtils.isEmpty(subjectName) || TextUtils.isEmpty(subjectId)) {
                        return;
                    }
                    askSubmitEntity.setLawId(subjectId);
                    askSelectSubject.setText(subjectName);
                    break;
                // 选择图片回调
                case 188:
                    // After clearing, the adapter reports a single cell, the add button; the
                    // refresh is posted to the list rather than run directly.
                    selectImages.clear();
                    askQuestionImgList.post(new Runnable() {
                        @Override
                        public void run() {
                            pictureAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }

    private void initViews() {
        // The title bar's right text acts as the submit button whose click handler is set in
        // initClick.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("提交");
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_blue_2022, null));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        askQuestionImgList.setLayoutManager(manager);
        askQuestionImgList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 每张图片右侧留出间距
                outRect.right = ScreenUtil.dip2px(mContext, 18.0F);
            }
        });
        askQuestionImgList.setAdapter(pictureAdapter);

        // In follow-up mode initDialog is never called, so singleListDialog stays null and the
        // class row that opens it is hidden.
        if (isAppend) {
            // 追问
            askSelectSubjectParent.setVisibility(View.GONE);
            askSelectClassParent.setVisibility(View.GONE);
        } else {
            // 提问
            initDialog();
        }
    }

    private void initDialog() {
        singleListDialog = new SingleListDialog(mContext);
        singleListDialog.setTitle("选择班级");
        singleListDialog.setOnCertainClickListener(new SingleListDialog.OnCertainClickListener() {
            @Override
            public void certainClick(int position) {
                // The position indexes the view model's class list, which is in the same order as
                // the names the observer gave the dialog.
                MineUserClassesEntity classBean = viewModel.getClassBean(position);
                askSubmitEntity.setClassId(classBean.getId() + "");
                UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
                String title = classBean.getName() + ":" + infoEntity.getNcName() + "的问题";
                askSubmitEntity.setTitle(title);
                askSelectClass.setText(classBean.getName());
            }
        });
    }

    private void findViews() {
        askSelectSubjectParent = (RelativeLayout) findViewById(R.id.ask_select_subject_parent);
        askSelectSubject = (TextView) findViewById(R.id.ask_select_subject);
        askSelectClassParent = (ConstraintLayout) findViewById(R.id.ask_select_class_parent);
        askSelectClass = (TextView) findViewById(R.id.ask_select_class);
        askQuestionContent = (EditText) findViewById(R.id.ask_question_content);
        askQuestionNumber = (TextView) findViewById(R.id.ask_question_number);
        askQuestionImgList = (RecyclerView) findViewById(R.id.ask_question_img_list);
    }

    private void clearPictureCache() {
        hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        clearPictureCache();
        super.onDestroy();
    }

    /**
     * Lists selectImages in order, followed by an add-image cell while fewer than three images are
     * chosen.
     */
    private class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_qa_service_ask_img_select, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // Positions past the end of selectImages throw IndexOutOfBoundsException, and that
            // case draws the add button; with two images, position 2 is the add cell without a
            // delete icon.
            try {
                LocalMedia localMedia = selectImages.get(position);
                Glide.with(holder.itemView.getContext())
                        .load(localMedia.getPath())
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(holder.askQuestionImg);
                holder.askQuestionImgDelete.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                // 末尾的添加图片按钮
                Glide.with(holder.itemView.getContext())
                        .load(R.mipmap.add_img)
                        .into(holder.askQuestionImg);
                holder.askQuestionImgDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // 0 images give 1 cell, 2 images give 3 cells, and 3 images give 3 cells because the
            // add cell disappears once the limit is reached.
            int size = selectImages.size();
            if (size < 3) {
                size += 1;
            }
            return size;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            AppCompatImageView askQuestionImg;
            AppCompatImageView askQuestionImgDelete;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                askQuestionImg = (AppCompatImageView) itemView.findViewById(R.id.ask_question_img);
                askQuestionImgDelete = (AppCompatImageView) itemView.findViewById(R.id.ask_question_img_delete);
                askQuestionImg.setOnClickListener(this);
                askQuestionImgDelete.setOnClickListener(this);
            }

            @Override
            public void onClick(final View v) {
                final int id = v.getId();
                // Taps on both the image and the delete icon first go through requestPermission
                // with the camera permission constant; only the delete icon has an action once
                // permission is granted.
                requestPermission(new OnPermissionListener() {
                              @Override
                              public void hasPermission() {
                                  // The position is read inside the callback, so it reflects the
                                  // list as it stands when permission is granted.
                                  int layoutPosition = getLayoutPosition();
                                  if (id == R.id.ask_question_img_delete) {
                                      // Removing an image shifts later images one position left;
                                      // deleting index 0 of two images leaves one image at index 0
                                      // and the add cell at index 1.
                                      selectImages.remove(layoutPosition);
                                      notifyItemRemoved(layoutPosition);
                                  }
                              }
                          }
                        , Constants.PERMISSION_CAMERA);

            }
        }
    }

}
