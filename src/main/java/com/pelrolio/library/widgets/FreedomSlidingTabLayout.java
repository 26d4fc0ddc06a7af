/*
 * Shows a horizontally scrolling row of text tabs, with an optional sliding indicator bar, and
 * keeps the selection in step with a ViewPager or ViewPager2. Tab data fills parentLayout with
 * TextViews, reusing existing children, and tags each one with its index. Tab clicks,
 * setCurrentItem and pager page changes all go through moveView, which scrolls the chosen tab to
 * the center, swaps selected and unselected colors using currentPosition and lastPosition, and can
 * notify listeners and move the pagers. Touch events, together with a runnable polled on a
 * Handler, turn scroll motion into IDLE, TOUCH_SCROLL and FLING reports. Each constructor must set
 * context before attributes are read, and attributes must be read before init builds the views.
 */
package com.pelrolio.library.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrolio.library.R;
import com.pelrolio.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:自由定制的滑动表格
 */
public class FreedomSlidingTabLayout extends HorizontalScrollView implements View.OnClickListener, View.OnTouchListener {

    //上次滑动的记录
    private int currentX = -9999999;

    //当前状态
    private ScrollType scrollType = ScrollType.IDLE;
    //记录创建的child
    private LinearLayout mRoot;
    //记录parentLayout
    private LinearLayout parentLayout;
    public int scrollMonitorInterval = 20;
    //标签数据
    private ArrayList<ItemBean> itemList = new ArrayList<>();
    //记录最后的位置
    private int lastPosition = -1;
    //当前选中的位置
    private int currentPosition = -1;
    //item选中的颜色
    private int itemSelectTextColor = Color.parseColor("#217ff3");
    //item未选中的颜色
    private int itemTextColor = Color.parseColor("#333333");
    //宽
    private float itemTextWidth = -2;
    //高
    private float itemTextHeight = -2;
    //item的水平内边距
    private float itemTextPaddingH = 20;
    //item的垂直内边距
    private float itemTextPaddingV = 4;
    //背景色
    private int itemTextSelectBg = 0;
    /**
     * Background color for unselected tabs. If this or itemTextSelectBg is nonzero, initChildView
     * also adds padding and rounded clipping to every tab.
     */
    private int itemTextBg = 0;
    //item之间的间距
    private float itemMargins = 10;
    //文字大小
    private float itemTextSize = 24;
    private int itemBackGround;
    private int itemTextStyle;
    //滑动指示器
    private View mIndicator;
    //是否展示滑动指示器
    private boolean showIndicator = false;

    /**
     * Created only when showIndicator is true and null otherwise, so every use is guarded by a
     * showIndicator check.
     */
    private ObjectAnimator mIndicatorAnimator;

