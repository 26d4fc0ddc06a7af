/*
 * Wraps an XBanner in a LinearLayout sized from the screen width, loads each page image with
 * rounded corners and reports taps with the tapped MyInfo. The constructor inflates the layout and
 * sizes the banner; setBannerData then installs the image loader, the click handler and the data.
 * MyInfo carries a page's type, link, image URL and optional id, and gives XBanner its image URL
 * as the page source.
 */
package com.pelrolio.communitycomponent.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;

public class TkBanner extends LinearLayout {
    private XBanner mBanner;
    private Context mContext;

    /**
     * Delegates to the attribute constructor, which inflates the layout and sets mBanner, and
     * setBannerData relies on it.
     */
    public TkBanner(Context context) {
        this(context, null);
    }

    public TkBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.tk_banner, this);
        mBanner = findViewById(R.id.banner);
        // Width is the screen width less 24 dp and height 0.257 of that, e.g. 1080 px at density 3
        // gives 1008 px wide and 259 px high.
        int screenWidth = getScreenWidth(mContext);
        screenWidth -= DensityUtils.dip2px(mContext, 24);
        int height = (int) (screenWidth * 0.257);
        LayoutParams layoutParams = new LayoutParams(screenWidth, height);
        mBanner.setLayoutParams(layoutParams);
        // Uses the default page transition.
        mBanner.setPageTransformer(Transformer.Default);
    }

    /**
     * The click handler keeps the same infoList, so a tapped position indexes the item whose image
     * was shown.
     */
    public void setBannerData(final ArrayList<MyInfo> infoList, final ImageCycleViewListener listener) {
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is a MyInfo, because infoList is what is passed to setBannerData
                // below.
                MyInfo info = (MyInfo) model;
                // Corners are rounded by 6 dp, converted to pixels for this context.
                GlideUtils.loadCornerImage(mContext, info.getImageUrl(), (ImageView) view, ScreenUtil.dip2px(mContext, 6));
            }
        });
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                listener.onImageClick(infoList.get(position));
            }
        });
        mBanner.setBannerData(infoList);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    private int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public interface ImageCycleViewListener {
        void onImageClick(MyInfo info);
    }

    public static class MyInfo extends SimpleBannerInfo {
        private String type, detailsLink, imageUrl, bkglId;

        /**
         * Leaves bkglId null.
         */
        public MyInfo(String type, String imageUrl, String detailsLink) {
            this.type = type;
            this.imageUrl = imageUrl;
            this.detailsLink = detailsLink;
        }

        public MyInfo(String type, String imageUrl, String detailsLink, String id) {
            this.type = type;
            this.imageUrl = imageUrl;
            this.detailsLink = detailsLink;
            this.bkglId = id;
        }

        public String getBkglId() {
            return bkglId;
        }

        public void setBkglId(String bkglId) {
            this.bkglId = bkglId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDetailsLink() {
            return detailsLink;
        }

        public void setDetailsLink(String detailsLink) {
            this.detailsLink = detailsLink;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public Object getXBannerUrl() {
            return imageUrl;
        }
    }


}
