/*
 * Shows the classes of a paid course in a dropdown and the stages of the chosen class as swipeable
 * tabs for batch download. On start it sets up media download, binds the views and the class
 * popup, then requests the class list if the device is online. If offline, it shows a
 * network-error view whose retry reloads once connected. A successful response fills dataList,
 * which both the popup and initClassStage index into. initClassStage builds one phase fragment per
 * stage and swaps the pager adapter. When classId arrives through the router, the page is locked
 * to that class; otherwise the first class is selected and the dropdown stays usable.
 */
package com.pelrolio.downloadcomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.MineCourseStageEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.fragment.FeeCourseDownloadPhaseFragment;
import com.pelrolio.downloadcomponent.widget.ClassPopupWindow;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 收费课程批量下载
 */
@RouteNode(desc = "收费课程批量下载", path = "/FeeCourseDownload")
public class FeeCourseDownloadActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llRoot;
    private SlidingTabLayout tabLayout;
    private XViewPager vp;
    private HttpClient client;
    private RelativeLayout rlToolbar;
    private ClassPopupWindow mClassPop;
    private FontTextView tvClassName;
    private ImageView ivClassName;
    /**
     * Holds the class list from the last successful response. It is passed to the popup, and the
     * positions the popup reports on click are used as indexes into this list.
     */
    private ArrayList<MineCourseStageEntity> dataList = new ArrayList<>();
    private LinearLayout llClassName;
    /**
     * Package-private so the generated router injector in this package can assign it from the
     * "classId" extra. A non-empty value locks the page to that class. initClassStage overwrites
     * it with the id of whichever class is shown.
     */
    @Autowired
    String classId;
    @Override
    protected void initViewsAndEvents() {
        // Media download is initialized before any stage fragment is created by the later steps.
        DownloadUtil.initMediaDownload(mContext);
        initView();
        initPop();
        initData();
    }

    private void initView() {
        mToolbar.setVisibility(View.GONE);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        vp = (XViewPager) findViewById(R.id.viewpager);
        rlToolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        ImageButton mBack = (ImageButton) findViewById(R.id.ib_back);
        TextView mRightTxt = (TextView) findViewById(R.id.tv_right);
        llClassName = (LinearLayout) findViewById(R.id.ll_class_name);
        tvClassName = (FontTextView) findViewById(R.id.tv_class_name);
        ivClassName = (ImageView) findViewById(R.id.iv_class_name);
        // 设置监听
        mBack.setOnClickListener(this);
        mRightTxt.setOnClickListener(this);
        llClassName.setOnClickListener(this);
        ivClassName.setColorFilter(getResources().getColor(R.color.normal_text_color));
        mBack.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.title_text_bg));

    }

    private void initPop() {
        mClassPop = new ClassPopupWindow(mContext);
        mClassPop.setOnItemClickListener(new ClassPopupWindow.OnCheckedExpressListener() {
            // Rebuilds the tabs for the picked class before updating the label, so the label and
            // the pager always describe the same dataList entry.
            @Override
            public void setOnItemClick(int position) {
                //选中item的下标
                initClassStage(position);
                tvClassName.setText(dataList.get(position).getName());
            }

        });
        mClassPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The arrow is turned to 180 degrees when the popup opens, and this resets it when
                // the popup closes by any route.
                ivClassName.setRotation(0f);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            // 管理下载
            readyGo(FeeCourseDownloadControllerActivity.class);

        } else if (v.getId() == R.id.ll_class_name) {
            // 选择班型
            if (!TextUtils.equals("暂无班级", tvClassName.getText())) {
                // An already open popup is dismissed first. Its dismiss listener resets the arrow,
                // which is then rotated again just before the popup is re-anchored under the
                // toolbar.
                if (mClassPop.isShowing()) {
                    mClassPop.dismiss();
                }
                ivClassName.setRotation(180f);
                mClassPop.showAsDropDown(rlToolbar, 0, 0);

            }
        } else if (v.getId() == R.id.ib_back) {
            this.finish();

        }

    }

    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if (llRoot != null) {
                // Posting with zero delay moves the loading overlay and the request to a later
                // main-thread message, after initViewsAndEvents has returned. If llRoot is null,
                // nothing is loaded.
                llRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        loadData();
                    }
                }, 0);
            }

        } else {

            // The retry click only reloads when a connection exists. It calls loadData directly,
            // without showing the loading overlay.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        loadData();
                    }
                }
            });
        }

    }

    private void loadData() {
        // 请求网络获取班级课程数据
        Type type = new TypeToken<BaseResultEntity<ArrayList<MineCourseStageEntity>>>() {
        }.getType();
        // Kept in a field so onDestroy knows a request was built and can cancel it by TAG_LOG.
        client = new HttpClient.Builder()
                .url("api/center/online/myOnline/getClassTab")
                .tag(TAG_LOG)
                .bodyType(3, type)
                .build();

        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineCourseStageEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineCourseStageEntity>> data) {
                hideLoading();
                if (data != null) {
                    // A non-success code or null data only hides the loading overlay; no error or
                    // empty view is shown.
                    if (CommonUtils.isSuccess(data.getCode())) {
                        if (data.getData() != null) {
                            dataList.clear();
                            dataList.addAll(data.getData());
                            // The popup receives the list even when it is empty.
                            mClassPop.addData(dataList);
                            if (dataList.size() > 0) {
                                // 选中班型
                                if (!TextUtils.isEmpty(classId)) {
                                    boolean isHave = false;
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (TextUtils.equals(classId,dataList.get(i).getId())) {
                                            isHave = true;
                                            dataList.get(i).setSelect(true);
                                            initClassStage(i);
                                            tvClassName.setText("批量下载");
                                            llClassName.setClickable(false);
                                            ivClassName.setVisibility(View.GONE);
                                            break;
                                        }
                                    }
                                    if (!isHave) {
                                        tvClassName.setText("批量下载");
                                        llClassName.setClickable(false);
                                        ivClassName.setVisibility(View.GONE);
                                        toggleShowEmpty(true, "暂无数据", null);
                                    }

                                } else {
                                    // With no requested class, the first class is the default and
                                    // the dropdown stays clickable for switching.
                                    dataList.get(0).setSelect(true);
                                    initClassStage(0);
                                    tvClassName.setText(dataList.get(0).getName());
                                    llClassName.setClickable(true);
                                }

                            }else {
                                tvClassName.setText("批量下载");
                                llClassName.setClickable(false);
                                ivClassName.setVisibility(View.GONE);
                                toggleShowEmpty(true, "暂无数据", null);
                            }

                        }
                    }
                } else {
                    // A null response body is treated as empty and shown through the error view.
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }


            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                // The overlays are drawn on llRoot, so the error view is only shown when that view
                // exists.
                if (llRoot != null) {
                    showError(mContext.getString(R.string.common_empty_msg));

                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                if (llRoot != null) {
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

        });

    }

    /**
     * Makes class i current: it stores the class's id in classId and creates one phase fragment
     * per stage. Each fragment gets the stage name, the class id and the stage serialized to JSON.
     * Index i must be valid for dataList, and the class must have a non-null stage list.
     */
    private void initClassStage(int i) {
        classId = dataList.get(i).getId();
        List<MineCourseStageEntity.StageListBean> stageList = dataList.get(i).getStageList();
        List<BaseLazyFragment> list = new ArrayList<>();
        for (int j = 0; j < stageList.size(); j++) {
            list.add(FeeCourseDownloadPhaseFragment.getInstance(stageList.get(j).getName(), classId, GsonUtils.getJson(stageList.get(j))));
        }

        // Setting the offscreen limit to the stage count keeps every stage fragment alive while
        // swiping between tabs.
        vp.setOffscreenPageLimit(list.size());
        // This must run before the new adapter is set, so the fragments of the previously shown
        // class are removed from the fragment manager first.
        clearVpAdapter();
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        // The tab strip is rebound after the adapter change so its titles follow the new stages.
        vp.setAdapter(vpFragmentAdapter);
        tabLayout.setViewPager(vp);

    }

    /**
     * 切换班级清空fragment
     */
    private void clearVpAdapter() {
        // On the first call no adapter exists yet, so nothing is cleared. Later calls use
        // reflection to empty the fragment manager's "mAdded" list and "mActive" map. Any
        // exception, such as a missing field, is printed and ignored, and the collections are left
        // as they were.
        if (vp.getAdapter() != null) {
            Class<?> fm = getSupportFragmentManager().getClass();
            try {
                Field addedField = fm.getDeclaredField("mAdded");
                addedField.setAccessible(true);
                ((ArrayList<?>) addedField.get(getSupportFragmentManager())).clear();
                Field activeField = fm.getDeclaredField("mActive");
                activeField.setAccessible(true);
                ((SparseArray<?>) activeField.get(getSupportFragmentManager())).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_fee_course;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views are shown over llRoot.
        return llRoot;
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled only when loadData has actually built a client.
        if (client != null) {
            HttpClient.cancel(TAG_LOG);
        }
        super.onDestroy();
    }
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Left empty; classId is filled by the router injector instead.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
