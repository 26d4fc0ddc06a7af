/*
 * Binds each ActionInfoEntity to one experience_item row of a RecyclerView through the shared base
 * adapter, which takes the layout from getLayoutId and fills each row in convert.
 */
package com.pelrolio.judicial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class InformationAdapter extends BaseRecycleViewAdapter<ActionInfoEntity> {
    public InformationAdapter(List<ActionInfoEntity> list) {
        super(list);
    }

    @Override
    public void convert(BaseRVViewHolder holder, ActionInfoEntity informationEntity, int position) {

        TextView tv_content = (TextView) holder.getView(R.id.tv_contnet);
        ImageView iv_point = (ImageView) holder.getView(R.id.iv_point);
        ImageView iv_prise = (ImageView) holder.getView(R.id.iv_prise);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_praise_num = (TextView) holder.getView(R.id.tv_prise_num);
        tv_content.setText(informationEntity.getTitle());
        tv_time.setText(informationEntity.getCreateDate());
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource ID.
        tv_praise_num.setText(String.valueOf(informationEntity.getPraiseNum()));
        // The dot marks entries not yet browsed. It is set both ways because rows are recycled.
        if (informationEntity.isBrowse()) {
            iv_point.setVisibility(View.GONE);
        } else {
            iv_point.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId(int i) {
        // Every row uses this one layout, whatever view type i is.
        return R.layout.experience_item;
    }

}
