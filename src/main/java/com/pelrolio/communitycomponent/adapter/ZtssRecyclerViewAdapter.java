/*
 * Binds per-law question statistics: the law name, an answered-of-total count, a half-step star
 * rating and a continue label. The rating comes from MathUtils.getRate of the answered and total
 * counts, mapped by getRating onto steps of half a star. The continue label shows only when the
 * entry has a history record.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.MathUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

public class ZtssRecyclerViewAdapter extends BaseRecycleViewAdapter<HomeQuestionStatisticsEntity> {

    private Context mContext;

    public ZtssRecyclerViewAdapter(List<HomeQuestionStatisticsEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ztss_recycler;
    }

    @Override
    public void convert(BaseRVViewHolder holder, HomeQuestionStatisticsEntity homeQuestionStatisticsEntity, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvContinue = holder.getView(R.id.tv_continue);
        holder.getView(R.id.spilt_view);
        SimpleRatingBar ratingBar = holder.getView(R.id.rating_bar);

        tvTitle.setText(homeQuestionStatisticsEntity.getLawName());
        // For example, 12 answered of 40 total shows "12/40题".
        tvNum.setText(homeQuestionStatisticsEntity.getAnswerCount() + "/" + homeQuestionStatisticsEntity.getAllCount() + "题");
        // getRating reads the getRate result as a whole percentage.
        ratingBar.setRating(getRating(MathUtils.getRate(homeQuestionStatisticsEntity.getAnswerCount(), homeQuestionStatisticsEntity.getAllCount())));
        // Visibility is set in both branches, so a recycled row never keeps the previous entry's
        // label state.
        if (homeQuestionStatisticsEntity.getHistoryEntity() == null) {
            tvContinue.setVisibility(View.GONE);
        } else {
            tvContinue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each band of ten points, open at the bottom and closed at the top, adds half a star. For
     * example, 35 falls in 30 to 40 and gives 2.0, and exactly 10 gives 0.5. Zero, negative values
     * and values above 100 fall through to 0 stars.
     */
    private float getRating(int per) {
        if (per > 0 && per <= 10) {
            return 0.5f;
        } else if (per > 10 && per <= 20) {
            return 1.0f;
        } else if (per > 20 && per <= 30) {
            return 1.5f;
        } else if (per > 30 && per <= 40) {
            return 2.0f;
        } else if (per > 40 && per <= 50) {
            return 2.5f;
        } else if (per > 50 && per <= 60) {
            return 3f;
        } else if (per > 60 && per <= 70) {
            return 3.5f;
        } else if (per > 70 && per <= 80) {
            return 4f;
        } else if (per > 80 && per <= 90) {
            return 4.5f;
        } else if (per > 90 && per <= 100) {
            return 5.0f;
        }
        return 0;
    }
}
