/*
 * Shows a fixed row of seven day cells for a sign-in streak. Cells before the signed-in count read
 * as signed and are highlighted; the rest show their day number. setSignInNum updates the count
 * and refreshes the row.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The seven days of a sign-in streak; the days already signed are marked.
 */
public class SuccessiveSignInAdapter extends BaseAdapter {
    /**
     * The count of cells is fixed, whatever the streak length.
     */
    private static final int DAYS = 7;
    private Context context;
    /**
     * Starts at 0, so no day is marked until setSignInNum is called.
     */
    private int signInNum;

    public SuccessiveSignInAdapter(Context context) {
        this.context = context;
    }

    public void setSignInNum(int signInNum) {
        this.signInNum = signInNum;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DAYS;
    }

    @Override
    public Object getItem(int position) {
        // Items are one-based day numbers, so position 0 is day 1.
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        // With signInNum 3, positions 0 to 2 read "已签" and positions 3 to 6 read "4天" to "7天". A
        // value of 7 or more marks every cell, and 0 or less marks none.
        boolean signed = position < signInNum;
        textView.setText(signed ? "已签" : (position + 1) + "天");
        textView.setSelected(signed);
        // The text, the selected state and the colour are all reset on each call, so recycled
        // cells carry nothing over.
        textView.setTextColor(signed ? 0xFFFF8A00 : 0xFF999999);
        return textView;
    }
}
