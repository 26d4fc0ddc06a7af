/*
 * Renders each countdown entry into a bitmap off-screen and shows those bitmaps in a rotating
 * banner. setImageResources keeps a cache of the entries and returns early when a new list matches
 * it by tip and number. Otherwise it inflates count_down_view_custom for each entry, styles it
 * with the marker-text test, and draws it at the given size through createBitmap. Then it restarts
 * the banner with the bitmaps. The loader only places each bitmap in the page view the banner
 * supplies.
 */
package com.pelrolio.judicial.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.CountDownInfo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;

public class CountDownView2 extends LinearLayout implements OnBannerListener {
    /**
     * Holds the entries that were last rendered, for comparison with the next list. It starts
     * empty, so the first call with a positive size renders.
     */
    ArrayList<CountDownInfo> infoList = new ArrayList<>();
    private Banner mBannerPager;

    private Context mContext;

    /**
     * Delegates to the two-argument constructor with no attributes, so both constructors inflate
     * the layout and attach the loader.
     */
    public CountDownView2(Context context) {
        this(context, null);

    }

    public CountDownView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.count_down_view2, this);
        mBannerPager =  findViewById(R.id.pager_banner);

        mBannerPager.setImageLoader(new MyLoader());
    }

    /**
     * Nothing happens unless both dimensions are positive, because they become exact measure specs
     * for the off-screen views; with a width of 0, for example, the method returns without
     * touching the cache or the banner.
     */
    public void setImageResources(ArrayList<CountDownInfo> infoList, int width, int height) {
        if (width > 0 && height > 0) {
            boolean isChange = false;
            if (this.infoList == null) {
                this.infoList = new ArrayList<>();
            }

            // An empty cache takes the whole list and falls through to rendering. If the incoming
            // list is empty, the cache stays empty, so the next call renders again.
            if (this.infoList.size() == 0) {
                this.infoList.addAll(infoList);
            } else {
                // A rebuild happens when the sizes differ or any entry differs from the cached one
                // at the same position.
                // Example: cached [A:10] with new [A:9] or new [A:10, B:5] rebuilds.
                isChange = this.infoList.size() != infoList.size();
                // The size check runs first, so this loop only runs when the sizes are equal and
                // infoList.get(i) is in range; it stops at the first mismatch.
                for (int i = 0; i < this.infoList.size() && !isChange; i++) {
                    String tip = this.infoList.get(i).getTip();
                    String num = this.infoList.get(i).getNum();
                    // TextUtils.equals counts two nulls as equal, so a null tip or number in both
                    // lists is not seen as a change.
                    if (!TextUtils.equals(tip, infoList.get(i).getTip()) || !TextUtils.equals(num, infoList.get(i).getNum())) {
                        // 说明数据有更新，刷新界面
                        isChange = true;
                    }
                }

                // When nothing has changed, the method returns here and the banner keeps playing
                // its current bitmaps.
                if (!isChange) {
                    return;
                }
                // The entries are copied into the cache's own list, so a later clear or reorder of
                // the caller's list does not alter what is compared next time.
                this.infoList.clear();
                this.infoList.addAll(infoList);
            }
            // One bitmap per cached entry, in the same order, so banner item i shows entry i.
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            for (int i = 0; i < this.infoList.size(); i++) {
                // Each entry gets a fresh view, inflated without a parent, because it is only
                // drawn to a bitmap and never attached.
                View view = LayoutInflater.from(mContext).inflate(R.layout.count_down_view_custom, null);
                TextView countDownTip = view.findViewById(R.id.tv_count_down_tip);
                TextView countDownNum = view.findViewById(R.id.tv_count_down);
                TextView countDownDay = view.findViewById(R.id.tv_count_down_day);

                // Entries with the marker text get a white background and the title colour; the
                // rest get color_f8f8f8 and blue. Every view is styled completely because each one
                // is new.
                if (this.infoList.get(i).getTip().contains("客观题")) {
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    countDownTip.setTextColor(getResources().getColor(R.color.title_text_bg));
                    Drawable img = getResources().getDrawable(R.mipmap.recommend_count_down);
                    countDownTip.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    countDownTip.setCompoundDrawablePadding(8);
                    countDownNum.setTextColor(getResources().getColor(R.color.title_text_bg));
                    countDownDay.setTextColor(getResources().getColor(R.color.title_text_bg));
                } else {
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8f8f8));
                    countDownTip.setTextColor(getResources().getColor(R.color.tv_default_blue));
                    Drawable img = getResources().getDrawable(R.mipmap.recommend_count_down_blue);
                    countDownTip.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    countDownTip.setCompoundDrawablePadding(8);
                    countDownNum.setTextColor(getResources().getColor(R.color.tv_default_blue));
                    countDownDay.setTextColor(getResources().getColor(R.color.tv_default_blue));
                }

                countDownTip.setText(this.infoList.get(i).getTip());
                countDownNum.setText(this.infoList.get(i).getNum());

                // Because both measure specs are EXACTLY, the bitmap is exactly width by height;
                // 300 and 120, for example, give a 300x120 bitmap.
                Bitmap bitmap = createBitmap(view, width, height);

                bitmaps.add(bitmap);
            }

            // The banner now holds Bitmap objects, which is the type MyLoader casts each item to.
            mBannerPager.setImages(bitmaps);
            mBannerPager.setDelayTime(5000);
            mBannerPager.isAutoPlay(true);
            mBannerPager.setBannerAnimation(Transformer.FlipVertical);

            //设置指示器位置（当banner模式中有指示器时）
            mBannerPager.setIndicatorGravity(7)
                    //设置点击事件
                    .setOnBannerListener(CountDownView2.this)
                    //启动轮播图
                    .start();
        }
    }

    /**
     * 转换图片成Bitmap
     */
    private Bitmap createBitmap(View v, int width, int height) {
        //  强制让view重新测量并布局
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY));
        // The view is laid out at the origin using its measured size, so getWidth and getHeight
        // below return the requested dimensions.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with opaque white first makes the transparent parts of the view come out white
        // in the bitmap.
        canvas.drawColor(0xffffffff);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public void OnBannerClick(int position) {

    }


    /**
     * 轮播图展示内容设置
     */
    private class MyLoader implements ImageLoaderInterface {
        /**
         * Each banner item is one of the rendered bitmaps and is set directly on the page view.
         */
        @Override
        public void displayImage(Context context, Object path, View view) {
            Bitmap imgPath = (Bitmap) path;
            ((ImageView) view).setImageBitmap(imgPath);
        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }

    /**
     * Both methods delegate to the banner; setImageResources turns autoplay on when it starts it.
     */
    public void startAutoPlay() {
        mBannerPager.startAutoPlay();
    }

    public void stopAutoPlay() {
        mBannerPager.stopAutoPlay();
    }

}
