/*
 * Binds HomeFragmentFunctionEntity.TwoMenuListBean items to item_news rows through
 * BaseRecycleViewAdapter, which calls convert for each bound position and getLayoutId for the row
 * layout.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;

import java.util.List;

public class RecommendNewsRvAdapter extends BaseRecycleViewAdapter<HomeFragmentFunctionEntity.TwoMenuListBean> {

    private Context context;

    public RecommendNewsRvAdapter(List<HomeFragmentFunctionEntity.TwoMenuListBean> dataList, Context context) {
        super(dataList);
        this.context = context;
    }

    @Override
    public void convert(BaseRVViewHolder helper, HomeFragmentFunctionEntity.TwoMenuListBean twoMenuListBean, int position) {
        ImageView itemImg = helper.getView(R.id.iv_img);
        TextView itemName = helper.getView(R.id.tv_name);
        TextView itemDate = helper.getView(R.id.tv_date);

        // The pic URL is loaded into the image view with rounded corners through GlideUtils.
        GlideUtils.loadCornerImage(context, twoMenuListBean.getPic(), itemImg, 8);

        itemName.setText(twoMenuListBean.getName());
        // The remarks field is what fills the date text view.
        itemDate.setText(twoMenuListBean.getRemarks());
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type shares this one layout.
        return R.layout.item_news;
    }
}
