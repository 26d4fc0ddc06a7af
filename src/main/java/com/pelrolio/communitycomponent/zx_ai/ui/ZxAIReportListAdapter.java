/*
 * Binds one ReportListEntity to each report row, putting the entity's title and submit date into
 * the two text views of the row layout; the list given to the constructor is passed on to the base
 * adapter.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.zx_ai.ReportListEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class ZxAIReportListAdapter extends BaseRecycleViewAdapter<ReportListEntity> {

    public ZxAIReportListAdapter(List<ReportListEntity> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_zx_item_report_list;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ReportListEntity entity, int position) {
        // The item_title view in the row layout must be a FontTextView, or this cast throws
        // ClassCastException.
        FontTextView itemTitle = (FontTextView) holder.getView(R.id.item_title);
        TextView itemDate = (TextView) holder.getView(R.id.item_submit_date);
        itemTitle.setText(entity.getTitle());
        itemDate.setText(entity.getSubmitDate());
    }
}
