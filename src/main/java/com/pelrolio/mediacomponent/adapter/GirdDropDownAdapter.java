/*
 * Builds centered TextViews in code, reusing convertView. It colors the row at checkItemPosition
 * with the highlight color and every other row with the normal color. setCheckItem moves that mark
 * and redraws the list.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.library.utils.DensityUtils;

import java.util.List;

/**
 * ListView adapter of one drop-down menu's choices; the choice given to setCheckItem is shown
 * checked.
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first choice shows as checked; an out-of-range value marks no row.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        // The list is held by reference, so changes to it appear only after notifyDataSetChanged.
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes recycled views are the TextViews made below.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            int padding = DensityUtils.dip2px(context, 12);
            // Padding is set only when a view is created; recycled views keep it.
            textView.setPadding(padding, padding, padding, padding);
        }
        textView.setText(list.get(position));
        // The color is set on every bind because a recycled view still carries the color of its
        // previous row.
        textView.setTextColor(position == checkItemPosition ? Color.parseColor("#0084ff") : Color.parseColor("#333333"));
        return textView;
    }
}
