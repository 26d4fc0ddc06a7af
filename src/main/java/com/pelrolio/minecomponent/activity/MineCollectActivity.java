/*
 * Hosts the collection book as two tabs over a ViewPager2, objective questions on page 0 and
 * subjective on page 1, with an export action in the toolbar's right text. getBundleExtras reads
 * the title and free flag, and initViewsAndEvents relies on it having run first, since both
 * fragments are built with that flag. A MineCollectSubjectiveViewModel scoped to this activity
 * holds both question lists. The export click records the current page as the export type, reads
 * that page's list and opens one reused ExportDialogFragment. Activity results are forwarded to
 * both fragments.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.ExportDialogFragment;
import com.pelrolio.minecomponent.fragment.MineCollectObjectFragment;
import com.pelrolio.minecomponent.fragment.MineCollectSubjectFragment;
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel;

import java.util.List;

/**
 * 收藏本: collected objective (page 0) and subjective (page 1) questions, with export.
 * Opened by the route /MineCollect with "title" and "is_free".
 */
public class MineCollectActivity extends BaseActivity {
    private String toolBarTitle;
    /**
     * Stays false when the extra is absent, and is passed unchanged to both fragments.
     */
    private boolean isFree = false;
    private TabLayout collectTab;
    private ViewPager2 collectVp2;
    /**
     * Both fragments are built once in initViewsAndEvents, and CollectFragmentAdapter hands out
     * these same instances.
     */
    private MineCollectObjectFragment objectFragment;
    private MineCollectSubjectFragment subjectFragment;
    /**
     * Created on the first export that has questions, then reused for later taps.
     */
    private ExportDialogFragment fragmentDialog;
    /**
     * Activity-scoped model that supplies both collected lists and receives the chosen export
     * type.
     */
    private MineCollectSubjectiveViewModel model;

    @Override
    protected void getBundleExtras(Bundle extras) {
        toolBarTitle = extras.getString("title");
        isFree = extras.getBoolean("is_free", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_collect_subject;
    }

    @Override
    protected void initViewsAndEvents() {
        // Scoped to this activity, so any later request to the same provider with this activity
        // returns this instance and its lists.
        model = ViewModelProviders.of(this, null).get(MineCollectSubjectiveViewModel.class);
        model.injectLifecycleProvider(this);
        collectTab = (TabLayout) findViewById(R.id.collect_tabLayout);
        collectVp2 = (ViewPager2) findViewById(R.id.collect_viewPager);
        setTitle(toolBarTitle);
        rightText.setText("导出");
        rightText.setTextColor(Color.parseColor("#217ff3"));
        rightText.setVisibility(View.VISIBLE);
        objectFragment = MineCollectObjectFragment.newInstance(MineCollectObjectFragment.SHOW_TYPE_COLLECT, isFree);
        subjectFragment = MineCollectSubjectFragment.Companion.getInstance(isFree);
        collectVp2.setAdapter(new CollectFragmentAdapter(this));
        // Tab labels follow the same index rule as createFragment: index 0 is objective and any
        // other index is subjective.
        new TabLayoutMediator(collectTab, collectVp2, (tab, i) -> tab.setText(i == 0 ? "客观题" : "主观题")).attach();
        // The export type follows the page: 0 objective, 1 subjective.
        rightText.setOnClickListener(view -> {
            int position = collectVp2.getCurrentItem();
            model.setExportType(position);
            // Reads the current LiveData value without observing it; a list that has not loaded
            // yet is null and is treated as empty.
            List<?> value = position == 0 ? model.getObjectList().getValue() : model.getSubjectList().getValue();
            if (value == null || value.size() == 0) {
                showToast("暂无可导出题");
                return;
            }
            if (fragmentDialog == null) {
                fragmentDialog = new ExportDialogFragment();
            }
            fragmentDialog.show(getSupportFragmentManager(), "collect");
        });
    }

    /**
     * Exactly two fixed pages, and the page index alone decides which pre-built fragment is
     * returned.
     */
    class CollectFragmentAdapter extends FragmentStateAdapter {

        public CollectFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? objectFragment : subjectFragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to both fragments whichever page started the request; the null checks cover a
        // result that arrives before initViewsAndEvents has built them.
        if (objectFragment != null) {
            objectFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (subjectFragment != null) {
            subjectFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }
}
