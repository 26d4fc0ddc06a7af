/*
 * Animates a timed round of falling sprites on a TextureView, drawing with a Canvas on its own
 * thread. The surface callbacks store the SurfaceTexture and its size and wake run() under lock.
 * run() then loops into renderOnSurface(), which lays the items out once and lets drawFrames()
 * move, draw and drop them at about a 15 ms frame period until finished is set. Touches go through
 * findItemAt(), which hit-tests the live list, and finish() ends the round, recycles bitmaps and
 * reports to the OnStateChangeListener. Each method first asks PatchProxy whether a replacement is
 * supported and, if so, returns without running its own body.
 */
package com.bokecc.redpacket.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;

import com.bokecc.redpacket.pojo.RedPacketBean;
import com.bokecc.redpacket.ui.util.DensityUtil2;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Needs start() and registration as the TextureView's SurfaceTextureListener; until
 * onSurfaceTextureAvailable supplies a texture, run() blocks on lock.
 */
public  class RedPacketRender extends Thread implements TextureView.SurfaceTextureListener {
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "abc RedPacketRender";
    /**
     * Monitor guarding surfaceTexture; onSurfaceTextureAvailable and finish() notify on it to wake
     * run() out of its wait.
     */
    private final Object lock = new Object();
    private volatile boolean finished; // 线程完成标志
    /**
     * In drawFrames a type 5 or 7 item is pushed off once (steps minus its animation frame count)
     * times 15 exceeds this; with 700 that takes 47 extra steps, since 46 * 15 = 690.
     */
    public int despawnDistance = 700; // 降落距离
    private int screenWidth, screenHeight;

    // 当前绘制中的红包
    private volatile List<RedPacketItem> items = new CopyOnWriteArrayList<>();
    private Random random = new Random();
    private final int baseSpeed = 15;
    /**
     * speed is baseSpeed / scale, so the per-frame move in drawFrames is elapsed milliseconds
     * divided by scale; the default 1.5 gives speed 10.
     */
    private float scale = 1.5f, speed = baseSpeed / scale;
    private int columnOffset = 2;

    private int goldColor = Color.parseColor("#FFDC53");
    private int whiteColor = Color.parseColor("#FFFFFF");
    private int labelColor = Color.parseColor("#FFDC53");
    private int timerColor = Color.parseColor("#FFDC53");
    private int overlayColor = Color.parseColor("#7F000000");
    private float titleTextSize = 70f;
    private float labelTextSize = 50;
    private float subLabelTextSize = 50f;
    private float timerTextSize = 70f;
    private int timerY = 100;
    /**
     * drawFrames subtracts whole elapsed seconds from this, so it acts as the round length in
     * seconds.
     */
    private long durationMs = 100;
    /**
     * Zero means not started; renderOnSurface sets it once and uses that to lay out items only on
     * the first pass.
     */
    private long startNanos = 0;
    private SurfaceTexture surfaceTexture;
    /**
     * Written by the surface callbacks and read by the render thread for layout, visibility and
     * removal bounds.
     */
    private int surfaceWidth, surfaceHeight;
    private AtomicInteger tapCount = new AtomicInteger(0);
    private Paint spritePaint, textPaint;
    private final RedPacketBitmaps bitmaps;
    private final Resources resources;
    /**
     * Items handed to the constructor; layoutItems moves them into items and then empties this
     * list.
     */
    private List<RedPacketItem> pending;
    private RedPacketItem focusedItem;

    /**
     * Sprites are fixed at 84 dp square and screen size comes from the display metrics, while the
     * drawing surface's size arrives later through the texture callbacks.
     */
    public RedPacketRender(Resources res, List<RedPacketItem> items, Context context, long durationMs, RedPacketBean bean) {
        super("TextureViewCanvas Renderer");
        this.bitmaps = new RedPacketBitmaps(bean);
        this.bitmaps.itemHeight = DensityUtil2.dpToPx(context, 84f);
        this.bitmaps.itemWidth = DensityUtil2.dpToPx(context, 84f);
        this.resources = res;
        this.screenHeight = resources.getDisplayMetrics().heightPixels;
        this.screenWidth = resources.getDisplayMetrics().widthPixels;
        this.spritePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Center alignment makes the x given to drawText the text's midpoint, so the timer and
        // label are centered on screenWidth / 2.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.pending = items;
        this.durationMs = durationMs;
        finished = false;
    }

