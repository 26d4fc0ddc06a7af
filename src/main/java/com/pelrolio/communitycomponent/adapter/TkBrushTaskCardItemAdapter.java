/*
 * Binds task-card rows by handing each bound item view and its entity to a new TaskCardUtils,
 * which fills in the card.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.util.TaskCardUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class TkBrushTaskCardItemAdapter extends BaseRecycleViewAdapter<VipTaskCardEntity> {

	private Context mContext;

	public TkBrushTaskCardItemAdapter(List<VipTaskCardEntity> dataList) {
		super(dataList);
	}
	/**
	 * Call before rows bind, since convert passes mContext to TaskCardUtils.
	 */
	public void setContext(Context mContext){
		this.mContext = mContext;
	}
	@Override
	public int getLayoutId(int viewType) {
		return R.layout.tk_item_taskcard;
	}

	@Override
	public void convert(BaseRVViewHolder baseRVViewHolder, VipTaskCardEntity vipClassEntity, int position) {
		new TaskCardUtils(mContext, baseRVViewHolder.itemView).setTaskCardData(vipClassEntity);
	}

}
