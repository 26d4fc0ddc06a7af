/*
 * Builds each cell in code as a padded, centred TextView whose rounded background and text colour
 * follow the bean's isSelect flag. Changing the flags and notifying the adapter therefore redraws
 * the selection.
 */
package com.pelrolio.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.library.entity.LearnCourseDetailScreenEntity;

import java.util.List;

/**
 * The law cells of the course filter dialog; a ticked law is drawn in blue.
 */
public class DialogLawAdapter extends BaseAdapter {

    private final Context context;
    private final List<LearnCourseDetailScreenEntity.StageListBean> list;

    public DialogLawAdapter(Context context, List<LearnCourseDetailScreenEntity.StageListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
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
        // A recycled view is reused only if it is a TextView; anything else is replaced by a new
        // cell.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8 dp converted to pixels: at density 2.0 the padding is 16 px and the corner radius
        // below is 8 px.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setGravity(Gravity.CENTER);
        LearnCourseDetailScreenEntity.StageListBean bean = list.get(position);
        cell.setText(bean.getName());
        // A new drawable on every bind, so recycled cells never share one background whose colour
        // a later bind would change.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(pad / 2f);
        bg.setColor(bean.isSelect() ? Color.parseColor("#217FF3") : Color.parseColor("#F5F5F5"));
        cell.setBackground(bg);
        cell.setTextColor(bean.isSelect() ? Color.WHITE : Color.parseColor("#333333"));
        return cell;
    }
}
