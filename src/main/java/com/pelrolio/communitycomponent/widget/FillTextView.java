/*
 * Splits the text at each fill mark into children, TextViews for words and EditTexts for blanks,
 * and lays them out itself as wrapping rows. fills keeps the blanks in text order, the order
 * getFillTexts and setFillText use; setText rebuilds both the children and fills. Measuring and
 * layout share one rule: a child that would pass the right padding starts a new row unless it is
 * first in its row, and a TextView holding exactly "\n" forces a break and takes no space.
 * Underlines are drawn over the children in dispatchDraw.
 */
package com.pelrolio.communitycomponent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fill-in-the-blank text: setText takes a text in which each "&lt;fill&gt;" marks a blank; the text
 * flows across the width and wraps, and every blank is an input the user writes in. getFillTexts
 * gives the blanks' contents in order, setFillText puts contents back.
 */
public class FillTextView extends ViewGroup {

    /**
     * Passed to String.split as a regular expression; it has no special characters, so it matches
     * literally.
     */
    public static final String FILL_MARK = "<fill>";

    /**
     * A subset of the children, in the same order as they appear in the text.
     */
    private final List<EditText> fills = new ArrayList<>();
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In sp: every use applies it with COMPLEX_UNIT_SP.
     */
    private float textSize = 16;
    private int textColor = Color.BLACK;
    private int fillColor = Color.BLUE;
    private boolean displayUnderline;
    /**
     * In pixels, set through setRowSpace; 0 until then, so rows touch.
     */
    private int rowSpace;

    public FillTextView(Context context) {
        this(context, null);
    }

