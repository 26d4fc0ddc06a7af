// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.utils.TimeProgress;

/**
 * Holds the control layers (ControlLayerView children) and shows one of them at a time. A tap
 * shows or hides the current layer's controls (they hide again after
 * {@link #AUTO_HIDE_MS} while playing). Drags, unless locked or turned off: horizontal seeks,
 * vertical goes to the gesture proxy (left or right half). A tips view in the middle shows a
 * text with an icon.
 */
public class ControlGroupView extends FrameLayout {

    public static final long AUTO_HIDE_MS = 4000;
    /** A drag across the whole width seeks this far at most. */
    private static final long SEEK_SPAN_MS = 5 * 60 * 1000;

    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_HORIZONTAL = 1;
    private static final int SCROLL_LEFT = 2;
    private static final int SCROLL_RIGHT = 3;

    private IPlayer player;
    private ControlLayerView currentLayer;
    private GestureDetectorHelper.SimpleGestureListenerExtendProxy gestureProxy;
    private boolean useGestureDetector = true;
    private boolean locked;
    private TextView tipsView;
    private final GestureDetector gestureDetector;
    private MotionEvent previousEvent;
    private int scrollMode = SCROLL_NONE;
    private long seekStartMs;
    private long seekTargetMs = -1;

    public ControlGroupView(Context context) {
        this(context, null);
    }

    public ControlGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggle();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return onDrag(e1, e2, distanceX, distanceY);
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ControlLayerView) {
            ControlLayerView layer = (ControlLayerView) child;
            layer.setControlGroup(this);
            layer.setPlayer(player);
            if (currentLayer == null) {
                currentLayer = layer;
            }
        }
    }

    public IPlayer getPlayer() {
        return player;
    }

    public void setPlayer(IPlayer player) {
        this.player = player;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ControlLayerView) {
                ((ControlLayerView) getChildAt(i)).setPlayer(player);
            }
        }
    }

    /** Shows the layer with this id and hides the others; returns it (null when absent). */
    public ControlLayerView switchControlLayer(int layerId) {
        ControlLayerView found = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ControlLayerView) {
                boolean match = child.getId() == layerId;
                child.setVisibility(match ? View.VISIBLE : View.GONE);
                if (match) {
                    found = (ControlLayerView) child;
                }
            }
        }
        if (found != null) {
            currentLayer = found;
        }
        return found;
    }

    /** Shows the current layer's controls; while playing they hide again after a while. */
    public void show() {
        removeCallbacks(autoHide);
        if (currentLayer != null) {
            currentLayer.setVisibilityByInteractionArea(View.VISIBLE, true);
        }
        if (player != null && player.isPlaying()) {
            postDelayed(autoHide, AUTO_HIDE_MS);
        }
    }

    public void hide() {
        removeCallbacks(autoHide);
        if (currentLayer != null) {
            currentLayer.setVisibilityByInteractionArea(View.GONE, true);
        }
    }

    private final Runnable autoHide = this::hide;

    private void toggle() {
        if (currentLayer != null && currentLayer.isVisibleByInteractionArea()) {
            hide();
        } else {
            show();
        }
    }

    /** Moves the layers' progress display to the position (the player is not moved). */
    public void seekTo(long positionMs) {
        long duration = player != null ? player.getDuration() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ControlLayerView) {
                ((ControlLayerView) getChildAt(i)).updateProgress(positionMs, duration);
            }
        }
    }

    public boolean isLocked() {
        return locked;
    }

    /** Locks out the drags; returns the new lock state. */
    public boolean setLocked(boolean locked) {
        this.locked = locked;
        return locked;
    }

    public void setGestureProxy(GestureDetectorHelper.SimpleGestureListenerExtendProxy proxy) {
        gestureProxy = proxy;
    }

    /** Turns the drag gestures on or off; a non-null proxy replaces the gesture proxy. */
    public void setUseGestureDetector(boolean use, GestureDetectorHelper.SimpleGestureListenerExtendProxy proxy) {
        useGestureDetector = use;
        if (proxy != null) {
            gestureProxy = proxy;
        }
    }

    /** Shows (or hides) the tips view: text over an icon (iconRes -1 or 0: none). */
    public void showTipsView(boolean show, String text, int iconRes) {
        if (!show) {
            if (tipsView != null) {
                tipsView.setVisibility(View.GONE);
            }
            return;
        }
        if (tipsView == null) {
            tipsView = new TextView(getContext());
            tipsView.setTextColor(Color.WHITE);
            tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tipsView.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tipsView.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xB3000000);
            background.setCornerRadius(pad);
            tipsView.setBackground(background);
            addView(tipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        tipsView.setText(text);
        tipsView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes > 0 ? iconRes : 0, 0, 0);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.bringToFront();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureProxy != null && gestureProxy.onTouchEvent(event)) {
            return true;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (scrollMode == SCROLL_HORIZONTAL) {
                showTipsView(false, null, -1);
                if (player != null && seekTargetMs >= 0 && action == MotionEvent.ACTION_UP) {
                    player.seekTo(seekTargetMs);
                }
            }
            scrollMode = SCROLL_NONE;
            seekTargetMs = -1;
            recyclePrevious();
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            recyclePrevious();
            previousEvent = MotionEvent.obtain(event);
        }
        return handled || super.onTouchEvent(event);
    }

    private void recyclePrevious() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
    }

    private boolean onDrag(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!useGestureDetector || locked || e1 == null || getWidth() == 0) {
            return false;
        }
        if (scrollMode == SCROLL_NONE) {
            if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                scrollMode = SCROLL_HORIZONTAL;
                seekStartMs = player != null ? player.getCurrentPosition() : 0;
            } else {
                scrollMode = e1.getX() < getWidth() / 2f ? SCROLL_LEFT : SCROLL_RIGHT;
            }
        }
        MotionEvent previous = previousEvent != null ? previousEvent : e1;
        if (scrollMode == SCROLL_LEFT) {
            return gestureProxy != null && gestureProxy.onScrollLongitudinalLeft(e1, e2, previous, distanceX, distanceY);
        }
        if (scrollMode == SCROLL_RIGHT) {
            return gestureProxy != null && gestureProxy.onScrollLongitudinalRight(e1, e2, previous, distanceX, distanceY);
        }
        if (player == null || player.getDuration() <= 0) {
            return false;
        }
        long duration = player.getDuration();
        long span = Math.min(duration, SEEK_SPAN_MS);
        long delta = (long) ((e2.getX() - e1.getX()) / getWidth() * span);
        seekTargetMs = Math.max(0, Math.min(duration, seekStartMs + delta));
        showTipsView(true, TimeProgress.stringForTime(seekTargetMs) + "/" + TimeProgress.stringForTime(duration), -1);
        seekTo(seekTargetMs);
        return true;
    }
}
