/*
 * Shows a course schedule screen with a white title bar, loading the child menu entries under a
 * package id and building one MineThreeHundredFragment per entry, from its online id and name, as
 * tabs over a pager. The network check, loading view and error retries follow the same path:
 * getClassID requests the list, setTablyout builds the pages, and any bad result goes to
 * showError, whose retry calls getClassID again. The activity also listens for tab selection and
 * moves the pager to the selected page.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MineThreeHundredFragment;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/MineThreeHundredActivity", desc = "课程安排")
public class MineThreeHundredActivity extends BaseActivity implements OnTabSelectListener {
    /**
     * Intent extra keys for the parent menu id and the toolbar title.
     */
    public static final String PACKAGEID = "packageId";
    public static final String TITLE = "title";
    /**
     * Holds the most recently built request client.
     */
    private HttpClient client;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private LinearLayout linearLayout;
    /**
     * Field list that setTablyout appends to on each successful load before passing it to the
     * adapter.
     */
    private List<BaseLazyFragment> fragmentList = new ArrayList<>();
    private String packageId;
    private String title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras, packageId and title stay null.
        if (extras != null) {
            packageId = extras.getString(PACKAGEID);
            title = extras.getString(TITLE);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initUi must run first: the linearLayout null check below and getLoadingTargetView rely
        // on views found there.
        initUi();
        if (NetUtils.isNetworkConnected(MineThreeHundredActivity.this.mContext)) {
            if (linearLayout != null) {
                // A zero delay defers the loading view and request until after setup returns.
                linearLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        getClassID();//网络获取科目名字和科目id
                    }
                }, 0L);
            }
        } else {
            // Retry requests only if a connection exists by then, and without a loading view.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(MineThreeHundredActivity.this.mContext)) {
                        getClassID();//网络获取科目名字和科目id
                    }
                }
            });
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_three_hundred;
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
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

    private void initUi() {
        // White status bar and toolbar with dark status bar text and tinted title and back button.
        setSystemBarTintDrawable(getResources().getDrawable(R.color.white));
        WindowStateBarUtils.setStatusBarTextColor(getWindow(), true);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        textViewTitle.setTextColor(getResources().getColor(R.color.title_text_bg));
        leftBtn.setColorFilter(getResources().getColor(R.color.title_text_bg));
        textViewTitle.setText(title);

        tabLayout = (SlidingTabLayout) findViewById(R.id.mine_tl_top);
        viewPager = (XViewPager) findViewById(R.id.mine_container);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        // Tab taps are reported to onTabSelect and onTabReselect.
        tabLayout.setOnTabSelectListener(this);
    }

    private void getClassID() {
        // POSTs parentId; the TypeToken gives Gson the full generic response type so the list can
        // be parsed.
        client = new HttpClient.Builder()
                .url("api/center/menu/myMenu/getMyMenuListByParentId")
                .tag(TAG_LOG)
                .params("parentId", packageId)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineLibraryEntity>> subjectList) {
                hideLoading();
                // A null response, a failing code or null data falls through to the empty-content
                // error.
                if (subjectList != null) {
                    if (CommonUtils.isSuccess(subjectList.getCode())) {
                        ArrayList<MineLibraryEntity> data = subjectList.getData();
                        if (data != null) {
                            setTablyout(subjectList.getData());
                            return;
                        }
                    }
                }
                showError(mContext.getString(R.string.common_empty_msg));

            }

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

    /**
     * For each entry, its online id and name are passed to the fragment, in list order.
     */
    private void setTablyout(ArrayList<MineLibraryEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            fragmentList.add(MineThreeHundredFragment.getInstance(list.get(i).getOnlineId(), list.get(i).getName()));
        }

        viewPager.setEnableScroll(true);

        // Keeps all pages in memory; 3 entries give a limit of 3, and ViewPager raises values
        // below 1 to 1.
        viewPager.setOffscreenPageLimit(list.size());
        VPFragmentAdapter pagerAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Moves the pager to the tapped tab.
     */
    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void showError(String errorTip) {
        toggleShowError(true, errorTip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                getClassID();//网络获取科目名字和科目id
            }
        });
    }
}
