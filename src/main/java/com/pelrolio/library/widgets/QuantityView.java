/*
 * Keeps a count between 1 and 99 and shows it in the middle of three text cells, with minus and
 * plus on either side. Taps go through change, which refuses any step outside the range and
 * reports onLimitReached instead, while setQuantity clamps rather than refusing. Both update the
 * shown text before calling the listener, with programmatically false for taps and true for
 * setQuantity.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A − count + stepper from 1 up to a limit. Changes reach the listener with the old and new
 * count, and whether they came from setQuantity rather than the user; pressing past a bound
 * reports onLimitReached.
 */
public class QuantityView extends LinearLayout {

    public interface OnQuantityChangeListener {
        void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically);

        void onLimitReached();
    }

    private static final int MIN = 1;
    private static final int MAX = 99;

    private final TextView count;
    /**
     * Field initialisers run after super() and before the rest of the constructor body, so the
     * middle cell is built showing 1.
     */
    private int quantity = MIN;
    private OnQuantityChangeListener listener;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button(context, "−");
        count = button(context, String.valueOf(quantity));
        TextView plus = button(context, "+");
        addView(minus);
        addView(count);
        addView(plus);
        minus.setOnClickListener(v -> change(quantity - 1));
        plus.setOnClickListener(v -> change(quantity + 1));
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // A minimum width of 32 dp, converted to pixels and truncated.
        tv.setMinWidth((int) (32 * context.getResources().getDisplayMetrics().density));
        return tv;
    }

    private void change(int newQuantity) {
        // At 1, minus asks for 0, and at 99, plus asks for 100; both end here with the count and
        // text unchanged.
        if (newQuantity < MIN || newQuantity > MAX) {
            if (listener != null) {
                listener.onLimitReached();
            }
            return;
        }
        int old = quantity;
        quantity = newQuantity;
        count.setText(String.valueOf(quantity));
        if (listener != null) {
            listener.onQuantityChanged(old, quantity, false);
        }
    }

    public void setQuantity(int newQuantity) {
        int old = quantity;
        // Clamps instead of reporting a limit, so 150 becomes 99 and 0 becomes 1. The listener
        // hears only of a real change, so setting the current value calls nothing.
        quantity = Math.max(MIN, Math.min(MAX, newQuantity));
        count.setText(String.valueOf(quantity));
        if (listener != null && old != quantity) {
            listener.onQuantityChanged(old, quantity, true);
        }
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }
}
