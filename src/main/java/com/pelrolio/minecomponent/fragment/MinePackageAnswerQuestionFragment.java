/*
 * Hosts a form for asking a teacher a question about a study item: the user picks a class or study
 * package, enters a topic, optional book and courseware details and the question, and may attach
 * one photo. Setup reads the arguments, builds the views and fetches the selectable classes,
 * possibly preselecting one saved in preferences. Submitting validates the inputs, then either
 * posts the question directly or first uploads the photo to Qiniu with a cached or freshly fetched
 * token. The fields classId, file, book and course carry state between the picker, the image flow
 * and the final request.
 */
package com.pelrolio.minecomponent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MineImageUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineQiEntity;
import com.pelrolio.minecomponent.entity.MineRequestQuestionEntity;
import com.pelrolio.minecomponent.entity.MineTokenEntity;
import com.pelrolio.minecomponent.entity.MineUserClassesEntity;
import com.pelrolio.minecomponent.utils.MineSerializeUtils;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Built through getInstance, which puts the entity and type in the arguments; getTeacher reads
 * them back, so the fragment needs those arguments.
 */
public class MinePackageAnswerQuestionFragment extends BaseFragment implements View.OnClickListener {
    private MineLibraryEntity libraryEntity;
    private String name;
    private String type;
    /**
     * Shown as the picker placeholder and as the validation toast when no class is chosen;
     * getTeacher picks its text from the type.
     */
    private String classTip = "请选择班级";
    private ImageView addImg, addImgClose;
    private EditText etPoint, etBook, etClass, etQuestion;
    private Button mBtSubmint;
    private TextView tvName;
    private LinearLayout loading;
    private CheckBox bookCheckBox, classesCheckBox;
    /**
     * Flag sent as the request's book field: "1" while the book checkbox is checked, "0"
     * otherwise; course below works the same way for the courseware checkbox.
     */
    private String book = "1";
    private String course = "1";
    private LinearLayout bookLL, classLL;
    private FrameLayout frameLayout;
    /**
     * Id of the chosen class or package as a string; empty or null means nothing is chosen, which
     * blocks submission.
     */
    private String classId;
    private TextView tvClass;
    private ArrayList<MineUserClassesEntity> classData;
    /**
     * Class id handed over through shared preferences, used once to preselect a class after the
     * class list loads.
     */
    private String practiceClassId;
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Compressed image waiting to be uploaded; null means submit sends no picture.
     */
    private File file;
    private String currentPath;
    private Uri imageCropUri;
    private Bitmap bitmap;

