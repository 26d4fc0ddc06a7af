// Stand-in for Banner 1.4 (com.youth.banner), whose 1.x line the registry does not serve. Written
// from this tree's callers: page animations for Banner.setBannerAnimation.
package com.youth.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> FlipVertical = FlipVerticalTransformer.class;

    /** Pages stay in place and turn over about the horizontal axis. */
    public static class FlipVerticalTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setTranslationX(-page.getWidth() * position);
            page.setRotationX(-180f * position);
            page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
        }
    }
}
