/*
 * Shows one of two package screens in the mine_fragment container, chosen by the code extra. For
 * "DY" it sets a title, adds a search button to the title bar and shows MinePackageAnswerFragment.
 * For "ZL" it hides the toolbar and shows MinePackageDownloadFragment. Any other code leaves the
 * container empty. The fields filled in getBundleExtras feed the fragments, the search screen and
 * the request made by clearTips, which runs only when tipFlag is true.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.RequestPermisionClearEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MinePackageAnswerFragment;
import com.pelrolio.minecomponent.fragment.MinePackageDownloadFragment;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okgo.OkGo;

/**
 * @desc 答疑服务
 */
@RouteNode(path = "/MinePackageActivity", desc = "答疑服务")
public class MinePackageActivity extends BaseActivity implements View.OnClickListener {
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Keys of the starting Bundle read in getBundleExtras, so callers must use these same
     * constants when building it.
     */
    public static final String PACAGETYPE = "package_type";
    public static final String PACAGEID = "package_id";
    public static final String CODE = "code";
    public static final String TIP_FLAG = "tip_flag";
    public static final String LAW_ID = "law_id";

    /**
     * These defaults only last when no extras Bundle is given, because getString overwrites them
     * with null for any key that is absent.
     */
    private String type = "";
    private String packageId = "";
    private String code;
    private boolean tipFlag = false;
    private String lawId = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_package;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            type = extras.getString(PACAGETYPE);
            packageId = extras.getString(PACAGEID);
            code = extras.getString(CODE);
            // getBoolean yields false for a missing key, so the tip request is opt-in.
            tipFlag = extras.getBoolean(TIP_FLAG);
            lawId = extras.getString(LAW_ID);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // OkGo is set up with the application context before any request, since clearTips may post
        // one at the end of this method.
        OkGo.getInstance().init(getApplication());
        fragmentManager = getSupportFragmentManager();
        // TextUtils.equals accepts a null code, so a missing code matches neither branch and no
        // fragment is added.
        if (TextUtils.equals(code, "DY")) {
            setTitle("答疑服务");

            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.community_search));
            // Tints the search icon with the title text colour so it matches the title bar.
            rightBtn.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.title_text_bg));
            rightBtn.setOnClickListener(this);

            // Only the answer fragment receives lawId.
            MinePackageAnswerFragment minePackageAnswerFragment = MinePackageAnswerFragment.getInstance(type, packageId, lawId);
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.mine_fragment, minePackageAnswerFragment).commit();
        } else if (TextUtils.equals(code, "ZL")) {
            mToolbar.setVisibility(View.GONE);
            MinePackageDownloadFragment minePackageDownloadFragment = MinePackageDownloadFragment.getInstance(type, packageId);
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.mine_fragment, minePackageDownloadFragment).commit();
        }
        // This runs after either branch, and also when code matched neither, in which case that
        // code is still sent in the request.
        if (tipFlag) {
            clearTips();
        }
    }


    @Override
    public void onClick(View v) {
        // The search screen receives type under the plain key "type", not under PACAGETYPE.
        if (v.getId() == R.id.ib_rightbtn) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            readyGo(MineAnswerSearchAcrivity.class, bundle);
        }
    }


    /**
     * 功能:清红点
     */
    private void clearTips() {
        // The entity is serialised to JSON and sent as the "data" parameter, and bodyType 3 with
        // the type token makes the reply parse as BaseResultEntity<String>.
        RequestPermisionClearEntity entity = new RequestPermisionClearEntity(type, code);
        String jsonParam = GsonUtils.getJson(entity);
        new HttpClient.Builder()
                .url("api/center/menu/myMenu/readMsg")
                .tag(TAG_LOG)
                .params("data", jsonParam)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            // the outcome of clearing the tips is not handled
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
            }

            @Override
            public void onError(int code, String result) {
            }

            @Override
            public void onFailure(String result) {
            }
        });
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // A null mode together with toggle false leaves the base activity's transition behaviour
        // unchanged.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
