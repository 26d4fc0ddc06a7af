/*
 * Binds each package entry to a list row by loading its picture into the row image through
 * GlideUtils with a corner value of 10, and shows a spacer view only on the final row. convert
 * passes the context given to setContext to GlideUtils, so setContext is called before rows bind.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPackageVipListEntity;

import java.util.List;

public class MediaPackageVipRvAdapter extends BaseRecycleViewAdapter<MediaPackageVipListEntity.ColumnListBean> {

    private Context context;
    private List<MediaPackageVipListEntity.ColumnListBean> list;

    public MediaPackageVipRvAdapter(List<MediaPackageVipListEntity.ColumnListBean> mData) {
        super(mData);
        list = mData;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.media_package_vip_rv_item;
    }

    @Override
    public void convert(BaseRVViewHolder viewHolder, MediaPackageVipListEntity.ColumnListBean columnListBean, int position) {

        ImageView imgView = (ImageView) viewHolder.getView(R.id.package_vip_img);
        View view = viewHolder.getView(R.id.package_vip_zw);
        GlideUtils.loadBannerFillet(context, columnListBean.getPic(), imgView, 10);

        // the spacer is shown only under the last item
        if (list != null) {
            // The index is checked against the same list handed to super. With three items, only
            // position 2 shows the spacer. Setting GONE on the other rows keeps a reused row from
            // carrying the spacer over.
            if (position == list.size() - 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
