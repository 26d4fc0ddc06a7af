/*
 * Shows true-or-false practice questions for one video as swipeable pages. initViewsAndEvents runs
 * initView, which shows a one-time page-indicator hint, sets the title and finds the pager. It
 * then runs initData, which creates a presenter given this activity as its view and asks it for
 * the questions by video id; when offline, it shows an error state that retries on tap instead.
 * getData turns the result into one fragment per question, or shows an empty state.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.PracticeViewPagerAdapter;
import com.pelrolio.mediacomponent.entity.TrueOrFalsePracticeEntity;
import com.pelrolio.mediacomponent.fragment.TrueOrFalseQuestionFragment;
import com.pelrolio.mediacomponent.presenter.TrueOrFalsePracticePresenter;
import com.pelrolio.mediacomponent.presenter.impl.TrueOrFalsePracticePresenterImp;
import com.pelrolio.mediacomponent.view.TrueOrFalsePracticeView;

import java.util.ArrayList;
import java.util.List;

public class MediaPackageVipTrueOrFalsePracticeActivity extends BaseActivity implements TrueOrFalsePracticeView {

    /**
     * Extras key for the video id; the value is passed as-is to the presenter's getQuestion.
     */
    public static String VIDEO_ID = "video_id";

    private TrueOrFalsePracticePresenter presenter;
    private String videoId;
    private XViewPager viewpager;

    @Override
    protected void getBundleExtras(Bundle extras) {
        String stringId = extras.getString(VIDEO_ID);

        videoId = stringId;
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_package_vip_practice;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        // The page-indicator dialog shows only on the first launch: the flag defaults to false and
        // is set to true right after the dialog is shown.
        boolean answerCardShow = SharePreferencesUtil.getPreferences("show_page_indictor", false, mContext);
        if (!answerCardShow) {
            Dialog.showPageIndicatorDialog(this);
            SharePreferencesUtil.putPreferences("show_page_indictor", true, mContext);
        }
        setTitle("练习");
        viewpager = ((XViewPager) findViewById(R.id.viewpager));
    }

    private void initData() {
        // The presenter is created once, with this activity as its view, and reused by the retry
        // click.
        if (presenter == null) {
            presenter = new TrueOrFalsePracticePresenterImp(mContext, MediaPackageVipTrueOrFalsePracticeActivity.this);
        }
        if (!NetUtils.isNetworkConnected(mContext)) {
            // When offline, tapping the error state retries only if a connection is now present;
            // otherwise the tap does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.getQuestion(TAG_LOG, videoId);
                    }
                }
            });
        } else {
            if (null != viewpager) {
                // A delay of 0 still queues the request behind the current main-thread work, so it
                // starts after initViewsAndEvents returns.
                viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getQuestion(TAG_LOG, videoId);
                    }
                }, 0);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.viewpager);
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
    public void getData(TrueOrFalsePracticeEntity entity) {
        if (entity != null) {
            List<TrueOrFalsePracticeEntity.QtListBean> qtList = entity.getQtList();
            if (qtList != null && qtList.size() > 0) {
                List<Fragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < qtList.size(); i++) {
                    String dataJson = GsonUtils.getJson(qtList.get(i));
                    fragmentList.add(TrueOrFalseQuestionFragment.getInstance(dataJson, (i + 1) + "", qtList.size() + ""));
                }
                viewpager.setEnableScroll(true);
                // The page limit equals the question count, so every question fragment stays
                // alive.
                viewpager.setOffscreenPageLimit(qtList.size());
                viewpager.setAdapter(new PracticeViewPagerAdapter(getSupportFragmentManager(), fragmentList));
            } else {
                // A null entity and an empty question list both show the same empty state.
                toggleShowEmpty(true, "暂无数据", null);
            }
        } else {
            toggleShowEmpty(true, "暂无数据", null);
        }
    }

}
