/*
 * Fills the GridView inside one expandable child row with the getJiaoshi() entries of a single
 * MediaLawItemEntity. Each cell shows the entry's image through Glide, the teacher name and a day
 * count with the 天 suffix. The adapter receives the whole item list plus the index of the entry to
 * show.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaLawItemEntity;
import com.pelrolio.mediacomponent.entity.MediaTeacherEntity;

import java.util.List;

public class MediaExpandableGridAdapter extends BaseAdapter {

    private List<MediaLawItemEntity> mediaLawItemEntities;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Index into mediaLawItemEntities, fixed at construction; getItem and getView have a parameter
     * of the same name, so they use this.position for the entry and the parameter for the cell.
     */
    private int position;
    public MediaExpandableGridAdapter(Context context, List<MediaLawItemEntity> mediaLawItemEntities, int position) {
        this.mediaLawItemEntities=mediaLawItemEntities;
        this.context=context;
        this.position=position;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // The cell count equals the size of the chosen entry's getJiaoshi() list.
        return mediaLawItemEntities.get(position).getJiaoshi().size();
    }

    @Override
    public Object getItem(int position) {
        return this.mediaLawItemEntities.get(this.position).getJiaoshi().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.media_paper_list_child_grid_item, parent, false);
        }
        ImageView iv_img=(ImageView)convertView.findViewById(R.id.iv_img);
        TextView tv_name=(TextView)convertView.findViewById(R.id.tv_name);
        TextView tv_time=(TextView)convertView.findViewById(R.id.tv_time);
        MediaLawItemEntity data= mediaLawItemEntities.get(this.position);
        Glide.with(context).load(data.getJiaoshi().get(position).getShowImage()).into(iv_img);
        tv_name.setText(data.getJiaoshi().get(position).getTeacherName());
        // getDays() is joined with 天, e.g. "30" shows as "30天".
        tv_time.setText(data.getJiaoshi().get(position).getDays()+"天");

        return convertView;
    }
}
