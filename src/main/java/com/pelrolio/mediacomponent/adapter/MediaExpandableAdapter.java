/*
 * Drives a two-level ExpandableListView in which each group is a MediaLawInfoEntity showing its
 * phase name and each child is one entry of that group's getFabie() list. Every child row holds a
 * GridView that MediaExpandableGridAdapter fills with that entry's getJiaoshi() items. Tapping a
 * grid cell packs the chosen item's fields, plus the child and phase names, into a Bundle and
 * starts MediaHomeActivity. The adapter shares the caller's list rather than copying it.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.mediacomponent.MediaHomeActivity;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaLawInfoEntity;
import com.pelrolio.mediacomponent.entity.MediaLawItemEntity;
import com.pelrolio.mediacomponent.entity.MediaTeacherEntity;

import java.util.List;

public class MediaExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<MediaLawInfoEntity> mediaLawInfoEntities;
    private LayoutInflater mLayoutInflater;
    private String type;
    public MediaExpandableAdapter(Context context, List<MediaLawInfoEntity> mediaLawInfoEntities, String type) {
        this.mContext=context;
        this.mediaLawInfoEntities=mediaLawInfoEntities;
        this.type=type;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return this.mediaLawInfoEntities.size();
    }

    /**
     * A null group or a null getFabie() list counts as zero children, so such a group expands to
     * nothing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        MediaLawInfoEntity data=mediaLawInfoEntities.get(groupPosition);
        if(data==null){
            return 0;
        }else {
            return data.getFabie() == null ? 0:data.getFabie().size();
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mediaLawInfoEntities.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list cannot follow rows across
     * data changes by id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.media_paper_list_group_item, parent, false);
        }
        TextView name=(TextView)convertView.findViewById(R.id.tv_content);
        ImageView iv_left=(ImageView)convertView.findViewById(R.id.iv_icon_left);
        ImageView iv_right=(ImageView)convertView.findViewById(R.id.iv_icon_right);

        name.setText(mediaLawInfoEntities.get(groupPosition).getPhaseName());

        // Both icons follow the expanded state: expanded shows media_arrow_down and
        // media_paper_solid, collapsed shows media_arrow_right and media_paper_annulus.
        int  imgRight=isExpanded?R.drawable.media_arrow_down:R.drawable.media_arrow_right;
        int  imgLeft=isExpanded?R.drawable.media_paper_solid:R.drawable.media_paper_annulus;
        iv_left.setImageResource(imgLeft);
        iv_right.setImageResource(imgRight);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.media_paper_list_child_item, parent, false);
        }

        TextView name = (TextView) convertView.findViewById(R.id.name);

        GridView gridView=(GridView)convertView.findViewById(R.id.gridView);
        name.setText(this.mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getName());
        // The grid adapter gets the whole getFabie() list plus childPosition and picks the entry
        // itself; a new adapter is built on each bind so a reused row shows the current child's
        // items.
        gridView.setAdapter(new MediaExpandableGridAdapter(mContext,this.mediaLawInfoEntities.get(groupPosition).getFabie(),childPosition));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's position indexes getJiaoshi() of the child this row shows, while
                // groupPosition and childPosition are the final values captured when the row was
                // bound.
                Bundle bundle = new Bundle();
                bundle.putString("media_class_id",mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getJiaoshi().get(position).getId());
                bundle.putString("media_introduce",mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getJiaoshi().get(position).getDescription());
                bundle.putString("media_img",mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getJiaoshi().get(position).getShowImage());
                bundle.putString("media_days",mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getJiaoshi().get(position).getDays());
                bundle.putString("media_upload_days",mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getJiaoshi().get(position).getUploadDays());
                bundle.putString("media_law", mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getName());
                bundle.putString("media_name",mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getJiaoshi().get(position).getTeacherName());
                bundle.putString("teacher_id",mediaLawInfoEntities.get(groupPosition).getFabie().get(childPosition).getJiaoshi().get(position).getTeacherId());
                bundle.putString("phases_name",mediaLawInfoEntities.get(groupPosition).getPhaseName());
                // The Context passed to the constructor starts the activity, so it serves both for
                // inflating and for navigation.
                Intent intent=new Intent(mContext, MediaHomeActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

        return convertView;
    }

    /**
     * Child rows are not selectable in the list itself; clicks are handled only by the grid cells
     * inside them.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
