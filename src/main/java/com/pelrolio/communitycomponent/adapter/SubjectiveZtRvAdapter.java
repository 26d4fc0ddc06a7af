/*
 * Binds year chips in a RecyclerView, formatting each year label and highlighting in blue the one
 * chip whose position equals clickPosition, the rest grey.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.SubjectiveZtYearListEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class SubjectiveZtRvAdapter extends BaseRecycleViewAdapter<SubjectiveZtYearListEntity> {

	/**
	 * -1 matches no position, so no chip is highlighted until setClickPosition is called.
	 */
	private int clickPosition = -1;
	private Context mContext;

	public SubjectiveZtRvAdapter(List<SubjectiveZtYearListEntity> dataList) {
		super(dataList);
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.tk_item_subjective_zt_rv;
	}

	@Override
	public void convert(BaseRVViewHolder baseRVViewHolder, SubjectiveZtYearListEntity yearListEntity, int position) {
		TextView year = (TextView) baseRVViewHolder.getView(R.id.tv_year);
		String time = yearListEntity.getYear();
		// Longer values get 年 after the first four characters, e.g. "20231" becomes "2023年1";
		// shorter ones get it appended, so "2023" becomes "2023年".
		if (time.length() > 4) {
			time = new StringBuilder(time).insert(4, "年").toString();
			year.setText(time);
		} else {
			year.setText(yearListEntity.getYear() + "年");
		}
		if (position == clickPosition) {

			// mContext must be set through setContext before any row binds.
			year.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
			year.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f2f8ff_radio_6));
		} else {
			year.setTextColor(mContext.getResources().getColor(R.color.color_666666));
			year.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f5f5f5_radio_6));
		}
	}

	public void setClickPosition(int position) {
		this.clickPosition = position;
		// Redraws all rows so the previous highlight is cleared.
		notifyDataSetChanged();
	}

	public void setContext(Context mContext) {
		this.mContext = mContext;
	}
}
