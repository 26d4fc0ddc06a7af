/*
 * Lists downloadable items for one class in two tabs, not-downloaded and downloaded, filtered by a
 * selectable law grid. On start it points OkDownload at the private PDF folder and restores saved
 * tasks, then asks the presenter for laws. The first law returned is selected and triggers
 * loadData, whose result refills dataList. The plain RecyclerView and the SwipeMenuRecyclerView
 * share one adapter over dataList, so switching tabs only flips the adapter's download flag and
 * which list is visible. In the downloaded list, a right swipe menu deletes an item after a
 * confirm dialog by removing its OkDownload task and its row.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.LearnMaterialLawAdapter;
import com.pelrolio.judicial.adapter.LearnMaterialRVadapter;
import com.pelrolio.judicial.presenter.LearnMaterialPresenter;
import com.pelrolio.judicial.presenter.impl.LearnMaterialPresenterImpl;
import com.pelrolio.judicial.view.LearnMaterialView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.entity.MineDownloadEntity;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under /learnMaterial. It receives the presenter's view callbacks and
 * handles clicks from the law grid and both tab buttons.
 */
@RouteNode(desc = "360资料下载", path = "/learnMaterial")
public class LearnMaterialActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        LearnMaterialView, View.OnClickListener, LearnMaterialRVadapter.OnRefreshDataListener {
    private android.widget.Button mBtnUnDl;
    private android.widget.Button mBtnDl;
    private android.view.View mViewUn;
    private android.view.View mViewDl;
    private WrapHeightGridView mGvView;
    private androidx.recyclerview.widget.RecyclerView mRecyclerview;
    private com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    /**
     * Backing list for the law grid. getLaws replaces its contents, and onItemClick leaves only
     * the tapped entry selected.
     */
    private List<MineLibraryEntity> lawList = new ArrayList<>();
    private LearnMaterialLawAdapter lawAdapter;
    private String parentId;
    /**
     * Law currently selected in the grid; it is passed with classId and serviceType to every
     * loadData call.
     */
    private String lawId;
    private String classId;
    private String className;
    private String serviceType;
    private LearnMaterialPresenter presenter;
    /**
     * Both lists read this through rvAdapter. getData clears and refills it in place, so the
     * adapter keeps the same list reference.
     */
    private List<MineDownloadEntity> dataList = new ArrayList<>();
    private LearnMaterialRVadapter rvAdapter;
    /**
     * False selects the not-downloaded tab. The adapter is given this value in initRecyclerView
     * and again on each tab switch.
     */
    private boolean isDownload = false;//是否为下载状态

    @Override
    protected void getBundleExtras(Bundle extras) {
        parentId = extras.getString("parentId");
        serviceType = extras.getString("service_type");
        classId = extras.getString("class_id");
        className = extras.getString("class_name");
    }

