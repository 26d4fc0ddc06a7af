/*
 * Binds a score table in which the first list element is drawn as a header row. That row shows the
 * element's name with fixed "得分" and "总分" labels, a top-rounded background and no top divider.
 * Every later row shows the score and total as numbers on the layout's own background. Colours
 * come from theme attributes resolved through mContext.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.ReportScoreEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportScoreAdapter extends RecyclerView.Adapter<ReportScoreAdapter.ViewHolder> {
    private List<ReportScoreEntity> data = new ArrayList<>();
    private Context mContext;

    public ReportScoreAdapter(Context mContext, List<ReportScoreEntity> data) {
        this.mContext = mContext;
        // The field is replaced by the given list, so the adapter works on the caller's list
        // object itself.
        this.data = data;
    }

    /**
     * Empties and refills the held list in place without notifying RecyclerView, so the caller has
     * to trigger a refresh afterwards.
     */
    public void setData(List<ReportScoreEntity> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_item_report_score, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportScoreEntity bean = data.get(position);
        int nameTextColor;
        int scoreTextColor;
        int fontType;
        // Position 0 is always the header whatever its data holds, so a one-element list shows
        // only the header.
        if (position == 0) {
            // fontType is passed to FontTextView.setTextType: 7 for the header and -1 for data
            // rows.
            fontType = 7;
            nameTextColor = getAttrColor(R.attr.tk_text_707D8C_6B7582_707D8C);
            scoreTextColor = getAttrColor(R.attr.tk_text_707D8C_6B7582_707D8C);

            holder.irs_name.setText(bean.getName());
            holder.irs_score.setText("得分");
            holder.irs_total.setText("总分");
            holder.itemView.setBackground(getMyDrawable(R.drawable.tk_bg_f4f6f9_top_radio_8_theme));

            holder.irsTopLines.setVisibility(View.GONE);
        } else {
            fontType = -1;
            nameTextColor = getAttrColor(R.attr.tk_text_707D8C_4D5A6A);
            scoreTextColor = getAttrColor(R.attr.tk_text_333333_4d5a6a_333333);

            holder.irs_name.setText(bean.getName());
            holder.irs_score.setText(String.valueOf(bean.getScore()));
            holder.irs_total.setText(String.valueOf(bean.getTotalScore()));
            // Restores the background captured when the holder was created, since a recycled
            // holder may still carry the header drawable.
            holder.itemView.setBackground(holder.defaultBackground);

            holder.irsTopLines.setVisibility(View.VISIBLE);
        }
        //颜色
        holder.irs_name.setTextColor(nameTextColor);
        // Score and total share one colour. Like every style below, it is applied on both paths so
        // nothing carries over from a row bound earlier to this holder.
        holder.irs_score.setTextColor(scoreTextColor);
        holder.irs_total.setTextColor(scoreTextColor);
        //字体
        holder.irs_name.setTextType(fontType);
        holder.irs_score.setTextType(fontType);
        holder.irs_total.setTextType(fontType);
        //分割线
        holder.irsTopLines.setBackgroundColor(getAttrColor(R.attr.tk_bg_F5F5F5_2C2F36_BAD9BF));
        holder.irs_lines_1.setBackgroundColor(getAttrColor(R.attr.tk_bg_F5F5F5_2C2F36_BAD9BF));
        holder.irs_lines_2.setBackgroundColor(getAttrColor(R.attr.tk_bg_F5F5F5_2C2F36_BAD9BF));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View irsTopLines;
        View irs_lines_1;
        View irs_lines_2;
        FontTextView irs_name;
        FontTextView irs_score;
        FontTextView irs_total;
        Drawable defaultBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Read before any bind changes the background, so it stays the layout's own background
            // for the holder's whole life.
            defaultBackground = itemView.getBackground();
            irsTopLines = itemView.findViewById(R.id.irs_top_lines);
            irs_lines_1 = itemView.findViewById(R.id.irs_lines_1);
            irs_lines_2 = itemView.findViewById(R.id.irs_lines_2);
            irs_name = itemView.findViewById(R.id.irs_name);
            irs_score = itemView.findViewById(R.id.irs_score);
            irs_total = itemView.findViewById(R.id.irs_total);
        }
    }

    /**
     * Resolves any theme attribute to a colour through AttrUtils; the parameter name does not
     * limit which attribute is passed.
     */
    private int getAttrColor(int tk_text_707D8C) {
        return AttrUtils.getColor(mContext, tk_text_707D8C);
    }

    /**
     * Loads the drawable against mContext's theme, so themed attributes inside it resolve.
     */
    private Drawable getMyDrawable(int resId) {
        return ResourcesCompat.getDrawable(mContext.getResources(), resId, mContext.getTheme());
    }
}
