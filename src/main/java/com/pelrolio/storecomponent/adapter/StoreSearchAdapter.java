/*
 * Binds search results into the same store_commodity_item rows as the commodity list, using the
 * same rules for the course text and for choosing between the buy button and the cart icon. Here
 * showCart is set from outside through setShowCart, which redraws all rows. The old-price text is
 * drawn struck through. A missing label image is hidden rather than cleared, and the price is
 * shown with no currency sign.
 */
package com.pelrolio.storecomponent.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.utils.StringUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.storecomponent.R;

import java.util.List;

public class StoreSearchAdapter extends BaseRecycleViewAdapter<StoreCommodityEntity> {

    /**
     * While false, every item shows the buy button and the cart icon stays hidden.
     */
    private boolean showCart=false;
    private Context context;

    public StoreSearchAdapter(List<StoreCommodityEntity> dataList) {
        super(dataList);
    }

    /**
     * notifyDataSetChanged rebinds the rows so the new setting takes effect at once.
     */
    public void setShowCart(boolean showCart){
        this.showCart=showCart;
        notifyDataSetChanged();
    }

    /**
     * GlideUtils needs this Context, so it must be set before any row is bound.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.store_commodity_item;
    }


    @Override
    public void convert(BaseRVViewHolder holder, StoreCommodityEntity storeCommodityEntity, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageView iv_cart = holder.getView(R.id.iv_cart);
        TextView btn_buynow = holder.getView(R.id.btn_buynow);
        ImageView imageTag = holder.getView(R.id.image_tag);
        TextView tv_commodity_name = holder.getView(R.id.tv_commodity_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_tab_service = holder.getView(R.id.tv_tab_service);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_old_price = holder.getView(R.id.tv_old_price);
        // Paint.setFlags replaces all of the text paint's flags with the strikethrough flag alone.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (storeCommodityEntity.getType() == 3) {
            btn_buynow.setText("了解详情");
            tv_content.setText("课程时间："+storeCommodityEntity.getStartTime()+"~"+storeCommodityEntity.getEndTime());
        } else {
            btn_buynow.setText("立即购买");
            tv_content.setText(storeCommodityEntity.getRemarks());
        }

        // A sale flag of "1" forces the buy button, whatever showCart says.
        if ("1".equals(storeCommodityEntity.getSaleFlag())) {
            iv_cart.setVisibility(View.GONE);
            btn_buynow.setVisibility(View.VISIBLE);
        } else {
            if (showCart){
                iv_cart.setVisibility(View.VISIBLE);
                btn_buynow.setVisibility(View.GONE);
            }else {
                iv_cart.setVisibility(View.GONE);
                btn_buynow.setVisibility(View.VISIBLE);
            }
        }

        // Rows without a label URL hide the view instead of clearing it. Showing it again only
        // happens together with loading a new URL.
        if (!StringUtils.isEmpty(storeCommodityEntity.getLabelUrl())) {
            imageTag.setVisibility(View.VISIBLE);
            GlideUtils.imageLoader(context,storeCommodityEntity.getLabelUrl(), imageTag);
        } else {
            imageTag.setVisibility(View.GONE);
        }

        GlideUtils.imageLoader(context,storeCommodityEntity.getSmPic(), iv_img);
        tv_commodity_name.setText(StrUtil.isEmptyResultString(storeCommodityEntity.getName()));
        tv_price.setText(String.valueOf(storeCommodityEntity.getYhj()));
    }
}