    /**
     * Runs one drawing session on a new Surface wrapping the current texture; it returns to run()
     * when drawFrames ends, on finish or on a failed lockCanvas, and run() then waits for a
     * texture again or stops.
     */
    private void renderOnSurface() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Surface surface;
        // The texture is read under lock because onSurfaceTextureDestroyed nulls it; if it is
        // already gone, run() loops back and waits.
        synchronized (lock) {
            if (surfaceTexture != null) {
                surface = new Surface(surfaceTexture);
            } else {
                return;
            }
        }
        // Timer origin for the countdown drawn in drawFrames. Set and laid out on the first pass
        // only, so a retry after a failed lockCanvas keeps the countdown and the falling items.
        if (startNanos == 0) {
            startNanos = System.nanoTime();
            layoutItems();
        }

        drawFrames(surface, 0);
        // A Surface is created each pass, so each pass releases its own before run() retries.
        surface.release();

        // Once the round is over the list and sprites are dropped here as well as in finish().
        if (finished) {
            items.clear();
            bitmaps.recycle();
        }
    }

    /**
     * Places each pending item in one of three columns by index mod 3 (center, right, left) and
     * stacks them above the top edge, a tenth of the surface height apart per index. With
     * surfaceWidth 1080, itemWidth 252 and height 1920: range = (1080 - 756) / 6 = 54, columns sit
     * at x 414, 774 and 54, maxOffset = 37 + 54 = 91, and item 4 goes right at y = -768 + r + a
     * random 0..251.
     */
    private void layoutItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        items.clear();
        int range = (surfaceWidth - bitmaps.itemWidth * 3) / 6;
        int x0 = 0;
        int x1 = surfaceWidth - bitmaps.itemWidth;
        // Center column: (surfaceWidth - itemWidth) / 2 centers one item across the surface.
        int xc = x1 / 2;
        int x2 = x1 - range;
        int height = surfaceHeight;
        // The 15% of item width equals the left shift used when drawing type 7 items; the max
        // keeps the nextInt bound at least 1 when range is negative on a narrow surface.
        int maxOffset = Math.max(0, bitmaps.itemWidth * 15 / 100 + range);
        for (int i = 0; i < pending.size(); i++) {
            RedPacketItem item = pending.get(i);
            // 前三个不偏移，之后在 [-maxOffset, maxOffset] 内随机偏移
            int r = i < 3 ? 0 : random.nextInt(maxOffset * 2 + 1) - maxOffset;
            switch (i % 3) {
                case 0:
                    item.offsetX(xc + r);
                    // Item 0 has r = 0 and starts at y from 0 to itemHeight - 1, already on
                    // screen, so drawing does not begin with an empty visible band.
                    item.offsetY(x0 - height * i / 10 + r + random.nextInt(bitmaps.itemHeight));
                    break;
                case 1:
                    item.offsetX(x2 + r);
                    item.offsetY(x0 - height * i / 10 + r + random.nextInt(bitmaps.itemHeight));
                    break;
                case 2:
                    item.offsetX(range + r);
                    // Left-column items start a further height / 9 lower than the index spacing
                    // alone places them.
                    item.offsetY(x0 - height * i / 10 + height / 9 + r + random.nextInt(bitmaps.itemHeight));
                    break;
            }
            items.add(item);
        }
        // After this a second call would lay out nothing; the startNanos guard in renderOnSurface
        // keeps it to one call.
        pending.clear();
    }

    /**
     * The listener is read on the render thread (onRun at the start of run()) and in finish(); set
     * it before start() so onRun is not missed.
     */
    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.stateListener = onStateChangeListener;
    }

    /**
     * onEnd receives finish()'s flag, which drawFrames passes as true when no item remains in the
     * visible band.
     */
    public interface OnStateChangeListener {
        void onRun();

        void onEnd(boolean isExit);
    }

    private OnStateChangeListener stateListener;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (PatchProxy.proxy(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 148, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        surfaceWidth = width;
        surfaceHeight = height;
        synchronized (lock) {
            surfaceTexture = surface;
            lock.notify();  // 唤醒 run 方法开始绘画
        }
    }


    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (PatchProxy.proxy(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 149, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 150, new Class[]{SurfaceTexture.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (lock) {
            surfaceTexture = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (stateListener != null) stateListener.onRun();
        while (!finished) {
            synchronized (lock) {
                // 当surfaceTexture不可用 并且非退出状态，wait
                while (!finished && surfaceTexture == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ie) {
                        throw new RuntimeException(ie);
                    }
                }
                // Leaves without drawing when finish() woke the wait.
                if (finished) break;
            }
            renderOnSurface();
        }
    }

    public void registerTap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Atomic increment, so taps may be counted from any thread.
        tapCount.incrementAndGet();
    }

    /**
     * Draws until finished, pacing frames to WAIT_PERIOD_MS, and returns early when no canvas can
     * be locked; startTime seeds prevNs, and 0 makes the first frame move by the base speed.
     */
    private void drawFrames(Surface surface, long startTime) {
        if (PatchProxy.proxy(new Object[]{surface, new Long(startTime)}, this, changeQuickRedirect, false, 144, new Class[]{Surface.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        long WAIT_PERIOD_MS = 15;
        long prevNs = startTime;
        while (!finished) {
            long loopNs = System.nanoTime();
            Canvas canvas = null;
            try {
                canvas = surface.lockCanvas(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (canvas == null) {
                // Surface may be abandoned. Waits one frame period so run() does not retry at once.
                SystemClock.sleep(WAIT_PERIOD_MS);
                return;
            }
            boolean isVisible = false;
            long nowNs;
            try {
                if (surfaceWidth != canvas.getWidth() ||
                        surfaceHeight != canvas.getHeight()) {

                    // Size mismatch is ignored; the frame is drawn as is.
                }
                // Clear background.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                textPaint.setColor(overlayColor);
                // Each frame repaints a translucent dark layer over the cleared surface, using
                // textPaint before its color is switched for text.
                canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), textPaint);

                nowNs = System.nanoTime();
                float delta;
                if (prevNs == 0) {
                    // First frame; use the base step.
                    delta = speed;
                } else {
                    // Movement follows real elapsed time: 16 ms at speed 10 gives round(16 * 10 /
                    // 15) = round(10.67) = 11 pixels.
                    delta = Math.round((nowNs - prevNs) / 1000000f * speed / baseSpeed);
                }
                // finish() recycles bitmaps on this same monitor, so they are not recycled
                // mid-draw, and finished is rechecked here; breaking out still posts the canvas in
                // finally.
                synchronized (RedPacketRender.this) {
                    if (finished) break;
                    Bitmap headerBitmap = bitmaps.headerBitmap(resources);
                    if (headerBitmap != null) {
                        canvas.drawBitmap(headerBitmap, screenWidth / 2f - headerBitmap.getWidth() / 2f, 30, textPaint);
                    }
                    // With durationMs 100 and 35.4 s elapsed, sec = 65, shown as 01:05; past the
                    // duration it goes negative and formatTime clamps it to 00:00.
                    long sec = (long) (durationMs - (loopNs - startNanos) / 1000000000L);
                    textPaint.setTextSize(timerTextSize);
                    textPaint.setColor(timerColor);
                    canvas.drawText("" + formatTime(sec), screenWidth / 2f, timerY + 280, textPaint);
                    // 显示时间
                    textPaint.setTextSize(subLabelTextSize);
                    textPaint.setColor(labelColor);
                    canvas.drawText("剩余时间", screenWidth / 2f, timerY + 200, textPaint);
                    // items is a CopyOnWriteArrayList, so the loop runs over a snapshot and
                    // removing an item inside it does not throw.
                    for (RedPacketItem item : items) {
                        // The value returned after moving by delta is taken as this frame's y.
                        float y = item.offsetY(delta);
                        float x = item.offsetX(0);
                        // Visible means some part of the item lies between the top and bottom
                        // edges of the surface.
                        if (y > -bitmaps.itemHeight && y < surfaceHeight) {
                            isVisible = true;
                            int steps = item.getSteps();
                            switch (item.type) {
                                case 5:
                                    // Moving back by -delta cancels this frame's fall, so type 5
                                    // and 7 items hold position while their animation runs.
                                    y = item.offsetY(-delta);
                                    focusedItem = item;
                                    if ((steps - bitmaps.typeFiveBitmaps.length) * 15 > despawnDistance) {
                                        // Pushes the item a screen height down toward the removal
                                        // check; y still holds the held position, so it is drawn
                                        // there this frame.
                                        item.offsetY(screenHeight);
                                    }
                                    focusedItem = null;
                                    break;
                                case 7:
                                    y = item.offsetY(-delta);
                                    item.getSteps();
                                    focusedItem = item;
                                    // Unlike type 5, a type 7 item stays in focusedItem until
                                    // pushed off.
                                    if ((steps - bitmaps.typeSevenBitmaps.length) * 15 > despawnDistance) {
                                        item.offsetY(screenHeight);
                                        focusedItem = null;
                                    }
                                    break;
                            }
                            // This draw bound uses screenHeight, while the visibility and removal
                            // checks use surfaceHeight.
                            if (y >= -bitmaps.itemHeight && y <= screenHeight) {
                                Bitmap bitmap;
                                if (item.getType() == 7) {
                                    // Type 7 sprites use three times the column offset and are
                                    // drawn 15% of item width further left, 37 px for a 252 px
                                    // item.
                                    bitmap = bitmaps.bitmapFor(item, resources, columnOffset * 3);
                                    if (bitmap != null) {
                                        canvas.drawBitmap(bitmap, x - bitmaps.itemWidth * 15 / 100, y, spritePaint);
                                    }
                                } else {
                                    bitmap = bitmaps.bitmapFor(item, resources, columnOffset);
                                    if (bitmap != null) {
                                        canvas.drawBitmap(bitmap, x, y, spritePaint);
                                    }
                                }
                            }
                        }
                        // Only items past the bottom edge are removed; items still above the top
                        // stay in the list.
                        if (y > surfaceHeight) {
                            items.remove(item);
                        }
                    }
                }
                // A frame with no item in the band ends the round: finish(true) sets finished, so
                // the loop exits after this frame is posted.
                if (!isVisible) {
                    items.clear();
                    finish(true);
                }
            } finally {
                if (canvas != null) {
                    // Render (if we have a canvas) and display current frame.
                    try {
                        // Every locked canvas is posted back here, even when the body breaks out
                        // or throws.
                        surface.unlockCanvasAndPost(canvas);
                    } catch (IllegalArgumentException iae) {
                        // Posting failed; the frame is dropped.
                    }
                }
            }

            // A frame that took 6 ms sleeps 9 ms; one longer than 15 ms does not sleep.
            long sleepTimeMs = WAIT_PERIOD_MS - (System.nanoTime() - loopNs) / 1000000;
            if (sleepTimeMs > 0) {
                SystemClock.sleep(sleepTimeMs);
            }
            prevNs = nowNs;
        }
    }

    /**
     * Negative seconds clamp to 0, then split into two-digit minutes and seconds: 125 gives
     * "02:05"; Locale.US keeps ASCII digits.
     */
    private String formatTime(long sec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(sec)}, this, changeQuickRedirect, false, 145, new Class[]{Long.TYPE}, String.class);
        return proxy.isSupported ? (String) proxy.result : String.format(Locale.US, "%02d:%02d", Math.max(0, sec) / 60, Math.max(0, sec) % 60);
    }

    /**
     * Returns null once finished or with no items; otherwise only type 1 items are hit-tested
     * against the sprite size, and the first match in list order gets tap(tag) and is returned.
     */
    public RedPacketItem findItemAt(int x, int y, int tag) {
        Object[] objArr = {new Integer(x), new Integer(y), new Integer(tag)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class<Integer> cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 146, clsArr, RedPacketItem.class);
        if (proxy.isSupported) {
            return (RedPacketItem) proxy.result;
        }
        if (finished || items.size() <= 0) {
            return null;
        }
        for (RedPacketItem item : items) {
            if (item.getType() == 1 && item.hitTest(x, y, bitmaps.itemWidth, bitmaps.itemHeight)) {
                item.tap(tag);
                return item;
            }
        }
        return null;
    }


    /**
     * Sets finished and wakes run() under lock, then clears pending and recycles bitmaps on the
     * monitor drawFrames holds while drawing, and calls onEnd on the calling thread, which is the
     * render thread when drawFrames ends the round.
     */
    public void finish(boolean isExit) {
        if (PatchProxy.proxy(new Object[]{new Byte(isExit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 147, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (lock) {
            finished = true;
            // 如果没有运行，唤醒
            lock.notifyAll();
        }
        synchronized (this) {
            pending.clear();
            bitmaps.recycle();
        }
        if (stateListener != null) stateListener.onEnd(isExit);
    }

    /**
     * Levels 1 to 4 set scale 2, 1.5, 1 and 0.5, so speed becomes 7.5, 10, 15 or 30 and a 15 ms
     * frame moves 8, 10, 15 or 30 pixels; any other level changes nothing.
     */
    public void setSpeedLevel(int speed) {
        if (speed == 1) {
            this.scale = 2.0f;
            this.speed = baseSpeed / 2.0f;
        } else if (speed == 2) {
            this.scale = 1.5f;
            this.speed = baseSpeed / 1.5f;
        } else if (speed == 3) {
            this.scale = 1.0f;
            this.speed = baseSpeed / 1.0f;
        } else if (speed == 4) {
            this.scale = 0.5f;
            this.speed = baseSpeed / 0.5f;
        }
    }
}
