/*
 * Feeds a RecyclerView with question-and-answer rows, each showing the asker's name, time and
 * avatar plus either the question and its answer or, in teacher mode, only the content. setData
 * replaces the rows, addData appends them, and deleteItemById removes one by QId. All three change
 * the single data list that onBindViewHolder and the row click listener read, and each sends the
 * narrowest matching notify call. A tap hands the row view, its current adapter position and its
 * entity to the listener set through setOnRecyclerClickListener.
 */
package com.pelrolio.minecomponent.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineQaServiceEntity;

import java.util.ArrayList;

/**
 * 已回复
 */
public class RepliedAdapter extends RecyclerView.Adapter<RepliedAdapter.ViewHolder> {
    /**
     * Compared with type in onBindViewHolder; a null type or any other value shows the
     * question-and-answer layout.
     */
    public static final String TYPE_TEACHER = "teacher";
    public void setType(String type){
        this.type = type;
    }
    private  String type;

    public void setOnRecyclerClickListener(OnRecyclerClickListener<MineQaServiceEntity> onRecyclerClickListener) {
        this.onRecyclerClickListener = onRecyclerClickListener;
    }

    private OnRecyclerClickListener<MineQaServiceEntity> onRecyclerClickListener;

    public void setData(ArrayList<MineQaServiceEntity> data) {
        // A null list is ignored and the current rows stay; an empty list clears every row.
        if (data == null) {
            return;
        }
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter without another call.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(ArrayList<MineQaServiceEntity> data) {
        if (data == null) {
            return;
        }
        // The insert position is the old size; with 10 rows and 5 new entries, rows 10 to 14 are
        // announced as inserted.
        int startIndex = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(startIndex, data.size());
    }

    private ArrayList<MineQaServiceEntity> data = new ArrayList<>();

    @NonNull
    @Override
    public RepliedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_qa_service_replied, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RepliedAdapter.ViewHolder holder, int position) {
        MineQaServiceEntity entity = data.get(position);
        holder.itemQaName.setText(entity.getUserName());
        holder.itemQaDate.setText(entity.getQTime());
        // The row's context is cast to Activity, so the RecyclerView must be inflated with an
        // Activity context or this cast throws.
        GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.itemQaHead, entity.getUserImage(), R.mipmap.mine_default_user_head);
        // In teacher mode the divider and question views are removed from layout and the entity's
        // content goes into the content view instead of the answer.
        if(!TextUtils.isEmpty(type) && TextUtils.equals(type,TYPE_TEACHER)){
            holder.item_qa_lines.setVisibility(View.GONE);
            holder.itemQaQuestion.setVisibility(View.GONE);
            holder.itemQaContent.setText(entity.getContent());
        }else {
            holder.itemQaQuestion.setText(entity.getContent());
            holder.itemQaContent.setText(entity.getAnswer());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView itemQaHead;
        FontTextView itemQaName;
        TextView itemQaDate;
        TextView itemQaContent;
        View item_qa_lines;
        TextView itemQaQuestion;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemQaHead = itemView.findViewById(R.id.item_qa_head);
            itemQaName = itemView.findViewById(R.id.item_qa_name);
            itemQaDate = itemView.findViewById(R.id.item_qa_date);
            itemQaContent = itemView.findViewById(R.id.item_qa_content);
            item_qa_lines=itemView.findViewById(R.id.item_qa_lines);
            itemQaQuestion =itemView.findViewById(R.id.item_qa_question);
            itemView.setOnClickListener(v -> {
                // The position is read at click time, not at bind time; it is NO_POSITION while
                // the row is being removed or relaid out, and such clicks are dropped.
                int position = getAdapterPosition();
                if (onRecyclerClickListener != null && position != RecyclerView.NO_POSITION) {
                    onRecyclerClickListener.onClick(v, position, data.get(position));
                }
            });
        }
    }

    public void deleteItemById(String id) {
        // The index is taken before removal so notifyItemRemoved gets the old position, and the
        // loop breaks at once because going on after remove would make the iterator throw
        // ConcurrentModificationException; only the first entry with a matching QId is removed.
        for (MineQaServiceEntity entity : data) {
            if (TextUtils.equals(entity.getQId(), id)) {
                int index = data.indexOf(entity);
                data.remove(entity);
                notifyItemRemoved(index);
                break;
            }
        }
    }
}
