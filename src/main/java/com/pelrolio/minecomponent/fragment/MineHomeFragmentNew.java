/*
 * Drives an account page that shows either a login prompt or the signed-in user's name, avatar,
 * study time, check-in streak and purchased services, and sends taps on its rows to other screens.
 * Each time the page becomes visible it reads the user id from the application. With an id it
 * fills the header from a cached user entity, asks the presenter for fresh profile and score data,
 * and posts requests for service rights and check-in records; their callbacks update the views
 * when they arrive. Service rows start hidden and only a successful rights response switches them
 * on, so every refresh first resets them. The version check stores its reply in a field that the
 * later update step reads, and event-bus messages switch between the logged-in and logged-out
 * layouts.
 */
package com.pelrolio.minecomponent.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.update.UpdateService;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LogOutUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineConsultActivity;
import com.pelrolio.minecomponent.activity.MineErrorActivity;
import com.pelrolio.minecomponent.activity.MineLittlePackageActivity;
import com.pelrolio.minecomponent.activity.MineOrderActivity;
import com.pelrolio.minecomponent.activity.MinePackageActivity;
import com.pelrolio.minecomponent.activity.MinePersonalNewActivity;
import com.pelrolio.minecomponent.activity.MineProperActivity;
import com.pelrolio.minecomponent.activity.MineSetSuggestActivity;
import com.pelrolio.minecomponent.activity.MineThreeHundredActivity;
import com.pelrolio.minecomponent.activity.MineUpdateAddressActivity;
import com.pelrolio.minecomponent.entity.IsCanUpdateAddressEntity;
import com.pelrolio.minecomponent.entity.MineRequestIdEntity;
import com.pelrolio.minecomponent.entity.MineRequestUpgradeEntity;
import com.pelrolio.minecomponent.entity.MineScoreEntity;
import com.pelrolio.minecomponent.entity.MineServerEntity;
import com.pelrolio.minecomponent.entity.MineUpgradeEntity;
import com.pelrolio.minecomponent.entity.MineUserLevelEntity;
import com.pelrolio.minecomponent.entity.RequestSignInEntity;
import com.pelrolio.minecomponent.entity.SignInEntity;
import com.pelrolio.minecomponent.presenter.MineGetPersonalPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineGetPersonalPresenterImpl;
import com.pelrolio.minecomponent.view.MinePersonalView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.Iterator;
import java.util.List;

/**
 * Acts as both the click listener for the page rows and the presenter's view callback; every view
 * field stays null until initUi runs.
 */
@Deprecated
public class MineHomeFragmentNew extends BaseFragment implements View.OnClickListener, MinePersonalView {
    private RoundImageView icon;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvClock;
    private LinearLayout llStudent;
    private LinearLayout llDownload;
    private LinearLayout llAddress;
    private RelativeLayout rlBigPackage;
    private RelativeLayout rlSmallPackage;
    private RelativeLayout rl360;
    private RelativeLayout rl360Class;
    private RelativeLayout rlBook;

    private LinearLayout subjectiveBagSecond;//回炉班
    private TextView subjectiveBagSecondTv;
    private RelativeLayout rlClear;

    private LinearLayout subjectiveBag;//主观题
    private TextView subjectiveBagTv;

    private LinearLayout objectiveSprint;//客观题
    private TextView objectiveSprintTv;

