/*
 * Shows a youth Banner half the screen wide with no indicator, loading page images from
 * TkBanner.MyInfo URLs through Glide with rounded corners and reporting taps as the matching
 * MyInfo. The constructor sizes the banner and installs the loader; setBannerData supplies the
 * images and click handler, then starts the banner.
 */
package com.pelrolio.communitycomponent.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class TkBannerNew extends LinearLayout {
    private Banner mBanner;
    private Context mContext;

    public TkBannerNew(Context context) {
        this(context, null);
    }

    public TkBannerNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.tk_banner_new, this);
        mBanner = findViewById(R.id.banner);
        int screenWidth = getScreenWidth(mContext);
        screenWidth /= 2;
        screenWidth -= DensityUtils.dip2px(mContext, 16);
        // Width is half the screen less 16 dp, height 0.523 of that: 1080 px at density 3 gives
        // 540 - 48 = 492 px wide and 257 px high.
        int height = (int) (screenWidth * 0.523);
        LayoutParams layoutParams = new LayoutParams(screenWidth, height);
        mBanner.setLayoutParams(layoutParams);
        // No page indicator is drawn.
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
    }

    public void setBannerData(final ArrayList<TkBanner.MyInfo> infoList, final TkBanner.ImageCycleViewListener listener) {
        // URLs are copied in list order, so a click position indexes the same item in infoList.
        List<String> images = new ArrayList<>();
        for (TkBanner.MyInfo info : infoList) {
            images.add(info.getImageUrl());
        }
        mBanner.setImages(images);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                listener.onImageClick(infoList.get(position));
            }
        });
        // Called last, after images and the click listener are set.
        mBanner.start();
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    private int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Inner class so it can read mContext for the corner radius.
     */
    public class GlideImageLoader implements ImageLoaderInterface<ImageView> {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each image entry is a URL string from setBannerData; path.toString() throws on a
            // null entry.
            GlideUtils.loadCornerImage(context, path.toString(), imageView, ScreenUtil.dip2px(mContext, 6));
        }

        @Override
        public ImageView createImageView(Context context) {
            return null;
        }
    }

}
