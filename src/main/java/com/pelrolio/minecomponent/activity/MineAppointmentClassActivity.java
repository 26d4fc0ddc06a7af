/*
 * Shows bookable tutoring classes as tabs, one fragment per class. `initViewsAndEvents` gets the
 * view model, sets the title bar, binds views, requests the class list, wires the "my
 * appointments" link, and then registers observers. The request is made before observing. LiveData
 * still delivers its latest value once the observer starts, so the result is not lost. The
 * `classList` result either shows a retryable empty view or builds the tabs. Errors from
 * `errorMsg` are shown as toasts.
 */
package com.pelrolio.minecomponent.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineAppointmentClassEntity;
import com.pelrolio.minecomponent.fragment.MineAppointmentClassFragment;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineAppointmentClassViewModel;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/MineAppointmentClass", desc = "预约辅导")
public class MineAppointmentClassActivity extends BaseActivity {

    private SlidingTabLayout mineActivityAppointmentTablayout;
    private ViewPager mineActivityAppointmentViewpager;
    private TextView mineActivityAppointmentMy;
    private String title;
    private MineAppointmentClassViewModel viewModel;



    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the screen title, stored under the `TITLE` key, from the launching extras.
        title = extras.getString(TITLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_appointment_class;
    }

    @Override
    protected View getLoadingTargetView() {
        // The empty view from `toggleShowEmpty` is toggled over the pager area rather than the
        // whole screen.
        return mineActivityAppointmentViewpager;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders
                .of(this, null)
                .get(MineAppointmentClassViewModel.class);
        initTitleBar();
        findIds();
        initData();
        initClick();
        initModel();
    }

    //ViewModel
    private void initModel() {
        // Observers are tied to this activity's lifecycle, so callbacks stop once it is destroyed.
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.classList.observe(this, resultBeanObserver);
    }

    private final androidx.lifecycle.Observer<ModelErrorEntity> errorObserver = new androidx.lifecycle.Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
            showToast(modelErrorEntity.getMessage());
        }
    };

    private final androidx.lifecycle.Observer<LiveDataResultBean> resultBeanObserver = new androidx.lifecycle.Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            // `getData()` is cast to a class-entity list. A different payload type in this
            // LiveData would fail here with a `ClassCastException`.
            ArrayList<MineAppointmentClassEntity> data
                    = (ArrayList<MineAppointmentClassEntity>) liveDataResultBean.getData();
            // Empty result: shows an empty view whose tap calls `initData()` again, and a new
            // result comes back through this same observer.
            if (data.size() == 0) {
                toggleShowEmpty(true, "暂无可预约讲师", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
                return;
            }
            toggleRestore();
            initView(data);
        }
    };

    private void initClick() {
        mineActivityAppointmentMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(MineMyAppointmentActivity.class);
            }
        });
    }

    /**
     * Builds the tabs from the class list. It repeats the empty check and returns early, showing
     * an empty view with the same retry.
     */
    private void initView(ArrayList<MineAppointmentClassEntity> datas) {
        if (datas.size() == 0) {
            toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
            return;
        } else {
            toggleRestore();
        }
        // Titles and fragments are parallel arrays by index. For example, 3 classes give 3
        // fragments and 3 titles, and tab i shows page i with class i's name.
        final String[] TITLES = new String[datas.size()];
        List<BaseLazyFragment> mFragments = new ArrayList<>(datas.size());
        for (int i = 0; i < datas.size(); i++) {
            MineAppointmentClassFragment fragment = MineAppointmentClassFragment.getInstance(
                    String.valueOf(datas.get(i).getClassId()));
            mFragments.add(fragment);
            TITLES[i] = datas.get(i).getClassName();
        }
        VPFragmentAdapter mFragmentAdapter
                = new VPFragmentAdapter(getSupportFragmentManager(), mFragments);
        mineActivityAppointmentViewpager.setAdapter(mFragmentAdapter);
        // The tab layout reads page count from the pager, so `TITLES` must be as long as the
        // fragment list.
        mineActivityAppointmentTablayout.setViewPager(mineActivityAppointmentViewpager, TITLES);
    }

    private void initData() {
        viewModel.getAppointmentClassList();
    }

    private void findIds() {
        mineActivityAppointmentTablayout = (SlidingTabLayout) findViewById(R.id.mine_activity_appointment_tablayout);
        mineActivityAppointmentViewpager = (ViewPager) findViewById(R.id.mine_activity_appointment_viewpager);
        mineActivityAppointmentMy = (TextView) findViewById(R.id.mine_activity_appointment_my);

    }

    /**
     * Extra key the launcher uses to pass the screen title read in `getBundleExtras`.
     */
    public static final String TITLE = "title";

    @SuppressLint("NewApi")
    private void initTitleBar() {
        setTitle(title);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("预约说明");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The help page URL is `HttpClient.BASE_URL` plus a fixed path and id. The keys
                // belong to `MineCommonProblemFeedbackActivity`, which reads them.
                b.putString(MineCommonProblemFeedbackActivity.URL, HttpClient.BASE_URL + "/site/hd/resources/app/questionList.html?id=14");
                b.putString(MineCommonProblemFeedbackActivity.TITLE, "常见问题");
                readyGo(MineCommonProblemFeedbackActivity.class, b);
            }
        });
    }
}
