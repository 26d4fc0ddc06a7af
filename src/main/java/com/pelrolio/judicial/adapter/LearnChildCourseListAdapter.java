/*
 * Binds course entries of a learning-home tab to item_learn_course_list rows. Each row shows the
 * course's name, expiry date and learned percentage, and the first row also shows a top tag.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnHomeEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

/***
 * 课程 子分类 列表adapter
 */
public class LearnChildCourseListAdapter extends BaseRecycleViewAdapter<LearnHomeEntity.TabListBean.DataListBean> {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public LearnChildCourseListAdapter(List<LearnHomeEntity.TabListBean.DataListBean> list) {
        super(list);
    }

    @Override
    public void convert(BaseRVViewHolder holder, final LearnHomeEntity.TabListBean.DataListBean dataListBean, final int position) {
        View itemTopTag = holder.getView(R.id.item_top_tag);
        // The cast requires learn_item_title to be a FontTextView in the layout; otherwise binding
        // throws ClassCastException.
        TextView iteTitle = (FontTextView) holder.getView(R.id.learn_item_title);
        TextView itemDate = (TextView) holder.getView(R.id.learn_item_date);
        TextView itemLearnRemark = (TextView) holder.getView(R.id.learn_item_remark);

        // Only position 0 shows the tag. Hiding it at other positions matters because a recycled
        // first-row view can be rebound elsewhere.
        if(position == 0){
            itemTopTag.setVisibility(View.VISIBLE);
        }else {
            itemTopTag.setVisibility(View.GONE);
        }
        iteTitle.setText(dataListBean.getName());
        // Both lines wrap the raw values in fixed labels: a learned percentage of 35 displays as
        // 已学习35%.
        itemDate.setText("有效期至：" + dataListBean.getEndDate());
        itemLearnRemark.setText("已学习"+dataListBean.getLearnedPer()+"%");
    }

    @Override
    public int getLayoutId(int i) {
        // All rows use this one layout, regardless of view type.
        return R.layout.item_learn_course_list;
    }
}
