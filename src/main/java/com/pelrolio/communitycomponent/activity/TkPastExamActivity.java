/*
 * Hosts a two-tab pager, objective and subjective past-exam fragments, linked to a sliding tab
 * strip, under a fixed title. A toolbar button opens the combined history list with type LN. No
 * extras, events or network callbacks are used, so all work happens once in initViewsAndEvents.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.fragment.TkPastExamObjectiveFragment;
import com.pelrolio.communitycomponent.fragment.TkPastExamSubjectiveFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;

/**
 * des:年编真题
 */
public class TkPastExamActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_past_exam_new;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("年编真题");
        SlidingTabLayout slidingTabLayout = findViewById(R.id.tab_layout);
        XViewPager viewPager = (XViewPager) findViewById(R.id.viewpager);
        ArrayList<BaseLazyFragment> fragmentList = new ArrayList<>();
        fragmentList.add(TkPastExamObjectiveFragment.getInstance("客观题"));
        fragmentList.add(TkPastExamSubjectiveFragment.getInstance("主观题"));
        // A limit equal to the fragment count keeps both tabs alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        slidingTabLayout.setViewPager(viewPager);

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_history_past, null));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // type_history_all marks the history as covering both question kinds, and LN is
                // the history type for this past-exam section.
                bundle.putString("type_history_zkg", "type_history_all");
                bundle.putString(TkConstants.HISTORY_TYPE, "LN");
                readyGo(TkHistoryListActivity.class, bundle);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // The pager area is what the base class covers with its loading and error overlays.
        return findViewById(R.id.viewpager);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * No extras are read; the title and both tabs are fixed.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
