/*
 * Shows the signed-in user's profile from locally stored user info and lets the user change sex,
 * region and avatar through a presenter, or open other screens for nickname, signature, phone and
 * password. Choosing a region posts a message to a main-thread handler, which starts a worker
 * thread to parse area JSON into parallel province, city and county lists, then posts back to show
 * a three-level picker. Choosing an avatar asks for camera permission, takes a photo or picks one
 * from the gallery, crops it through the system crop intent to a timestamped file, and uploads
 * that file. The nowSex and nowProvince/nowCity/nowCounty fields hold the pending choice between
 * the presenter request and its onSuccess callback, which writes it back into the stored entity
 * and refreshes the view.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.entity.mineentity.AreaEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MineImageUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.presenter.MineUpdateInfoPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineUpdateInfoPresenterImpl;
import com.pelrolio.minecomponent.view.MineUpdateInfoView;
import com.luojilab.router.facade.annotation.RouteNode;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Description:个人信息页面
 */
@Deprecated
@RouteNode(path = "/minePersonal", desc = "个人信息页面")
public class MinePersonalActivity extends BaseActivity implements View.OnClickListener, MineUpdateInfoView {

    /**
     * Returned as the loading target view; it stays null until initUi binds it.
     */
    private LinearLayout linearLayout;

    private RelativeLayout rlSex;
    private RelativeLayout rlArea;
    private RelativeLayout rlNickName;
    private RelativeLayout rlInfo;
    private RelativeLayout rlPhone;
    private RelativeLayout rlIcon;
    private RelativeLayout rlPd;
    private View viewIcon;
    private View viewPd;

    private TextView tvSex;// 性别
    private TextView tvArea;// 地区
    private TextView tvNickName;// 昵称
    private TextView tvInfo;// 个性签名
    private TextView tvPhone;// 绑定手机号
    private TextView tvPass;
    private TextView tvIfLaw;
    private TextView tvProfession;// 所在行业
    private TextView tvTime;// 启动时间
    private TextView tvAccout;// 账号
    private TextView tvAge;//年龄

    private RoundImageView ivIcon;// 头像
    private MineUpdateInfoPresenter presenter;
    private UserInfoEntity infoEntity;
    /**
     * Pending sex code, "0" or "1", set before the presenter call so onSuccessSex can persist the
     * same value.
     */
    private String nowSex = "";
    /**
     * Region chosen in the picker, held until onSuccessArea stores it; nowCounty is "" when the
     * province has no cities.
     */
    private String nowProvince = "";
    private String nowCity = "";
    private String nowCounty = "";

    /**
     * Output file for the crop step; startPhotoZoom sets it and setImageToView reads the cropped
     * image back from it.
     */
    private Uri imageCropUri;
    /**
     * Decoded cropped image, shown in ivIcon only after the upload succeeds.
     */
    Bitmap bitmap = null;
    /**
     * Timestamped file name of the current crop, for example a millisecond value of 1234 gives
     * "1234.jpg"; it is used both for the crop output and for the uploaded file.
     */
    private String currentPath = "";

    /**
     * The camera writes its full image to this name in the external storage root, and
     * onActivityResult reads the same path back.
     */
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg"; // 调用照相机返回图片文件

    /**
     * Distinct request codes let onActivityResult tell gallery, camera and crop results apart.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * Message codes for the handler: MSG_LOAD_DATA starts parsing and MSG_LOAD_SUCCESS shows the
     * picker.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;

    /**
     * Parallel picker data: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the county names of city c in that province. The Id lists
     * mirror these positions, but only the name lists go to the picker.
     */
    private ArrayList<AreaEntity> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsId = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsId = new ArrayList<>();

