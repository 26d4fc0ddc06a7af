/*
 * Binds product entries into store_commodity_item rows through the convert callback of
 * BaseRecycleViewAdapter. Items of type 3 show a course time range and a details label. Other
 * items show their remarks and a buy label. The cart icon or the buy button is shown depending on
 * the sale flag and on a preference read in setContext. setContext must therefore run before
 * binding, and it also supplies the Context used to load the images.
 */
package com.pelrolio.storecomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityServiceEntity;
import com.pelrolio.app.utils.StringUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.storecomponent.R;

import java.util.ArrayList;
import java.util.List;

public class StoreCommodityListAdapter extends BaseRecycleViewAdapter<StoreCommodityEntity> {
    /**
     * Passed to GlideUtils for image loading. It stays null until setContext is called.
     */
    private Context context;
    /**
     * Read when setContext is called, from the "store_show_cart" preference with false as
     * default. A later change to the preference is not seen by this instance.
     */
    private Boolean showCart= false;

    public StoreCommodityListAdapter(List<StoreCommodityEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.context = context;
        this.showCart = SharePreferencesUtil.getPreferences("store_show_cart",false,context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.store_commodity_item;
    }


    @Override
    public void convert(BaseRVViewHolder holder, StoreCommodityEntity storeCommodityEntity, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView btn_buynow = holder.getView(R.id.btn_buynow);
        ImageView iv_cart = holder.getView(R.id.iv_cart);
        ImageView imageTag = holder.getView(R.id.image_tag);
        TextView tv_commodity_name = holder.getView(R.id.tv_commodity_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_tab_service = holder.getView(R.id.tv_tab_service);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_old_price = holder.getView(R.id.tv_old_price);
        // Example for type 3: a start time of 09:00 and an end time of 11:00 give the course-time
        // prefix followed by "09:00~11:00".
        if (storeCommodityEntity.getType() == 3) {
            btn_buynow.setText("了解详情");
            tv_content.setText("课程时间：" + storeCommodityEntity.getStartTime() + "~" + storeCommodityEntity.getEndTime());
        } else {
            btn_buynow.setText("立即购买");
            tv_content.setText(storeCommodityEntity.getRemarks());
        }

        // A sale flag of "1" always shows the buy button, whatever showCart says. Because the
        // comparison is "1".equals, a null flag falls to the else branch.
        if ("1".equals(storeCommodityEntity.getSaleFlag())) {
            iv_cart.setVisibility(View.GONE);
            btn_buynow.setVisibility(View.VISIBLE);

        } else {
            if (showCart) {
                iv_cart.setVisibility(View.VISIBLE);
                btn_buynow.setVisibility(View.GONE);
            } else {
                iv_cart.setVisibility(View.GONE);
                btn_buynow.setVisibility(View.VISIBLE);
            }
        }

        GlideUtils.imageLoader(context, storeCommodityEntity.getSmPic(), iv_img);
        if (!StringUtils.isEmpty(storeCommodityEntity.getLabelUrl())) {
            GlideUtils.imageLoader(context, storeCommodityEntity.getLabelUrl(), imageTag);
        } else {
            // Clears the label when there is no URL, so a recycled row does not keep the previous
            // item's label.
            imageTag.setImageDrawable(null);
        }
        tv_commodity_name.setText(storeCommodityEntity.getName());

        // Prefixes the price with a yen sign.
        tv_price.setText("￥" + String.valueOf(storeCommodityEntity.getYhj()));
        // Joins the service names, each followed by a space, so "A" and "B" give "A B ". A null or
        // empty list gives empty text, which also clears the text left by a recycled row.
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<StoreCommodityServiceEntity> spServiceList = storeCommodityEntity.getSpServiceList();
        if (spServiceList != null && spServiceList.size() > 0) {
            for (int i = 0; i < spServiceList.size(); i++) {
                stringBuilder.append(spServiceList.get(i).getName());
                stringBuilder.append(" ");
            }
        }

        tv_tab_service.setText(stringBuilder);
    }
}
