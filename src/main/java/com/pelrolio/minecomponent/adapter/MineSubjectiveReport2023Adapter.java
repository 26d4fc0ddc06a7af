/*
 * Binds the 2023 list of submitted subjective work using the same row layout as the 2023 homework
 * list. Each row shows the title, the submit time with a prefix and a status label chosen from the
 * entity's isComment value. Values "0" through "4" each set the label's text, colour and
 * background. A tap anywhere on a row goes to the base adapter's click listener with its position
 * and entity.
 */
package com.pelrolio.minecomponent.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineSubjectiveReportEntity;

public class MineSubjectiveReport2023Adapter extends BaseRecyclerViewAdapter<MineSubjectiveReportEntity, MineSubjectiveReport2023Adapter.ViewHolder> {
    /**
     * "0" is the annotating state, matched in onBindViewHolder.
     */
    public static final String CORRECTING = "0";
    private LayoutInflater inflater;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built once from the first parent's context.
        if(inflater==null){
            inflater=LayoutInflater.from(parent.getContext());
        }
        // This reuses the homework 2023 layout, so the same three text views are present.
        View view = inflater.inflate(R.layout.mine_item_subjective_correct_homework_2023, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineSubjectiveReportEntity entity = mData.get(position);

        holder.mineItemSubjectiveTitle.setText(entity.getTitle());
        // The submit time comes preformatted from the entity and only gets the "提交时间：" prefix.
        holder.mineItemSubjectiveDate.setText("提交时间："+entity.getSubmitTimeStr());
        // Only "0" to "4" are handled, and each branch sets text, colour and background together.
        // Any other value leaves the label as it was in its last bind.
        if (TextUtils.equals(entity.getIsComment(), "0")) { //批注中
            holder.mineItemSubjectiveStart.setText("批注中");
            holder.mineItemSubjectiveStart.setTextColor(Color.parseColor("#217FF3" ));
            holder.mineItemSubjectiveStart.setBackgroundColor(0);
        } else if (TextUtils.equals(entity.getIsComment(), "1")
                || TextUtils.equals(entity.getIsComment(), "2")) { //批注完
            // "1" and "2" both count as finished. Only this state gets the rounded drawable; the
            // other branches clear the background so recycled rows lose it.
            holder.mineItemSubjectiveStart.setText("查看报告");
            holder.mineItemSubjectiveStart.setTextColor(Color.parseColor("#217FF3" ));
            holder.mineItemSubjectiveStart.setBackgroundResource(R.drawable.bg_eef5fe_radio_20);
        } else if (TextUtils.equals(entity.getIsComment(), "3")) { //字数未达标
            // The label wraps onto two lines through the embedded newline, as in the timeout
            // branch.
            holder.mineItemSubjectiveStart.setText("因提交字数不\n达标不予批改");
            holder.mineItemSubjectiveStart.setTextColor(Color.parseColor("#666666" ));
            holder.mineItemSubjectiveStart.setBackgroundColor(0);
        } else if (TextUtils.equals(entity.getIsComment(), "4")) { //批注超时
            holder.mineItemSubjectiveStart.setText("超过批改时\n间不予批改");
            holder.mineItemSubjectiveStart.setTextColor(Color.parseColor("#666666" ));
            holder.mineItemSubjectiveStart.setBackgroundColor(0);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mineItemSubjectiveTitle;
        TextView mineItemSubjectiveDate;
        TextView mineItemSubjectiveStart;

        private boolean isOne = true;

        public ViewHolder(View itemView) {
            super(itemView);
            mineItemSubjectiveTitle = (TextView) itemView.findViewById(R.id.mine_item_subjective_title);
            mineItemSubjectiveDate = (TextView) itemView.findViewById(R.id.mine_item_subjective_date);
            mineItemSubjectiveStart = (TextView) itemView.findViewById(R.id.mine_item_subjective_start);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isOne is false during the listener call, so a click that reaches this holder
                    // while the call runs is skipped.
                    if (MineSubjectiveReport2023Adapter.this.onClickListener != null && isOne) {
                        isOne = false;
                        int layoutPosition = getLayoutPosition();
                        onClickListener.onClick(v, layoutPosition, mData.get(layoutPosition));
                        isOne = true;
                    }
                }
            });
        }
    }
}
