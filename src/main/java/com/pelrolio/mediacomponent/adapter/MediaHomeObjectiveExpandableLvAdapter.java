/*
 * Shows phases as the groups of an expandable list, each with exactly one child row that embeds a
 * ListView of the phase's laws. addData copies the given phases into an internal list, replacing
 * earlier ones. Group views show the phase name and clear the count field. Child views build a
 * fresh MediaHomeElvChildItemAdapter from the phase's law list on each bind.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaHomeFragmentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each group is a phase of the media home; its single child lists the phase's laws, each with its
 * teachers' classes (MediaHomeElvChildItemAdapter). Same rows as the objective class list.
 */
public class MediaHomeObjectiveExpandableLvAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * Owned list, so later changes to the caller's list do not reach the adapter until addData is
     * called again.
     */
    private final List<MediaHomeFragmentEntity.PhaseListBean> list = new ArrayList<>();

    public MediaHomeObjectiveExpandableLvAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the contents and refreshes the list.
     */
    public void addData(List<MediaHomeFragmentEntity.PhaseListBean> list) {
        // Clearing before addAll makes repeated calls replace the contents rather than append; a
        // null argument throws NullPointerException from addAll.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group: the whole law list of the phase is shown by one nested ListView,
        // not one child per law.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the phase's law list, which may be null, whatever childPosition is.
        return list.get(groupPosition).getLawList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only 0 occurs, given one child per group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when addData replaces the data.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout's root layout params are not applied.
            convertView = View.inflate(mContext, R.layout.media_objective_expandable_group_item2, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_objective_group_item)).setText(StrUtil.isEmptyResultString(list.get(groupPosition).getPhaseName()));
        ((TextView) convertView.findViewById(R.id.tv_objective_group_video_num)).setText("");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.media_objective_expandable_child_item_new, null);
        }
        MediaHomeFragmentEntity.PhaseListBean phase = list.get(groupPosition);
        // A phase without a law list gets an empty one, so the nested adapter always receives a
        // non-null list.
        List<MediaHomeFragmentEntity.PhaseListBean.LawListBean> lawList = phase.getLawList() != null
                ? phase.getLawList() : new ArrayList<MediaHomeFragmentEntity.PhaseListBean.LawListBean>();
        ListView listView = convertView.findViewById(R.id.lv_objective_child_item);
        // A new adapter is made on each bind, with the phase name and null for the last two
        // arguments, so the nested list is rebuilt whenever the child row is redrawn.
        listView.setAdapter(new MediaHomeElvChildItemAdapter(mContext, lawList, phase.getPhaseName(), null, null));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
