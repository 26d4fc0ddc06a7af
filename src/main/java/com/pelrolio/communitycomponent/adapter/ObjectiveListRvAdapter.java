/*
 * Binds the rows of an objective exercise list: the name, optional remarks, and
 * answered-over-total progress. The first row is styled as the top of a card with a tag and a
 * top-rounded background, while other rows get plain white. setContext must be called before any
 * row is bound, because the background lookups use mContext.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.ObjectiveListEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class ObjectiveListRvAdapter extends BaseRecycleViewAdapter<ObjectiveListEntity> {
    /**
     * Set only through setContext, because the constructor takes no context.
     */
    private Context mContext;
    public ObjectiveListRvAdapter(List<ObjectiveListEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_objective_list;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ObjectiveListEntity o, int position) {
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        View topTag = holder.getView(R.id.top_tag);
        TextView title = holder.getView(R.id.tv_title);
        TextView remark = holder.getView(R.id.tv_remark);
        TextView progress = holder.getView(R.id.tv_progress);
        title.setText(o.getName());
        // Empty or null remarks hide the view, and both branches set visibility so that recycled
        // rows stay correct.
        if (TextUtils.isEmpty(o.getRemarks())){
            remark.setVisibility(View.GONE);
        }else {
            remark.setVisibility(View.VISIBLE);
            remark.setText(o.getRemarks());
        }
        // For example, 3 answered out of 10 shows "3/10题".
        progress.setText(o.getAnswerCount() + "/" + o.getAllCount() + "题");
        // Only position 0 gets the tag and the rounded top, and other rows reset both because a
        // recycled holder may previously have been row 0.
        if (position==0){
            topTag.setVisibility(View.VISIBLE);
            ll_root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_top_radio_8));
        }else {
            topTag.setVisibility(View.GONE);
            ll_root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

}
