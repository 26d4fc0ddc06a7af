/*
 * Lists search hits as questions tagged objective or subjective. Objective hits show the
 * knowledge-point name looked up by point code in a map that initPoint fills. Subjective hits show
 * a line with year, paper volume and question number. setContext must come before initPoint, and
 * initPoint before any objective hit is bound.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.DataTableEntity;
import com.pelrolio.communitycomponent.entity.TkSearchEntity;
import com.pelrolio.communitycomponent.util.DataTableUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;
import java.util.Map;

public class SearchRvAdapter extends BaseRecycleViewAdapter<TkSearchEntity> {

    private Context mContext;
    private Map<String, String> knowledgePoint;

    public SearchRvAdapter(List<TkSearchEntity> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_search_rv;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Uses the table from DataTableUtils.getObject and falls back to the assets copy. If both are
     * null, knowledgePoint keeps its earlier value.
     */
    public void initPoint() {
        DataTableEntity dataTableEntity = (DataTableEntity) DataTableUtils.getObject(mContext);
        if (dataTableEntity == null) {
            dataTableEntity = (DataTableEntity) DataTableUtils.getAssetsObject(mContext);
        }
        if (dataTableEntity != null) {
            knowledgePoint = dataTableEntity.getTK_KNOWLEDGE_POINT();
        }
    }

    @Override
    public void convert(BaseRVViewHolder holder, TkSearchEntity tkSearchEntity, int position) {
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_tip = holder.getView(R.id.tv_tip);

        tv_content.setText(tkSearchEntity.getContent());
        // Only qtType "1" counts as objective; any other value, null included, takes the
        // subjective branch.
        if (TextUtils.equals(tkSearchEntity.getQtType(), "1")) {
            tv_type.setText("客观题");
            tv_type.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_eef5fe_radio_4, null));
            tv_type.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_blue, null));

            // A point code with no entry or an empty name leaves the tip blank rather than showing
            // the bare "考点：" prefix.
            if (TextUtils.isEmpty(knowledgePoint.get(tkSearchEntity.getPoint()))) {
                tv_tip.setText("");
            } else {
                tv_tip.setText("考点：" + knowledgePoint.get(tkSearchEntity.getPoint()));
            }
        } else {
            tv_type.setText("主观题");
            tv_type.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_fff8f0_radio_4, null));
            tv_type.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_dialog_text_orange, null));
            // Joins the year, volume name and sort. For example, volumeId "2" and sort 5 give the
            // year followed by "卷二第5题", and an unknown volume adds nothing between them.
            tv_tip.setText(tkSearchEntity.getYear() + getVolumeName(tkSearchEntity.getVolumeId()) + "第" + tkSearchEntity.getSort() + "题");
        }

    }

    /**
     * Maps ids "1" to "4" to the volume names; any other id, null included, yields the empty
     * string.
     */
    private String getVolumeName(String volumeId) {
        if (TextUtils.equals(volumeId, "1")) {
            return "卷一";
        } else if (TextUtils.equals(volumeId, "2")) {
            return "卷二";
        } else if (TextUtils.equals(volumeId, "3")) {
            return "卷三";
        } else if (TextUtils.equals(volumeId, "4")) {
            return "卷四";
        } else {
            return "";
        }
    }
}