    private Thread thread;
    /**
     * Cached so the FileProvider authority can be built as packageName + ".fileprovider".
     */
    private String packageName;

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(thread);
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus registration, so onEventComming is left empty.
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

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so values edited in the nickname, signature or phone screens
        // appear when the user returns.
        initUserInfo();
    }

    private void initUserInfo() {
        // The stored entity may be null, and then every view keeps its layout text. Most fields
        // overwrite their view only when non-empty, so an empty stored value leaves the previous
        // text in place.
        infoEntity = SerializeUtils.getInfoEntity(this);
        String ifLaw = null != infoEntity ? infoEntity.getIfLaw() : null;
        String ifPass = null != infoEntity ? infoEntity.getIfPass() : null;
        if (null != infoEntity) {
            GlideUtils.imageLoader(mContext, infoEntity.getLoadImage(), ivIcon);
            if (!TextUtils.isEmpty(infoEntity.getNcName())) {
                tvNickName.setText(infoEntity.getNcName());
            }
            if (!TextUtils.isEmpty(infoEntity.getUserNmae())) {
                tvAccout.setText(infoEntity.getUserNmae());
            }
            if (!TextUtils.isEmpty(infoEntity.getSex())) {
                setTvSex(infoEntity.getSex());
            }
            // An empty province shows the "choose city" prompt; otherwise the three levels are
            // joined with single spaces.
            if (TextUtils.isEmpty(infoEntity.getProvince())) {
                tvArea.setText("点击选择城市");
            } else
                tvArea.setText(infoEntity.getProvince() + " " + infoEntity.getCity() + " " + infoEntity.getCounty());
            if (!TextUtils.isEmpty(infoEntity.getIntroduction())) {
                tvInfo.setText(infoEntity.getIntroduction());
            }
            //判断是否绑定手机号
            if (!TextUtils.isEmpty(infoEntity.getUserNmae())) {
                tvPhone.setText("已绑定");
            } else {
                tvPhone.setText("绑定手机号");
            }
            if (!TextUtils.isEmpty(ifLaw)) {
                tvIfLaw.setText(ifLaw);
            }
            if (!TextUtils.isEmpty(ifPass)) {
                tvPass.setText(ifPass);
            }
            if (!TextUtils.isEmpty(infoEntity.getProfession())) {
                tvProfession.setText(infoEntity.getProfession());
            }
            if (!TextUtils.isEmpty(infoEntity.getStartTime())) {
                tvTime.setText(infoEntity.getStartTime());
            }
            // Unlike the other fields, age is set without an emptiness check.
            tvAge.setText(infoEntity.getAge());
        }
    }

    @Override
    protected void initViewsAndEvents() {
        packageName = getPackageName();
        initUi();
        // The presenter is created after the views are bound; its results come back through the
        // MineUpdateInfoView callbacks in this class.
        presenter = new MineUpdateInfoPresenterImpl(mContext, this);
    }

    private void initUi() {
        // textViewTitle is not declared here, so it is an inherited title view.
        textViewTitle.setText("个人信息");
        textViewTitle.setTextColor(Color.WHITE);

        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        rlSex = (RelativeLayout) findViewById(R.id.mine_rl_sex);
        tvAccout = ((TextView) findViewById(R.id.tv_account));
        tvSex = (TextView) findViewById(R.id.mine_tv_sex);

        rlArea = (RelativeLayout) findViewById(R.id.mine_rl_area);
        tvArea = (TextView) findViewById(R.id.mine_tv_area);

        rlNickName = (RelativeLayout) findViewById(R.id.mine_rl_nickname);
        tvNickName = (TextView) findViewById(R.id.mine_tv_nickname);

        rlInfo = (RelativeLayout) findViewById(R.id.mine_rl_info);
        tvInfo = (TextView) findViewById(R.id.mine_tv_info);

        rlPhone = (RelativeLayout) findViewById(R.id.mine_rl_phone);
        tvPhone = (TextView) findViewById(R.id.mine_tv_phone);

        rlIcon = (RelativeLayout) findViewById(R.id.mine_rl_icon);
        ivIcon = (RoundImageView) findViewById(R.id.mine_iv_icon);
        viewIcon = findViewById(R.id.mine_view1);

        rlPd = (RelativeLayout) findViewById(R.id.mine_rl_pd);
        viewPd = findViewById(R.id.mine_view2);
        tvIfLaw = (TextView) findViewById(R.id.mine_tv_law);
        tvPass = (TextView) findViewById(R.id.mine_tv_pass);
        tvProfession = (TextView) findViewById(R.id.mine_tv_profession);
        tvTime = (TextView) findViewById(R.id.mine_tv_time);
        tvAge = (TextView) findViewById(R.id.mine_tv_age);

        // All seven rows route their clicks to onClick, which dispatches on the view id.
        rlSex.setOnClickListener(this);
        rlArea.setOnClickListener(this);
        rlNickName.setOnClickListener(this);
        rlInfo.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlIcon.setOnClickListener(this);
        rlPd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 性别
        if (id == R.id.mine_rl_sex) {
            Dialog.showListDialog(this, "请选择", new String[]{"男", "女"}, new Dialog.DialogItemClickListener() {
                @Override
                public void confirm(String result) {
                    // Loading is shown before the request. "男" maps to code "0" and any other
                    // choice to "1"; nowSex is set first so the success callback saves the same
                    // code.
                    showLoading("", false);
                    if ("男".equals(result)) {
                        nowSex = "";
                        nowSex = "0";
                        presenter.acquireSex(mContext, "0");
                    } else {
                        nowSex = "";
                        nowSex = "1";
                        presenter.acquireSex(mContext, "1");
                    }
                }
            });
        }
        // 地区
        else if (id == R.id.mine_rl_area) {
            // Area parsing runs off the main thread; the handler starts the worker thread.
            handler.sendEmptyMessage(MSG_LOAD_DATA);
        }
        // 呢称
        else if (id == R.id.mine_rl_nickname) {
            readyGo(MineNameActivity.class);
        }
        // 个性签名
        else if (id == R.id.mine_rl_info) {
            readyGo(MineSignatureActivity.class);
        }
        // 绑定手机号
        else if (id == R.id.mine_rl_phone) {
            Bundle bundle = new Bundle();
            // The current user name is passed to the phone screen as the "bind_phone" extra.
            bundle.putString("bind_phone", infoEntity.getUserNmae());
            readyGo(MinePhoneActivity.class, bundle);
        }
        // 头像
        else if (id == R.id.mine_rl_icon) {
            // The first option opens the camera (type 1), and any other option opens the gallery
            // (type 2).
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
        }
        // 密码
        else if (id == R.id.mine_rl_pd) {
            readyGo(MinePasswordActivity.class);
        }
    }

    /**
     * Created without a Looper argument, so the handler runs on the thread that builds the
     * activity. This lets MSG_LOAD_SUCCESS, which the worker thread sends, run ShowPickerView on
     * the UI thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Each MSG_LOAD_DATA starts a new thread and overwrites the thread field.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initJsonData();
                        }
                    });

                    thread.start();
                    break;

                case MSG_LOAD_SUCCESS:
                    ShowPickerView();
                    break;
            }
        }
    };

    /**
     * 解析省市区数据
     */
    private void initJsonData() {
        // Runs on the worker thread. A province with no cities gets one "" city with an empty
        // county list, and a city with no counties gets one "" county, so the three levels stay
        // index-aligned for the picker. Example: a province with cities [X, Y], where X has
        // counties [a, b] and Y has none, adds [X, Y] to options2Items and [[a, b], [""]] to
        // options3Items.
        ArrayList<AreaEntity> jsonBean = parseData(GsonUtils.getJsonArea(mContext));
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> IdCityList = new ArrayList<>();//该省的城市id列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> IdProvince_AreaList = new ArrayList<>();//该省的所有地区id列表（第三极）
            if (null == jsonBean.get(i).getCities() || jsonBean.get(i).getCities().size() == 0) {
                CityList.add("");
                IdCityList.add("");
                Province_AreaList.add(new ArrayList<>());
                IdProvince_AreaList.add(new ArrayList<>());
            } else {
                for (int c = 0; c < jsonBean.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                    String cityName = jsonBean.get(i).getCities().get(c).getAreaName();
                    String cityId = jsonBean.get(i).getCities().get(c).getAreaId();
                    CityList.add(cityName);//添加城市
                    IdCityList.add(cityId);//添加城id

                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    ArrayList<String> Id_City_AreaList = new ArrayList<>();//该城市的所有地区id列表

                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (null == jsonBean.get(i).getCities().get(c).getCounties() ||
                            jsonBean.get(i).getCities().get(c).getCounties().size() == 0) {
                        City_AreaList.add("");
                        Id_City_AreaList.add("");

                    } else {
                        for (int d = 0; d < jsonBean.get(i).getCities().get(c).getCounties().size(); d++) {//该城市对应地区所有数据
                            String AreaName = jsonBean.get(i).getCities().get(c).getCounties().get(d).getAreaName();
                            String AreaId = jsonBean.get(i).getCities().get(c).getCounties().get(d).getAreaId();

                            City_AreaList.add(AreaName);//添加该城市所有地区数据
                            Id_City_AreaList.add(AreaId);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                    IdProvince_AreaList.add(Id_City_AreaList);//添加该省所有地区数据
                }
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            options2ItemsId.add(IdCityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
            options3ItemsId.add(IdProvince_AreaList);
        }

        // Signals the UI-thread handler that the lists are ready to show.
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is turned back into JSON text and mapped to AreaEntity with Gson. Any
     * exception stops the loop and returns the entries parsed so far, which is an empty list if
     * the input is not a JSON array.
     */
    public ArrayList<AreaEntity> parseData(String result) {//Gson解析
        ArrayList<AreaEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AreaEntity entity = gson.fromJson(data.optJSONObject(i).toString(), AreaEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * The picker receives only the name lists; the id lists are not read here.
     */
    public void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                nowProvince = options1Items.get(options1).getPickerViewText();
                // A cityless province has the single "" city, so nowCity becomes "".
                nowCity = options2Items.get(options1).get(option2);
                // For a cityless province, options3Items holds one empty list, so reading index
                // options3 would throw; the county is therefore forced to "".
                if (null == options1Items.get(options1).getCities() || options1Items.get(options1).getCities().size() == 0) {
                    nowCounty = "";
                } else {
                    nowCounty = options3Items.get(options1).get(option2).get(options3);
                }

                // The choice is sent to the presenter and saved locally only in onSuccessArea.
                showLoading("", false);
                presenter.acquireArea(mContext, nowProvince, nowCity, nowCounty);
            }
        })
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * The chosen action runs only after requestPermission reports that Constants.PERMISSION_CAMERA
     * is granted. Type 1 opens the camera and any other type opens the gallery.
     */
    public void cameraTask(final int type) {// 点击拍照按钮
        requestPermission(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                if (type == 1)
                    openCamera();
                else {
                    openPhoto();
                }
            }
        }, Constants.PERMISSION_CAMERA);
    }

    /**
     * ACTION_GET_CONTENT accepts any image type; the chosen image comes back under
     * CODE_GALLERY_REQUEST.
     */
    public void openPhoto() {// 打开图库
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED.
     */
    public boolean hasSdcard() {// 判断内存卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public void openCamera() {// 打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        File file = new File(Environment.getExternalStorageDirectory(),
                IMAGE_FILE_NAME);
        if (hasSdcard()) {
            Uri imageUri = null;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this,
                        packageName + ".fileprovider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // The camera writes the full-size image to this URI instead of returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CODE_CAMERA_REQUEST);
        } else {
            showToast("没有SDCard!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 is RESULT_CANCELED; the method returns before the switch and before
        // calling super.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            // 相册
            case CODE_GALLERY_REQUEST:
                // The gallery's content URI goes straight to cropping.
                Uri uri = data.getData();
                startPhotoZoom(uri);
                break;

            // 相机
            case CODE_CAMERA_REQUEST:
                // The saved photo's rotation is read first. A non-zero angle produces a rotated
                // bitmap, which is inserted into MediaStore, and the returned content URI is
                // cropped. Otherwise the file is cropped through the same URI scheme openCamera
                // used.
                Uri imageUri = null;
                File file = new File(Environment.getExternalStorageDirectory(),
                        IMAGE_FILE_NAME);
                if (hasSdcard()) {
                    // 图片路径
                    File picture = new File(Environment.getExternalStorageDirectory(),
                            IMAGE_FILE_NAME);

                    int bitmapDegree = MineImageUtils.getBitmapDegree(picture
                            .getAbsolutePath());
                    if (bitmapDegree != 0) {
                        // 旋转图片
                        Bitmap bt = MineImageUtils.rotaingImageView(bitmapDegree,
                                BitmapFactory.decodeFile(picture.getPath()));
                        startPhotoZoom(Uri.parse(MediaStore.Images.Media.insertImage(
                                getContentResolver(), bt, null, null)));
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this,
                                    packageName + ".fileprovider", file);
                        } else {
                            imageUri = Uri.fromFile(file);
                        }
                        startPhotoZoom(imageUri);
                    }
                } else {
                    showToast("没有SDCard!");
                }
                break;

            /**
             * 切割完成
             */
            case CODE_RESULT_REQUEST:
                // Because return-data is false, the cropped image is read from imageCropUri, not
                // from the result intent.
                if (data != null) {
                    setImageToView(data);
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setImageToView(Intent data) {// 加载图片
        data.getExtras();
        try {
            // Decodes the cropped file for later display, then uploads a file whose path is built
            // the same way as imageCropUri. If opening or decoding throws, the error is printed
            // and no upload happens.
            bitmap = BitmapFactory.decodeStream(getContentResolver()
                    .openInputStream(imageCropUri));
            File file = new File(MineImageUtils.getSDPath() + "/hdfk/" + currentPath);
            showLoading("", false);
            presenter.acquireIcon(mContext, file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPhotoZoom(Uri uri) {//裁剪
        // Makes sure the "hdfk" folder exists; a writable non-directory with that name is deleted
        // and replaced by a directory.
        File file = new File(Environment.getExternalStorageDirectory(), "hdfk");
        if (!file.exists()) {
            file.mkdirs();
        } else {
            if (!file.isDirectory()) {
                if (file.canWrite()) {
                    file.delete();
                    file.mkdirs();
                }
            }
        }
        currentPath = "";
        // A fresh millisecond-based name per crop means each crop writes a new file.
        currentPath = System.currentTimeMillis() + ".jpg";
        imageCropUri = Uri.fromFile(new File(MineImageUtils.getSDPath()
                + "/hdfk/" + currentPath));
        // The system crop intent asks for a 1:1 square, scaled to 150 by 150 pixels, saved as JPEG
        // to imageCropUri with face detection off.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }


    @Override
    public void onSuccessIcon(String entity) {
        // Shows the server's message, then displays the bitmap decoded in setImageToView.
        showToast(entity.toString());
        ivIcon.setImageBitmap(bitmap);
    }

    @Override
    public void onSuccessSex(String entity) {
        // Reloads the stored entity, sets the sex from the last dialog choice and saves it, so
        // later onResume calls show the new value.
        UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(this);
        infoEntity.setSex(nowSex);
        SerializeUtils.setInfoEntity(this, infoEntity);
        setTvSex(nowSex);
    }

    /**
     * "0" shows 男 and "1" shows 女; any other code leaves the text unchanged.
     */
    private void setTvSex(String sex) {
        if ("0".equals(sex))
            tvSex.setText("男");
        else if ("1".equals(sex)) {
            tvSex.setText("女");
        }
    }

    @Override
    public void onSuccessArea(String entity) {
        // Same pattern as onSuccessSex: the picker choice is persisted into the stored entity and
        // then shown joined by spaces.
        UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(this);
        infoEntity.setProvince(nowProvince);
        infoEntity.setCity(nowCity);
        infoEntity.setCounty(nowCounty);
        SerializeUtils.setInfoEntity(this, infoEntity);
        tvArea.setText(nowProvince + " " + nowCity + " " + nowCounty);
    }
}
