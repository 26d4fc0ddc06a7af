/*
 * A settings screen whose rows open the profile, password, feedback and about pages, clear
 * downloads and caches, log out, or check for an app update. onClick dispatches on the view id.
 * The profile and feedback rows first require a non-empty user id and otherwise open the login
 * flow. The update check posts the app's version code, then shows either a toast or an update
 * dialog depending on the returned code. Confirming the dialog asks for external-storage write
 * permission, then starts UpdateService with the download address kept in upgradeEntity. onDestroy
 * cancels pending requests by the shared log tag.
 */
package com.pelrolio.minecomponent.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.update.UpdateService;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LogOutUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestUpgradeEntity;
import com.pelrolio.minecomponent.entity.MineUpgradeEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;

@Deprecated
public class MineSetActivity extends BaseActivity implements View.OnClickListener {
    private HttpClient client;
    /**
     * This folder and mediaPath are both external-storage directories that the clear action
     * empties.
     */
    private String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hdfkdownload/";
    private String mediaPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pelrolio/";
    private HttpClient httpClient;
    private LinearLayout linearLayout;
    /**
     * A relative page name; it is appended to Constants.BASE_URL_H5 when the about row opens the
     * web page.
     */
    private final String url = "about_hd.html";
    /**
     * Set by the last successful version check. goUpdate reads it, so an update can only start
     * after a check has returned data.
     */
    private MineUpgradeEntity upgradeEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_set;
    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("设置");
        textViewTitle.setTextColor(Color.WHITE);
        initUi();
        // OkGo is initialised with the application every time this screen opens.
        OkGo.getInstance().init(getApplication());
    }

    private void initUi() {
        RelativeLayout rlInfo = (RelativeLayout) findViewById(R.id.mine_rl_info);
        RelativeLayout rlPd = (RelativeLayout) findViewById(R.id.mine_rl_pd);
        RelativeLayout rlClear = (RelativeLayout) findViewById(R.id.mine_rl_clear);
        RelativeLayout rlQuestion = (RelativeLayout) findViewById(R.id.mine_rl_question);
        RelativeLayout rlHd = (RelativeLayout) findViewById(R.id.mine_rl_hd);
        RelativeLayout rlUpdate = (RelativeLayout) findViewById(R.id.mine_rl_update);
        Button bt = (Button) findViewById(R.id.mine_bt);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        findViewById(R.id.second_line);
        rlInfo.setOnClickListener(this);
        rlPd.setOnClickListener(this);
        rlClear.setOnClickListener(this);
        rlQuestion.setOnClickListener(this);
        rlHd.setOnClickListener(this);
        bt.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        // The logout button is shown only when a user id is present; the same emptiness check
        // gates the profile and feedback rows in onClick.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            bt.setVisibility(View.GONE);

        } else {
            bt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mine_rl_info) {
            // Without a user id, the login flow opens and this screen stays where it is.
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                VerificationUtil.login(mContext);
                return;
            }
            readyGo(MinePersonalActivity.class);
        } else if (id == R.id.mine_rl_pd) {
            // Unlike the profile and feedback rows, the password row has no login check.
            readyGo(MineForgetActivity.class);
        } else if (id == R.id.mine_rl_question) {
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                VerificationUtil.login(mContext);
                return;
            }
            readyGo(MineSetSuggestActivity.class);
        } else if (id == R.id.mine_rl_clear) {
            Dialog.showSelectDialog(mContext, "确定要清除所有已下载课件及记录吗？", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // Confirming removes every OkDownload task, then deletes both external folders
                    // and the app's internal databases, cache and files. Cancel does nothing.
                    OkDownload.getInstance().removeAll();
                    CleanUtils.cleanCustomDir(path);
                    CleanUtils.cleanCustomDir(mediaPath);
                    CleanUtils.cleanInternalDbs();
                    CleanUtils.cleanInternalCache();
                    CleanUtils.cleanInternalFiles();
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.mine_rl_hd) {
            Bundle bunder = new Bundle();
            // These bundle keys configure BaseWebActivity: the title, a hidden bottom bar, and the
            // full page address.
            bunder.putString("BUNDLE_KEY_TITLE", "关于厚大");
            bunder.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
            bunder.putString("BUNDLE_KEY_URL", Constants.BASE_URL_H5 + url);
            readyGo(BaseWebActivity.class, bunder);
        } else if (id == R.id.mine_bt) {
            Dialog.showSelectDialog(mContext, "确定退出吗？", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // Logs out, then closes this screen.
                    LogOutUtils.logOut(mContext, true);
                    finish();
                }

                @Override
                public void cancel() {
                }
            });
        } else if (id == R.id.mine_rl_update) {
            // The loading view shown here is hidden again in every callback of checkVersions,
            // whether success, error or failure.
            showLoading("", false);
            //检测升级
            checkVersions();
        }

    }


    /**
     * 检测版本更新
     */
    public void checkVersions() {
        String params;
        MineRequestUpgradeEntity entity = new MineRequestUpgradeEntity();
        entity.setName("hdsk");
        entity.setSystem("ANDROID");
        // The installed version code is sent in the request, and the server decides what the
        // response code will be.
        entity.setVersionSort(AppUtils.getAppVersionCode());
        params = GsonUtils.getJson(entity);
        // The request is tagged with TAG_LOG so that onDestroy can cancel it. The TypeToken passes
        // the full generic result type so the response can be parsed into a MineUpgradeEntity. The
        // request JSON is sent under the "data" parameter.
        client = new HttpClient.Builder()
                .url("api/other/appinfo/anon/check/version/update")
                .tag(BaseAppCompatActivity.TAG_LOG)
                .params("data", params)
                .bodyType(3, new TypeToken<BaseResultEntity<MineUpgradeEntity>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<MineUpgradeEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineUpgradeEntity> result) {
                hideLoading();
                if (result != null) {
                    // Only an outer code of "1" with non-null data counts as an answer. Any other
                    // code shows the server's message instead.
                    if ("1".equals(result.getCode()) && result.getData() != null) {
                        upgradeEntity = result.getData();
                        // An inner code of 1 shows the latest-version toast. A code of 2 opens the
                        // update dialog with false as the last argument. Any other value opens the
                        // same dialog with true.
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
                        showToast(result.getMessage());
                    }
                } else {
                    // A null result falls back to the same generic message used by onError and
                    // onFailure.
                    showToast(getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String errorInfo) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }


    public void updateTask() {
        // goUpdate runs only from the granted-permission callback; if permission is refused,
        // nothing happens here.
        requestPermission(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                goUpdate();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    public void goUpdate() {
        // The version is appended directly to the app name. For example, a name "App" and version
        // "2.1" give the title "App2.1".
        String title = AppUtils.getAppName() + upgradeEntity.getVersion();
        Intent intent = new Intent(mContext, UpdateService.class);
        intent.putExtra("Key_App_Name", title);
        // UpdateService receives the title and the entity's file field under these extra keys.
        intent.putExtra("Key_Down_Url", upgradeEntity.getFile());
        startService(intent);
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onDestroy() {
        // Both checks cancel every request tagged TAG_LOG, so an unfinished version check is
        // dropped when the screen is destroyed.
        if (httpClient != null) {
            HttpClient.cancel(BaseAppCompatActivity.TAG_LOG);

        }
        if (client != null) {
            HttpClient.cancel(BaseAppCompatActivity.TAG_LOG);
        }
        super.onDestroy();
    }
}
