/*
 * Shows a subjective-question correction screen for one package. It asks
 * MineSubjectiveCorrectViewModel for the package's classes and builds a two-page ViewPager. Page 0
 * is a MineSubjectiveHomeWork2023Fragment and page 1 is a MineSubjectiveReport2023Fragment; the
 * casts on pagerAdapter fragments rely on that fixed order. A popup filter in the toolbar switches
 * the class for both pages, and one shared law tab strip drives whichever page is current. At
 * start, initData requests the classes, the libraryEntity observer picks a class and calls
 * initView, and initView asks each fragment for its law list, which setLawList then shows in the
 * strip.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrolio.app.adapter.VPFragmentStatePagerAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.RedDotUtil;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean;
import com.pelrolio.minecomponent.fragment.MineSubjectiveHomeWork2023Fragment;
import com.pelrolio.minecomponent.fragment.MineSubjectiveReport2023Fragment;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineSubjectiveCorrectViewModel;
import com.pelrolio.minecomponent.widgets.SubjectiveCorrectFilter2023;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@RouteNode(path="/MineSubjectiveCorrect2023",desc="主观题批改")
public class MineSubjectiveCorrect2023Activity extends BaseActivity {

    public static final String PACKAGE_ID = "package_id";
    public static final String TITLE = "title";
    /**
     * Extra key of a class online id; when it matches a loaded class, the screen opens on that
     * class and the class picker is locked.
     */
    public static final String CLASS_ID = "class_id";

    private MineSubjectiveCorrectViewModel viewModel;

    private ConstraintLayout masc_toolbar;
    private LinearLayout masc_title_parent;
    private TextView masc_title;
    private ImageView masc_title_icon;
    private TabLayout masc_tabLayout;
    private ViewPager masc_view_pager;
    private FreedomSlidingTabLayout masc_controller_tab;

    private ImageView iv_back;

    private String packageId;
    private String classId;

    private ArrayList<MineLibraryEntity> libraryEntity;

    /**
     * Red-dot key cleared on entry; getBundleExtras defaults it to "PG" when the extra is absent.
     */
    private String code;

    private String packageType;
    @Override
    protected void getBundleExtras(Bundle extras) {
        packageId = extras.getString(PACKAGE_ID);
        classId = extras.getString(CLASS_ID);
        code = extras.getString("code","PG");
        packageType = extras.getString("package_type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_subjective_correct_2023;
    }

    @Override
    protected View getLoadingTargetView() {
        return masc_view_pager;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // With no package type the red dot is cleared for the whole code; otherwise only for that
        // code and type.
        if(TextUtils.isEmpty(packageType)){
            RedDotUtil.clearRedDot(mContext,code);
        }else {
            RedDotUtil.clearRedDotByType(mContext,code,packageType);
        }
        viewModel = ViewModelProviders.of(this, null).get(MineSubjectiveCorrectViewModel.class);
        boolean isFree;
        // getExtras() may return null, so the read is wrapped; on any failure viewModel.isFree
        // keeps its earlier value.
        try {
            isFree = getIntent().getExtras().getBoolean("is_free", false);
            viewModel.isFree = isFree;
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViews();

        // The base-class toolbar is hidden because this layout has its own toolbar row,
        // masc_toolbar, holding the back button and the class title.
        mToolbar.setVisibility(View.GONE);

        // Order matters: initModel observes before initData starts the request, and initClick
        // creates the filter that initView's posted runnable later fills.
        initModel();
        initData();
        initClick();
    }

    /**
     * Class-picker popup; created in initClick, sized and filled with the class list in initView.
     */
    private SubjectiveCorrectFilter2023 filter;

    /**
     * Laws shown in the shared controller strip; tab positions index this list, so onItemSelset
     * reads law ids from it by position.
     */
    private ArrayList<SubjectiveCorrectFilterBean> lawList;

    /**
     * Takes a page position and that page's law list. A list from a page that is not on screen is
     * dropped, so the single strip only shows the current page's laws. After filling the strip it
     * reselects that fragment's own current law index; for example, page 1 reporting index 2
     * reselects the third law tab.
     */
    public void setLawList(int position,ArrayList<SubjectiveCorrectFilterBean> list){
        int currentItem = masc_view_pager.getCurrentItem();
        if(position!=currentItem){
            return;
        }
        this.lawList=list;
        ArrayList<String> titles=new ArrayList<>(lawList.size()+1);
        for (int i = 0; i < lawList.size(); i++) {
            titles.add(lawList.get(i).getLawName());
        }
        masc_controller_tab.setTabDataWithString(titles);
        int index;
        if(position==0){
            index=((MineSubjectiveHomeWork2023Fragment)pagerAdapter.getFragment(0)).getCurrentLawIndex();
        }else {
            index=((MineSubjectiveReport2023Fragment)pagerAdapter.getFragment(1)).getCurrentLawIndex();
        }
        masc_controller_tab.setCurrentItem(index);
    }

    private void initClick() {
        masc_title_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow points up while the popup is open; the dismiss listener below turns it
                // back down.
                masc_title_icon.setImageResource(R.mipmap.mine_icon_arrow_top);
                filter.showFilter();
            }
        });

        filter = new SubjectiveCorrectFilter2023();
        // Choosing a class renames the title and reloads both pages with that class's online id,
        // so the two pages stay on the same class.
        filter.setFilterClick(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String onlineId, String className) {
                masc_title.setText(className);

                MineSubjectiveHomeWork2023Fragment fragment1= (MineSubjectiveHomeWork2023Fragment) pagerAdapter.getFragment(0);
                fragment1.updata(onlineId);

                MineSubjectiveReport2023Fragment fragment2= (MineSubjectiveReport2023Fragment) pagerAdapter.getFragment(1);
                fragment2.updata(onlineId);

                return null;
            }
        });

        filter.setDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                masc_title_icon.setImageResource(R.mipmap.mine_icon_arrow_down);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // A selected law tab is forwarded, as law id and tab position, to the fragment on the
        // current page. lawList must already be set by setLawList, because the tab position
        // indexes into it.
        masc_controller_tab.setOnScrollChangeListener(new FreedomSlidingTabLayout.OnScrollChangeListener() {
            @Override
            public void onItemSelset(View view, int position) {
                int currentItem = masc_view_pager.getCurrentItem();
                if(currentItem==0){
                    ((MineSubjectiveHomeWork2023Fragment)pagerAdapter.getFragment(currentItem)).onLawChange(lawList.get(position).getLawId(),position);
                }else {
                    ((MineSubjectiveReport2023Fragment)pagerAdapter.getFragment(currentItem)).onLawChange(lawList.get(position).getLawId(),position);
                }
            }

            @Override
            public void onScrollChanged(FreedomSlidingTabLayout.ScrollType type) {

            }
        });

        masc_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private VPFragmentStatePagerAdapter pagerAdapter;

    private void initModel() {
        viewModel.libraryEntity.observe(this, new Observer<LiveDataResultBean>() {
            @Override
            public void onChanged(@Nullable LiveDataResultBean dataResultBean) {
                hideDialogLoading();
                ArrayList<MineLibraryEntity> handoutList = (ArrayList<MineLibraryEntity>) dataResultBean.getData();
                // No classes: the empty state appears only if no earlier list was loaded;
                // otherwise the current content is left as it is. The 1 ms postDelayed runs it
                // after the current message.
                if (handoutList == null || handoutList.size() == 0) {
                    if (libraryEntity == null || libraryEntity.size() == 0) {
                        masc_view_pager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toggleShowEmpty(true, getString(R.string.mine_getdata_null_text), null);
                            }
                        }, 1);
                    }
                    return;
                }

                toggleRestore();
                libraryEntity = handoutList;
                // The first class is the default when no class id matches.
                MineLibraryEntity classEntity = libraryEntity.get(0);

                // With a requested class id, the matching entry is chosen and the picker is
                // locked; if several match, the last one wins. With no match, the first class
                // stays and the picker remains usable.
                if(!TextUtils.isEmpty(classId)){
                    for (MineLibraryEntity entity : libraryEntity) {
                        if(TextUtils.equals(entity.getOnlineId(),classId)){
                            masc_title_parent.setClickable(false);
                            masc_title_icon.setVisibility(View.GONE);
                            classEntity=entity;
                        }
                    }
                }else {
                    // A single class leaves nothing to choose, so the picker is disabled and its
                    // arrow hidden.
                    if (libraryEntity.size() == 1) {
                        masc_title_parent.setClickable(false);
                        masc_title_icon.setVisibility(View.GONE);
                    }
                }

                masc_title.setText(classEntity.getName());
                initView(classEntity);
            }
        });
    }

    /**
     * Sizes and fills the class popup, builds the two pages for the chosen class, and asks each
     * page to load its laws.
     */
    private void initView(MineLibraryEntity classEntity) {

        // Posted so the toolbar has been laid out before its width and height are read.
        masc_title_parent.post(new Runnable() {
            @Override
            public void run() {
                // The popup is one toolbar height per class, capped at five. For example, 3
                // classes give 3 × height and 8 give 5 × height; a null list counts as one.
                int size = libraryEntity == null||libraryEntity.size()<5 ? (libraryEntity==null?1:libraryEntity.size()) : 5;
                filter.create(masc_toolbar,masc_toolbar.getWidth(),masc_toolbar.getHeight()*size).setData(libraryEntity);
            }
        });

        // getFragmentsNew must return the homework fragment first and the report fragment second,
        // as every cast on getFragment(0) and getFragment(1) assumes.
        pagerAdapter = new VPFragmentStatePagerAdapter(getSupportFragmentManager(), viewModel.getFragmentsNew(classEntity));
        masc_view_pager.setAdapter(pagerAdapter);
        masc_tabLayout.setupWithViewPager(masc_view_pager);

        // Posted to run after the pager has taken its new adapter, so both pages can be fetched
        // from pagerAdapter.
        masc_view_pager.post(new Runnable() {
            @Override
            public void run() {
                MineSubjectiveHomeWork2023Fragment fragment= (MineSubjectiveHomeWork2023Fragment) pagerAdapter.getFragment(0);
                fragment.getLawList();
                MineSubjectiveReport2023Fragment fragment1= (MineSubjectiveReport2023Fragment) pagerAdapter.getFragment(1);
                fragment1.getLawList();
            }
        });
    }

    private void initData() {
        // The loading dialog is hidden again by the libraryEntity observer when the result
        // arrives.
        showDialogLoading();
        viewModel.getLaw(packageId);
    }

    private void findViews() {
        masc_toolbar = findViewById(R.id.masc_toolbar);
        iv_back = findViewById(R.id.iv_back);

        masc_title_parent = findViewById(R.id.masc_title_parent);
        masc_title = findViewById(R.id.masc_title);
        masc_title_icon = findViewById(R.id.masc_title_icon);

        masc_tabLayout = findViewById(R.id.masc_tabLayout);

        masc_controller_tab = findViewById(R.id.masc_controller_tab);
        masc_view_pager = findViewById(R.id.masc_view_pager);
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
