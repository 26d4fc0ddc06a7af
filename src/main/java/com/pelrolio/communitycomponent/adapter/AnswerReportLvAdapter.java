/*
 * Fills a list of answer-report categories. Each row shows an optional law label, a chapter title,
 * a summary of totals, correct answers and rate, and a collapsible nested list of knowledge points
 * marked mastered or not mastered. The constructor loads id-to-name tables for chapters and
 * knowledge points once. getView uses those tables to turn ids into text, and falls back to the
 * raw ids when no table was found. Each row's expanded state is stored on its CategoryBean, and a
 * click on the row header flips it and redraws the whole list. The list starts empty, so no rows
 * appear until addData is called.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.DataTableEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.util.DataTableUtils;
import com.pelrolio.library.widgets.WrapHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnswerReportLvAdapter extends BaseAdapter {
    private Context mContext;
    private String themeStyle;
    /**
     * Rows in display order. The law label goes on the first occurrence of each id in this order,
     * so if rows of one law are not contiguous, only the first group gets a label.
     */
    private List<AnswerReportEntity.CategoryBean> data = new ArrayList<>();
    /**
     * Maps knowledge-point id to display name. It is null when no data table could be loaded, and
     * child rows then show the raw id.
     */
    private Map<String, String> knowledgePoint;
    /**
     * Maps chapter id to display name. It is null under the same condition as knowledgePoint, and
     * titles then show the raw chapter id.
     */
    private HashMap<String, String> chapter;
    // Law ids whose name label has already been set, so each law is labelled only once
    private Set<String> lawNameSet = new HashSet<>();


    public AnswerReportLvAdapter(Context mContext,String themeStyle) {
        this.mContext = mContext;
        this.themeStyle = themeStyle;
        // Prefers the table returned by getObject and reads the assets copy only when that yields
        // null; if both are null, the two maps stay null.
        DataTableEntity object = (DataTableEntity) DataTableUtils.getObject(mContext);
        if (object == null) {
            object = (DataTableEntity) DataTableUtils.getAssetsObject(mContext);
        }
        if (object != null) {
            knowledgePoint = object.getTK_KNOWLEDGE_POINT();
            chapter = object.getTK_CHAPTER();
        }
    }

    /**
     * Replaces rather than appends: the old rows are cleared before the new ones are copied in,
     * then the list redraws.
     */
    public void addData(List<AnswerReportEntity.CategoryBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it show only after the next
     * notifyDataSetChanged.
     */
    public List<AnswerReportEntity.CategoryBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LvViewHolder viewHolder;
        // Holder pattern: a fresh row is inflated and its views are cached in the tag, while a
        // recycled row reuses the cached views. That is why every view below is set on both
        // branches, to clear whatever the previous row left behind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.tk_item_answer_report_lv, null);
            viewHolder = new LvViewHolder();
            viewHolder.iarlLawname = (TextView) convertView.findViewById(R.id.iarl_lawName);
            viewHolder.llParent = (LinearLayout) convertView.findViewById(R.id.item_parent);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvBottom = (TextView) convertView.findViewById(R.id.tv_bottom);
            viewHolder.ivShowBottom = (ImageView) convertView.findViewById(R.id.iv_show_bottom);
            viewHolder.listView = (WrapHeightListView) convertView.findViewById(R.id.lv_child);
            viewHolder.clickParent = (ConstraintLayout) convertView.findViewById(R.id.click_parent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LvViewHolder) convertView.getTag();
        }
        // Theme styling runs first; the arrow icon it sets is then overwritten by the
        // expanded-state branch below.
        setTheme(viewHolder);
        AnswerReportEntity.CategoryBean bean = data.get(position);
        String lawId = bean.getLawId();
        // Rows without a law id never show the label.
        if (TextUtils.isEmpty(lawId)) {
            viewHolder.iarlLawname.setVisibility(View.GONE);
        } else {
            // The label is shown only on the first row of each law id; later rows with the same id
            // hide it.
            if (isFirstOfLaw(position, lawId)){
                lawNameSet.add(lawId);
                setLawName(viewHolder.iarlLawname,lawId);
            } else {
                viewHolder.iarlLawname.setVisibility(View.GONE);
            }
        }
        // Expanded rows get the show_bottom icon, collapsed rows get show_top.
        if (bean.isShowChild()) {
            viewHolder.ivShowBottom.setImageDrawable(AttrUtils.getDrawable(mContext, R.attr.tk_icon_show_bottom));
        } else {
            viewHolder.ivShowBottom.setImageDrawable(AttrUtils.getDrawable(mContext, R.attr.tk_icon_show_top));
        }

        // The expanded flag lives on the bean, not the view, so it survives recycling.
        // notifyDataSetChanged makes getView rerun and redraw both the icon and the child list
        // visibility.
        viewHolder.clickParent.setOnClickListener(view -> {
            bean.setShowChild(!bean.isShowChild());
            refreshPage();
        });
        if (bean.isShowChild()) {
            viewHolder.listView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.listView.setVisibility(View.GONE);
        }
        // A chapter id missing from the map gives null, which the TextView shows as empty text.
        if (chapter != null) {
            viewHolder.tvTitle.setText(chapter.get(bean.getChapterId()));
        } else {
            viewHolder.tvTitle.setText(bean.getChapterId());
        }
        // Rate text: a null or empty value becomes 0, and a value without a percent sign has one
        // appended. For example, 85 gives 正确率:85%, while 85% is shown as stored.
        String zql = bean.getZql();
        String s;
        if (TextUtils.isEmpty(zql)) {
            s = "0";
        } else {
            s = zql;
        }
        if (!s.endsWith("%")) {
            viewHolder.tvBottom.setText("共" + bean.getTotal() + "题  答对:" + bean.getRight() + "题  正确率:" + s + "%");
        } else {
            viewHolder.tvBottom.setText("共" + bean.getTotal() + "道题  答对:" + bean.getRight() + "道  正确率:" + bean.getZql());
        }
        List<AnswerReportEntity.KnowledgeBean> knowledgeList = bean.getKnowledgeList();
        // A new inner adapter is built on every bind and captures this row's knowledgeList, so the
        // nested list is rebuilt whenever the parent row is drawn.
        viewHolder.listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return knowledgeList.size();
            }

            @Override
            public Object getItem(int position) {
                return knowledgeList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ChildViewHolder childViewHolder;
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.tk_item_answer_report_lv_child, null);
                    childViewHolder = new ChildViewHolder();
                    childViewHolder.iarlcRoot = (LinearLayout) convertView.findViewById(R.id.iarlc_root);
                    childViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                    childViewHolder.bottom = (TextView) convertView.findViewById(R.id.tv_bottom);
                    childViewHolder.right = (TextView) convertView.findViewById(R.id.tv_master);
                    childViewHolder.iarlcLines = convertView.findViewById(R.id.iarlc_lines);
                    childViewHolder.iarlcIcon = convertView.findViewById(R.id.iarlc_icon);
                    convertView.setTag(childViewHolder);
                } else {
                    childViewHolder = (ChildViewHolder) convertView.getTag();
                }
                // Child views are recycled too, so the theme is reapplied before the verdict text
                // and colour are set.
                setChildTheme(childViewHolder);
                AnswerReportEntity.KnowledgeBean bean = knowledgeList.get(position);
                // isMaster turns the stored rate into the verdict: above 70 is mastered and shown
                // in blue, anything else is not mastered and shown in red.
                if (isMaster(bean.getZql())) {
                    childViewHolder.right.setText("已掌握");
                    childViewHolder.right.setTextColor(AttrUtils.getColor(mContext, R.attr.tk_text_blue));
                } else {
                    childViewHolder.right.setText("未掌握");
                    childViewHolder.right.setTextColor(AttrUtils.getColor(mContext, R.attr.tk_text_red));
                }
                if (knowledgePoint != null) {
                    childViewHolder.title.setText(knowledgePoint.get(bean.getPoint()));
                } else {
                    childViewHolder.title.setText(bean.getPoint());
                }
                // Unlike the parent row, the child rate is printed exactly as stored, with no
                // percent sign added.
                childViewHolder.bottom.setText("共" + bean.getTotal() + "次  答对:" + bean.getRight() + "次  正确率:" + bean.getZql());
                return convertView;
            }

            private void setChildTheme(ChildViewHolder viewHolder) {
                viewHolder.iarlcRoot.setBackground(getMyDrawable(R.drawable.tk_bg_item_zsd_layout));
                viewHolder.iarlcLines.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines_2));
                viewHolder.iarlcIcon.setImageDrawable(getAttrDrawable(R.attr.tk_icon_show_second));
                viewHolder.title.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
                viewHolder.bottom.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
            }
        });
        return convertView;
    }

    /**
     * Makes the label visible before matching, since a recycled row may have hidden it; ids
     * outside the eight listed codes hide it again.
     */
    private void setLawName(TextView view, @NonNull String lawId) {
        view.setVisibility(View.VISIBLE);
        switch (lawId) {
            case "XZF":
                view.setText("行政法");
                break;
            case "SJF":
                view.setText("商经法");
                break;
            case "SGF":
                view.setText("三国法");
                break;
            case "LLF":
                view.setText("理论法");
                break;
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
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resolves colours and drawables from mContext on every bind, so recycled rows pick up
     * whatever theme attributes the context currently holds.
     */
    private void setTheme(LvViewHolder viewHolder) {
        viewHolder.iarlLawname.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        viewHolder.clickParent.setBackground(getMyDrawable(R.drawable.tk_bg_item_zsd_layout));
        viewHolder.ivShowBottom.setImageDrawable(getAttrDrawable(R.attr.tk_icon_show_top));
        viewHolder.tvTitle.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        viewHolder.tvBottom.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
    }

    private void refreshPage() {
        notifyDataSetChanged();
    }

    /**
     * Linear scan of all earlier rows, so binding row n costs n comparisons. With ids MF, MF, XF:
     * row 0 finds no earlier MF and shows the label, row 1 finds MF at index 0 and hides it, and
     * row 2 shows XF.
     */
    private boolean isFirstOfLaw(int position, String lawId) {
        for (int i = 0; i < position; i++) {
            if (lawId.equals(data.get(i).getLawId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Strips every percent sign and parses the rest. Text that is not a number, including an empty
     * string, leaves parse at 0 and so counts as not mastered. The value is clamped to 0..100 and
     * must be strictly above 70, so 70% is not mastered while 70.5 is.
     */
    private boolean isMaster(String zql) {
        float parse = 0f;
        try {
            parse = Float.valueOf(zql.replace("%", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (parse > 100) {
            parse = 100;
        }
        if (parse < 0f) {
            parse = 0;
        }

        if (parse > 70) {
            return true;
        }
        return false;
    }

    class LvViewHolder {
        TextView iarlLawname;
        LinearLayout llParent;
        TextView tvTitle;
        TextView tvBottom;
        ImageView ivShowBottom;
        WrapHeightListView listView;
        ConstraintLayout clickParent;
    }

    public static class ChildViewHolder {
        LinearLayout iarlcRoot;
        TextView title;
        TextView bottom;
        TextView right;
        View iarlcLines;
        AppCompatImageView iarlcIcon;
    }

    private int getAttrColor(int resource) {
        return AttrUtils.getColor(mContext, resource);
    }

    private Drawable getAttrDrawable(int resource) {
        return AttrUtils.getDrawable(mContext, resource);
    }

    /**
     * Loads a drawable resource with the context's current theme, so theme attributes inside it
     * resolve.
     */
    private Drawable getMyDrawable(int resource) {
        Resources resources = mContext.getResources();
        return ResourcesCompat.getDrawable(resources, resource, mContext.getTheme());
    }
}
