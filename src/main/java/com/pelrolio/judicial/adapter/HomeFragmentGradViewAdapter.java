/*
 * Serves a grid of menu entries whose cell shape depends on a type fixed in the constructor.
 * addData replaces the whole list and refreshes the grid. getView builds a vertical cell of
 * picture, name and remarks once, keeps it in a tagged holder, and rebinds all three on each call.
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

import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.library.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of home menu entries: picture over name. Type 1 is the free class row, 2 the course row
 * and 3 the live row, whose cells also show the remarks line (the live time).
 */
public class HomeFragmentGradViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Chooses the cell layout: 1 gives a square picture, and 3 makes the remarks line visible. The
     * value never changes after construction, so recycled cells always fit it.
     */
    private int type;
    private List<HomeFragmentFunctionEntity.TwoMenuListBean> list = new ArrayList<>();

    public HomeFragmentGradViewAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces rather than appends; a null argument empties the grid.
     */
    public void addData(List<HomeFragmentFunctionEntity.TwoMenuListBean> data) {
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            // The picture height is 64 dp in pixels, for example 128 px at density 2.0.
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // For type 1 the picture is size by size, e.g. 128 by 128 px; for any other type it
            // fills the cell width at the same height.
            layout.addView(holder.imageView, new LinearLayout.LayoutParams(
                    type == 1 ? size : LinearLayout.LayoutParams.MATCH_PARENT, size));
            holder.name = new TextView(context);
            holder.name.setGravity(Gravity.CENTER);
            layout.addView(holder.name);
            holder.remarks = new TextView(context);
            holder.remarks.setGravity(Gravity.CENTER);
            // Visibility is set only when the cell is built, which holds because type is fixed for
            // the adapter's lifetime.
            holder.remarks.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            layout.addView(holder.remarks);
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeFragmentFunctionEntity.TwoMenuListBean bean = list.get(position);
        GlideUtils.imageLoader(context, bean.getPic(), holder.imageView);
        holder.name.setText(bean.getName());
        // The remarks text is set for every type, even where the line is hidden, so the binding
        // code needs no type check.
        holder.remarks.setText(bean.getRemarks());
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView name;
        TextView remarks;
    }
}
