/*
 * Lists a user's practice submission records in a RecyclerView, each row showing the record's
 * creation date, and opens the 2023 answer-report screen for a tapped record. The adapter holds
 * one set of paper-level settings: test flag, volume id, countdown, free flag and sparta flag.
 * Every tap copies these settings into the launch bundle with the tapped record's id. setData
 * replaces the records, and addData appends them with a range insert.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineObjectAnswerReport2023Activity;
import com.pelrolio.minecomponent.entity.MineObjectReportListEntity;

import java.util.ArrayList;
import java.util.List;

public class PractiseObject2023Adapter extends RecyclerView.Adapter<PractiseObject2023Adapter.PractiseViewHolder> {

    private ArrayList<MineObjectReportListEntity.QtRecord> data = new ArrayList<>();
    private boolean isTest = false;
    private boolean isSparta=false;
    private String volumeId;
    private long countDown;
    private String isFree;



    /**
     * countDown is a boxed Long unboxed into the long field, so passing null throws
     * NullPointerException here.
     */
    public PractiseObject2023Adapter(boolean isTest, String volumeId, Long countDown) {
        this.isTest = isTest;
        this.volumeId = volumeId;
        this.countDown = countDown;
    }

    public void setSparta(boolean sparta) {
        isSparta = sparta;
    }

    /**
     * Read at click time, so a value set after rows are bound still goes into the next launch.
     */
    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setData(List<MineObjectReportListEntity.QtRecord> d) {
        data.clear();
        data.addAll(d);
        notifyDataSetChanged();
    }

    /**
     * The range start is computed after appending: with 10 records and 5 new ones, getItemCount()
     * is 15 and rows 10 to 14 are reported as inserted.
     */
    public void addData(List<MineObjectReportListEntity.QtRecord> d) {
        data.addAll(d);
        notifyItemRangeInserted(getItemCount() - d.size(), d.size());
    }

    @NonNull
    @Override
    public PractiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_practise_report_2023, parent, false);
        return new PractiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PractiseViewHolder holder, int position) {
        // Only the submit date is bound; the title and details views keep their layout content.
        holder.itemSubmitDate.setText(data.get(position).getCreateDate());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class PractiseViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private TextView itemSubmitDate;
        private TextView itemDetails;

        public PractiseViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemSubmitDate = itemView.findViewById(R.id.item_submit_date);
            itemDetails = itemView.findViewById(R.id.item_details);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), MineObjectAnswerReport2023Activity.class);
                    Bundle bundle = new Bundle();
                    // The record is looked up at its layout position at click time, so the id
                    // matches the row as currently drawn.
                    bundle.putString("recordId", data.get(getLayoutPosition()).getId());
                    bundle.putString("volumeId",volumeId);
                    bundle.putBoolean("isTest",isTest);
                    bundle.putLong("countDown",countDown);
                    // is_free is added only when non-empty, so the report screen finds no such key
                    // rather than an empty value; is_sparta is always present.
                    if(!TextUtils.isEmpty(isFree)){
                        bundle.putString("is_free",isFree);
                    }
                    bundle.putBoolean("is_sparta",isSparta);
                    intent.putExtras(bundle);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed from whatever context the row
                    // view holds, including one that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
