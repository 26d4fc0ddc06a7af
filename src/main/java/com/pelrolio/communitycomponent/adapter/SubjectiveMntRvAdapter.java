/*
 * Binds a flat list of chapters, each with a question count and an optional remark, onto the
 * objective-list row layout. The first row gets a top-rounded drawable and later rows a plain
 * white fill, both loaded through mContext. setContext must therefore be called before binding.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.SubjectiveMntListEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class SubjectiveMntRvAdapter extends BaseRecycleViewAdapter<SubjectiveMntListEntity> {
    private Context mContext;

    public SubjectiveMntRvAdapter(List<SubjectiveMntListEntity> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_objective_list;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRVViewHolder holder, SubjectiveMntListEntity mntListEntity, int position) {
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        View top_tag = holder.getView(R.id.top_tag);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_remark = holder.getView(R.id.tv_remark);
        TextView tv_progress = holder.getView(R.id.tv_progress);

        tv_title.setText(mntListEntity.getChapter());
        // Empty or null remarks hide the view. The visible path always sets the text, so a
        // recycled holder never shows an old remark.
        if (TextUtils.isEmpty(mntListEntity.getRemarks())) {
            tv_remark.setVisibility(View.GONE);
        }else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(mntListEntity.getRemarks());
        }
        // The count is followed by 题; for example, a getNum() of 8 shows "8题".
        tv_progress.setText(mntListEntity.getNum() + "题");

        // Both branches set the background because a holder that once showed row 0 can be reused
        // further down the list.
        if (position == 0) {
            ll_root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_top_radio_8));
        } else {
            ll_root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
