/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, WeChat binding, sex, age
 * and region. Each onResume reloads the profile stored through SerializeUtils into the views, so
 * changes saved by the screens it opens appear on return. An avatar change runs a chain of
 * activity results: a permission check, then camera or gallery, then a system crop intent whose
 * output file goes to MineUpdateInfoPresenter for upload, and onSuccessIcon loads the returned
 * image. Sex, age and region go through submitNickname, which posts one field to the server and
 * writes the changed profile back to storage only when the server accepts it.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MineImageUtils;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.SDCardUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.SingleListDialog;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestInfoEntity;
import com.pelrolio.minecomponent.presenter.MineUpdateInfoPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineUpdateInfoPresenterImpl;
import com.pelrolio.minecomponent.utils.CropUtil;
import com.pelrolio.minecomponent.view.MineUpdateInfoView;
import com.pelrolio.minecomponent.widgets.CitySelectDialogFragment;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.io.File;
import java.util.ArrayList;

/**
 * 修改后的个人页面
 */
@RouteNode(path = "/minePersonalNew",desc = "个人信息页面新")
public class MinePersonalNewActivity extends BaseActivity implements View.OnClickListener,MineUpdateInfoView{

    /**
     * Request codes that tell the three results apart in onActivityResult: 0xa0 for a gallery
     * pick, 0xa1 for a camera shot and 0xa2 for crop output.
     */
    private final static int CODE_GALLERY_REQUEST = 0xa0;
    private final static int CODE_CAMERA_REQUEST = 0xa1;
    private final static int CODE_RESULT_REQUEST = 0xa2;
    /**
     * The camera writes its shot to this file name under the private head-image path, and
     * onActivityResult rebuilds the same path to read the shot back, so both places depend on this
     * one name.
     */
    private final static String HEAD_JPG = "hd_head.jpg";

    private TextView tvName;
    private TextView tvAddress;
    private TextView tvPhone;
    private TextView mine_tv_sex, mine_tv_age;
    private AppCompatImageView mineTvWxUnbind;
    private TextView tvWx;
    private RoundImageView icon;
    private RelativeLayout rlEdit;

