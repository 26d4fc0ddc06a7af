/*
 * Shows a paged list of system messages fetched from the server, ten per page, with
 * pull-to-refresh and load-more. initViewsAndEvents starts the first load, or shows a
 * network-error view with a retry when offline. The refresh listener sets the isRefresh/isLoad
 * flags and the page field before each call to getListData. The request callbacks read those flags
 * to decide whether a failure only stops a spinner or replaces the screen with an error view.
 * Successful pages are appended to arrayList, which goDetail indexes into when a row is tapped.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.SystemMessageAdapter;
import com.pelrolio.judicial.entity.MessageEntity;
import com.pelrolio.judicial.entity.RequestMessageEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

@RouteNode(path = "/SystemMessageActivity",desc = "首页")
public class SystemMessageActivity extends BaseActivity implements SystemMessageAdapter.DetailClickListener {

    @BindView(R.id.listview)
    ListView listView;
    /**
     * Created with this activity as its DetailClickListener, so row taps come back through
     * goDetail.
     */
    private SystemMessageAdapter adapter;
    @BindView(R.id.ll_null)
    LinearLayout linearLayout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    //分页查询的当前页码
    private int page = 1;
    /**
     * Holds every page received since the last refresh; it is cleared only in onRefresh.
     */
    private ArrayList<MessageEntity> arrayList = new ArrayList<>();
    //是否为下拉刷新
    private boolean isRefresh = false;
    //是否为上拉加载
    private boolean isLoad = false;

    @Override
    protected View getLoadingTargetView() {
        return relativeLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("消息");
        adapter = new SystemMessageAdapter(mContext, this);
        listView.addHeaderView(new ViewStub(mContext));
        listView.setAdapter(adapter);
        //判断网络连接状态
        if (NetUtils.isNetworkConnected(mContext)) {
            if (relativeLayout != null) {
                // The first load is posted to relativeLayout's queue rather than run inline, so
                // showLoading and the request run after initViewsAndEvents returns; with both
                // flags still false, a failure of this request takes the full-screen error branch.
                relativeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("", true);
                        getListData(page);
                    }
                }, 0);
            }
        } else {
            //点击重新加载的监听事件
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getListData(page);
                    }
                }
            });
        }
        //监听刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoad = false;
                // Clearing before the request makes the page-1 result replace the old items rather
                // than extend them.
                arrayList.clear();
                page = 1;
                getListData(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                isRefresh = false;
                // The page number advances before the request and is rolled back if the request
                // fails.
                page++;
                // For example, with pages 1 to 3 shown, load-more asks for page 4; if that fails,
                // page drops back to 3, so the next pull asks for 4 again.
                getListData(page);
            }
        });
    }

    /**
     * 消息列表
     * @param page  分页查询的页码
     */
    private void getListData(int page) {
        // The page size is fixed at 10, and the request body is this entity's JSON sent as the
        // single "data" parameter.
        RequestMessageEntity requestMessageEntity=new RequestMessageEntity();
        requestMessageEntity.setPageNum(page);
        requestMessageEntity.setPageSize(10);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/systemmessage/anon/list")
                .params("data", GsonUtils.getJson(requestMessageEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MessageEntity>>>() {}.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MessageEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MessageEntity>> result) {
                hideLoading();
                // Spinners are stopped before the result is checked, so a response with a failing
                // code or null data leaves the list unchanged but no spinner running.
                finishRefreshLoadMore();
                if (result != null && CommonUtils.isSuccess(result.getCode())&&result.getData()!=null) {
                    ArrayList<MessageEntity> receiveCourseEntities=result.getData();
                    // An empty page during load-more marks the end of the data and stops further
                    // load-more; an empty page on refresh or first load only leads to the empty
                    // view below.
                    if(receiveCourseEntities.size()==0&&isLoad){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    arrayList.addAll(receiveCourseEntities);
                    if(arrayList.size()==0){
                        if(linearLayout!=null){
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(linearLayout!=null){
                            linearLayout.setVisibility(View.GONE);
                        }
                    }
                    // The adapter is given the whole accumulated list, not only the new page.
                    adapter.addList(arrayList);
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                // Refresh and load-more failures keep the current list on screen and only stop the
                // spinners; a failure of the first load or of a retry, with both flags false,
                // hides the loading view and shows the error screen.
                if (isRefresh || isLoad) {
                    if (isLoad) {
                        // The parameter page shadows the field, so the rollback has to name the
                        // field through SystemMessageActivity.this.
                        SystemMessageActivity.this.page--;
                    }
                    finishRefreshLoadMore();
                } else {
                    hideLoading();
                    showError(getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String msg) {
                // Handled exactly as in onError.
                if (isRefresh || isLoad) {
                    if (isLoad) {
                        SystemMessageActivity.this.page--;
                    }
                    finishRefreshLoadMore();
                } else {
                    hideLoading();
                    showError(getString(R.string.common_empty_msg));
                }
            }
        });
    }

    /**
     * Called for every outcome, whichever gesture started the request, so both the refresh and the
     * load-more spinners are stopped.
     */
    private void finishRefreshLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * 显示错误
     *
     * @param msg 错误信息
     */
    @Override
    public void showError(String msg) {
        // The retry clears both flags, so if it fails again it lands on this error screen once
        // more, and it reloads the page number held in the field.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = false;
                isLoad = false;
                showLoading("", true);
                getListData(page);
            }
        });
    }


    @Override
    public void goDetail(int position) {
        // position indexes arrayList directly, and the message title is sent to analytics before
        // navigating.
        JAnalyticsUtil.message_list_content(arrayList.get(position).getTitle());
        Bundle bundle=new Bundle();
        // Messages with an activity link report the click and open that link through
        // AdvertIntentUtils; others open SystemDetailActivity with the message id under
        // "SYSTEM_BUNDLE_ID".
        if(!TextUtils.isEmpty(arrayList.get(position).getActivityLink())){
            //上报点击
            RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.IDX_01, arrayList.get(position).getActivityLink());
            AdvertIntentUtils.intent(mContext,AdvertIntentUtils.YZXQ,arrayList.get(position).getActivityLink());
        }else{
            bundle.putString("SYSTEM_BUNDLE_ID",arrayList.get(position).getMessageId());
            readyGo(SystemDetailActivity.class,bundle);
        }
    }
}
