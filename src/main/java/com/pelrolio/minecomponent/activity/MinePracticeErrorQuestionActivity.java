/*
 * Lists error questions grouped into tabs. On start, and only when online, it requests the child
 * menu entries of packageId. It then builds one error-question fragment per entry, passing that
 * entry's online id and name, and links the tab strip to the pager. Request failures and the
 * offline state show an error view, whose tap repeats getTab. The screen is reachable through the
 * router at path "/PracticeErrorQuestion".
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
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MinePracticeErrorQuestionFragment;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/PracticeErrorQuestion", desc = "错题列表")
public class MinePracticeErrorQuestionActivity extends BaseActivity {
    /**
     * Extra key for the parent menu id; if the extra is missing, packageId is null and is sent as
     * the parentId parameter as-is.
     */
    public static final String PACKAGEID = "packageId";

    private String packageId;
    private XViewPager vp;
    private SlidingTabLayout tab;

    @Override
    protected void getBundleExtras(Bundle extras) {
        packageId = extras.getString(PACKAGEID);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // false: the screen is not registered on the event bus, which is why onEventComming is
        // empty.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_practice;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
        initView();
        initData();
    }

    private void initView() {
        setSystemBarTintDrawable(getResources().getDrawable(R.color.white));
        WindowStateBarUtils.setStatusBarTextColor(this.getWindow(), true);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        textViewTitle.setTextColor(getResources().getColor(R.color.title_text_bg));
        leftBtn.setColorFilter(getResources().getColor(R.color.title_text_bg));
        setTitle("错题");
        tab = (SlidingTabLayout) findViewById(R.id.mine_practice_tab);
        vp = (XViewPager)findViewById(R.id.mine_practice_vp);
    }

    private void initData(){
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tab != null) {
                // A zero delay still posts the request to the message queue, so it runs after
                // initialization; if the tab view is missing, nothing is requested.
                tab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTab();
                    }
                }, 0);
            }
        } else {
            // The retry tap only acts when the network is back; tapping while still offline does
            // nothing.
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
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTab();
            }
        });
    }

    /**
     * packageId is sent as a plain "parentId" parameter, not as a JSON "data" parameter; the
     * response is parsed as a list of menu entries.
     */
    private void getTab(){
        showLoading("",true);
        HttpClient client = new HttpClient.Builder()
                .url("api/center/menu/myMenu/getMyMenuListByParentId")
                .tag(TAG_LOG)
                .params("parentId", packageId)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineLibraryEntity>> data) {
                hideLoading();
                if (data != null) {
                    // A success code with a null payload only hides the loading view, leaving an
                    // empty screen with no error view. A failure code shows the generic empty
                    // message rather than the server text.
                    if (CommonUtils.isSuccess(data.getCode())) {
                        if (data.getData() != null) {
                            setTablyout(data.getData());
                        }
                    } else {
                        showError(mContext.getString(R.string.common_empty_msg));
                    }
                }else {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                showError(mContext.getString(R.string.common_empty_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    /**
     * One page per menu entry, in response order; an empty list yields a pager with no pages.
     */
    private void setTablyout(ArrayList<MineLibraryEntity> list){
        List<BaseLazyFragment> getFragmentsList = new ArrayList<>();
        for (int i = 0 ; i < list.size() ; i ++){
            getFragmentsList.add(MinePracticeErrorQuestionFragment.getInstance(list.get(i).getOnlineId(),list.get(i).getName()));
        }
        vp.setEnableScroll(true);
        // The offscreen limit equals the tab count, so switching tabs does not recreate the
        // fragments.
        vp.setOffscreenPageLimit(list.size());
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(),getFragmentsList);
        vp.setAdapter(adapter);
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter.
        tab.setViewPager(vp);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views cover the whole root layout, tabs included, unlike the practice
        // screen, which covers only its pager.
        return findViewById(R.id.ll_root);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
