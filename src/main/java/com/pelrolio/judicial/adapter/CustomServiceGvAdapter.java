/*
 * Feeds a grid with one cell per entry and builds each cell in code: a vertical layout with a
 * fixed-size icon above a centred name. Cells are recycled through a holder stored as the view's
 * tag, so only fresh cells are built, and every call rebinds the image and text.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.judicial.entity.RecommendBannerEntity;
import com.pelrolio.library.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of customer-service entries: an icon over its name.
 */
public class CustomServiceGvAdapter extends BaseAdapter {
    private Context context;
    private List<RecommendBannerEntity> list;

    public CustomServiceGvAdapter(Context context, List<RecommendBannerEntity> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 rather than failing. A non-null
        // list is kept as passed, so later changes by the caller show up after a data-set refresh.
        this.list = list == null ? new ArrayList<RecommendBannerEntity>() : list;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            // The icon side is 44 dp turned into pixels by the screen density and truncated; at
            // density 2.0 that is 88 px, and at 1.5 it is 66 px.
            int size = (int) (44 * context.getResources().getDisplayMetrics().density);
            holder.imageView = new ImageView(context);
            layout.addView(holder.imageView, new LinearLayout.LayoutParams(size, size));
            holder.textView = new TextView(context);
            holder.textView.setGravity(Gravity.CENTER);
            layout.addView(holder.textView);
            // The holder is stored as the tag, so a recycled convertView can give back its image
            // and text views without searching its children.
            layout.setTag(holder);
            convertView = layout;
        } else {
            // This assumes every convertView handed back was built by this method; a view from
            // elsewhere would have no holder tag.
            holder = (ViewHolder) convertView.getTag();
        }
        RecommendBannerEntity entity = list.get(position);
        // The image and name are set on every call because a recycled cell still shows the
        // previous entry until these lines replace it.
        GlideUtils.imageLoader(context, entity.getImgUrl(), holder.imageView);
        holder.textView.setText(entity.getName());
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
