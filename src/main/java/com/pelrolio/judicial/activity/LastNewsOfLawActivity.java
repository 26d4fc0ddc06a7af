/*
 * Builds its layout in code: banner, tab strip, then a pager filling the rest. It gives each view
 * the id its @BindView field expects, then binds. The pager's adapter makes one
 * LastNewsOfLawFragment per entry of TITLES, and the tab strip reads the pager for its tabs.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.fragment.LastNewsOfLawFragment;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.library.widgets.banner.ImageCycleView;

/**
 * Latest laws: a banner over tabs, one LastNewsOfLawFragment page per tab.
 */
public class LastNewsOfLawActivity extends AppCompatActivity {
    /**
     * One title means one page and one tab, since getCount returns TITLES.length.
     */
    private static final String[] TITLES = {"最新法规"};

    @BindView(R.id.news_banner)
    ImageCycleView newsBanner;
    @BindView(R.id.news_tabLayout)
    FreedomSlidingTabLayout newsTabLayout;
    @BindView(R.id.new_viewPager)
    ViewPager newViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageCycleView banner = new ImageCycleView(this);
        // Ids are set by hand because there is no layout file. The binding looks these same ids up
        // to fill the fields below.
        banner.setId(R.id.news_banner);
        root.addView(banner);
        FreedomSlidingTabLayout tabLayout = new FreedomSlidingTabLayout(this);
        tabLayout.setId(R.id.news_tabLayout);
        root.addView(tabLayout);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(R.id.new_viewPager);
        // Zero height with weight 1 makes the pager take whatever height the banner and tab strip
        // leave.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Must follow setContentView so the views are in the window; newViewPager and
        // newsTabLayout are used just after.
        new LastNewsOfLawActivity_ViewBinding(this);

        newViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager has no fragment for this position. The
                // position travels in the arguments so the fragment can read it after recreation.
                LastNewsOfLawFragment fragment = new LastNewsOfLawFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Set after the adapter, so the tab strip finds the page count and titles already
        // available.
        newsTabLayout.setViewPager(newViewPager);
    }
}
