/*
 * Builds a tabbed pager of commodity lists for one parent category: it asks a ViewModel for the
 * sub-types of the TYPE argument and creates one StoreListFragment page for each sub-type. All
 * setup happens in initViewsAndEvents, which shows a loading dialog, starts the request, and then
 * observes the ViewModel's error and types LiveData; either result hides the dialog. The tab strip
 * and the ViewPager are linked both ways, so a tap or a swipe keeps them on the same index.
 */
package com.pelrolio.storecomponent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.viewmodel.StoreListFragment360ViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment360 extends BaseFragment {

    public static final String TYPE = "type";


    private StoreListFragment360ViewModel viewModel;

    private FreedomSlidingTabLayout storeHome360SlidingTabLayout;
    private ViewPager storeHome360ViewPager;
    private String typeId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_home_360;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return storeHome360ViewPager;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
       typeId = getArguments().getString(TYPE);
        // A null factory makes ViewModelProviders fall back to its default factory.
        viewModel = ViewModelProviders.of(this,null).get(StoreListFragment360ViewModel.class);
        findIds();
        // The dialog stays up until one of the observers registered in initModels fires.
        showDialogLoading();
        // The request starts before the observers are registered; LiveData hands an active
        // observer its latest value, so a result that is already set is still delivered.
        initData();
        initModels();
        initClick();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initClick() {
        storeHome360SlidingTabLayout.setOnScrollChangeListener(new FreedomSlidingTabLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(FreedomSlidingTabLayout.ScrollType scrollType) {
            }

            @Override
            public void onItemSelset(View view, int position) {
                // Tab selection moves the pager and page selection moves the tab, both by
                // position, so tab labels and pages must stay in the same order.
                storeHome360ViewPager.setCurrentItem(position);
            }
        });

        storeHome360ViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                storeHome360SlidingTabLayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initModels() {
        viewModel.error.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // An error only hides the dialog and shows a toast; no pages are built and no
                // retry is offered.
                hideDialogLoading();
                showToast(s);
            }
        });
        viewModel.types.observe(this, new Observer<ArrayList<StoreTypeEntity>>() {
            @Override
            public void onChanged(@Nullable ArrayList<StoreTypeEntity> storeTypeEntities) {
                hideDialogLoading();
                setViewData(storeTypeEntities);
            }
        });
    }

    private void setViewData(ArrayList<StoreTypeEntity> storeTypeEntities) {
        List<BaseLazyFragment> fragments = new ArrayList<>();
        List<String> types = new ArrayList<>();
        // Every child gets the same tracking string, for example "shangcheng_5" when typeId is 5,
        // along with its own sub-type id under TYPE.
        String type_tongji = "shangcheng_"+typeId;
        // Tab labels and fragments are appended in the same loop, so index i in each list matches
        // sub-type i.
        for (int i=0;i<storeTypeEntities.size();i++){
            StoreTypeEntity storeTypeEntity = storeTypeEntities.get(i);
            StoreListFragment storeListFragment = new StoreListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StoreListFragment.TYPE,storeTypeEntity.getId());
            bundle.putString(StoreListFragment.JPUSH_TJ,type_tongji);
            storeListFragment.setArguments(bundle);
            types.add(storeTypeEntity.getName());
            storeListFragment.setName(storeTypeEntity.getName());
            fragments.add(storeListFragment);

        }
        storeHome360SlidingTabLayout.setTabDataWithString(types);
        // Setting the offscreen limit to the page count keeps every page alive once created; with
        // 6 types, all 6 pages are retained.
        storeHome360ViewPager.setOffscreenPageLimit(fragments.size());
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        // Each emission of the types LiveData builds a new adapter that replaces the earlier one.
        storeHome360ViewPager.setAdapter(vpFragmentAdapter);
    }

    private void initData() {
        viewModel.getType(typeId);
    }

    private void findIds() {
        storeHome360SlidingTabLayout = (FreedomSlidingTabLayout) view.findViewById(R.id.store_home_360_slidingTabLayout);
        storeHome360ViewPager = (ViewPager) view.findViewById(R.id.store_home_360_viewPager);
    }


}
