/*
 * Draws the disc in the largest centred square as equal wedges. Each wedge has its text curved
 * along an inner arc and its image on the wedge's centre line. The setters only store values and
 * onDraw reads them. WheelSurfView reads the count and the texts back through the package-private
 * getters.
 */
package com.pelrolio.minecomponent.widgets.wheelsurf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * The disc of the lottery wheel: mTypeNum equal slots, slot i (from 0) centred i * 360 / mTypeNum
 * degrees clockwise from the top, painted mColors[i] with the text mDeses[i] and the image
 * mListBitmap.get(i).
 */
public class WheelSurfPanView extends View {
    private List<Bitmap> mListBitmap;
    private int mTypeNum;
    private String[] mDeses;
    private Integer[] mColors;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WheelSurfPanView(Context context) {
        this(context, null);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values show at the next draw. Missing or short arrays leave the extra slots grey, without
     * text or without an image.
     */
    public void setmListBitmap(List<Bitmap> mListBitmap) {
        this.mListBitmap = mListBitmap;
    }

    public void setmTypeNum(int mTypeNum) {
        this.mTypeNum = mTypeNum;
    }

    public void setmDeses(String[] mDeses) {
        this.mDeses = mDeses;
    }

    public void setmColors(Integer[] mColors) {
        this.mColors = mColors;
    }

    int getTypeNum() {
        return mTypeNum;
    }

    String[] getDeses() {
        return mDeses;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or less draws nothing, which also keeps 360 / mTypeNum from dividing by
        // zero.
        if (mTypeNum <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / mTypeNum;
        textPaint.setTextSize(radius / 9f);
        // With 6 slots the sweep is 60, so slot 1 spans -60 to 0 on the canvas and is centred 60
        // degrees clockwise of the top.
        for (int i = 0; i < mTypeNum; i++) {
            // Canvas angles start at 3 o'clock; -90 puts slot 0 at the top.
            float start = -90f + i * sweep - sweep / 2f;
            arcPaint.setColor(mColors != null && i < mColors.length ? mColors[i] : Color.LTGRAY);
            canvas.drawArc(rect, start, sweep, true, arcPaint);
            canvas.save();
            // Rotating by the slot angle lets the single top-centred text arc serve every slot.
            canvas.rotate(i * sweep, cx, cy);
            if (mDeses != null && i < mDeses.length && mDeses[i] != null) {
                Path path = new Path();
                path.addArc(new RectF(cx - radius * 0.8f, cy - radius * 0.8f, cx + radius * 0.8f, cy + radius * 0.8f),
                        -90f - sweep / 2f, sweep);
                // An offset of one text height moves the text from the arc at 0.8 radius toward
                // the centre.
                canvas.drawTextOnPath(mDeses[i], path, 0, textPaint.getTextSize(), textPaint);
            }
            if (mListBitmap != null && i < mListBitmap.size() && mListBitmap.get(i) != null) {
                // The images come already turned to face their slot, so they are drawn upright here.
                canvas.restore();
                canvas.save();
                float angle = (float) Math.toRadians(i * sweep);
                // Slot 1 of 6 (60 degrees) puts the image centre at cx + 0.39r, cy - 0.225r, in a
                // square of side r / 3.
                float bx = cx + (float) Math.sin(angle) * radius * 0.45f;
                float by = cy - (float) Math.cos(angle) * radius * 0.45f;
                float half = radius / 6f;
                canvas.drawBitmap(mListBitmap.get(i), null, new RectF(bx - half, by - half, bx + half, by + half), null);
            }
            canvas.restore();
        }
    }
}
