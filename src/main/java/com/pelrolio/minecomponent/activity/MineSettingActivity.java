/*
 * Settings screen whose rows for feedback, version check, about page, logout, cache clearing and
 * two agreement pages all go through one onClick switch on view id. The logout button shows only
 * when a user id is present. A recommendation switch row shows only when a public parameter equals
 * "1", and its state is kept in shared preferences. checkVersions stores the server's upgrade info
 * in upgradeEntity. Its dialogs lead to updateTask, which asks for storage permission and then
 * calls goUpdate. goUpdate reads the same upgradeEntity to start the download service, so it
 * relies on checkVersions having run first.
 */
package com.pelrolio.minecomponent.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.PublicParamEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.update.UpdateService2;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LogOutUtils;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.PublicParamUtil;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestUpgradeEntity;
import com.pelrolio.minecomponent.entity.MineUpgradeEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.Iterator;
import java.util.List;

/**
 * 设置
 */
public class MineSettingActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout mineAbout;
    TextView mineExit;
    RelativeLayout mineProblem;
    RelativeLayout mineClear;
    RelativeLayout mineUpdate;
    /**
     * Set only in checkVersions' success path and read by goUpdate; the only path to goUpdate
     * shown here goes through a dialog opened after it is set.
     */
    private MineUpgradeEntity upgradeEntity;
    TextView versionName;
    /**
     * Page name appended to Constants.BASE_URL_H5 when the about row is tapped.
     */
    private final String url = "about_hd.html";
    private RelativeLayout rlUserAgreement;
    private RelativeLayout rlAgreementPolicy;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_setting;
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mineProblem = (RelativeLayout) findViewById(R.id.mine_problem);
        mineClear = (RelativeLayout) findViewById(R.id.mine_clear);
        mineUpdate = (RelativeLayout) findViewById(R.id.mine_update);
        mineAbout = (RelativeLayout) findViewById(R.id.mine_about);
        mineExit = (TextView) findViewById(R.id.mine_exit);
        versionName = (TextView) findViewById(R.id.version_name);
        rlUserAgreement = (RelativeLayout) findViewById(R.id.mine_rl_user_agreement);
        rlAgreementPolicy = (RelativeLayout) findViewById(R.id.mine_rl_agreement_policy);
        // A null or empty user id counts as logged out and hides the logout button.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            mineExit.setVisibility(View.VISIBLE);
        } else {
            mineExit.setVisibility(View.GONE);
        }
        setTitle("设置");
        // The version name is prefixed with "v", so "2.3.1" is shown as "v2.3.1".
        versionName.setText("v" + CommonUtils.getVersionName(mContext));
        setClick();
        initRecommend();
    }

    private void initRecommend() {
        RelativeLayout rlRecommend = (RelativeLayout) findViewById(R.id.mine_rl_recommend);
        Switch scRecommend = (Switch) findViewById(R.id.sc_recommend);
        View lineRecommend = findViewById(R.id.line_recommend);
        // The row and its divider show only when the parameter exists and its value is exactly
        // "1"; a null entity or any other value hides both.
        PublicParamEntity publicParamEntity = PublicParamUtil.getDataByCode(mContext, PublicParamUtil.RECOMMEND_SWITCH);
        if (publicParamEntity != null) {
            if (TextUtils.equals(publicParamEntity.getValue(), "1")) {
                rlRecommend.setVisibility(View.VISIBLE);
                lineRecommend.setVisibility(View.VISIBLE);
                // When nothing is stored yet the switch defaults to on.
                scRecommend.setChecked((boolean) SharePreferencesUtil.getPreferences("sp_recommend_switch", true, mContext));
                scRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Turning the switch off also clears the application's cached recommend
                        // pages before false is saved; turning it on only saves true.
                        if (!isChecked)
                            AppApplication.getInstance().setRecommendPages(null);
                        SharePreferencesUtil.putPreferences("sp_recommend_switch", isChecked, mContext);

                    }
                });
            } else {
                rlRecommend.setVisibility(View.GONE);
                lineRecommend.setVisibility(View.GONE);
            }
        } else {
            rlRecommend.setVisibility(View.GONE);
            lineRecommend.setVisibility(View.GONE);
        }
    }

    //====================================以下是点击事件=======================================//
    private void setClick() {
        mineProblem.setOnClickListener(this);
        mineClear.setOnClickListener(this);
        mineUpdate.setOnClickListener(this);
        mineAbout.setOnClickListener(this);
        mineExit.setOnClickListener(this);
        rlUserAgreement.setOnClickListener(this);
        rlAgreementPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Feedback needs a logged-in user; without a user id the login page is opened through the
        // component router instead.
        if (i == R.id.mine_problem) {//问题反馈
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                UIRouter.getInstance().openUri(mContext, "DDComp://login/loginHome", null);
            } else {
                readyGo(MineFeedbackActivity.class);
            }
        } else if (i == R.id.mine_update) {//版本更新
            checkVersions();
        } else if (i == R.id.mine_about) {//关于
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.BASE_URL_H5 + url);
        } else if (i == R.id.mine_exit) {//退出
            // On confirm the user is logged out and the logout button hidden, while this screen
            // stays open.
            Dialog.showSelectDialog(MineSettingActivity.this, "确定要退出登录吗？", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    LogOutUtils.logOut(mContext, true);
                    mineExit.setVisibility(View.GONE);
                }

                @Override
                public void cancel() {

                }
            });
        } else if (i == R.id.mine_clear) {//清除缓存
            Dialog.showSelectDialog(MineSettingActivity.this, "确定要清除所有已下载课件及记录吗？", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // Finished download records are restored as tasks and each is removed with
                    // remove(true). The iterator's remove only empties this local list; an empty
                    // list skips the loop.
                    List<DownloadTask> downloadTasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
                    if (downloadTasks.size() > 0) {
                        for (Iterator<DownloadTask> it = downloadTasks.iterator(); it.hasNext(); ) {
                            DownloadTask downloadTask = it.next();
                            downloadTask.remove(true);
                            it.remove();
                        }
                    }
                    // After the tasks, the private PDF and media download folders are emptied,
                    // then the app's internal databases, cache and files. The success toast
                    // follows these calls without looking at their return values.
                    CleanUtils.cleanCustomDir(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_PDF));
                    CleanUtils.cleanCustomDir(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_MEDIA));
                    CleanUtils.cleanInternalDbs();
                    CleanUtils.cleanInternalCache();
                    CleanUtils.cleanInternalFiles();
                    showToast("清除成功");
                }

                @Override
                public void cancel() {

                }
            });
        }else if (i==R.id.mine_rl_user_agreement){
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.USER_AGREEMENT);
        }else if (i==R.id.mine_rl_agreement_policy){
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.USER_AGREEMENT_POLICY);
        }
    }

    public void checkVersions() {
        MineRequestUpgradeEntity requestUpgradeEntity = new MineRequestUpgradeEntity();
        // The request sends a fixed app name, the platform and the integer version code rather
        // than the version name.
        requestUpgradeEntity.setName("hdsk");
        requestUpgradeEntity.setSystem("ANDROID");
        requestUpgradeEntity.setVersionSort(AppUtils.getAppVersionCode());
        // Unlike the feedback screen, no loading view is shown for this request.
        HttpClient client = new HttpClient.Builder().url("api/other/appinfo/anon/check/version/update").tag(BaseAppCompatActivity.TAG_LOG)
                .params("data", GsonUtils.getJson(requestUpgradeEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MineUpgradeEntity>>() {
                }.getType()).build();
        client.post(mContext, new OnResultListener<BaseResultEntity<MineUpgradeEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<MineUpgradeEntity> result) {
                if (result != null) {
                    // Success here means the code is exactly the string "1" and data is non-null;
                    // any other code shows the server's message instead.
                    if ("1".equals(result.getCode()) && result.getData() != null) {
                        upgradeEntity = result.getData();
                        // The upgrade code picks the branch. 1 shows the latest-version toast. 2
                        // opens the update dialog with flag false. Any other value, for example 0
                        // or 3, opens it with flag true. Confirming either dialog calls
                        // updateTask.
                        if (upgradeEntity.getCode() == 1) {//当前没有更新,最新版本
                            showToast(getString(R.string.mine_latest_version));
                        } else if (upgradeEntity.getCode() == 2) {
                            Dialog.ShowUpdateVersionDialog(mContext, upgradeEntity.getRemarks(),
                                    new Dialog.DialogClickListener() {
                                        @Override
                                        public void confirm() {
                                            updateTask();
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    }, false);
                        } else {
                            Dialog.ShowUpdateVersionDialog(mContext, upgradeEntity.getRemarks(),
                                    new Dialog.DialogClickListener() {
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
                        showToast(result.getMessage());
                    }
                } else {
                    showToast(getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    public void updateTask() {
        // goUpdate runs only from hasPermission, after WRITE_EXTERNAL_STORAGE is granted through
        // the base class's requestPermission.
        requestPermission(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                goUpdate();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    public void goUpdate() {
        // The file link must be non-empty and start with "http", so "https" links pass too;
        // anything else shows the error toast. The app name has the version appended, e.g. "App"
        // and "2.4.0" give "App2.4.0".
        if (!TextUtils.isEmpty(upgradeEntity.getFile()) && upgradeEntity.getFile().startsWith("http")) {
            String key_app_name = AppUtils.getAppName() + upgradeEntity.getVersion();
            String key_down_url = upgradeEntity.getFile();
            // UpdateService2 is started as a service with the name and link as string extras under
            // these two keys.
            Intent updateIntent = new Intent(mContext, UpdateService2.class);
            updateIntent.putExtra("Key_App_Name", key_app_name);
            updateIntent.putExtra("Key_Down_Url", key_down_url);
            mContext.startService(updateIntent);
        } else {
            showToast("下载链接异常，请联系明远工作人员");
        }
    }
}
