/*
 * Binds one practice-statistics row per law: name, total question count, completion rate and a
 * progress bar, with the rate computed by MathUtils.getRate from the answered and total counts.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.MathUtils;

import java.util.List;

/**
 * 首页练习统计adapter
 */
public class HomeQuetionStatisticeRecyclerViewAdapter extends
        BaseRecycleViewAdapter<HomeQuestionStatisticsEntity> {

    private Context mContext;

    public HomeQuetionStatisticeRecyclerViewAdapter(List<HomeQuestionStatisticsEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_statistice_rv;
    }

    @Override
    public void convert(BaseRVViewHolder holder, HomeQuestionStatisticsEntity homeQuestionStatisticsEntity, int postion) {
        TextView text_title = (TextView) holder.getView(R.id.item_home_new_statistice_title);
        TextView text_content = (TextView) holder.getView(R.id.item_home_new_statistice_content);
        ProgressBar text_progress = (ProgressBar) holder.getView(R.id.item_home_new_statistice_progress);
        final int answerCount = homeQuestionStatisticsEntity.getAnswerCount();
        final int allCount = homeQuestionStatisticsEntity.getAllCount();
        int rate = MathUtils.getRate(answerCount, allCount);
        text_title.setText(homeQuestionStatisticsEntity.getLawName());
        // Only the text is capped at 100%. The progress bar receives the raw rate, and ProgressBar
        // clamps it to its own maximum.
        if(rate>100) {
            text_content.setText("共" + allCount + "题  完成率" + 100 + "%");
        }else {
            text_content.setText("共" + allCount + "题  完成率" + rate + "%");
        }
        text_progress.setProgress(rate);
    }

}
