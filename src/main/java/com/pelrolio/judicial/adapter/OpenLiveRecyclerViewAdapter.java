/*
 * Binds open live-course rows, each showing a cover image with rounded corners, a title, a start
 * date, a fixed details label and a collect icon. The icon shows the row's isCol state, and taps
 * on it go to an optional onCollectListener, which is given the icon and the entity. Updating the
 * icon after a tap is left to the listener.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.OpenLiveListEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;

import java.util.List;

public class OpenLiveRecyclerViewAdapter extends BaseRecycleViewAdapter<OpenLiveListEntity> {

    private Context mContext;
    /**
     * It may stay null, and a tap is then ignored. The getter lets callers check or reuse the
     * current listener.
     */
    private onCollectListener onCollectListener;

    public OpenLiveRecyclerViewAdapter.onCollectListener getOnCollectListener() {
        return onCollectListener;
    }

    public void setOnCollectListener(OpenLiveRecyclerViewAdapter.onCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public OpenLiveRecyclerViewAdapter(List<OpenLiveListEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void convert(BaseRVViewHolder holder, OpenLiveListEntity openLiveListEntity, int position) {
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        AppCompatImageView collectImage = (AppCompatImageView) holder.getView(R.id.collect_image);
        // Only the string "1" shows the collected icon. Any other value, null included, shows the
        // uncollected icon.
        if (TextUtils.equals(openLiveListEntity.getIsCol(), "1")) {
            collectImage.setImageResource(R.mipmap.item_collect);
        } else {
            collectImage.setImageResource(R.mipmap.item_un_collect);
        }
        // A new click listener is set on every bind, replacing the one from the previous row, so
        // taps on a recycled view report this row's entity.
        collectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectListener != null) {
                    onCollectListener.onCollect(collectImage, openLiveListEntity);
                }
            }
        });
        // The image is loaded with the context from setContext and a corner radius argument of 10.
        GlideUtils.loadCornerImage(mContext, openLiveListEntity.getShowImgApp(), ivImg, 10);
        tvTitle.setText(openLiveListEntity.getTitle());
        tvTime.setText(openLiveListEntity.getStartDate());
        tvState.setText("查看详情");
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_open_live;
    }

    /**
     * The callback receives the tapped icon, so the listener can change its image directly without
     * a rebind.
     */
    public interface onCollectListener{
        void onCollect(ImageView view, OpenLiveListEntity entity);
    }
}
