/*
 * Binds each notice's title and creation date to a row through the base class's layout and convert
 * pattern. Only the first row shows the notice_rv_item_zw view.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineNoticeEntity;

import java.util.List;

public class MineNoticeRvAdapter extends BaseRecycleViewAdapter<MineNoticeEntity.BjNoticeListBean> {

    private Context mContext;


    public MineNoticeRvAdapter(List<MineNoticeEntity.BjNoticeListBean> dataList) {
        super(dataList);

    }

    public void setContext(Context context){
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_notice_rv;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MineNoticeEntity.BjNoticeListBean data, int position) {

        // The title view must be a FontTextView for this cast to succeed.
        TextView title = (FontTextView) holder.getView(R.id.mine_notice_item_title);
        TextView date = (TextView) holder.getView(R.id.mine_notice_item_date);
        View zw = holder.getView(R.id.notice_rv_item_zw);

        title.setText(data.getTitle());
        date.setText(data.getCreateDate());
        // Visibility is set in both branches, so a recycled holder that last showed row 0 does not
        // keep the view visible elsewhere.
        if(position == 0){
            zw.setVisibility(View.VISIBLE);
        }else{
            zw.setVisibility(View.GONE);
        }
    }
}
