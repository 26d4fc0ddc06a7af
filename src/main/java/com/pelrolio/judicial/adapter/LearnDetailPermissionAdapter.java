/*
 * Lists a class's service entries in a grid, one centred name per cell. Entries with a positive
 * tip count get a red dot appended. addData replaces the entries and refreshes; getView reuses
 * TextViews and rebuilds the text each time.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.app.entity.PublicPermissionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a class's service entries (timetable, practice, downloads...), one name per cell.
 */
public class LearnDetailPermissionAdapter extends BaseAdapter {
    private Context context;
    private List<PublicPermissionEntity> list = new ArrayList<>();

    public LearnDetailPermissionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list, not a copy; callers that change it must refresh the adapter
     * themselves.
     */
    public List<PublicPermissionEntity> getData() {
        return list;
    }

    /**
     * Replaces the entries; a null list empties the grid.
     */
    public void addData(List<PublicPermissionEntity> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Vertical padding is 12 dp, for example 36 px at density 3.0, with none left or right.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        PublicPermissionEntity entity = list.get(position);
        // An entry with news (isShowTip > 0) carries a red dot until it is opened.
        if (entity.getIsShowTip() > 0) {
            // Appends a space and the black circle character U+25CF to the name.
            SpannableString text = new SpannableString(entity.getName() + " \u25CF");
            // Only the last character, the circle, is coloured red: for "课表" the text "课表 ●" has
            // length 4, so the span runs from 3 to 4.
            text.setSpan(new ForegroundColorSpan(Color.RED), text.length() - 1, text.length(), 0);
            textView.setText(text);
        } else {
            // The plain branch still sets text, so a recycled cell that had a dot loses it.
            textView.setText(entity.getName());
        }
        return textView;
    }
}
