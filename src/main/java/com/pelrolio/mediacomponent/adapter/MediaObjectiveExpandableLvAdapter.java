/*
 * Shows teaching phases as an expandable list. Each group header shows the phase name and lecture
 * count, and each group has exactly one child row that hosts a nested ListView of that group's
 * videos. A header click routes to the phase list with the group's class id. A click on a video
 * routes to the media player with that video's class and media ids. addData copies the given
 * entries into the adapter's own list.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.app.utils.PermisionUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaObjectiveListEntity;
import com.pelrolio.mediacomponent.entity.MediaSearchClassEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

public class MediaObjectiveExpandableLvAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    // 一级条目数据集合
    private ArrayList<MediaObjectiveListEntity> list = new ArrayList<>();
    /**
     * Stored from the constructor; no method in this adapter reads it.
     */
    private String year;

    public MediaObjectiveExpandableLvAdapter(Context mContext, String year) {
        this.mContext = mContext;
        this.year = year;
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list have no
     * effect here. The input must not be null.
     */
    public void addData(ArrayList<MediaObjectiveListEntity> list) {
        this.list.clear();
        this.list.addAll(list);
    }


    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group: the single row that holds the nested video list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getVideoList().get(childPosition);
    }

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
        // Ids are plain positions, which change when addData replaces the groups.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = View.inflate(mContext, R.layout.media_objective_expandable_group_item2, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_objective_group_item);
            holder.videoNum = (TextView) convertView.findViewById(R.id.tv_objective_group_video_num);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.tv_objective_group_item_p);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.textView.setText(StrUtil.isEmptyResultString(list.get(groupPosition).getPhaseName()));
        // An empty count leaves the label blank; otherwise the count is wrapped as "共N讲".
        if (TextUtils.isEmpty(list.get(groupPosition).getVideoNum())) {
            holder.videoNum.setText("");
        } else {
            holder.videoNum.setText("共" + list.get(groupPosition).getVideoNum() + "讲");
        }
        // The listener is set on every bind and captures groupPosition, so a recycled header opens
        // the phase of the group it currently shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("class_id", list.get(groupPosition).getClassId());
                UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaTeacherPhaseListActivity", bundle);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(mContext, R.layout.media_objective_expandable_child_item_new, null);
            holder.listView = (ListView) convertView.findViewById(R.id.lv_objective_child_item);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Captured by the new inner adapter and the item click below; each bind builds a fresh
        // adapter for this group's videos.
        final List<MediaSearchClassEntity.VideoListBean> videoList = list.get(groupPosition).getVideoList();
        holder.listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null video list shows an empty inner list instead of failing.
                return videoList != null ? videoList.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                return videoList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View itemView, ViewGroup itemParent) {
                ChildGVViewHolder itemHolder = null;
                if (itemView == null) {
                    itemHolder = new ChildGVViewHolder();
                    itemView = View.inflate(mContext, R.layout.media_search_rv_item, null);
                    itemHolder.textView = (TextView) itemView.findViewById(R.id.search_class_name);
                    itemHolder.imageView = (ImageView) itemView.findViewById(R.id.search_class_img);
                    itemHolder.download = (TextView) itemView.findViewById(R.id.to_download);
                    itemView.setTag(itemHolder);
                } else {
                    itemHolder = (ChildGVViewHolder) itemView.getTag();
                }
                itemHolder.textView.setText(videoList.get(position).getName());
                GlideUtils.imageLoader(mContext, videoList.get(position).getVideoImage(), itemHolder.imageView);
                // The button only checks storage permission; when it is missing, a dialog with
                // no-op callbacks explains how to grant it.
                itemHolder.download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!PermisionUtils.checkPermission(mContext)) {
                            Dialog.showSelectDialog(mContext, "请在系统设置-应用管理中打开厚大法考的读写手机存储权限，否则无法执行下载操作", new Dialog.DialogClickListener() {
                                @Override
                                public void confirm() {

                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                    }
                });
                return itemView;
            }

        });
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The player route gets isvideo=true together with the tapped video's class id and
                // media id.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isvideo", true);
                bundle.putString("classId", videoList.get(position).getClassId());
                bundle.putString("mediaId", videoList.get(position).getId());
                UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaPlayer", bundle);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView textView;
        TextView videoNum;
        RelativeLayout relativeLayout;
    }

    class ChildViewHolder {
        ListView listView;
    }

    class ChildGVViewHolder {
        TextView textView;
        ImageView imageView;
        TextView download;
    }
}
