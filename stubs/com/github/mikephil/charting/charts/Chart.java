// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not
// serve. Written from this tree's callers: the base of every chart view. Without data (or with no entries) it shows the no-data text;
// with data it lays out its content area, has the subclass draw into it, and draws the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends DataSet<?>>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ComponentBase description = new ComponentBase();
    private final Legend legend = new Legend();
    /**
     * Starts empty in this stub, so a chart without data shows nothing until setNoDataText is
     * called; the library starts with a default message.
     */
    private String noDataText = "";
    private float extraBottomOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart then shows the no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text == null ? "" : text;
    }

    /** The chart's description; this chart has no description text, so only its switch is kept. */
    public ComponentBase getDescription() {
        // The library draws an enabled description's text in a corner of the chart; this stub
        // never draws it.
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra room under the content area, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = Utils.convertDpToPixel(offset);
    }

    protected float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A chart whose data has no entries also gets the no-data text here, where the library
        // does so only when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        drawChart(canvas, legendHeight());
        drawLegend(canvas);
    }

    /** Draws the chart, keeping legendRoom pixels free at the legend's edge. */
    protected abstract void drawChart(Canvas canvas, float legendRoom);

    private float legendHeight() {
        if (!legend.isEnabled() || legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) return 0;
        int rows = legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? mData.getDataSets().size() : 1;
        return rows * legend.getTextSize() * 1.5f;
    }

    /** Whether the legend's room is at the top edge (else at the bottom). */
    protected boolean legendAtTop() {
        return legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        float size = legend.getTextSize();
        // Legend squares and spacing come from the text size alone in this stub, where the library
        // uses the legend's form size and entry spacing.
        float box = size * 0.8f, gap = size * 0.5f, line = size * 1.5f;
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(legend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        int n = mData.getDataSets().size();
        float[] widths = new float[n];
        float rowWidth = 0, columnWidth = 0;
        for (int i = 0; i < n; i++) {
            String label = mData.getDataSets().get(i).getLabel();
            widths[i] = box + gap + mTextPaint.measureText(label == null ? "" : label);
            rowWidth += widths[i] + (i > 0 ? 2 * gap : 0);
            columnWidth = Math.max(columnWidth, widths[i]);
        }
        float blockWidth = vertical ? columnWidth : rowWidth;
        float blockHeight = vertical ? n * line : line;
        Legend.LegendHorizontalAlignment h = legend.getHorizontalAlignment();
        float x = h == Legend.LegendHorizontalAlignment.LEFT ? gap
                : h == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - gap - blockWidth : (getWidth() - blockWidth) / 2;
        Legend.LegendVerticalAlignment v = legend.getVerticalAlignment();
        float y = v == Legend.LegendVerticalAlignment.TOP ? 0
                : v == Legend.LegendVerticalAlignment.BOTTOM ? getHeight() - blockHeight : (getHeight() - blockHeight) / 2;
        for (int i = 0; i < n; i++) {
            DataSet<?> set = mData.getDataSets().get(i);
            float mid = y + line / 2;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, mid - box / 2, x + box, mid + box / 2, mPaint);
            canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x + box + gap,
                    mid - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            if (vertical) y += line;
            else x += widths[i] + 2 * gap;
        }
    }
}
