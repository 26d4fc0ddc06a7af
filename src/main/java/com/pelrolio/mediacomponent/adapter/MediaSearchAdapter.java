/*
 * Binds search result videos to rows, showing each video's image through GlideUtils and its name;
 * the image loader gets the context from setContext.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaSearchClassEntity;

import java.util.List;

public class MediaSearchAdapter extends BaseRecycleViewAdapter<MediaSearchClassEntity.VideoListBean> {

    private Context context;

    /**
     * The list goes only to the base adapter; this class keeps no reference of its own.
     */
    public MediaSearchAdapter(List<MediaSearchClassEntity.VideoListBean> mData) {
        super(mData);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.media_search_rv_item;
    }

    @Override
    public void convert(BaseRVViewHolder viewHolder, MediaSearchClassEntity.VideoListBean storeCommodityEntity, int position) {
        ImageView mClassImg = (ImageView) viewHolder.getView(R.id.search_class_img);
        TextView mClassName = (TextView) viewHolder.getView(R.id.search_class_name);
        View btnDown = viewHolder.getView(R.id.to_download);
        // The download button in the shared row layout is hidden on every search row, each time
        // the row binds.
        btnDown.setVisibility(View.GONE);

        // Uses the context given to setContext, so that call comes before binding.
        GlideUtils.imageLoader(context, storeCommodityEntity.getVideoImage(), mClassImg);
        mClassName.setText(storeCommodityEntity.getName());
    }
}
