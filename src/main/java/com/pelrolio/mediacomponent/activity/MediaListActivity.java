/*
 * Shows a teacher's free-course page: a header with the teacher's image, name and description, and
 * below it one tab per year of courses. initViewsAndEvents finds the views, asks the presenter for
 * the teacher's introduction (or shows a network error with retry), hooks tab analytics, and
 * submits offline learning-time data. The presenter answers through getMediaObjective, which fills
 * the header and builds the year pages, or through showError, which offers a retry. teacherId and
 * courseType from the launch extras go unchanged to the presenter request and to every year
 * fragment.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.LearnTimeUnPostUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaObjectiveIntroduceEntity;
import com.pelrolio.mediacomponent.fragment.MediaListFragment;
import com.pelrolio.mediacomponent.presenter.MediaObjectiveQuestionPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaObjectiveQuestionPresenterImpl;
import com.pelrolio.mediacomponent.view.MediaObjectiveQuestionView;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/mediaList", desc = "免费课堂")
public class MediaListActivity extends BaseActivity implements MediaObjectiveQuestionView {
    /**
     * Read from the launch extras; both stay null when no extras arrive and are passed on as they
     * are.
     */
    private String teacherId;
    private String courseType;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvTip;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    /**
     * Created on the first loadData call; every retry listener reuses this one instance.
     */
    private MediaObjectiveQuestionPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            teacherId = extras.getString("teacherId");
            courseType = extras.getString("courseType");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_medialist;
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
        // initView must run first: loadData posts through ivIcon, and initClick needs tabLayout
        // already found.
        initView();
        loadData();
        initClick();
        LearnTimeUnPostUtils.submitFreeOffLineData(mContext);
    }

    private void initClick() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The adapter is set only in initFragments, so a tab selected before data arrives
                // sends nothing; empty titles are skipped too.
                PagerAdapter adapter = viewPager.getAdapter();
                if(adapter!=null){
                    CharSequence title = adapter.getPageTitle(position);
                    if(!TextUtils.isEmpty(title)){
                        JAnalyticsUtil.free_video_tag(title.toString());
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initView() {
        setTitle("免费课堂");
        showBottomLine(true);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tabLayout = (SlidingTabLayout) findViewById(R.id.media_list_tab);
        viewPager = (XViewPager) findViewById(R.id.media_container);
        // rightBtn comes from the base activity; here it shows a timetable icon that opens the
        // class list page.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.media_time_table));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.BASE_CLASS_LIST);
            }
        });
    }

    private void loadData() {
        if (presenter == null) presenter = new MediaObjectiveQuestionPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            // A zero delay still defers the request to a later message, after initViewsAndEvents
            // has returned; if ivIcon were null no request would be made.
            if (ivIcon != null)
                ivIcon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMediaObjectiveIntroduce(TAG_LOG, teacherId);

                    }
                }, 0);
        } else {
            // When offline, the error view's retry sends the request only once a connection is
            // back; otherwise the click does nothing and the error stays.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.getMediaObjectiveIntroduce(TAG_LOG, teacherId);
                    }
                }
            });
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
        // Loading and error views from the base class are laid over ll_root.
        return findViewById(R.id.ll_root);
    }

    @Override
    public void showError(String msg) {
        // Unlike the offline retry, this one resends the same request without checking the
        // network.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getMediaObjectiveIntroduce(TAG_LOG, teacherId);
            }
        });
    }

    @Override
    public void getMediaObjective(MediaObjectiveIntroduceEntity mediaObjectiveIntroduceEntity) {
        // A null result leaves the header and tabs as they were.
        if (mediaObjectiveIntroduceEntity == null) return;
        MediaObjectiveIntroduceEntity.TeacherBean teacherBean = mediaObjectiveIntroduceEntity.getTeacher();
        // The corner radius is 4dp turned into pixels for this screen.
        GlideUtils.loadCornerImage(mContext, teacherBean.getAppImg(), ivIcon, ScreenUtil.dip2px(mContext,
                4f));
        tvName.setText(teacherBean.getName());
        tvTip.setText(teacherBean.getDescription());
        initFragments(mediaObjectiveIntroduceEntity.getYearList(),teacherBean.getName());

    }

    private void initFragments(List<MediaObjectiveIntroduceEntity.YearListBean> yearList,String teacherName) {
        // One fragment per year entry in yearList order, so tab i always belongs to yearList[i].
        List<BaseLazyFragment> justices = new ArrayList<>();
        for (int i = 0; i < yearList.size(); i++) {
            justices.add(MediaListFragment.getInstance(yearList.get(i).getYear(), teacherId, courseType,teacherName));
        }
        // Setting the limit to the page count keeps every year page alive once built.
        viewPager.setOffscreenPageLimit(justices.size());
        viewPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), justices));
        // Must follow setAdapter, since the tab layout reads its titles from the pager's adapter.
        tabLayout.setViewPager(viewPager);
    }
}
