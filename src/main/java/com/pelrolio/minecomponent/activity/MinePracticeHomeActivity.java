/*
 * Reads a package id and a title from the launch extras, styles a white toolbar, and adds a
 * right-hand button that opens the error-question screen for the same package. If the network is
 * connected, it posts the package id as parentId to fetch that package's child menu list. Each
 * returned entry becomes one MinePracticeHomeFragment page in a scrollable pager, and that pager
 * is bound to the sliding tab strip. A null, unsuccessful or failed response shows the error view,
 * and its retry click repeats the request.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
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
import com.pelrolio.minecomponent.fragment.MinePracticeHomeFragment;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：课后练习首界面
 */

@RouteNode(path = "/PracticeAfterClass", desc = "课后练习")
public class MinePracticeHomeActivity extends BaseActivity implements View.OnClickListener{

    private SlidingTabLayout tab;
    private XViewPager vp;
    /**
     * Extra keys read in getBundleExtras; packageId is both the request's parentId and the value
     * passed on to the error-question screen.
     */
    public static final String PACKAGEID = "package_id";
    private String packageId;
    public static final String TITLE = "title";
    private String title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so an absent package id is sent as a
        // null parentId.
        packageId=extras.getString(PACKAGEID);
        title=extras.getString(TITLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_practice;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView(){
        setSystemBarTintDrawable(getResources().getDrawable(R.color.white));
        WindowStateBarUtils.setStatusBarTextColor(getWindow(),true);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        textViewTitle.setTextColor(getResources().getColor(R.color.title_text_bg));
        leftBtn.setColorFilter(getResources().getColor(R.color.title_text_bg));
        // The right button is hidden by default here only in the sense that it is made visible
        // explicitly; its click goes to onClick below, which opens the error-question screen.
        rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.mine_practice_error_question));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        setTitle(title);
        // The views are looked up only after the toolbar setup, and initData depends on tab being
        // found.
        tab= (SlidingTabLayout) findViewById(R.id.mine_practice_tab);
        vp= (XViewPager) findViewById(R.id.mine_practice_vp);
    }

    private void initData(){
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tab != null) {
                // A zero delay still defers getTab to a later pass of the main message queue
                // instead of running it inside initViewsAndEvents. If tab is null, no request is
                // made and no error view appears.
                tab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTab();
                    }
                }, 0);
            }
        } else {
            // The offline retry requests only if the network is connected at click time. Otherwise
            // the click does nothing and the network error view stays.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                            getTab();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Unlike the offline retry, this retry calls getTab without checking the network.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    getTab();
            }
        });
    }

    /**
     * 获取题库列表
     */
    private void getTab() {
        showLoading("", true);
        new HttpClient.Builder()
                .url("api/center/menu/myMenu/getMyMenuListByParentId")
                .tag(TAG_LOG)
                .params("parentId", packageId)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MineLibraryEntity>> result) {
                        hideLoading();
                        // A null result and an unsuccessful code or null data both end in the same
                        // empty-message error view.
                        if(null==result){
                            MinePracticeHomeActivity.this.showError(mContext.getString(R.string.common_empty_msg));
                        }else{
                            // A non-success code or null data shows the error view with its retry.
                            if (CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                                setTablyout(result.getData());
                            } else {
                                MinePracticeHomeActivity.this.showError(mContext.getString(R.string.common_empty_msg));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // A server-side error shows the empty message, and a transport failure
                        // below shows the friendlier error message.
                        MinePracticeHomeActivity.this.showError(mContext.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onFailure(String e) {
                        hideLoading();
                        MinePracticeHomeActivity.this.showError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    private void setTablyout(ArrayList<MineLibraryEntity> data){
        List<BaseLazyFragment> list=new ArrayList<>();
        // One lazy fragment per menu entry, built from its online id and name, in response order;
        // an empty list yields a pager with no pages.
        for (int i=0;i<data.size();i++){
            list.add(MinePracticeHomeFragment.getInstance(data.get(i).getOnlineId(),data.get(i).getName()));
        }
        vp.setEnableScroll(true);
        // The limit equals the page count, so with 4 entries every page stays alive and none is
        // rebuilt when swiping.
        vp.setOffscreenPageLimit(data.size());
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);
        // This is bound after setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        tab.setViewPager(vp);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle=new Bundle();
        // The id goes under the key "packageId", not under the PACKAGEID constant used for this
        // screen's own extras.
        bundle.putString("packageId",packageId);
        readyGo(MinePracticeErrorQuestionActivity.class,bundle);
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
        // Loading and error views are drawn over ll_root.
        return findViewById(R.id.ll_root);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
}
