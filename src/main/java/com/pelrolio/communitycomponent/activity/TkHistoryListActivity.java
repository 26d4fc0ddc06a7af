/*
 * Shows a practice-history screen whose layout depends on the zkg extra: TYPE_HISTORY_ALL fills a
 * view pager with an objective and a subjective history fragment behind sliding tabs, while
 * TYPE_HISTORY_KG or TYPE_HISTORY_ZG adds only one of those fragments into a frame container.
 * getBundleExtras must run before initViewsAndEvents, because the fields it fills (history type,
 * law id, plan id and the VIP flag) are handed to each fragment's getInstance. Any other zkg
 * value, including null or TYPE_HISTORY_ZKG itself, adds no fragment at all.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.fragment.TkObjectiveHistoryFragment;
import com.pelrolio.communitycomponent.fragment.TkSubjectiveHistoryFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;

public class TkHistoryListActivity extends BaseActivity {

    /**
     * Used as the bundle key that carries the mode; its value is compared with TYPE_HISTORY_ALL,
     * TYPE_HISTORY_KG and TYPE_HISTORY_ZG.
     */
    public static final String TYPE_HISTORY_ZKG = "type_history_zkg";
    public static final String TYPE_HISTORY_KG = "type_history_kg";
    public static final String TYPE_HISTORY_ZG = "type_history_zg";
    public static final String TYPE_HISTORY_ALL = "type_history_all";
    /**
     * Bundle key for a flag that only the subjective fragment receives.
     */
    public static final String IS_VIP_MULTIPLE = "is_vip_multiple";

    private SlidingTabLayout tabLayout;
    private XViewPager viewpager;
    private VPFragmentAdapter adapter;
    private FrameLayout frameLayout;
    private String title;
    private String zkg;
    private String historyType;
    private String lawId;
    private String planId;
    /**
     * Stays false when the extra is missing, since getBoolean defaults to false.
     */
    private boolean isVipMultiple = false;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(TkConstants.TITLE);
        zkg = extras.getString(TYPE_HISTORY_ZKG);
        historyType = extras.getString(TkConstants.HISTORY_TYPE);
        // These two keys are literal strings; a missing key leaves the field null, and null is
        // passed on to the fragments.
        lawId = extras.getString("law_id");
        planId = extras.getString("PLANID");
        isVipMultiple = extras.getBoolean(IS_VIP_MULTIPLE);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // An empty or null title extra falls back to a fixed default title.
        setTitle(TextUtils.isEmpty(title) ? "练习记录" : title);
        tabLayout = findViewById(R.id.tab_layout);
        viewpager = findViewById(R.id.history_vp);
        frameLayout = findViewById(R.id.history_fl);

        // TextUtils.equals tolerates null, so a missing zkg simply matches no branch.
        if (TextUtils.equals(zkg, TYPE_HISTORY_ALL)) {
            initAll();
        } else if (TextUtils.equals(zkg, TYPE_HISTORY_KG)) {
            initObjective();
        } else if (TextUtils.equals(zkg, TYPE_HISTORY_ZG)) {
            initSubjective();
        }
    }

    private void initAll() {

        tabLayout.setVisibility(View.VISIBLE);
        viewpager.setVisibility(View.VISIBLE);
        // The frame container is hidden here so that only the tabbed pager shows in this mode.
        frameLayout.setVisibility(View.GONE);

        ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
        fragments.add(TkObjectiveHistoryFragment.getInstance("客观题", historyType, lawId, planId));
        fragments.add(TkSubjectiveHistoryFragment.getInstance("主观题", historyType, lawId, planId, isVipMultiple));

        // The limit equals the fragment count (2), so both pages stay alive when the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        tabLayout.setViewPager(viewpager);
    }

    private void initObjective() {
        TkObjectiveHistoryFragment objectiveHistoryFragment = TkObjectiveHistoryFragment.getInstance("客观题", historyType, lawId, planId);
        // The fragment goes into the frame container; this path leaves the visibility of the tab
        // bar and the pager unchanged.
        getSupportFragmentManager().beginTransaction().add(R.id.history_fl, objectiveHistoryFragment).commit();
    }

    private void initSubjective() {
        TkSubjectiveHistoryFragment subjectiveHistoryFragment = TkSubjectiveHistoryFragment.getInstance("主观题", historyType, lawId, planId, isVipMultiple);
        getSupportFragmentManager().beginTransaction().add(R.id.history_fl, subjectiveHistoryFragment).commit();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_history_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
