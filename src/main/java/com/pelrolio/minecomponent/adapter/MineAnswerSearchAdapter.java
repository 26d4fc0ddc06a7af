/*
 * Binds search results to the package list row, showing title, question time and content, plus a
 * solved/unsolved label for each entry. setContext must be called before rows are bound, because
 * convert reads colours through mContext whenever an entry has a non-empty type.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePackageListEntity;

import java.util.List;

public class MineAnswerSearchAdapter extends BaseRecycleViewAdapter<MinePackageListEntity> {
    private Context mContext;

    public MineAnswerSearchAdapter(List<MinePackageListEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_package_list;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MinePackageListEntity entity, int Position) {
        TextView title = (TextView) holder.getView(R.id.mine_tv_title);
        TextView time = (TextView) holder.getView(R.id.mine_tv_time);
        TextView info = (TextView) holder.getView(R.id.mine_tv_info);
        TextView tvSolve = (TextView) holder.getView(R.id.mine_tv_solve);

        title.setText(entity.getTitle());
        time.setText(entity.getQuestionTime());
        String type = entity.getType();
        // When the type is null or empty, the label is left as it was, so neither the text nor the
        // colour is changed.
        if (!TextUtils.isEmpty(type)) {
            // "1" gives the solved label in title_bg colour; any other non-empty value gives the
            // unsolved label in pale_red.
            if ("1".equals(type)) {
                tvSolve.setText("已解决");
                tvSolve.setTextColor(mContext.getResources().getColor(R.color.title_bg));
            } else {
                tvSolve.setText("未解决");
                tvSolve.setTextColor(mContext.getResources().getColor(R.color.pale_red));
            }
        }
        info.setText(entity.getContent());
    }
}