    private RelativeLayout rlPhone;
    private RelativeLayout rlProblem;
    private RelativeLayout rlUpdate;
    private RelativeLayout rlAbout;
    private RoundImageView toLogin;
    private RelativeLayout rlExit;
    private  RelativeLayout rlOrder;
    private TextView tvBig;
    private TextView tvSmall;
    private TextView tv360;
    private TextView tv360Class;
    /**
     * Written only when the login event arrives, from the cached user entity; other paths read the
     * cache into locals instead.
     */
    private UserInfoEntity infoEntity;
    private TextView versionName;
    /**
     * Created once in initViewsAndEvents and reused by both visibility hooks; its results come
     * back through getPersonal and getScore.
     */
    private MineGetPersonalPresenter presenter;
    /**
     * Separator lines for the order row and the four older package rows; each is shown and hidden
     * together with its row.
     */
    private View orderLine;
    private View lineBig;
    private View lineSmall;
    private View line360;
    private View line360Class;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_home;
    }

    /**
     * Runs the first time the page is shown. With no user id it shows the login avatar and prompt
     * text and hides logout. Otherwise it fills the header from the cache before any network
     * reply, then starts four requests whose results land later.
     */
    @Override
    protected void onFirstUserVisible() {
        WindowStateBarUtils.setWindowStatus(getActivity().getWindow(), true);
        if(TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())){
            toLogin.setVisibility(View.VISIBLE);
            tvName.setText("立即登录");
            rlExit.setVisibility(View.GONE);
        }else{
            toLogin.setVisibility(View.GONE);
            rlExit.setVisibility(View.VISIBLE);
            initUserInfo();
            presenter.acquirePersonal();
            presenter.acquireScore();
            // Hides every service row before its request is posted, so rows from an earlier user
            // or response never survive a refresh.
            acquirePermission();


            getListDate("2018-01-01", "2018-02-02");
        }
    }

    /**
     * Repeats the first-visible work each later time the page is shown, so a login or purchase
     * made elsewhere shows on return; keep this in step with onFirstUserVisible.
     */
    @Override
    protected void onUserVisible() {
        WindowStateBarUtils.setWindowStatus(getActivity().getWindow(), true);
        if(TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())){
            toLogin.setVisibility(View.VISIBLE);
            tvName.setText("立即登录");
            rlExit.setVisibility(View.GONE);
        }else{
            toLogin.setVisibility(View.GONE);
            rlExit.setVisibility(View.VISIBLE);
            initUserInfo();
            presenter.acquirePersonal();
            presenter.acquireScore();
            acquirePermission();
            getListDate("2018-01-01", "2018-02-02");
        }
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.linearLayout);
    }

    /**
     * The null check keeps one presenter across repeated view setups. initUi must run before
     * either visibility hook, because those hooks use the views it finds.
     */
    @Override
    protected void initViewsAndEvents() {
        if (presenter==null){
            presenter=new MineGetPersonalPresenterImpl(mContext,this);
        }
        initUi();
    }

    /**
     * Returning true is what lets onEventComming receive the login and logout events.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }



    /**
     * Finds every view and registers this fragment as the click listener for the fixed rows. The
     * rows for service ids 8, 9 and 10 are not registered here; they get their own listeners in
     * setMineServer once a rights response lists them.
     */
    private void initUi() {
        icon = (RoundImageView) view.findViewById(R.id.mine_rIcon);
        tvName = (TextView) view.findViewById(R.id.mine_name);
        tvClock = (TextView) view.findViewById(R.id.mine_clock);
        tvTime = (TextView) view.findViewById(R.id.mine_time);
        llStudent = (LinearLayout) view.findViewById(R.id.mine_student);
        llDownload = (LinearLayout) view.findViewById(R.id.mine_download);
        llAddress = (LinearLayout) view.findViewById(R.id.mine_address);
        rlBigPackage = (RelativeLayout) view.findViewById(R.id.mine_big_package);
        rlSmallPackage = (RelativeLayout) view.findViewById(R.id.mine_small_package);
        rl360 = (RelativeLayout) view.findViewById(R.id.mine_360);
        rl360Class = (RelativeLayout) view.findViewById(R.id.mine_360_class);
        rlBook = (RelativeLayout) view.findViewById(R.id.mine_book);
        rlClear = (RelativeLayout) view.findViewById(R.id.mine_clear);
        rlPhone = (RelativeLayout) view.findViewById(R.id.mine_phone);
        rlProblem = (RelativeLayout) view.findViewById(R.id.mine_problem);
        rlUpdate = (RelativeLayout) view.findViewById(R.id.mine_update);
        rlAbout = (RelativeLayout) view.findViewById(R.id.mine_about);
        rlExit = (RelativeLayout) view.findViewById(R.id.mine_exit);
        rlOrder = (RelativeLayout) view.findViewById(R.id.rl_order);
        orderLine = view.findViewById(R.id.order_line);
        toLogin = (RoundImageView) view.findViewById(R.id.mine_login);
        tvBig = (TextView) view.findViewById(R.id.mine_tv_big);
        tvSmall = (TextView) view.findViewById(R.id.mine_tv_small);
        tv360 = (TextView) view.findViewById(R.id.mine_tv_360);
        tv360Class = (TextView) view.findViewById(R.id.mine_tv_360class);
        objectiveSprint = (LinearLayout) view.findViewById(R.id.mine_objective_sprint_bag);
        objectiveSprintTv = (TextView) view.findViewById(R.id.mine_objective_sprint_bag_tv);
        subjectiveBag = (LinearLayout) view.findViewById(R.id.mine_subjective_bag);
        subjectiveBagTv = (TextView) view.findViewById(R.id.mine_subjective_bag_tv);
        subjectiveBagSecond = (LinearLayout) view.findViewById(R.id.mine_subjective_bag_secend);
        subjectiveBagSecondTv = (TextView) view.findViewById(R.id.mine_subjective_bag_secend_tv);

        lineBig = view.findViewById(R.id.mine_view1);
        lineSmall = view.findViewById(R.id.mine_view2);
        line360 = view.findViewById(R.id.mine_view3);
        line360Class = view.findViewById(R.id.mine_view4);

        versionName= (TextView) view.findViewById(R.id.version_name);
        versionName.setText("v"+ CommonUtils.getVersionName(mContext));

        icon.setOnClickListener(this);
        llStudent.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        rlBigPackage.setOnClickListener(this);
        rlSmallPackage.setOnClickListener(this);
        rl360.setOnClickListener(this);
        rl360Class.setOnClickListener(this);
        rlBook.setOnClickListener(this);
        rlClear.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlProblem.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        toLogin.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
    }

    /**
     * Handles two event codes, and nothing happens when the data is false. The data must be a
     * non-null Boolean, because it is cast and unboxed. Code 356 switches to the logged-in layout
     * using the cached user entity; code 366 restores the login prompt and hides all service rows.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 356) {
            if ((Boolean) eventCenter.getData()) {
                toLogin.setVisibility(View.GONE);
                rlExit.setVisibility(View.VISIBLE);

                // The name is replaced only when the cached nickname is non-empty, so an empty
                // nickname leaves the earlier text in place, which may still be the login prompt.
                infoEntity = SerializeUtils.getInfoEntity(mContext);
                if (infoEntity != null) {
                    if (!TextUtils.isEmpty(infoEntity.getNcName())) {
                        tvName.setText(infoEntity.getNcName());
                    }
                    GlideUtils.imageLoader(mContext, infoEntity.getLoadImage(), icon);
                }
            }
        } else if (eventCenter.getEventCode() == 366) {
            if ((Boolean) eventCenter.getData()) {
                toLogin.setVisibility(View.VISIBLE);
                rlExit.setVisibility(View.GONE);
                tvName.setText("立即登录");
                hidePermision();
            }
        }
    }



    /**
     * Dispatches by view id. The large package, small package and 360 class rows go through
     * downloadTask so storage permission is granted first. Feedback and orders open their screens
     * only when a user id exists and otherwise start login.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.mine_rIcon) {
            readyGo(MinePersonalNewActivity.class);

        } else if (i == R.id.mine_login) {
            VerificationUtil.login(mContext);

        } else if (i == R.id.mine_student) {
            // Opens screens in other components through router URIs, each with an empty bundle.
            UIRouter.getInstance().openUri(mContext, "DDComp://app/mediaHistory", new Bundle());

        } else if (i == R.id.mine_download) {
            UIRouter.getInstance().openUri(mContext, "DDComp://download/DownloadController", new Bundle());

        } else if (i == R.id.mine_address) {
            updateAddress();

        } else if (i == R.id.mine_big_package) {
            downloadTask(PACKAGE);
        } else if (i == R.id.mine_small_package) {
            downloadTask(LITTLEPACKAGE);
        } else if (i == R.id.mine_360) {
            downloadTask(PROPER);
        } else if (i == R.id.mine_360_class) {
            readyGo(MineThreeHundredActivity.class);

        } else if (i == R.id.mine_book) {
            readyGo(MineErrorActivity.class);

        } else if (i == R.id.mine_clear) {
            // Confirming deletes every finished download, then empties the two external folders
            // and the app's internal databases, cache and files. The success toast shows whatever
            // the clean calls return.
            Dialog.showSelectDialog(mContext, "确定要清除所有已下载课件及记录吗？", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // Restores task objects for the finished records so each can be removed
                    // together with its file; removing through the iterator keeps the local list
                    // in step during the loop.
                    List<DownloadTask> tasks_finished = OkDownload.restore(DownloadManager.getInstance().getFinished());
                    if (tasks_finished.size() > 0) {
                        Iterator<DownloadTask> it = tasks_finished.iterator();
                        while (it.hasNext()) {
                            DownloadTask task = it.next();
                            task.remove(true);
                            it.remove();
                        }
                    }
                    CleanUtils.cleanCustomDir(path);
                    CleanUtils.cleanCustomDir(mediaPath);
                    CleanUtils.cleanInternalDbs();
                    CleanUtils.cleanInternalCache();
                    CleanUtils.cleanInternalFiles();
                    showToast("清除成功");
                }

                @Override
                public void cancel() {

                }
            });

        } else if (i == R.id.mine_phone) {
            readyGo(MineConsultActivity.class);

        } else if (i == R.id.mine_problem) {
            //问题反馈需要登录
            if(TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())){
                VerificationUtil.login(mContext);
            }else {
                readyGo(MineSetSuggestActivity.class);
            }

        } else if (i == R.id.mine_update) {
            //判断是否为最新版本
            showLoading("", false);
            checkVersions();

        } else if (i == R.id.mine_about) {
            Bundle bundle = new Bundle();
            // The page address is the H5 base followed by the relative name held in the url field.
            bundle.putString("BUNDLE_KEY_TITLE", "关于明远");
            bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
            bundle.putString("BUNDLE_KEY_URL", Constants.BASE_URL_H5 + url);
            readyGo(BaseWebActivity.class, bundle);

        } else if (i == R.id.mine_exit) {
            Dialog.showSelectDialog(mContext, "确定退出吗？", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    LogOutUtils.logOut(mContext,true);
                }
                @Override
                public void cancel() {

                }
            });
        } else  if (i == R.id.rl_order) {
            if(!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())){
                readyGo(MineOrderActivity.class);
            }else {
                VerificationUtil.login(mContext);
            }
        }
    }

    @Override
    public void getlevelAndGold(MineUserLevelEntity data) {

    }

    /**
     * Called by the presenter with fresh profile data. Besides updating the header it writes the
     * entity to the cache that initUserInfo and the login event read later.
     */
    @Override
    public void getPersonal(UserInfoEntity entity) {
        toLogin.setVisibility(View.GONE);
        tvName.setText(entity.getNcName());
        GlideUtils.imageLoader(getActivity(), entity.getLoadImage(), icon);
        SerializeUtils.setInfoEntity(mContext, entity);
    }

    @Override
    public void getScore(MineScoreEntity scoreEntity) {
        // Shows the total learning time as the prefix plus formatSeconds; for example 3725 seconds
        // appends 1小时2分5秒.
        tvTime.setText("已经学习" + formatSeconds(scoreEntity.getSjLearnTime()));

    }


    /**
     * On presenter errors the header falls back to the cached entity, so the last known name and
     * avatar stay visible.
     */
    @Override
    public void showError(String errorMsg) {
        initUserInfo();
    }

    @Override
    public void showException(String excepionMsg) {
        initUserInfo();

    }

    /**
     * 填充用户信息
     */
    private void initUserInfo() {
        // A null cache leaves the header untouched; the avatar is loaded even when the name is
        // empty.
        UserInfoEntity entity = SerializeUtils.getInfoEntity(mContext);
        if (entity!=null){
            if (!TextUtils.isEmpty(entity.getNcName())){
                tvName.setText(entity.getNcName());
            }
            GlideUtils.imageLoader(getActivity(), entity.getLoadImage(), icon);
        }
    }

    /**
     * 申请存储权限后进入对应的资料页面
     * type:1-大套餐，2-小套餐，3-360班
     */
    public void downloadTask(final int type) {
        // Handles only the granted case. The type is compared with PACKAGE, LITTLEPACKAGE and
        // PROPER, and any other value does nothing. The large package screen gets package_type
        // "5", while the rows built in setMineServer pass the type sent by the server.
        requestPermission(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                if(type==PACKAGE){
                    Bundle bundle = new Bundle();
                    bundle.putString("package_type","5");
                    readyGo(MinePackageActivity.class,bundle);
                }else if(type==LITTLEPACKAGE){
                    readyGo(MineLittlePackageActivity.class);
                }else if(type==PROPER){
                    readyGo(MineProperActivity.class);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 检查版本是否可以升级
     */
    public void checkVersions() {
        // Sends the fixed app name key, the platform and the integer version code; the server's
        // reply decides what is shown.
        MineRequestUpgradeEntity entity = new MineRequestUpgradeEntity();
        entity.setName("hdsk");
        entity.setSystem("ANDROID");
        entity.setVersionSort(AppUtils.getAppVersionCode());

        new HttpClient.Builder()
                .url("api/other/appinfo/anon/check/version/update")
                .tag(BaseLazyFragment.TAG_LOG)
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MineUpgradeEntity>>() {
                }.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<MineUpgradeEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<MineUpgradeEntity> data) {
                // Every callback calls hideLoading first, so each outcome clears the indicator
                // shown by the update click.
                hideLoading();
                if (data == null) {
                    showToast(getString(R.string.common_error_friendly_msg));
                } else {
                    // Only a top-level code "1" with a body counts as a valid reply; any other
                    // code shows the server's message. Inside the body, code 1 means the app is
                    // already current, while code 2 and every other value both show the update
                    // dialog and differ only in the final flag passed to it.
                    if ("1".equals(data.getCode()) && data.getData() != null) {
                        // Kept in a field because goUpdate, reached later through the dialog and
                        // permission callbacks, reads the version and file from it; goUpdate must
                        // not run before this is set.
                        upgradeEntity = data.getData();
                        if (upgradeEntity.getCode() == 1) {
                            showToast(getString(R.string.mine_latest_version));
                        } else if (upgradeEntity.getCode() == 2) {
                            Dialog.ShowUpdateVersionDialog(mContext, upgradeEntity.getRemarks(), new Dialog.DialogClickListener() {
                                @Override
                                public void confirm() {
                                    updateTask();
                                }

                                @Override
                                public void cancel() {

                                }
                            }, false);
                        } else {
                            Dialog.ShowUpdateVersionDialog(mContext, upgradeEntity.getRemarks(), new Dialog.DialogClickListener() {
                                @Override
                                public void confirm() {
                                    updateTask();
                                }

                                @Override
                                public void cancel() {

                                }
                            }, true);
                        }
                    } else {
                        showToast(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }


    //去更新
    public void updateTask() {
        // Starts the download only after external storage write permission is granted; a denial
        // does nothing here.
        requestPermission(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                goUpdate();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void goUpdate() {
        // The service receives the app name joined directly to the server's version string, plus
        // the file address to download.
        String appNameStr = AppUtils.getAppName() + upgradeEntity.getVersion();
        Intent intent = new Intent(mContext, UpdateService.class);
        intent.putExtra("Key_App_Name", appNameStr);
        intent.putExtra("Key_Down_Url", upgradeEntity.getFile());
        mContext.startService(intent);
    }


    /**
     * 获取我的服务
     */
    private void acquirePermission() {
        // The reset comes before the request, and success only turns rows on, so a row hidden here
        // stays hidden unless the new response lists it.
        hidePermision();
        MineRequestIdEntity entity = new MineRequestIdEntity();
        entity.setUserId(AppApplication.getInstance().getUserId_2());

        new HttpClient.Builder()
                .url("api/center/sysUserPower/MY_2")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MineServerEntity>>() {
                }.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<MineServerEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<MineServerEntity> data) {
                // A missing body, a non-success code, an error or a failure all hide every service
                // row and the order row.
                if (data == null || data.getData() == null) {
                    hidePermision();
                } else {
                    if (CommonUtils.isSuccess(data.getCode())) {
                        MineServerEntity serverData = data.getData();
                        if (serverData.getBuyServicesList() != null && serverData.getBuyServicesList().size() > 0) {
                            setMineServer(serverData.getBuyServicesList());
                        } else {
                            // An empty purchase list hides only the package rows; the order row is
                            // still decided from the order-rights list below.
                            rlBigPackage.setVisibility(View.GONE);
                            rlSmallPackage.setVisibility(View.GONE);
                            rl360.setVisibility(View.GONE);
                            rl360Class.setVisibility(View.GONE);
                            line360.setVisibility(View.GONE);
                            line360Class.setVisibility(View.GONE);
                            lineSmall.setVisibility(View.GONE);
                            lineBig.setVisibility(View.GONE);

                            objectiveSprint.setVisibility(View.GONE);
                            subjectiveBag.setVisibility(View.GONE);
                            subjectiveBagSecond.setVisibility(View.GONE);
                        }
                        // The order row depends only on the order-rights list, not on whether any
                        // service was bought.
                        if (serverData.getOrdersPowersList() != null && serverData.getOrdersPowersList().size() > 0) {
                            rlOrder.setVisibility(View.VISIBLE);
                            orderLine.setVisibility(View.VISIBLE);
                        } else {
                            rlOrder.setVisibility(View.GONE);
                            orderLine.setVisibility(View.GONE);
                        }
                    } else {
                        hidePermision();
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                hidePermision();
            }

            @Override
            public void onFailure(String errorMsg) {
                hidePermision();
            }
        });
    }

    /**
     * 设置我的服务
     *
     * @param buyServicesList
     */
    private void setMineServer(List<MineServerEntity.BuyServicesListBean> buyServicesList) {
        // Maps each service id to its row, label and separator. Ids 1 to 4 only need to be made
        // visible because their clicks go through onClick. Ids 8, 9 and 10 have no separator and
        // get a new listener that opens the package screen with the item's type. Unknown ids are
        // skipped, and a repeated id leaves the later item's power as the label.
        if (buyServicesList != null && buyServicesList.size() > 0) {
            for (int i = 0; i < buyServicesList.size(); i++) {
                String serviceId = buyServicesList.get(i).getId();
                if ("2".equals(serviceId)) { //小套餐
                    rlSmallPackage.setVisibility(View.VISIBLE);
                    lineSmall.setVisibility(View.VISIBLE);
                    tvSmall.setText(buyServicesList.get(i).getPower());
                } else if ("3".equals(serviceId)) {  //360班
                    rl360.setVisibility(View.VISIBLE);
                    line360.setVisibility(View.VISIBLE);
                    tv360.setText(buyServicesList.get(i).getPower());
                } else if ("4".equals(serviceId)) {   //360课
                    rl360Class.setVisibility(View.VISIBLE);
                    line360Class.setVisibility(View.VISIBLE);
                    tv360Class.setText(buyServicesList.get(i).getPower());
                } else if ("1".equals(serviceId)) { //大套餐
                    rlBigPackage.setVisibility(View.VISIBLE);
                    lineBig.setVisibility(View.VISIBLE);
                    tvBig.setText(buyServicesList.get(i).getPower());
                } else if (TextUtils.equals("8", serviceId)) {
                    objectiveSprint.setVisibility(View.VISIBLE);
                    objectiveSprintTv.setText(buyServicesList.get(i).getPower());
                    // Copied to a final local so the listener keeps this item's type after the
                    // loop moves on.
                    final String type = buyServicesList.get(i).getType();
                    objectiveSprint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("package_type", type);
                            readyGo(MinePackageActivity.class, bundle);
                        }
                    });
                } else if (TextUtils.equals("9", serviceId)) {
                    subjectiveBag.setVisibility(View.VISIBLE);
                    subjectiveBagTv.setText(buyServicesList.get(i).getPower());
                    final String type = buyServicesList.get(i).getType();
                    subjectiveBag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("package_type", type);
                            readyGo(MinePackageActivity.class, bundle);
                        }
                    });
                } else if (TextUtils.equals("10", serviceId)) {
                    subjectiveBagSecond.setVisibility(View.VISIBLE);
                    subjectiveBagSecondTv.setText(buyServicesList.get(i).getPower());
                    final String type = buyServicesList.get(i).getType();
                    subjectiveBagSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("package_type", type);
                            readyGo(MinePackageActivity.class, bundle);
                        }
                    });
                }
            }
        }

    }

    /**
     * Splits whole seconds into days, hours, minutes and seconds. A larger unit is added only when
     * the count is strictly above 60 seconds, 60 minutes or 24 hours. For 3725, S = 5 and F = 62,
     * then H = 1 and F = 2, giving 1小时2分5秒. Exact boundaries stay in the smaller unit: 60 gives
     * 60秒, 3600 gives 60分0秒 and 86400 gives 24小时0分0秒. For 90000, H is 25, so it becomes 1 and the
     * day count is 90000/3600/24 = 1, giving 1天1小时0分0秒.
     */
    public String formatSeconds(long input) {
        String result = input + "秒";
        long S;
        long F;
        long H;
        if (input > 60) {
            S = input % 60;
            F = input / 60;
            result = F + "分" + S + "秒";
            if (F > 60) {
                H = F / 60;
                F = F % 60;
                result = H + "小时" + F + "分" + S + "秒";
                if (H > 24) {
                    H = H % 24;
                    long tian = (input / 60 / 60) / 24;
                    result = tian + "天" + H + "小时" + F + "分" + S + "秒";
                }
            }
        }
        return result;
    }

    /**
     * Posts a start and end date. Only a "1" reply with data sets the consecutive check-in count;
     * any other reply leaves the clock text unchanged.
     */
    private void getListDate(String date, String endDate) {
        RequestSignInEntity entity = new RequestSignInEntity();
        entity.setStartTime(date);
        entity.setEndTime(endDate);

        new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/sys/sysusersign/punch/records")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<SignInEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<SignInEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<SignInEntity> data) {
                        if (data != null) {
                            if ("1".equals(data.getCode()) && data.getData() != null) {
                                SignInEntity signData = data.getData();
                                tvClock.setText("已经连续打卡" + signData.getContinuityCount() + "天");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        super.onError(code, errorMsg);
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        hideLoading();
                    }


                });
    }

    //检查当前是否允许更新收货地址
    private void updateAddress() {
        // Posts no parameters. Only a "1" reply whose flag is also "1" opens the address screen. A
        // "1" reply with any other flag shows the closed notice, and every remaining outcome shows
        // the same retry toast.
        new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/sp/order/spUpdateAddress/anon/getUpdateAddressFlag")
                .bodyType(3, new TypeToken<BaseResultEntity<IsCanUpdateAddressEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<IsCanUpdateAddressEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<IsCanUpdateAddressEntity> data) {
                        if (data == null || data.getData() == null) {
                            showToast("获取采集时间错误，请稍后再试");
                            return;
                        }
                        if ("1".equals(data.getCode())) {
                            if ("1".equals(data.getData().getFlag())) {
                                readyGo(MineUpdateAddressActivity.class);
                            } else {
                                showToast("更新地址已采集结束，如需帮助，请拨打4001234567-0");
                            }
                        } else {
                            data.getMessage();
                            showToast("获取采集时间错误，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        super.onError(code, errorMsg);
                        showToast("获取采集时间错误，请稍后再试");
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        showToast("获取采集时间错误，请稍后再试");
                    }
                });
    }


    //隐藏所有套餐
    private void hidePermision(){
        // Sets every service row, its separator and the order row to gone. It runs before each
        // rights request, on every rights failure and on the logout event.
        rlOrder.setVisibility(View.GONE);
        orderLine.setVisibility(View.GONE);
        rlBigPackage.setVisibility(View.GONE);
        rlSmallPackage.setVisibility(View.GONE);
        rl360.setVisibility(View.GONE);
        rl360Class.setVisibility(View.GONE);
        line360.setVisibility(View.GONE);
        line360Class.setVisibility(View.GONE);
        lineSmall.setVisibility(View.GONE);
        lineBig.setVisibility(View.GONE);

        objectiveSprint.setVisibility(View.GONE);
        subjectiveBag.setVisibility(View.GONE);
        subjectiveBagSecond.setVisibility(View.GONE);

    }


    /**
     * Row types passed from onClick to downloadTask; they only need to be distinct from each
     * other.
     */
    private final int PACKAGE = 1;
    private final int LITTLEPACKAGE = 2;
    private final int PROPER = 3;

    private MineUpgradeEntity upgradeEntity;
    /**
     * Both folders are built once, when the field is initialised, from the external storage root;
     * the clear action empties them.
     */
    private String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hdfkdownload/";
    private String mediaPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pelrolio/";
    private final String url = "about_hd.html";


}
