/*
 * Feeds a ListView-style widget from a list of suggestion entries, choosing one of two row layouts
 * per entry by the entry's type field. addList replaces the whole backing list and tells the
 * widget to redraw. getItemViewType maps each entry to a layout kind. getView either inflates that
 * layout and caches its child views in a matching holder stored as the view tag, or reuses a
 * recycled row and reads the holder back from its tag. Only type-1 rows get an image loaded; both
 * kinds get the content text.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineSuggestEntity;

import java.util.ArrayList;
import java.util.List;

public class MineSuggestAdapter extends BaseAdapter {
    private Context context;
    private final LayoutInflater inflater;
    /**
     * View-type codes returned by getItemViewType; they must stay within 0..getViewTypeCount()-1
     * because BaseAdapter uses them to pick a recycle pool.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;
    private List<MineSuggestEntity> list = new ArrayList<>();
    private class ViewHolder1 {
        RoundImageView icon;
        TextView tvContent;
    }

    private class ViewHolder2 {
        RoundImageView icon;
        TextView tvContent;
    }

    public MineSuggestAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the adapter's own list and copies the given entries into it, so later changes to the
     * caller's list are not seen until addList is called again.
     */
    public void addList(List<MineSuggestEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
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

    /**
     * Two layouts, matching the two codes TYPE1 and TYPE2.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Entry type 0 gives TYPE1 and 1 gives TYPE2; any other value, such as 5, also falls back to
     * TYPE1.
     */
    @Override
    public int getItemViewType(int position) {
        MineSuggestEntity entity = list.get(position);
        if (entity.getType() == 0) {
            return TYPE1;
        }else if (entity.getType() == 1){
            return TYPE2;
        }
        return TYPE1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineSuggestEntity entity = list.get(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        // The widget only hands back a recycled row of the same view type, so the tag on
        // convertView holds the holder class that matches this type.
        int type = getItemViewType(position);

        if (convertView == null) {
            if (type == TYPE1) {
                holder1 = new ViewHolder1();
                convertView = inflater.inflate(R.layout.mine_item_suggest_1, null);
                holder1.icon = (RoundImageView) convertView.findViewById(R.id.item_icon);
                holder1.tvContent = (TextView) convertView.findViewById(R.id.item_tv_content);
                convertView.setTag(holder1);
            } else if(type== TYPE2) {
                holder2 = new ViewHolder2();
                convertView = inflater.inflate(R.layout.mine_item_suggest_2, null);
                holder2.icon = (RoundImageView) convertView.findViewById(R.id.item_icon);
                holder2.tvContent = (TextView) convertView.findViewById(R.id.item_tv_content);
                convertView.setTag(holder2);
            }
        } else {
            if (type == TYPE1) {
                holder1 = (ViewHolder1) convertView.getTag();
            } else if (type == TYPE2) {
                holder2 = (ViewHolder2) convertView.getTag();
            }
        }
        // TYPE1 rows show only text; the icon view found for their holder is left as the layout
        // draws it.
        if (type == TYPE1){
            holder1.tvContent.setText(entity.getContent());
        }else if (type == TYPE2){
            GlideUtils.imageLoader(context,entity.getIcon(),holder2.icon);
            holder2.tvContent.setText(entity.getContent());
        }
        return convertView;
    }
}
