/*
 * Runs a study diagnosis as a pager that cannot be swiped, with one intro page followed by five
 * question pages. On start it asks the interval presenter for the last diagnosis, and that reply
 * decides what text the intro gets before any pages are built. Question pages share answers
 * through the five-slot selectedPosition array, call goNextPage to advance and submitInfo to send.
 * A successful update moves to EvaluationActivity with the fourth answer and records the time
 * locally. Both the network-error and server-error paths retry the interval request.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.DiagnoseEntity;
import com.pelrolio.judicial.entity.RequestDiagnoseUpdateEntity;
import com.pelrolio.judicial.fragment.DiagnoseFragment;
import com.pelrolio.judicial.fragment.DiagnoseSplashFragment;
import com.pelrolio.judicial.presenter.DiagnoseIntervalPresenter;
import com.pelrolio.judicial.presenter.DiagnoseUpdatePresenter;
import com.pelrolio.judicial.presenter.impl.DiagnoseIntervalPresenterImpl;
import com.pelrolio.judicial.presenter.impl.DiagnoseUpdatePresenterImpl;
import com.pelrolio.judicial.view.DiagnoseIntervalView;
import com.pelrolio.judicial.view.DiagnoseUpdateView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;

/**
 * 学习诊断
 */
public class DiagnoseActivity extends BaseActivity implements DiagnoseUpdateView, DiagnoseIntervalView {

    @BindView(R.id.viewpager)
    XViewPager viewPager;
    private DiagnoseUpdatePresenter updatePresenter;
    private DiagnoseIntervalPresenter intervalPresenter;
    /**
     * One slot per question page, filled through getSelectedPosition, which returns the live
     * array; unanswered slots stay null and are sent as null.
     */
    private String[] selectedPosition = {null, null, null, null, null};
    /**
     * Non-empty when EvaluationActivity's retry button opened this screen; it forces the intro
     * page to get an empty start time.
     */
    private String again;

    public String[] getSelectedPosition() {
        return selectedPosition;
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_diagnose;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            again = extras.getString("diagnose_again");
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return viewPager;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("学习诊断");

        // Pages change only through goNextPage, never by swiping.
        viewPager.setEnableScroll(false);

        loadData();
    }

    private void loadData() {
        intervalPresenter = new DiagnoseIntervalPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (viewPager != null) {
                // The request is posted to run 200 ms later on the pager's message queue rather
                // than immediately.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intervalPresenter.getDiagnoseInterval(TAG_LOG);
                    }
                }, 200);
            }
        } else {
            // Offline, an error view is shown whose click retries only if the connection has come
            // back; otherwise the click does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        intervalPresenter.getDiagnoseInterval(TAG_LOG);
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
                intervalPresenter.getDiagnoseInterval(TAG_LOG);
            }
        });
    }

    private void initFragments(String startTime) {
        // Page 0 is the intro; pages 1 to 5 each receive their own index as position_viewpager,
        // giving six pages in all.
        ArrayList fragmentList = new ArrayList<>();
        Fragment diagnoseSplashFragment = new DiagnoseSplashFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", startTime);
        diagnoseSplashFragment.setArguments(bundle);
        fragmentList.add(diagnoseSplashFragment);
        for (int i = 1; i < 6; i++) {
            Fragment diagnoseFragment = new DiagnoseFragment();
            Bundle bundleFragment = new Bundle();
            bundleFragment.putInt("position_viewpager", i);
            diagnoseFragment.setArguments(bundleFragment);
            fragmentList.add(diagnoseFragment);
        }
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);
    }

    public void goNextPage() {
        // The last index is 5, so on page 5 this does nothing; from page 4 it animates to page 5.
        if ((viewPager.getCurrentItem() +
                1) <= 5) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    public void submitInfo() {
        TLog.e("selectedPosition[]======", selectedPosition.toString());
        // Created lazily and reused across repeated submits.
        if (updatePresenter == null) {
            updatePresenter = new DiagnoseUpdatePresenterImpl(mContext, this);
        }
        RequestDiagnoseUpdateEntity requestDiagnoseUpdateEntity = new RequestDiagnoseUpdateEntity(selectedPosition[0], selectedPosition[1], selectedPosition[2], selectedPosition[3], selectedPosition[4]);
        updatePresenter.updateDiagnose(TAG_LOG, requestDiagnoseUpdateEntity);
    }

    @Override
    public void getUpdata(BaseResultEntity baseResultEntity) {
        Bundle bundle = new Bundle();
        // The fourth answer is the period string that EvaluationActivity maps to a result index.
        bundle.putString("diagnose_position", selectedPosition[3]);
        readyGoThenKill(EvaluationActivity.class, bundle);
        // Stores the submit time, in milliseconds, under diagnose_time.
        SharePreferencesUtil.putPreferences("diagnose_time", System.currentTimeMillis(), mContext);
    }

    @Override
    public void getDiagnoseInterval(DiagnoseEntity diagnoseEntity) {
        // A null reply builds no pages at all.
        if (diagnoseEntity != null) {
            long diagnoseInterval = diagnoseEntity.getDiagnosisTime();
            TLog.i("diagnoseInterval", diagnoseInterval + "");

            // Elapsed milliseconds since the last diagnosis; zero or a negative value fails the >
            // 0 test below and takes the else branch.
            long intervalTime = System.currentTimeMillis() - diagnoseInterval;
            //间隔30天重新诊断
            if (intervalTime > 0 && intervalTime <= (30 * 24 * 60 * 60 * 1000l) && TextUtils.isEmpty(again)) {
                // Reached when the last diagnosis is under 30 days old and this is not a retry.
                // 30*24*60*60 is 2,592,000 as an int, and multiplying by the long 1000 gives
                // 2,592,000,000 ms, beyond the int range, hence the long literal. For example, 10
                // days elapsed is 864,000,000 ms, inside the window, so the intro gets the
                // server's start time.
                initFragments(diagnoseEntity.getStartTime());
            } else {
                // Older diagnoses, retries and non-positive intervals all give the intro an empty
                // string.
                initFragments("");
            }
        }
    }
}
