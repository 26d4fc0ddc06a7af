/*
 * Shows a list of submitted subjective-question reports, each row with its submit time and, on the
 * first row only, a grading-status label. The adapter owns one list, which setData replaces and
 * addData extends, and both binding and row clicks read it by position. Flags set through the
 * constructor and setters are read at bind or click time, so they should be set before rows are
 * shown or tapped. A tap opens either a PDF screen or a question screen, depending on whether the
 * row has a comment URL.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.activity.MineSubjectiveQuestion2023Activity;
import com.pelrolio.minecomponent.entity.MineSubjectReportListEntity;

import java.util.ArrayList;

/**
 * 主观题练习列表适配器
 */

public class PractiseSubject2023Adapter extends RecyclerView.Adapter<PractiseSubject2023Adapter.PractiseViewHolder> {
    /**
     * Backing list for every position-based lookup. The caller's lists are copied into it, never
     * kept.
     */
    private ArrayList<MineSubjectReportListEntity> data = new ArrayList<>();
    private boolean isTest = false;
    private String volumeId;
    private boolean hasPg = false;
    private long countDown;
    private boolean isSparta = false;
    private String isFree;


    /**
     * isTest, volumeId and countDown are fixed here. isTest and countDown are later forwarded
     * unchanged to the question screen. The Long is unboxed into the primitive field.
     */
    public PractiseSubject2023Adapter(boolean isTest, String volumeId, Long countDown) {
        this.isTest = isTest;
        this.volumeId = volumeId;
        this.countDown = countDown;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setSparta(boolean sparta) {
        isSparta = sparta;
    }

    public void setHasPg(boolean hasPg) {
        this.hasPg = hasPg;
    }

    /**
     * Clears before adding, so the adapter shows exactly the given rows, then redraws the whole
     * list.
     */
    public void setData(ArrayList<MineSubjectReportListEntity> result) {
        data.clear();
        data.addAll(result);
        this.notifyDataSetChanged();
    }

    public void addData(ArrayList<MineSubjectReportListEntity> result) {

        data.addAll(result);
        // Start index is computed after addAll. For example, 10 existing rows plus 5 new gives a
        // count of 15, so rows 10 to 14 are inserted.
        this.notifyItemRangeInserted(this.getItemCount() - result.size(), result.size());
    }

    @NonNull
    @Override
    public PractiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_practise_report_2023, parent, false);
        return new PractiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PractiseViewHolder holder, int position) {

        MineSubjectReportListEntity entity = data.get(position);

        holder.itemSubmitDate.setText(entity.getSubmitTimeStr());

        // These defaults stay in place for an unrecognised status. The label text then stays
        // empty, and the label is hidden below.
        String tips = "";
        int textColor = Color.parseColor("#ffffff");
        int tipsBg = -1;
        // Maps the status string to label text, background and text colour. Statuses "1" and "2"
        // share the completed label, and "3" and "4" share the same styling.
        switch (entity.getIsComment()) {
            case "0":
                tips = "批改中";
                tipsBg = R.drawable.mine_bg_report_sub_tips_sec;
                textColor = Color.parseColor("#FF7D00");
                break;
            case "3":
                tips = "字数不达标不予批改";
                tipsBg = R.drawable.mine_bg_report_sub_tips_third;
                textColor = Color.parseColor("#FFC892");
                break;
            case "4":
                tips = "超过批改时间不批改";
                tipsBg = R.drawable.mine_bg_report_sub_tips_third;
                textColor = Color.parseColor("#FFC892");
                break;
            case "1":
            case "2":
                tips = "批改完成";
                tipsBg = R.drawable.mine_bg_report_sub_tips_final;
                textColor = Color.parseColor("#ffffff");
                break;
            default:
                break;

        }

        // The label appears only on position 0 and only when hasPg is set. The else branch must
        // reset visibility, because recycled holders may still show an earlier label.
        if (!TextUtils.isEmpty(tips) && hasPg && position == 0) {
            holder.itemTips.setVisibility(View.VISIBLE);
            holder.itemTips.setText(tips);
            holder.itemTips.setTextColor(textColor);
            holder.itemTips.setBackgroundResource(tipsBg);
        } else {
            holder.itemTips.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PractiseViewHolder extends RecyclerView.ViewHolder {

        private TextView itemSubmitDate;
        private TextView itemTips;

        public PractiseViewHolder(@NonNull View itemView) {
            super(itemView);

            itemSubmitDate = itemView.findViewById(R.id.item_submit_date);
            itemTips = itemView.findViewById(R.id.item_tips);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is read at tap time from the current layout position, so it follows
                    // later list changes.
                    MineSubjectReportListEntity entity = data.get(getLayoutPosition());

                    Intent intent;
                    Bundle bundle = new Bundle();
                    // Rows without a comment URL open the question screen with the row's id,
                    // status and adapter flags. Otherwise the URL is opened in the PDF screen.
                    if (TextUtils.isEmpty(entity.getCommentUrl())) {
                        intent = new Intent(v.getContext(), MineSubjectiveQuestion2023Activity.class);
                        bundle.putString("pageTypeStr", "2");
                        bundle.putString("uuid", entity.getUuid());
                        bundle.putBoolean("isTest", isTest);
                        bundle.putString("isComment", entity.getIsComment());
                        bundle.putLong("countDown", countDown);
                        bundle.putBoolean("is_sparta", isSparta);
                    } else {
                        intent = new Intent(v.getContext(), MinePDFActivity.class);
                        bundle.putString("path", entity.getCommentUrl());
                        bundle.putBoolean("isPg", true);
                    }
                    // is_free is added to either screen's extras only when a non-empty value was
                    // set.
                    if (!TextUtils.isEmpty(isFree)) {
                        bundle.putString("is_free", isFree);
                    }

                    intent.putExtras(bundle);
                    // Lets startActivity run from the view's context even when that context is not
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
