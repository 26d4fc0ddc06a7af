/*
 * Shows a list of strings one at a time as a vertical ticker. A runnable posted in init fires
 * every loopTime ms and moves currentPosition forward, wrapping at the end. It slides the visible
 * child up and out while a new TextView for the next string slides in from below and fades in.
 * setData replaces the list and shows item 0 without animation. Pressing an item pauses the
 * advance, and a short tap without dragging reports currentPosition to the OnItemClickListener.
 */
package com.pelrolio.communitycomponent.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.communitycomponent.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * @description : 循环播放数据的TextView
 */
public class LooperTextView extends FrameLayout {
    //动画播放时间
    private long animatorTime = 800;
    //自动循环时间
    private long loopTime = 3000;
    /**
     * setData copies the caller's list into this one, so later changes to the caller's list do not
     * show here.
     */
    private ArrayList<String> data;
    //循环播放开关
    private boolean looperIsStop = false;
    //缓存池
    private HashMap<String, TextView> viewPool = new HashMap<>();
    /**
     * After each wrap this stays below data.size(), so it indexes the string now on screen.
     */
    private int currentPosition = 0;
    //首次移动时的点坐标
    private Point lastPoint;

    public LooperTextView(@NonNull Context context) {
        super(context);
        init();
    }

    private Runnable animatorRunable = new Runnable() {
        @Override
        public void run() {
            // When paused or empty the step is skipped, but the runnable still reposts below, so
            // startLooper resumes cycling without posting again.
            if (!looperIsStop && getItemCount() > 0) {
                //position若到达最后一条 继续循环到第一条
                currentPosition++;
                // With 3 items and currentPosition 2, the increment gives 3 and 3 % 3 = 0, so the
                // first item comes back.
                int currentPosition1 = currentPosition % data.size();
                addViewToParent(getView(currentPosition1));
                currentPosition = currentPosition1;
            }
            // loopTime is read on every run, so a value from setLoopTime applies from the next
            // cycle.
            LooperTextView.this.postDelayed(this, loopTime);
        }
    };

