/*
 * Binds each product of XhcPopupWindow's list into a pop_product_item row showing its image, name
 * and price. The view holders and setOnItemClickListener come from BaseRecycleViewAdapter.
 */
package com.bokecc.dwlivedemo.hd.shopping;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.dwlivedemo.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;

import java.util.List;

public class XhcRvAdapter extends BaseRecycleViewAdapter<XhcPopupWindow.ProductEntity.ListBean> {
    private Context mContext;

    public XhcRvAdapter(List<XhcPopupWindow.ProductEntity.ListBean> data, Context context) {
        super(data);
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Ignores viewType, so every row uses the same layout.
        return R.layout.pop_product_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, XhcPopupWindow.ProductEntity.ListBean listBean, int position) {
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);

        GlideUtils.loadCornerImage(mContext, listBean.getImgUrl(), ivImg, 20);
        tvTitle.setText(listBean.getName());
        // The Double price is appended as it is, so 9.9 gives "￥ 9.9", the same format as the
        // banner in RecommendPopupWindow.
        tvPrice.setText("￥ " + listBean.getPrice());
    }
}
