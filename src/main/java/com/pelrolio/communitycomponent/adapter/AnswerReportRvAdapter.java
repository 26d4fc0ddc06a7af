/*
 * Shows an answer report as a list of chapter rows, each with a title, a summary line of totals
 * and correct rate, and a collapsible nested list of knowledge points drawn by ChildAdapter. The
 * constructor loads lookup tables that turn chapter and knowledge-point ids into display names.
 * Without those tables the raw ids are shown. addData replaces the rows and refresh rebinds them,
 * and both clear lawNameSet first. Expand state lives on each CategoryBean, so the click handler
 * in ViewHolder and onBindViewHolder read and write the same flag, and a recycled row shows the
 * state of the row it now holds.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.DataTableEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.util.DataTableUtils;
import com.pelrolio.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnswerReportRvAdapter extends RecyclerView.Adapter<AnswerReportRvAdapter.ViewHolder> {
    /**
     * Rows in display order. addData copies the caller's items into this list rather than keeping
     * the caller's list.
     */
    private List<AnswerReportEntity.CategoryBean> data = new ArrayList<>();
    private Context mContext;
    /**
     * Maps a knowledge-point id to its name. It stays null when no data table was found, and
     * ChildAdapter then shows the raw id.
     */
    private Map<String, String> knowledgePoint;
    /**
     * Maps a chapter id to its name. It stays null when no data table was found, and the row title
     * then shows the raw chapter id.
     */
    private HashMap<String, String> chapter;
    /**
     * Law ids already labelled. Binding adds to it and addData and refresh empty it, but whether a
     * row is the first of its law is decided by isFirstOfLaw.
     */
    private Set<String> lawNameSet = new HashSet<>();
    private String questionType;

    public AnswerReportRvAdapter(Context context, String qType) {
        this.mContext = context;
        this.questionType = qType;
        // The table from DataTableUtils.getObject is tried first, and the asset copy only when
        // that returns null. If both are null, both maps stay null.
        DataTableEntity dte = (DataTableEntity) DataTableUtils.getObject(context);
        if (dte == null) {
            dte = (DataTableEntity) DataTableUtils.getAssetsObject(context);
        }
        if (dte != null) {
            knowledgePoint = dte.getTK_KNOWLEDGE_POINT();
            chapter = dte.getTK_CHAPTER();
        }
    }

    public void addData(List<AnswerReportEntity.CategoryBean> entity) {
        this.data.clear();
        this.data.addAll(entity);
        lawNameSet.clear();
        notifyDataSetChanged();
    }

    public void refresh(){
        lawNameSet.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AnswerReportRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_item_answer_report_lv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setTheme(holder);
        // Margins are reset to the values captured when the holder was created. The position-0
        // branch below changes them, and without this reset a recycled holder would carry that
        // change to another row.
        LinearLayout.LayoutParams defaultParams = (LinearLayout.LayoutParams) holder.clickParent.getLayoutParams();
        defaultParams.setMargins(holder.defaultMargins[0], holder.defaultMargins[1], holder.defaultMargins[2], holder.defaultMargins[3]);
        AnswerReportEntity.CategoryBean categoryBean = data.get(position);
        String imageResId = categoryBean.getLawId();
        // Subject labels appear only when questionType is exactly "WM,MN". Only the first row
        // in the list for each lawId shows the label. Later rows with the same id hide it.
        if (!TextUtils.isEmpty(imageResId) && TextUtils.equals("WM,MN", questionType)) {
            if (isFirstOfLaw(position, imageResId)) {
                lawNameSet.add(imageResId);
                setLawName(holder.iarlLawname, imageResId);
            } else {
                holder.iarlLawname.setVisibility(View.GONE);
            }
        } else {
            holder.iarlLawname.setVisibility(View.GONE);
            // When no subject label sits above it, the first row gets a top margin from
            // DensityUtils.dip2px(mContext, 20) and a right margin of 5 pixels.
            if (position == 0) {
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.clickParent.getLayoutParams();
                mLayoutParams.setMargins(0, DensityUtils.dip2px(mContext, 20), 5, 0);
            }
        }
        // The map is used whenever it exists, so an id missing from it is not replaced by the raw
        // id.
        if (chapter!=null){
            holder.tvTitle.setText(chapter.get(categoryBean.getChapterId()));
        }else {
            holder.tvTitle.setText(categoryBean.getChapterId());
        }
        // An empty rate counts as "0". A rate without a percent sign gets one appended, so "85"
        // reads as 85%. A rate such as "85%" is shown as given, with slightly different wording
        // for the counts.
        String zql = TextUtils.isEmpty(categoryBean.getZql()) ? "0" : categoryBean.getZql();
        if (!zql.endsWith("%")) {
            holder.tvBottom.setText("共" + categoryBean.getTotal() + "题  答对" + categoryBean.getRight() + "题  正确率" + zql + "%");
        } else {
            holder.tvBottom.setText("共" + categoryBean.getTotal() + "道题  答对" + categoryBean.getRight() + "道  正确率" + categoryBean.getZql());
        }
        // The child list is replaced on every bind with the bound category's knowledge points.
        holder.adapter.setData(categoryBean.getKnowledgeList());
        // Restores the stored expand state, because a recycled holder may still show the arrow and
        // child list of another row.
        if (categoryBean.isShowChild()) {
            holder.ivShowBottom.setImageDrawable(AttrUtils.getDrawable(mContext, R.attr.tk_icon_show_top));
            holder.listView.setVisibility(View.VISIBLE);
        } else {
            holder.ivShowBottom.setImageDrawable(AttrUtils.getDrawable(mContext, R.attr.tk_icon_show_bottom));
            holder.listView.setVisibility(View.GONE);
        }
    }

    // True when no earlier row in data has the same lawId
    private boolean isFirstOfLaw(int position, String lawId) {
        // Scans every earlier row, so binding row n costs n comparisons. With rows MF, MF, XS, the
        // first and third rows are the first of their law and the second is not.
        for (int i = 0; i < position; i++) {
            if (TextUtils.equals(lawId, data.get(i).getLawId())) {
                return false;
            }
        }
        return true;
    }

    // A knowledge point counts as mastered when its correct rate, clamped to 0..100, is above 70
    private boolean isMaster(String zql) {
        // A rate that fails to parse leaves v at 0 and so reads as not mastered. "85%" gives 85
        // and is mastered. "70" is not mastered because the test is strictly above 70. "150" is
        // clamped to 100 and is mastered.
        float v = 0;
        try {
            v = Float.valueOf(zql.replace("%", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (v > 100) {
            v = 100;
        } else if (v < 0) {
            v = 0;
        }
        if (v > 70) {
            return true;
        }
        return false;
    }

    // Shows the short subject name for a law id; unknown ids hide the label
    private void setLawName(TextView view, @NonNull String imageResId) {
        // The label is made visible first because an earlier bind may have hidden it on this
        // recycled holder.
        view.setVisibility(View.VISIBLE);
        switch (imageResId) {
            case "MF":
                view.setText("民法");
                break;
            case "MS":
                view.setText("民诉");
                break;
            case "XF":
                view.setText("刑法");
                break;
            case "XS":
                view.setText("刑诉");
                break;
            case "LLF":
                view.setText("理论法");
                break;
            case "SGF":
                view.setText("三国法");
                break;
            case "SJF":
                view.setText("商经法");
                break;
            case "XZF":
                view.setText("行政法");
                break;
            default:
                view.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Applies text colours and the row background on every bind, resolving them through AttrUtils
     * and the context, so each row follows the context's current theme.
     */
    private void setTheme(ViewHolder holder) {
        holder.iarlLawname.setTextColor(getAttrColor(R.attr.tk_text_333333_6B7582));
        holder.clickParent.setBackground(getMyDrawable(R.drawable.tk_bg_item_zsd_layout));
        holder.tvTitle.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        holder.tvBottom.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private int getAttrColor(int id) {
        return AttrUtils.getColor(mContext, id);
    }

    private Drawable getAttrDrawable(int id) {
        return AttrUtils.getDrawable(mContext, id);
    }

    /**
     * Resolves the drawable against the context's theme, so theme attributes referenced inside it
     * are applied.
     */
    private Drawable getMyDrawable(int id) {
        return ResourcesCompat.getDrawable(mContext.getResources(), id, mContext.getTheme());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView iarlLawname;
        TextView tvTitle;
        TextView tvBottom;
        ImageView ivShowBottom;
        RecyclerView listView;
        ConstraintLayout clickParent;
        ChildAdapter adapter;
        /**
         * Left, top, right and bottom margins of clickParent as inflated. onBindViewHolder reads
         * them back to undo the position-0 margin change.
         */
        int[] defaultMargins;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iarlLawname = itemView.findViewById(R.id.iarl_lawName);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvBottom = itemView.findViewById(R.id.tv_bottom);
            ivShowBottom = itemView.findViewById(R.id.iv_show_bottom);
            listView = itemView.findViewById(R.id.lv_child);
            clickParent = itemView.findViewById(R.id.click_parent);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) clickParent.getLayoutParams();
            defaultMargins = new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
            // Each row owns its own child adapter and layout manager, so a bind only has to swap
            // the child data.
            listView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new ChildAdapter();
            listView.setAdapter(adapter);
            // A click flips the flag stored on the bean and updates the arrow and child list in
            // place, without notifying the adapter. The next bind reads the same flag. The bean is
            // looked up by getLayoutPosition at click time, so the click follows the row the
            // holder currently shows.
            clickParent.setOnClickListener(view -> {
                AnswerReportEntity.CategoryBean categoryBean = data.get(getLayoutPosition());
                categoryBean.setShowChild(!categoryBean.isShowChild());
                if (categoryBean.isShowChild()) {
                    ivShowBottom.setImageDrawable(AttrUtils.getDrawable(mContext, R.attr.tk_icon_show_top));
                    listView.setVisibility(View.VISIBLE);
                } else {
                    ivShowBottom.setImageDrawable(AttrUtils.getDrawable(mContext, R.attr.tk_icon_show_bottom));
                    listView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * An inner, non-static class, so it reads the outer adapter's knowledgePoint map, mContext,
     * isMaster and theme helpers.
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
        private List<AnswerReportEntity.KnowledgeBean> knowledgeList;

        {
            knowledgeList = new ArrayList<>();
        }

        /**
         * Copies the given items into its own list before notifying, so the outer bind can hand
         * over each category's list directly.
         */
        public void setData(List<AnswerReportEntity.KnowledgeBean> entity) {
            this.knowledgeList.clear();
            this.knowledgeList.addAll(entity);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_item_answer_report_lv_child, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChildAdapter.ViewHolder holder, int position) {
            setChildTheme(holder);
            AnswerReportEntity.KnowledgeBean mkb = knowledgeList.get(position);
            // The mastered text in green is used when isMaster accepts the rate, and the
            // not-mastered text in red otherwise.
            if (isMaster(mkb.getZql())) {
                holder.right.setText("已掌握");
                holder.right.setTextColor(AttrUtils.getColor(mContext, R.attr.tk_text_green));
            } else {
                holder.right.setText("未掌握");
                holder.right.setTextColor(AttrUtils.getColor(mContext, R.attr.tk_text_red));
            }
            // As with chapter titles, the map is used whenever it exists, and the raw point id is
            // shown only when it is null.
            if (knowledgePoint != null) {
                holder.title.setText(knowledgePoint.get(mkb.getPoint()));
            } else {
                holder.title.setText(mkb.getPoint());
            }
            // The raw rate string is shown here with no percent sign added, unlike in the chapter
            // summary.
            holder.bottom.setText("共" + mkb.getTotal() + "次" + "  答对" + mkb.getRight() + "次  " + "正确率" + mkb.getZql());
        }

        @Override
        public int getItemCount() {
            return knowledgeList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title, right, bottom;
            View iarlcLines;
            ImageView iarlcIcon;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                bottom = itemView.findViewById(R.id.tv_bottom);
                right = itemView.findViewById(R.id.tv_master);
                iarlcLines = itemView.findViewById(R.id.iarlc_lines);
                iarlcIcon = itemView.findViewById(R.id.iarlc_icon);
            }
        }

        private void setChildTheme(@NonNull AnswerReportRvAdapter.ChildAdapter.ViewHolder holder) {
            holder.itemView.setBackground(getMyDrawable(R.drawable.tk_bg_item_zsd_layout));
            holder.iarlcLines.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines_2));
            holder.iarlcIcon.setImageDrawable(getAttrDrawable(R.attr.tk_icon_show_second));
            holder.title.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
            holder.bottom.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        }
    }

}
