/*
 * Binds each live-list entry into a recycled item_media_360_recycler row showing its title and
 * start time, with a top flag only on the first row. Entries whose isSelect() is true get the
 * highlight color and all others the default text color.
 */
package com.pelrolio.mediacomponent.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.Media360Entity;

import java.util.List;

public class Media360RvAdapter extends BaseRecycleViewAdapter<Media360Entity.LiveListBean> {


    public Media360RvAdapter(List<Media360Entity.LiveListBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_media_360_recycler;
    }

    @Override
    public void convert(BaseRVViewHolder holder, Media360Entity.LiveListBean data, int position) {
        View topFlag = holder.getView(R.id.top_flag);

        // Rows are recycled, so the flag is hidden explicitly for every position other than 0;
        // otherwise a view first bound at position 0 would keep its flag when reused lower down.
        if(position==0){
            topFlag.setVisibility(View.VISIBLE);
        }else {
            topFlag.setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_zhang);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        tv_title.setText(data.getTitle());
        tv_time.setText(StrUtil.isEmptyResultString(data.getStartTime()));

        // Both texts are recolored on every bind so a reused row never keeps the color of the
        // entry it showed before.
        if(data.isSelect()){
            tv_title.setTextColor(Color.parseColor("#0084ff"));
            tv_time.setTextColor(Color.parseColor("#0084ff"));
        }else {
            tv_title.setTextColor(Color.parseColor("#21242d"));
            tv_time.setTextColor(Color.parseColor("#21242d"));
        }


    }


}
