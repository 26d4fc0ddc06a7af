/*
 * Shows experience articles in tabs, with one page per type returned by the type presenter.
 * initViewsAndEvents obtains a ViewModel scoped to this activity, exposed through
 * getExperiencesModel, and then requests the types. getTypes builds one fragment per type, tagged
 * with its id and tab name, and binds the pager and the tab strip to those fragments. Network and
 * server errors show a retry view that repeats the type request.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.ExperiencesTypesEntity;
import com.pelrolio.judicial.fragment.ExperiencesLawFragment;
import com.pelrolio.judicial.model.ExperiencesModel;
import com.pelrolio.judicial.presenter.ExperiencesTypePresenter;
import com.pelrolio.judicial.presenter.impl.ExperiencesTypePresenterImpl;
import com.pelrolio.judicial.view.ExperiencesTypesView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;

/**
 * 过关经验
 */
public class ExperiencesActivity extends BaseActivity implements ExperiencesTypesView {
    @BindView(R.id.experiences_container)
    XViewPager viewPager;
    @BindView(R.id.tab_top)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ll_root)
    LinearLayout root;
    /**
     * Appended to by getTypes and handed to the pager adapter, in the same order as the type list.
     */
    private ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
    private ExperiencesTypePresenter typePresenter;
    private ExperiencesModel experiencesModel;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_experience;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Scoped to this activity, so every call to getExperiencesModel during its lifetime
        // returns the same instance.
        experiencesModel = ViewModelProviders.of(this).get(ExperiencesModel.class);

        loadData();
        setTitle("过关经验");
        viewPager.setEnableScroll(true);
    }

    public ExperiencesModel getExperiencesModel() {
        return experiencesModel;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    private void loadData() {
        typePresenter = new ExperiencesTypePresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tabLayout != null) {
                // A zero delay still defers the request to a later pass of the main message queue,
                // after setup has finished.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        typePresenter.getType(TAG_LOG);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry fires the request only once a connection is present.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        typePresenter.getType(TAG_LOG);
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
                typePresenter.getType(TAG_LOG);
            }
        });
    }

    @Override
    public void getTypes(ArrayList<ExperiencesTypesEntity> data) {
        // A null or empty list leaves the pager without an adapter and the tab strip empty.
        if (data != null) {
            if (data.size() > 0) {
                for (ExperiencesTypesEntity entity : data) {
                    ExperiencesLawFragment fragment = new ExperiencesLawFragment();
                    Bundle bundle = new Bundle();
                    // TAB_ID carries the type id into the fragment's arguments, and setName
                    // supplies the tab label.
                    bundle.putString("TAB_ID", entity.getId());
                    fragment.setArguments(bundle);
                    fragment.setName(entity.getTab());
                    fragments.add(fragment);
                }
                VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(vpFragmentAdapter);
                // Bound after the adapter is set, so the pager already has its pages.
                tabLayout.setViewPager(viewPager);
            }
        }
    }
}
