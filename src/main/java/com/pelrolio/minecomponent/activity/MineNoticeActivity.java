/*
 * Shows notices in one of two layouts: a single MineNoticeFragment in fl_root when a class id is
 * passed in, or a tab bar plus pager built from a menu list fetched from the server.
 * initViewsAndEvents chooses the layout from classId. In tab mode, getClassTab posts packageId as
 * parentId and hands the returned list to setTabLayout. Every failed or empty response goes
 * through showError, whose retry button calls getClassTab again.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MineNoticeFragment;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

@RouteNode(path = "/notice", desc = "公告")
public class MineNoticeActivity extends BaseActivity {
    private FrameLayout flRoot;
    private LinearLayout llRoot;
    private SlidingTabLayout tab;
    private XViewPager vp;
    /**
     * Extras read in getBundleExtras; a key that is missing leaves its field null.
     */
    private String packageId;
    private String title;
    private String classId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        packageId = extras.getString("package_id");
        title = extras.getString("title");
        classId = extras.getString("class_id");
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays cover ll_root, the tab container, which is the view shown
        // while getClassTab runs.
        return findViewById(R.id.ll_root);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_practice;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(title);
        // The id is kept in a local because it serves both for findViewById and as the container
        // passed to transaction.add.
        int flRootId = R.id.fl_root;
        flRoot = findViewById(flRootId);
        llRoot = findViewById(R.id.ll_root);
        tab = findViewById(R.id.mine_practice_tab);
        vp = findViewById(R.id.mine_practice_vp);
        // isEmpty is true for both null and "", so a missing class_id extra also selects tab mode.
        if (TextUtils.isEmpty(classId)) {
            flRoot.setVisibility(View.GONE);
            llRoot.setVisibility(View.VISIBLE);
            getClassTab();
        } else {
            flRoot.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
            MineNoticeFragment noticeFragment = MineNoticeFragment.getInstance(classId, title);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(flRootId, noticeFragment).commit();
        }
    }

    private void getClassTab() {
        // Each of the three callbacks below calls hideLoading before doing anything else, so the
        // overlay never stays up after a response.
        showLoading("", true);
        HttpClient client = new HttpClient.Builder()
                .url("api/center/menu/myMenu/getMyMenuListByParentId")
                .tag(TAG_LOG)
                .params("parentId", packageId)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineLibraryEntity>> baseResultEntity) {
                hideLoading();
                // Tabs are built only when the entity is non-null, its code passes isSuccess and
                // data is non-null; the return skips the error at the end. An empty list still
                // builds tabs and yields only the "全部" page.
                if (baseResultEntity != null) {
                    if (CommonUtils.isSuccess(baseResultEntity.getCode())) {
                        ArrayList<MineLibraryEntity> library = baseResultEntity.getData();
                        if (library != null) {
                            setTabLayout(library);
                            return;
                        }
                    }
                    showError(mContext.getString(R.string.common_empty_msg));
                } else {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
                showError(mContext.getString(R.string.common_empty_msg));
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    private void setTabLayout(ArrayList<MineLibraryEntity> library) {
        //设置内容
        ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
        // The first page always has an empty id and the fixed name "全部"; each library entry adds
        // one page after it, so 3 entries give 4 fragments.
        MineNoticeFragment allFragment = MineNoticeFragment.getInstance("", "全部");
        fragments.add(allFragment);

        for (int i = 0; i < library.size(); i++) {
            MineNoticeFragment mineLibraryFragment = MineNoticeFragment.getInstance(library.get(i).getOnlineId(),
                    library.get(i).getName());
            fragments.add(mineLibraryFragment);
        }
        vp.setEnableScroll(true);
        // With 3 entries there are 4 pages, and a limit of 3 keeps every page alive whichever one
        // is selected.
        vp.setOffscreenPageLimit(library.size());
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        //ViewPager和TabLayout关联
        tab.setViewPager(vp);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Network changes and events get no handling here, and isBindEventBusHere returns false.
     */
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
    public void showError(String msg) {
        // The retry button re-runs the whole menu request, including its loading overlay.
        super.toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getClassTab();
            }
        });
    }
}
