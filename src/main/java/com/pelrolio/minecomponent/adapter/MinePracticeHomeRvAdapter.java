/*
 * Binds per-day practice summaries into RecyclerView rows through BaseRecycleViewAdapter's
 * getLayoutId and convert hooks. Each row shows the class name given to setClassName, the day, and
 * the question, right and wrong counts. It also shows a marker for days whose status is not done.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePracticeHoneRvEntity;

import java.util.List;

public class MinePracticeHomeRvAdapter extends BaseRecycleViewAdapter<MinePracticeHoneRvEntity.DayListBean> {
    private Context mContext;
    private String className;
    public MinePracticeHomeRvAdapter(List<MinePracticeHoneRvEntity.DayListBean> dataList) {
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
        return R.layout.mine_item_practice_home_rv;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MinePracticeHoneRvEntity.DayListBean dayListBean, int position) {
        ImageView isWorkIV=holder.getView(R.id.practice_home_rv_item_iswork);
        TextView nameTV=holder.getView(R.id.practice_home_rv_item_name);
        TextView dateTV=holder.getView(R.id.practice_home_rv_item_date);
        TextView qTV=holder.getView(R.id.practice_home_rv_item_qnum);
        TextView rTV=holder.getView(R.id.practice_home_rv_item_rnum);
        TextView fTV=holder.getView(R.id.practice_home_rv_item_fnum);
        View view=holder.getView(R.id.practice_home_rv_item_zw);
        // Every row shows the same className, so setClassName needs to be called before the rows
        // are bound; otherwise the name field stays empty.
        nameTV.setText(className);
        dateTV.setText(dayListBean.getDayTime()+"课后练习");
        // Each count is wrapped in fixed prefix and suffix characters. For qtNum 10, rightNum 7
        // and wrongNum 3 the labels read 共10题, 对7题 and 错3题.
        qTV.setText("共"+dayListBean.getQtNum()+"题");
        rTV.setText("对"+dayListBean.getRightNum()+"题");
        fTV.setText("错"+dayListBean.getWrongNum()+"题");
        // Only a ztStatus of exactly "1" hides the marker image; null or any other value shows it.
        if(TextUtils.equals(dayListBean.getZtStatus(),"1")){//做过
            isWorkIV.setVisibility(View.GONE);
        }else{
            isWorkIV.setVisibility(View.VISIBLE);
        }
        // The extra view is visible only at position 0, and it is reset on every bind because
        // holders are recycled.
        if(position==0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }
}
