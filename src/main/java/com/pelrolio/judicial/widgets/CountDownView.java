/*
 * A layout widget that shows a rotating banner of countdown entries above three shared text views
 * for the tip, the number and the day label. The two-argument constructor inflates
 * count_down_view, finds those views and attaches the loader; setImageResources then gives the
 * CountDownInfo list to the banner and starts it. Each time a page is selected, the shared text
 * views are recoloured, given an icon and retexted from that entry. The loader picks each page's
 * background using the same marker-text test.
 */
package com.pelrolio.judicial.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.CountDownInfo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;

/**
 * Implements OnBannerListener so that setImageResources can register this view as the banner's
 * click handler; that handler does nothing.
 */
public class CountDownView extends LinearLayout implements OnBannerListener {

    private Banner mBannerPager;
    private TextView countDownTip;
    private TextView countDownNum;
    private TextView countDownDay;
    /**
     * Kept so the inner loader can reach resources; it is assigned only in the two-argument
     * constructor.
     */
    private Context mContext;

    public CountDownView(Context context) {
        super(context);

    }

    /**
     * The loader is attached here, before any images are set, so every page the banner builds goes
     * through it.
     */
    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.count_down_view, this);
        mBannerPager = findViewById(R.id.pager_banner);
        countDownTip = findViewById(R.id.tv_count_down_tip);
        countDownNum = findViewById(R.id.tv_count_down);
        countDownDay = findViewById(R.id.tv_count_down_day);
        mBannerPager.setImageLoader(new MyLoader());
    }

    /**
     * The CountDownInfo objects themselves become the banner's images, so the loader receives each
     * entry as its path object. Pages switch every 5000 ms with a vertical flip. The listener
     * holds on to the caller's list and reads it on every page change.
     */
    public void setImageResources(ArrayList<CountDownInfo> infoList) {

        mBannerPager.setImages(infoList);
        mBannerPager.setDelayTime(5000);
        mBannerPager.isAutoPlay(true);
        mBannerPager.setBannerAnimation(Transformer.FlipVertical);
        mBannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Tips containing the marker text get the title colour and the default icon; all
                // others get the blue colour and the blue icon. Both branches set all three text
                // views, so no colour carries over from the previous page.
                if (infoList.get(position).getTip().contains("客观题")) {
                    countDownTip.setTextColor(getResources().getColor(R.color.title_text_bg));
                    Drawable img = getResources().getDrawable(R.mipmap.recommend_count_down);
                    countDownTip.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    countDownTip.setCompoundDrawablePadding(8);
                    countDownNum.setTextColor(getResources().getColor(R.color.title_text_bg));
                    countDownDay.setTextColor(getResources().getColor(R.color.title_text_bg));
                } else {
                    countDownTip.setTextColor(getResources().getColor(R.color.tv_default_blue));
                    Drawable img = getResources().getDrawable(R.mipmap.recommend_count_down_blue);
                    countDownTip.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    countDownTip.setCompoundDrawablePadding(8);
                    countDownNum.setTextColor(getResources().getColor(R.color.tv_default_blue));
                    countDownDay.setTextColor(getResources().getColor(R.color.tv_default_blue));
                }

                // Only the tip and number texts change from page to page; the day label keeps the
                // text from its layout.
                countDownTip.setText(infoList.get(position).getTip());
                countDownNum.setText(infoList.get(position).getNum());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置指示器位置（当banner模式中有指示器时）
        mBannerPager.setIndicatorGravity(7)
                //设置点击事件
                .setOnBannerListener(CountDownView.this)
                //启动轮播图
                .start();
    }

    @Override
    public void OnBannerClick(int position) {

    }


    /**
     * 轮播图展示内容设置
     */
    private class MyLoader implements ImageLoaderInterface {
        /**
         * The cast holds because setImageResources passes CountDownInfo entries to setImages.
         */
        @Override
        public void displayImage(Context context, Object path, View view) {
            CountDownInfo imgPath = (CountDownInfo) path;
            if (imgPath.getTip().contains("客观题")) {
                view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_six));
            } else {
                view.setBackground(mContext.getResources().getDrawable(R.drawable.recommend_more_bg));
            }

        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }

    /**
     * Both methods delegate to the banner; setImageResources turns autoplay on when it starts the
     * banner.
     */
    public void startAutoPlay() {
        mBannerPager.startAutoPlay();
    }

    public void stopAutoPlay() {
        mBannerPager.stopAutoPlay();
    }


}
