/*
 * Shows a paged, pull-to-refresh list of questions for one library entry, using the teacher and
 * law IDs from the MineLibraryEntity argument, and opens a detail screen for a tapped row. Loading
 * is lazy: onFirstUserVisible calls initData, which shows the loading overlay and fetches page 1.
 * Refresh resets pageNum to 1 and load-more increments it, and both call getListDate without the
 * full-screen overlay. The shared fields pageNum, menuType and arrayList feed every request and
 * the adapter. Results returned from the detail screen edit or remove the clicked row in arrayList
 * and then push the list back into the adapter.
 */
package com.pelrolio.minecomponent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineAnswerDetailActivity;
import com.pelrolio.minecomponent.adapter.MinePackageListAdapter;
import com.pelrolio.minecomponent.entity.MinePackageListEntity;
import com.pelrolio.minecomponent.entity.MineRequestPackageListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MinePackageAnswerListFragment extends BaseFragment implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private SmartRefreshLayout refreshLayout; //刷新
    private ListView listView; //列表
    private MinePackageListAdapter adapter;
    private HttpClient client;
    private LinearLayout llClassify;
    private TextView tvHot;
    private TextView tvNew;
    private MineLibraryEntity libraryEntity;
    private String menuType;
    private String type;
    private View mNothing;
    /**
     * One-based page number sent with each request; a failed load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Index of the last tapped row, which onActivityResult uses to find the row to update or
     * remove.
     */
    private int clickPosition;
    /**
     * All rows loaded so far across pages; the whole list is passed to adapter.addList on each
     * change.
     */
    private ArrayList<MinePackageListEntity> arrayList=new ArrayList<>();


    @Override
    protected View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_package_answer_list;
    }


    /**
     * The title goes through setName instead of the argument bundle; the other three values are
     * read back in initViewsAndEvents.
     */
    public static MinePackageAnswerListFragment getInstance(String type, String title, MineLibraryEntity libraryEntity,String   menuType) {
        MinePackageAnswerListFragment fragment = new MinePackageAnswerListFragment();
        fragment.setName(title);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MineLibraryEntity",libraryEntity);
        bundle.putString("menuType",menuType);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void initViewsAndEvents() {
        libraryEntity= getArguments().getParcelable("MineLibraryEntity");
        menuType=getArguments().getString("menuType");
        type=getArguments().getString("type");
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mine_refreshLayout);
        listView = (ListView) view.findViewById(R.id.mine_listView);
        llClassify= (LinearLayout) view.findViewById(R.id.ll_classify);
        tvHot= (TextView) view.findViewById(R.id.tv_hot);
        tvNew= (TextView) view.findViewById(R.id.tv_new);
        mNothing = view.findViewById(R.id.ll_nothing);

        ImageView imageNull= (ImageView)view.findViewById(R.id.iv_nothing);
        TextView tvReload= (TextView) view.findViewById(R.id.tv_nothing);
        imageNull.setImageDrawable(getResources().getDrawable(R.mipmap.null_bg));
        tvReload.setText("暂无数据~");

        adapter = new MinePackageListAdapter(mContext);
        listView.setAdapter(adapter);
        // An incoming menuType of "1" shows the hot/new switch and is replaced by "4", the same
        // value the tv_new button sets, so requests never send "1".
        if(TextUtils.equals(menuType,"1")){
            llClassify.setVisibility(View.VISIBLE);
            menuType="4";
        }

        refreshLayout.setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(this);
        tvHot.setOnClickListener(this);
        tvNew.setOnClickListener(this);
    }

    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // The zero delay posts the overlay and the first request to run after the current
                // UI message finishes.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        getListDate(true);

                    }
                }, 0);
            }

        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getListDate(true);

                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                getListDate(true);

            }
        });
    }

    /**
     * Does the same as a pull-to-refresh, but for callers outside this class. It re-enables
     * load-more because an empty later page may have switched it off.
     */
    public void autoRefresh() {
        refreshLayout.setEnableLoadMore(true);
        pageNum = 1;
        getListDate(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshLayout.setEnableLoadMore(true);
        pageNum = 1;
        getListDate(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number is raised before the request, and the failure paths in getListDate undo
        // the increment.
        pageNum++;
        getListDate(false);
    }

    @Override
    public void onClick(View v) {
        // Each button recolours both labels, sets menuType ("5" for tv_hot, "4" for tv_new) and
        // reloads from page 1 with the full-screen overlay.
        if(v.getId()==R.id.tv_hot){
            tvHot.setTextColor(getResources().getColor(R.color.title_bg));
            tvNew.setTextColor(getResources().getColor(R.color.tv_default_color));
            menuType="5";
            pageNum = 1;
            refreshLayout.setEnableLoadMore(true);
            initData();
        }else if(v.getId()==R.id.tv_new){
            tvHot.setTextColor(getResources().getColor(R.color.tv_default_color));
            tvNew.setTextColor(getResources().getColor(R.color.title_bg));
            menuType="4";
            pageNum = 1;
            refreshLayout.setEnableLoadMore(true);
            initData();
        }
    }

    /**
     * Request code 1 is the only code that onActivityResult handles. The personal flag is added
     * only while menuType is "4".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickPosition=position;
        Bundle bundle = new Bundle();
        bundle.putString("questionId", arrayList.get(position).getId());
        bundle.putString("teacherId", libraryEntity.getTeacherId());
        bundle.putString("menuType", menuType);
        if(TextUtils.equals(menuType,"4")){
            bundle.putBoolean("personal", true);

        }
        readyGoForResult(MineAnswerDetailActivity.class, 1, bundle);


    }

    /**
     * Builds the request from the shared fields and sends it as JSON in a single "data" parameter.
     * showLoading records which UI started the call: true ends the full-screen overlay and, on
     * failure, shows a retryable error; false only stops the refresh or load-more animation.
     */
    private void getListDate(final boolean showLoading) {
        MineRequestPackageListEntity entity = new MineRequestPackageListEntity();
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        entity.setTeacherId(libraryEntity.getTeacherId());
        entity.setMenuType(menuType);
        entity.setPageNum(pageNum);
        entity.setServiceType(type);
        entity.setLawId(libraryEntity.getLawId());

        Type mType = new TypeToken<BaseResultEntity<ArrayList<MinePackageListEntity>>>() {
        }.getType();
        client = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/center/myLibraryQuestion/MY_8")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, mType)
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MinePackageListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MinePackageListEntity>> result) {
                if (showLoading) {
                    hideLoading();
                } else {
                    cancleRefresh();
                }
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    ArrayList<MinePackageListEntity> list = result.getData();
                    // An empty page 1 clears the adapter and shows the empty view. An empty later
                    // page leaves the rows in place, shows a toast and turns load-more off.
                    if (list == null || list.size() == 0) {
                        if (pageNum == 1) {
                            mNothing.setVisibility(View.VISIBLE);
                            arrayList.clear();
                            adapter.addList(arrayList);
                        } else {
                            showToast("已经全部加载完毕");
                            refreshLayout.setEnableLoadMore(false);
                        }
                        return;
                    } else {
                        if (mNothing.getVisibility() == View.VISIBLE) {
                            mNothing.setVisibility(View.GONE);
                        }
                    }
                    // Page 1 replaces the rows and later pages append. Example: 20 rows loaded,
                    // then page 3 returns 10, so the adapter receives 30.
                    if (pageNum == 1) {
                        arrayList.clear();

                    }
                    arrayList.addAll(list);
                    adapter.addList(arrayList);
                } else if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onError(int code, String message) {
                if (showLoading) {
                    hideLoading();
                    showError(mContext.getString(R.string.common_empty_msg));
                } else {
                    cancleRefresh();
                    // Example: a load-more of page 3 fails, pageNum drops from 3 to 2, and the
                    // next pull asks for page 3 again; page 1 never goes below 1.
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onFailure(String error) {
                if (showLoading) {
                    hideLoading();
                    showError(mContext.getString(R.string.common_empty_msg));
                } else {
                    cancleRefresh();
                    if (pageNum > 1) pageNum--;
                }

            }
        });
    }

    /**
     * Both finish calls are made because the same callback serves refresh and load-more, and it
     * does not track which one is running.
     */
    private void cancleRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Handles only request code 1. Result 1 replaces the clicked row's content with the "content"
     * extra. Result 2 removes the clicked row. Result 3 maps the "position" extra: "1" or "3" set
     * the row's type to "0", "2" sets it to "1", and any other value leaves it unchanged. Every
     * branch then shows the empty view when no rows remain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String anotherAnswer = data.getStringExtra("content");
                arrayList.get(clickPosition).setContent(anotherAnswer);
                if (arrayList.size() == 0) {
                    mNothing.setVisibility(View.VISIBLE);
                } else {
                    mNothing.setVisibility(View.GONE);
                    adapter.addList(arrayList);
                }
            }
        } else if (requestCode == 1 && resultCode == 2) {
            // clickPosition still holds the index from onItemClick, so the row removed is the one
            // that opened the detail screen.
            arrayList.remove(clickPosition);
            if (arrayList.size() == 0) {
                mNothing.setVisibility(View.VISIBLE);
            } else {
                mNothing.setVisibility(View.GONE);
                adapter.addList(arrayList);
            }
        }else if(requestCode == 1 && resultCode == 3){
            if(data!=null){
                String content=data.getStringExtra("position");
                if("1".equals(content)||"3".equals(content)){
                    arrayList.get(clickPosition).setType("0");
                }else if("2".equals(content)){
                    arrayList.get(clickPosition).setType("1");
                }
                if (arrayList.size() == 0) {
                    mNothing.setVisibility(View.VISIBLE);
                } else {
                    mNothing.setVisibility(View.GONE);
                    adapter.addList(arrayList);
                }
            }

        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        // A cancel is requested only after at least one request has been built, using the TAG_LOG
        // tag those requests carry.
        if (client != null) {
            HttpClient.cancel(TAG_LOG);

        }
        super.onDestroyView();
    }


}
