/*
 * Shows the user's courses for the parentId given in the extras, loading them through
 * MineCoursePresenterImp, which reports back through getCourseList or showError. Setup runs in two
 * steps: initView binds the title, a right-hand text button that opens the course calendar, and a
 * RecyclerView over dataList; initData then starts the load. Tapping a row opens
 * MineCourseDetailActivity with that course's name, online id and type. Tapping the certificate
 * area shows either a toast or a certificate dialog whose share action passes the image URL to
 * shareImgUrlPlatform.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MyCourseAdapter;
import com.pelrolio.minecomponent.entity.MineCourseEntity;
import com.pelrolio.minecomponent.presenter.MineCoursePresenter;
import com.pelrolio.minecomponent.presenter.impl.MineCoursePresenterImp;
import com.pelrolio.minecomponent.view.MineCourseView;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：（我的课程）
 */

@RouteNode(path = "/myCourse",desc = "我的课程")
public class MineCourseActivity extends BaseShareActivity implements BaseRecycleViewAdapter.ItemClickListener, MineCourseView, View.OnClickListener {

    /**
     * Keys for the extras read in getBundleExtras; TYPE is also used to forward type to the
     * calendar and detail screens.
     */
    public static String PARENT_ID = "parent_id";
    public static String TITLE = "title";
    public static String TYPE = "type";

    private MineCoursePresenter presenter;
    private RecyclerView recyclerView;
    private MyCourseAdapter adapter;

    /**
     * The same list instance is handed to the adapter in initView, so appending here and calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    private List<MineCourseEntity> dataList = new ArrayList<>();

    private String parentId;
    private String title;
    private String type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves its field null, and a null parentId is passed to the presenter as
        // is.
        parentId = extras.getString(PARENT_ID);
        title = extras.getString(TITLE);
        type = extras.getString(TYPE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_course;
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run first: it creates recyclerView and adapter, which initData's null
        // check and getCourseList's notify rely on.
        initView();
        initData();
    }

    private void initView() {
        setTitle(title);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("课程日历");
        rightText.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyCourseAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Both ids report to onItemClicked, which tells the root tap from the certificate tap by
        // view id.
        adapter.setOnItemClickListener(R.id.ll_root, this);
        adapter.setOnItemClickListener(R.id.ll_certificate, this);
    }

    private void initData() {
        // Created once and kept, so the retry listeners below reuse the same presenter.
        if (presenter == null) {
            presenter = new MineCoursePresenterImp(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                // With a delay of 0 the load is queued on the view's handler and runs after the
                // current setup pass returns, not inline; if recyclerView were null no load would
                // start.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadClassList(TAG_LOG, parentId);
                    }
                }, 0);
            }

        } else {
            // Offline case: the retry click calls the load directly without rechecking
            // connectivity.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadClassList(TAG_LOG, parentId);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadClassList(TAG_LOG, parentId);
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        // Only the right-hand text button is handled; "title" is the same key value as TITLE.
        if (v.getId() == R.id.ib_rightTxt) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "课程日历");
            bundle.putString(MineCourseActivity.TYPE, type);
            readyGo(MineSubjectiveCalendarActivity.class, bundle);
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        int id = view.getId();
        if (id == R.id.ll_root) {
            // position indexes dataList directly, which matches the adapter's order because both
            // use the same list.
            String name = dataList.get(position).getName();
            Bundle bundle = new Bundle();
            bundle.putString(MineCourseDetailActivity.CLASS_NAME, name);
            bundle.putString(MineCourseDetailActivity.CLASS_ID, dataList.get(position).getOnlineId());
            bundle.putString(MineCourseActivity.TYPE, type);
            readyGo(MineCourseDetailActivity.class, bundle);
        } else if (id == R.id.ll_certificate) {
            // A null or empty userCertId means no certificate, so only a toast is shown; the
            // isFinishing check keeps the dialog from opening on a closing activity.
            if (TextUtils.isEmpty(dataList.get(position).getUserCertId())) {
                showToast("暂未获得证书");
            } else if (!isFinishing()) {
                showCertificate(dataList.get(position).getCertImg());
            }
        }
    }

    @Override
    public void getCourseList(ArrayList<MineCourseEntity> datas) {
        // Each call appends to the entries already shown rather than replacing them; a null result
        // changes nothing.
        if (datas != null) {
            dataList.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示证书弹窗
     */
    private void showCertificate(final String url) {
        // The share callback receives the chosen platform type, and the captured url is the image
        // that gets shared.
        Dialog.showCertificateDialog(this, url, new Dialog.DialogCertificateClickListener() {
            @Override
            public void share(String type) {
                shareImgUrlPlatform(type, url);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states are drawn over the course list.
        return findViewById(R.id.recyclerView);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
