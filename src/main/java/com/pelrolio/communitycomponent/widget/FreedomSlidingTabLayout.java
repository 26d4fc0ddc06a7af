/*
 * A horizontally scrolling row of text tabs that tracks the selected tab and reports scroll states
 * to a listener. setTabData copies the titles and builds or reuses one TextView per title inside a
 * single LinearLayout child; each TextView carries its index as its tag, which onClick reads back.
 * Selecting a tab, by tap or by setCurrentItem, recolors the new and previous tab, centers the tab
 * after layout and notifies the listener. Scroll state comes from touch events plus
 * scrollRunnable. scrollRunnable polls getScrollX on a Handler until the offset stops changing,
 * reporting FLING and then IDLE. Style setters only affect tabs built or recolored afterwards.
 */
package com.pelrolio.communitycomponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;

import java.util.ArrayList;

/**
 * <p> 可滑动监视并回调的tab视图，包括当前位置的计算
 * <br>
 * 点击item：该item滑动定位在中心
 * <br>
 * 滑动监听：touch、fling
 * </p>
 */


public class FreedomSlidingTabLayout extends HorizontalScrollView implements View.OnClickListener, View.OnTouchListener {

    private Context context;
    /**
     * The scroll view's only child; the index of a child in it equals its tab position.
     */
    private LinearLayout parentLayout;

    //滑动状态枚举
    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    //滑动状态监听接口
    public interface OnScrollChangeListener {
        void onScrollChanged(ScrollType scrollType);

        void onItemSelset(View v, int position);
    }

    /**
     * May be null; every callback site checks it first.
     */
    private OnScrollChangeListener onScrollChangeListener;
    //滑动状态判断辅助变量
    private int currentX = -9999999;

    /**
     * Last reported state, written by onTouch and scrollRunnable.
     */
    private ScrollType scrollType = ScrollType.IDLE;
    //滑动状态监视的频率
    public int scrollMonitorInterval = 20;
    private Handler mHandler;

    /**
     * The widget's own copy; setTabData replaces its contents rather than keeping the caller's
     * list.
     */
    private ArrayList<String> titles = new ArrayList<>();

    //item颜色
    private int itemSelectTextColor;
    private int itemTextColor;
    //item之间的间距
    private float itemMargins;
    //item背景
    private int itemBackGround;
    //item文字style
    private int itemTextStyle;
    //textsize
    private float itemTextSize;

    //上一个item的位置
    private int lastPosition = -1;
    //当前item的位置
    private int currentPosition = -1;

