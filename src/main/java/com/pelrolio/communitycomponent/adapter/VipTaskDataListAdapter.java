/*
 * Shows a list of chapters, each with a header that expands or collapses a nested list of its
 * sections, plus a separate button on the header. Each ViewHolder owns one ChildAdapter created in
 * its constructor, and onBindViewHolder only swaps that adapter's data. The expanded state is kept
 * on the chapter entity as its childVisibility flag, so it survives recycling; header taps flip it
 * and trigger a rebind. Button taps and section taps build a VipTaskInformationEntry, holding a
 * chapter id or a section id plus a title, and pass it to onCkItemClick. The inflation context is
 * captured from the first parent and reused by the child adapter.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.TaskInformationEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntry;

import java.util.ArrayList;

public class VipTaskDataListAdapter extends RecyclerView.Adapter<VipTaskDataListAdapter.ViewHolder> {
    /**
     * setData replaces the contents of this list instead of the reference, which is why the field
     * can be final.
     */
    private final ArrayList<TaskInformationEntity> data;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, TaskInformationEntity taskInformationEntity);

        void onCkItemClick(View view, int position, VipTaskInformationEntry vipTaskInformationEntry);

    }


    /**
     * Filled on the first onCreateViewHolder call. ChildAdapter inflates with it, which works
     * because a child adapter exists only after a parent holder has been created.
     */
    private Context context;

    public VipTaskDataListAdapter() {
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (context == null) {
            context = parent.getContext();
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.tk_item_vip_task_information, parent, false);
        return new ViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskInformationEntity taskInformationEntity = data.get(position);
        holder.ivtiLawName.setText(taskInformationEntity.getName());

        ArrayList<TaskInformationEntity.SectionListEntity> childData = taskInformationEntity.getSectionList();

        // Sections are loaded on every bind, since a recycled holder may still hold another
        // chapter's list. A null section list is shown as empty.
        holder.childAdapter.setData(childData != null ? childData : new ArrayList<>());

        // A chapter counts as expanded only when its flag is set and it has at least one section.
        // A flagged chapter with zero sections still shows the down arrow and a hidden list.
        if (taskInformationEntity.isChildVisibility() && holder.childAdapter.getItemCount() > 0) {
            holder.ivti_jt.setImageResource(R.mipmap.tk_icon_top_arrow);
            holder.ivtiRecycler.setVisibility(View.VISIBLE);
        } else {
            holder.ivti_jt.setImageResource(R.mipmap.tk_icon_down_arrow);
            holder.ivtiRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the given items into the adapter's own list and refreshes every row; record must be
     * non-null, since addAll throws on null.
     */
    public void setData(ArrayList<TaskInformationEntity> record) {
        data.clear();
        data.addAll(record);
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * A non-static inner class, so clicks can read the outer data list and listener for the tapped
     * position.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout ivtiLawLayout;

        ImageView ivti_jt;
        TextView ivtiLawName;
        TextView ictiCk;
        RecyclerView ivtiRecycler;

        ChildAdapter childAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ivtiLawLayout = itemView.findViewById(R.id.ivti_law_layout);
            ivti_jt = itemView.findViewById(R.id.ivti_jt);
            ivtiLawName = itemView.findViewById(R.id.ivti_lawName);
            ictiCk = itemView.findViewById(R.id.icti_ck);
            ivtiRecycler = itemView.findViewById(R.id.ivti_recycler);
            // The nested layout manager and adapter are made once per holder and kept while the
            // holder is recycled.
            ivtiRecycler.setLayoutManager(new LinearLayoutManager(ivtiRecycler.getContext()));
            childAdapter = new ChildAdapter();
            ivtiRecycler.setAdapter(childAdapter);

            // Both views share this holder's onClick, which tells them apart by view id.
            ivtiLawLayout.setOnClickListener(this);
            ictiCk.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, every tap is ignored, including the header's expand or
            // collapse toggle.
            if (onItemClickListener == null) {
                return;
            }

            TaskInformationEntity taskInformationEntity = data.get(getLayoutPosition());
            if (v.getId() == R.id.ivti_law_layout) {// 点击父条目  展开或收起
                // The header tap passes a null entity, and the listener runs before showChildRv,
                // so it still sees the old expanded flag.
                onItemClickListener.onItemClick(v, getLayoutPosition(), null);

                showChildRv();

            } else if (v.getId() == R.id.icti_ck) {

                // The button's entry holds only the chapter id and name; no section id is set
                // here.
                VipTaskInformationEntry vipTaskInformationEntry = new VipTaskInformationEntry();
                vipTaskInformationEntry.setChapterId(taskInformationEntity.getId());
                vipTaskInformationEntry.setTitle(taskInformationEntity.getName());
                onItemClickListener.onCkItemClick(v, getLayoutPosition(), vipTaskInformationEntry);
            }

        }

        /**
         * 展开或收起 父RecyclerView下的子RecyclerView
         */
        private void showChildRv() {
            TaskInformationEntity taskInformationEntity = data.get(getLayoutPosition());

            // 展开或收起
            taskInformationEntity.setChildVisibility(!taskInformationEntity.isChildVisibility());

            // The views are updated at once, using the same condition as onBindViewHolder.
            if (taskInformationEntity.isChildVisibility() && childAdapter.getItemCount() > 0) {
                ivti_jt.setImageResource(R.mipmap.tk_icon_top_arrow);
                ivtiRecycler.setVisibility(View.VISIBLE);
            } else {
                ivti_jt.setImageResource(R.mipmap.tk_icon_down_arrow);
                ivtiRecycler.setVisibility(View.GONE);
            }
            // onBindViewHolder sets the arrow and the nested list's visibility the same way.
            notifyItemChanged(getLayoutPosition());
        }

    }


    /**
     * 子RecyclerView的Adapter
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {

        /**
         * Each ChildAdapter owns this list; setData refills it in place.
         */
        private final ArrayList<TaskInformationEntity.SectionListEntity> childData;

        public ChildAdapter() {
            childData = new ArrayList<>();
        }

        @NonNull
        @Override
        public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the outer adapter's context, set when the parent holder was created.
            View view = LayoutInflater.from(context).inflate(R.layout.tk_item_vip_task_information_item, parent, false);
            return new ChildViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChildViewHolder holder, int position) {
            TaskInformationEntity.SectionListEntity sectionListEntity = childData.get(position);
            holder.subName.setText(sectionListEntity.getNameX());
        }

        @Override
        public int getItemCount() {
            return childData.size();
        }

        public void setData(ArrayList<TaskInformationEntity.SectionListEntity> record) {
            // A null record leaves the previous sections in place; onBindViewHolder never passes
            // null, since it substitutes an empty list.
            if (record == null) {
                return;
            }
            childData.clear();
            childData.addAll(record);
            notifyDataSetChanged();
        }

        class ChildViewHolder extends RecyclerView.ViewHolder {

            TextView subName;

            public ChildViewHolder(View itemView) {
                super(itemView);
                subName = itemView.findViewById(R.id.ivti_item_subName);

                // A section tap sends that section's id and name. The position given is the index
                // within the section list, not the chapter's position in the outer list.
                itemView.setOnClickListener(view -> {
                    if (onItemClickListener == null) {
                        return;
                    }

                    TaskInformationEntity.SectionListEntity layoutPosition = childData.get(getLayoutPosition());
                    VipTaskInformationEntry vipTaskInformationEntry = new VipTaskInformationEntry();
                    vipTaskInformationEntry.setSectionId(layoutPosition.getIdX());
                    vipTaskInformationEntry.setTitle(layoutPosition.getNameX());
                    onItemClickListener.onCkItemClick(view, getLayoutPosition(), vipTaskInformationEntry);
                });
            }
        }
    }
}
