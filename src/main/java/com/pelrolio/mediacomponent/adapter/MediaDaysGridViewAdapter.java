/*
 * Builds one centred TextView per day for a grid, labelled with the 1-based day number. The single
 * position stored by setItemBackGroud is coloured blue with white text, and every other cell gets
 * a light grey background. Cells are created in code rather than inflated, and reused cells are
 * fully re-coloured on each bind so no highlight carries over.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.library.utils.DensityUtils;

/**
 * GridView adapter of the days of a class ("第1天" ... "第N天"); the day given to
 * setItemBackGroud is highlighted.
 */
public class MediaDaysGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final int count;
    /**
     * -1 highlights nothing because getView positions start at 0; any other out-of-range value
     * also matches no cell.
     */
    private int checked = -1;

    public MediaDaysGridViewAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    /**
     * Highlights the day at position (0-based) and clears the previous one.
     */
    public void setItemBackGroud(int position) {
        checked = position;
        // Redraws every visible cell, so the old highlighted cell is repainted grey by getView.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The position itself is the item; there is no backing data beyond the count.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // Height is fixed at 36dp converted to pixels for the device density; width fills the
            // grid column.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 36)));
        }
        // Position 0 shows day 1 and position 4 shows day 5.
        textView.setText("第" + (position + 1) + "天");
        if (position == checked) {
            textView.setBackgroundColor(Color.parseColor("#0084ff"));
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return textView;
    }
}
