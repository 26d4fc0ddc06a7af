/*
 * Shows a list of section entries as selectable text items, drawing each entry's name with a
 * selected or unselected background and text colour. The list is kept by reference from the
 * constructor, so code outside can flip an entry's selected flag and refresh the adapter to change
 * how that row draws. No method here changes the flags or the list.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;

import java.util.List;

public class MediaSelectAdapter extends BaseAdapter {

    private List<MediaSectionItemEntity> mediaSectionItemEntities;
    private LayoutInflater layoutInflater;
    private Context context;

    public MediaSelectAdapter(Context context, List<MediaSectionItemEntity> entities) {
        this.context = context;
        mediaSectionItemEntities = entities;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mediaSectionItemEntities.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives zero rows.
        return null == mediaSectionItemEntities ? 0 : mediaSectionItemEntities.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view;
        final ViewHolder holder;
        // A reused row holds its ViewHolder in the tag, which is set on first inflation.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.media_select_item, null);
            holder.content = (TextView) view.findViewById(R.id.tv_content);

            view.setTag(holder);
        }
        MediaSectionItemEntity mediaSectionItemEntity = mediaSectionItemEntities.get(position);
        holder.content.setText(mediaSectionItemEntity.getName());
        // Both branches reset the background and the text colour, so a reused row shows only the
        // current entry's state.
        if (mediaSectionItemEntity.isSelected()) {
            holder.content.setBackgroundResource(R.drawable.media_selected_item_bg);
            holder.content.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.content.setBackgroundResource(R.drawable.media_select_item_bg);
            holder.content.setTextColor(context.getResources().getColor(R.color.gray_text));
        }
        return view;
    }


    private class ViewHolder {
        TextView content;
    }
}
