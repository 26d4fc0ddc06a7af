/*
 * Renders ReportTestEntity.Test rows as a ranking table whose first row acts as the header.
 * onBindViewHolder stripes the background, applies header or body styling, swaps the fourth column
 * between a text label in row 0 and a trend icon elsewhere, and fills name, score and ranking text
 * from mData. Clicks on the fifth column are wired once per holder and passed to setClickData with
 * the entity at that position.
 */
package com.pelrolio.judicial.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.library.entity.ReportTestEntity;

/**
 * 模考排名情况
 */
public class ReportTestThreeAdapter extends BaseRvAdapter<ReportTestEntity.Test, ReportTestThreeAdapter.ViewHolder>{

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ReportTestThreeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Even positions are shaded with color_f5f5f5, odd ones white.
        if(position%2==0){
            holder.itemView.setBackgroundResource(R.color.color_f5f5f5);
        }else{
            holder.itemView.setBackgroundResource(R.color.white);
        }
        // Both branches set the same views, so a recycled row loses any styling from its previous
        // position; body rows colour irtth_5 blue instead of grey.
        if(position==0){
            holder.irtth_1.setTextType(7);
            holder.irtth_2.setTextType(7);
            holder.irtth_3.setTextType(7);
            holder.irtth_5.setTextType(7);
            holder.irtth_1.setTextColor(Color.parseColor("#464e59"));
            holder.irtth_2.setTextColor(Color.parseColor("#464e59"));
            holder.irtth_3.setTextColor(Color.parseColor("#464e59"));
            holder.irtth_5.setTextColor(Color.parseColor("#464e59"));
            holder.irtth_4.setVisibility(View.GONE);
            holder.irtth_4_tv.setVisibility(View.VISIBLE);
        }
        else{
            holder.irtth_1.setTextType(-1);
            holder.irtth_2.setTextType(-1);
            holder.irtth_3.setTextType(-1);
            holder.irtth_5.setTextType(-1);
            holder.irtth_1.setTextColor(Color.parseColor("#707D8C"));
            holder.irtth_2.setTextColor(Color.parseColor("#707D8C"));
            holder.irtth_3.setTextColor(Color.parseColor("#707D8C"));
            holder.irtth_5.setTextColor(Color.parseColor("#4F9EFF"));
            holder.irtth_4.setVisibility(View.VISIBLE);
            holder.irtth_4_tv.setVisibility(View.GONE);
        }
        ReportTestEntity.Test entity =mData.get(position);
        // A null entry stops after styling, leaving the row's text and icon as they were.
        if(entity==null){
            return;
        }
        if(!TextUtils.isEmpty(entity.getName())){
            holder.irtth_1.setText(entity.getName());
        }
        if(!TextUtils.isEmpty(entity.getScore())){
            holder.irtth_2.setText(entity.getScore());
        }
        // The literal "排名" passes through unchanged, an empty or null ranking clears the text, and
        // any other value is wrapped, so "85" shows as "超越85%的人".
        if(TextUtils.equals(entity.getRanking(),"排名")){
            holder.irtth_3.setText("排名");
        }else if(TextUtils.isEmpty(entity.getRanking())){
            holder.irtth_3.setText("");
        }else {
            holder.irtth_3.setText("超越"+entity.getRanking()+"%的人");
        }

        // A rank change of "1" picks the up icon, "-1" the down icon, and anything else, null
        // included, the neutral icon.
        int im=TextUtils.equals(entity.getRankChange(),"1")?R.mipmap.icon_test_up:TextUtils.equals(entity.getRankChange(),"-1")?R.mipmap.icon_test_down:R.mipmap.icon_test_nomal;
        holder.irtth_4.setImageResource(im);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_report_test_three;
    }

    class ViewHolder extends BaseRvAdapter.ViewHolder{
        FontTextView irtth_1,irtth_2,irtth_3,irtth_4_tv,irtth_5;
        ImageView irtth_4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            irtth_1 = (FontTextView)itemView.findViewById(R.id.irtth_1);
            irtth_2 = (FontTextView)itemView.findViewById(R.id.irtth_2);
            irtth_3 = (FontTextView)itemView.findViewById(R.id.irtth_3);
            irtth_4= (ImageView) itemView.findViewById(R.id.irtth_4);
            irtth_4_tv= (FontTextView) itemView.findViewById(R.id.irtth_4_tv);
            irtth_5 = (FontTextView)itemView.findViewById(R.id.irtth_5);
            // Registered once in the constructor rather than on each bind; getLayoutPosition reads
            // the holder's current position at click time, so the entity matches the row that was
            // tapped.
            irtth_5.setOnClickListener(view ->{
                ReportTestEntity.Test entity = mData.get(getLayoutPosition());
                setClickData(view,getLayoutPosition(),entity);
            });

        }
    }
}
