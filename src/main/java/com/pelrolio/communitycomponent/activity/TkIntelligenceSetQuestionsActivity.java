/*
 * Hosts two question-setting pages, a single-subject fragment and a group fragment, in a ViewPager
 * that is kept in step with a CommonTabLayout through currentIndex. initViewsAndEvents sets up the
 * title bar, looks up the views, builds the pager and tabs, and then wires the clicks. That order
 * matters because initView and initClick use the views found earlier. Tapping the get-question
 * button reads the current page's selection, deletes stored history for that page's plan id, logs
 * an analytics event and opens the question screen. The history button opens TkHistoryListActivity
 * in objective mode for both plan ids.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.TabEntity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.fragment.TkIntelligenceGroupFragment;
import com.pelrolio.communitycomponent.fragment.TkIntelligenceSingleFragment;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class TkIntelligenceSetQuestionsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle key for a flag that is read in getBundleExtras and forwarded to the single fragment
     * under the same key.
     */
    public static final String SHOW_ZX = "showZx";
    private boolean mShowKgZx = false;
    private CommonTabLayout intelligenceTabLayout;
    private ViewPager intelligenceViewPager;
    /**
     * The fragments are created as fields, so onClick can call getData on the same instances that
     * the pager shows.
     */
    private final TkIntelligenceSingleFragment singleFragment = new TkIntelligenceSingleFragment();
    private final TkIntelligenceGroupFragment groupFragment = new TkIntelligenceGroupFragment();
    private final List<BaseLazyFragment> fragments = new ArrayList<>();
    /**
     * The order must match the fragments list: index 0 is the single fragment and index 1 is the
     * group fragment, and the switch in onClick relies on this.
     */
    private final String[] tabLayoutList = {"单科出题", "智能组卷"};
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starts at 0, matching the pager's first page, and is updated by both the tab listener and
     * the page listener.
     */
    private int currentIndex = 0;
    private FontTextView intelligenceGetQuestion;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mShowKgZx = extras.getBoolean(SHOW_ZX);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initBars();
        findViews();
        initView();
        initClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_rightbtn) {
            Bundle bundle = new Bundle();
            // The history screen receives both plan ids as one comma-joined string, "ZNDK,ZNZJ".
            String historyType = "ZNDK" + "," + "ZNZJ";
            bundle.putString(TkConstants.TITLE, "练习记录");
            bundle.putString(TkConstants.HISTORY_TYPE, historyType);
            // TYPE_HISTORY_KG makes TkHistoryListActivity show only its objective-history
            // fragment.
            bundle.putString(TkHistoryListActivity.TYPE_HISTORY_ZKG, TkHistoryListActivity.TYPE_HISTORY_KG);
            readyGo(TkHistoryListActivity.class, bundle);
        } else if (v.getId() == R.id.ib_rightbtn2) {
            // Opens a fixed rules page through AdvertIntentUtils with the NBTZ type.
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, "http://web.app.example/static/page/rule.html");
        } else if (v.getId() == R.id.intelligence_get_question) {
            DBQuestionHistoryEntity entity = null;
            String planId = null;
            // An index other than 0 or 1 leaves entity null, so the tap does nothing.
            switch (currentIndex) {
                case 0:
                    entity = singleFragment.getData();
                    planId = "ZNDK";
                    break;
                case 1:
                    entity = groupFragment.getData();
                    planId = "ZNZJ";
                    break;
            }
            // If the current fragment's getData returns null, the tap is ignored with no feedback.
            if (entity != null && !TextUtils.isEmpty(planId)) {
                HdAnalyticsUtil.onTkkgZnEvent(mContext, entity.getLaw());
                // Stored history for this plan id is deleted before navigating to the question
                // screen.
                QuestionHistoryDao.deleteZnctHistory(planId);
                Go2Question.toZnctQuestion(mContext, entity);
            }
        }
    }

    private void initClick() {
        // rightBtn and rightBtn2 come from the base class and were configured in initBars.
        rightBtn.setOnClickListener(this);
        rightBtn2.setOnClickListener(this);
        intelligenceGetQuestion.setOnClickListener(this);
    }

    private void initView() {
        Bundle bundle = new Bundle();
        // Only the single fragment receives the SHOW_ZX argument; the group fragment gets no
        // arguments.
        bundle.putBoolean(SHOW_ZX, mShowKgZx);
        singleFragment.setArguments(bundle);
        fragments.add(singleFragment);
        fragments.add(groupFragment);
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        intelligenceViewPager.setAdapter(vpFragmentAdapter);
        for (String s : tabLayoutList) {
            mTabEntities.add(new TabEntity(s, 0, 0));
        }
        intelligenceTabLayout.setTabData(mTabEntities);
        // Redraws the tabs after the entries are set.
        intelligenceTabLayout.notifyDataSetChanged();
        setTabLayoutWithViewPager();
    }

    /**
     * 设置tab切换
     */
    private void setTabLayoutWithViewPager() {
        // Each listener writes currentIndex and pushes it to the other widget, so tab taps and
        // swipes leave both showing the same page.
        intelligenceTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentIndex = position;
                intelligenceViewPager.setCurrentItem(currentIndex);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        intelligenceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                intelligenceTabLayout.setCurrentTab(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void findViews() {
        intelligenceTabLayout = (CommonTabLayout) findViewById(R.id.intelligence_tab_layout);
        intelligenceViewPager = (ViewPager) findViewById(R.id.intelligence_view_pager);
        intelligenceGetQuestion = findViewById(R.id.intelligence_get_question);
    }

    private void initBars() {
        // Hides the title bar's divider line on this screen.
        findViewById(R.id.iv_title_line).setVisibility(View.GONE);
        setTitle("智能出题");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn2.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.mipmap.tk_icon_history);
        rightBtn2.setImageResource(R.mipmap.tk_icon_intelligence_doubt);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_intelligence_set_questions;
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
