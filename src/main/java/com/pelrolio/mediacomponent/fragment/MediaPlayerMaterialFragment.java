/*
 * Lists the study materials for one law and teacher, and shows an empty layout when there are
 * none. Lock state and the link are handed to the adapter. getInstance packs the parameters into
 * arguments, and initViewsAndEvents unpacks them into fields and configures the adapter. On first
 * visibility the material presenter loads the list, which comes back through getMaterialData. On
 * later visits, while materials are shown and access is still missing, the permission presenter is
 * asked again, and a true answer through getMediaPermission unlocks the adapter.
 */
package com.pelrolio.mediacomponent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.activity.MediaPlayerActivityNew;
import com.pelrolio.mediacomponent.adapter.MediaMaterialRvAdapter;
import com.pelrolio.mediacomponent.entity.MediaMaterialEntity;
import com.pelrolio.mediacomponent.presenter.MediaMaterialListPresenter;
import com.pelrolio.mediacomponent.presenter.MediaPlayerPermissionPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaMaterialListPresenterImp;
import com.pelrolio.mediacomponent.presenter.impl.MediaPlayerPermissionPresenterImp;
import com.pelrolio.mediacomponent.view.MediaMaterialListView;
import com.pelrolio.mediacomponent.view.MediaPlayerPermissionView;

import java.util.List;

public class MediaPlayerMaterialFragment extends BaseFragment implements MediaMaterialListView, MediaPlayerPermissionView {
    private RecyclerView recyclerView;
    private MediaMaterialRvAdapter adapter;
    private MediaMaterialListPresenter presenter;
    private MediaPlayerPermissionPresenter permissionPresenter;
    private LinearLayout llEmpty;
    private String lawId;
    private String teacherId;
    private boolean hasPer;
    private String lockType;
    private String lockLink;

    /**
     * The lock type and link are stored under the keys type and data, and initViewsAndEvents must
     * read them back under those same keys.
     */
    public static MediaPlayerMaterialFragment getInstance(String name, boolean hasPer, String lawId, String lockType, String lockLink,String teacherId) {
        MediaPlayerMaterialFragment fragment = new MediaPlayerMaterialFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasPer", hasPer);
        bundle.putString("lawId", lawId);
        bundle.putString("type", lockType);
        bundle.putString("data", lockLink);
        bundle.putString("teacherId",teacherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments are read before the adapter is created, because setParams needs hasPer,
        // lockType and lockLink.
        hasPer = getArguments().getBoolean("hasPer");
        lawId = getArguments().getString("lawId");
        lockType = getArguments().getString("type");
        lockLink = getArguments().getString("data");
        teacherId = getArguments().getString("teacherId");
        recyclerView = view.findViewById(R.id.media_recycler_view);
        llEmpty = view.findViewById(R.id.ll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MediaMaterialRvAdapter(mContext);
        adapter.setParams(hasPer, lockType, lockLink);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_player_material;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.media_recycler_view);
    }

    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    private void initData() {
        // The presenter is created once and then reused; because this fragment is passed in as its
        // view, results arrive in getMaterialData.
        if (presenter == null) {
            presenter = new MediaMaterialListPresenterImp(mContext, this);
        }
        // Materials are requested only on first visibility; later visits do not reload them.
        presenter.loadMaterialData(BaseLazyFragment.TAG_LOG, lawId,teacherId);
    }

    @Override
    protected void onUserVisible() {
        // Permission is asked again only when materials have loaded and access is still missing;
        // once hasPer is true, these calls stop.
        if (adapter != null && adapter.hasData() && !hasPer) {
            if (permissionPresenter == null) {
                permissionPresenter = new MediaPlayerPermissionPresenterImp(mContext, this);
            }
            // The course type comes from the host, which must be a MediaPlayerActivityNew or the
            // cast throws.
            permissionPresenter.loadPermission(BaseLazyFragment.TAG_LOG, ((MediaPlayerActivityNew) mContext).getCourseType());
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void getMaterialData(MediaMaterialEntity data) {
        // A null result, a null list and an empty list each hide the list and show the empty
        // layout.
        if (data != null) {
            List<MediaMaterialEntity.DataBean> list = data.getZlList();
            if (list == null || list.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.addData(list);
                }
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMediaPermission(boolean isPer) {
        // hasPer follows the latest answer, but only a true answer reaches the adapter; a false
        // answer leaves the adapter as it was and keeps later visits asking.
        hasPer = isPer;
        if (adapter != null && isPer) {
            adapter.setHasPer(true);
            adapter.notifyDataSetChanged();
        }
    }
}
