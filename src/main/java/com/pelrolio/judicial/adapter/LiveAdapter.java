/*
 * Binds live-session rows with a cover image loaded through Glide, plus title, creation date and
 * teacher name.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.entity.live.LiveItemEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class LiveAdapter extends BaseRecycleViewAdapter<LiveItemEntity> {

    /**
     * Glide requests are started with this context, so setContext must be called before any row is
     * bound.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public LiveAdapter(List<LiveItemEntity> dataList) {
        super(dataList);
    }

    @Override
    public void convert(BaseRVViewHolder holder, LiveItemEntity liveItemEntity, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvName = holder.getView(R.id.tv_name);

        // Glide loads the show image into the icon asynchronously, so the text fields may appear
        // before the picture.
        Glide.with(context).load(liveItemEntity.getShowImg()).into(ivIcon);
        tvTitle.setText(liveItemEntity.getTitle());
        tvTime.setText(liveItemEntity.getCreateDate());
        tvName.setText(liveItemEntity.getTeacherName());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.live_item;
    }
}
