/*
 * Shows the wrong-question book as three tabbed pages in a ViewPager2: small test, normal mode and
 * xb mode. initViewsAndEvents must run in order: it creates the activity-scoped
 * MineCollectSubjectiveViewModel, looks up the views, builds or reuses the three fragments and the
 * adapter, then wires the listeners. Selecting a page sets the model's export type and shows or
 * hides the export button. On page 0 that button opens an export dialog, and on page 1 it puts the
 * object fragment into selection mode. The left button and the back key leave that selection mode
 * before they close the activity.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.ObjectCollectEntity;
import com.pelrolio.minecomponent.entity.SmallTestCTBean;
import com.pelrolio.minecomponent.fragment.ExportDialogFragment;
import com.pelrolio.minecomponent.fragment.MineCollectObjectFragment;
import com.pelrolio.minecomponent.fragment.MineCtbXbFragment;
import com.pelrolio.minecomponent.fragment.SmallTestFragment;
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本
 */
@RouteNode(path = "/MineCtb", desc = "错题本")
public class MineCtbActivity extends BaseActivity {
    /**
     * Passed only to the xb fragment's factory.
     */
    private boolean hasPer = false;//是否有错题本权限
    /**
     * Passed to both the object fragment and the xb fragment.
     */
    private boolean isFree = false;
    private String toolBarTitle;
    /**
     * Created on the first export from page 0 and reused afterwards.
     */
    private ExportDialogFragment fragmentDialog;
    private TabLayout ctb_tab;
    private ViewPager2 ctb_vp2;


