/*
 * Shows one tab per course stage of a project. initViewsAndEvents reads the id and finds the
 * views. If online, it shows loading and requests the stage list. Each returned stage becomes a
 * MineCourseListFragment page in the XViewPager, which is linked to the SlidingTabLayout. If
 * offline, it shows a network error whose retry runs the request only once connected. A null body,
 * a failure code or null data shows the empty message, and transport failures show a friendlier
 * message. onDestroyView cancels requests carrying the TAG_LOG tag.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.MineCourseStageEntity;
import com.pelrolio.app.entity.RequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MineCourseFragment extends BaseFragment {

    /**
     * Holds the projectId passed to getInstance, which was stored under the CLASS_ID key.
     */
    private String classId;

    public static MineCourseFragment getInstance(String title, String projectId) {
        MineCourseFragment subjectFragment = new MineCourseFragment();
        subjectFragment.setName(title);
        Bundle bundle = new Bundle();
        bundle.putString(MineCourseDetailActivity.CLASS_ID, projectId);
        subjectFragment.setArguments(bundle);
        return subjectFragment;
    }

    private SlidingTabLayout tabLayout;
    private XViewPager vp;
    /**
     * Kept so onDestroyView can tell whether a request was ever built.
     */
    private HttpClient client;
    private LinearLayout llRoot;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_course;
    }


    @Override
    protected void initViewsAndEvents() {
        classId = getArguments().getString(MineCourseDetailActivity.CLASS_ID);
        llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        vp = (XViewPager) view.findViewById(R.id.viewpager);
        // The online path defers the loading overlay and the request until after the current
        // main-thread work, through a 0 delay. The offline path shows the retry overlay instead.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (llRoot != null) {
                llRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        initData();
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        initData();
                    }
                }
            });
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    private void initData() {
        // Each call builds a new client and replaces the field. The body param "data" is the JSON
        // of a RequestCourseListEntity built from classId.
        client = new HttpClient.Builder()
                .url("api/center/myOnlineCourse/anon/stage")
                .tag(BaseLazyFragment.TAG_LOG)
                .params("data", GsonUtils.getJson(new RequestCourseListEntity(classId)))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineCourseStageEntity>>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineCourseStageEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineCourseStageEntity>> baseResultEntity) {
                hideLoading();
                // A null body, a failure code or null data shows the error.
                if (baseResultEntity != null && CommonUtils.isSuccess(baseResultEntity.getCode())
                        && baseResultEntity.getData() != null) {
                    setTablyout(baseResultEntity.getData());
                } else {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                // The error is shown only when the root layout exists, since that layout is the
                // overlay target.
                if (llRoot != null) {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                hideLoading();
                if (llRoot != null) {
                    // Transport failures get the friendly error message, while server errors get
                    // the empty message.
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }

    private void setTablyout(ArrayList<MineCourseStageEntity> data) {
        List<BaseLazyFragment> fragments = new ArrayList<>();
        // One page per stage, in response order. Each page gets the stage name as its title, the
        // class id, the stage id, and an empty last argument; three stages give three tabs.
        for (int i = 0; i < data.size(); i++) {
            fragments.add(MineCourseListFragment.getInstance(data.get(i).getStageName(), classId, data.get(i).getId(), ""));
        }
        vp.setEnableScroll(true);
        // A limit equal to the page count keeps every stage page alive while the user swipes. For
        // example, with 3 stages all 3 stay loaded.
        vp.setOffscreenPageLimit(fragments.size());
        // Using the child fragment manager ties the stage pages to this fragment's lifecycle.
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(vpFragmentAdapter);
        // The tabs are bound after the adapter is set, so they are built from the stage pages
        // created above.
        tabLayout.setViewPager(vp);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays cover the whole root layout, not just the pager.
        return llRoot;
    }

    @Override
    public void onDestroyView() {
        // Cancellation goes by the shared TAG_LOG tag rather than by this client object, and only
        // if a request was ever built.
        if (client != null) {
            HttpClient.cancel(BaseLazyFragment.TAG_LOG);
        }
        super.onDestroyView();
    }

}