    /**
     * Skips getAttr, so both text colors, the margin and the text size stay 0 until their setters
     * are called.
     */
    public FreedomSlidingTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FreedomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getAttr(attrs);
        init();
    }

    public FreedomSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        getAttr(attrs);
        init();
    }

    /**
     * Defaults when an attribute is unset: black for both text colors, margin 0, white background,
     * and text size from sixteen_sp.
     */
    private void getAttr(AttributeSet attr) {
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.FreedomSlidingTabLayout);
        itemSelectTextColor = ta.getColor(R.styleable.FreedomSlidingTabLayout_fs_itemSelectTextColor, Color.BLACK);
        itemTextColor = ta.getColor(R.styleable.FreedomSlidingTabLayout_fs_itemTextColor, Color.BLACK);
        itemMargins = ta.getDimension(R.styleable.FreedomSlidingTabLayout_fs_itemMarginsH, 0);
        itemBackGround = ta.getColor(R.styleable.FreedomSlidingTabLayout_fs_itemBackGround, Color.WHITE);
        itemTextSize = ta.getDimension(R.styleable.FreedomSlidingTabLayout_fs_itemTextSize, context.getResources().getDimension(R.dimen.sixteen_sp));
        ta.recycle();
    }

    /**
     * initViewGroup must create parentLayout before addView makes it the scroll view's child.
     */
    private void init() {
        setting();
        initViewGroup();
        addView(parentLayout);
    }

    private void initViewGroup() {
        parentLayout = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow wider than the scroll view, which is what makes it
        // scrollable.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.setLayoutParams(layoutParams);


    }

    /**
     * Existing TextViews are reused by index and only missing ones are created. An empty or null
     * title list changes nothing, leaving the previous tabs shown.
     */
    private void initChildView() {
        if (titles != null && titles.size() > 0) {
            if (parentLayout.getChildCount() > titles.size()) {
                //移除多余的子view，其余复用
                parentLayout.removeViewsInLayout(titles.size() - 1, parentLayout.getChildCount() - titles.size());
            }
            for (int i = 0; i < titles.size(); i++) {
                TextView child = (TextView) parentLayout.getChildAt(i);
                if (child == null) {
                    child = new TextView(context);
                    parentLayout.addView(child);
                }
                // Fresh params per child, so a margin from an earlier pass does not carry over.
                // With a 12px margin and three tabs, the left margins are 0, 12, 12.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                //过间距
                if (i != 0) {
                    layoutParams.setMargins((int) itemMargins, 0, 0, 0);
                }
                child.setGravity(Gravity.CENTER);
                child.setText(titles.get(i));
                // onClick parses this index back from the tag's string form.
                child.setTag(i);
                // Sets the size on the paint in pixels, matching the pixel value getDimension
                // returned.
                child.getPaint().setTextSize(itemTextSize);
                // On the first build with no selection, tab 0 becomes selected.
                if (currentPosition < 0) {currentPosition = 0;}
                if (currentPosition == i) {
                    child.setTextColor(itemSelectTextColor);
                }else {
                    child.setTextColor(itemTextColor);
                }

                //子节点添加事件和样式
                child.setClickable(true);
                child.setOnClickListener(this);
                child.setLayoutParams(layoutParams);
            }
        }

    }

    //设置item选中
    private void setItemSelectChange(int post) {
        // Reselecting the current index is ignored, so lastPosition always names a different tab.
        if (currentPosition == post) {return;}
        lastPosition = currentPosition;
        currentPosition = post;
        ((TextView) parentLayout.getChildAt(currentPosition)).setTextColor(itemSelectTextColor);
        // getChildAt returns null for an index outside the children, such as the starting -1,
        // hence the check.
        TextView lastChild = (TextView) parentLayout.getChildAt(lastPosition);
        if (lastChild != null) {lastChild.setTextColor(itemTextColor);}

    }


    /**
     * 设置组件
     */
    private void setting() {
        // Bound to the constructing thread's looper; scrollRunnable is posted to it.
        mHandler = new Handler();
        //去横向掉滚动条
        setHorizontalScrollBarEnabled(false);
        // The view listens to its own touches so onTouch sees each event before scrolling handles
        // it.
        setOnTouchListener(this);
    }

    /**
     * 将子view移动到中心
     *
     * @param targetView
     */
    private void setViewToCenter(@NonNull final View targetView) {
        // Posted so the target has been laid out before its position is read. With width 400 and a
        // tab at x=500 and 100 wide, the tab's center is 550, so the row scrolls to 350.
        post(new Runnable() {
            @Override
            public void run() {
                int width = getWidth();
                int targetX = (int) targetView.getX() + targetView.getWidth() / 2;
                smoothScrollTo(targetX - width / 2, 0);
            }
        });
    }


    /**
     * init tab data
     *
     * @param data
     */
    public void setTabData(ArrayList<String> data) {
        titles.clear();
        titles.addAll(data);
        initChildView();
    }

    /**
     * 设置当前选中项的位置
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        View v = parentLayout.getChildAt(position);
        setViewToCenter(v);
        setItemSelectChange(position);
        // Unlike onClick, this runs even for the already-selected position. Resetting currentX
        // makes the first poll report FLING, so polling follows the centering scroll until it
        // settles.
        if (onScrollChangeListener != null) {
            currentX = -9999999;
            mHandler.post(scrollRunnable);
            onScrollChangeListener.onItemSelset(v, currentPosition);
        }
    }

    /**
     * 更新数据源后刷新子view
     */
    public void notifyDataSetChange() {
        initChildView();
    }

    /**
     * 更新指定位置的数据
     *
     * @param position
     * @param data
     */
    public void notifyItemInPosition(int position, String data) {
        // Bounds come from the child count. An out-of-range position only prints a stack trace and
        // returns with nothing changed.
        if (position < 0 || position > parentLayout.getChildCount() - 1) {
            new IndexOutOfBoundsException().printStackTrace();
            return;
        }
        TextView child = (TextView) parentLayout.getChildAt(position);
        // Remove then add at the same index replaces the title in place.
        titles.remove(position);
        titles.add(position, data);
        child.setText(data);
        child.setTag(position);
        child.getPaint().setTextSize(itemTextSize);
        if (position == currentPosition) {
            child.setTextColor(itemSelectTextColor);
        } else {
            child.setTextColor(itemTextColor);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }


    /**
     * Each MOVE event reports TOUCH_SCROLL and cancels pending polls. UP starts polling so a
     * following fling is tracked. DOWN and CANCEL do nothing, so a cancelled gesture starts no
     * poll. The result is what HorizontalScrollView.onTouchEvent returns, which drives the actual
     * scrolling.
     */
    @Override
    public boolean onTouch(View view, @NonNull MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                scrollType = ScrollType.TOUCH_SCROLL;
                if (onScrollChangeListener != null) {
                    onScrollChangeListener.onScrollChanged(scrollType);
                }
                mHandler.removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                //松手后开始监视惯性滑动
                mHandler.post(scrollRunnable);
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void onClick(@NonNull View view) {
        int post = Integer.valueOf(view.getTag().toString());
        // Tapping the selected tab does nothing: no scroll and no callback.
        if (currentPosition == post) {return;}
        setViewToCenter(view);
        setItemSelectChange(post);
        if (onScrollChangeListener != null) {
            currentX = -9999999;
            mHandler.post(scrollRunnable);
            onScrollChangeListener.onItemSelset(view, currentPosition);
        }
    }


    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Two equal scroll offsets one monitor interval apart mean scrolling has stopped. currentX starts at
            // a value a normal scroll offset does not reach, so the first run reports FLING.
            if (getScrollX() == currentX) {
                // Each poll reports a state, so the listener gets FLING repeatedly while the
                // offset moves, then one IDLE.
                scrollType = ScrollType.IDLE;
                if (onScrollChangeListener != null) {
                    onScrollChangeListener.onScrollChanged(scrollType);
                }
                mHandler.removeCallbacks(this);
            } else {
                scrollType = ScrollType.FLING;
                if (onScrollChangeListener != null) {
                    onScrollChangeListener.onScrollChanged(scrollType);
                }
                currentX = getScrollX();
                // Poll again after scrollMonitorInterval ms until the offset stops changing.
                mHandler.postDelayed(scrollRunnable, scrollMonitorInterval);
            }

        }
    };

    //setting----------------------------
    public void setScrollMonitorInterval(int scrollMonitorInterval) {
        // Milliseconds between polls; it takes effect from the next scheduled poll.
        this.scrollMonitorInterval = scrollMonitorInterval;
    }

    public void setItemSelectTextColor(int itemSelectTextColor) {
        this.itemSelectTextColor = itemSelectTextColor;
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    /**
     * Applied only as the left margin of the second and later tabs on the next build.
     */
    public void setItemMargins(float itemMargins) {
        this.itemMargins = itemMargins;
    }

    public void setItemBackGround(int itemBackGround) {
        this.itemBackGround = itemBackGround;
    }

    public void setItemTextStyle(int itemTextStyle) {
        this.itemTextStyle = itemTextStyle;
    }

    /**
     * Pixel size, used on the next build or notifyItemInPosition.
     */
    public void setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
    }
}
