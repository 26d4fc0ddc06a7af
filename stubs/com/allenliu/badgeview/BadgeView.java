// Stand-in for BadgeView (com.allenliu.badgeview), which the registry does not serve. Written from
// this tree's callers: a small count drawn on a coloured shape and pinned to a corner of another
// view. bind puts the target in a FrameLayout (in the target's place, with its layout params) and
// lays the badge over it; binding again to the same target only moves the badge.
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String count = "";
    private int shape;
    private int width, height, gravity, spaceX, spaceY;

    public BadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        shapePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(10);
        setWidthAndHeight(18, 18);
    }

    public BadgeView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    /** Text size in sp. */
    public BadgeView setTextSize(int size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        shapePaint.setColor(color);
        invalidate();
        return this;
    }

    /** Badge size in dp. */
    public BadgeView setWidthAndHeight(int width, int height) {
        this.width = (int) (width * density);
        this.height = (int) (height * density);
        place();
        return this;
    }

    /** Corner of the target, as Gravity flags. */
    public BadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        place();
        return this;
    }

    /** Distance in dp from the target's edges at that corner. */
    public BadgeView setSpace(int x, int y) {
        spaceX = (int) (x * density);
        spaceY = (int) (y * density);
        place();
        return this;
    }

    /** 3 draws an oval; any other shape a rectangle with round ends, which suits longer text. */
    public BadgeView setShape(int shape) {
        this.shape = shape;
        invalidate();
        return this;
    }

    public BadgeView setBadgeCount(String count) {
        this.count = count == null ? "" : count;
        invalidate();
        return this;
    }

    public BadgeView setBadgeCount(int count) {
        return setBadgeCount(String.valueOf(count));
    }

    public String getBadgeCount() {
        return count;
    }

    public BadgeView bind(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (!(parent instanceof Holder)) {
            Holder holder = new Holder(getContext());
            ViewGroup.LayoutParams params = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(holder, index, params);
            holder.addView(target, new FrameLayout.LayoutParams(
                    params.width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : params.width,
                    params.height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
            parent = holder;
        }
        if (getParent() != parent) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            parent.addView(this);
        }
        place();
        return this;
    }

    private void place() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        params.setMargins(spaceX, spaceY, spaceX, spaceY);
        setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = new RectF(0, 0, getWidth(), getHeight());
        if (shape == 3) canvas.drawOval(box, shapePaint);
        else canvas.drawRoundRect(box, getHeight() / 2f, getHeight() / 2f, shapePaint);
        canvas.drawText(count, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
    }

    /** Holds a bound target and its badge. */
    private static class Holder extends FrameLayout {
        Holder(Context context) {
            super(context);
        }
    }
}
