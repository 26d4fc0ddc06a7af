/*
 * Binds home package entries in two forms chosen by type: type "1" shows a single image loaded
 * through the GIF-capable banner loader, while any other type shows a product row with image, name
 * and price. Both branches set the visibility of the image and the product views, so a recycled
 * row never shows both.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.HomePackageEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;

import java.util.List;

public class HomePackageAdapter extends BaseRecycleViewAdapter<HomePackageEntity> {
    private Context mContext;

    public HomePackageAdapter(List<HomePackageEntity> dataList) {
        super(dataList);
    }

    /**
     * The context passed here is used by every image load in convert, so it is set before items
     * are bound.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_package;
    }

    @Override
    public void convert(BaseRVViewHolder holder, HomePackageEntity homePackageEntity,  int position) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        LinearLayout llProduct = holder.getView(R.id.ll_product);

        ImageView ivProductImage = holder.getView(R.id.iv_product_image);
        TextView tvProductName = holder.getView(R.id.tv_product_name);
        TextView tvProductPrice = holder.getView(R.id.tv_product_price);

        if (TextUtils.equals(homePackageEntity.getType(), "1")){
            llProduct.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            GlideUtils.loadBannerSupportGif(mContext,homePackageEntity.getImgUrl(),ivImage);
        }else {
            ivImage.setVisibility(View.GONE);
            llProduct.setVisibility(View.VISIBLE);
            GlideUtils.imageLoader(mContext, homePackageEntity.getImgUrl(),ivProductImage);
            tvProductName.setText(homePackageEntity.getName());
            // The price is shown as stored, prefixed with the yuan sign, e.g. 99 shows as ￥99.
            tvProductPrice.setText("￥"+homePackageEntity.getPrice());
        }
    }
}
