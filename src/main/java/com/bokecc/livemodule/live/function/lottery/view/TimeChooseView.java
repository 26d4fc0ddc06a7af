/*
 * Shows lottery participants in a ListView sized to exactly one item and spins it like a wheel
 * until it stops on a chosen entry. A main-looper Handler drives the motion: WHAT_SCROLL messages
 * scroll by the current speed every 16 ms, stop() ramps that speed down to MIN_SCROLL_SPEED with a
 * ValueAnimator, WHAT_DECREASE messages then slow down linearly over a computed distance, and
 * WHAT_END fixes rounding and notifies AutoScrollEndListener. WheelAdapter switches between a
 * near-endless looping count and a padded finite list. Manual scrolling snaps to item boundaries
 * and reports selection, a minute value and a delayed UI-finished event through listeners.
 */
package com.bokecc.livemodule.live.function.lottery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bokecc.common.utils.Tools;
import com.bokecc.dwlivedemo.R;
import com.bokecc.livemodule.live.chat.util.DensityUtil;
import com.bokecc.sdk.mobile.live.pojo.LotteryUserInfo;

import java.util.ArrayList;
import java.util.List;

public class TimeChooseView extends ListView implements AbsListView.OnScrollListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 用于点击更多回调使用
     */
    private OnClickMoreListener onClickMoreListener;

    /**
     * Created during field initialization, which runs after the ListView super constructor, so
     * getContext() already returns the constructor's context. setData copies items into this
     * adapter-owned list.
     */
    private WheelAdapter mAdapter = new WheelAdapter(getContext(), new ArrayList<LotteryUserInfo>());

    /**
     * Duration in ms of each snap smoothScrollBy, and also the delay before the UI-finished
     * callback runs.
     */
    public static final int SMOOTH_SCROLL_DURATION = 1200;

    /**
     * Speed in px per 16 ms tick that stop() ramps down to before the distance-based slowdown
     * begins.
     */
    private static final int MIN_SCROLL_SPEED = 72;
    /**
     * 开始减速到静止的速度
     */
    private static final int MAX_STOP_SPEED = 0;
    /**
     * 减速到静止的时间
     */
    private static final int DECREASE_SPEED_DURATION = 400;

    /**
     * Handler message that scrolls by the current speed and posts itself again, so only one chain
     * of these messages may be queued.
     */
    private static final int WHAT_SCROLL = 1;
    /**
     * 开始减速
     */
    private static final int WHAT_DECREASE = 2;
    /**
     * 静止
     */
    private static final int WHAT_END = 3;

    /**
     * Caller's list, kept for index lookups in getListViewScrollY and onGlobalLayout; the adapter
     * holds its own copy.
     */
    private List<LotteryUserInfo> list;

    /**
     * 每个item的高度，单位px。
     */
    private int itemHeightPixels = 0;

    /**
     * Runs SMOOTH_SCROLL_DURATION ms after a manual scroll goes idle, unless a new scroll state
     * cancels it first.
     */
    private OnScrollUiFinishedListener mUiFinishedListener;

    /**
     * Item and view height in dp; onMeasure and getView both use it, so exactly one item fills the
     * view.
     */
    private static final int HEIGHT = 85;

    private static final int WIDTH = 60;

    /**
     * 当前选中position
     */
    private int mCurrentPosition = -1;

    /**
     * Gets the minute value (5, 10, 15...) of the current position each time a manual scroll
     * settles.
     */
    private OnScrollFinishedListener mListener;

    private OnWheelChangeListener mOnWheelChangeListener;

    private Handler mHandler;

    /**
     * Speed passed to start(); stop() animates from it down to MIN_SCROLL_SPEED.
     */
    private int mMaxScrollSpeed;

    private ValueAnimator mScrollSpeedAnimator;

    /**
     * 当前滚动速度
     */
    private int mCrtScrollSpeed;

    /**
     * Unrounded speed during the slowdown phase, so the small mDelta steps are not lost to
     * rounding.
     */
    private float mFloatSpeed;

    /**
     * Speed lost per tick in the slowdown phase, chosen so the speeds add up to mDistance.
     */
    private float mDelta;

    /**
     * 期望滚动的总距离
     */
    private int mDistance = -1;

    /**
     * 已经滚动的距离
     */
    private int mActualDistance;

    /**
     * Index in list of the entry the wheel must stop on; set by stop() and read on the first
     * WHAT_DECREASE.
     */
    private int mFinalIndex;

    private AutoScrollEndListener mAutoScrollListener;

    public TimeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor ends here, so mHandler exists and the 16 ms scroll loop is running from
        // construction, at speed 0 until start() is called.
        this.init();
    }

    public TimeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public TimeChooseView(Context context) {
        super(context);
        this.init();
    }

    public void start(final int speed) {
        Tools.log("setLotteryAction", "start list == " + (list != null && list.size() != 0 ? list.size() : "null"));
        // Looping makes the adapter count Integer.MAX_VALUE, so the wheel can scroll forward
        // without reaching an end.
        mAdapter.setLoop(true);
        // 复位
        mCurrentPosition = 0;
        mActualDistance = 0;
        mMaxScrollSpeed = speed;
        mCrtScrollSpeed = speed;
        // Removing queued WHAT_SCROLL first keeps a single self-reposting chain; a second chain
        // would scroll twice per frame.
        mHandler.removeMessages(WHAT_SCROLL);
        mHandler.sendEmptyMessage(WHAT_SCROLL);
    }

    public void stop(final int finalIndex) {
        Tools.log("setLotteryAction", "stop list == " + (list != null && list.size() != 0 ? list.size() : "null"));
        mAdapter.setLoop(false);
        // -1 tells the first WHAT_DECREASE message to compute the landing distance from wherever
        // the list is at that moment.
        mDistance = -1;
        mFinalIndex = finalIndex;
        if (null != mScrollSpeedAnimator) {
            // Listeners are removed before cancel() because cancelling an animator calls
            // onAnimationEnd, which would otherwise queue an early WHAT_DECREASE.
            mScrollSpeedAnimator.removeUpdateListener(mUpdateListener);
            mScrollSpeedAnimator.removeAllListeners();
            mScrollSpeedAnimator.cancel();
        }
        mScrollSpeedAnimator = ValueAnimator.ofInt(mMaxScrollSpeed, MIN_SCROLL_SPEED);
        mScrollSpeedAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Ends the constant-speed chain so only the slowdown messages move the list from
                // here on.
                mHandler.removeMessages(WHAT_SCROLL);
                mHandler.sendEmptyMessage(WHAT_DECREASE);
            }
        });
        mScrollSpeedAnimator.addUpdateListener(mUpdateListener);
        mScrollSpeedAnimator.setDuration(DECREASE_SPEED_DURATION);
        mScrollSpeedAnimator.start();
        // Scrolling continues while the animator lowers mCrtScrollSpeed; each WHAT_SCROLL tick
        // reads the latest value.
        mHandler.removeMessages(WHAT_SCROLL);
        mHandler.sendEmptyMessage(WHAT_SCROLL);

    }

    private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Written on the main thread by the animator and read by the WHAT_SCROLL handler,
            // which runs on the main looper too.
            mCrtScrollSpeed = (int) animation.getAnimatedValue();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancel() can fire the end listener that queues WHAT_DECREASE, so the handler is cleared
        // afterwards; the null token removes every pending message.
        if (null != mScrollSpeedAnimator) {
            mScrollSpeedAnimator.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setItems(List<LotteryUserInfo> list) {
        // The field is assigned before _setItems checks the list, so an empty list is stored even
        // though the call throws.
        this.list = list;
        this._setItems(list);
    }

    public void setItem(LotteryUserInfo lotteryUserInfo) {
        List<LotteryUserInfo> list = new ArrayList<>();
        list.add(lotteryUserInfo);
        this.list = list;
        this._setItems(list);
    }

    public void setOffset(int offset) {
        // Only checks the range 1 to 3 and throws IllegalArgumentException outside it; nothing is
        // stored.
        if (offset < 1 || offset > 3) {
            throw new IllegalArgumentException("Offset must between 1 and 3");
        }
    }

    private Runnable mScrollFinishRunnable = new Runnable() {
        @Override
        public void run() {
            callScrollUiFinished();
        }
    };

    /**
     * Returns how many pixels the content must scroll up to bring the item at finishIndex to the
     * top of the view, going round the end of the list when the target lies before the first
     * visible entry. The first child's index comes from list.indexOf, which returns the first
     * equal entry.
     */
    private int getListViewScrollY(ListView listView, int finishIndex) {
        int height = 0;
        TimeChooseItemView firstView = (TimeChooseItemView) listView.getChildAt(0);
        int y = firstView.getTop();
        LotteryUserInfo lotteryUserInfo = firstView.getData();
        int firstIndex = list.indexOf(lotteryUserInfo);
        int itemHeight = DensityUtil.dp2px(getContext(), HEIGHT);
        // First child fully at or below the top: count whole items from it, e.g. y=0, 100 px
        // items, first 3, finish 5 gives 200; finish 1 in a list of 10 wraps as 10-3+1=8 items,
        // 800.
        if (y >= 0) {
            if (finishIndex >= firstIndex) {
                height += y + itemHeight * (finishIndex - firstIndex);
            } else {
                int indexDistance = list.size() - firstIndex + finishIndex;
                height += y + itemHeight * indexDistance;
            }
        } else {
            // y < 0
            if (finishIndex > firstIndex) {
                // First child partly above the top, so y+itemHeight is the top of the next child
                // and counting starts one item later. E.g. y=-20, 100 px, list size 10, first 3,
                // finish 3: 80 + 9*100 = 980.
                y = y + itemHeight;
                height += y + itemHeight * (finishIndex - firstIndex - 1);
            } else {
                y = y + itemHeight;
                int indexDistance = list.size() - 1 - firstIndex + finishIndex;
                height += y + itemHeight * indexDistance;
            }
        }
        return height;
    }

    public void setAutoScrollEndListener(AutoScrollEndListener listener) {
        mAutoScrollListener = listener;
    }

    /**
     * <p/> init wheel view data adapter and listener etc.
     */
    private void init() {
        // Bound to the main looper so scrolling, the animator callbacks and listener calls all run
        // on the UI thread in order.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHAT_SCROLL:
                        scrollListBy(crtSpeed());
                        // Reposting every 16 ms gives roughly one scroll step per frame until the
                        // message is removed.
                        sendEmptyMessageDelayed(WHAT_SCROLL, 16);
                        break;
                    case WHAT_DECREASE:
                        if (mDistance == -1) {
                            mDistance = getListViewScrollY(TimeChooseView.this, mFinalIndex);
                            // Speeds 72, 72-d, ... down to 0 sum to (n+1)*72/2 when d = 72/n;
                            // setting n = 2D/72 - 1 makes that sum D. E.g. D=720: n=19, d≈3.79,
                            // about 20 ticks averaging 36 px.
                            mDelta = MIN_SCROLL_SPEED / (mDistance * 2 / (float) MIN_SCROLL_SPEED - 1);
                            // When the distance is 36 px or less, speed is set to 0 so no stepping
                            // happens and WHAT_END covers the whole distance.
                            mFloatSpeed = mDistance * 2 > MIN_SCROLL_SPEED ? mCrtScrollSpeed : 0;
                            mCrtScrollSpeed = Math.round(mFloatSpeed);
                        }
                        // Tracks pixels actually scrolled so WHAT_END can make up the difference
                        // left by rounding each step.
                        mActualDistance += mCrtScrollSpeed;

                        scrollListBy(mCrtScrollSpeed);

                        if (mFloatSpeed > 0) {
                            mFloatSpeed -= mDelta;
                            mCrtScrollSpeed = Math.round(mFloatSpeed);
                            sendEmptyMessageDelayed(WHAT_DECREASE, 16);
                        } else {
                            sendEmptyMessageDelayed(WHAT_END, 16);
                        }
                        break;
                    case WHAT_END:
                        // Scrolls by the leftover, positive or negative, so the total equals
                        // mDistance and the target item ends at the top.
                        scrollListBy(mDistance - mActualDistance);
                        String endInfo = "mDistance = " + mDistance + "_ mActualDistance" + mActualDistance
                                + "_finalIndex + " + mFinalIndex;
                        if (null != mAutoScrollListener) {
                            mAutoScrollListener.onScrollEnd();
                        }
                        break;
                }
            }
        };
        // Starts the scroll loop at once; it moves nothing until a non-zero speed is set.
        mHandler.sendEmptyMessage(WHAT_SCROLL);
        this.setVerticalScrollBarEnabled(false);
        this.setScrollingCacheEnabled(false);
        this.setCacheColorHint(0x00000000);
        this.setFadingEdgeLength(0);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.setDividerHeight(0);
        this.setOnScrollListener(this);
        // setNestedScrollingEnabled exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            this.setNestedScrollingEnabled(true);
        }
        // The layout listener is skipped in the layout editor; it measures the real item height
        // after the first layout.
        if (!isInEditMode()) {
            ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(this);
        }
        //初始化一些属性
        super.setAdapter(mAdapter);
        // The adapter starts in loop mode, so its count is Integer.MAX_VALUE before start() is
        // ever called.
        this.setCanLoop(true);
    }

    private int crtSpeed() {
        return mCrtScrollSpeed;
    }

    private void _setItems(List<LotteryUserInfo> list) {
        Tools.log("setLotteryAction", "_setItems list == " + (list != null && list.size() != 0 ? list.size() : "null"));
        // Null or empty data throws, so the adapter always has at least one item after a
        // successful call.
        if (list == null || list.size() == 0) {
            throw new IllegalArgumentException("data are empty");
        }
        mAdapter.setData(list);
    }

    private void setCanLoop(boolean canLoop) {
        mAdapter.setLoop(canLoop);
    }

    public void setSelectedIndexBySecond(long second) {
        // Seconds become whole minutes, then 5-minute steps: 600 s is 10 min, index 1; anything
        // under 300 s gives -1.
        final int index = ((int) (second / 60));
        int pos = this.getIndexByMinute(index);
        setSelectedIndex(pos);
    }

    /**
     * 滚到指定的位置
     * <p/> set the selected item position
     */
    public void setSelectedIndex(final int pos) {
        final int realPosition = this.getRealPosition(pos);
        // Delayed by SECTION_DELAY ms so the selection is applied after the list has laid out; the
        // current position is recomputed afterwards.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                TimeChooseView.super.setSelection(realPosition);
                TimeChooseView.this.refreshCurrentPosition();
            }
        }, SECTION_DELAY);
    }

    @Override
    public LotteryUserInfo getSelectedItem() {
        // In loop mode the adapter reduces the position modulo the data size; otherwise positions
        // past the end return the last item.
        return mAdapter.getItem(getCurrentPosition());
    }

    public static final int SECTION_DELAY = 300;

    private int getRealPosition(int pos) {
        int count = this.mAdapter.getRealCount();
        // An empty adapter maps every request to position 0.
        if (count == 0)
            return 0;
        if (mAdapter.isLoop()) {
            int startLength = Integer.MAX_VALUE / 2 / count;
        }
        return pos;
    }

    /**
     * 获取当前选中的Position
     * <p/> get current selected number position
     */
    public int getCurrentPosition() {
        // -1 means nothing has been selected yet; callers then see position 0.
        return mCurrentPosition == -1 ? 0 : mCurrentPosition;
    }

    /**
     * 调用监听方法
     * <p/> callback set listener method
     */
    private void onSelectedCallback() {
        int pos = getCurrentPosition();
        LotteryUserInfo lotteryUserInfo = this.getSelectedItem();
        if (null != this.mOnWheelChangeListener) {
            this.mOnWheelChangeListener.onItemSelected(pos, lotteryUserInfo);
        }
    }

    /**
     * Turns a snap distance into one step: up to 2 px as is, under 12 px as ±2, else a sixth, e.g.
     * -30 gives -5. Each later idle event snaps again with the remaining distance.
     */
    private int obtainSmoothDistance(float distance) {
        int finalDistance;
        if (Math.abs(distance) <= 2) {
            finalDistance = (int) distance;
        } else if (Math.abs(distance) < 12) {
            finalDistance = (distance > 0 ? 2 : -2);
        } else {
            finalDistance = (int) (distance / 6);
        }
        return finalDistance;
    }

    /**
     * <p/> refresh the view to the selected item,set the selected color and font size
     */
    private void refreshCurrentPosition() {
        // Needs a laid-out child and the height measured in onGlobalLayout; before that nothing is
        // refreshed or reported.
        if (getChildAt(0) != null && itemHeightPixels != 0) {
            int firstVisiblePosition = this.getFirstVisiblePosition();
            // In loop mode position 0 is skipped, so a list still at its start reports no
            // selection.
            if (mAdapter.isLoop() && firstVisiblePosition == 0) {
                return;
            }

            int position = firstVisiblePosition;
            float y = getChildAt(0).getY();
            // If more than half of the first child is scrolled off, the next item counts as the
            // one at the top.
            if (Math.abs(y) > itemHeightPixels / 2) {
                position += 1;
            }

            // Moves from the top row to the middle of the rows, e.g. 5 items give offset 2, so
            // first visible 12 with y=-60 on 100 px items becomes 13 then 15, and 15 % 5 = 0.
            int offset = (mAdapter.getRealCount() - 1) / 2;
            position += offset;
            this.refreshVisibleItems(firstVisiblePosition, position, offset);

            int current = 0;
            if (mAdapter.isLoop()) {
                current = mAdapter.getRealCount() == 0 ? 0 : position % mAdapter.getRealCount();
            } else {
                current = position - offset;
            }

            // The listener runs only when the index really changes, not on every scroll callback.
            if (current == mCurrentPosition) {
                return;
            }
            mCurrentPosition = current;
            this.onSelectedCallback();
        }
    }

    /**
     * 刷新所有可见的item
     * <p/> refresh all the visible items
     */
    private void refreshVisibleItems(int firstVisiblePosition, int currentPosition, int offset) {
        // Walks the adapter positions from offset before to offset after the current one,
        // converting each to a child index; positions that are not on screen yield null and are
        // skipped.
        for (int i = currentPosition - offset; i <= currentPosition + offset; i++) {
            View itemView = getChildAt(i - firstVisiblePosition);
            if (itemView != null) {
                if (itemView instanceof TimeChooseItemView) {
                    this.refreshTextView(i, currentPosition, (TimeChooseItemView) itemView);
                }
            }
        }
    }

    /**
     * refresh the item view
     */
    private void refreshTextView(int position, int currentPosition, TimeChooseItemView itemView) {
        itemView.setItemSelected(currentPosition == position);
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = this.getViewTreeObserver();
        // Removed at once, so this runs on the first layout only, even if the height read below is
        // still 0.
        observer.removeOnGlobalLayoutListener(this);
        if (getChildCount() > 0 && itemHeightPixels == 0) {
            itemHeightPixels = getChildAt(0).getHeight();
            if (itemHeightPixels == 0) {
                return;
            }
            int count = mAdapter.getRealCount();
            ViewGroup.LayoutParams params = this.getLayoutParams();
            // Sizes the layout params for every item in list; onMeasure still forces the height to
            // one item.
            params.height = itemHeightPixels * list.size();
            int first = this.getFirstVisiblePosition();
            int current = this.getCurrentPosition();
            // Unlike refreshCurrentPosition, the offset here is count/2, e.g. 4 items give 2
            // rather than 1.
            int offset = count / 2;
            this.refreshVisibleItems(first, current + offset, offset);
        }
    }

    /**
     * 设置item大小
     * <p/> measure the view
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //customize item dimen. same as item height
        int width = DensityUtil.dp2px(getContext(), WIDTH);
        int height = DensityUtil.dp2px(getContext(), HEIGHT);
        // The parent's measure specs are replaced, so the view is always exactly 60 dp by 85 dp.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // When a scroll comes to rest, the list is snapped so an item edge lines up with the
            // top.
            case OnScrollListener.SCROLL_STATE_IDLE:
                View firstChild = getChildAt(0);
                if (firstChild == null) {
                    return;
                }
                float y = firstChild.getY();
                // 如果是选中的则不进行滑动
                if ((int) y == 0) {
                    return;
                }

                if (itemHeightPixels == 0) {
                    return;
                }

                int finalY;
                // Less than half off: scroll back by y, which is negative; otherwise scroll
                // forward by y+itemHeight to the next item's top. Both go through
                // obtainSmoothDistance, so only part of the distance is covered per idle event.
                if (Math.abs(y) < itemHeightPixels / 2) {
                    finalY = obtainSmoothDistance(y);
                } else {
                    finalY = obtainSmoothDistance(y + itemHeightPixels);
                }

                smoothScrollBy(finalY, SMOOTH_SCROLL_DURATION);
                removeCallbacks(mScrollFinishRunnable);
                // Reports the minute for the current position at once, before the snap animation
                // finishes; the UI-finished callback is rescheduled to follow it.
                callScrollFinished(getMinuteByIndex(getCurrentPosition()));
                postDelayed(mScrollFinishRunnable, SMOOTH_SCROLL_DURATION);

                break;
            default:
                // Any touch or fling state cancels a pending UI-finished callback, so it only runs
                // after the list stays idle.
                removeCallbacks(mScrollFinishRunnable);
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips callbacks with no rows on screen; refreshCurrentPosition needs a child to measure.
        if (visibleItemCount != 0) {
            this.refreshCurrentPosition();
        }
    }

    private int getMinuteByIndex(int index) {
        // Index 0 is 5 minutes, index 2 is 15; getIndexByMinute reverses this for multiples of 5.
        return (index + 1) * 5;
    }

    private int getIndexByMinute(int minute) {
        return minute / 5 - 1;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener onWheelChangeListener) {
        mOnWheelChangeListener = onWheelChangeListener;
    }

    public void setOnScrollFinishListener(OnScrollFinishedListener listener) {
        this.mListener = listener;
    }

    public interface AutoScrollEndListener {
        void onScrollEnd();
    }

    public interface OnScrollFinishedListener {
        /**
         * 当列表视图滚动完毕后，会进行回调
         *
         * @param minute 所选的分钟数
         */
        void onScrollFinished(int minute);
    }

    /**
     * 注册item改变监听器
     *
     */
    public interface OnWheelChangeListener {

        /**
         * 每次item改变会执行该方法
         * <p/> callback this method every time the item changed
         */
        void onItemSelected(int index, LotteryUserInfo lotteryUserInfo);
    }

    public void setOnScrollUiFinishListener(OnScrollUiFinishedListener mUiFinishedListener) {
        this.mUiFinishedListener = mUiFinishedListener;
    }

    private void callScrollFinished(int minute) {
        if (null != mListener) {
            mListener.onScrollFinished(minute);
        }
    }

    private void callScrollUiFinished() {
        if (null != mUiFinishedListener) {
            mUiFinishedListener.onScrollUiFinished();
        }
    }

    /**
     * 为抽奖列表中的 "更多" item 注册点击监听器
     */
    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener1) {
        // Each instance keeps its own listener.
        onClickMoreListener = onClickMoreListener1;
    }

    /**
     * Adapter for wheel view
     */
    private class WheelAdapter extends BaseAdapter {
        private List<LotteryUserInfo> data = new ArrayList<>();
        private Context mContext;

        private boolean isLoop = false;

        public WheelAdapter(Context context, List<LotteryUserInfo> list) {
            data = list;
            this.mContext = context;
        }

        /**
         * Number of real entries, unlike getCount, which is Integer.MAX_VALUE when looping or 2n-1
         * otherwise.
         */
        public final int getRealCount() {
            return data.size();
        }

        @Override
        public final int getCount() {
            if (isLoop) {
                return Integer.MAX_VALUE;
            } else {
                // Finite mode pads the n entries with blank rows for 2n-1 rows in all; empty data
                // gives 0.
                return data.size() > 0 ? data.size() + data.size() - 1 : 0;
            }
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Every row counts as disabled for ListView item selection and clicks; taps are
            // handled only by the click listener set on each item view.
            return false;
        }

        @Override
        public final long getItemId(int position) {
            return isLoop ? data.size() > 0 ? position % data.size() : position : position;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public final LotteryUserInfo getItem(int position) {
            if (isLoop) {
                LotteryUserInfo localData = null;
                if (data.size() > 0) {
                    localData = data.get(position % data.size());
                }
                return localData;
            } else {
                int index = data.size() <= position ? data.size() - 1 : position;
                return data.get(index);
            }
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            int index;
            if (isLoop) {
                // Loop mode repeats the data: position p shows entry p % n.
                index = data.size() != 0 ? position % data.size() : 0;
            } else {
                // Finite mode puts n/2 blank rows before the entries, e.g. n=4: rows 0-1 blank,
                // rows 2-5 show entries 0-3, row 6 blank.
                if (position < data.size() / 2 || position >= data.size() / 2 + data.size()) {
                    index = -1;
                } else {
                    index = position - data.size() / 2;
                }
            }

            View view;
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                // A new item view is made only when ListView has none to recycle; the holder in
                // its tag lets recycled views skip the lookup.
                TimeChooseItemView itemView = new TimeChooseItemView(parent.getContext());
                itemView.setItemHeight(DensityUtil.dp2px(mContext, HEIGHT)); // 赋值
                holder.itemView = itemView;
                view = itemView;
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            if (!isLoop) {
                holder.itemView.setVisibility(index == -1 ? View.INVISIBLE : View.VISIBLE);
            }
            // Blank rows still bind entry 0 so they keep the same size while hidden.
            index = index == -1 ? 0 : index;
            final int finalPosition = index;
            if (data != null && data.size() != 0) {
                holder.itemView.setData(data.get(index));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickMoreListener != null) {
                            // Only an entry whose local avatar is the "more" icon resource
                            // triggers clickMore; other taps do nothing.
                            if (data.get(finalPosition).getLocalavatar() != 0) {
                                if (data.get(finalPosition).getLocalavatar() == R.mipmap.icon_local_more) {
                                    onClickMoreListener.clickMore();
                                }
                            }
                        }
                    }
                });
            }
            return view;
        }

        public final WheelAdapter setLoop(boolean isLoop) {
            // Refreshes only when the mode changes, since switching changes getCount and the
            // row-to-entry mapping.
            if (isLoop != this.isLoop) {
                this.isLoop = isLoop;
                super.notifyDataSetChanged();
            }
            return this;
        }

        public final WheelAdapter setData(List<LotteryUserInfo> data) {
            // The adapter's own list is cleared and refilled, so later changes to the caller's
            // list do not reach it; null leaves it empty.
            this.data.clear();
            if (null != data) {
                this.data.addAll(data);
            }
            Tools.log("setLotteryAction", "WheelAdapter setData data ==" + this.data.size());
            super.notifyDataSetChanged();
            return this;
        }

        public List<LotteryUserInfo> getData() {
            return data;
        }

        public boolean isLoop() {
            return isLoop;
        }

        private class ViewHolder {
            TimeChooseItemView itemView;
        }
    }

    public interface OnScrollUiFinishedListener {
        void onScrollUiFinished();
    }

    public interface OnClickMoreListener {
        void clickMore();
    }

}
