/*
 * Shows a list of strings as plain text rows, each prefixed with its one-based number. Rows are
 * reused when the recycled view is a TextView.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the study-plan lines of one evaluation, one numbered line per row.
 */
public class EvaluationAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public EvaluationAdapter(Context context, List<String> list) {
        this.context = context;
        // A null list is replaced by an empty one, so the list shows no rows instead of throwing
        // in getCount.
        this.list = list == null ? new ArrayList<String>() : list;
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
        // A recycled view is reused only if it is a TextView; anything else leads to a new one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The padding is 8 dp in pixels, for example 24 px at density 3.0, applied on all four
        // sides each time.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // Numbers start at one: position 0 holding "复习" shows as "1. 复习".
        textView.setText((position + 1) + ". " + list.get(position));
        return textView;
    }
}
