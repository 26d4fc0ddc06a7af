/*
 * Feeds a ListView with teacher entries, showing each teacher's name, image, description and two
 * optional tags. getView reuses a recycled row through the ViewHolder stored as the view's tag,
 * then rebinds every shown field from the entry at that position. The law-name tag and the level
 * tag are hidden when their text is empty, so rows without them collapse. The list given to the
 * constructor is kept by reference and is read on each call.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.entity.ChangeTeacherEntity;
import com.pelrolio.judicial.R;

import java.util.ArrayList;

public class SelectTeacherAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * This is the caller's own list, not a copy, so changes to it show up once
     * notifyDataSetChanged is called.
     */
    private ArrayList<ChangeTeacherEntity> teacherIntroEntities;
    private Context context;

    public SelectTeacherAdapter(Context context, ArrayList<ChangeTeacherEntity> resourceListEntity) {
        this.context = context;
        this.teacherIntroEntities = resourceListEntity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return teacherIntroEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return teacherIntroEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not tied to a teacher and shift when the list
        // changes.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its views looked up only when there is no recycled view;
        // otherwise the holder stored in the tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.select_teacher_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.lawTag = (TextView) view.findViewById(R.id.tv_law_tab);
            holder.content = (TextView) view.findViewById(R.id.tv_content);
            holder.tagContainerLayoutInto = (TextView) view.findViewById(R.id.tag_into);
            holder.ivIcon = (ImageView) view.findViewById(R.id.iv_img);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every visible field is set on each call because a recycled view still shows the previous
        // teacher.
        ChangeTeacherEntity teacherIntroEntity = teacherIntroEntities.get(i);
        holder.name.setText(teacherIntroEntity.getName());

        // Glide loads the image asynchronously into ivIcon, and the request is tied to the
        // lifecycle of the given context.
        Glide.with(context).load(teacherIntroEntity.getImage()).into(holder.ivIcon);
        // Both branches set visibility, so a recycled row that hid the tag shows it again when the
        // new teacher has a law name.
        if (TextUtils.isEmpty(teacherIntroEntity.getLawName())){
            holder.lawTag.setVisibility(View.GONE);
        }else {
            holder.lawTag.setVisibility(View.VISIBLE);
            holder.lawTag.setText(teacherIntroEntity.getLawName());
        }
        holder.content.setText(teacherIntroEntity.getDescription());
        // The level text goes into the tag_into view and hides it when empty, in the same way as
        // the law-name tag.
        if (TextUtils.isEmpty(teacherIntroEntity.getLevel())){
            holder.tagContainerLayoutInto.setVisibility(View.GONE);
        }else {
            holder.tagContainerLayoutInto.setVisibility(View.VISIBLE);
            holder.tagContainerLayoutInto.setText(teacherIntroEntity.getLevel());
        }
        return view;
    }

    /**
     * Stored as the row's tag so that findViewById runs once per inflated row.
     */
    private class ViewHolder {
        ImageView icon;
        ImageView ivIcon;
        TextView lawTag;
        TextView name;
        TextView content;
        TextView tagContainerLayoutInto;
    }
}