    public FillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup starts with the no-draw flag set; clearing it lets this view take part in
        // drawing.
        setWillNotDraw(false);
        underlinePaint.setColor(Color.BLACK);
        // One dp wide; dispatchDraw raises the line by half of it so it stays inside the blank.
        underlinePaint.setStrokeWidth(dp(1));
    }

    /**
     * Lays out the text anew; every "&lt;fill&gt;" becomes an empty blank.
     */
    public void setText(String text) {
        // Old children and blanks are dropped, so anything typed into them is lost.
        removeAllViews();
        fills.clear();
        if (text == null)
            return;
        // Limit -1 keeps trailing empty parts, so n marks always give n + 1 parts and n blanks.
        // Example: "a<fill>" gives ["a", ""]: the word "a", one blank, then nothing.
        String[] parts = text.split(FILL_MARK, -1);
        for (int i = 0; i < parts.length; i++) {
            addWords(parts[i]);
            if (i < parts.length - 1)
                addFill();
        }
        requestLayout();
    }

    /**
     * The contents of the blanks, in order; an untouched blank gives "".
     */
    public List<String> getFillTexts() {
        List<String> texts = new ArrayList<>();
        for (EditText fill : fills)
            texts.add(fill.getText().toString());
        return texts;
    }

    /**
     * Fills as many blanks as both sides have; extra texts or extra blanks are left alone, and
     * null texts changes nothing.
     */
    public void setFillText(String[] texts) {
        for (int i = 0; i < fills.size() && texts != null && i < texts.length; i++)
            fills.get(i).setText(texts[i]);
    }

    public void setTextSize(float size) {
        textSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is a TextView or an EditText, which is a TextView, so the cast holds.
            TextView child = (TextView) getChildAt(i);
            child.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            // Blanks keep the four-text-size minimum width that addFill gives them, rescaled to
            // the new size.
            if (child instanceof EditText)
                child.setMinWidth((int) (sp(size) * 4));
        }
        requestLayout();
    }

    public void setTextColor(int color) {
        textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only word views change; blanks keep fillColor.
            if (!(child instanceof EditText))
                ((TextView) child).setTextColor(color);
        }
    }

    public void setFillColor(int color) {
        fillColor = color;
        for (EditText fill : fills)
            fill.setTextColor(color);
    }

    public void setUnderlineColor(int color) {
        underlinePaint.setColor(color);
        invalidate();
    }

    public void refreshColor(int textColor, int fillColor, int underlineColor) {
        setTextColor(textColor);
        setFillColor(fillColor);
        setUnderlineColor(underlineColor);
    }

    /**
     * Whether a line is drawn under each blank.
     */
    public void displayUnderline(boolean display) {
        displayUnderline = display;
        invalidate();
    }

    /**
     * Space between two rows, in dp.
     */
    public void setRowSpace(float space) {
        // Converted to pixels once here and truncated to an int.
        rowSpace = (int) dp(space);
        requestLayout();
    }

    /**
     * Cuts the text into runs of ASCII letters and digits, each one TextView, and single other
     * characters, each its own TextView, so a row can break between any two views but never inside
     * an English word or a number. Example: "ab 12中" gives "ab", " ", "12" and "中".
     */
    private void addWords(String text) {
        int i = 0;
        while (i < text.length()) {
            // charCount keeps a surrogate pair together in one view.
            int end = i + Character.charCount(text.codePointAt(i));
            if (isWordChar(text.charAt(i))) {
                while (end < text.length() && isWordChar(text.charAt(end)))
                    end++;
            }
            TextView word = new TextView(getContext());
            word.setText(text.substring(i, end));
            word.setTextColor(textColor);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            word.setIncludeFontPadding(false);
            addView(word);
            i = end;
        }
    }

    private static boolean isWordChar(char c) {
        // The c < 128 test limits word runs to ASCII letters and digits.
        return c < 128 && Character.isLetterOrDigit(c);
    }

    private void addFill() {
        EditText fill = new EditText(getContext());
        fill.setSingleLine(true);
        fill.setInputType(InputType.TYPE_CLASS_TEXT);
        // Without a background or padding the blank is only as large as its text; the optional
        // line comes from dispatchDraw.
        fill.setBackground(null);
        fill.setPadding(0, 0, 0, 0);
        fill.setGravity(Gravity.CENTER);
        fill.setIncludeFontPadding(false);
        fill.setTextColor(fillColor);
        fill.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Four times the text size in pixels: at 16 sp with a scale of 2 that is 32 × 4 = 128 px,
        // so an empty blank still has width.
        fill.setMinWidth((int) (sp(textSize) * 4));
        fills.add(fill);
        addView(fill);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        // Children are measured without limits, so each keeps its natural width; one wider than
        // the row overflows on a row of its own.
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childSpec, childSpec);
            // textOf gives null for blanks, so a blank never counts as a line break.
            boolean newLine = "\n".equals(textOf(child));
            if (newLine || (!unbounded && x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight)) {
                // Each new row adds the previous row's height plus rowSpace. Example: two rows 40
                // px high with rowSpace 8 and no padding give a height of 40 + 8 + 40 = 88.
                y += rowHeight + rowSpace;
                x = getPaddingLeft();
                rowHeight = 0;
                // The "\n" view takes no width and no height, so two breaks in a row leave a gap
                // only rowSpace tall.
                if (newLine)
                    continue;
            }
            x += child.getMeasuredWidth();
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingBottom();
        // widest already includes the left padding, since x starts there, so only the right
        // padding is added.
        int measuredWidth = unbounded ? widest + getPaddingRight() : width;
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean newLine = "\n".equals(textOf(child));
            // Same rule as in onMeasure; an unbounded measure only matters there, where it made
            // the width fit the single row.
            if (newLine || (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight)) {
                y += rowHeight + rowSpace;
                x = getPaddingLeft();
                rowHeight = 0;
                if (newLine) {
                    // A break view gets a zero-size box at the start of the new row.
                    child.layout(x, y, x, y);
                    continue;
                }
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    private static String textOf(View child) {
        return child instanceof EditText ? null : ((TextView) child).getText().toString();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!displayUnderline)
            return;
        for (EditText fill : fills) {
            // Raising the line by half the stroke keeps all of it inside the blank's bottom edge.
            float bottom = fill.getBottom() - underlinePaint.getStrokeWidth() / 2;
            canvas.drawLine(fill.getLeft(), bottom, fill.getRight(), bottom, underlinePaint);
        }
    }

    private float dp(float value) {
        // Pixels for a dp value on this display; sp below does the same for sp, which also follows
        // the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
