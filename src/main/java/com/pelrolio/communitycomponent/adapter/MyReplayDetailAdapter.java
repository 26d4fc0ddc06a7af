/*
 * Shows a reply thread in which each reply is drawn either as the user's own entry or as a
 * teacher's entry, chosen by the reply's type string. Both header layouts live in one row layout
 * and are switched by toggling two ConstraintLayout Groups, while the content text view is shared
 * between them. setData replaces the whole thread and addData appends one reply at the end.
 */
package com.pelrolio.communitycomponent.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.MyReplayDetailEntity;
import com.pelrolio.communitycomponent.util.DateUtil;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyReplayDetailAdapter extends RecyclerView.Adapter<MyReplayDetailAdapter.ViewHolder> {

    /**
     * Final and never replaced: setData and addData change it in place.
     */
    private final ArrayList<MyReplayDetailEntity.ReplyListBean> data = new ArrayList<>();

    public void addData(MyReplayDetailEntity.ReplyListBean bean) {
        data.add(bean);
        // Notifies only the new last index. Growing from 4 to 5 replies reports an insert at
        // position 4.
        notifyItemInserted(data.size() - 1);
    }

    public void setData(List<MyReplayDetailEntity.ReplyListBean> list) {
        // A null list clears the thread instead of failing.
        if (list == null) {
            list = new ArrayList<>();
        }
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_item_mrd, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyReplayDetailEntity.ReplyListBean replyListBean = data.get(position);
        // The creation date is rendered through DateUtil.getTime in the "yyyy.MM.dd HH:mm" pattern
        // and is shared by whichever header is shown.
        String show_time = DateUtil.getTime(replyListBean.getCreateDate(), "yyyy.MM.dd HH:mm");
        // Type "1" uses the user's header on a white background, and type "2" uses the teacher's
        // header on the rounded drawable. Other types skip both branches and set only the content.
        if (TextUtils.equals(replyListBean.getType(), "1")) {
            holder.itemView.setBackgroundResource(R.color.white);
            GlideUtils.loadeCircularImage(holder.imMyHeadImg.getContext(), replyListBean.getShowHeadImg(), holder.imMyHeadImg);
            holder.imMyGroup.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden header's space in the layout.
            holder.imTeacherGroup.setVisibility(View.INVISIBLE);
            holder.imMyHeadName.setText(replyListBean.getUserNickName());
            holder.imMyHeadData.setText(show_time);
        } else if (TextUtils.equals(replyListBean.getType(), "2")) {
            holder.itemView.setBackgroundResource(R.drawable.bg_f8f8f8_radio_8);
            GlideUtils.loadeCircularImage(holder.imTeacherHeadImg.getContext(), replyListBean.getShowHeadImg(), holder.imTeacherHeadImg);
            holder.imMyGroup.setVisibility(View.INVISIBLE);
            holder.imTeacherGroup.setVisibility(View.VISIBLE);
            holder.imTeacherHeadName.setText(replyListBean.getUserNickName());
            holder.imTeacherHeadData.setText(show_time);
        }
        holder.imContent.setText(replyListBean.getContent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds both header view sets, looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        Group imMyGroup;
        RoundImageView imMyHeadImg;
        FontTextView imMyHeadName;
        TextView imMyHeadData;

        Group imTeacherGroup;
        RoundImageView imTeacherHeadImg;
        FontTextView imTeacherHeadName;
        TextView imTeacherHeadData;
        TextView imContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imMyGroup = (Group) itemView.findViewById(R.id.im_my_group);
            imMyHeadImg = (RoundImageView) itemView.findViewById(R.id.im_my_head_img);
            imMyHeadName = (FontTextView) itemView.findViewById(R.id.im_my_head_name);
            imMyHeadData = (TextView) itemView.findViewById(R.id.im_my_head_data);

            imTeacherGroup = (Group) itemView.findViewById(R.id.im_teacher_group);
            imTeacherHeadImg = (RoundImageView) itemView.findViewById(R.id.im_teacher_head_img);
            imTeacherHeadName = (FontTextView) itemView.findViewById(R.id.im_teacher_head_name);
            imTeacherHeadData = (TextView) itemView.findViewById(R.id.im_teacher_head_data);

            imContent = (TextView) itemView.findViewById(R.id.im_content);
        }
    }
}
