/*
 * Binds preparation rows by copying an entity's icon, title, content, info and image into the
 * matching views of one layout.
 */
package com.pelrolio.judicial.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.PreparationsEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class PreparationsAdapter extends BaseRecycleViewAdapter<PreparationsEntity> {



    public PreparationsAdapter(List<PreparationsEntity> dataList) {
        super(dataList);
    }

    @Override
    public void convert(BaseRVViewHolder holder, PreparationsEntity preparationsEntity, int position) {
        ImageView ivIcon = (ImageView)holder.getView(R.id.iv_icon);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvContent = (TextView )holder.getView(R.id.tv_contnet);
        TextView tvInfo = (TextView) holder.getView(R.id.tv_info);
        ImageView img = (ImageView)holder.getView(R.id.img);

        // The icon and image are resource ids set directly on the views, so each entity must hold
        // valid drawable resource ids.
        ivIcon.setImageResource(preparationsEntity.getIcon());
        tvTitle.setText(preparationsEntity.getTitle());
        tvContent.setText(preparationsEntity.getContent());
        tvInfo.setText(preparationsEntity.getInfo());
        img.setImageResource(preparationsEntity.getImg());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.preparation_item;
    }

}
