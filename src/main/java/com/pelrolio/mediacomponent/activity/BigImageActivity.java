/*
 * Reads the tapped image and the image array from the extras, then fills a ViewPager with one
 * full-size ImageView per entry, each loaded by Glide. The pager creates and removes pages as
 * needed. The title is updated on each page change, and the pager opens on the first entry equal
 * to the tapped image. The transition, event-bus, network and loading-view hooks do nothing.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.mediacomponent.R;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * Shows the images of a page one at a time, swiping between them. Extras: "imageArr" holds every
 * image, "image" the one tapped, which is shown first; the title counts "n/total".
 */
@RouteNode(path = "/BigImageArray", desc = "查看多张大图")
public class BigImageActivity extends BaseActivity {

    private String image;
    private String[] imageArr;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either key may be missing, which leaves that field null.
        image = extras.getString("image");
        imageArr = extras.getStringArray("imageArr");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_big_image;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Fallback: with no array, the single tapped image becomes the array, or an empty array if
        // that is missing too, so later code never meets a null array.
        if (imageArr == null || imageArr.length == 0) {
            imageArr = image == null ? new String[0] : new String[]{image};
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageArr.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page key is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // A null or unloadable entry leaves that page blank; it does not fail the pager.
                Glide.with(container.getContext()).load(imageArr[position]).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view lets the pager discard pages that go off screen.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so selecting position 2 of 5 shows "3/5".
                setTitle((position + 1) + "/" + imageArr.length);
            }
        });
        int current = 0;
        for (int i = 0; i < imageArr.length; i++) {
            // Null entries are skipped and the first match wins; with no match, the pager opens at
            // 0.
            if (imageArr[i] != null && imageArr[i].equals(image)) {
                current = i;
                break;
            }
        }
        // When current is 0, the pager is already there and onPageSelected does not fire, so the
        // title is set directly below.
        viewPager.setCurrentItem(current, false);
        // An empty array gives "0/0" instead of "1/0".
        setTitle((imageArr.length == 0 ? 0 : current + 1) + "/" + imageArr.length);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
