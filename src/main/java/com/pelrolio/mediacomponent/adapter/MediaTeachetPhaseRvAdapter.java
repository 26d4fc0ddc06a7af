/*
 * Binds a teacher's phase video entries to rows that show each video's name and a duration label.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.TimeUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaTeacherPhaseListEntity;

import java.util.List;

public class MediaTeachetPhaseRvAdapter extends BaseRecycleViewAdapter<MediaTeacherPhaseListEntity.VideoListBean> {

    private Context context;

    public MediaTeachetPhaseRvAdapter(List<MediaTeacherPhaseListEntity.VideoListBean> mData) {
        super(mData);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.media_item_point;
    }

    @Override
    public void convert(BaseRVViewHolder viewHolder, MediaTeacherPhaseListEntity.VideoListBean showEntity, int position) {
        // Both views are looked up by id on every bind, so the row layout must contain tv_title
        // and tv_time.
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tvTime = (TextView) viewHolder.getView(R.id.tv_time);
        tvName.setText(showEntity.getName());
        // The label is the prefix 时长 followed by whatever TimeUtils.formatSeconds returns for the
        // entry's video time, so the duration format is set there and not here.
        tvTime.setText("时长" + TimeUtils.formatSeconds(showEntity.getVideoTime()));
    }
}