    /**
     * The adapter returns these three instances. objectFragment is also queried directly by the
     * export, left-button and back-key handlers.
     */
    private MineCollectObjectFragment objectFragment;
    private MineCtbXbFragment xbFragment;
    private SmallTestFragment smallTestFragment;
    private CtbFragmentAdapter adapter;
    private MineCollectSubjectiveViewModel model;
    /**
     * Kept so onDestroy can unregister the same callback instance.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves the title null and both flags false.
        toolBarTitle = extras.getString("title");
        hasPer = extras.getBoolean("hasPer", false);
        isFree = extras.getBoolean("is_free", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_ctb;
    }

    @Override
    protected void initViewsAndEvents() {

        // Passing a null factory uses the default one, so the ViewModel lives as long as this
        // activity.
        model = ViewModelProviders.of(this, null).get(MineCollectSubjectiveViewModel.class);
        model.injectLifecycleProvider(this);
        // findViews must come first because initView and initClick both use ctb_vp2. initClick
        // runs last because its handlers call objectFragment, which initView assigns.
        findViews();
        initView();
        initClick();
    }

    private void initClick() {
        //导出
        model.setExportType(MineCollectSubjectiveViewModel.ExportType.CTB_ST);
        rightText.setOnClickListener(view -> {
            if (ctb_vp2.getCurrentItem() == 0) {
                // The activity only reads these LiveData lists and never fills them. A null or
                // empty value stops the export with a toast.
                List<SmallTestCTBean> value = model.getListLivedata().getValue();
                if (value == null || value.size() == 0) {
                    showToast("暂无可导出题");
                    return;
                }
                if (fragmentDialog == null) {
                    fragmentDialog = new ExportDialogFragment();
                }
                // The same dialog instance is shown each time, under the tag "error".
                fragmentDialog.show(getSupportFragmentManager(), "error");
            } else {
                ArrayList<ObjectCollectEntity> value = model.getObjectList().getValue();
                if ((value == null || value.size() == 0)) {
                    showToast("暂无可导出题");
                    return;
                }
                // This branch runs for any page other than 0. It enters selection mode instead of
                // opening the dialog, and does nothing if selection is already showing.
                if (!objectFragment.isShowSelect()) {
                    objectFragment.checkOut(true);
                }
            }
        });

        ctb_vp2.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 exports as CTB_ST and page 1 as CTB. Page 2 hides the export button.
                if (position == 0) { //小测模式
                    rightText.setVisibility(View.VISIBLE);
                    model.setExportType(MineCollectSubjectiveViewModel.ExportType.CTB_ST);
                } else if (position == 1) { //普通模式
                    rightText.setVisibility(View.VISIBLE);
                    model.setExportType(MineCollectSubjectiveViewModel.ExportType.CTB);
                } else {
                    rightText.setVisibility(View.GONE);
                }
                super.onPageSelected(position);
            }
        });


        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 1, the first press only leaves selection mode. A second press, or a
                // press on any other page, closes the activity.
                if (ctb_vp2.getCurrentItem() == 1 && objectFragment.isShowSelect()) {
                    objectFragment.checkOut(false);
                } else {
                    finish();
                }

            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same rule as the left button. Returning true consumes the key, so the
        // activity stays open while selection is cleared.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ctb_vp2.getCurrentItem() == 1 && objectFragment.isShowSelect()) {
                objectFragment.checkOut(false);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        setTitle(toolBarTitle);
        rightText.setText("导出");
        rightText.setTextColor(Color.parseColor("#217ff3"));
        rightText.setVisibility(View.VISIBLE);
        // Fragments restored by the pager are reused; any missing one is created once and
        // returned by the adapter for its fixed position.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCollectObjectFragment) {
                objectFragment = (MineCollectObjectFragment) f;
            } else if (f instanceof MineCtbXbFragment) {
                xbFragment = (MineCtbXbFragment) f;
            } else if (f instanceof SmallTestFragment) {
                smallTestFragment = (SmallTestFragment) f;
            }
        }
        // Missing fragments are built here, before the adapter exists, because createFragment
        // returns these fields rather than building new fragments.
        if (objectFragment == null) {
            objectFragment = MineCollectObjectFragment.newInstance("2", isFree);
        }

        if (xbFragment == null) {
            xbFragment = MineCtbXbFragment.getInstance(hasPer, isFree);
        }

        if (smallTestFragment == null) {
            smallTestFragment = new SmallTestFragment();
        }
        adapter = new CtbFragmentAdapter(this);
        ctb_vp2.setAdapter(adapter);
        initTabLayout();


    }

    private void initTabLayout() {

        LayoutInflater layoutInflater = getLayoutInflater();
        // All three tabs use the same layout. The first two hide the icon, and the third shows a
        // question-mark icon that opens a dialog.
        View tabCustomView = layoutInflater.inflate(R.layout.tab_ctb, null);
        ((TextView) tabCustomView.findViewById(R.id.text1)).setText("小测");
        tabCustomView.findViewById(R.id.icon).setVisibility(View.GONE);


        View tabCustomView1 = getLayoutInflater().inflate(R.layout.tab_ctb, null);
        ((TextView) tabCustomView1.findViewById(R.id.text1)).setText("普通模式");
        tabCustomView1.findViewById(R.id.icon).setVisibility(View.GONE);


        View tabCustomView2 = getLayoutInflater().inflate(R.layout.tab_ctb, null);
        ((TextView) tabCustomView2.findViewById(R.id.text1)).setText("学霸模式");
        ((ImageView) tabCustomView2.findViewById(R.id.icon)).setImageResource(R.mipmap.mine_icon_question_mark);

        tabCustomView2.findViewById(R.id.icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog2023.showCtbDialog(MineCtbActivity.this);
            }
        });

        // The text is set even though a custom view replaces it. onTabSelected reads tab.getText()
        // for analytics, and without a text that call would throw.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(ctb_tab, ctb_vp2, (tab, i) -> {
            if (i == 0) {
                tab.setText("小测");
                tab.setCustomView(tabCustomView);
            } else if (i == 1) {
                tab.setText("普通模式");
                tab.setCustomView(tabCustomView1);
            } else {
                tab.setText("学霸模式");
                tab.setCustomView(tabCustomView2);
            }
        });
        // Attaching creates one tab for each of the adapter's 3 items and keeps tabs and pages in
        // sync.
        tabLayoutMediator.attach();
    }

    class CtbFragmentAdapter extends FragmentStateAdapter {

        public CtbFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return smallTestFragment;
            } else if (position == 1) {
                return objectFragment;
            } else {
                return xbFragment;
            }
        }

        @Override
        public int getItemCount() {
            // Must stay in line with the tab mapping and with the branches in onPageSelected.
            return 3;
        }
    }

    private void findViews() {
        ctb_tab = (TabLayout) findViewById(R.id.ctb_tab);
        ctb_vp2 = (ViewPager2) findViewById(R.id.ctb_vp2);
        ctb_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                JAnalyticsUtil.error_tag(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the page 1 fragment, whatever the request code.
        if (objectFragment != null) {
            objectFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the pager no longer calls back into this
        // activity.
        ctb_vp2.unregisterOnPageChangeCallback(pageChangeCallback);

        super.onDestroy();
    }

    /**
     * This and the remaining overrides turn off the event bus, custom transitions and the loading
     * target, and ignore network changes.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
