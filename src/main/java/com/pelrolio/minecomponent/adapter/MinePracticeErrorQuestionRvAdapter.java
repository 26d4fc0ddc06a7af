/*
 * Binds wrong-question entries into RecyclerView rows by supplying the layout and the convert step
 * to BaseRecycleViewAdapter. Each row shows the question content and its day followed by a fixed
 * practice label.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePracticeErrorQuestionEntity;

import java.util.List;

public class MinePracticeErrorQuestionRvAdapter extends BaseRecycleViewAdapter<MinePracticeErrorQuestionEntity.QtListBean> {
    private Context mContext;
    private String className;
    public MinePracticeErrorQuestionRvAdapter(List<MinePracticeErrorQuestionEntity.QtListBean> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_practice_error_rv;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MinePracticeErrorQuestionEntity.QtListBean qtListBean, int position) {
        TextView titleTV=holder.getView(R.id.practice_error_rv_item_title);
        TextView dateTV=holder.getView(R.id.practice_error_rv_item_date);
        View view=holder.getView(R.id.practice_error_rv_item_zw);
        titleTV.setText(qtListBean.getContent());
        // The fixed label is appended straight after dayTime with no separator.
        dateTV.setText(qtListBean.getDayTime()+"课后练习");
        // The extra view is visible only in the first row and hidden in every other one. Both
        // branches are set because holders are reused across positions.
        if(position==0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }
}
