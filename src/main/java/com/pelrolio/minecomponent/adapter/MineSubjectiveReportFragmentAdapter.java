/*
 * Binds the older fragment list of submitted subjective work in the same row layout as the
 * homework fragment list. Each row shows the title and the preformatted submit time, and the law
 * field is left empty. The status label reads "批改中" in gray for the CORRECTING value and "查看报告" in
 * black for every other value. Only taps on the label go to the base adapter's click listener.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineSubjectiveReportEntity;

public class MineSubjectiveReportFragmentAdapter extends BaseRecyclerViewAdapter<MineSubjectiveReportEntity, MineSubjectiveReportFragmentAdapter.ViewHolder>{
    public static final String CORRECTING="0";
    private LayoutInflater inflater;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(inflater==null){
            inflater=LayoutInflater.from(parent.getContext());
        }
        // This reuses the homework fragment layout, which is why a law view exists here.
        View view = inflater.inflate(R.layout.mine_item_subjective_correct_homework, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineSubjectiveReportEntity entity = mData.get(position);

        holder.mineItemSubjectiveTitle.setText(entity.getTitle());
        holder.mineItemSubjectiveDate.setText(entity.getSubmitTimeStr());
        // The law text is cleared on each bind because this list has no law name to show.
        holder.mineItemSubjectiveLaw.setText("");
        Resources resources = holder.itemView.getResources();
        // Only "0" means still being corrected; any other value, null included, offers the report.
        if (TextUtils.equals(entity.getIsComment(),CORRECTING)){
            holder.mineItemSubjectiveStart.setText("批改中");
            holder.mineItemSubjectiveStart.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_item_subjective_correct_text_gray, null));
        }else {
            holder.mineItemSubjectiveStart.setText("查看报告");
            holder.mineItemSubjectiveStart.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_item_subjective_correct_text_black, null));
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mineItemSubjectiveTitle;
        TextView mineItemSubjectiveDate;
        TextView mineItemSubjectiveLaw;
        TextView mineItemSubjectiveStart;

        public ViewHolder(View itemView) {
            super(itemView);
            mineItemSubjectiveTitle = (TextView) itemView.findViewById(R.id.mine_item_subjective_title);
            mineItemSubjectiveDate = (TextView) itemView.findViewById(R.id.mine_item_subjective_date);
            mineItemSubjectiveLaw = (TextView) itemView.findViewById(R.id.mine_item_subjective_law);
            mineItemSubjectiveStart = (TextView) itemView.findViewById(R.id.mine_item_subjective_start);
            // The listener sits on the status label only, so taps elsewhere in the row do nothing.
            mineItemSubjectiveStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MineSubjectiveReportFragmentAdapter.this.onClickListener != null) {
                        int layoutPosition = getLayoutPosition();
                        onClickListener.onClick(v, layoutPosition, mData.get(layoutPosition));
                    }
                }
            });
        }
    }
}
