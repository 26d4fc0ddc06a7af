/*
 * Checks that BaseLazyFragment runs its first-load hook only when a page is first seen, not when
 * it is created. In a ViewPager both pages are created at once, but only the current one loads,
 * and later switches send invisible and visible calls instead. A fragment added outside a pager
 * loads right away, and setName is written to saved state under law_name.
 */
package com.pelrolio.library.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.library.R;
import com.pelrolio.library.eventbus.EventCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    /**
     * Records the lazy-load callbacks in order; the bus is off so the fragment needs no event
     * handling.
     */
    public static class PageFragment extends BaseLazyFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onFirstUserVisible() {
            calls.add("first");
        }

        @Override
        protected void onUserVisible() {
            calls.add("visible");
        }

        @Override
        protected void onUserInvisible() {
            calls.add("invisible");
        }

        @Override
        protected View getLoadingTargetView() {
            return null;
        }

        @Override
        protected void initViewsAndEvents() {
            calls.add("init");
        }

        @Override
        protected int getContentViewLayoutID() {
            // Any small library layout is enough, since only the callbacks are checked.
            return R.layout.just_string;
        }

        @Override
        protected void onEventComming(EventCenter eventCenter) {
        }

        @Override
        protected boolean isBindEventBusHere() {
            return false;
        }
    }

    @Test
    public void pagerPagesLoadWhenFirstShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final PageFragment first = new PageFragment();
        final PageFragment second = new PageFragment();
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter uses the pager's id as the container for its fragments, so the
        // pager needs a real id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? first : second;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Runs the adapter's fragment transaction so that both pages reach their view setup.
        ShadowLooper.idleMainLooper();

        // both pages are built, only the shown one loads
        assertEquals(Arrays.asList("init", "first"), first.calls);
        assertEquals(Arrays.asList("init"), second.calls);

        // Switching to page 1 hides page 0, and page 1 gets its first load now, not at creation.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("init", "first", "invisible"), first.calls);
        assertEquals(Arrays.asList("init", "first"), second.calls);

        // Returning to page 0 gives visible, not a second first, so the first load happens only
        // once per fragment.
        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("init", "first", "invisible", "visible"), first.calls);
    }

    @Test
    public void fragmentAddedOnItsOwnLoadsOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitNow runs the fragment's view setup right away, so its calls can be checked
        // straight after.
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(Arrays.asList("init", "first"), fragment.calls);

        // setName is expected to come back from onSaveInstanceState under the key law_name.
        fragment.setName("刑法");
        Bundle state = new Bundle();
        fragment.onSaveInstanceState(state);
        assertEquals("刑法", state.getString("law_name"));
    }
}
