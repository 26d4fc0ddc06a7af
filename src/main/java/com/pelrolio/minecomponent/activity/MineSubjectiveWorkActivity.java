/*
 * Loads the child menu entries under a package id and shows one MineSubjectiveWorkFragment per
 * entry as tabs over a swipeable pager. When the device is offline at start, a network error view
 * is shown instead, and its retry fetches only if a connection is present by then. A successful
 * response with a failing code or null data, an error, or a failure each end in showError, whose
 * retry shows loading and fetches again.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MineSubjectiveWorkFragment;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：主观题作业列表
 */
@RouteNode(path = "/MineSubjectiveWork", desc = "主观题作业")
public class MineSubjectiveWorkActivity extends BaseActivity {

    /**
     * Intent extra keys for the parent menu id sent to the server and for the screen title.
     */
    public static final String PACKAGE_ID="package_id";
    public static final String TITLE="title";
    private LinearLayout linearLayout;
    private SlidingTabLayout tab;
    private XViewPager viewPager;
    private String packageId;
    private String title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either value can be null if the caller omits the key.
        packageId = extras.getString(PACKAGE_ID);
        title = extras.getString(TITLE);

    }

    @Override
    protected void initViewsAndEvents() {
        linearLayout = (LinearLayout) findViewById(R.id.mine_subjective_work_parent);
        tab = (SlidingTabLayout) findViewById(R.id.mine_subjective_work_tab);
        viewPager = (XViewPager) findViewById(R.id.mine_subjective_work_vp);
        setTitle(title);
        if (NetUtils.isNetworkConnected(MineSubjectiveWorkActivity.this.mContext)) {
            if (linearLayout != null) {
                // A zero delay still defers loading and the request until after the current setup
                // finishes.
                linearLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        getLaw();
                    }
                }, 0L);
            }
        } else {
            // This retry does not show the loading view; it requests directly, and only when
            // connected.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getLaw();
                    }
                }
            });
        }
    }
    private void getLaw() {
        // POSTs parentId; the Gson TypeToken keeps the generic type
        // BaseResultEntity<ArrayList<MineLibraryEntity>> available at runtime so the body can be
        // parsed into that type.
        HttpClient build = new HttpClient.Builder()
                .url("api/center/menu/myMenu/getMyMenuListByParentId")
                .tag(TAG_LOG)
                .params("parentId", packageId)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
                }.getType())

                .build();
        build.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineLibraryEntity>> result) {
                hideLoading();
                // A null result, a failing code or null data falls through to the empty-content
                // error below.
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        ArrayList<MineLibraryEntity> data = result.getData();
                        if (data != null) {
                            setTablyout(data);
                            return;
                        }

                    }
                }
                showError(mContext.getString(R.string.common_empty_msg));
            }

            // A server-side error shows the empty-content message, while a failure shows the
            // friendly error message.
            @Override
            public void onError(int errCode, String msg) {
                hideLoading();
                if (linearLayout != null) {
                    hideLoading();
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                if (linearLayout != null) {
                    hideLoading();
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }
    @Override
    public void showError(String errorTip) {
        toggleShowError(true, errorTip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                getLaw();
            }
        });
    }
    /**
     * Builds one fragment per entry, in list order.
     */
    private void setTablyout(ArrayList<MineLibraryEntity> listEntity) {
        List<BaseLazyFragment> mFragments = new ArrayList<>();
        for (int i = 0; i < listEntity.size(); i++) {
            MineLibraryEntity mineLibraryEntity = listEntity.get(i);
            mFragments.add(MineSubjectiveWorkFragment.getInstance(listEntity.get(i)));
        }
        viewPager.setEnableScroll(true);
        //给ViewPager设置适配器
        viewPager.setOffscreenPageLimit(listEntity.size());
        VPFragmentAdapter pagerAdapter=new VPFragmentAdapter(getSupportFragmentManager(),mFragments);
        viewPager.setAdapter(pagerAdapter);
        // Binds the tab strip to the pager so swiping and tab taps stay in step.
        tab.setViewPager(viewPager);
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
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_subjective_work;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays cover the parent layout.
        return findViewById(R.id.mine_subjective_work_parent);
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
