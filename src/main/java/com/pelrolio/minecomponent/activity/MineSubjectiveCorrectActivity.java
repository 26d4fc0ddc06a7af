/*
 * Shows a subjective-question correction screen in which a package's classes, fetched through
 * MineSubjectiveCorrectViewModel, fill two FreedomSlidingTabLayout strips and a ViewPager. The
 * first strip lists classes and reloads every page for the chosen class. The second strip mirrors
 * the pager's pages, each updating the other. An error from the view model shows a retry view that
 * repeats the request. Observers are registered just after the request starts; LiveData hands its
 * latest value to an observer once it becomes active, so the result is still delivered.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.adapter.VPFragmentStatePagerAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MineSubjectiveHomeWorkFragment;
import com.pelrolio.minecomponent.fragment.MineSubjectiveReportFragment;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineSubjectiveCorrectViewModel;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

@RouteNode(path = "/MineSubjectiveCorrect",desc = "主观题批改")
public class MineSubjectiveCorrectActivity extends BaseActivity {

    public static final String PACKAGE_ID = "package_id";
    public static final String TITLE = "title";
    /**
     * Extra key of a class online id; when it matches a loaded class, only that class is kept.
     */
    public static final String CLASS_ID = "classId";
    private MineSubjectiveCorrectViewModel viewModel;
    private ConstraintLayout mineSubjectiveCorrectRoot;
    private FreedomSlidingTabLayout mineSubjectiveCorrectFirstTabLayout;
    private FreedomSlidingTabLayout mineSubjectiveCorrectSecondTabLayout;
    private ViewPager mineSubjectiveCorrectViewPager;
    private VPFragmentStatePagerAdapter vpFragmentAdapter;
    private String packageId;
    private ArrayList<MineLibraryEntity> libraryEntity;
    private String classId;
    /**
     * Screen title; getBundleExtras falls back to a fixed label when the extra is empty.
     */
    private String title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        packageId = extras.getString(PACKAGE_ID);
        classId = extras.getString(CLASS_ID);
        title = extras.getString(TITLE);
        if (TextUtils.isEmpty(title)) {
            title = "主观题批改";
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_subjective_correct;
    }

    @Override
    protected View getLoadingTargetView() {
        return mineSubjectiveCorrectRoot;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineSubjectiveCorrectViewModel.class);
        findIds();
        // The loading dialog shown here is hidden by whichever observer fires, result or error.
        showDialogLoading();
        setTitle(title);
        initData();
        initModels();
        initClick();
    }


    private void initData() {

        viewModel.getLaw(packageId);
    }

    private void initClick() {

        // The second strip and the pager are kept in step both ways: picking a tab pages the
        // pager, and paging selects the tab.
        mineSubjectiveCorrectSecondTabLayout.setOnScrollChangeListener(new FreedomSlidingTabLayout.OnScrollChangeListener() {
            @Override
            public void onItemSelset(View view, int position) {
                mineSubjectiveCorrectViewPager.setCurrentItem(position);
            }

            @Override
            public void onScrollChanged(FreedomSlidingTabLayout.ScrollType type) {

            }
        });

        mineSubjectiveCorrectViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mineSubjectiveCorrectSecondTabLayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Picking a class hands its online id to every page, so all pages switch together. The
        // position indexes libraryEntity, the list the first strip's titles are built from.
        mineSubjectiveCorrectFirstTabLayout.setOnScrollChangeListener(new FreedomSlidingTabLayout.OnScrollChangeListener() {
            @Override
            public void onItemSelset(View view, int position) {

                for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                    // Each page fragment is fetched in turn; pages that are neither homework nor
                    // report are skipped.
                    Fragment fragment = vpFragmentAdapter.getItem(i);
                    String id = libraryEntity.get(position).getOnlineId();
                    if (fragment instanceof MineSubjectiveHomeWorkFragment) {
                        ((MineSubjectiveHomeWorkFragment) fragment).updata(id);
                    } else if (fragment instanceof MineSubjectiveReportFragment) {
                        ((MineSubjectiveReportFragment) fragment).updata(id);

                    }

                }



            }

            @Override
            public void onScrollChanged(FreedomSlidingTabLayout.ScrollType type) {

            }
        });
    }

    private void initModels() {
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.libraryEntity.observe(this, resultBeanObserver);
    }


    /**
     * Replaces the content with an error view whose retry shows the loading dialog and repeats the
     * same getLaw request.
     */
    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
            hideDialogLoading();
            toggleShowError(true, modelErrorEntity.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogLoading();
                    initData();
                }
            });
        }
    };

    private final Observer<LiveDataResultBean> resultBeanObserver=new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            hideDialogLoading();
            ArrayList<MineLibraryEntity> handoutList = (ArrayList<MineLibraryEntity>) liveDataResultBean.getData();

            // With a class id set, the list is cut down to the matching class alone; for example,
            // classId B and classes [A, B, C] leave [B]. With no match the full list stays. The
            // break is required because the loop's iterator would fail once clear() and add() have
            // changed the list.
            for (MineLibraryEntity entity : handoutList) {
                if(!TextUtils.isEmpty(classId)){
                    if(TextUtils.equals(entity.getOnlineId(),classId)){
                        handoutList.clear();
                        handoutList.add(entity);
                        break;
                    }
                }
            }

            libraryEntity = handoutList;

            // An empty list shows the empty state, posted with a 1 ms delay so it runs after the
            // current message.
            if (libraryEntity.size() == 0) {
                mineSubjectiveCorrectViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toggleShowEmpty(true, getString(R.string.mine_getdata_null_text), null);
                    }
                }, 1);
            } else {
                toggleRestore();
                //初始化第一列Tab
                mineSubjectiveCorrectFirstTabLayout.setTabDataWithString(viewModel.getFirstlist(libraryEntity));
                //初始化第二列Tab
                mineSubjectiveCorrectSecondTabLayout.setTabDataWithString(viewModel.getSecondlist());
                // One fragment per page from getFragments; the second strip's titles come from
                // getSecondlist, and the two-way position sync above assumes both use the same
                // page order.
                vpFragmentAdapter = new VPFragmentStatePagerAdapter(getSupportFragmentManager(), viewModel.getFragments(libraryEntity));
                mineSubjectiveCorrectViewPager.setAdapter(vpFragmentAdapter);
            }
        }
    };

    private void findIds() {
        mineSubjectiveCorrectRoot = findViewById(R.id.mine_subjective_correct_root);
        mineSubjectiveCorrectFirstTabLayout = findViewById(R.id.mine_subjective_correct_firstTabLayout);
        mineSubjectiveCorrectSecondTabLayout = findViewById(R.id.mine_subjective_correct_secondTabLayout);
        mineSubjectiveCorrectViewPager = findViewById(R.id.mine_subjective_correct_viewPager);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