    /**
     * Type and entity travel in the arguments bundle, so they are restored with the fragment,
     * while the name is set directly on the instance.
     */
    public static MinePackageAnswerQuestionFragment getInstance(String type, String name, MineLibraryEntity entity) {
        MinePackageAnswerQuestionFragment sf = new MinePackageAnswerQuestionFragment();
        sf.setName(name);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MineLibraryEntity", entity);
        bundle.putString("type", type);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.frameLayout);
    }

    @Override
    protected void initViewsAndEvents() {
        // The stored id is cleared right after it is read, so the preselection applies to this one
        // opening and not to later ones.
        practiceClassId = SharePreferencesUtil.getPreferences("classId", "", mContext);
        if (!TextUtils.isEmpty(practiceClassId)) {
            SharePreferencesUtil.putPreferences("classId", "", mContext);
        }
        // Order matters: getTeacher must set libraryEntity, type and classTip before initUi shows
        // them and before getClassData sends type to the server.
        getTeacher();
        initUi();
        getClassData();
    }

    private void getTeacher() {
        libraryEntity = getArguments().getParcelable("MineLibraryEntity");
        type = getArguments().getString("type");
        if (TextUtils.equals(type, "3") || TextUtils.equals(type, "4")) {
            classTip = "请选择班级";
        } else {
            classTip = "请选择学习包";
        }
    }

    private void initUi() {
        frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        bookCheckBox = (CheckBox) view.findViewById(R.id.book_checkbox);
        classesCheckBox = (CheckBox) view.findViewById(R.id.classes_checkbox);
        bookLL = (LinearLayout) view.findViewById(R.id.mine_rl_book);
        classLL = (LinearLayout) view.findViewById(R.id.mine_ll_class);
        tvName = (TextView) view.findViewById(R.id.mine_tv_name);
        etPoint = (EditText) view.findViewById(R.id.mine_et_point);
        etBook = (EditText) view.findViewById(R.id.mine_et_book);
        etClass = (EditText) view.findViewById(R.id.mine_et_class);
        etQuestion = (EditText) view.findViewById(R.id.mine_et_question);
        mBtSubmint = (Button) view.findViewById(R.id.mine_bt);
        addImg = (ImageView) view.findViewById(R.id.mine_add_img);
        addImgClose = (ImageView) view.findViewById(R.id.mine_add_img_close);
        loading = (LinearLayout) view.findViewById(R.id.submit_loading);
        tvClass = (TextView) view.findViewById(R.id.mine_tv_class);
        tvClass.setText(classTip);
        tvName.setText(libraryEntity.getName());
        TextView tvInfo = (TextView) view.findViewById(R.id.mine_tv_info);
        String firstKey = getString(R.string.mine_answer_info_first);
        String secondKey = getString(R.string.mine_answer_info_second);
        secondKey = firstKey + secondKey;
        SpannableStringBuilder ssb = new SpannableStringBuilder(secondKey);
        //后半部分文字显示颜色
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#0084ff"));
        // Colors only the second part: with a first part of 5 characters and a second of 3, the
        // span covers positions 5 to 8 of the joined text.
        ssb.setSpan(fcs1, firstKey.length(), secondKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInfo.setText(ssb);
        mBtSubmint.setOnClickListener(this);
        addImg.setOnClickListener(this);
        addImgClose.setOnClickListener(this);
        tvClass.setOnClickListener(this);
        setBookAndClassCheckBoxListener();
    }

    /**
     * Each checkbox shows or hides its detail row and keeps the matching "1"/"0" flag in step, so
     * a hidden row is reported as not applicable.
     */
    private void setBookAndClassCheckBoxListener() {
        bookCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bookLL.setVisibility(View.VISIBLE);
                    book = "1";
                } else {
                    bookLL.setVisibility(View.GONE);
                    book = "0";
                }
            }
        });
        classesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    classLL.setVisibility(View.VISIBLE);
                    course = "1";
                } else {
                    classLL.setVisibility(View.GONE);
                    course = "0";
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_package_answer_question;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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

    /**
     * Single handler for the submit button, the add-image and remove-image icons and the class
     * selector, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mine_bt) {
            String point = etPoint.getText().toString().trim();
            String question = etQuestion.getText().toString().trim();
            // These locals hold the typed book and courseware text, used only to check that a
            // checked section is filled; the book and course fields keep the flags that submit
            // sends.
            String book = etBook.getText().toString().trim();
            String course = etClass.getText().toString().trim();
            // Checks run in a fixed order and only the first failure is toasted: class, topic,
            // book text if that section is checked, courseware text if checked, then question
            // text.
            if (TextUtils.isEmpty(classId)) {
                showToast(classTip);
            } else if (TextUtils.isEmpty(point)) {
                showToast("疑问知识点未填写");
            } else if (bookCheckBox.isChecked() && TextUtils.isEmpty(book)) {
                showToast("对应书籍信息未填写");
            } else if (classesCheckBox.isChecked() && TextUtils.isEmpty(course)) {
                showToast("课件信息未填写");
            } else if (TextUtils.isEmpty(question)) {
                showToast("问题详情信息未填写");
            } else {
                // The loading view stays up until the token, upload or submit callbacks hide it;
                // with no image postImg goes straight to submit.
                loading.setVisibility(View.VISIBLE);
                postImg(file);
            }
        } else if (id == R.id.mine_add_img) {
            String[] list = {"拍照", "从相册中获取"};
            Dialog.showListDialog(mContext, "请选择", list, new Dialog.DialogItemClickListener() {
                @Override
                public void confirm(String value) {
                    if ("拍照".equals(value)) {
                        cameraTask(1);
                    } else {
                        cameraTask(2);
                    }
                }
            });
        } else if (id == R.id.mine_add_img_close) {
            // Removing the picture drops the file and recycles the preview bitmap, so a later
            // submit sends no image.
            addImg.setImageResource(R.mipmap.add_img);
            file = null;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            addImgClose.setVisibility(View.GONE);
        } else if (id == R.id.mine_tv_class) {
            showPickerView();
        }
    }

    /**
     * Runs the camera or the gallery only after the camera permission is granted; index 1 means
     * camera, any other value means gallery.
     */
    public void cameraTask(final int index) {
        requestPermission(new OnPermissionListener() {

            @Override
            public void hasPermission() {
                if (index == 1) {
                    openCamera();
                } else {
                    openPhoto();
                }
            }
        }, Constants.PERMISSION_CAMERA);
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to a fixed file at the root of external storage, which
        // onActivityResult reads back by the same name; each capture overwrites the previous one.
        File file = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        if (hasSdcard()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, CODE_CAMERA_REQUEST);
        } else {
            showToast("没有SDCard!");
        }
    }

    /**
     * Opens any app that can return an image; the chosen Uri comes back in onActivityResult's
     * data.
     */
    public void openPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    /**
     * Only a fully mounted state counts; read-only or removed storage gives false.
     */
    public boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is Activity.RESULT_CANCELED; a cancelled pick or capture returns
        // early and leaves the current image unchanged, also skipping the super call.
        if (resultCode == 0)
            return;

        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                // For gallery picks the returned Uri goes straight to compression.
                compressImage(data.getData());

                break;
            case CODE_CAMERA_REQUEST:
                File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                if (hasSdcard()) {
                    tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                    // A non-zero rotation from getBitmapDegree makes the photo be decoded, rotated
                    // and saved through MediaStore, which yields a Uri for compressImage;
                    // otherwise the file itself is passed as a Uri, built the same way as in
                    // openCamera.
                    int degree = MineImageUtils.getBitmapDegree(tempFile.getAbsolutePath());
                    if (degree != 0) {
                        // 旋转图片
                        Bitmap bm = BitmapFactory.decodeFile(tempFile.getPath());
                        Bitmap rotateBitmap = MineImageUtils.rotaingImageView(degree, bm);
                        // 保存图片
                        Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), rotateBitmap, null, null));
                        compressImage(tempUri);

                    } else {
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", tempFile);
                        } else {
                            uri = Uri.fromFile(tempFile);
                        }
                        compressImage(uri);
                    }
                } else {
                    showToast("没有SDCard!");
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the Uri, scales the bitmap with imageZoom, shows it as the preview, reveals the
     * remove icon and writes it to a new file named after the current time in milliseconds, which
     * becomes the file postImg uploads.
     */
    public void compressImage(Uri uri) {
        bitmap = MineImageUtils.decodeUriAsBitmap(mContext, uri);//解析intent中的图片Uri

        bitmap = MineImageUtils.imageZoom(bitmap, 200);

        addImg.setImageBitmap(bitmap);
        addImgClose.setVisibility(View.VISIBLE);

        String name = System.currentTimeMillis() + ".jpg";
        file = MineImageUtils.bitmapToFile(bitmap, name);
    }

    /**
     * Builds the request from the current form; path is the full picture URL or null when no image
     * was attached. book and course are the checkbox flags, not the typed text.
     */
    private void submit(String path) {
        MineRequestQuestionEntity entity = new MineRequestQuestionEntity();
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        entity.setTeacherId(libraryEntity.getTeacherId());
        entity.setTitle(etPoint.getText().toString());
        entity.setBook(book);
        entity.setBook_details(etBook.getText().toString());
        entity.setCourse(course);
        entity.setCourse_details(etClass.getText().toString());
        entity.setContent(etQuestion.getText().toString());
        entity.setLawId(libraryEntity.getLawId());
        entity.setServiceType(type);
        entity.setPic(path);
        entity.setClassId(classId);
        // The button stays disabled while the request runs, and each of the three callbacks
        // enables it again, so a double tap cannot post twice.
        mBtSubmint.setEnabled(false);
        HttpClient httpClient = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/center/myLibraryQuestion/MY_7")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {

            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                mBtSubmint.setEnabled(true);
                loading.setVisibility(View.GONE);
                // On success the text fields, class choice, file and preview are reset; the
                // checkboxes keep their state. Confirming the dialog calls changeItem on the
                // parent, which must be a MinePackageAnswerDefaultFragment for the cast to work.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    etPoint.setText("");
                    etBook.setText("");
                    etClass.setText("");
                    etQuestion.setText("");
                    tvClass.setText(classTip);
                    classId = "";
                    file = null;
                    addImg.setImageResource(R.mipmap.add_img);
                    hideInputMethod();
                    Dialog.showSingleConfirm(getActivity(), "提交成功", new Dialog.DialogConfirmClickListener() {
                        @Override
                        public void confirm(String value) {
                            ((MinePackageAnswerDefaultFragment) getParentFragment()).changeItem();

                        }
                    });
                } else {
                    showToast(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String msg) {
                mBtSubmint.setEnabled(true);
                loading.setVisibility(View.GONE);
                showToast(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                mBtSubmint.setEnabled(true);
                hideLoading();
                loading.setVisibility(View.GONE);
                showToast(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    /**
     * Chooses the upload path: no file submits at once; otherwise a cached token is reused if it
     * is still valid, else a new one is fetched first.
     */
    private void postImg(File imgs) {
        if (imgs != null) {
            MineTokenEntity tokenEntity = MineSerializeUtils.getTokenEntity(mContext, "TOKEN");
            if (tokenEntity != null) {
                long currentTime = System.currentTimeMillis();
                // The token counts as valid only if more than 60,000 ms remain: an expiration
                // 90,000 ms away reuses it, one 30,000 ms away fetches a new one.
                if (tokenEntity.getExpiration() - currentTime > 60 * 1000) {     //提前1分钟
                    //未过期
                    if ("qiniu".equals(tokenEntity.getOssType())) {
                        uploadQi(tokenEntity, imgs);
                    } else {
                        loading.setVisibility(View.GONE);
                        showToast("获取Token错误，请稍后重试");
                    }
                } else {
                    //过期,重新获取Token
                    getToken(imgs);
                }
            } else {
                //无Token,直接请求
                getToken(imgs);
            }
        } else {
            submit(null);
        }
    }

    /**
     * Fetches a storage token; a valid one is cached under "TOKEN" before uploading so later
     * submissions can reuse it. Any other outcome, including a non-Qiniu type, hides the loading
     * view and shows the token error.
     */
    private void getToken(final File file) {
        HttpClient httpClient = new HttpClient.Builder()
                .url("/api/sys/oss/getToken/i")
                .bodyType(3, new TypeToken<BaseResultEntity<MineTokenEntity>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<MineTokenEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<MineTokenEntity> result) {
                if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                    final MineTokenEntity tokenEntity = result.getData();
                    MineSerializeUtils.setTokenEntity(mContext, "TOKEN", tokenEntity);
                    //  保存成功
                    if ("qiniu".equals(tokenEntity.getOssType())) {
                        uploadQi(result.getData(), file);
                        return;
                    }
                }
                loading.setVisibility(View.GONE);
                showToast("获取Token错误，请稍后重试");
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                loading.setVisibility(View.GONE);
                showToast("获取Token错误，请稍后重试");
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                loading.setVisibility(View.GONE);
                showToast("获取Token错误，请稍后重试");
            }
        });
    }

    /**
     * Uploads the image under the token's directory with a random key, then submits the question
     * with the picture's public URL.
     */
    private void uploadQi(final MineTokenEntity tokenEntity, File file) {
        String dir = tokenEntity.getDir();
        String uuid = UUID.randomUUID().toString();
        // Removing the four dashes leaves 32 hex characters, so the key is dir plus 32 characters
        // plus ".png", whatever the file's real format.
        uuid = uuid.replaceAll("-", "");
        final String url = dir + uuid + ".png";
        // With these values a 1.5 MiB file is over the 1 MiB threshold and goes up in 512 KiB
        // chunks, three in all; smaller files go in one request.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分块上传时，每块的大小
                .putThreshhold(1024 * 1024)   // 启用分块上传阀值
                .connectTimeout(10)           // 链接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时（秒）
                .zone(AutoZone.autoZone)        // 自动选择区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, url, tokenEntity.getSecurityToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only a successful upload leads to submit; the question is posted as domain + "/"
                // + key. On failure nothing is posted and only the loading view is hidden.
                if (info.isOK()) {
                    TLog.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    MineQiEntity qiEntity = (MineQiEntity) GsonUtils.getResultObject(response.toString(), MineQiEntity.class);
                    submit(tokenEntity.getDomain() + "/" + url);
                } else {
                    loading.setVisibility(View.GONE);
                    showToast("上传图片失败，请稍后重试");
                }

            }
        }, null);
    }

    /**
     * Loads the classes or packages for this type; the list feeds the picker and may preselect the
     * id handed over through preferences.
     */
    private void getClassData() {
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/center/role/myRole/getMyRoleList")
                .params("type", type)
                .params("code", "DY")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineUserClassesEntity>>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineUserClassesEntity>>>() {

            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineUserClassesEntity>> result) {
                if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                    classData = result.getData();
                    // Ids are compared as strings and the first match wins; setting classId here
                    // lets the user submit without opening the picker.
                    if ((!TextUtils.isEmpty(practiceClassId)) && classData != null && classData.size() > 0) {
                        for (int i = 0; i < classData.size(); i++) {
                            if (TextUtils.equals(practiceClassId, String.valueOf(classData.get(i).getId()))) {
                                tvClass.setText(classData.get(i).getName());
                                tvClass.setTextColor(getResources().getColor(R.color.mine_text_black));
                                classId = String.valueOf(classData.get(i).getId());
                                break;
                            }
                        }
                    }
                } else {
                    showToast("获取班级失败,请稍后重试");
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                showToast("获取班级失败,请稍后重试");
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showToast("获取班级失败,请稍后重试");
            }
        });
    }

    /**
     * Without loaded data the picker is not shown. The display list is built in the same order as
     * classData, so the picked index options1 points to the same entry in both lists.
     */
    private void showPickerView() {
        if (classData == null || classData.size() == 0) {
            showToast("暂无数据");
            return;
        }
        final ArrayList<String> data = new ArrayList<String>();
        for (int i = 0; i < classData.size(); i++) {
            data.add(classData.get(i).getName());
        }
        OptionsPickerView classPicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvClass.setText(data.get(options1));
                tvClass.setTextColor(getResources().getColor(R.color.mine_text_black));
                classId = String.valueOf(classData.get(options1).getId());
            }
        }).build();
        classPicker.setPicker(data);
        classPicker.show();
    }

}
