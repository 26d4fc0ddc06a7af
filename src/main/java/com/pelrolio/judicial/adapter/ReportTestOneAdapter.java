/*
 * Renders ReportTestEntity.Rate rows as a three-column table of law name, score and scoring rate,
 * with the first row styled as the header. onBindViewHolder stripes the background, picks header
 * or body styling by position, then fills the columns from mData, the list held by BaseRvAdapter.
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
 * 考试算分情况
 */
public class ReportTestOneAdapter extends BaseRvAdapter<ReportTestEntity.Rate, ReportTestOneAdapter.ViewHolder>{

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ReportTestOneAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Even positions get the color_f5f5f5 background and odd ones white, so rows 0, 2 and 4
        // are shaded.
        if(position%2==0){
            holder.itemView.setBackgroundResource(R.color.color_f5f5f5);
        }else{
            holder.itemView.setBackgroundResource(R.color.white);
        }
        // Row 0 gets text type 7 and the darker colour; every other row resets to type -1 and the
        // lighter colour, which recycled views need since they may carry header styling.
        if(position==0){
            holder.irto_name.setTextType(7);
            holder.irto_score.setTextType(7);
            holder.irto_rate.setTextType(7);
            holder.irto_name.setTextColor(Color.parseColor("#464e59"));
            holder.irto_score.setTextColor(Color.parseColor("#464e59"));
            holder.irto_rate.setTextColor(Color.parseColor("#464e59"));
        }
        else{
            holder.irto_name.setTextType(-1);
            holder.irto_score.setTextType(-1);
            holder.irto_rate.setTextType(-1);
            holder.irto_name.setTextColor(Color.parseColor("#707D8C"));
            holder.irto_score.setTextColor(Color.parseColor("#707D8C"));
            holder.irto_rate.setTextColor(Color.parseColor("#707D8C"));
        }
        ReportTestEntity.Rate entity =mData.get(position);
        // A null entry stops after styling, leaving the row's text as it was.
        if(entity==null){
            return;
        }
        // Each column is set only when its value is non-empty; an empty value leaves the view's
        // current text unchanged.
        if(!TextUtils.isEmpty(entity.getLawName())){
            holder.irto_name.setText(entity.getLawName());
        }
        if(!TextUtils.isEmpty(entity.getScore())){
            holder.irto_score.setText(entity.getScore());
        }
        if(!TextUtils.isEmpty(entity.getScoringRate())){
            holder.irto_rate.setText(entity.getScoringRate());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_report_test_one;
    }

    class ViewHolder extends BaseRvAdapter.ViewHolder{
        FontTextView irto_name,irto_score,irto_rate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            irto_name = (FontTextView)itemView.findViewById(R.id.irto_name);
            irto_score = (FontTextView)itemView.findViewById(R.id.irto_score);
            irto_rate = (FontTextView)itemView.findViewById(R.id.irto_rate);
        }
    }
}
