/*
 * Drives an ExpandableListView of objective-question phases: each ObjectiveEntity is a group
 * titled by its phase name. Each group has exactly one child, a GridView listing that group's law
 * names. Tapping a law opens the DownloadMediaList route through UIRouter, passing classType and
 * year from the constructor plus the tapped phase and law names. addData replaces the whole list
 * and refreshes the view, so only the latest batch is shown.
 */
package com.pelrolio.downloadcomponent.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.entity.ObjectiveEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 客观题Adapter
 */
public class DownloadObjectiveElvAdapter extends BaseExpandableListAdapter {

    /**
     * Starts empty, so no groups show before the first addData call.
     */
    private List<ObjectiveEntity> objectiveList = new ArrayList<>();
    private Context mContext;
    private int classType;
    private String year;

    public DownloadObjectiveElvAdapter(Context context, int classType, String year) {
        this.mContext = context;
        this.classType = classType;
        this.year = year;
    }

    /**
     * Clears and refills the adapter's own list, so later structural changes to the argument list
     * do not reach the view.
     */
    public void addData(List<ObjectiveEntity> objectiveEntityList) {
        objectiveList.clear();
        objectiveList.addAll(objectiveEntityList);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return objectiveList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group always has one child, even when its law list is empty, because that single child
        // row holds the whole grid and the grid grows with the number of laws.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return objectiveList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With one child per group, childPosition is 0, so this returns the group's first law
        // name.
        return objectiveList.get(groupPosition).getLawList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            view = View.inflate(mContext, R.layout.download_objective_expandable_group_item, null);
            viewHolder.textView = (TextView) view.findViewById(R.id.tv_objective_group_item);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_icon_right);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        String phaseName = objectiveList.get(groupPosition).getPhaseName();
        viewHolder.textView.setText(phaseName);

        // The arrow drawable follows the group's expanded state and is reset on every bind,
        // because group views are recycled.
        int resId = isExpanded ? R.drawable.expandable_open : R.drawable.expandable_close;
        viewHolder.imageView.setVisibility(View.VISIBLE);
        viewHolder.imageView.setImageResource(resId);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = View.inflate(mContext, R.layout.download_objective_expandable_child_item, null);
            viewHolder.gridView = (GridView) convertView.findViewById(R.id.download_objective_child_item_gv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The grid gets a new adapter over this group's law list on each bind, so a recycled child
        // view always shows the current group's laws.
        final List<String> lawList = objectiveList.get(groupPosition).getLawList();
        viewHolder.gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return lawList.size();
            }

            @Override
            public Object getItem(int position) {
                return lawList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // This holder shadows the outer one and caches only the law TextView of one grid
                // cell.
                ChildGVViewHolder viewHolder = null;
                View view;
                if (null == convertView) {
                    viewHolder = new ChildGVViewHolder();
                    view = View.inflate(mContext, R.layout.download_objective_expandable_child_gv_item, null);
                    viewHolder.textView = view.findViewById(R.id.download_law_tv);
                    view.setTag(viewHolder);
                } else {
                    view = convertView;
                    viewHolder = (ChildGVViewHolder) convertView.getTag();
                }
                viewHolder.textView.setText(lawList.get(position));
                return view;
            }
        });

        // Replaced on each bind along with the adapter. groupPosition is captured, and the phase
        // name is looked up from objectiveList at tap time.
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("classType", classType);
                bundle.putString("year", year);
                bundle.putString("phaseName", objectiveList.get(groupPosition).getPhaseName());
                bundle.putString("lawName", lawList.get(position));
                // For example, tapping the second cell of group 0 sends lawName lawList.get(1) and
                // group 0's phaseName, along with the constructor's classType and year.
                UIRouter.getInstance().openUri(mContext, "DDComp://download/DownloadMediaList", bundle);
            }
        });
        return convertView;
    }

    /**
     * Children are not selectable, so taps are handled by the grid's own item listener rather than
     * by a child click on the list.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class GroupViewHolder {
        TextView textView;
        ImageView imageView;
    }

    class ChildViewHolder {
        GridView gridView;
    }

    class ChildGVViewHolder {
        TextView textView;
    }
}
