/*
 * Lists the columns of a study package for a class id and routes a tapped column to its screen.
 * initData posts the class id to the server. On success it stores the whole response in data and
 * refills list, which the adapter also renders. A tap reads the package-level ownership and
 * permission flags from data, then either opens the column by its code or shows a purchase dialog.
 * A "207" response shows the server message, and confirming it closes the activity.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.JumpToTianMaoUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaPackageVipRvAdapter;
import com.pelrolio.mediacomponent.entity.MediaPackageVipListEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

public class MediaPackageVipActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener {
    /**
     * These keys read the class id here and are reused when forwarding extras to child screens.
     */
    public static final String CLASS_ID = "class_id";
    public static final String MODULE_NAME = "module_name";
    private RecyclerView recyclerview;
    /**
     * The adapter is built on this exact instance, so updates must change it in place
     * (clear/addAll) to be seen after notifyDataSetChanged.
     */
    private List<MediaPackageVipListEntity.ColumnListBean> list = new ArrayList<>();
    private MediaPackageVipRvAdapter adapter;
    private String classId;
    /**
     * Set only on a successful response. Click handling reads the flags, phase, chapter ids and
     * app URL from it.
     */
    private MediaPackageVipListEntity data;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            classId = extras.getString(CLASS_ID);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_package_vip;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays cover the recycler view.
        return findViewById(R.id.media_package_vip_recyclerview);
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("学习包专享");
        recyclerview = (RecyclerView) findViewById(R.id.media_package_vip_recyclerview);
        adapter = new MediaPackageVipRvAdapter(list);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setContext(mContext);
        // Only taps on the package_vip_img view in a row reach onItemClicked.
        adapter.setOnItemClickListener(R.id.package_vip_img, this);

        initData();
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onItemClicked(View view, final int position) {
        final String powerFlag;//权限标识（为1时未拥有也可进入，否则弹出购买提示）
        final String isHaving;//是否拥有 1:是  0:否
        // Both flags belong to the whole package, so every row gets the same access decision.
        powerFlag = data.getPowerFlag();
        isHaving = data.getIsHaving();
        // isHaving "1" opens the column. "0" with powerFlag "1" also opens it. "0" with any other
        // powerFlag shows the buy dialog. Any other isHaving value, including null, does nothing.
        if (TextUtils.equals(isHaving, "1")) {
            intentPage(position, isHaving);
        } else if (TextUtils.equals(isHaving, "0")) {
            if (TextUtils.equals(powerFlag, "1")) {
                intentPage(position, isHaving);
            } else {
                Dialog.showBuyPackageDialog(this, new Dialog.DialogCouponClickListener() {
                    @Override
                    public void confirm() {
                        // Confirming passes "-1" and the package's app URL to the jump helper.
                        JumpToTianMaoUtils.totaoBao(mContext, "-1", data.getAppTmUrl());
                    }
                });
            }
        }
    }

    /**
     * isHaving is passed on because DY and DYAPP check it again. A package reached through
     * powerFlag "1" with isHaving "0" can open most columns, but those two still show the buy
     * dialog.
     */
    private void intentPage(int position, String isHaving) {
        String code = list.get(position).getCode();
        // Codes are matched exactly. A code not listed here makes the tap do nothing.
        if (TextUtils.equals(code, "LX")) {
            //阶段为1时跳客观题练习页，为2时跳主观题练习页
            if (TextUtils.equals(data.getPhaseLb(), "1")) {
                // A phase other than "1" or "2" makes the LX tap do nothing.
                Bundle bundle = new Bundle();
                bundle.putString("chapter_ids", data.getChapterId());
                bundle.putString("module_name", list.get(position).getName());
                readyGo(MediaPackageVipObjectivePracticeActivity.class, bundle);
            } else if (TextUtils.equals(data.getPhaseLb(), "2")) {
                Bundle bundle = new Bundle();
                bundle.putString("chapter_ids", data.getChapterId());
                bundle.putString("module_name", list.get(position).getName());
                readyGo(MediaPackageVipSubjectivePracticeActivity.class, bundle);
            }
        } else if (TextUtils.equals(code, "ZJ")) {
            Bundle bundle = new Bundle();
            // ZJ opens the summary screen with the class id and the column name.
            bundle.putString(CLASS_ID, classId);
            bundle.putString(MODULE_NAME, list.get(position).getName());
            readyGo(MediaPackageVipClassSunmmary.class, bundle);
        } else if (TextUtils.equals(code, "DY")) {
            if (TextUtils.equals(isHaving, "1")) {
                Bundle bundle = new Bundle();
                bundle.putString("packageType", list.get(position).getType());
                bundle.putString("packageId", list.get(position).getPackageId());
                bundle.putString("code", code);
                // The target is opened by a router URI string instead of a class reference.
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineQaServiceActivity", bundle);
            } else {
                Dialog.showBuyPackageDialog(this, new Dialog.DialogCouponClickListener() {
                    @Override
                    public void confirm() {
                        JumpToTianMaoUtils.totaoBao(mContext, "-1", data.getAppTmUrl());
                    }
                });
            }

        } else if (TextUtils.equals(code, "FT") || TextUtils.equals(code, "BJ")) {
            // FT and BJ open the same note screen. The "code" extra here carries the column's
            // packageId, not the column code.
            Bundle bundle = new Bundle();
            bundle.putString(CLASS_ID, classId);
            bundle.putString(MODULE_NAME, list.get(position).getName());
            bundle.putString("code", list.get(position).getPackageId());
            readyGo(MediaPackageVipNoteActivity.class, bundle);
        } else if (TextUtils.equals(code, "BH")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", list.get(position).getName());
            // The package phase is forwarded under zkg_type.
            bundle.putString("zkg_type", data.getPhaseLb());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineClassMeetingActivity", bundle);
        } else if (TextUtils.equals(code, "GH")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", list.get(position).getName());
            // The class id is passed under the target screen's VIDEO_ID key.
            bundle.putString(MediaPackageVipPlanClassActivity.VIDEO_ID, classId);
            readyGo(MediaPackageVipPlanClassActivity.class, bundle);
        } else if (TextUtils.equals(code, "ZY")) {
            Bundle bundle = new Bundle();
            bundle.putString(MediaPackageVipTrueOrFalsePracticeActivity.VIDEO_ID, classId);
            readyGo(MediaPackageVipTrueOrFalsePracticeActivity.class, bundle);
        } else if (TextUtils.equals(code, "DYAPP")) {
            if (TextUtils.equals(isHaving, "1")) {
                // Owners are sent through the advert intent helper with NBTZ and the column's
                // packageId.
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, list.get(position).getPackageId());
            } else {
                Dialog.showBuyPackageDialog(this, new Dialog.DialogCouponClickListener() {
                    @Override
                    public void confirm() {
                        JumpToTianMaoUtils.totaoBao(mContext, "-1", data.getAppTmUrl());
                    }
                });
            }
        }
    }

    private void initData() {
        // The loading view is shown before the POST. onSuccess hides it, and on the error paths
        // showError replaces it.
        showLoading("", true);
        // The request posts id=classId. The TypeToken makes the response parse into
        // BaseResultEntity wrapping MediaPackageVipListEntity.
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/common/column/dicColumn/getXxbColumnList")
                .params("id", classId)
                .bodyType(3, new TypeToken<BaseResultEntity<MediaPackageVipListEntity>>() {
                }.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<MediaPackageVipListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaPackageVipListEntity> result) {
                hideLoading();
                if (null != result) {
                    // Both a success code and non-null data are needed. Otherwise the code is
                    // checked against "207" or treated as a generic error.
                    if (CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                        data = result.getData();
                        // Clearing first means a retry or reload replaces the rows instead of
                        // appending duplicates.
                        list.clear();
                        list.addAll(data.getColumnList());
                        adapter.notifyDataSetChanged();
                    } else if (TextUtils.equals(result.getCode(), "207")) {
                        // The dialog shows the server's message. Confirming it closes this screen.
                        Dialog.showSingleConfirm(MediaPackageVipActivity.this, result.getMessage(), new Dialog.DialogConfirmClickListener() {
                            @Override
                            public void confirm(String result) {
                                finish();
                            }
                        });
                    } else {
                        showError(getString(R.string.common_error_friendly_msg));
                    }
                } else {
                    showError(getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Error and failure both discard the server or exception text and show the same
                // friendly message.
                showError(getString(R.string.common_error_friendly_msg));
            }


            @Override
            public void onFailure(String exceptionMsg) {
                showError(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void showError(String msg) {
        // The retry reruns initData, which shows the loading view again and repeats the whole
        // request.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }
}
