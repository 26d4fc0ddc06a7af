/*
 * Builds one padded TextView per option, prefixed with a letter taken from its position, and
 * highlights options whose entity is checked. addData appends to the internal list. getList hands
 * out that same list, so callers can change checked flags in place before refreshing.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.mediacomponent.entity.PracticeAnswersEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of the options of an objective question, lettered A, B, C ... in list order;
 * ticked options are highlighted. The fragment changes the ticks on getList() and then calls
 * notifyDataSetChanged.
 */
public class PracticeObjectiveAnswersLvAdapter extends BaseAdapter {

    private final Context context;
    private final List<PracticeAnswersEntity> list = new ArrayList<>();

    public PracticeObjectiveAnswersLvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so new options land after any already present.
     */
    public void addData(List<PracticeAnswersEntity> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy; edits to it appear after the next
     * notifyDataSetChanged.
     */
    public List<PracticeAnswersEntity> getList() {
        return list;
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
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // 12dp converted to pixels for the device density, applied on all four sides.
            int padding = DensityUtils.dip2px(context, 12);
            textView.setPadding(padding, padding, padding, padding);
        }
        PracticeAnswersEntity entity = list.get(position);
        // The letter is 'A' plus the position: position 0 gives A and position 3 gives D, so the
        // lettering covers positions 0 to 25.
        textView.setText((char) ('A' + position) + ". " + entity.getAnswer());
        // Checked options get a light blue background and blue text. Unchecked ones are reset to
        // transparent, so recycled views lose old highlights.
        if (entity.isChecked()) {
            textView.setBackgroundColor(Color.parseColor("#E5F2FF"));
            textView.setTextColor(Color.parseColor("#0084ff"));
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return textView;
    }
}
