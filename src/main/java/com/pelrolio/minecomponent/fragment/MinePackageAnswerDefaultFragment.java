/*
 * Hosts a four-tab pager for one library entry: a question library, an ask form, my questions and
 * my favourites. getInstance packs the type and the entity into arguments. On the first visible
 * pass, initUi reads those arguments and the tab titles, then setTablyout builds the child
 * fragments, keeps every page alive and opens on the ask tab. Tab clicks and changeItem move the
 * pager, and changeItem also refreshes the my-questions list.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;

import java.util.ArrayList;
import java.util.List;

public class MinePackageAnswerDefaultFragment extends BaseFragment implements OnTabSelectListener {


    private SlidingTabLayout tabLayout;
    private String[] mTitles;
    public XViewPager viewPager;
    /**
     * Its order matches mTitles. changeItem relies on index 2 being a
     * MinePackageAnswerListFragment.
     */
    private List<BaseLazyFragment> fragmentList = new ArrayList<>();
    private MineLibraryEntity libraryEntity;
    private String type;

    public static MinePackageAnswerDefaultFragment getInstance(String type, MineLibraryEntity libraryEntity) {

        MinePackageAnswerDefaultFragment fragment = new MinePackageAnswerDefaultFragment();
        // libraryEntity must not be null here, since getName is called on it before it is stored.
        fragment.setName(libraryEntity.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("MineLibraryEntity", libraryEntity);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        initUi();
        // initUi must run first, because setTablyout reads mTitles, type and libraryEntity, which
        // it fills in.
        setTablyout(mTitles);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.linearLayout);
    }


    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void setTablyout(String[] mTitles) {

        // Tabs 0, 2 and 3 reuse the list fragment and differ only in their last argument. Tab 1
        // holds the question fragment.
        fragmentList.add(MinePackageAnswerListFragment.getInstance(type, mTitles[0], libraryEntity, "1"));
        fragmentList.add(MinePackageAnswerQuestionFragment.getInstance(type, mTitles[1], libraryEntity));
        fragmentList.add(MinePackageAnswerListFragment.getInstance(type, mTitles[2], libraryEntity, "2"));
        fragmentList.add(MinePackageAnswerListFragment.getInstance(type, mTitles[3], libraryEntity, "3"));

        viewPager.setEnableScroll(true);
        // With a limit of 4 on 4 pages, every page stays created, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(mTitles.length);
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);
        tabLayout.setViewPager(viewPager);
        // Opens on index 1, the "提问" tab, without a scroll animation.
        viewPager.setCurrentItem(1,false);


    }

    private void initUi() {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.mine_tl_top);
        viewPager = (XViewPager) view.findViewById(R.id.mine_container);
        tabLayout.setOnTabSelectListener(this);
        libraryEntity = getArguments().getParcelable("MineLibraryEntity");
        type = getArguments().getString("type");
        mTitles = new String[]{"问题库", "提问", "我的提问", "我的收藏"};

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_package_answer_default;
    }

    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
    /**
     * Valid only after the first visible pass, because viewPager and fragmentList are filled
     * there. It shows tab 2 and asks its list to refresh.
     */
    public void changeItem(){
        viewPager.setCurrentItem(2);
        ((MinePackageAnswerListFragment) fragmentList.get(2)).autoRefresh();
    }
}
