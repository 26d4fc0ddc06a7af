/*
 * Lists a class's tests in a RecyclerView and sends each item's buttons to a question page, a
 * report page, an unlock target or an external test link. getInstance packs the permission flag,
 * class id and unlock type and link into the arguments, and initViewsAndEvents reads them back and
 * wires the adapter. Data loads through the list presenter on first visibility. On later
 * visibility, when there is no permission the permission presenter is asked first, with the answer
 * arriving in getMediaPermission. Otherwise the list is simply reloaded. getMediaData either
 * refills the shared list or shows the empty view.
 */
package com.pelrolio.mediacomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.activity.MediaPlayerActivityNew;
import com.pelrolio.mediacomponent.adapter.MediaTestRvAdapter;
import com.pelrolio.mediacomponent.entity.MediaTestEntity;
import com.pelrolio.mediacomponent.presenter.MediaPlayerPermissionPresenter;
import com.pelrolio.mediacomponent.presenter.MediaTestListPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaPlayerPermissionPresenterImp;
import com.pelrolio.mediacomponent.presenter.impl.MediaTestListPresenterImp;
import com.pelrolio.mediacomponent.view.MediaPlayerPermissionView;
import com.pelrolio.mediacomponent.view.MediaTestListView;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

public class MediaTestListFragment extends BaseFragment implements BaseRecycleViewAdapter.ItemClickListener, MediaTestListView, MediaPlayerPermissionView {


    private MediaTestRvAdapter adapter;
    /**
     * This list is shared by reference with the adapter, so it is only changed in place and then
     * the adapter is notified.
     */
    private List<MediaTestEntity.VideoListBean> dataList = new ArrayList<>();
    private MediaTestListPresenter presenter;
    private String classId;
    private LinearLayout llEmpty;
    private MediaPlayerPermissionPresenter permissionPresenter;
    /**
     * Permission flag. It starts from the arguments and is overwritten by each getMediaPermission
     * result.
     */
    private boolean hasPer = false;
    /**
     * Unlock type and link, passed together to AdvertIntentUtils when the lock view is clicked.
     */
    private String lockType;
    private String lockLink;

    public MediaTestListFragment() {

    }

    /**
     * The type and data parameters become lockType and lockLink. The name goes to the base
     * fragment through setName.
     */
    public static MediaTestListFragment getInstance(String name, boolean hasPer, String classId, String type, String data) {
        MediaTestListFragment fragment = new MediaTestListFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasPer", hasPer);
        bundle.putString("class_id", classId);
        bundle.putString("type", type);
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_player_test_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.media_recycler_view);
    }

    @Override
    protected void initViewsAndEvents() {
        // Needs arguments from getInstance, because with none getArguments() returns null and
        // these reads throw.
        hasPer = getArguments().getBoolean("hasPer");
        classId = getArguments().getString("class_id");
        lockType = getArguments().getString("type");
        lockLink = getArguments().getString("data");
        RecyclerView recyclerView = view.findViewById(R.id.media_recycler_view);
        llEmpty = view.findViewById(R.id.ll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter keeps dataList itself, so later clear and addAll calls plus a notify update
        // the rows.
        adapter = new MediaTestRvAdapter(dataList);
        adapter.setContext(mContext);
        adapter.setHasPer(hasPer);
        recyclerView.setAdapter(adapter);
        // All four clickable ids go to onItemClicked, which branches on the clicked view's id.
        adapter.setOnItemClickListener(R.id.tv_test, this);
        adapter.setOnItemClickListener(R.id.tv_report, this);
        adapter.setOnItemClickListener(R.id.fl_clock, this);
        adapter.setOnItemClickListener(R.id.tv_test_single, this);
    }

    @Override
    protected void onUserVisible() {
        // Without permission this visit only checks permission and does not reload the list. The
        // host must be a MediaPlayerActivityNew for the course type cast.
        if (!hasPer) {
            if (permissionPresenter == null) {
                permissionPresenter = new MediaPlayerPermissionPresenterImp(mContext, this);
            }
            permissionPresenter.loadPermission(TAG_LOG, ((MediaPlayerActivityNew) mContext).getCourseType());
        } else {
            initData();
        }
    }

    @Override
    public void getMediaPermission(boolean hasPermission) {
        hasPer = hasPermission;
        // The adapter is only ever switched to "has permission" here. A false result changes
        // hasPer but leaves the adapter's flag as it was.
        if (adapter != null && hasPermission) {
            adapter.setHasPer(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No events are needed, so onEventComming stays empty.
        return false;
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    public void initData() {
        // The presenter is created lazily and reused for every later load and for the retry in
        // showError.
        if (presenter == null) {
            presenter = new MediaTestListPresenterImp(mContext, this);
        }
        presenter.getTestData(TAG_LOG, classId);

    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getTestData(TAG_LOG, classId);
            }
        });
    }

    @Override
    public void getMediaData(MediaTestEntity mediaTestEntity) {
        if (mediaTestEntity != null) {
            List<MediaTestEntity.VideoListBean> videoList = mediaTestEntity.getVideoList();
            // A null or empty result shows the empty view but leaves dataList unchanged, so rows
            // from an earlier load stay listed.
            if (videoList == null || videoList.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
                // Replaces the contents in place rather than swapping the list, which keeps the
                // adapter's reference valid.
                dataList.clear();
                dataList.addAll(videoList);
                adapter.notifyDataSetChanged();
            }
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onItemClicked(View view, int position) {
        // position indexes the same list the adapter shows.
        MediaTestEntity.VideoListBean bean = dataList.get(position);
        // Opens the question page for this test, using the item id as course id and the class id
        // as role id.
        if (view.getId() == R.id.tv_test) {
            JAnalyticsUtil.video_list_test();
            Bundle bundle = new Bundle();
            bundle.putString("courseId", bean.getId());
            bundle.putString("roleId", classId);
            bundle.putString("pageTypeStr", "-1");
            bundle.putBoolean("isSmallTest", true);
            bundle.putBoolean("isTest", true);
            UIRouter.getInstance().openUri(getContext(), "DDComp://mine/MineJavaObjectQuestion2023Activity", bundle);
        }
        // This starts a new if chain, but the ids differ, so only one branch acts per click.
        if (view.getId() == R.id.tv_report) {
            Bundle bundle = new Bundle();
            bundle.putString("liveId", bean.getId());
            bundle.putString("roleId", classId);
            bundle.putBoolean("isSmallTest", true);
            bundle.putBoolean("isTest", true);
            UIRouter.getInstance().openUri(getContext(), "DDComp://mine/MineJavaObjectAnswerReport2023Activity", bundle);
        } else if (view.getId() == R.id.fl_clock) {
            // For the YZXQ type, interest in the goods is recorded before navigating. Every lock
            // click then goes to lockType and lockLink.
            if (TextUtils.equals(lockType, AdvertIntentUtils.YZXQ)) {
                RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.FREE_04, lockLink);
            }
            AdvertIntentUtils.intent(mContext, lockType, lockLink);
        } else if (view.getId() == R.id.tv_test_single) {
            // Opens the item's own test link with the WBTZ type.
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.WBTZ, bean.getTestLink());
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


}
