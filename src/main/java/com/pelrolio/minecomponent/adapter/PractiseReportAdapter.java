/*
 * Lists practice submission records in a RecyclerView by creation date and opens the answer-report
 * screen for a tapped record, passing only its id. The adapter owns its list: setData clears and
 * refills it and redraws all rows. addData appends and reports just the new range, so existing
 * rows are not rebound. Both methods need a non-null list.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineObjectAnswerReportActivity;
import com.pelrolio.minecomponent.entity.MineObjectReportListEntity;

import java.util.ArrayList;
import java.util.List;

public class PractiseReportAdapter extends RecyclerView.Adapter<PractiseReportAdapter.PractiseViewHolder> {
    private ArrayList<MineObjectReportListEntity.QtRecord> data=new ArrayList<>();

    public void setData(List<MineObjectReportListEntity.QtRecord> d) {
        data.clear();
        data.addAll(d);
        notifyDataSetChanged();
    }

    /**
     * After appending, getItemCount() minus the added size is the old size: 20 existing plus 10
     * new gives an insert of 10 rows starting at 20.
     */
    public void addData(List<MineObjectReportListEntity.QtRecord> d) {
        data.addAll(d);
        notifyItemRangeInserted(getItemCount() - d.size(), d.size());
    }

    @NonNull
    @Override
    public PractiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_practise_report,parent,false);
        return new PractiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PractiseViewHolder holder, int position) {
        // Only the submit date is bound per row; title and details are left as the layout sets
        // them.
        holder.itemSubmitDate.setText(data.get(position).getCreateDate());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class PractiseViewHolder extends RecyclerView.ViewHolder {
        private FontTextView itemTitle;
        private TextView itemSubmitDate;
        private TextView itemDetails;

        public PractiseViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitle=itemView.findViewById(R.id.item_title);
            itemSubmitDate=itemView.findViewById(R.id.item_submit_date);
            itemDetails=itemView.findViewById(R.id.item_details);

            // The handler reads the tapped record at its current layout position and sends its id
            // under "recordId" as the only extra; FLAG_ACTIVITY_NEW_TASK allows starting from a
            // context that is not an Activity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(v.getContext(), MineObjectAnswerReportActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("recordId",data.get(getLayoutPosition()).getId());
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