    public LooperTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LooperTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        data = new ArrayList<>();
        setClickable(true);
        // The first advance comes loopTime ms after construction; setData shows the first item.
        this.postDelayed(animatorRunable, loopTime);
    }

    public int getItemCount() {
        return data.size();
    }

    public void startLooper() {
        looperIsStop = false;
    }

    public void stopLooper() {
        looperIsStop = true;
    }

    //设置数据源并显示第一条
    public void setData(ArrayList<String> data) {
        viewPool.clear();
        this.data.clear();
        this.data.addAll(data);
        // With an empty list the current children stay on screen, and the runnable stops advancing
        // because getItemCount returns 0.
        if (this.data.size() > 0) {
            // removeAllViews also drops any item still animating out, and the first item is added
            // with no animation.
            removeAllViews();
            addView(createItemView(0));
            currentPosition = 0;
        }
    }

    //设置新数据代替数据源中相同下标的替身
    public void notifyItemInPosition(String newData, int position) {
        // Only the stored string changes. A view already created for this position keeps its old
        // text. A position outside the list makes ArrayList.remove throw
        // IndexOutOfBoundsException.
        viewPool.remove(String.valueOf(position));
        data.remove(position);
        data.add(position, newData);
    }

    //播放移出动画和进入动画
    private void addViewToParent(View view) {
        // The out-animation must start first: it targets child 0, which is still the old item
        // until setAnimatorIn appends the new one.
        setAnimatorOut();
        setAnimatorIn(view);
    }

    private void setAnimatorIn(final View view) {
        addView(view);
        //更新View的状态为不可见
        view.setVisibility(INVISIBLE);
        // The new item starts one container height below and rises to 0; at 40 px tall it moves
        // from 40 to 0.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", getMeasuredHeight(), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(alpha);
        animatorSet.setDuration(animatorTime);
        //在播放动画之前更新View的状态为可见
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view stays hidden until the animator applies its start values, so it is
                // never drawn at its final position first.
                view.setVisibility(VISIBLE);
                super.onAnimationStart(animation);
            }
        });
        animatorSet.start();
    }

    private void setAnimatorOut() {
        // Nothing is animated out when there is no child yet, as when setData has only received
        // empty lists.
        if (getChildCount() <= 0) {
            return;
        }
        // The cast holds because createItemView makes every child this class adds.
        TextView view = (TextView) getChildAt(0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, -getMeasuredHeight());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(alpha);
        animatorSet.setDuration(animatorTime);
        //动画播放结束后删除该View
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the old item at the end leaves the incoming item as child 0 for the
                // next cycle.
                removeView(view);
            }
        });
        animatorSet.start();
    }

    //从缓存池中取出或者创建新的
    private TextView getView(int position) {
        TextView textView = viewPool.get(String.valueOf(position));
        if (textView == null) {
            textView = createItemView(position);
        }
        return textView;
    }

    //创建条目TextView
    @SuppressLint("ClickableViewAccessibility")
    public TextView createItemView(final int position) {
        TextView textView = new TextView(getContext());
        // Width is 70% of this view's width at creation time. Before the first layout pass that
        // width is 0, so the item fills the width instead.
        LayoutParams layoutParams = new LayoutParams(getWidth() > 0 ? (int) (getWidth() * 0.7) : LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getContext(), 12));
        // Margins and padding are raw pixels, while the height is converted from 12 dp.
        layoutParams.setMargins(20, 10, 20, 10);
        textView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_bbc0c7, null));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(20, 0, 0, 0);
        textView.setText(data.get(position));
        textView.setClickable(true);
        // The tag holds the creation position, but the click callback reports currentPosition
        // instead.
        textView.setTag(position);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(layoutParams);
        textView.setOnTouchListener(childTouchListener);
        textView.setFocusable(true);
        return textView;
    }

    //是否产生过滑动
    private boolean isActionMove = false;

    //子view的触摸事件监听
    private View.OnTouchListener childTouchListener = new OnTouchListener() {
        private long firstTime = 0;
        // This threshold is in pixels and is compared with the straight-line distance moved.
        private long moveSensitivity = 10;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    firstTime = System.currentTimeMillis();
                    // Pausing only sets the flag, so the runnable keeps reposting without
                    // advancing while the finger is down.
                    stopLooper();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The reference point is taken at the first MOVE, not at DOWN. Moving 6 px
                    // across and 8 px down gives exactly 10, which is not above 10, so it still
                    // counts as a tap.
                    if (lastPoint == null) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        lastPoint = new Point(x, y);
                    } else {
                        double moveX = Math.pow(event.getX() - lastPoint.x, 2);
                        double moveY = Math.pow(event.getY() - lastPoint.y, 2);
                        double moveLength = Math.pow((moveX + moveY), 0.5);
                        if (moveLength > moveSensitivity) {
                            isActionMove = true;
                        }
                    }
                    break;
                // A cancelled gesture resumes cycling and resets the drag state but never reports
                // a click.
                case MotionEvent.ACTION_CANCEL:
                    startLooper();
                    isActionMove = false;
                    lastPoint = null;
                    break;
                case MotionEvent.ACTION_UP:
                    long endTime = System.currentTimeMillis();
                    //如果用户按下和抬起时间超过500毫秒或者中间产生过滑动，则不执行点击事件
                    if ((endTime - firstTime) < 500 && !isActionMove && onClickListener != null) {
                        // The callback gets the index of the item on screen, not the tag stored on
                        // view v.
                        onClickListener.onCLick(v, currentPosition);
                    }
                    startLooper();
                    isActionMove = false;
                    lastPoint = null;
                    break;
            }
            // The touch is forwarded to this container's own onTouchEvent. Because init made the
            // container clickable, that call returns true, so the child keeps receiving the rest
            // of the gesture.
            return onTouchEvent(event);
        }
    };

    public interface OnItemClickListener {
        void onCLick(View view, int position);
    }

    private OnItemClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        onClickListener = clickListener;
    }

    /**
     * 设置动画时间 默认800毫秒
     */
    public void setAnimatorTime(long animatorTime) {
        // A new duration applies only to animations started afterwards, since each AnimatorSet
        // reads animatorTime when it is built.
        this.animatorTime = animatorTime;
    }

    /**
     * 设置轮播时间 默认3000
     */
    public void setLoopTime(long loopTime) {
        this.loopTime = loopTime;
    }
}
