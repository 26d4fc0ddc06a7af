// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe), whose served build sits on
// the old support library; this one works over the androidx RecyclerView. Written from this tree's
// callers: a RecyclerView whose rows slide sideways to uncover menu buttons. Dragging a row left
// uncovers its right menu, right its left menu (as filled by the SwipeMenuCreator); released past
// half the menu's width it stays open. A tap on a button reports it, a tap on a row reports the
// row, and a touch elsewhere closes the open menu.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    /** Menu sides, as SwipeMenuBridge.getDirection gives them. */
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    /** The row that is swiped or open, its menu and that menu's side. */
    private View row;
    private SwipeMenu menu;
    private int direction;
    private ValueAnimator animator;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        addOnItemTouchListener(new Swiper());
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setTranslationX(0);
                if (view == row) row = null;
            }
        });
    }

    /**
     * The creator is read on every swipe, so in this stub it may be set at any time, while the
     * library wraps the adapter and needs the creator set before setAdapter.
     */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Slides the open row back. */
    public void closeMenu() {
        if (row != null) slide(row, 0);
    }

    private boolean isOpen() {
        return row != null && row.getTranslationX() != 0;
    }

    private void slide(final View view, float to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(view.getTranslationX(), to).setDuration(200);
        animator.addUpdateListener(a -> {
            view.setTranslationX((Float) a.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    /** Fills the menu on the given side for this row; false when that side has no buttons. */
    private boolean prepare(View child, int side) {
        if (menuCreator == null) return false;
        ViewHolder holder = getChildViewHolder(child);
        SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, holder.getItemViewType());
        SwipeMenu chosen = side == LEFT_DIRECTION ? left : right;
        if (chosen.items.isEmpty() || chosen.width() <= 0) return false;
        row = child;
        menu = chosen;
        direction = side;
        return true;
    }

    /** Where button i of the open menu is drawn, in this view's coordinates. */
    private Rect buttonBounds(int i) {
        int start = direction == LEFT_DIRECTION ? row.getLeft() : row.getRight() - menu.width();
        for (int k = 0; k < i; k++) start += menu.items.get(k).width;
        SwipeMenuItem item = menu.items.get(i);
        int height = item.height < 0 ? row.getHeight() : Math.min(item.height, row.getHeight());
        int top = row.getTop() + (row.getHeight() - height) / 2;
        return new Rect(start, top, start + item.width, top + height);
    }

    /**
     * The menu buttons are painted onto the list here and are not views, while the library lays
     * them out as real views in a layout wrapped around each row.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isOpen() || menu == null) return;
        float shift = row.getTranslationX();
        canvas.save();
        if (direction == LEFT_DIRECTION) canvas.clipRect(row.getLeft(), row.getTop(), row.getLeft() + shift, row.getBottom());
        else canvas.clipRect(row.getRight() + shift, row.getTop(), row.getRight(), row.getBottom());
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            Rect box = buttonBounds(i);
            paint.setColor(item.backgroundColor);
            canvas.drawRect(box, paint);
            float textTop = box.centerY();
            if (item.image != null) {
                int w = item.image.getIntrinsicWidth(), h = item.image.getIntrinsicHeight();
                if (w <= 0 || h <= 0) w = h = box.height() / 2;
                int top = item.text == null ? box.centerY() - h / 2 : box.centerY() - h;
                item.image.setBounds(box.centerX() - w / 2, top, box.centerX() + w / 2, top + h);
                item.image.draw(canvas);
                textTop = top + h;
            }
            if (item.text != null) {
                paint.setColor(item.textColor);
                paint.setTextSize(item.textSize);
                float baseline = item.image == null ? box.centerY() - (paint.ascent() + paint.descent()) / 2 : textTop - paint.ascent();
                canvas.drawText(item.text, box.centerX(), baseline, paint);
            }
        }
        canvas.restore();
    }

    private class Swiper implements OnItemTouchListener {
        private float downX, downY, startShift;
        private View touched;
        private boolean swiping, onMenu;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    swiping = false;
                    touched = findChildViewUnder(e.getX(), e.getY());
                    onMenu = isOpen() && menuIndexAt(e.getX(), e.getY()) >= 0;
                    if (onMenu) return true;
                    if (isOpen()) {
                        closeMenu();
                        touched = null;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    if (touched == null || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(e.getY() - downY)) return false;
                    if (!prepare(touched, dx > 0 ? LEFT_DIRECTION : RIGHT_DIRECTION)) return false;
                    swiping = true;
                    startShift = row.getTranslationX();
                    downX = e.getX();
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (touched != null && itemClickListener != null && Math.abs(e.getX() - downX) < touchSlop
                            && Math.abs(e.getY() - downY) < touchSlop) {
                        int position = getChildAdapterPosition(touched);
                        if (position != NO_POSITION) itemClickListener.onItemClick(touched, position);
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int action = e.getActionMasked();
            if (swiping) {
                int width = menu.width();
                float shift = startShift + e.getX() - downX;
                shift = direction == LEFT_DIRECTION ? Math.max(0, Math.min(shift, width)) : Math.min(0, Math.max(shift, -width));
                if (action == MotionEvent.ACTION_MOVE) {
                    row.setTranslationX(shift);
                    invalidate();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    slide(row, Math.abs(shift) > width / 2f ? direction * width : 0);
                    swiping = false;
                }
            } else if (onMenu && action == MotionEvent.ACTION_UP) {
                int index = menuIndexAt(e.getX(), e.getY());
                int position = getChildAdapterPosition(row);
                if (index >= 0 && menuItemClickListener != null && position != NO_POSITION) {
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(SwipeMenuRecyclerView.this, direction, position, index));
                }
                onMenu = false;
            }
        }

        private int menuIndexAt(float x, float y) {
            for (int i = 0; menu != null && row != null && i < menu.items.size(); i++) {
                if (buttonBounds(i).contains((int) x, (int) y)) return i;
            }
            return -1;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