    /**
     * Profile snapshot from SerializeUtils, reloaded by initUserInfo and again by every
     * submitNickname call; the WeChat click branch reads it.
     */
    private UserInfoEntity infoEntity;
    private MineUpdateInfoPresenter presenter;
    /**
     * Crop destination created by startPhotoZoom before the crop intent starts; onActivityResult
     * reads it when the crop returns.
     */
    private File imageCropFile;
    private SingleListDialog singleListDialog;
    /**
     * Holds the request most recently built by submitNickname; each call replaces it.
     */
    private HttpClient httpClient;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_personal_new;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.linearLayout);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true lets onEventComming receive events for this page.
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("个人信息");
        initUi();
        // The presenter is used only for the avatar upload in onActivityResult.
        presenter = new MineUpdateInfoPresenterImpl(mContext,this);
        // The age picker is built once here and then reused on every age click.
        initAgeDialog();
    }

    private void initUi() {
        tvName = findViewById(R.id.mine_tv_name);
        icon = findViewById(R.id.mine_icon);
        tvPhone = findViewById(R.id.mine_phone);
        tvWx = findViewById(R.id.mine_tv_wx);
        mineTvWxUnbind = findViewById(R.id.mine_tv_wx_unbind);
        mine_tv_sex = findViewById(R.id.mine_tv_sex);
        mine_tv_age = findViewById(R.id.mine_tv_age);
        mineTvWxUnbind = findViewById(R.id.mine_tv_wx_unbind);
        tvAddress = findViewById(R.id.mine_tv_address);

        RelativeLayout rlName = findViewById(R.id.mine_rl_name);
        RelativeLayout rlPw = findViewById(R.id.mine_rl_pw);
        RelativeLayout rlZx = findViewById(R.id.mine_rl_zx);
        RelativeLayout rlWx = findViewById(R.id.mine_rl_wx);
        RelativeLayout rlSex = findViewById(R.id.mine_rl_sex);
        RelativeLayout rlAge = findViewById(R.id.mine_rl_age);
        RelativeLayout rlAddress = findViewById(R.id.mine_rl_address);
        rlEdit = findViewById(R.id.mine_edit_phone);

        icon.setOnClickListener(this);
        findViewById(R.id.mine_camera).setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        rlPw.setOnClickListener(this);
        rlZx.setOnClickListener(this);
        rlWx.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlAge.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return from a sub-screen, such as the name or phone editor, so values
        // saved there show up without an extra request.
        if(!isFinishing()){
            initUserInfo();
        }
    }

    private void initUserInfo() {
        if(isFinishing()){
            return;
        }
        // If nothing is stored, the method sets no views and they keep their layout text.
        infoEntity = SerializeUtils.getInfoEntity(this);
        if (infoEntity != null) {
            GlideUtils.loadImgUrl(this, icon, infoEntity.getLoadImage(), R.mipmap.mine_default_user_head);
            tvName.setText(infoEntity.getNcName());
            // Region text appears only when a province is stored; province A, city B and county C
            // display as "A-B-C".
            if(!TextUtils.isEmpty(infoEntity.getProvince())){
                tvAddress.setText(infoEntity.getProvince()+"-"+infoEntity.getCity()+"-"+infoEntity.getCounty());
            }
            // A null user name shows as blank, and the phone click later sends this displayed text
            // as bind_phone.
            if(infoEntity.getUserName() == null){
                tvPhone.setText("");
            }else{
                tvPhone.setText(infoEntity.getUserName());
            }

            // A non-empty wechatId counts as bound: the WeChat nickname text is shown and the
            // unbind icon is hidden.
            if (!TextUtils.isEmpty(infoEntity.getWechatId())) {
                tvWx.setText(StrUtil.isEmptyResultString(infoEntity.getWechatNc(), "已绑定"));
                mineTvWxUnbind.setVisibility(View.GONE);
            } else {
                tvWx.setText("绑定微信送过儿币");
                mineTvWxUnbind.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(infoEntity.getSex())) {
                String sex = infoEntity.getSex();
                // The stored code "0" shows 男 and "1" shows 女; any other value leaves the label
                // unchanged. The sex dialog and the success callback use the same mapping.
                if ("0".equals(sex)) {
                    mine_tv_sex.setText("男");
                } else if ("1".equals(sex)) {
                    mine_tv_sex.setText("女");
                }
            }
            mine_tv_age.setText(infoEntity.getAge());
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The avatar and the camera icon open the same chooser: "拍照" maps to 1 (camera) and any
        // other choice maps to 2 (gallery).
        if (i == R.id.mine_icon || i == R.id.mine_camera) {
            Dialog.showListDialog(this, "请选择", new String[]{"拍照", "从相册中获取"}, new Dialog.DialogItemClickListener() {
                @Override
                public void confirm(String result) {
                    if ("拍照".equals(result)) {
                        cameraTask(1);
                    } else {
                        cameraTask(2);
                    }
                }
            });
        } else if (i == R.id.mine_rl_name) {
            readyGo(MineNameActivity.class);
        } else if (i == R.id.mine_edit_phone) {
            Bundle bundle = new Bundle();
            // The current phone text, trimmed, is passed to the phone screen.
            bundle.putString("bind_phone", tvPhone.getText().toString().trim());
            readyGo(MinePhoneActivity.class,bundle);
        } else if (i == R.id.mine_rl_pw) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("update", true);
            // The forgot-password route is opened with update set to true.
            UIRouter.getInstance().openUri(mContext,"DDComp://login/forgetPassword", bundle);
        } else if (i == R.id.mine_rl_zx) {
            readyGo(MineCancelAccountActivity.class);
        } else if (i == R.id.mine_rl_wx) {
            // When WeChat is already bound, a confirmation dialog comes first; confirming opens
            // the same bind route with loginType WX as the unbound branch, and cancelling does
            // nothing.
            if (!TextUtils.isEmpty(infoEntity.getWechatId())) {
                Dialog.showCurrencyDialog(this,"当前微信号:" + StrUtil.isEmptyResultString(infoEntity.getWechatNc()), Gravity.CENTER,"更换微信后\n将无法使用当前微信登录",Gravity.CENTER,"取消",null ,"更换微信", null, new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginType","WX");
                        UIRouter.getInstance().openUri(mContext,"DDComp://app/bindWx",bundle);
                    }
                    @Override
                    public void cancel() {
                    }
                });
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("loginType","WX");
                UIRouter.getInstance().openUri(mContext,"DDComp://app/bindWx",bundle);
            }
        } else if (i == R.id.mine_rl_sex) {
            Dialog.showListDialog(this, "请选择", new String[]{"男", "女"}, new Dialog.DialogItemClickListener() {
                @Override
                public void confirm(String result) {
                    // The label is turned into its stored code before submitting, so the server
                    // and the cache hold "0" or "1" and not the text.
                    if(TextUtils.equals(result,"男")){
                        result = "0";
                    }else if(TextUtils.equals(result,"女")){
                        result = "1";
                    }
                    submitNickname("sex",result);
                }
            });
        } else if(i == R.id.mine_rl_age){
            singleListDialog.show();
        }else if(i == R.id.mine_rl_address){
            showSelectDialog();
        }
    }

    private void showSelectDialog() {
        CitySelectDialogFragment citySelectDialogFragment = new CitySelectDialogFragment();
        // The region label is set at once, before the server answers; submitNickname then splits s
        // on hyphens into province, city and county.
        citySelectDialogFragment.setCallBack((s, bean) -> {
            tvAddress.setText(s);
            submitNickname("address",s);
        });
        citySelectDialogFragment.show(getSupportFragmentManager());
    }

    private void initAgeDialog() {
        singleListDialog = new SingleListDialog(mContext);
        singleListDialog.setTitle("选择年龄");
        ArrayList<String> ageList = new ArrayList<>();
        // The bound 100 + 1 makes 101 entries, "0" through "100". Because entry i is the text of
        // i, the picked position equals the age: choosing "25" at position 25 submits "25".
        for (int i = 0; i < 100 + 1; i++)
            ageList.add(Integer.toString(i));
        singleListDialog.setPicker(ageList);
        singleListDialog.setOnCertainClickListener(new SingleListDialog.OnCertainClickListener() {
            @Override
            public void certainClick(int position) {
                submitNickname("age", position + "");
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 更新头像
     */
    public void cameraTask(final int which) {
        // The chooser action runs inside requestPermission2 with the camera permission and its
        // rationale string. A which of 1 opens the camera; any other value opens the gallery.
        requestPermission2(() -> {
                    if (which == 1) {
                        openCamera();
                    } else {
                        openPhoto();
                    }
                },
                getString(R.string.mine_personal_change_img_head), Constants.PERMISSION_CAMERA);
    }

    /**
     * 打开照相机
     */
    public void openCamera() {
        Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera opens only when SDCardUtils reports storage available; otherwise a toast is
        // shown.
        if (SDCardUtils.isSDCardEnable()) {
            File file = new File(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_HEAD_IMAGE), HEAD_JPG);

            Uri imageUri;
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(
                                MinePersonalNewActivity.this,
                                getPackageName()+".fileprovider",
                                file);
            } else {
                imageUri = Uri.fromFile(file);
            }

            if (Build.VERSION.SDK_INT >= 24) {
                //添加一个标记
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(it, CODE_CAMERA_REQUEST);
        } else {
            showToast("没有SDCard!");
        }
    }

    /**
     * 打开相册
     */
    public void openPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 0 is RESULT_CANCELED, so a cancelled camera, gallery or crop returns here before the
        // switch and before the super call.
        if (resultCode == 0)

            return;
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                // The picked Uri may be null; startPhotoZoom does nothing in that case.
                startPhotoZoom(intent.getData());
                break;
            case CODE_CAMERA_REQUEST:
                if (SDCardUtils.isSDCardEnable()) {
                    File file = new File(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_HEAD_IMAGE), HEAD_JPG);
                    // Reads the shot's rotation. When it is non-zero, a rotated bitmap is inserted
                    // into MediaStore and that content Uri is cropped instead of the raw file.
                    int degree = MineImageUtils.getBitmapDegree(file.getAbsolutePath());
                    if (degree != 0) {
                        Bitmap retBitmap = MineImageUtils.rotaingImageView(degree, BitmapFactory.decodeFile(file.getPath()));
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), retBitmap, null, null));
                        startPhotoZoom(uri);
                    } else {

                        // For an unrotated shot, the Uri scheme is chosen as in openCamera.
                        Uri imageUri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(
                                    MinePersonalNewActivity.this,
                                    getPackageName()+".fileprovider",
                                    file);
                        } else {
                            imageUri = Uri.fromFile(file);
                        }
                        startPhotoZoom(imageUri);
                    }
                } else {
                    showToast("没有SDCard!");
                }
                break;
            case CODE_RESULT_REQUEST:
                if (imageCropFile != null) {
                    if (imageCropFile.getAbsolutePath() != null) {
                        showLoading("",false);
                        // On Android 11 and above, the crop wrote to CropUtil.uri, so the upload
                        // file is rebuilt from that Uri; below that, the file made by
                        // startPhotoZoom is uploaded directly. The loading view is shown before
                        // either upload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if(CropUtil.uri!=null){
                                imageCropFile = CropUtil.getCropFile(this,CropUtil.uri);
                                presenter.acquireIcon(mContext, imageCropFile);
                            }
                        } else {
                            presenter.acquireIcon(mContext, imageCropFile);
                        }
                        break;
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {
        // A null Uri launches no crop, so no upload follows.
        if (uri != null) {
            // The destination is created before the crop launches, so imageCropFile is already set
            // when CODE_RESULT_REQUEST returns.
            imageCropFile = CropUtil.createImageFile(this,true);
            Intent intent = new Intent("com.android.camera.action.CROP");
            if(Build.VERSION.SDK_INT>=24){
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX // outputY 是裁剪图片宽高
            intent.putExtra("scale", true);
            // Asks for a 200 by 200 output, matching the 1:1 aspect ratio.
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            // This output choice must match the branch in onActivityResult that reads the result:
            // CropUtil.uri on Android 11 and above, imageCropFile below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.putExtra("output", CropUtil.uri);
            } else {
                intent.putExtra("output", Uri.fromFile(imageCropFile));
            }

            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            // With return-data false, the cropped image is read from the output location and not
            // from the result intent.
            intent.putExtra("return-data", false);
            startActivityForResult(intent, CODE_RESULT_REQUEST);
        }
    }

    @Override
    public void onSuccessIcon(String msg) {
        showToast("修改成功");
        // msg is loaded as the new avatar image only while the activity is still alive.
        if (mContext != null) {
            if(!this.isDestroyed()){
                GlideUtils.imageLoader(mContext, msg, icon);
            }
        }
    }

    @Override
    public void onSuccessSex(String msg) {
    }

    @Override
    public void onSuccessArea(String msg) {
    }

    /**
     * 提交修改用户数据
     */
    public void submitNickname(final String key, final String content) {
        // Each request carries the user id, type "0" and only the fields for the chosen key.
        MineRequestInfoEntity mineRequestInfoEntity = new MineRequestInfoEntity();
        mineRequestInfoEntity.setId(AppApplication.getInstance().getUserId_2());
        mineRequestInfoEntity.setType("0");
        // Each request starts from the stored profile, so a change that an earlier request failed
        // to save is not carried into this one's save.
        infoEntity = SerializeUtils.getInfoEntity(mContext);
        if(TextUtils.equals(key,"sex")){
            // The cached profile is changed here before the request is sent. It is saved through
            // SerializeUtils only when the server answers with code "1" and non-null data.
            infoEntity.setSex(content);
            mineRequestInfoEntity.setSex(content);
            // A sex update also resends the stored age alongside the new sex.
            mineRequestInfoEntity.setAge(infoEntity.getAge());
        }else if(TextUtils.equals(key,"age")){
            infoEntity.setAge(content);
            mineRequestInfoEntity.setAge(content);
        }else if(TextUtils.equals(key,"address")){
            // content must have at least three hyphen-separated parts: "P-C-D" gives province P,
            // city C and county D.
            String[] split = content.split("-");
            infoEntity.setProvince(split[0]);
            infoEntity.setCity(split[1]);
            infoEntity.setCounty(split[2]);
            mineRequestInfoEntity.setProvince(split[0]);
            mineRequestInfoEntity.setCity(split[1]);
            mineRequestInfoEntity.setCounty(split[2]);
        }

        // bodyType 3, together with the TypeToken, makes the reply parse as
        // BaseResultEntity<String>.
        httpClient = new HttpClient.Builder()
                .url("api/center/sysUserPower/MY_18")
                .tag(TAG_LOG)
                .params("data", GsonUtils.getJson(mineRequestInfoEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {

            @Override
            public void onSuccess(BaseResultEntity<String> value) {
                hideLoading();
                if (value != null) {
                    // Success needs code "1" and non-null data. Only the sex and age labels are
                    // set here, because the region label was already set by the dialog callback.
                    if ("1".equals(value.getCode()) && value.getData() != null) {
                        if(TextUtils.equals(key,"sex")){
                            if("0".equals(content)){
                                mine_tv_sex.setText("男");
                            }else if("1".equals(content)){
                                mine_tv_sex.setText("女");
                            }
                        }else if(TextUtils.equals(key,"age")){
                            mine_tv_age.setText(content);
                        }
                        SerializeUtils.setInfoEntity(mContext,infoEntity);
                    } else {
                        // Any other code shows the server message and the profile is not saved, so
                        // the next onResume shows the stored values again.
                        showToast(value.getMessage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Errors and failures both show the same generic message, and nothing is saved.
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // An event with code 366 whose data is true closes this page; data that is not a Boolean
        // would throw ClassCastException at the cast.
        switch (eventCenter.getEventCode()){
            case 366:
                boolean data = (boolean) eventCenter.getData();
                if(data){
                    finish();
                }
                break;
        }
    }
}
