/*
 * Binds each experience entry to a row showing its title, creation date and praise count, plus a
 * dot marking entries not yet browsed. The base adapter inflates the row layout and calls convert
 * for each position.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.entity.experiences.ExperienceEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class ExperienceAdapter extends BaseRecycleViewAdapter<ExperienceEntity> {

    private Context context;

    public ExperienceAdapter(List<ExperienceEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.experience_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ExperienceEntity experienceEntity, int position) {
        TextView tvContent = holder.getView(R.id.tv_contnet);
        ImageView ivPoint = holder.getView(R.id.iv_point);
        ImageView ivPrise = holder.getView(R.id.iv_prise);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvPriseNum = holder.getView(R.id.tv_prise_num);
        //设置内容
        tvContent.setText(experienceEntity.getTitle());
        //设置点
        if (!experienceEntity.isBrowse()){
            // Unbrowsed entries show the dot; INVISIBLE rather than GONE keeps the row layout from
            // shifting when it is hidden.
            ivPoint.setVisibility(View.VISIBLE);
        }else {
            ivPoint.setVisibility(View.INVISIBLE);
        }
        //设置创建时间
        tvTime.setText(experienceEntity.getCreateDate());
        //设置点赞数
        tvPriseNum.setText(String.valueOf(experienceEntity.getPraiseNum()));
    }
}
