/*
 * Binds store commodity entities into media_books_item rows: a cover and an optional label image
 * through GlideUtils, the name, the remarks, a yen price, a struck-through old-price view and a
 * space-joined line of service tag names. The Context used for image loading is not a constructor
 * argument but comes from setContext, so that must be called before rows are bound.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityServiceEntity;
import com.pelrolio.app.utils.StringUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.mediacomponent.R;

import java.util.ArrayList;
import java.util.List;

public class MediaBooksRvAdapter extends BaseRecycleViewAdapter<StoreCommodityEntity> {
    /**
     * Stays null until setContext is called; every bind passes it to GlideUtils.
     */
    private Context context;


    public MediaBooksRvAdapter(List<StoreCommodityEntity> dataList) {
        super(dataList);
    }


    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_books_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, StoreCommodityEntity data, int position) {
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        TextView btn_buynow = (TextView) holder.getView(R.id.btn_buynow);
        ImageView image_tag = (ImageView) holder.getView(R.id.image_tag);
        TextView tv_commodity_name = (TextView) holder.getView(R.id.tv_commodity_name);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        TextView tv_tab_service = (TextView) holder.getView(R.id.tv_tab_service);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_old_price = (TextView) holder.getView(R.id.tv_old_price);
        TextPaint paint = tv_old_price.getPaint(); //获取该TextView的画笔对象
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
        //图片的加载
        GlideUtils.imageLoader(context, data.getSmPic(), iv_img);
        // The label image is loaded only when a label URL exists; an empty URL leaves image_tag as
        // it is.
        if (!StringUtils.isEmpty(data.getLabelUrl())) {
            GlideUtils.imageLoader(context, data.getLabelUrl(), image_tag);
        }
        //名称的设置
        tv_commodity_name.setText(data.getName());
        tv_content.setText(data.getRemarks());//设置为备注信息
        // The price gets a yen sign prefix, e.g. a getYhj() of 39.9 displays as ￥39.9.
        tv_price.setText("￥" + (String.valueOf(data.getYhj())));
        //遍历获取服务的标签集合
        StringBuilder sb = new StringBuilder();
        ArrayList<StoreCommodityServiceEntity> spServiceList = data.getSpServiceList();
        // Each service name is followed by one space, so names A and B become "A B "; a null or
        // empty list leaves the builder empty and clears the tag text.
        if (spServiceList != null && spServiceList.size() > 0) {
            for (int i = 0; i < spServiceList.size(); i++) {
                sb.append(spServiceList.get(i).getName());
                sb.append(" ");
            }


        }
        tv_tab_service.setText(sb);
    }

}
