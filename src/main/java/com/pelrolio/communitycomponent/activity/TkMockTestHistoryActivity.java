/*
 * Shows exam history in a ViewPager whose pages depend on the QUESTION_TYPE extra, with a two-tab
 * switch above it. "KGT" and "ZGT" each give two pages built with "MC" and "MK". "TASKCARD_KG" and
 * "TASKCARD_ZG" each give one page built with the planid extra, and with fewer than two pages the
 * switch is hidden. Swiping the pager and tapping a tab both end in setSwitchTextView, which
 * recolours the text tab, swaps the image tab and slides a background view between the two
 * positions. initView must run before initClick, because the listeners are attached to views that
 * initView looks up.
 */
package com.pelrolio.communitycomponent.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.CommonFragmentPagerAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.fragment.TkObjectiveHistoryNewFragment;
import com.pelrolio.communitycomponent.fragment.TkPastSubjectiveHistoryFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

import java.util.ArrayList;

public class TkMockTestHistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extras key for the plan id, which only the TASKCARD types use.
     */
    public static final String PLANID = "planid";
    private ConstraintLayout constraintLayout;
    private TextView textView1;
    /**
     * This is an ImageView, so the second tab shows its state by swapping images, while textView1
     * changes its text colour.
     */
    private ImageView textView2;
    /**
     * Highlight that slides under the selected tab.
     */
    private View tabLayoutBackground;
    private ViewPager viewPager;
    private String planId;
    private String title;
    private String type;
    private String[] tabData = {"免费", "VIP"};
    /**
     * Pager pages in tab order, filled once by initFragments.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        planId = extras.getString(PLANID);
        title = extras.getString(TkConstants.TITLE);
        type = extras.getString(TkConstants.QUESTION_TYPE);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_past_exam_subjective_new;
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

    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        // The title comes from the caller's extras, e.g. "客观组卷模考历史" from TkMockTestActivity.
        setTitle(title);
        initView();
        initClick();
    }

    private void initClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setSwitchTextView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    private void initView() {
        viewPager = findViewById(R.id.past_exam_subjective_new_viewPager);
        constraintLayout = findViewById(R.id.past_exam_subjective_new_tabLayout2);
        textView1 = findViewById(R.id.past_exam_subjective_new_tabLayout_text1);
        textView2 = findViewById(R.id.past_exam_subjective_new_tabLayout_text2);
        tabLayoutBackground = findViewById(R.id.past_exam_subjective_new_tabLayout_background);
        // The fragments must be added before the adapter is created, because the adapter is given
        // this list.
        initFragments();
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    private void initFragments() {
        if (TextUtils.equals(type, "KGT")) {
            fragments.add(TkObjectiveHistoryNewFragment.getInstance("MC"));
            fragments.add(TkObjectiveHistoryNewFragment.getInstance("MK"));
        } else if (TextUtils.equals(type, "ZGT")) {
            fragments.add(TkPastSubjectiveHistoryFragment.getInstance("MC"));
            fragments.add(TkPastSubjectiveHistoryFragment.getInstance("MK"));
        } else if (TextUtils.equals(type, "TASKCARD_KG")) {
            fragments.add(TkObjectiveHistoryNewFragment.getInstance("TASKCARD_KG", planId));
        } else if (TextUtils.equals(type, "TASKCARD_ZG")) {
            fragments.add(TkPastSubjectiveHistoryFragment.getInstance("TASKCARD_ZG", planId));
        }
        // An unknown or missing type leaves the list empty, so the switch is hidden and the pager
        // has no pages.
        if (fragments.size() <= 1) {
            constraintLayout.setVisibility(View.GONE);
        }
    }

    private void setSwitchTextView(int index) {
        ObjectAnimator animator = null;
        //根据父布局的宽度和需要滑动的imageview的宽度来确定imageview滑动的距离
        int ScrollFarStance = ((ViewGroup) tabLayoutBackground.getParent()).getWidth() - tabLayoutBackground.getWidth();
        if (index == 0) {
            // The selected tab is made unclickable, so only the other tab responds to taps.
            textView1.setClickable(false);
            textView2.setClickable(true);
            textView1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_past_exam_subjective_new_tabLayout_text1_select, null));
            textView2.setImageResource(R.mipmap.tk_subjective_new_tablayout_unselect);
            //view的x轴平移动画
            animator = ObjectAnimator.ofFloat(tabLayoutBackground, "translationX", ScrollFarStance, 0f);
        } else if (index == 1) {
            textView1.setClickable(true);
            textView2.setClickable(false);
            textView1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_past_exam_subjective_new_tabLayout_text1_unselect, null));
            textView2.setImageResource(R.mipmap.tk_subjective_new_tablayout_select);
            //view的x轴平移动画
            animator = ObjectAnimator.ofFloat(tabLayoutBackground, "translationX", 0f, ScrollFarStance);
        }
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // A tap moves the pager to the matching page and updates the switch directly.
        if (v.getId() == R.id.past_exam_subjective_new_tabLayout_text1) {
            viewPager.setCurrentItem(0);
            setSwitchTextView(0);
        } else if (v.getId() == R.id.past_exam_subjective_new_tabLayout_text2) {
            viewPager.setCurrentItem(1);
            setSwitchTextView(1);
        }
    }
}
