/*
 * Shows a teacher's free-course introduction: the extras give a teacher id and a course type, the
 * presenter fetches the introduction, and the callback fills the teacher header and builds one
 * pager page and tab per year. initView must run before initDadta, because the presenter it
 * creates is used by every request and retry. With no network at start, or on a presenter error, a
 * network-error view appears. Its click repeats the request only when a connection is present.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaObjectiveIntroduceEntity;
import com.pelrolio.mediacomponent.fragment.MediaObjectiveQuestionFragment;
import com.pelrolio.mediacomponent.presenter.MediaObjectiveQuestionPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaObjectiveQuestionPresenterImpl;
import com.pelrolio.mediacomponent.view.MediaObjectiveQuestionView;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/mediaObjectiveList", desc = "客观题列表页首页")
public class MediaObjectiveQuestionActivity extends BaseActivity implements OnTabSelectListener, MediaObjectiveQuestionView {
    /**
     * Read from extras. It is sent with every presenter request and copied into each year
     * fragment's arguments. It stays null if the activity was opened without extras.
     */
    private String teacherId;
    /**
     * Compared with "1" and "2" to pick the title, then forwarded unchanged to every fragment.
     */
    private String courseType;
    private SlidingTabLayout tab;
    private XViewPager vp;
    private ImageView teacherIcon;
    private TextView teachername;
    private TextView introduce;
    /**
     * Built in initView. The posted request and both retry listeners read it, so it must exist
     * before initDadta runs.
     */
    private MediaObjectiveQuestionPresenter presenter;
    private LinearLayout parent;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras both ids stay null, and the request is still made with a null
        // teacherId.
        if (extras != null) {
            teacherId = extras.getString("teacherId");
            courseType = extras.getString("courseType");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_objective_list;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays cover ll_parent, the same container that initDadta posts the
        // first request on.
        return findViewById(R.id.ll_parent);
    }

    @Override
    protected void initViewsAndEvents() {
        DownloadUtil.initMediaDownload(mContext);
        // Order matters: initView sets presenter and parent, and initDadta reads both.
        initView();
        initDadta();
    }

    private void initView() {
        // TextUtils.equals tolerates null, so a missing or unknown courseType matches neither
        // branch and leaves the title unchanged.
        if (TextUtils.equals(courseType, "1")) {
            setTitle("客观题免费课堂");
        } else if (TextUtils.equals(courseType, "2")) {
            setTitle("主观题免费课堂");
        }
        parent = (LinearLayout) findViewById(R.id.ll_parent);
        tab = (SlidingTabLayout) findViewById(R.id.objective_tab);
        vp = (XViewPager) findViewById(R.id.objective_vp);
        // Tab clicks move the pager through onTabSelect. Pager swipes reach the tabs only after
        // initFragments calls setViewPager.
        tab.setOnTabSelectListener(this);

        teacherIcon = (ImageView) findViewById(R.id.teacher_icon);
        teachername = (TextView) findViewById(R.id.teacher_name);
        introduce = (TextView) findViewById(R.id.introduce_text);

        presenter = new MediaObjectiveQuestionPresenterImpl(mContext, this);
    }

    private void initDadta() {
        // Connectivity is checked once here. Later changes are not handled, because both network
        // callbacks are empty.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (parent != null) {
                // A zero delay queues the request on the main thread to run after the current
                // setup finishes, rather than calling it inline. If ll_parent is missing, no
                // request is made.
                parent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMediaObjectiveIntroduce(TAG_LOG, teacherId);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the device is still offline, the click does nothing and the error view
                    // stays.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.getMediaObjectiveIntroduce(TAG_LOG, teacherId);
                    }
                }
            });
        }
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onTabSelect(int position) {
        // The second argument animates the page change.
        vp.setCurrentItem(position, true);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * 主讲老师信息
     */
    @Override
    public void getMediaObjective(MediaObjectiveIntroduceEntity mediaObjectiveIntroduceEntity) {
        // getTeacher() is called for each of the three fields, so the entity must include a
        // teacher. Each value passes through StrUtil.isEmptyResultString before display.
        String imgUrl = StrUtil.isEmptyResultString(mediaObjectiveIntroduceEntity.getTeacher().getAppImg());
        String name = StrUtil.isEmptyResultString(mediaObjectiveIntroduceEntity.getTeacher().getName());
        String desc = StrUtil.isEmptyResultString(mediaObjectiveIntroduceEntity.getTeacher().getDescription());
        // A response that arrives after the activity starts finishing is dropped, so no views or
        // fragments are touched.
        if (!isFinishing()) {
            GlideUtils.imageLoader(MediaObjectiveQuestionActivity.this, imgUrl, teacherIcon);
            // A name "X" is shown as "— X".
            teachername.setText("— " + name);
            introduce.setText(desc);
            initFragments(mediaObjectiveIntroduceEntity);
        }
    }

    /**
     * 按年份列表构造fragment
     */

    private void initFragments(MediaObjectiveIntroduceEntity mediaObjectiveIntroduceEntity) {
        // One fragment is built per year entry; for example, three years give three pages and
        // three tabs.
        List<MediaObjectiveIntroduceEntity.YearListBean> yearList = mediaObjectiveIntroduceEntity.getYearList();
        List<BaseLazyFragment> list = new ArrayList<>();
        int size = yearList.size();
        for (int i = 0; i < size; i++) {
            MediaObjectiveQuestionFragment fragment = new MediaObjectiveQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("teacherId", teacherId);
            bundle.putString("courseType", courseType);
            // Every fragment gets the same two ids. Only the year passed to setName tells them
            // apart.
            fragment.setArguments(bundle);
            fragment.setName(yearList.get(i).getYear());
            list.add(fragment);
        }

        vp.setEnableScroll(true);
        // Setting the limit to the page count keeps every page alive once it is created, so
        // switching tabs does not rebuild fragments.
        vp.setOffscreenPageLimit(list.size());

        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);
        // Called after setAdapter so the tab strip is built from the adapter's pages.
        tab.setViewPager(vp);
    }

    @Override
    public void showError(String msg) {
        // The msg argument is ignored. The same retry view as the offline path is shown.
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
