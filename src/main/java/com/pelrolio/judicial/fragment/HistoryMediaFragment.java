/*
 * Shows a two-tab history screen, offline records and online records, whose page fragments come
 * through the initializeViews callback. A HistoryMediaPresenterImpl is created with this fragment
 * as its view and given the tab titles. Tabs and pager are linked both ways, through onTabSelect
 * and tabLayout.setViewPager. An edit button toggles its own label and forwards edit or cancel to
 * every page fragment.
 */
package com.pelrolio.judicial.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.presenter.impl.HistoryMediaPresenterImpl;
import com.pelrolio.judicial.view.CommunityView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class HistoryMediaFragment extends BaseFragment implements OnTabSelectListener, CommunityView, View.OnClickListener {


    @BindView(R.id.tl_top)
    SlidingTabLayout tabLayout;
    @BindView(R.id.community_container)
    XViewPager viewPager;
    /**
     * Tab titles passed to the presenter; their order is the tab order.
     */
    private final String[] mTitles = {
            "离线记录", "在线记录"
    };
    private ImageView back;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Holds the page fragments so the edit toggle can reach each one.
     */
    List<BaseLazyFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_community_center;
    }

    @Override
    protected void initViewsAndEvents() {
        back = (ImageView) view.findViewById(R.id.iv_back);
        tabLayout.setOnTabSelectListener(this);
        tvUpdate.setOnClickListener(this);
        back.setOnClickListener(this);
        // The presenter is not kept; only this call uses it.
        new HistoryMediaPresenterImpl(mContext, this).initialized(mTitles);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void initializeViews(List<BaseLazyFragment> fragments) {
        fragmentList.addAll(fragments);
        if (fragments != null && !fragments.isEmpty()) {
            viewPager.setEnableScroll(true);
            // The offscreen limit equals the page count, so every page fragment stays alive for
            // the edit toggle.
            viewPager.setOffscreenPageLimit(fragments.size());
            VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(vpFragmentAdapter);
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_update) {
            // The button's label is the edit state: edit switches to cancel, and cancel switches
            // back.
            if ("编辑".equals(tvUpdate.getText().toString())) {
                tvUpdate.setText("取消");
                if (fragmentList != null && fragmentList.size() != 0) {
                    for (int j = 0; j < fragmentList.size(); j++) {
                        // The cast requires every page fragment to be a
                        // HistoryMediaShowHistoryItemFragment.
                        HistoryMediaShowHistoryItemFragment fragmentItem = (HistoryMediaShowHistoryItemFragment) fragmentList.get(j);
                        fragmentItem.editor();
                    }
                }
            } else if ("取消".equals(tvUpdate.getText().toString())) {
                tvUpdate.setText("编辑");
                if (fragmentList != null && fragmentList.size() != 0) {
                    for (int j = 0; j < fragmentList.size(); j++) {
                        HistoryMediaShowHistoryItemFragment fragmentItem = (HistoryMediaShowHistoryItemFragment) fragmentList.get(j);
                        fragmentItem.editorCancle();
                    }
                }
            }
        } else if (i == R.id.iv_back) {
            // Back closes the whole host activity.
            getActivity().finish();
        }
    }
}
