/*
 * Stacks a full-size ViewPager and a bottom-centred row of dots. setImageResources copies the
 * banners into infos, builds the dots, installs a new BannerAdapter that reads infos, and starts
 * the cycle runnable. The runnable advances the pager every three seconds and reposts itself. Page
 * changes, whether from the cycle or a swipe, recolour the dots through onPageSelected. The cycle
 * is posted on the view itself, so attach and detach start and stop it.
 */
package com.pelrolio.library.widgets.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: its images slide by themselves every few seconds, dots below show which one is up,
 * and a tap reports the banner and its position.
 */
public class ImageCycleView extends FrameLayout {

    private static final long CYCLE_DELAY = 3000;

    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<ADInfo> infos = new ArrayList<>();
    private ImageCycleViewListener listener;

    /**
     * Moves to the next page and wraps after the last, so with 4 banners page 3 goes to 0. It
     * reposts only when there are two or more banners, so with 0 or 1 the loop ends after its
     * first run.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (infos.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % infos.size(), true);
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(dots, dotParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    private int dp(int v) {
        // Converts dp to the nearest whole pixel.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows these banners from the first one and starts cycling. */
    public void setImageResources(List<ADInfo> list, ImageCycleViewListener listener) {
        this.listener = listener;
        infos.clear();
        if (list != null) {
            // A null list leaves infos empty. The entries are copied into infos, so later changes
            // to the caller's list do not reach the pager.
            infos.addAll(list);
        }
        dots.removeAllViews();
        // Dots are made only when there are two or more banners; with fewer, markDot has nothing
        // to colour.
        for (int i = 0; i < infos.size() && infos.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dp(6), dp(6));
            p.leftMargin = p.rightMargin = dp(3);
            dots.addView(dot, p);
        }
        pager.setAdapter(new BannerAdapter());
        markDot(0);
        // Removing first keeps at most one cycle pending, so repeated calls, or an attach after
        // this call, do not run two loops at double speed.
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_DELAY);
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // White marks the current page and half-transparent white (alpha 0x80) marks the rest,
            // with a fresh oval drawable for each dot.
            shape.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(cycle);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(infos.get(position).getUrl()).into(image);
            // The position is fixed when the page is built, and infos is looked up at click time.
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(infos.get(position), position);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
