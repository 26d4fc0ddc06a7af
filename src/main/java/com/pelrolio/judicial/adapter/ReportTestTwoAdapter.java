/*
 * Shows one row per law score in a four-column striped table: name, mistake count, right count and
 * total. Each bind first styles the row by its position, then fills the columns from the entry in
 * mData at that position. The first row gets text type 7 and the darker colour, and every other
 * row gets text type -1 and the lighter colour. The ViewHolder looks up the four text views once,
 * so binding only sets style and text.
 */
package com.pelrolio.judicial.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.library.entity.ReportTestEntity;

/**
 * 成绩报告
 * 题目数据
 */

public class ReportTestTwoAdapter extends BaseRvAdapter<ReportTestEntity.LawScore, ReportTestTwoAdapter.ViewHolder> {

    /**
     * Wraps the inflated item view in a ViewHolder, which looks up the four columns once for later
     * binds.
     */
    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_report_test_two;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Even positions get the grey background and odd positions white, so rows 0, 2, 4 are grey
        // and 1, 3, 5 white. Both branches set a colour, so a recycled view never keeps the stripe
        // of the row it showed before.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.color.color_f5f5f5);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
        }
        // Text type and colour are set in both branches for all four columns, so a view that
        // showed position 0 is reset when it is reused further down.
        if (position == 0) {
            holder.irtt_1.setTextType(7);
            holder.irtt_2.setTextType(7);
            holder.irtt_3.setTextType(7);
            holder.irtt_4.setTextType(7);
            holder.irtt_1.setTextColor(Color.parseColor("#464e59"));
            holder.irtt_2.setTextColor(Color.parseColor("#464e59"));
            holder.irtt_3.setTextColor(Color.parseColor("#464e59"));
            holder.irtt_4.setTextColor(Color.parseColor("#464e59"));
        } else {
            holder.irtt_1.setTextType(-1);
            holder.irtt_2.setTextType(-1);
            holder.irtt_3.setTextType(-1);
            holder.irtt_4.setTextType(-1);
            holder.irtt_1.setTextColor(Color.parseColor("#707D8C"));
            holder.irtt_2.setTextColor(Color.parseColor("#707D8C"));
            holder.irtt_3.setTextColor(Color.parseColor("#707D8C"));
            holder.irtt_4.setTextColor(Color.parseColor("#707D8C"));
        }
        // Styling runs before this null check, so a null entry still gets its stripe and text
        // style but none of its texts are set.
        ReportTestEntity.LawScore lawScore = mData.get(position);
        if (lawScore == null) {
            return;
        }
        // Each column is written only when its string is non-empty; an empty or null value leaves
        // the text view's current text unchanged.
        if (!TextUtils.isEmpty(lawScore.getName())) {
            holder.irtt_1.setText(lawScore.getName());
        }
        if (!TextUtils.isEmpty(lawScore.getMistake())) {
            holder.irtt_2.setText(lawScore.getMistake());
        }
        if (!TextUtils.isEmpty(lawScore.getRight())) {
            holder.irtt_3.setText(lawScore.getRight());
        }
        if (!TextUtils.isEmpty(lawScore.getTotal())) {
            holder.irtt_4.setText(lawScore.getTotal());
        }
    }

    /**
     * irtt_1 to irtt_4 hold name, mistake, right and total, in the order onBindViewHolder fills
     * them.
     */
    class ViewHolder extends BaseRvAdapter.ViewHolder {
        FontTextView irtt_1, irtt_2, irtt_3, irtt_4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            irtt_1 = itemView.findViewById(R.id.irtt_1);
            irtt_2 = itemView.findViewById(R.id.irtt_2);
            irtt_3 = itemView.findViewById(R.id.irtt_3);
            irtt_4 = itemView.findViewById(R.id.irtt_4);
        }
    }


}