    /**
     * Reads no XML attributes, so the field initializers above stay in effect, for example a text
     * size of 24 pixels and no indicator.
     */
    public FreedomSlidingTabLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * context is assigned first because getAttr reads through that field. getAttr runs before init
     * because showIndicator decides whether initViewGroup creates the indicator at all.
     */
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
     * These defaults differ from the field initializers: both text colors fall back to black, the
     * margin to 0, and the padding to 10dp horizontal and 2dp vertical. A width or height default
     * of -2 equals WRAP_CONTENT. The TypedArray must be recycled after use.
     */
    private void getAttr(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FreedomSlidingTabLayout);
        itemSelectTextColor = array.getColor(R.styleable.FreedomSlidingTabLayout_fs_itemSelectTextColor, Color.BLACK);
        itemTextColor = array.getColor(R.styleable.FreedomSlidingTabLayout_fs_itemTextColor, Color.BLACK);
        itemTextWidth = array.getDimension(R.styleable.FreedomSlidingTabLayout_fs_itemTextWidth, -2);
        itemTextHeight = array.getDimension(R.styleable.FreedomSlidingTabLayout_fs_itemTextHeight, -2);
        itemTextPaddingH = array.getDimension(R.styleable.FreedomSlidingTabLayout_fs_itemTextPaddingH, DensityUtils.dip2px(getContext(), 10));
        itemTextPaddingV = array.getDimension(R.styleable.FreedomSlidingTabLayout_fs_itemTextPaddingV, DensityUtils.dip2px(getContext(), 2));
        itemMargins = array.getDimension(R.styleable.FreedomSlidingTabLayout_fs_itemMarginsH, 0);
        itemBackGround = array.getColor(R.styleable.FreedomSlidingTabLayout_fs_itemBackGround, Color.WHITE);
        itemTextSelectBg = array.getColor(R.styleable.FreedomSlidingTabLayout_fs_itemSelectTextBG, 0);
        itemTextBg = array.getColor(R.styleable.FreedomSlidingTabLayout_fs_itemTextBG, 0);
        itemTextSize = array.getDimension(R.styleable.FreedomSlidingTabLayout_fs_itemTextSize, getResources().getDimension(R.dimen.sixteen_sp));
        showIndicator = array.getBoolean(R.styleable.FreedomSlidingTabLayout_fs_showIndicator, false);
        array.recycle();
    }

    /**
     * Read by getAttr and while building views, so each constructor assigns it before anything
     * else.
     */
    private Context context;
    /**
     * Created in setting(); it posts and cancels scrollRunnable to poll the scroll position.
     */
    private Handler mHandler;

    /**
     * The order matters: the handler and touch listener come first, then the view tree, and
     * finally mRoot becomes the scroll view's single direct child.
     */
    private void init() {
        setting();
        initViewGroup();
        addView(mRoot);
    }

    private void initViewGroup() {
        mRoot = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        // Vertical, so the tab row sits above the indicator, and the indicator moves sideways only
        // through translationX.
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setLayoutParams(params);

        parentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.gravity = Gravity.CENTER_VERTICAL;
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.setLayoutParams(params1);
        mRoot.addView(parentLayout);

        if (showIndicator) {
            mIndicator = new View(context);
            // The indicator is a 24dp by 4dp bar placed 4dp below the tab row.
            LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context,24), DensityUtils.dip2px(context,4));
            indicatorParams.setMargins(0,DensityUtils.dip2px(context,4),0,0);
            mIndicator.setBackgroundResource(R.drawable.bg_217ff3_radio_4);
            mIndicator.setLayoutParams(indicatorParams);
            mIndicatorAnimator = new ObjectAnimator();
            mIndicatorAnimator.setPropertyName("translationX");
            mIndicatorAnimator.setTarget(mIndicator);
            // The target and property are set once. Each move only changes the float values and
            // restarts the 500 ms slide.
            mIndicatorAnimator.setDuration(500);
            mRoot.addView(mIndicator);
        }
    }

    /**
     * Rebuilds the tab views from itemList, reusing TextViews already in parentLayout and creating
     * the rest. An empty list removes every child and sets currentPosition to -1, so the posted
     * selection below is skipped.
     */
    private void initChildView() {
        if (itemList != null && itemList.size() > 0) {
            // When the list has shrunk, surplus children from an earlier, longer list are removed
            // before reuse.
            if (parentLayout.getChildCount() > itemList.size()) {
                parentLayout.removeViewsInLayout(itemList.size() - 1, parentLayout.getChildCount() - itemList.size());
            }
            for (int i = 0; i < itemList.size(); i++) {
                TextView child = (TextView) parentLayout.getChildAt(i);
                if (child == null) {
                    child = new TextView(context);
                    parentLayout.addView(child);
                }
                // The width and height are truncated to int. The default -2 becomes WRAP_CONTENT.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) itemTextWidth, (int) itemTextHeight);
                // Only the second and later tabs get a left margin, so itemMargins is the gap
                // between tabs, not an outer inset.
                if (i > 0) {
                    params.setMargins((int) itemMargins, 0, 0, 0);
                }
                child.setGravity(Gravity.CENTER);
                child.setText(itemList.get(i).getItemName());
                // The index is stored as the tag, and onClick parses it back to find the position.
                child.setTag(i);
                // The size is set on the Paint directly, so the value is in pixels, not scaled sp.
                child.getPaint().setTextSize(itemTextSize);

                // Every rebuild resets the selection to the first tab, so child 0 gets the
                // selected colors and the others get the normal ones.
                if (currentPosition != 0) {
                    currentPosition = 0;
                }
                if (currentPosition == i) {
                    child.setTextColor(itemSelectTextColor);
                    child.setBackgroundColor(itemTextSelectBg);
                } else {
                    child.setTextColor(itemTextColor);
                    child.setBackgroundColor(itemTextBg);
                }
                child.setClickable(true);
                child.setOnClickListener(this);

                // Padding and rounded clipping are applied only when at least one background color
                // is nonzero.
                if (itemTextSelectBg != 0 || itemTextBg != 0) {
                    child.setPadding((int) itemTextPaddingH, (int) itemTextPaddingV, (int) itemTextPaddingH, (int) itemTextPaddingV);
                    // Outline clipping needs API 21 or higher. Older devices keep square corners.
                    if(Build.VERSION.SDK_INT >= 21){
                        // 设置控件为可剪裁
                        child.setClipToOutline(true);
                        // 必须留否则阴影无效果。要不设置clipToOutline为true裁剪也无效果
                        child.setOutlineProvider(new ViewOutlineProvider() {
                            @Override
                            public void getOutline(View view, Outline outline) {
                                // 这里我的View是圆角的，半径是 dp2px（50）
                                int radius = DensityUtils.dip2px(context, 50);
                                // The rectangle is rebuilt from the view's current size every time
                                // the outline is requested, so resized tabs stay rounded.
                                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                            }
                        });
                    }
                }

                child.setLayoutParams(params);
            }
        } else {
            parentLayout.removeAllViews();
            currentPosition = -1;
        }
        // Posted so that it runs after layout, when tab widths are known for centering and the
        // indicator. With currentPosition 0, setItemSelectChange returns early, but moveView still
        // centers tab 0 and notifies listeners with position 0.
        post(new Runnable() {
            @Override
            public void run() {
                if (currentPosition != -1) {
                    setCurrentItem(currentPosition);
                }
            }
        });
    }


    /**
     * 设置选中item的颜色变化
     *
     * @param position
     */
    private void setItemSelectChange(int position) {
        // Selecting the tab that is already selected changes nothing, so the colors are not
        // reapplied.
        if (currentPosition == position) {
            return;
        }
        try {
            // For example, moving from 2 to 5 sets lastPosition to 2 and currentPosition to 5;
            // child 5 gets the selected colors and child 2 the normal ones.
            lastPosition = currentPosition;
            currentPosition = position;

            TextView currentChild = (TextView) parentLayout.getChildAt(currentPosition);
            currentChild.setTextColor(itemSelectTextColor);
            currentChild.setBackgroundColor(itemTextSelectBg);

            TextView lastChild = (TextView) parentLayout.getChildAt(lastPosition);
            lastChild.setTextColor(itemTextColor);
            lastChild.setBackgroundColor(itemTextBg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the scrollbar and registers this view as its own touch listener, which feeds onTouch
     * below.
     */
    private void setting() {
        mHandler = new Handler();
        setHorizontalScrollBarEnabled(false);
        setOnTouchListener(this);
    }

    /**
     * 内部item居中处理
     *
     * @param view
     */
    private void setViewToCenter(@NonNull final View view) {
        if (view == null) {
            return;
        }
        // Posted so that the view's position and width are valid. Example: a tab at x 500 with
        // width 100 has its center at 550; in a 400-pixel-wide scroller it scrolls to 350, which
        // places that center in the middle.
        post(new Runnable() {
            @Override
            public void run() {
                int scrollerWidth = getWidth();
                int center = (int) view.getX() + view.getWidth() / 2;
                FreedomSlidingTabLayout.this.smoothScrollTo(center - scrollerWidth / 2, 0);
                if (showIndicator) {
                    // Centers the indicator under the tab. Example: a tab with left 100 and width
                    // 80, and an indicator with left 0 and width 48, gives 100 + (80 - 48) / 2 =
                    // 116 as the target translationX.
                    float marginsAndWidth = view.getWidth() - mIndicator.getWidth();
                    float marginsLeft = view.getLeft() - mIndicator.getLeft() + marginsAndWidth / 2;
                    mIndicatorAnimator.setFloatValues(marginsLeft);
                    mIndicatorAnimator.start();
                }
            }
        });

    }

    /**
     * Polls the scroll position every 10 ms. It reports FLING while the position keeps changing
     * and IDLE once two samples in a row match, then stops re-posting itself.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // currentX holds the previous sample. The -9999999 starting value never equals a real
            // scroll position, so the first poll always reports FLING.
            if (getScrollX() == currentX) {
                //滚动停止  取消监听线程
                scrollType = ScrollType.IDLE;
                if (onScrollChangeListener != null) {
                    onScrollChangeListener.onScrollChanged(scrollType);
                }
                mHandler.removeCallbacks(this);
                return;
            } else {
                //滚动开始(手指快抬起)
                scrollType = ScrollType.FLING;
                if (onScrollChangeListener != null) {
                    onScrollChangeListener.onScrollChanged(scrollType);
                }
                // Keeps this sample so the next run can compare against it.
                currentX = getScrollX();
                //继续监听
                mHandler.postDelayed(scrollRunnable, 10L);
            }
        }
    };
    private FreedomSlidingTabLayout.OnScrollChangeListener onScrollChangeListener;
    private OnItemChangeListener onItemChangeListener;


    /**
     * 设置tab的数据
     *
     * @param data
     * @param <T>
     */
    public <T extends ItemBean> void setTabData(List<T> data) {
        // Copies the items into the layout's own list, so later changes to the caller's list have
        // no effect until the data is set again.
        itemList.clear();
        itemList.addAll(data);
        initChildView();
    }

    public void setTabDataWithString(List<String> data) {
        itemList.clear();
        for (final String itemName : data) {
            // Wraps each string in an ItemBean that returns it, so string data takes the same path
            // as setTabData.
            itemList.add(new ItemBean() {
                @Override
                public String getItemName() {
                    return itemName;
                }
            });
        }
        initChildView();
    }

    /**
     * 设置当前选中，并通知监听
     *
     * @param position
     */
    public void setCurrentItem(final int position) {
        // getChildAt returns null for an index outside the children, so an out-of-range position
        // does nothing.
        View currentItem = parentLayout.getChildAt(position);
        if (currentItem == null) {
            return;
        }
        moveView(currentItem, position, true);

    }

    /**
     * 设置当前选中，是否通知监听可配置
     *
     * @param position
     * @param noticeListener
     */
    public void setCurrentItem(final int position, boolean noticeListener) {
        // Passing false updates the centering and colors without calling listeners or moving the
        // pagers. A null child is handled in moveView.
        View currentItem = parentLayout.getChildAt(position);
        moveView(currentItem, position, noticeListener);

    }


    /**
     * 通知数据变化
     */
    public void notifyDataSetChange() {
        // Rebuilds from the current itemList, which also resets the selection to the first tab.
        initChildView();
    }


    /**
     * 更新替换某一个item
     *
     * @param position
     * @param title
     */
    public void notifyItemInPosition(int position, final String title) {
        // The position is checked against the child count, not the list size. Only the bean and
        // that one TextView are replaced; the other tabs are left alone.
        if (position >= 0 && position < parentLayout.getChildCount()) {
            TextView lastChild = (TextView) parentLayout.getChildAt(position);
            itemList.remove(position);
            itemList.add(position, new ItemBean() {
                @Override
                public String getItemName() {
                    return title;
                }
            });
            lastChild.setText(title);
            lastChild.setTag(position);
            lastChild.getPaint().setTextSize(itemTextSize);

            // The text color follows whether this tab is the selected one.
            if (position == currentPosition) {
                lastChild.setTextColor(itemSelectTextColor);
            } else {
                lastChild.setTextColor(itemTextColor);
            }

        } else {
            // Out-of-range positions print a stack trace instead of throwing.
            new IndexOutOfBoundsException().printStackTrace();
        }
    }

    public void setOnScrollChangeListener(FreedomSlidingTabLayout.OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    public boolean onTouch(View v, @NonNull MotionEvent event) {
        // ACTION_MOVE reports TOUCH_SCROLL and cancels polling while the finger drives the scroll.
        // ACTION_UP starts polling so the fling after release is tracked until it stops.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mHandler.post(scrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollType = ScrollType.TOUCH_SCROLL;
                if (onScrollChangeListener != null) {
                    onScrollChangeListener.onScrollChanged(ScrollType.TOUCH_SCROLL);
                }
                mHandler.removeCallbacks(scrollRunnable);
                break;

        }
        // The scroll view handles the event here. Its return value decides whether the framework
        // also passes the event to onTouchEvent.
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(@NonNull View view) {
        // The tag was set to the index in initChildView, so the string parses back to that
        // position.
        int position = Integer.valueOf(view.getTag().toString());
        if (currentPosition == position) {
            return;
        }
        moveView(view, position, true);
    }

    /**
     * Scrolls the tab to the center first, then updates the selection. Callbacks and pager sync
     * follow only when noticeListener is true.
     */
    private void moveView(View currentItem, int position, boolean noticeListener) {
        if (currentItem == null) {
            return;
        }
        setViewToCenter(currentItem);
        setItemSelectChange(position);
        if (!noticeListener) return;
        if (onScrollChangeListener != null) {
            // Resetting the sentinel makes the restarted poll report at least one FLING before
            // IDLE while the smooth scroll runs.
            currentX = -9999999;
            mHandler.post(scrollRunnable);
            onScrollChangeListener.onItemSelset(currentItem, currentPosition);
        }
        if (onItemChangeListener != null) {
            // The bean passed to the listener comes from itemList at the newly selected position.
            onItemChangeListener.onItemSelset(currentItem, currentPosition, itemList.get(currentPosition));
        }
        // currentPosition is already updated here, so the pager's page-selected callback sees the
        // same position and does not call setCurrentItem again.
        if (viewpager != null) {
            viewpager.setCurrentItem(currentPosition);
        }
        if (viewpager2 != null) {
            viewpager2.setCurrentItem(currentPosition);
        }
    }

    public interface OnScrollChangeListener {
        public void onScrollChanged(ScrollType scrollType);

        public void onItemSelset(View view, int position);
    }

    /**
     * Scroll states sent to OnScrollChangeListener: IDLE when polling finds no movement,
     * TOUCH_SCROLL on finger drags, and FLING while the position still changes after release.
     */
    public enum ScrollType {
        /**
         * 空闲状态 静止状态也属于空闲
         */
        IDLE,
        /**
         * 滚动控件的手势，就是ACTION_MOVE
         */
        TOUCH_SCROLL,
        /**
         * 当手指快要离开控件的时候，就是手指已经不在控制滚动了，就是FLING
         */
        FLING
    }

    /**
     * The only data each tab needs is the text that getItemName returns.
     */
    public interface ItemBean {

        public String getItemName();
    }

    public void setScrollMonitorInterval(int scrollMonitorInterval) {
        this.scrollMonitorInterval = scrollMonitorInterval;
    }

    public void setItemSelectTextColor(int itemSelectTextColor) {
        this.itemSelectTextColor = itemSelectTextColor;
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    public void setItemMargins(float itemMargins) {
        this.itemMargins = itemMargins;
    }

    public void setItemBackGround(int itemBackGround) {
        this.itemBackGround = itemBackGround;
    }

    public void setItemTextStyle(int itemTextStyle) {
        this.itemTextStyle = itemTextStyle;
    }

    public void setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
    }


    /**
     * When set, these pagers are moved to each tab selection that notifies listeners.
     */
    private ViewPager viewpager;
    private ViewPager2 viewpager2;

    /**
     * ViewPager 联动显示
     *
     * @param viewpager
     */
    public void setViewPager(ViewPager viewpager) {
        this.viewpager = viewpager;
        // Page selection in the pager moves the tab selection with listeners notified, unless the
        // tab is already at that position.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (currentPosition != i) {
                    setCurrentItem(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * ViewPager 联动显示
     *
     * @param viewpager
     */
    public void setViewPager2(ViewPager2 viewpager) {
        this.viewpager2 = viewpager;
        // A page change in the pager moves the tab selection with listeners notified, unless the
        // tab is already at that position.
        final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (currentPosition != position) {
                    setCurrentItem(position);
                }
            }
        };
        viewpager2.registerOnPageChangeCallback(pageChangeCallback);

        // 避免造成ViewPager2内存泄露
        if (viewpager2.getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) viewpager2.getContext()).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // On the activity's destroy, the callback is unregistered and the pager
                    // reference dropped. This happens only when the pager's context is an
                    // AppCompatActivity.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        viewpager.unregisterOnPageChangeCallback(pageChangeCallback);
                        viewpager2 = null;
                    }
                }
            });
        }
    }

    /**
     * Called on each notified selection with the tab view, its index and its ItemBean.
     */
    public interface OnItemChangeListener<T> {

        public void onItemSelset(View view, int position, T bean);
    }
}