    @Override
    protected void initViewsAndEvents() {
        //设置下载路径
        OkDownload.getInstance().setFolder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_PDF));
        //恢复已保存的下载任务
        OkDownload.restore(DownloadManager.getInstance().getAll());
        initView();
        initData();
    }

    private void initView() {
        setTitle(className);
        mBtnUnDl = (Button) findViewById(R.id.btn_un_download);
        mBtnDl = (Button) findViewById(R.id.btn_download);
        mViewUn = findViewById(R.id.left_line);
        mViewDl = findViewById(R.id.right_line);
        mGvView = (WrapHeightGridView) findViewById(R.id.gv_view);
        mRecyclerview = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recyclerview);
        mSwipeMenuRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.swipe_menu_recyclerview);
        mBtnUnDl.setOnClickListener(this);
        mBtnDl.setOnClickListener(this);
        lawAdapter = new LearnMaterialLawAdapter(mContext, lawList);
        mGvView.setAdapter(lawAdapter);
        mGvView.setOnItemClickListener(this);
        initRecyclerView();
    }

    /**
     * Both lists are bound to the same rvAdapter, and cutSelect makes only one of them visible at
     * a time.
     */
    private void initRecyclerView() {
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));// 布局管理器。
        mSwipeMenuRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 添加右侧的，如果不添加，则右侧不会出现菜单
                {
                    // A single delete button, 60dp wide and full item height, is added to the
                    // right menu for every view type.
                    SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                            .setBackgroundColor(getResources().getColor(R.color.color_e9e9e9))
                            .setImage(R.mipmap.download_delete)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(ScreenUtil.dip2px(mContext, 60.0f));
                    swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
                }
            }
        });
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 先关闭菜单
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // 菜单在Item中的Position：
                final int adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();
                // Deletion waits for confirmation. adapterPosition is final, so the dialog
                // callback still deletes the row that was swiped.
                Dialog2023.showCurrencyDialog(LearnMaterialActivity.this, "是否确认删除？", null, null, new Dialog2023.DialogClickListener() {
                    @Override
                    public void confirm() {
                        delete(adapterPosition);
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
        });
        // A transparent 12dp divider acts purely as vertical spacing; the plain list below gets
        // the same decoration.
        mSwipeMenuRecyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), ScreenUtil.dip2px(mContext, 12)));
        rvAdapter = new LearnMaterialRVadapter(mContext, dataList);
        // Starts in non-download mode, matching the initial false of isDownload.
        rvAdapter.setDownload(isDownload);
        rvAdapter.setOnRefreshDataListener(this);
        mSwipeMenuRecyclerView.setAdapter(rvAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), ScreenUtil.dip2px(mContext, 12)));
        mRecyclerview.setAdapter(rvAdapter);
    }

    /**
     * Creates the presenter once, then loads laws only when the network is up. Otherwise the error
     * view's retry loads them, but only if the connection is back when it is tapped.
     */
    private void initData() {
        if (presenter == null) {
            presenter = new LearnMaterialPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mBtnUnDl != null) {
                // A zero-delay post runs loadLaws on a later pass of the main loop, after
                // initViewsAndEvents has returned; if mBtnUnDl is null, nothing is loaded.
                mBtnUnDl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载筛选条件类容
                        presenter.loadLaws(BaseAppCompatActivity.TAG_LOG, parentId);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        //加载筛选条件类容
                        presenter.loadLaws(BaseAppCompatActivity.TAG_LOG, parentId);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // This retry restarts from loadLaws, so it reloads the law list and then, through getLaws,
        // the data.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加载筛选条件类容
                presenter.loadLaws(BaseAppCompatActivity.TAG_LOG, parentId);
            }
        });
    }

    @Override
    public void getLaws(ArrayList<MineLibraryEntity> data) {
        // A null or empty result leaves the previous laws and data untouched. Otherwise the entry
        // at index 0 is marked selected and becomes lawId before its data is requested.
        if (data != null && data.size() > 0) {
            lawList.clear();
            lawList.addAll(data);
            lawList.get(0).setSelect(true);
            lawId = lawList.get(0).getLawId();
            lawAdapter.notifyDataSetChanged();
            //加载数据
            presenter.loadData(BaseAppCompatActivity.TAG_LOG, classId, lawId, serviceType);
        }
    }

    @Override
    public void getData(ArrayList<MineDownloadEntity> data) {
        // The list is cleared first, so an empty result leaves both lists empty. In that case
        // hasData(false) shows the 暂无资料 empty view; refreshData redraws in every case.
        dataList.clear();
        if (CollectionUtils.isEmpty(data)) {
            hasData(false);
        } else {
            dataList.addAll(data);
        }
        rvAdapter.refreshData();
    }

    @Override
    public void hasData(boolean hasData) {
        toggleShowEmpty(!hasData, "暂无资料", null);
    }

    @Override
    public void onClick(View v) {
        // Each tab button returns early when its tab is already showing, so repeated taps cause no
        // refresh.
        if (v.getId() == R.id.btn_un_download) {
            //左侧
            if (!isDownload) return;
            isDownload = false;
            cutSelect();
        } else if (v.getId() == R.id.btn_download) {
            //右侧
            if (isDownload) return;
            isDownload = true;
            cutSelect();
        }
    }

    /**
     * Applies isDownload to the tab text colours and underlines, shows the matching list and hides
     * the other with GONE, then passes the mode to the shared adapter and refreshes it. The
     * underlines use INVISIBLE so they keep their space.
     */
    private void cutSelect() {
        if (isDownload) {
            mBtnUnDl.setTextColor(getResources().getColor(R.color.color_a3abb6));
            mViewUn.setVisibility(View.INVISIBLE);
            mBtnDl.setTextColor(getResources().getColor(R.color.title_text_bg));
            mViewDl.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
            mSwipeMenuRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mBtnUnDl.setTextColor(getResources().getColor(R.color.title_text_bg));
            mViewUn.setVisibility(View.VISIBLE);
            mBtnDl.setTextColor(getResources().getColor(R.color.color_a3abb6));
            mViewDl.setVisibility(View.INVISIBLE);
            mRecyclerview.setVisibility(View.VISIBLE);
            mSwipeMenuRecyclerView.setVisibility(View.GONE);
        }
        rvAdapter.setDownload(isDownload);
        rvAdapter.refreshData();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_root);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn_material;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Tapping the law that is already selected does nothing. Any other tap moves the selection,
     * redraws the grid and reloads data for the new lawId.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //法律选择
        if (lawList.get(position).isSelect()) return;
        lawId = lawList.get(position).getLawId();
        for (int i = 0; i < lawList.size(); i++) {
            lawList.get(i).setSelect(i == position);
        }
        lawAdapter.notifyDataSetChanged();
        //加载数据
        presenter.loadData(BaseAppCompatActivity.TAG_LOG, classId, lawId, serviceType);
    }

    /**
     * 删除已下载的pdf
     *
     * @param position 需要删除的index
     */
    private void delete(int position) {
        // The row is looked up in the adapter's current data, and its download URL is the tag
        // passed to OkDownload to find the task.
        List<MineDownloadEntity> currentData = rvAdapter.getCurrentData();
        String downLoadUrl = currentData.get(position).getDownLoadUrl();
        // remove(true) drops the task and asks OkDownload to delete its downloaded file too.
        OkDownload.getInstance().getTask(downLoadUrl).remove(true);
        rvAdapter.notifyItemRemoved(position);
        currentData.remove(position);
        // Removing the last item shows the empty view.
        if (currentData.size() == 0) {
            hasData(false);
        }

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
