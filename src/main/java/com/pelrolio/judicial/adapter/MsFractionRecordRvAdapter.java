/*
 * Binds score-change records showing reason, record time and the signed change. In the punishment
 * variant it can also show a signing area with a signed or unsigned label.
 */
package com.pelrolio.judicial.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MsFractionRecordEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class MsFractionRecordRvAdapter extends BaseRecycleViewAdapter<MsFractionRecordEntity.ListBean> {
    /**
     * Fixed at construction and applied to every row, it decides both the sign prefix and whether
     * the signing area can appear.
     */
    private boolean isPunish;

    public MsFractionRecordRvAdapter(List<MsFractionRecordEntity.ListBean> dataList, boolean isPunish) {
        super(dataList);
        this.isPunish = isPunish;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MsFractionRecordEntity.ListBean listBean, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvFraction = holder.getView(R.id.tv_fraction);
        RelativeLayout rlBottom = holder.getView(R.id.rl_bottom);
        TextView tvYqz = holder.getView(R.id.tv_yqz);
        TextView tvQz = holder.getView(R.id.tv_qz);
        tvTitle.setText(listBean.getReason());
        tvDate.setText(listBean.getRecordTime());
        // Non-punishment rows get a "+" prefix, so a change of 5 shows "+5". Punishment rows show
        // the value exactly as given.
        tvFraction.setText((isPunish ? "" : "+") + listBean.getScoreChange());
        // The area shows only for punishment rows whose isSign is "1"; any other value, including
        // null, hides it.
        rlBottom.setVisibility((isPunish && TextUtils.equals(listBean.getIsSign(), "1")) ? View.VISIBLE : View.GONE);
        // The two labels are exclusive: an empty or null signature URL shows only the unsigned
        // one, and otherwise only the signed one shows. Both are set even when the area is hidden.
        tvYqz.setVisibility(TextUtils.isEmpty(listBean.getSignatureImgUrl()) ? View.GONE : View.VISIBLE);//已签章
        tvQz.setVisibility(TextUtils.isEmpty(listBean.getSignatureImgUrl()) ? View.VISIBLE : View.GONE);//签章
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ms_fraction_record;
    }
}
