/*
 * Shows question-and-answer entries in a RecyclerView, each row with the asker's avatar, name,
 * time and content. Row taps go to an optional listener with the row's position and entry. The
 * adapter owns its list: setData replaces it and redraws everything, while addData appends and
 * notifies only the inserted range, so paging can grow the list without rebinding old rows. Rows
 * use the replied-item layout, with its divider and question views hidden in the holder
 * constructor.
 */
package com.pelrolio.minecomponent.adapter;

import android.app.Activity;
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

public class PendingReplyAdapter extends RecyclerView.Adapter<PendingReplyAdapter.ViewHolder> {
    private OnRecyclerClickListener<MineQaServiceEntity> onRecyclerClickListener;
    private ArrayList<MineQaServiceEntity> data = new ArrayList<>();


    public void setOnRecyclerClickListener(OnRecyclerClickListener<MineQaServiceEntity> onRecyclerClickListener) {
        this.onRecyclerClickListener = onRecyclerClickListener;
    }

    /**
     * A null argument leaves the list and display untouched; an empty list clears all rows.
     */
    public void setData(ArrayList<MineQaServiceEntity> d) {
        if (d == null) return;
        data.clear();
        data.addAll(d);
        notifyDataSetChanged();
    }

    /**
     * The insert start is the size before appending: with 10 rows and 5 new entries, rows 10 to 14
     * are reported as inserted.
     */
    public void addData(ArrayList<MineQaServiceEntity> d) {
        if (d == null) return;
        int posPro = data.size();
        data.addAll(d);
        notifyItemRangeInserted(posPro, d.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_qa_service_replied, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineQaServiceEntity mineQaServiceEntity = data.get(position);
        holder.itemQaName.setText(mineQaServiceEntity.getUserName());
        holder.itemQaDate.setText(mineQaServiceEntity.getQTime());
        holder.itemQaContent.setText(mineQaServiceEntity.getContent());
        // The row's context is cast to Activity, so the list must be inflated from an Activity
        // context or this throws ClassCastException; a default head drawable is passed along with
        // the URL.
        GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(),holder.itemQaHead
                , mineQaServiceEntity.getUserImage(), R.mipmap.mine_default_user_head);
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
            item_qa_lines = itemView.findViewById(R.id.item_qa_lines);
            itemQaQuestion = itemView.findViewById(R.id.item_qa_question);

            // Binding never shows these two views again, so every row in this list keeps them
            // hidden.
            item_qa_lines.setVisibility(View.GONE);
            itemQaQuestion.setVisibility(View.GONE);

            // The listener field is read at click time, so a listener set after rows exist still
            // receives taps; the position is the layout position at the moment of the click.
            itemView.setOnClickListener(view -> {
                if (onRecyclerClickListener != null) {
                    onRecyclerClickListener.onClick(view, getLayoutPosition(), data.get(getLayoutPosition()));
                }
            });
        }
    }
}
